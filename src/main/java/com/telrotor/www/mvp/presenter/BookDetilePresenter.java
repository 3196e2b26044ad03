/*
 * Backs a book detail screen with five MainModel requests: music detail, like and unlike, the book
 * detail, and a paged BookListbean list. Every request is composed with observableIO2Main for the
 * view and then handNoResponseResult, and each success goes to a single view setter. The only
 * shared state is the page counter used by getBookList; a refresh resets it to 1 and each
 * successful page advances it. The other requests neither read nor change it. Only MusicDetilte
 * reports failure to the view.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.BookDetilteBean;
import com.telrotor.www.bean.BookListbean;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.mvp.contract.BookDetileContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class BookDetilePresenter extends BookDetileContract.Presenter{
    /**
     * Page counter for getBookList. It starts at 1, so the first load asks for page 1 even without
     * a refresh.
     */
    private int currentPage = 1;
    @Override
    public void MusicDetilte(String token, String id) {
        MainModel.getInstance(Utils.getContext())
                .getMusicDetitle(token,id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<MusicDetitleBean>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // After the base error handling the view is told through setErrData, and
                        // setDetitleData is not called.
                        getView().setErrData();
                    }
                    @Override
                    public void onSuccess(MusicDetitleBean bean) {
                        getView().setDetitleData(bean);
                    }
                });
    }

    @Override
    public void IsLike(String token, String id) {
        MainModel.getInstance(Utils.getContext())
                .IsLike(token,id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<LikeDatabean>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        // A failed like request reaches no view setter.
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(LikeDatabean bean) {
                        getView().setLikeData(bean);
                    }
                });
    }

    @Override
    public void delIsLike(String token, String id) {
        MainModel.getInstance(Utils.getContext())
                .delIsLike(token,id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<LikeDatabean>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(LikeDatabean bean) {
                        getView().setdelLikeData(bean);
                    }
                });
    }

    @Override
    public void getBookDetile(String token, String id) {
        MainModel.getInstance(Utils.getContext())
                .getBookDetilte(token,id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BookDetilteBean>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        // On failure setViewData is not called.
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(BookDetilteBean bookDetilteBean) {
                        getView().setViewData(bookDetilteBean);
                    }
                });
    }

    /**
     * The request is built from bookId, the current page, a fixed size of ten and token, in that
     * order.
     */
    @Override
    public void getBookList(String token, String bookId,String size, final boolean isRefresh) {
        // The reset comes before the request is built, so a refresh asks for page 1.
        if (isRefresh){
            currentPage =1;
        }
        MainModel.getInstance(Utils.getContext())
                .getBookList(bookId,currentPage+"","10",token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<BookListbean>>>(this,true,"加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        // The counter is not advanced on failure and the view is not told, so the
                        // next non-refresh call asks for the same page.
                        super.onError(e);
                    }
                    @Override
                    public void onSuccess(BaseResponse<List<BookListbean>> response) {
                        // Example: a refresh loads page 1 and leaves the counter at 2. Two more
                        // successful loads request pages 2 and 3 and leave it at 4.
                        currentPage++;
                        getView().setListData(response.getResults(),isRefresh);
                    }
                });
    }

}
