/*
 * Fragment for the dynamic screen. Its presenter type comes from the CreatePresenterAnnotation,
 * and it supplies only its layout id to the base class, receiving string data through the
 * contract.
 */
package com.telrotor.www.dynamic;

import com.juzhe.www.common.mvp_senior.annotaions.CreatePresenterAnnotation;
import com.telrotor.www.R;
import com.telrotor.www.mvp.contract.DynamicContract;
import com.telrotor.www.mvp.presenter.DynamicPresenter;
import com.telrotor.www.pase.BaseMvpFragment;

/**
 * @name 动态界面
 */
@CreatePresenterAnnotation(DynamicPresenter.class)
public class DynamicFrament extends BaseMvpFragment<DynamicContract.View, DynamicPresenter> implements DynamicContract.View {

    @Override
    protected int getLayout() {
        return R.layout.frament_dynamic;
    }

    @Override
    public void setViewData(String data) {

    }
}
