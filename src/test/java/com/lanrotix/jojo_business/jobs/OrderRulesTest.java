/*
 * Pins two rules the order lists depend on. The first binds OrderItemAdapter directly, one row at
 * a time, with a status and an arrival time a given number of minutes from now. It then reads
 * which buttons the bound row shows. The second opens each order screen and compares every tab's
 * rows with the statuses that tab should hold, and then does the same for tab 1 after the system
 * rebuilds each screen from saved state. In each expected string, tab 0 lists every status and the
 * later tabs show subsets.
 */
package com.lanrotix.jojo_business.jobs;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanrotix.jojo_business.AppTestBase;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.adapter.OrderItemAdapter;
import com.lanrotix.jojo_business.bean.response.OrderItemBean;
import com.lanrotix.jojo_business.ui.activity.setting.order.MePackageActivity;
import com.lanrotix.jojo_business.ui.activity.setting.order.MyExchangeActivity;
import com.lanrotix.jojo_business.ui.activity.setting.order.MyOrderActivity;
import com.lanrotix.jojo_business.ui.activity.store.get.MyGetOrderActivity;
import com.lanrotix.jojo_business.ui.activity.store.send.MySendOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.lanrotix.jojo_business.jobs.OrderJobsTest.column;
import static com.lanrotix.jojo_business.jobs.OrderJobsTest.loaded;
import static org.junit.Assert.assertEquals;

/** Rules the order lists rest on: the one-hour rules of reservation rows and each tab's status filter. */
public class OrderRulesTest extends AppTestBase {

    /** Buttons of a bound reservation row: u = confirm arrival shown, c = chat shown, t = phone enabled. */
    private static String buttons(OrderItemAdapter adapter, ViewGroup parent, String status, long minutesFromNow) {
        // The arrival time is formatted in local time as yyyy-MM-dd HH:mm:ss; for example, 30
        // minutes adds 30 × 60000 = 1,800,000 ms to now.
        String arrival = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + minutesFromNow * 60000));
        // setNewData replaces the single row on each call, so one adapter serves every case.
        adapter.setNewData(Collections.singletonList(JSON.parseObject(
                "{\"status\":\"" + status + "\",\"arrival_time\":\"" + arrival + "\",\"remarks\":\"\"}", OrderItemBean.class)));
        // The holder is created for row 0's view type and bound, as a RecyclerView would do,
        // without any list or layout pass.
        BaseViewHolder row = adapter.createViewHolder(parent, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        // Three letters, one per button; for example, "u-t" means confirm shown, chat hidden and
        // phone enabled.
        return (row.getView(R.id.tvUse).getVisibility() == View.VISIBLE ? "u" : "-")
                + (row.getView(R.id.tvChat).getVisibility() == View.VISIBLE ? "c" : "-")
                + (row.getView(R.id.tvTel).isEnabled() ? "t" : "-");
    }

    @Test
    public void reservationRowButtonsFollowTheOneHourRules() {
        // The adapter starts with null data, and the FrameLayout only serves as the parent for
        // inflating row views.
        OrderItemAdapter adapter = new OrderItemAdapter(R.layout.item_order, null);
        ViewGroup parent = new FrameLayout(app);
        // prepaid: within the hour (or already past) confirm, chat and call; further ahead nothing but the number
        assertEquals("uct", buttons(adapter, parent, "prepaid", 30));
        // A prepaid order two hours past its arrival time still offers all three buttons.
        assertEquals("uct", buttons(adapter, parent, "prepaid", -120));
        // 61 minutes ahead is just past the hour, so a prepaid row shows nothing.
        assertEquals("---", buttons(adapter, parent, "prepaid", 61));
        // not arrived: confirm stays possible for 24 hours after the arrival time
        assertEquals("u-t", buttons(adapter, parent, "notarrived", -23 * 60));
        assertEquals("--t", buttons(adapter, parent, "notarrived", -25 * 60));
        assertEquals("--t", buttons(adapter, parent, "arrived", -10));
        // closed orders: no call
        assertEquals("---", buttons(adapter, parent, "finish", -10));
        assertEquals("---", buttons(adapter, parent, "refundfinish", 30));
    }

    /** Each tab's statuses, sorted, tabs joined by '|'. */
    private static String statuses(Activity screen, int tabs) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < tabs; i++) {
            // loaded waits for each tab's rows in turn. Sorting removes the server's row order,
            // which the rule does not fix.
            List<String> column = column(loaded(screen, i), "status");
            Collections.sort(column);
            out.add(String.join(",", column));
        }
        return String.join("|", out);
    }

    @Test
    public void eachTabAsksTheServerForItsStatuses() {
        login();
        assertEquals("arrived,finish,notarrived,prepaid,prepaid,refundfinish|prepaid,prepaid|arrived|notarrived|finish,refundfinish",
                statuses(open(MyOrderActivity.class), 5));
        assertEquals("finish,notused,prepaid,prepaid,refundautomatic,refundfinish|prepaid,prepaid|notused|finish|refundautomatic,refundfinish",
                statuses(open(MePackageActivity.class), 5));
        assertEquals("reserve,reserve,used|reserve,reserve|used", statuses(open(MyExchangeActivity.class), 3));
        assertEquals("cancel,confirm,confirming,confirming,finish|confirming,confirming|confirm|finish|cancel",
                statuses(open(MyGetOrderActivity.class), 5));
        assertEquals("cancel,confirm,confirming,finish|confirm,confirming|finish|cancel", statuses(open(MySendOrderActivity.class), 4));
    }

    @Test
    public void tabsMadeAgainBySystemKeepTheirStatuses() {
        login();
        // second[i] is the sorted tab 1 statuses for screens[i], the same values as the second
        // segment of each expected string in the previous test.
        String[] second = {"prepaid,prepaid", "prepaid,prepaid", "reserve,reserve", "confirming,confirming", "confirm,confirming"};
        List<Class<? extends AppCompatActivity>> screens = Arrays.asList(MyOrderActivity.class, MePackageActivity.class,
                MyExchangeActivity.class, MyGetOrderActivity.class, MySendOrderActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            // recreate saves the screen's state and restores it into a new activity, as after the process was killed
            AppCompatActivity screen = Robolectric.buildActivity(screens.get(i)).setup().recreate().get();
            // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
            // this finds the fragment restored for tab 1 through the fragment manager.
            View tab = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.main_viewPager + ":1").getView();
            waitFor(() -> !OrderJobsTest.rows(tab).isEmpty());
            List<String> column = column(tab, "status");
            Collections.sort(column);
            assertEquals(second[i], String.join(",", column));
        }
    }
}
