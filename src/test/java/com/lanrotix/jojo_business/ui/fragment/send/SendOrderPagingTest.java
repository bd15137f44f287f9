/*
 * Tests the load-more page counter of the list screens. A pull-up raises a list's page field at
 * once. It falls back when the load fails or brings no rows, and stays when new rows arrive. The
 * first test makes 11 sent dispatches, one past a page of 10, and walks through a failed page 2, a
 * good page 2 and an empty page 3. The second test breaks C.BASE_URL and checks the page field of
 * each list by reflection. C.BASE_URL is static and shared, so each step sets it back to
 * server.url() or the saved value.
 */
package com.lanrotix.jojo_business.ui.fragment.send;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.AppTestBase;
import com.lanrotix.jojo_business.C;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.ui.activity.MainActivity;
import com.lanrotix.jojo_business.ui.activity.msg.head.MsgExchangeActivity;
import com.lanrotix.jojo_business.ui.activity.setting.order.MePackageActivity;
import com.lanrotix.jojo_business.ui.activity.setting.order.MyExchangeActivity;
import com.lanrotix.jojo_business.ui.activity.setting.order.MyOrderActivity;
import com.lanrotix.jojo_business.ui.activity.store.StoreSearchActivity;
import com.lanrotix.jojo_business.ui.activity.store.get.MyGetOrderActivity;
import com.lanrotix.jojo_business.ui.activity.store.send.MySendOrderActivity;
import com.lanrotix.jojo_business.ui.fragment.main.home.HomeFragment;
import com.lanrotix.jojo_business.ui.fragment.main.msg.MsgFragment;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The paging rule every list shares: a load-more page that brings nothing new, or fails, rolls the page back. */
public class SendOrderPagingTest extends AppTestBase {

    /** Scrolls the list to its end and drags it up past the footer, as a user loads more. */
    private static void pullUp(View tab) {
        // Scrolls to the last item first so the drag reaches the load-more footer instead of
        // scrolling the list; the idle lets that scroll lay out.
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
        View layout = tab.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // Down at y 600, moves to 350 and 100, up at 100, with event times 50 ms apart: a 500 px
        // upward drag in 150 ms.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 350, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void loadMorePastTheEndKeepsThePageSoTheNextLoadAsksItAgain() {
        login();
        for (int i = 0; i < 7; i++) { // 4 seeded + 7 = 11 sent dispatches: one more than a page
            Map<String, String> form = new HashMap<>();
            form.put("storeId", "2");
            form.put("reserveName", "客" + i);
            form.put("reserveMobile", "13912345678");
            form.put("number", "2");
            form.put("arrivalTime", "2030-01-01 20:00");
            // 8201 is the backend's success code; the 2030 arrival time keeps each dispatch in the
            // future.
            assertEquals(8201, await(ApiBusFactory.assignOrder(form)).statusCode);
        }
        MySendOrderActivity screen = open(MySendOrderActivity.class);
        SendOrderFragment all = (SendOrderFragment) ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.main_viewPager)).getAdapter()).getItem(0);
        // Page 1 holds 10 of the 11 dispatches.
        waitFor(() -> all.mAdapter.getData().size() == 10);

        // A load-more that fails keeps page 2 for the next one.
        C.BASE_URL = "http://localhost:1/";
        pullUp(all.getView());
        // The page is raised as the pull-up starts, before any reply; the failure then sets it
        // back.
        assertEquals(2, all.page);
        waitFor(() -> all.page == 1);
        C.BASE_URL = server.url();

        pullUp(all.getView());
        assertEquals(2, all.page);
        waitFor(() -> all.mAdapter.getData().size() == 11);
        // A page that brought new rows keeps its number, so the next pull asks page 3.
        assertEquals(2, all.page);

        pullUp(all.getView());
        // Page 3 starts at row (3-1)*10 = 20, past the 11 rows, so it comes back empty and the
        // page drops to 2.
        assertEquals(3, all.page);
        waitFor(() -> all.page == 2);
        // A second pull asks page 3 again, since the empty reply set the page back, and the list
        // stays at 11.
        pullUp(all.getView());
        assertEquals(3, all.page);
        waitFor(() -> all.page == 2);
        assertEquals(11, all.mAdapter.getData().size());
    }

    /** The first tab's list of a screen of tabs. */
    private static Fragment firstTab(Activity screen) {
        return ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.main_viewPager)).getAdapter()).getItem(0);
    }

    /** With the server gone, a pull up on the loaded list under root asks page 2, which fails: the page goes back to 1. */
    private static void failedLoadMoreKeepsPage(Object list, View root) throws Exception {
        // getDeclaredField finds only fields declared on the list's own class, so each list class
        // must declare page itself, not inherit it.
        Field field = list.getClass().getDeclaredField("page");
        field.setAccessible(true);
        RecyclerView rows = root.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        idleFor(500); // the first load's finishRefresh
        // Saved so the server address can be restored after the failed load.
        String backend = C.BASE_URL;
        C.BASE_URL = "http://localhost:1/";
        pullUp(root);
        // The class name in the message shows which list failed.
        assertEquals(list.getClass().getSimpleName(), 2, field.getInt(list));
        waitFor(() -> {
            // Field.getInt throws a checked IllegalAccessException, which the lambda cannot throw,
            // so it is wrapped.
            try {
                return field.getInt(list) == 1;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        C.BASE_URL = backend;
    }

    @Test
    public void failedLoadMoreKeepsThePageInEveryList() throws Exception {
        login();
        // Each of these four screens keeps its list in the first tab's fragment.
        for (Class<? extends Activity> cls : Arrays.asList(MyOrderActivity.class, MePackageActivity.class, MyExchangeActivity.class, MyGetOrderActivity.class)) {
            Fragment tab = firstTab(open(cls));
            failedLoadMoreKeepsPage(tab, tab.getView());
        }
        StoreSearchActivity search = open(StoreSearchActivity.class);
        // StoreSearchActivity holds its own page field, so the activity itself is checked.
        failedLoadMoreKeepsPage(search, search.getWindow().getDecorView());

        MainActivity main = open(MainActivity.class);
        // The third tab shows HomeFragment, whose store list is checked in the loop.
        click(((ViewGroup) main.findViewById(R.id.main_indicator)).getChildAt(2));
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) failedLoadMoreKeepsPage(fragment, fragment.getView());
            // Clicking llPackage starts MsgExchangeActivity, which is opened below from that
            // started intent.
            if (fragment instanceof MsgFragment) click(fragment.getView().findViewById(R.id.llPackage));
        }
        MsgExchangeActivity messages = open(MsgExchangeActivity.class, shadowOf(main).getNextStartedActivity());
        failedLoadMoreKeepsPage(messages, messages.getWindow().getDecorView());
    }
}
