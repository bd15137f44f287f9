/*
 * Exercises the order screens against the server's data. Each screen is a ViewPager of list tabs,
 * and the helpers reach a tab's fragment view, its BaseQuickAdapter rows, and the fields of those
 * rows read as JSON. After login each test opens a screen, waits for a tab to load and taps
 * buttons inside particular rows. It then checks the dialog, call intent, chat screen or toast
 * that follows, and the row's new status text. Some tests refresh another tab to show the changed
 * order listed there. OrderRulesTest shares the static helpers.
 */
package com.lanrotix.jojo_business.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrotix.jojo_business.AppTestBase;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.ui.activity.setting.order.MePackageActivity;
import com.lanrotix.jojo_business.ui.activity.setting.order.MyExchangeActivity;
import com.lanrotix.jojo_business.ui.activity.setting.order.MyOrderActivity;
import com.lanrotix.jojo_business.ui.activity.setting.order.PackageInfoDetailActivity;
import com.lanrotix.jojo_business.ui.activity.store.get.MyGetOrderActivity;
import com.lanrotix.jojo_business.ui.activity.store.send.MySendOrderActivity;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reservation orders, package vouchers, gift exchanges, received and sent dispatches. */
public class OrderJobsTest extends AppTestBase {

    /** The view of the screen's tab i (the fragments of its pager). */
    static View tab(Activity activity, int i) {
        // Reaches the fragment through the pager's adapter cast to FragmentPagerAdapter.
        // Fragment.getView is null until the fragment's view exists, so callers use this only
        // after the screen is set up.
        ViewPager pager = activity.findViewById(R.id.main_viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    static List<?> rows(View tab) {
        // The tab must hold a RecyclerView with id recyclerView whose adapter is a
        // BaseQuickAdapter; getData returns that adapter's list of beans.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) tab.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    /** The value of a field of each row's bean, as the server sent it. */
    static List<String> column(View tab, String field) {
        List<String> out = new ArrayList<>();
        for (Object row : rows(tab)) {
            // Each bean is turned back into a fastjson JSONObject, so fields go by their JSON
            // names, order_no for reservations and orderNo elsewhere, and values come back as
            // strings.
            out.add(((com.alibaba.fastjson.JSONObject) JSON.toJSON(row)).getString(field));
        }
        return out;
    }

    static View loaded(Activity activity, int i) {
        View tab = tab(activity, i);
        // Waits until the tab has at least one row; a tab the server leaves empty never meets this
        // condition.
        waitFor(() -> !rows(tab).isEmpty());
        return tab;
    }

    /** The child view of row pos, after the list is laid out. */
    static View cell(View tab, int pos, int id) {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Scrolling and then idling 100 ms lets the RecyclerView lay out and bind the row.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.scrollToPosition(pos);
        idleFor(100);
        // The result is null when the row has no child with that id; the received-dispatch test
        // relies on this after confirming.
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /** Clicks a child of row pos, which must be on screen and enabled, as a user's tap. */
    static void tap(View tab, int pos, int id) {
        View view = cell(tab, pos, id);
        // The check makes a tap on a hidden or disabled view fail the test, where a user could not
        // have tapped it.
        assertTrue(view.isShown() && view.isEnabled());
        click(view);
    }

    static boolean dialogShows(String text) {
        // Requires the latest dialog to be showing and inDialog to find the text among its views.
        return ShadowDialog.getLatestDialog().isShowing() && !inDialog(text).isEmpty();
    }

    private static void assertCalled(Activity activity, String phone) {
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call goes out as ACTION_CALL with a tel: URI built from the number shown in the row.
        assertEquals("tel:" + phone, call.getDataString());
    }

    private static void assertChat(Activity activity, String account) {
        assertEquals(account, next(activity, P2PMessageActivity.class).getIntent().getStringExtra("account"));
    }

    @Test
    public void reservationOrdersConfirmArrivalRemarksCallAndChat() {
        login();
        MyOrderActivity screen = open(MyOrderActivity.class);
        View pending = loaded(screen, 1);
        // Tab 1 lists the two pending reservations in the order the server sent them.
        assertEquals("[RS202406010001, RS202406010002]", column(pending, "order_no").toString());

        tap(pending, 0, R.id.tvOrderNo);
        assertTrue(dialogShows("靠近舞台"));
        ShadowDialog.getLatestDialog().dismiss();

        // The phone button first shows the number in a dialog; only pressing the call button
        // starts the call intent.
        tap(pending, 0, R.id.tvTel);
        assertTrue(dialogShows("13611112222"));
        press("拨打");
        assertCalled(screen, "13611112222");

        tap(pending, 0, R.id.tvChat);
        assertChat(screen, "200001");

        // Confirming arrival changes the row's status text in place after the success toast. Tab 2
        // is then refreshed to show that the order appears there.
        tap(pending, 0, R.id.tvUse);
        press("确定");
        waitFor(() -> "确认成功".equals(toast()));
        assertEquals("用户已到店", text(cell(pending, 0, R.id.tvStatue), R.id.tvStatue));

        View arrived = loaded(screen, 2);
        ((SmartRefreshLayout) arrived.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> column(arrived, "order_no").contains("RS202406010001"));
    }

    @Test
    public void packageVouchersConfirmUsedDetailCallAndChat() {
        login();
        MePackageActivity screen = open(MePackageActivity.class);
        View unused = loaded(screen, 1);
        assertEquals("[PK202406010001, PK202406010002]", column(unused, "orderNo").toString());

        // Tapping the package name opens a detail screen that loads its own data, so the test
        // waits for the name before checking the store and its three package items.
        tap(unused, 0, R.id.tvPackageName);
        PackageInfoDetailActivity detail = next(screen, PackageInfoDetailActivity.class);
        waitFor(() -> "双人畅饮套餐".equals(text(detail.getWindow().getDecorView(), R.id.tvPackageName)));
        assertEquals("夜航酒吧", text(detail.getWindow().getDecorView(), R.id.tvStoreName));
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rcyStorePackage)).getAdapter().getItemCount());

        tap(unused, 0, R.id.tvTel);
        press("拨打");
        assertCalled(screen, "13611112222");

        // The second row belongs to another customer, so its chat opens account 200002.
        tap(unused, 1, R.id.tvChat);
        assertChat(screen, "200002");

        tap(unused, 0, R.id.tvUse);
        press("确定");
        waitFor(() -> "确认成功".equals(toast()));
        assertEquals("用户已使用", text(cell(unused, 0, R.id.tvStatue), R.id.tvStatue));
        // After use the confirm button is GONE, not just disabled, so the row no longer offers it.
        assertEquals(View.GONE, cell(unused, 0, R.id.tvUse).getVisibility());
    }

    @Test
    public void giftExchangesConfirmUsedAndChat() {
        login();
        MyExchangeActivity screen = open(MyExchangeActivity.class);
        View reserved = loaded(screen, 1);
        assertEquals("[EX202406010001, EX202406010002]", column(reserved, "orderNo").toString());

        tap(reserved, 1, R.id.tvChat);
        assertChat(screen, "200002");

        tap(reserved, 1, R.id.tvUse);
        press("确定");
        waitFor(() -> "确认成功".equals(toast()));
        assertEquals("用户已使用", text(cell(reserved, 1, R.id.tvStatue), R.id.tvStatue));
        View used = loaded(screen, 2);
        ((SmartRefreshLayout) used.findViewById(R.id.refreshLayout)).autoRefresh();
        waitFor(() -> column(used, "orderNo").contains("EX202406010002"));
    }

    @Test
    public void receivedDispatchesConfirmAndCall() {
        login();
        MyGetOrderActivity screen = open(MyGetOrderActivity.class);
        View confirming = loaded(screen, 1);
        assertEquals("[AS202406020001, AS202406020002]", column(confirming, "orderNo").toString());

        tap(confirming, 0, R.id.tvTel);
        press("拨打");
        assertCalled(screen, "13755556666");

        // In the received list the view with id tvChat accepts the dispatch. It asks for
        // confirmation first, and once the dispatch is confirmed the row no longer has that view,
        // so cell returns null.
        tap(confirming, 0, R.id.tvChat);
        assertTrue(dialogShows("确认接下此单？"));
        press("确定");
        waitFor(() -> "确认接单成功".equals(toast()));
        assertEquals("已确认", text(cell(confirming, 0, R.id.tvStatue), R.id.tvStatue));
        assertNull(cell(confirming, 0, R.id.tvChat));
    }

    @Test
    public void sentDispatchesTotalsAndCancel() {
        login();
        MySendOrderActivity screen = open(MySendOrderActivity.class);
        // The totals header fills in separately from the tabs, so the test waits for the count of
        // 3 before reading the two amounts.
        waitFor(() -> "3".equals(text(screen.getWindow().getDecorView(), R.id.tvSum)));
        assertEquals("￥2320.00", text(screen.getWindow().getDecorView(), R.id.tvSumSendMoney));
        assertEquals("￥367.00", text(screen.getWindow().getDecorView(), R.id.tvSumGetMoney));
        View sent = loaded(screen, 1);
        assertEquals("[AS202406010001, AS202406010002]", column(sent, "orderNo").toString());

        // In the sent list the view with id tvChat cancels the dispatch after confirmation.
        tap(sent, 0, R.id.tvChat);
        press("确定");
        waitFor(() -> "取消订单成功".equals(toast()));
        assertEquals("已取消", text(cell(sent, 0, R.id.tvStatue), R.id.tvStatue));

        // Reopening reloads the totals without the cancelled dispatch: the count drops from 3 to
        // 2, the sent amount from 2320.00 to 1120.00 (a difference of 1200) and the received
        // amount from 367.00 to 127.00 (a difference of 240).
        MySendOrderActivity again = open(MySendOrderActivity.class);
        waitFor(() -> "2".equals(text(again.getWindow().getDecorView(), R.id.tvSum)));
        assertEquals("￥1120.00", text(again.getWindow().getDecorView(), R.id.tvSumSendMoney));
        assertEquals("￥127.00", text(again.getWindow().getDecorView(), R.id.tvSumGetMoney));
    }
}
