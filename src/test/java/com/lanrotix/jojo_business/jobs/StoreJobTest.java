/*
 * Tests the store list on MainActivity's third tab against the backend's seeded stores. The first
 * test pulls up for a page that brings nothing, then picks 北京 in ChooseAddressActivity, which
 * saves a LocationBean and reloads the list, then searches within that city. The second test opens
 * a store's SendStoreOrderActivity and fills the form one field at a time, reading the toast each
 * check gives. It then confirms the dispatch and reads it back through
 * ApiBusFactory.getAssignList. The helpers rows, children and touch read the laid-out RecyclerView
 * rows and send raw touch events, since the tests work on views rather than adapters.
 */
package com.lanrotix.jojo_business.jobs;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.apt.ApiBusFactory;
import com.lanrotix.jojo_business.AppTestBase;
import com.lanrotix.jojo_business.C;
import com.lanrotix.jojo_business.R;
import com.lanrotix.jojo_business.bean.response.LocationBean;
import com.lanrotix.jojo_business.ui.activity.MainActivity;
import com.lanrotix.jojo_business.ui.activity.address.ChooseAddressActivity;
import com.lanrotix.jojo_business.ui.activity.sendorder.SendStoreOrderActivity;
import com.lanrotix.jojo_business.ui.activity.store.StoreSearchActivity;
import com.lanrotix.jojo_business.ui.fragment.main.home.HomeFragment;
import com.lanrotix.jojo_business.util.UDBHelp;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stores of the chosen city, city chooser, search, and dispatching a customer to a store. */
public class StoreJobTest extends AppTestBase {

    /** The texts of view id in the rows a RecyclerView under root shows, once it has laid them out. */
    private static List<String> rows(View root, int id) {
        // Idling first lets pending layout run, so the rows read below reflect the latest data;
        // only the first RecyclerView that views finds under root is read.
        idleFor(50);
        List<String> texts = new ArrayList<>();
        // Only rows attached as children count, so an item scrolled off screen or not yet bound is
        // missing from the result.
        for (View row : children(views(root, RecyclerView.class).get(0))) texts.add(text(row, id));
        return texts;
    }

    /**
     * Walks getChildAt in order, giving the on-screen rows top to bottom rather than the adapter's
     * whole data set.
     */
    private static List<View> children(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /**
     * Down time and event time are both now, with the x at the view's horizontal centre and no
     * meta state, so every event of a gesture looks like one instant at one column.
     */
    private static void touch(View view, int action, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, view.getWidth() / 2f, y, 0));
    }

    /** The store list shown on MainActivity's third tab. */
    private View homeTab(MainActivity main) {
        // Child 2 of the indicator is the third tab; waiting for exactly four rows pins the seeded
        // store count of the default city before any test reads the list.
        click(((ViewGroup) main.findViewById(R.id.main_indicator)).getChildAt(2));
        View home = LoginJobsTest.page(main, HomeFragment.class);
        waitFor(() -> rows(home, R.id.tvStoreName).size() == 4);
        return home;
    }

    @Test
    public void storesOfChosenCityPageChangeWithTheCityAndAreSearched() {
        login();
        MainActivity main = open(MainActivity.class);
        View home = homeTab(main);
        assertEquals("上海", text(home, R.id.tvChooseAddress));
        assertEquals(Arrays.asList("夜航酒吧", "蓝调音乐酒馆", "云顶酒廊", "弄堂小酒馆"), rows(home, R.id.tvStoreName));

        // Pulling up loads the next page: nothing more, the rows stay.
        View refresh = home.findViewById(R.id.refreshLayout);
        // Down at y 500, moves to 200 and 150, up at 150: a 350 px upward drag, which the refresh
        // layout takes as a pull-up for the next page.
        touch(refresh, MotionEvent.ACTION_DOWN, 500);
        touch(refresh, MotionEvent.ACTION_MOVE, 200);
        touch(refresh, MotionEvent.ACTION_MOVE, 150);
        touch(refresh, MotionEvent.ACTION_UP, 150);
        // The footer is taken as the refresh layout's first child, so this check depends on that
        // child order.
        TextView footer = (TextView) ((ViewGroup) refresh).getChildAt(0);
        assertEquals("正在加载...", footer.getText().toString());
        waitFor(() -> footer.getVisibility() != View.VISIBLE);
        // Still 4 after the footer hides: the next page came back empty and no rows were dropped
        // or doubled.
        assertEquals(4, rows(home, R.id.tvStoreName).size());

        // The city chooser: cities grouped by initial, B (北京) first; choosing one reloads the list.
        click(home.findViewById(R.id.tvChooseAddress));
        ChooseAddressActivity chooser = next(main, ChooseAddressActivity.class);
        assertEquals("已选中：上海", text(chooser.getWindow().getDecorView(), R.id.tvShowAddress));
        View cities = chooser.findViewById(R.id.indexableLayout);
        waitFor(() -> rows(cities, R.id.tv_index).size() > 2);
        // Row 0 is the "B" header, so the first city row is child 1, which the click below relies
        // on.
        assertEquals(Arrays.asList("B", "北京", "C", "成都", "重庆"), rows(cities, R.id.tv_index).subList(0, 5));
        // Child 1 is 北京, per the order checked just above.
        click(views(cities, RecyclerView.class).get(0).getChildAt(1));
        assertEquals("已选中北京", toast());
        assertTrue(chooser.isFinishing());
        // The chosen city is persisted through UDBHelp with its id, 36 for 北京, before the home
        // list reloads.
        assertEquals(36L, ((LocationBean) UDBHelp.getInstall().getVo(LocationBean.class, LocationBean.class)).getId());
        waitFor(() -> rows(home, R.id.tvStoreName).equals(Arrays.asList("胡同精酿", "三里屯夜色")));
        assertEquals("北京", text(home, R.id.tvChooseAddress));

        // Search within the chosen city.
        click(home.findViewById(R.id.llSearch));
        StoreSearchActivity search = next(main, StoreSearchActivity.class);
        View page = search.getWindow().getDecorView();
        // Before any keyword, search shows both stores of the city chosen above.
        waitFor(() -> rows(page, R.id.tvStoreName).size() == 2);
        EditText input = search.findViewById(R.id.input_search);
        input.setText("夜色");
        // Firing IME_ACTION_SEARCH on the field runs the search as the keyboard's search key
        // would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> rows(page, R.id.tvStoreName).equals(Arrays.asList("三里屯夜色")));
    }

    /** Opens the form's time picker, turns the year wheel on by years and presses 确定. */
    private static void pick(SendStoreOrderActivity form, int years) {
        click(form.findViewById(R.id.tvChooseTime));
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker year = views(picker, NumberPicker.class).get(0);
        // The year wheel is the first NumberPicker in the dialog; the offset is applied to
        // whatever year it opens on.
        int from = year.getValue();
        year.setValue(from + years);
        // NumberPicker.setValue does not call its listener, so the shadow's listener is called by
        // hand for the dialog to learn the new year.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, from, from + years);
        press("确定");
    }

    @Test
    public void dispatchFormChecksInputThenAssignsAndCloses() throws Exception {
        login();
        MainActivity main = open(MainActivity.class);
        View home = homeTab(main);
        View store = children(views(home, RecyclerView.class).get(0)).get(0);
        // The first row is 夜航酒吧, the store the form below is checked to show.
        assertEquals("返佣 29%", text(store, R.id.tvReturn)); // a share of 0.29
        click(store);
        SendStoreOrderActivity form = next(main, SendStoreOrderActivity.class);
        assertEquals("夜航酒吧", text(form.getWindow().getDecorView(), R.id.tvStoreName));
        assertEquals("返现29%", text(form.getWindow().getDecorView(), R.id.tvReturn));

        View send = form.findViewById(R.id.tvSendOrder);
        // Each press reports only the first gap, in the order name, phone, head count, time, so
        // each field is filled after its toast appears.
        click(send);
        assertEquals("请填写顾客名字", toast());
        ((EditText) form.findViewById(R.id.etName)).setText("测试顾客");
        click(send);
        assertEquals("请填写顾客联系方式", toast());
        ((EditText) form.findViewById(R.id.etTel)).setText("1380013");
        click(send);
        assertEquals("请填写顾客到店人数", toast());
        ((EditText) form.findViewById(R.id.etSum)).setText("3");
        click(send);
        assertEquals("请选择到店时间", toast());

        // Time picker: the time it opens on (now) is already past; a year later is taken.
        pick(form, 0);
        assertEquals("选中时间不能早于当前时间", toast());
        // Taken before picking, so the expected year is this year plus one; a form opened on 31
        // December would still pass, since the year wheel moves alone.
        int next = Calendar.getInstance().get(Calendar.YEAR) + 1;
        pick(form, 1);
        String time = text(form.getWindow().getDecorView(), R.id.tvChooseTime);
        // The shown time has minutes but no seconds, as yyyy-MM-dd HH:mm.
        assertTrue(time, time.matches(next + "-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        click(send);
        assertEquals("请正确填写顾客联系方式", toast());
        ((EditText) form.findViewById(R.id.etTel)).setText("13912345678");
        click(send);
        // The confirmation dialog is the latest shown, after the time picker.
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("到店时间：" + time, ((TextView) confirm.findViewById(R.id.tvTime)).getText().toString());
        click(confirm.findViewById(R.id.tvSendOrder));
        waitFor(form::isFinishing);
        assertEquals("派单成功", toast());

        // The new dispatch heads the sent list, waiting for the store to confirm.
        JSONObject first = JSON.parseArray(await(ApiBusFactory.getAssignList("", 1, C.SIZE)).data).getJSONObject(0);
        assertEquals("测试顾客", first.getString("reserveName"));
        // The list returns the arrival time with seconds, ":00" after the minutes the form showed.
        assertEquals(time + ":00", first.getString("arrivalTime"));
        assertEquals("confirming", first.getString("status"));
    }
}
