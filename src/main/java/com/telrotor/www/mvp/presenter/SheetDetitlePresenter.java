/*
 * Serves a detail screen through the MainModel singleton. It handles two detail loads, two short
 * related lists, liking and unliking, posting a comment, and PDF count and download-link requests.
 * Each method composes the model observable with RxUtil's view-bound IO-to-main and no-response
 * transformers and subscribes a ProgressObserver with a loading label. On success it passes the
 * payload to one view setter. Failures reach only ProgressObserver's onError. The single field,
 * currentPage, supplies the page number for both related lists.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.BaseResponse;
import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.bean.DownUrlBean;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.bean.PDFdaownNumber;
import com.telrotor.www.mvp.contract.SheetDetitleContract;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

public class SheetDetitlePresenter extends SheetDetitleContract.Presenter {

    /**
     * Read by getListData and getSheeListData. No method here assigns it, so both requests send
     * page 1.
     */
    private int currentPage = 1;

    @Override
    public void MusicListDetilte(String token, String id) {
        // This makes the same model call with the same arguments as MusicDetilte. The two differ
        // only in the view setter that receives the MusicDetitleBean, setListDetitleData here.
        MainModel.getInstance(Utils.getContext()).getMusicDetitle(token, id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<MusicDetitleBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(MusicDetitleBean dataBeans) {
                        getView().setListDetitleData(dataBeans);
                    }

                });
    }

    @Override
    public void MusicDetilte(String token, String id) {
        // This goes to setDetitleData. Calling both detail methods makes two separate requests for
        // the same id.
        MainModel.getInstance(Utils.getContext()).getMusicDetitle(token, id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<MusicDetitleBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(MusicDetitleBean dataBeans) {
                        getView().setDetitleData(dataBeans);
                    }

                });
    }

    @Override
    public void getListData(String scoreId, String size, String token) {
        // Asks getSimilarListData for 4 items. Only the results list goes to setListData, with no
        // refresh flag, so each call delivers one complete batch.
        MainModel.getInstance(Utils.getContext()).getSimilarListData(scoreId, currentPage + "", "4", token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<MainListBean>>>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<MainListBean>> dataBeans) {
                        getView().setListData(dataBeans.getResults());
                    }

                });
    }

    @Override
    public void getSheeListData(String scoreId, String size, String token) {
        // Asks for 4 related items on the same fixed page.
        MainModel.getInstance(Utils.getContext()).getSheeListData(scoreId, currentPage + "", "4", token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseResponse<List<ConBean>>>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<ConBean>> dataBeans) {
                        // ConBean results go to setSheeListData, kept apart from the MainListBean
                        // list that getListData delivers.
                        getView().setSheeListData(dataBeans.getResults());
                    }

                });
    }

    @Override
    public void IsLike(String token, String id, boolean isAdd) {
        // Unlike delIsLike below, this calls IsMusicLike and forwards the isAdd flag. The response
        // goes to setLikeData whatever the flag's value.
        MainModel.getInstance(Utils.getContext()).IsMusicLike(token, id, isAdd)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<LikeDatabean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(LikeDatabean likeDatabean) {
                        getView().setLikeData(likeDatabean);
                    }
                });
    }

    @Override
    public void delIsLike(String token, String scoreId) {
        // This calls the same model delIsLike as SeachPresenter, with the token first and the
        // score id second.
        MainModel.getInstance(Utils.getContext()).delIsLike(token, scoreId)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<LikeDatabean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(LikeDatabean likeDatabean) {
                        getView().setdelLikeData(likeDatabean);
                    }
                });
    }

    @Override
    public void AddEvaData(String token, String entityId, String entityCate, String content, String upperComment) {
        // The order here is token, entity id, entity cate, content, upper comment.
        MainModel.getInstance(Utils.getContext()).PutEva(token, entityId, entityCate, content, upperComment)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<BaseNoDataResponse>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(BaseNoDataResponse likeDatabean) {
                        // The BaseNoDataResponse goes to setPutEvaData. The presenter does not
                        // reload any list after the post.
                        getView().setPutEvaData(likeDatabean);
                    }
                });
    }

    @Override
    public void getNumber(String token) {
        // Only the token is sent. The count object reaches setNumber as received.
        MainModel.getInstance(Utils.getContext()).getPdfNumber(token)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<PDFdaownNumber>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(PDFdaownNumber number) {
                        // The PDFdaownNumber is not checked here, so any limit it carries is left
                        // to the view.
                        getView().setNumber(number);
                    }
                });
    }

    @Override
    public void downPdf(String token, String scoreId) {
        // The user token and score id are sent. The returned DownUrlBean goes straight to
        // sePdfDownUrl, and a failure gives the view no callback.
        MainModel.getInstance(Utils.getContext()).downPdf(token, scoreId)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<DownUrlBean>(this, true, "加载中...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(DownUrlBean bean) {
                        getView().sePdfDownUrl(bean);
                    }

                });
    }
}
