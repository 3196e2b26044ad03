/*
 * Drives the address picker opened from the profile screen. Provinces, cities and counties each
 * load from the StubServer after a row tap, and each level swaps a different adapter into the one
 * RecyclerView. The chosen place returns to the profile as an activity result delivered by hand.
 * It is then expected on the profile text, in the stored user and on a newly created profile
 * screen. MeTab opens the screens and taps their views, and its freshBus is called after every
 * test.
 */
package com.telrotor.www.address;

import static com.telrotor.www.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.telrotor.www.R;
import com.telrotor.www.TestServer;
import com.telrotor.www.adapter.AddressAdapter;
import com.telrotor.www.adapter.AddressQuAdapter;
import com.telrotor.www.adapter.AddressShiAdapter;
import com.telrotor.www.bean.AddresBean;
import com.telrotor.www.me.MeTab;
import com.telrotor.www.me.PersinDetitleActivity;
import com.telrotor.www.me.PersinDetitleActivityTest;
import com.telrotor.www.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetScreens() {
        MeTab.freshBus();
    }

    @Test
    public void provinceCityCountyChosenIsKeptOnTheProfile() {
        PersinDetitleActivity profile = PersinDetitleActivityTest.openFromMeTab("13912000021");
        Intent intent = MeTab.tap(profile, R.id.LLaddress);
        AddressActivity activity = MeTab.launch(intent);
        // The provinces load asynchronously; waiting for their three rows also makes sure the
        // province adapter is in place before the first click.
        waitFor(() -> activity.mian_Recyclerview.getAdapter().getItemCount() == 3);

        TestServer.clickRow(activity.mian_Recyclerview, 1); // 广东省
        // The tap replaces the province rows with that province's cities, two here.
        waitFor(() -> activity.mian_Recyclerview.getAdapter().getItemCount() == 2);
        TestServer.clickRow(activity.mian_Recyclerview, 1); // 深圳市
        // The city and county lists both have two rows, so the adapter class tells the county list
        // apart from the city list still on screen.
        waitFor(() -> activity.mian_Recyclerview.getAdapter().getItemCount() == 2 && activity.mian_Recyclerview.getAdapter() instanceof AddressQuAdapter);
        TestServer.clickRow(activity.mian_Recyclerview, 1); // 南山区
        assertEquals(4000, shadowOf(activity).getResultCode());
        // Robolectric does not pass the picker's result to the profile by itself, so receiveResult
        // delivers the checked code and the result intent as the launching activity would get
        // them.
        shadowOf(profile).receiveResult(intent, 4000, shadowOf(activity).getResultIntent());

        assertEquals("广东省深圳市南山区", ((TextView) profile.findViewById(R.id.TxtAddress)).getText().toString());
        // The stored user gains the address only after the profile's update has been answered,
        // hence the wait before reading it.
        waitFor(() -> UserUtils.getUser(app).getProfile().getAddress() != null);
        AddresBean address = UserUtils.getUser(app).getProfile().getAddress();
        assertEquals("440305", address.getId());
        assertEquals("广东省深圳市南山区", address.getName());
        // A new profile screen shares no views with the first one, so its address text must come
        // from saved data or a fresh load.
        PersinDetitleActivity reloaded = Robolectric.setupActivity(PersinDetitleActivity.class);
        TextView shown = reloaded.findViewById(R.id.TxtAddress);
        waitFor(() -> shown.getText().length() > 0);
        assertEquals("广东省深圳市南山区", shown.getText().toString());
    }

    @Test
    public void backGoesUpOneLevelAndClosesFromTheProvinces() {
        PersinDetitleActivity profile = PersinDetitleActivityTest.openFromMeTab("13912000022");
        AddressActivity activity = MeTab.launch(MeTab.tap(profile, R.id.LLaddress));
        waitFor(() -> activity.mian_Recyclerview.getAdapter().getItemCount() == 3);
        TestServer.clickRow(activity.mian_Recyclerview, 0); // 北京市
        waitFor(() -> activity.mian_Recyclerview.getAdapter() instanceof AddressShiAdapter);

        // From the city level, RlFish brings back the province adapter, and a second tap from the
        // provinces finishes the activity.
        MeTab.tap(activity, R.id.RlFish);
        assertSame(AddressAdapter.class, activity.mian_Recyclerview.getAdapter().getClass());
        MeTab.tap(activity, R.id.RlFish);
        assertTrue(activity.isFinishing());
        // Leaving without choosing a county must not store any address on the user.
        assertNull(UserUtils.getUser(app).getProfile().getAddress());
    }
}
