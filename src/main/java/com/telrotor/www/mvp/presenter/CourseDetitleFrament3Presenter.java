/*
 * Serves three view requests through MainModel: a paged CouresDeBean list, a ListDetitleBean and a
 * CourresBean. The paged list keeps currentPage across calls. A refresh resets it to 1 and each
 * success advances it, so the page sent next depends on how many loads have succeeded since the
 * last refresh.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.CouresDeBean;
import com.telrotor.www.bean.CourresBean;
import com.telrotor.www.bean.ListDetitleBean;
import com.telrotor.www.mvp.contract.CourseDetitleFrament3Contract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

/**
 * -------------CourseDetitleFrament3Contract的P类
 */

public class CourseDetitleFrament3Presenter extends CourseDetitleFrament3Contract.Presenter {
    /**
     * Next page to request. It starts at 1 and only getList changes it.
     */
    private int currentPage = 1;

    @Override
    public void getList(String token, String courseId, String size, boolean isRefresh) {
        // Reset before the page string is built, so a refresh always asks for page 1 whatever was
        // loaded before.
        if (isRefresh)currentPage=1;
        // Page size is always "10". The page goes as a decimal string in the second slot, after
        // courseId.
        MainModel.getInstance(Utils.getContext())
                .getDetilteList(courseId,""+currentPage,"10",token)
                .compose(RxUtil.<BaseResponse<List<CouresDeBean>>>observableIO2Main(getView()))
                .compose(RxUtil.<BaseResponse<List<CouresDeBean>>>handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<CouresDeBean>>>(this, true, "加载中...") {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CouresDeBean>> response) {
                        // Advances only on success. After a refresh loads page 1 the counter is 2,
                        // so the next non-refresh call sends "2". A failed load leaves it
                        // unchanged, so a retry resends the same page.
                        currentPage++;
                        // isRefresh is handed to the view with the results.
                        getView().setListData(response.getResults(),isRefresh);
                    }
                });
    }

    @Override
    public void getListDetile(String token, String id) {
        MainModel.getInstance(Utils.getContext())
                .getListDetile(token,id)
                .compose(RxUtil.<ListDetitleBean>observableIO2Main(getView()))
                .compose(RxUtil.<ListDetitleBean>handNoResponseResult())
                .subscribe(new ProgressObserver<ListDetitleBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(ListDetitleBean bean) {
                        getView().setListDetitle(bean);
                    }
                });
    }

    @Override
    public void MusicDetilte(String token, String id) {
        // Uses the same getDetile request as the course detail presenters and feeds setViewData.
        MainModel.getInstance(Utils.getContext())
                .getDetile(token,id)
                .compose(RxUtil.<CourresBean>observableIO2Main(getView()))
                .compose(RxUtil.<CourresBean>handNoResponseResult())
                .subscribe(new ProgressObserver<CourresBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(CourresBean bean) {
                        getView().setViewData(bean);
                    }
                });
    }
}
