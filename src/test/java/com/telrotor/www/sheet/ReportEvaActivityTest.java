/*
 * Checks the complaint flow on a comment. A long press followed by TxtBtn starts ReportEvaActivity
 * for that comment. The screen shows the comment's text and author, takes a type and a reason and
 * sends them, then finishes and starts ReportResultActivity. The fields that were sent are read
 * back from the server's lastComplaint record. The second test opens the screen directly with an
 * EvaId extra and walks through the refusals in the order the checks run: no type, then no reason,
 * then a reason over 100 characters.
 */
package com.telrotor.www.sheet;

import static com.telrotor.www.TestServer.SERVER;
import static com.telrotor.www.TestServer.clickItem;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static com.telrotor.www.sheet.EvaluationActivityTest.open;
import static com.telrotor.www.sheet.EvaluationActivityTest.row;
import static com.telrotor.www.sheet.EvaluationActivityTest.rowOf;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A long press on a comment offers the complaint, which goes to the server with its type and
 * reason, after which the result screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportEvaActivityTest {
    /**
     * The content of seeded comment 1 on score 1, the comment that is complained about.
     */
    private static final String FIRST = "很适合初学者，谱子很清楚。";

    @Test
    public void complainsAboutACommentWithAReasonAndShowsTheResult() {
        String userId = TestServer.loginByPhone("13908000003").getProfile().getId();
        EvaluationActivity comments = open(EvaluationActivity.class, new Intent().putExtra("score_id", "1"));
        waitFor(() -> rowOf(comments.mian_Recyclerview, FIRST) >= 0);
        // After the long press, TxtBtn, looked up through the activity, starts the complaint
        // screen.
        row(comments.mian_Recyclerview, FIRST).performLongClick();
        comments.findViewById(R.id.TxtBtn).performClick();
        Intent complaint = shadowOf(comments).getNextStartedActivity();
        assertEquals(ReportEvaActivity.class.getName(), complaint.getComponent().getClassName());

        ReportEvaActivity activity = open(ReportEvaActivity.class, complaint);
        waitFor(() -> FIRST.contentEquals(activity.ReaContent.getText()));
        assertEquals("琴友小王", activity.RevName.getText().toString());
        // Type row 5 is sent as complain_type 100 and is the type that carries the typed reason.
        // Row 0 is sent as 10.
        clickItem(activity.RckRep, 5, R.id.LLType);
        activity.EdtContent.setText("与曲谱无关");
        activity.findViewById(R.id.BtnGo).performClick();

        waitFor(activity::isFinishing);
        JsonObject sent = SERVER.lastComplaint();
        assertEquals("1", sent.get("comment").getAsString());
        assertEquals("100", sent.get("complain_type").getAsString());
        assertEquals("与曲谱无关", sent.get("other_reason").getAsString());
        assertEquals(userId, sent.get("user").getAsString());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReportResultActivity.class.getName(), result.getComponent().getClassName());
        ReportResultActivity shown = open(ReportResultActivity.class, result);
        assertEquals("投诉", ((TextView) shown.findViewById(R.id.TextTitle)).getText().toString());
    }

    @Test
    public void refusesAMissingOrOverlongReason() {
        TestServer.loginByPhone("13908000004");
        ReportEvaActivity activity = open(ReportEvaActivity.class, new Intent().putExtra("EvaId", "2"));
        activity.findViewById(R.id.BtnGo).performClick();
        assertEquals("请选择投诉类型", latestToast());
        clickItem(activity.RckRep, 5, R.id.LLType);
        // A waitFor whose condition is already true only gives the screen a pass before the next
        // tap.
        waitFor(() -> true);
        activity.findViewById(R.id.BtnGo).performClick();
        assertEquals("请填写投诉理由", latestToast());
        // Builds a 101-character reason: new char[101] is all '\0', and each one is replaced with
        // 长. That is one character over the limit of 100.
        activity.EdtContent.setText(new String(new char[101]).replace('\0', '长'));
        waitFor(() -> true);
        activity.findViewById(R.id.BtnGo).performClick();
        assertEquals("投诉理由不能超过100个字哦", latestToast());

        // The text typed for 其他 does not go with another type.
        clickItem(activity.RckRep, 0, R.id.LLType);
        waitFor(() -> true);
        activity.findViewById(R.id.BtnGo).performClick();
        waitFor(activity::isFinishing);
        // Switching to row 0 after typing sends complain_type 10 with an empty other_reason, even
        // though the box still holds the long text.
        assertEquals("10", SERVER.lastComplaint().get("complain_type").getAsString());
        assertEquals("", SERVER.lastComplaint().get("other_reason").getAsString());

    }
}
