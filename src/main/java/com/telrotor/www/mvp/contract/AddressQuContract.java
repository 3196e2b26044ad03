package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.AddressQuBean;

import java.util.List;

/**
 * Contract for the Qu level. It needs a size and a parent id, unlike AddressContract.
 */
public interface AddressQuContract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        void setViewData(List<AddressQuBean> data);

    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<AddressQuContract.View> {

        /**
         * 请求数据
         */
        public abstract void getAddressQu(String size,String id);
    }

}
