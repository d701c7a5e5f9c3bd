/*
 * Exercises the merchant's ticket screens (quotas, ticket types, grant history, daily statistics)
 * against the back end's seed data, mostly entering through the main screen and MyTicketActivity
 * by way of open. Rows are read through the list adapter, so they can be checked whether or not
 * they are laid out on screen. Taps and drags are sent as synthetic touch events. One test empties
 * the static field returned by link() and puts it back later, to show how the history list behaves
 * when requests fail and when they succeed again.
 */
package com.pelvano.park.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pelvano.bs.net.MsgParams;
import com.pelvano.bs.net.NetHandler;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.domain.Msg_MBGrantTicketReq;
import com.pelvano.park.mall.domain.ParkingTicket;
import com.pelvano.park.mall.ui.MainActivity;
import com.pelvano.park.mall.ui.ticket.*;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/** My tickets: quotas, ticket types, grant history, statistics, and the list screens' shared paths. */
public class MyTicketsTest extends AppHost {
    @Test
    public void cardTypeMenuOpensQuotasHistoryAndStatistics() throws Exception {
        signIn("merchant01", "123456");
        // Nothing in the app starts CardTypeActivity or AvailableCardDetailActivity.
        CardTypeActivity menu = launch(CardTypeActivity.class, new Intent());
        // Each button is clicked and its started screen followed before the next click, so each
        // follow matches that click; the quotas button goes last because its screen is the one
        // read below.
        click(menu, R.id.ticket_btn2);
        follow(menu, SendCardHistoryActivity.class);
        click(menu, R.id.ticket_btn3);
        follow(menu, TicketStatistical01Activity.class);
        click(menu, R.id.ticket_btn1);
        AvailableCardActivity quotas = follow(menu, AvailableCardActivity.class);
        // B区's quota has a remark with a '%' in it: the reply is text, not a format
        waitRows(quotas, 2);
        // The first park's amount is the text 不限 rather than a yuan figure, while row 1 shows a
        // formatted amount with two decimals.
        assertEquals("不限", row(quotas, 0, R.id.tv_money));
        assertEquals("B区地面停车场", row(quotas, 1, R.id.tv_park_name));
        assertEquals("30张", row(quotas, 1, R.id.tv_available_card));
        assertEquals("380.00元", row(quotas, 1, R.id.tv_money));

        // The ticket is built by hand and passed as the parkingTicket extra, so the detail screen
        // is checked to show the title and condition exactly as given.
        ParkingTicket t = new ParkingTicket();
        t.title = "B区地面停车场";
        t.condition = "380.00元";
        Activity detail = launch(AvailableCardDetailActivity.class, new Intent().putExtra("parkingTicket", t));
        assertEquals("B区地面停车场", text(detail, R.id.parking_card_title_tv));
        assertEquals("380.00元", text(detail, R.id.parking_card_use_condition_tv));
    }

    @Test
    public void ticketTypesGroupedByParkAndOneTypesDetail() throws Exception {
        Activity types = open(signIn("merchant01", "123456"), R.id.ticket_btn4, CardType01Activity.class);
        // Types are grouped by park: the park name shows only on the first row of each group, so
        // row 1 hides it (GONE) under A区 and row 2 starts the B区 group.
        waitRows(types, 4);
        assertEquals("A区地下停车场", row(types, 0, R.id.tv_park_name));
        assertEquals(View.GONE, rowView(types, 1, R.id.tv_park_name).getVisibility());
        // The list row joins the name and content with a space before the hours, while the detail
        // below shows the content without it.
        assertEquals("2小时停车券（停车费减免 2小时)", row(types, 1, R.id.tv_desc));
        assertEquals("B区地面停车场", row(types, 2, R.id.tv_park_name));
        assertEquals("0张", row(types, 2, R.id.tv_total));
        tapRow(types, 1);
        CardType02Activity detail = follow(types, CardType02Activity.class);
        assertEquals("2小时停车券", text(detail, R.id.tv_title_bar_title));
        assertEquals("停车费减免2小时", text(detail, R.id.tv_ticket_content));
        assertEquals("消费金额达到100.00元", text(detail, R.id.tv_ticket_condition));
    }

    @Test
    public void grantHistoryShowsANewGrantAndItsDetail() throws Exception {
        MainActivity main = signIn("merchant01", "123456");
        Activity history = open(main, R.id.ticket_btn2, SendCardHistoryActivity.class);
        // The seed gives this merchant at least one full first page of 15 rows.
        waitRows(history, 15);
        assertEquals("免费停车券 - A区地下停车场", row(history, 0, R.id.summary_park));
        // Finishing the first screen makes the second open start a fresh history screen that loads
        // again.
        history.finish();

        // The grant goes straight through NetHandler with the signed-in account's ids, so a new
        // record exists without using the send-ticket screens.
        Account acc = Account.getLocalAccount();
        Msg_MBGrantTicketReq g = new Msg_MBGrantTicketReq();
        g.manuser_id = acc.acc_id;
        g.mall_id = acc.mall_id;
        g.merchant_id = acc.merchant_id;
        g.park_id = 301;
        g.mtt_id = 402;
        g.parking_id = 5001;
        g.vehicle_sn = "粤B12345";
        // The spend amount appears on the detail as 100.00元, which is 10000000 divided by 100000.
        g.mpticket_spend_money = 10000000;
        NetHandler.getInstance().sendMessage(MsgParams.getMsgParams(1033, 80, JSON.toJSONString(g)));

        Activity again = open(main, R.id.ticket_btn2, SendCardHistoryActivity.class);
        // The seed's top row starts with 免费停车券, so a 2小时 prefix on row 0 marks the new grant.
        waitUntil("the new grant on top", () -> rows(again) > 0 && row(again, 0, R.id.summary_park).startsWith("2小时"));
        screenshot(again.getWindow().getDecorView(), "i8-history");
        assertTrue(row(again, 0, R.id.summary_time).startsWith(new SimpleDateFormat("yyyy/MM/dd").format(new Date())));
        tapRow(again, 0);
        SendCardDetailActivity detail = follow(again, SendCardDetailActivity.class);
        assertEquals("2小时停车券 - A区地下停车场", text(detail, R.id.title_send_card));
        assertEquals("优惠停车2小时", text(detail, R.id.parking_content));
        assertEquals("100.00元", text(detail, R.id.parking_money));
        assertEquals("7017", text(detail, R.id.parking_order));
    }

    @Test
    public void statisticsPerDayLeadToThatDaysGrantsAndADetail() throws Exception {
        Activity days = open(signIn("merchant01", "123456"), R.id.ticket_btn3, TicketStatistical01Activity.class);
        waitRows(days, 1);
        String day = row(days, 0, R.id.tv_date);
        // The day's total is a plain integer, the number of grants that day.
        int count = Integer.parseInt(row(days, 0, R.id.tv_total));
        tapRow(days, 0);
        TicketStatistical02Activity one = follow(days, TicketStatistical02Activity.class);
        // The day's page has one date row at position 0 and then one row per grant. For example, a
        // total of 3 gives 4 rows, with the first grant at position 1.
        waitRows(one, count + 1);
        assertEquals(count + 1, rows(one));
        // The summary writes the day with '/', and the day page writes it with 年, 月 and 日. Both
        // are turned into a '-' form to be compared.
        assertEquals(day.replace('/', '-'), row(one, 0, R.id.tv_date).replaceAll("[年月]", "-").replace("日", ""));
        String label = row(one, 1, R.id.tv_park);
        tapRow(one, 1);
        SendCardDetailActivity detail = follow(one, SendCardDetailActivity.class);
        assertEquals(label, text(detail, R.id.title_send_card));
        assertTrue(text(detail, R.id.parking_use_time).startsWith(day));
    }

    @Test
    public void listRecoversFromTimeoutsPagesAtItsEndAndRefreshes() throws Exception {
        MainActivity main = signIn("merchant01", "123456");
        // The field's value is kept so it can be restored. Setting it to null leaves the app with
        // no link for its requests.
        Object link = link().get(null);
        link().set(null, null);
        Activity history = open(main, R.id.ticket_btn2, SendCardHistoryActivity.class);
        waitOutToast(); // the location toast has just gone
        // Twenty seconds of app time let the first-page request give up.
        runFor(20000);
        assertEquals("网络未连接", lastToast());
        assertTrue(shown(history, R.id.error_click));
        assertEquals(0, rows(history));
        link().set(null, link);
        // With the link restored, tapping the error view retries the first page.
        click(history, R.id.error_click);
        waitRows(history, 15);
        assertEquals(15, rows(history));

        // With the link gone again, a load of the next page fails quietly: the 15 rows stay and no
        // error view covers them.
        link().set(null, null);
        scroll(history, true);
        runFor(20000);
        assertEquals(15, rows(history));
        assertFalse(shown(history, R.id.error_click));
        link().set(null, link);
        scroll(history, true);
        waitRows(history, 16);
        int n = rows(history);
        // Times serve as row keys, so a page appended twice (once by the failed load and once by
        // the retry) would give a duplicate.
        java.util.Set<String> times = new java.util.HashSet<>();
        for (int i = 0; i < n; i++) times.add(row(history, i, R.id.summary_time));
        assertEquals("no row twice", n, times.size());

        // The list is first scrolled back to its top so the pull below starts a refresh rather
        // than a scroll.
        scroll(history, false);
        drag(history.findViewById(R.id.swipe_refresh), 20, 600); // pull to refresh
        // A refresh replaces the loaded pages with the first page alone.
        waitUntil("the first page again", () -> rows(history) == 15);
    }

    @Test
    public void emptyListAndNotSignedIn() throws Exception {
        // This account has no grants in the seed, so its history shows the empty text.
        MainActivity main = signIn("merchant02", "654321");
        Activity history = open(main, R.id.ticket_btn2, SendCardHistoryActivity.class);
        waitUntil("empty page", () -> shown(history, R.id.empty_text));
        assertEquals("暂无记录", text(history, R.id.empty_text));

        Account.clearAccount(); // as the offline dialog's 退出 does; Main has no sign-in check
        Activity signedOut = open(main, R.id.ticket_btn2, SendCardHistoryActivity.class);
        // The signed-out screen has no request to wait for, so a short run is enough.
        runFor(500);
        assertTrue(shown(signedOut, R.id.no_login));
        assertEquals("您还未登录", text(signedOut, R.id.no_login));
    }

    /**
     * Every list screen here is reached the same way: the main screen's tickets entry, then one
     * button on MyTicketActivity.
     */
    private static <T extends Activity> T open(MainActivity main, int button, Class<T> list) {
        click(main, R.id.tv_my_card_ticket);
        Activity my = follow(main, MyTicketActivity.class);
        click(my, button);
        return follow(my, list);
    }

    private static ListView list(Activity a) {
        return a.findViewById(R.id.listview);
    }

    private static int rows(Activity a) {
        ListView l = list(a);
        // getCount includes header and footer views. For example, 15 rows and a loading footer
        // give 16, and this returns 15.
        return l.getCount() - l.getFooterViewsCount() - l.getHeaderViewsCount();
    }

    private static void waitRows(Activity a, int n) {
        waitUntil(n + " rows", () -> rows(a) >= n);
    }

    /** Row `pos` as the list draws it. */
    private static View rowView(Activity a, int pos, int id) {
        ListView l = list(a);
        // getView with no view to reuse builds a fresh row, so rows below the visible part can be
        // read too.
        return l.getAdapter().getView(pos, null, l).findViewById(id);
    }

    private static String row(Activity a, int pos, int id) {
        return ((TextView) rowView(a, pos, id)).getText().toString();
    }

    private static void tapRow(Activity a, int pos) {
        ListView l = list(a);
        // The position is also passed as the row id.
        l.performItemClick(l.getAdapter().getView(pos, null, l), pos, pos);
    }

    private static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        // isShown is false if the view or any ancestor is not visible. A layout without this id
        // gives null, which counts as not shown.
        return v != null && v.isShown();
    }

    private static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart split the distance evenly. For example, 20 to 600 advances 58
            // px each step, and the up event follows at 120 ms.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 10, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, toY, 0));
        runFor(100);
    }

    /** The user drags the list up to its end, or down to its top. */
    private static void scroll(Activity a, boolean toEnd) {
        ListView l = list(a);
        // Five drags of nearly the list's full height. Dragging from near the bottom to near the
        // top moves the content toward its end.
        for (int i = 0; i < 5; i++) drag(l, toEnd ? l.getHeight() - 10 : 10, toEnd ? 10 : l.getHeight() - 10);
    }
}
