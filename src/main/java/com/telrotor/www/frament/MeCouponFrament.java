package com.telrotor.www.frament;

import android.os.Bundle;
import android.view.LayoutInflater;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.contract.MeCouponFContract;
import com.telrotor.www.mvp.presenter.MeCouponFPresenter;
import com.telrotor.www.pase.BaseMvpFragment;
import com.telrotor.www.utils.UserUtils;

@CreatePresenterAnnotation(MeCouponFPresenter.class)
public class MeCouponFrament extends BaseMvpFragment<MeCouponFContract.View, MeCouponFPresenter> implements MeCouponFContract.View {

    private String data = "";
    private String title = "";
    private ModelBean userModel;

    /**
     * The title is stored in arguments under the key held in data. initView reads it back through
     * that same field, so both sides must use one key.
     */
    public MeCouponFrament newInstance(String title) {
        MeCouponFrament fragment = new MeCouponFrament();
        Bundle args = new Bundle();
        args.putString(data, title);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.mian_recyclerview_list_view;
    }


    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);

        Bundle bundle = getArguments();
        if (bundle!=null){
            title = bundle.getString(data);
        }

        userModel = UserUtils.getUser(mContext);

        // The tab is chosen by matching title against three fixed status labels. Any other value
        // matches none of them.
        if (title.equals("待使用")){

        }else if (title.equals("已使用")){

        }else if (title.equals("已过期")){

        }

    }

}
