/*
 * Provides the helpers shared by the score, book, search and detail tests. Tests call pianoUser,
 * and makeVip where needed, before opening a screen, so the stored user and instrument are in
 * place when the screen starts. page finds the scores fragment among MainActivity's fragments,
 * switches its pager and forces a layout pass so the chosen page is built. scoreNames and
 * bookNames read the adapter's data rather than its views, so rows off screen count too.
 */
package com.telrotor.www.sheetmusic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.telrotor.www.MainActivity;
import com.telrotor.www.TestServer;
import com.telrotor.www.bean.MainBookListBean;
import com.telrotor.www.bean.MainListBean;
import com.telrotor.www.bean.ModelBean;
import com.telrotor.www.bean.PayOrderBean;
import com.telrotor.www.bean.SnstrumentBean;
import com.telrotor.www.utils.BasePagerAdapter;
import com.telrotor.www.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Shared steps of the scores and books tab tests: a user who chose piano, a paid VIP plan, the
 * tab's two pages and the names a list of scores or books shows.
 */
public final class ScoreTabs {
    private ScoreTabs() {
    }

    /**
     * Logs a new user in and stores piano as the chosen instrument, as InfoActivity does.
     */
    public static ModelBean pianoUser(String phone) {
        ModelBean user = TestServer.loginByPhone(phone);
        SnstrumentBean piano = new SnstrumentBean();
        // The instrument stored as the user's choice is id 1, named 钢琴.
        piano.setId("1");
        piano.setCh_name("钢琴");
        UserUtils.saveMusic(RuntimeEnvironment.getApplication(), piano);
        return user;
    }

    /**
     * Orders the year VIP plan, has the server mark it paid, and stores the fresh profile as
     * MainActivity does.
     */
    public static void makeVip(ModelBean user) {
        // The order is created through the API with the user's token and awaited with
        // blockingFirst. It is then marked paid on the server side, with no payment screen
        // involved.
        PayOrderBean order = TestServer.connect().getOrder("3", "vip_membership", null, null, user.getToken()).blockingFirst();
        TestServer.SERVER.markOrderPaid(order.getId());
        // The profile is fetched again after payment, so the stored user reflects the paid order.
        user.setProfile(TestServer.connect().getUser(user.getToken()).blockingFirst());
        UserUtils.saveUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    /**
     * Starts MainActivity and shows the scores tab.
     */
    public static ActivityController<MainActivity> openScoresTab() {
        TestServer.connect();
        // setup runs the activity through create, start and resume, and makes it visible, before
        // the tab is switched.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().showTab(1);
        // Idling the main looper lets the tab switch finish so the scores fragment can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * The scores tab's page at index (0 scores, 1 books), made current.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T page(MainActivity main, int index) {
        // If several SheetMusicFrament instances are present, the last one wins. If there are
        // none, sheet stays null and the next line throws NullPointerException.
        SheetMusicFrament sheet = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof SheetMusicFrament) {
                sheet = (SheetMusicFrament) f;
            }
        }
        sheet.viewpager.setCurrentItem(index);
        View root = main.getWindow().getDecorView();
        // An explicit 1080 by 1920 measure and layout pass, followed by idling, gets the pager to
        // build the current page before it is returned.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        // The cast to T is unchecked, so asking for the wrong page type fails only where the
        // caller uses the result.
        return (T) ((BasePagerAdapter) sheet.viewpager.getAdapter()).getItem(index);
    }

    /** The names of the scores a list shows, in order. */
    public static List<String> scoreNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Each row is cast to MainListBean, so a list of any other bean type throws
            // ClassCastException.
            names.add(((MainListBean) row).getMusic_name());
        }
        return names;
    }

    /** The names of the books a list shows, in order. */
    public static List<String> bookNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Each row is cast to MainBookListBean, so this only works on a book list.
            names.add(((MainBookListBean) row).getBook_name());
        }
        return names;
    }
}
