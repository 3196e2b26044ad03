package com.telrotor.www.mvp.presenter;

import com.telrotor.www.mvp.contract.DynamicContract;

/**
 * -------------DynamicContract的P类
 */

public class DynamicPresenter extends DynamicContract.Presenter {
}
