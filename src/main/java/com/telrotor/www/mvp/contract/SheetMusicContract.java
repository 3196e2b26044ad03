/*
 * Pairs a sheet-music home view that takes a list of BannerList items with a presenter that asks
 * for banners by one cate String.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.BannerList;

import java.util.List;

public interface SheetMusicContract {
    interface View extends IBaseView {
        void setViewData(List<BannerList> data);
    }

    abstract class Presenter extends BasePresenter<View> {
        //获取Banner
        public abstract void getBanner(String cate);
    }

}
