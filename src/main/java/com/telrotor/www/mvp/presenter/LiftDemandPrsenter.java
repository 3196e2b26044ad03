/*
 * Submits a demand made of music name, author, instrument, tonality and token. getDataList sends
 * it without an id, and getBJDataList sends it with an extra id. Both paths deliver a LiftBean to
 * the same view method, setViewData, so the callback alone does not show which request produced
 * it.
 */
package com.telrotor.www.mvp.presenter;

import com.juzhe.www.common.https.ProgressObserver;
import com.juzhe.www.common.https.rxUtils.RxUtil;
import com.juzhe.www.common.utils.Utils;
import com.telrotor.www.bean.LiftBean;
import com.telrotor.www.bean.SelectBean;
import com.telrotor.www.mvp.contract.LiftDemandContract;
import com.telrotor.www.mvp.model.MainModel;

public class LiftDemandPrsenter extends LiftDemandContract.Presenter {
    /**
     * Forwards all five arguments to getDataList in the order received. instrument is passed as a
     * SelectBean, not a string.
     */
    @Override
    public void getDataList(String musicName, String author, SelectBean instrument, String tonality, String token) {
      MainModel.getInstance(Utils.getContext())
              .getDataList(musicName,author,instrument,tonality,token)
              .compose(RxUtil.observableIO2Main(getView()))
              .compose(RxUtil.handNoResponseResult())
              .subscribe(new ProgressObserver<LiftBean>(this,true,"\u52a0\u8f7d\u4e2d...") {
                  @Override
                  public void onError(Throwable e) {
                      super.onError(e);
                  }

                  @Override
                  public void onSuccess(LiftBean liftBean) {
                    getView().setViewData(liftBean);
                  }
              });
    }

    /**
     * Identical to getDataList except that id is appended as the last argument to getBJDataList.
     */
    @Override
    public void getBJDataList(String musicName, String author, SelectBean instrument, String tonality, String token, String id) {
        MainModel.getInstance(Utils.getContext())
                .getBJDataList(musicName,author,instrument,tonality,token,id)
                .compose(RxUtil.observableIO2Main(getView()))
                .compose(RxUtil.handNoResponseResult())
                .subscribe(new ProgressObserver<LiftBean>(this,true, "\u52a0\u8f7d\u4e2d...") {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(LiftBean liftBean) {
                        getView().setViewData(liftBean);
                    }
                });
    }
}
