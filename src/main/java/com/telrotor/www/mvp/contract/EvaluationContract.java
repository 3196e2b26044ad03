/*
 * Comment-list contract: the View takes pages of EvaBean with a refresh flag, plain
 * BaseNoDataResponse replies for a like and for a new comment, and one callback with no arguments;
 * the Presenter, bound to it, declares list, add and like requests.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.EvaBean;

import java.util.List;

public interface EvaluationContract {
     interface View extends IBaseView {
         void setEvaZan(BaseNoDataResponse data);

         void setListData(List<EvaBean> data, boolean isRefresh);

         void setPutEvaData(BaseNoDataResponse data);

         void SetRishView();
    }

      abstract  class  Presenter  extends BasePresenter<View> {
         /**
          * Eight arguments, seven of them Strings, with isRefresh sixth and the token seventh, so
          * two swapped Strings still compile.
          */
         public abstract void getEvaListData(String tier,String ordering,String scoreId,String entityCate,
                                             String size,boolean isRefresh,String token,String upperComment);
         public abstract void AddEvaData(String token, String entityId, String entityCate, String content, String upperComment);
         public abstract void getEvaZan(String token, String id,boolean isZanStatus);

    }
}
