/*
 * Concrete WelcomeContract.Presenter that adds no methods or state.
 */
package com.telrotor.www.mvp.presenter;

import com.telrotor.www.mvp.contract.WelcomeContract;

public class WelcomePresenter extends WelcomeContract.Presenter {
}
