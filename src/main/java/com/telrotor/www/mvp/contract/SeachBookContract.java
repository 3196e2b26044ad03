/*
 * Ties a book search screen to a presenter that loads MainBookListBean lists by search text,
 * instruments, book categories and page size, all as Strings.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.MainBookListBean;

import java.util.List;

public interface SeachBookContract {
    interface View extends IBaseView {
        /**
         * isRef comes with the list, so the view can tell a refresh from an appended page.
         */
        void setBookListData(List<MainBookListBean> data, boolean isRef);

        /**
         * Starts with a capital S, and implementers must match that spelling.
         */
        void SetRishView();
    }

    abstract class Presenter extends BasePresenter<View> {

        //获取热门谱列表
        public abstract void getBookListData(String search, String instruments, String bookCates, String size, boolean isRef);

    }

}
