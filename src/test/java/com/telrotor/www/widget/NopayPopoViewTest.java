package com.telrotor.www.widget;

import static com.telrotor.www.TestServer.SERVER;
import static com.telrotor.www.TestServer.clickRow;
import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrotor.www.MainActivity;
import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.me.MemberBenefitActivity;
import com.telrotor.www.sheet.SheetDetitleActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NopayPopoViewTest {

    /** Opens the home tab and clicks its first paid score among the newest. */
    @SuppressWarnings("unchecked")
    private MainActivity clickPaidScore() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView scores = main.findViewById(R.id.NewRckView);
        waitFor(() -> scores.getAdapter().getItemCount() > 0);
        List<MainListBean> rows = ((BaseQuickAdapter<MainListBean, ?>) scores.getAdapter()).getData();
        int paid = 0;
        while (!"false".equals(rows.get(paid).getIs_free())) {
            paid++;
        }
        clickRow(scores, paid);
        return main;
    }

    @Test
    public void paidScoreWallsOffAUserWithoutVipAndItsButtonOpensMembership() {
        TestServer.loginByPhone("13900060041");
        MainActivity main = clickPaidScore();
        main.findViewById(R.id.TxtBtn).performClick();
        waitFor(() -> main.findViewById(R.id.TxtBtn) == null);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MemberBenefitActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void paidVipMembershipLetsTheUserPastTheWall() {
        ModelBean user = TestServer.loginByPhone("13900060042");
        String order = TestServer.connect().getOrder("1", "vip_membership", null, "", user.getToken()).blockingFirst().getId();
        SERVER.markOrderPaid(order);
        TestServer.loginByPhone("13900060042");
        MainActivity main = clickPaidScore();
        assertNull(main.findViewById(R.id.TxtBtn));
        assertEquals(SheetDetitleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
