package com.telrotor.www.mvp.presenter;

import com.telrotor.www.mvp.contract.InvitationCodeContract;

/**
 * Empty presenter; all behavior comes from InvitationCodeContract.Presenter.
 */
public class InvitationCodePresenter extends InvitationCodeContract.Presenter {
}
