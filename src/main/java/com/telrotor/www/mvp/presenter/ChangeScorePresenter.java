/*
 * Declares ChangeScorePresenter with no members beyond what ChangeScoreContract.Presenter
 * provides.
 */
package com.telrotor.www.mvp.presenter;

import com.telrotor.www.mvp.contract.ChangeScoreContract;

public class ChangeScorePresenter extends ChangeScoreContract.Presenter{
}
