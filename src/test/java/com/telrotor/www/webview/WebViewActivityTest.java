/*
 * Checks under Robolectric that tapping the tv_yhxy view on LoginActivity starts WebViewActivity,
 * that the started page loads the user agreement URL into its webView, and that clicking RlFish
 * then makes the page finish.
 */
package com.telrotor.www.webview;

import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telrotor.www.R;
import com.telrotor.www.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void userAgreementOpensFromTheLoginScreenAndBackCloses() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        login.findViewById(R.id.tv_yhxy).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The intent recorded from the click is passed on unchanged, so WebViewActivity starts
        // with whatever extras LoginActivity put into it.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("https://www.app-vendor.example/user_agreement", shadowOf(page.webView).getLastLoadedUrl());

        page.findViewById(R.id.RlFish).performClick();
        waitFor(page::isFinishing);
    }
}
