/*
 * A list fragment that inflates a shared recycler-view layout and pairs itself with the presenter
 * class named in its annotation. The title passed to newInstance is kept in a plain field rather
 * than in an arguments Bundle, and setViewData accepts presenter data but does nothing with it
 * yet.
 */
package com.telrotor.www.frament;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.mvp.contract.MeFavoritesFramentContract;
import com.telrotor.www.mvp.presenter.MeFavoritesFramentPresenter;
import com.telrotor.www.pase.BaseMvpFragment;

@CreatePresenterAnnotation(MeFavoritesFramentPresenter.class)
public class MeFavoritesFrament extends BaseMvpFragment<MeFavoritesFramentContract.View, MeFavoritesFramentPresenter> implements MeFavoritesFramentContract.View {

    private String mTitle;

    public static MeFavoritesFrament newInstance(String title) {
        MeFavoritesFrament fragment = new MeFavoritesFrament();
        fragment.mTitle = title;
        return fragment;
    }


    @Override
    protected int getLayout() {
        return R.layout.mian_recyclerview_list_view;
    }


    @Override
    public void setViewData(String set) {


    }
}
