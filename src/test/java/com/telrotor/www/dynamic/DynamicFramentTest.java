/*
 * Hosts the fragment in a bare FragmentActivity under Robolectric and checks that its root view
 * comes up with no children.
 */
package com.telrotor.www.dynamic;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DynamicFramentTest {
    /** Nothing in the app creates this tab; hosted by hand, it shows its layout, an empty page. */
    @Test
    public void showsAnEmptyPageWhenHosted() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        DynamicFrament fragment = new DynamicFrament();
        // commitNow runs the transaction synchronously, so the fragment's view exists before the
        // assertion reads it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        assertEquals(0, ((ViewGroup) fragment.getView()).getChildCount());
    }
}
