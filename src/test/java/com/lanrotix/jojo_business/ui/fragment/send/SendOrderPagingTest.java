package com.lanrotix.jojo_business.ui.fragment.send;

import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.AppTestBase;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.ui.activity.store.send.MySendOrderActivity;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The paging rule every list shares: a load-more page that brings nothing new rolls the page back. */
public class SendOrderPagingTest extends AppTestBase {

    /** Scrolls the list to its end and drags it up past the footer, as a user loads more. */
    private static void pullUp(View tab) {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleFor(100);
        View layout = tab.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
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
            assertEquals(8201, await(ApiBusFactory.assignOrder(form)).statusCode);
        }
        MySendOrderActivity screen = open(MySendOrderActivity.class);
        SendOrderFragment all = (SendOrderFragment) ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.main_viewPager)).getAdapter()).getItem(0);
        waitFor(() -> all.mAdapter.getData().size() == 10);

        pullUp(all.getView());
        assertEquals(2, all.page);
        waitFor(() -> all.mAdapter.getData().size() == 11);
        assertEquals(2, all.page);

        pullUp(all.getView());
        assertEquals(3, all.page);
        waitFor(() -> all.page == 2);
        pullUp(all.getView());
        assertEquals(3, all.page);
        waitFor(() -> all.page == 2);
        assertEquals(11, all.mAdapter.getData().size());
    }
}
