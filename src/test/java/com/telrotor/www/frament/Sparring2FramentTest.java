/*
 * Tests the recently opened list on the practice tab. Opening score details records them, and this
 * list, like the recording screen reached from the Me tab, shows them newest first. openScore
 * opens SheetDetitleActivity for an id and waits for its name, as a list tap would. openFromMeTab
 * switches MainActivity to tab 4, clicks an entry and builds the screen that entry started. Both
 * helpers are static and package-visible so Sparring3FramentTest can reuse them, while names and
 * openPracticeTab come from SparringFramentTest.
 */
package com.telrotor.www.frament;

import static com.telrotor.www.TestServer.clickRow;
import static com.telrotor.www.TestServer.waitFor;
import static com.telrotor.www.sparring.SparringFramentTest.names;
import static com.telrotor.www.sparring.SparringFramentTest.openPracticeTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.juzhe.www.common.https.MianListEventBus;
import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.me.MemberBenefitActivity;
import com.telrotor.www.sheet.SheetDetitleActivity;
import com.telrotor.www.sheet.SheetRecordingActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Sparring2FramentTest {

    @Test
    public void openedScoresShowNewestFirstHereAndInRecordingAndOpenOnTap() {
        TestServer.loginByPhone("13910000001");
        openScore("1");
        // Score 2 is opened last, so it heads the list.
        openScore("2");

        Sparring2Frament recent = openPracticeTab(Sparring2Frament.class);
        // names joins the titles with commas: score 2 (欢乐颂) first, then score 1 (小星星).
        waitFor(() -> names(recent.mian_Recyclerview).equals("欢乐颂,小星星"));
        EventBus.getDefault().post(new MianListEventBus("true")); // a like elsewhere reloads the list
        // Row 1 is the older entry, score 1; the click comes after the reload event, so it is
        // tested on the reloaded list.
        clickRow(recent.mian_Recyclerview, 1);
        Intent opened = shadowOf(recent.getActivity()).getNextStartedActivity();
        assertEquals(SheetDetitleActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1", opened.getStringExtra("score_id"));

        Activity recording = openFromMeTab(recent, R.id.LLRecord, SheetRecordingActivity.class);
        waitFor(() -> names(recording.findViewById(R.id.mian_Recyclerview)).equals("欢乐颂,小星星"));
    }

    @Test
    public void paidScoreWithoutVipGetsPayWallLeadingToMembership() {
        TestServer.loginByPhone("13910000002");
        // Score 3 is a paid score, and this user has no VIP.
        openScore("3");

        Sparring2Frament recent = openPracticeTab(Sparring2Frament.class);
        waitFor(() -> names(recent.mian_Recyclerview).equals("致爱丽丝"));
        clickRow(recent.mian_Recyclerview, 0);
        assertNull(shadowOf(recent.getActivity()).getNextStartedActivity());
        // The tap started nothing; the pay wall's TxtBtn, found on the activity, leads to
        // MemberBenefitActivity.
        recent.getActivity().findViewById(R.id.TxtBtn).performClick();
        assertEquals(MemberBenefitActivity.class.getName(), shadowOf(recent.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps an entry of the Me tab of the MainActivity holding the given tab, and starts what it opens. */
    static <A extends Activity> A openFromMeTab(Fragment tab, int entry, Class<A> screen) {
        MainActivity main = (MainActivity) tab.getActivity();
        main.showTab(4);
        main.findViewById(entry).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        waitFor(() -> true); // lets ButterKnife's click debouncer take later clicks
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens a score's detail screen, as the lists do, until its data has arrived. */
    static void openScore(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SheetDetitleActivity.class).putExtra("score_id", id);
        SheetDetitleActivity detail = Robolectric.buildActivity(SheetDetitleActivity.class, intent).setup().get();
        // Returns only once the score name is shown, so later steps see the score as opened.
        waitFor(() -> ((TextView) detail.findViewById(R.id.TxtMusicName)).getText().length() > 0);
    }
}
