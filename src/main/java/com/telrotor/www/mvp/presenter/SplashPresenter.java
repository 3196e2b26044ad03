/*
 * Concrete SplashContract.Presenter that adds no methods or state.
 */
package com.telrotor.www.mvp.presenter;

import com.telrotor.www.mvp.contract.SplashContract;

public class SplashPresenter extends SplashContract.Presenter {
}
