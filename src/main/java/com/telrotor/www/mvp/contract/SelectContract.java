/*
 * Joins a selection screen to a presenter that lists SelectBean items for a size and updates the
 * user's profile. The view receives the list through setViewData and a UserLoginBean through
 * setPersion.
 */
package com.telrotor.www.mvp.contract;

import com.juzhe.www.common.https.BasePresenter;
import com.juzhe.www.common.https.IBaseView;
import com.telrotor.www.bean.AddresBean;
import com.telrotor.www.bean.SelectBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.bean.UserLoginBean;

import java.util.List;

public interface SelectContract {
    interface View extends IBaseView {
        void setViewData(List<SelectBean> data);

        void setPersion(UserLoginBean data);
    }

    /**
     * SettingPersion takes seven Strings, then one AddresBean and two SnstrumentBean values, with
     * the token last. Most of its arguments are Strings, so check their order at every call.
     */
    abstract class Presenter extends BasePresenter<View> {
        //修改用户信息
        public abstract void SettingPersion(String avatar, String gender, String birthday, String nickName,String province, String county, String id, AddresBean address, SnstrumentBean instrument, SnstrumentBean curriculumInstrument, String token);

        //获取类型列表
        public abstract void getList(String size);

    }

}
