/*
 * Ties a course search list to a presenter whose loader takes five filter Strings, then isRef,
 * then the token. The view receives ConBean lists together with the same isRef flag.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.ConBean;

import java.util.List;

public interface SeachListContract {

    interface View extends IBaseView {
        void setListData(List<ConBean> data, boolean isRef);

    }

    /**
     * Six of the loader's seven arguments are Strings, so a misordered call still compiles.
     */
    abstract class Presenter extends BasePresenter<View> {

        //获取热门谱列表
        public abstract void getSeachListData(String search, String instruments, String levels, String curriculumCates, String size, boolean isRef, String token);

    }

}
