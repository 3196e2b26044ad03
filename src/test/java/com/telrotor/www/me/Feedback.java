/*
 * Creates a feedback entry straight through MainModel, bypassing the screens. It then returns the
 * entry's id by reading back the first row of the user's list.
 */
package com.telrotor.www.me;

import com.telrotor.www.TestServer;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.mvp.model.MainModel;

import java.util.List;

/**
 * Feedback a test's user gives through MainModel, as HelpActivity sends it.
 */
final class Feedback {
    /** Sends content with one picture's URL and answers the new feedback's id. */
    static String give(ModelBean user, String content) {
        MainModel model = TestServer.connect();
        // The picture URL is built from the content's length, so feedback texts of different
        // lengths get different picture names.
        model.getHeleImg(List.of(TestServer.SERVER.url() + "/feedback/" + content.length() + ".png"), content, user.getToken(), user.getProfile().getId()).blockingFirst();
        // Takes the first row of page 1 with an empty filter; the all tab in
        // HelpMainListActivityTest shows that the newest entry comes first.
        return model.getHeleList("", "1", "10", user.getToken()).blockingFirst().getResults().get(0).getId();
    }
}
