package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.AddressShiBean;

import java.util.List;

/**
 * Contract for the Shi level. It needs a size and a parent id, unlike AddressContract.
 */
public interface AddressShiContract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        void setViewData(List<AddressShiBean> data);

    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<AddressShiContract.View> {

        /**
         * 请求数据
         */
        public abstract void getAddressShi(String size,String id);
    }

}
