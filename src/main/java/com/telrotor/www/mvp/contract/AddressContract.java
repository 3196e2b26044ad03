package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.AddressShenBean;

import java.util.List;

/**
 * Contract for the Shen level. It takes only a size, with no parent id.
 */
public interface AddressContract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        void setViewData(List<AddressShenBean> data);

    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<AddressContract.View> {

        /**
         * 请求数据
         */
        public abstract void getAddressShen(String size);
    }

}
