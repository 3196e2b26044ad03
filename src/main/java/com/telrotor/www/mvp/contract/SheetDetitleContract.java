/*
 * Sets out the sheet-music detail screen. Its presenter loads related lists, list details and
 * single details, likes and unlikes a score, downloads a PDF, reads a download count and posts an
 * evaluation. The view has a setter for each result. The token is first in most methods but last
 * in getListData and getSheeListData, so check each signature before calling.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BaseNoDataResponse;
import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.ConBean;
import com.telrotor.www.bean.DownUrlBean;
import com.telrotor.www.bean.LikeDatabean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.MusicDetitleBean;
import com.telrotor.www.bean.PDFdaownNumber;

import java.util.List;

public interface SheetDetitleContract {
    interface View extends IBaseView {
        /**
         * setListData takes MainListBean items and setSheeListData takes ConBean items, so the two
         * lists cannot share one adapter type.
         */
        void setListData(List<MainListBean> data);

        void setdelLikeData(LikeDatabean data);

        void setSheeListData(List<ConBean> data);

        /**
         * setLikeData and setdelLikeData both take a LikeDatabean, so only the method called
         * separates a like result from an unlike result.
         */
        void setLikeData(LikeDatabean data);

        void setDetitleData(MusicDetitleBean data);

        /**
         * setDetitleData takes the same MusicDetitleBean type, so the method name alone tells list
         * detail from single detail.
         */
        void setListDetitleData(MusicDetitleBean data);

        /**
         * The PDFdaownNumber count and the DownUrlBean link come through separate setters.
         */
        void setNumber(PDFdaownNumber data);

        void sePdfDownUrl(DownUrlBean data);

        void setPutEvaData(BaseNoDataResponse data);
    }

    /**
     * IsLike here takes an extra boolean that SeachContract and the Sparring contracts lack, so
     * these presenters cannot share one IsLike signature.
     */
    abstract class Presenter extends BasePresenter<View> {

        //获取热门谱列表
        public abstract void getListData(String scoreId, String size, String token);

        //获取乐谱列表
        public abstract void MusicListDetilte(String token, String id);

        //获取乐谱推荐
        public abstract void getSheeListData(String scoreId, String size, String token);

        //获取歌曲详情
        public abstract void MusicDetilte(String token, String id);

        //取消喜欢
        public abstract void delIsLike(String token, String scoreId);

        //喜欢
        public abstract void IsLike(String token, String id, boolean isAdd);

        //下载PDF
        public abstract void downPdf(String token, String scoreId);

   /**
    * AddEvaData takes five Strings, with the token first and upperComment last. Swapping any two
    * of them still compiles.
    */
   public abstract void AddEvaData(String token, String entityId, String entityCate, String content, String upperComment);


        //获取下载次数
        public abstract void getNumber(String token);
    }

}
