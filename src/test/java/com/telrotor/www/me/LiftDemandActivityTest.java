/*
 * Tests LiftDemandActivity, the score request form. One test opens the form from MeDemandActivity,
 * picks an instrument through DemandDeviceActivity and submits. It then reopens the request from
 * the 未处理 tab, edits it and checks the result. The other test starts the form directly and checks
 * its refusals. Started intents and results are passed along by hand through Robolectric shadows.
 * Every outcome is checked against the requests the server lists for the user.
 */
package com.telrotor.www.me;

import static com.telrotor.www.TestServer.clickItem;
import static com.telrotor.www.TestServer.latestToast;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.DemandBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.frament.DemandFrament;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LiftDemandActivityTest {
    @Test
    public void submitsAScoreRequestAndEditsIt() {
        ModelBean user = TestServer.loginByPhone("13911000013");
        MeDemandActivity demands = Robolectric.setupActivity(MeDemandActivity.class);
        demands.findViewById(R.id.txtRight).performClick();
        // The form is built from the intent that txtRight made MeDemandActivity start.
        LiftDemandActivity lift = Robolectric.buildActivity(LiftDemandActivity.class, shadowOf(demands).getNextStartedActivity()).setup().get();
        lift.EdtName.setText("茉莉花");
        // Row 1 of the device list is the instrument the next check expects.
        pickInstrument(lift, 1);
        assertEquals("小提琴", lift.Txtinstrument.getText().toString());
        lift.findViewById(R.id.BtnPut).performClick();
        // The form finishes only once the submit has succeeded.
        waitFor(lift::isFinishing);
        assertEquals("提交成功", latestToast());

        // The new request waits under 未处理; its edit button opens the form filled in.
        MeDemandActivity again = Robolectric.setupActivity(MeDemandActivity.class);
        // Tab 0 is the unprocessed list.
        DemandFrament unprocessed = (DemandFrament) MeLists.page(again.viewpager2, 0);
        // The fragment's view and its rows both arrive later; both must be present before any row
        // is read.
        waitFor(() -> unprocessed.getView() != null && list(unprocessed).getAdapter().getItemCount() == 1);
        // Without author and tonality the row shows the instrument alone.
        assertEquals("小提琴", ((TextView) TestServer.row(list(unprocessed), 0).findViewById(R.id.TxtMusic)).getText().toString());
        clickItem(list(unprocessed), 0, R.id.Btn_type1);
        // The edit button's intent carries the request, so the form opens already filled in.
        LiftDemandActivity edit = Robolectric.buildActivity(LiftDemandActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("茉莉花", edit.EdtName.getText().toString());
        assertEquals("小提琴", edit.Txtinstrument.getText().toString());
        edit.EdtName.setText("茉莉花变奏");
        edit.EdtTonality.setText("C");
        edit.findViewById(R.id.BtnPut).performClick();
        waitFor(edit::isFinishing);

        // Still one request, so the edit changed the existing entry instead of adding another.
        List<DemandBean> mine = TestServer.connect().getDemandListData(user.getToken(), "", "1", "10").blockingFirst().getResults();
        assertEquals(1, mine.size());
        assertEquals("茉莉花变奏", mine.get(0).getMusic_name());
        assertEquals("C", mine.get(0).getTonality());
        // The instrument from the first submit was kept through the edit.
        assertEquals("小提琴", mine.get(0).getInstrument().getCh_name());
    }

    @Test
    public void refusesARequestWithoutNameOrInstrument() {
        ModelBean user = TestServer.loginByPhone("13911001013");
        // Started directly with only a type extra, without going through the list screen.
        Intent intent = new Intent().putExtra("type", "1");
        LiftDemandActivity lift = Robolectric.buildActivity(LiftDemandActivity.class, intent).setup().get();
        lift.findViewById(R.id.BtnPut).performClick();
        // The name is checked first and the instrument second.
        assertEquals("请输入曲谱名称", latestToast());
        // Idling between submits lets the first toast and click finish.
        shadowOf(Looper.getMainLooper()).idle();
        lift.EdtName.setText("茉莉花");
        lift.findViewById(R.id.BtnPut).performClick();
        assertEquals("请选择乐器", latestToast());

        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(lift.isFinishing());
        // No request reached the server.
        assertEquals(0, TestServer.connect().getDemandListData(user.getToken(), "", "1", "10").blockingFirst().getResults().size());
    }

    /** Picks the instrument at position in DemandDeviceActivity, opened from the form. */
    private static void pickInstrument(LiftDemandActivity lift, int position) {
        lift.findViewById(R.id.Txtinstrument).performClick();
        // The form starts the device list for a result.
        ShadowActivity.IntentForResult started = shadowOf(lift).getNextStartedActivityForResult();
        DemandDeviceActivity device = Robolectric.buildActivity(DemandDeviceActivity.class, started.intent).setup().get();
        // Waits until the list has a row at position.
        waitFor(() -> device.mian_Recyclerview.getAdapter().getItemCount() > position);
        TestServer.row(device.mian_Recyclerview, position).performClick();
        // The device screen's result code and intent are delivered to the form by hand, since
        // Robolectric does not pass them on.
        shadowOf(lift).receiveResult(started.intent, shadowOf(device).getResultCode(), shadowOf(device).getResultIntent());
    }

    private static RecyclerView list(DemandFrament page) {
        // Assumes the page already has a view; callers wait for that first.
        return page.getView().findViewById(R.id.mian_Recyclerview);
    }
}
