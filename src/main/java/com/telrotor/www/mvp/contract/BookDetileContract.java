/*
 * Declares a book screen. getBookDetile feeds setViewData, and getBookList pages entries into
 * setListData, with setErrData for failures. MusicDetilte, IsLike and delIsLike answer through
 * setDetitleData, setLikeData and setdelLikeData. Every request here takes the token as its first
 * argument.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.BookDetilteBean;
import com.telrotor.www.bean.BookListbean;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.MusicDetitleBean;

import java.util.List;

public interface BookDetileContract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        void setViewData(BookDetilteBean data);

        void setListData(List<BookListbean> data, boolean loadMore);

        void setErrData();

        void setDetitleData(MusicDetitleBean data);

        void setLikeData(LikeDatabean data);

        void setdelLikeData(LikeDatabean data);
    }


    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<BookDetileContract.View> {

        /**
         * 请求数据
         */
        public abstract void getBookList(String token, String bookId, String size, boolean isRefresh);

        public abstract void MusicDetilte(String token, String id);

        public abstract void IsLike(String token, String id);

        public abstract void delIsLike(String token, String id);

        /**
         * Takes the token then the book id, the same order as the other requests in this contract.
         * By contrast, getListData in AboutMusicContract puts the token third.
         */
        public abstract void getBookDetile(String token,String id);
    }

}
