/*
 * Fetches a book list ten items per page through MainModel and remembers the next page between
 * calls. A refresh resets the page to 1 before the request. Each success advances the page and
 * gives the results and the refresh flag to the view. Each failure calls SetRishView after
 * ProgressObserver's own handling.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.MainBookListBean;
import com.telrotor.www.mvp.contract.SeachBookContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class SeachBookPresenter extends SeachBookContract.Presenter {
    /**
     * Next page to request. A refresh asks for page 1 and success sets it to 2, then a load-more
     * asks for 2 and success sets 3. A failure leaves it unchanged, so a retry asks for the same
     * page.
     */
    private int currentPage = 1;

    @Override
    public void getBookListData(String search, String instruments, String bookCates, String size, final boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        }
        MainModel.getInstance(Utils.getContext()).getBookListData(search, instruments, bookCates, currentPage + "", "10")
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<MainBookListBean>>>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // This is the only view callback on failure, and the page number is not
                        // touched.
                        getView().SetRishView();
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<MainBookListBean>> dataBeans) {
                        currentPage++;
                        getView().setBookListData(dataBeans.getResults(), isRefresh);
                    }
                });
    }
}
