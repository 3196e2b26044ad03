/*
 * Issues one MainModel request per method and hands each result to one matching view setter. Every
 * method takes the same path. It gets the shared MainModel for the application context and builds
 * an observable. It then applies two RxUtil transformers, the first given the view, and subscribes
 * a ProgressObserver built with this presenter. No method reads or writes presenter state, so the
 * requests are independent and can be made in any order.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.CouresDeBean;
import com.telrotor.www.bean.CourresBean;
import com.telrotor.www.bean.FavoritesBean;
import com.telrotor.www.bean.ListDetitleBean;
import com.telrotor.www.bean.NumberBean;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.TeacherBean;
import com.telrotor.www.bean.WXBean;
import com.telrotor.www.bean.ZFBBean;
import com.telrotor.www.mvp.contract.CourseDetileContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class CourseDetilePresenter extends CourseDetileContract.Presenter {
    private int currentPage = 1;

    @Override
    public void getDetile(String token, String id) {
        // Token comes before id here. The CourresBean that arrives is passed whole to setViewData,
        // with no checks on its contents.
        MainModel.getInstance(Utils.getContext())
                .getDetile(token, id)
                .compose(RxUtil.<CourresBean>observableIO2Main(getView()))
                .compose(RxUtil.<CourresBean>handNoResponseResult())
                .subscribe(new ProgressObserver<CourresBean>(this, true, "加载中...") {
                    // Only the base handling runs on failure, and the view receives no setter call
                    // from this presenter.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(CourresBean bean) {
                        // getView() is called when the result arrives, not when the request
                        // starts.
                        getView().setViewData(bean);
                    }
                });

    }

    @Override
    public void getListDetile(String token, String id) {
        // Same path as getDetile but through getListDetile, and the ListDetitleBean goes to
        // setListDetitle.
        MainModel.getInstance(Utils.getContext())
                .getListDetile(token, id)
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
    public void getTeacherDetile(String token, String teacherId) {
        // teacherId takes the place of a course id in the second slot, and the TeacherBean goes to
        // setTeacherViewData.
        MainModel.getInstance(Utils.getContext())
                .getTeacherDetile(token, teacherId)
                .compose(RxUtil.<TeacherBean>observableIO2Main(getView()))
                .compose(RxUtil.<TeacherBean>handNoResponseResult())
                .subscribe(new ProgressObserver<TeacherBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(TeacherBean bean) {
                        getView().setTeacherViewData(bean);
                    }
                });

    }

    /**
     * Always fetches the first page of ten: "1" and "10" are fixed, so repeated calls return the
     * same slice. courseId goes in the first slot of getDetilteList, ahead of the paging values,
     * and token goes last.
     */
    @Override
    public void getList(String token, String courseId) {
        MainModel.getInstance(Utils.getContext())
                .getDetilteList(courseId, "1", "10", token)
                .compose(RxUtil.<BaseResponse<List<CouresDeBean>>>observableIO2Main(getView()))
                .compose(RxUtil.<BaseResponse<List<CouresDeBean>>>handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<CouresDeBean>>>(this, true, "加载中...") {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CouresDeBean>> response) {
                        // getResults() unwraps the list, so the view never sees the BaseResponse
                        // itself.
                        getView().setListData(response.getResults());
                    }
                });
    }

    /**
     * Argument order is token, isCollected, id, and it is forwarded unchanged. The returned bean goes
     * to setFavorites.
     */
    @Override
    public void getFavorites(String token, String isCollected, String id) {
        MainModel.getInstance(Utils.getContext())
                .getFavorites(token, isCollected, id)
                .compose(RxUtil.<FavoritesBean>observableIO2Main(getView()))
                .compose(RxUtil.<FavoritesBean>handNoResponseResult())
                .subscribe(new ProgressObserver<FavoritesBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(FavoritesBean bean) {
                        getView().setFavorites(bean);
                    }
                });


    }

    @Override
    public void getOrder(String course, String ifcouponfy, String token) {
        // Caller values fill the first, second and last slots. The third is always null and the
        // fourth always an empty string, so this method can never set them. The PayOrderBean goes
        // to setOrderDetitle.
        MainModel.getInstance(Utils.getContext())
                .getOrder(course, ifcouponfy, null, "", token)
                .compose(RxUtil.<PayOrderBean>observableIO2Main(getView()))
                .compose(RxUtil.<PayOrderBean>handNoResponseResult())
                .subscribe(new ProgressObserver<PayOrderBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(PayOrderBean bean) {
                        getView().setOrderDetitle(bean);
                    }
                });

    }

    @Override
    public void getWX(String id, String token) {
        // id comes before token here, the reverse of getDetile. Both are Strings, so a swapped
        // call would not be caught by the compiler. The WXBean goes to setWXDetitle.
        MainModel.getInstance(Utils.getContext())
                .getWX(id, token)
                .compose(RxUtil.<WXBean>observableIO2Main(getView()))
                .compose(RxUtil.<WXBean>handNoResponseResult())
                .subscribe(new ProgressObserver<WXBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(WXBean bean) {
                        getView().setWXDetitle(bean);
                    }
                });
    }

    @Override
    public void getZFB(String id, String token) {
        // Same as getWX but through getZFB, with the same id-then-token order. The ZFBBean goes to
        // setZFBDetitle.
        MainModel.getInstance(Utils.getContext())
                .getZFB(id, token)
                .compose(RxUtil.<ZFBBean>observableIO2Main(getView()))
                .compose(RxUtil.<ZFBBean>handNoResponseResult())
                .subscribe(new ProgressObserver<ZFBBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(ZFBBean bean) {
                        getView().setZFBDetitle(bean);
                    }
                });
    }

    @Override
    public void getNumber(String id, String token) {
        // Also id before token, and the NumberBean goes to setNumber.
        MainModel.getInstance(Utils.getContext())
                .getNumber(id, token)
                .compose(RxUtil.<NumberBean>observableIO2Main(getView()))
                .compose(RxUtil.<NumberBean>handNoResponseResult())
                .subscribe(new ProgressObserver<NumberBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(NumberBean bean) {
                        getView().setNumber(bean);
                    }
                });
    }
}
