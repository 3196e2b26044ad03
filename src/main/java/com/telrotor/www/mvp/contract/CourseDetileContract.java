/*
 * Declares a course screen that shows course, teacher, lesson and count data, sends an isCollected
 * string through getFavorites, and takes payment through an order. Every request passes plain
 * strings. getOrder puts the token between the id and the user id, while getWX and getZFB take a
 * user and a pay code with no token. The view receives each result as its own bean.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.CouresDeBean;
import com.telrotor.www.bean.CourresBean;
import com.telrotor.www.bean.FavoritesBean;
import com.telrotor.www.bean.ListDetitleBean;
import com.telrotor.www.bean.NumberBean;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.TeacherBean;
import com.telrotor.www.bean.WXBean;
import com.telrotor.www.bean.ZFBBean;

import java.util.List;

public interface CourseDetileContract {

    /**
     * view 层
     */
    interface View extends IBaseView {

        void setOrderDetitle(PayOrderBean data);

        void setViewData(CourresBean data);

        void setTeacherViewData(TeacherBean data);

        /**
         * Receives the lesson list without a loadMore flag, unlike setListData in
         * CourseDetitleFrament3Contract, so nothing here marks a page as appended.
         */
        void setListData(List<CouresDeBean> data);

        void setNumber(NumberBean data);

        void setListDetitle(ListDetitleBean data);

        void setFavorites(FavoritesBean data);

        void setWXDetitle(WXBean data);

        void setZFBDetitle(ZFBBean data);
    }

    /**
     * presenter
     */
    abstract class Presenter extends BasePresenter<CourseDetileContract.View> {

        /**
         * 请求数据
         */
        public abstract  void getOrder(String id,String token,String userId);

        /**
         * Most requests take token then id; getNumber takes id then token.
         */
        public abstract void getTeacherDetile(String token, String teacherId);

        /**
         * Takes only the token and the course id, with no page size or refresh flag.
         */
        public abstract void getList(String token, String courseId);

        public abstract void getListDetile(String token, String id);

        public abstract void getNumber(String id, String token);

        /**
         * getFavorites puts isCollected between token and id.
         */
        public abstract void getFavorites(String token, String isCollected, String id);

        public abstract void getDetile(String token, String id);

        public abstract void getWX(String user, String pay_code);

        public abstract void getZFB(String user, String pay_code);
    }

}
