/*
 * Tests the grant flow from the parking info screen to the result screen, then checks that the
 * grant shows in the grant records and in the ticket type's count. Leaving the screen and
 * returning reloads the ticket types and drops an earlier choice, so paying needs the type to be
 * chosen again.
 */
package com.pelvano.park.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.res.IdRes;

import com.pelvano.park.mall.ui.MainActivity;
import com.pelvano.park.mall.ui.parking.ParkingInfoActivity;
import com.pelvano.park.mall.ui.parking.TicketResultActivity;
import com.pelvano.park.mall.ui.ticket.CardType01Activity;
import com.pelvano.park.mall.ui.ticket.MyTicketActivity;
import com.pelvano.park.mall.ui.ticket.SendCardHistoryActivity;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A ticket type chosen for the amount and granted; a choice is cleared when the types come anew; the grant shows
 * in the grant records and the type's limit.
 */
public class SendTicketGrantTest extends SendTicketHost {

    /**
     * Reads a TextView inside a given row view, where the inherited text reads from an activity.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void grantedTicketShowsInRecordsAndLimits() throws Exception {
        ParkingInfoActivity info = parkingInfo("merchant01", "123456", "粤B67890", "100");
        ViewGroup types = info.findViewById(R.id.layout_ticket_type);
        assertEquals(2, types.getChildCount());
        assertEquals("2小时停车券 停车费减免2小时", text(types.getChildAt(1), R.id.tv_ticket_name) + " " + text(types.getChildAt(1), R.id.tv_triketype_name));
        assertEquals("10.00元", text(info, R.id.tv_parking_money));
        screenshot(info.getWindow().getDecorView(), "parking-info");
        // Paying before a type is chosen only shows a toast.
        assertEquals("请选择优惠券", toastOf(() -> click(info, R.id.btn_pay)));
        types.getChildAt(1).performClick();
        // The chosen row view is kept so the wait below can tell when the rows have been rebuilt.
        View chosen = types.getChildAt(1);
        leaveAndReturn(info);
        waitUntil("the types anew", () -> types.getChildCount() == 2 && types.getChildAt(1) != chosen);
        // The rebuilt rows carry no choice, so paying warns again.
        assertEquals("请选择优惠券", toastOf(() -> click(info, R.id.btn_pay)));
        types.getChildAt(1).performClick();
        click(info, R.id.btn_pay);
        TicketResultActivity result = follow(info, TicketResultActivity.class);
        assertEquals("发券成功 2小时停车券 粤B67890", text(result, R.id.tv_version) + " " + text(result, R.id.tv_tickettype) + " " + text(result, R.id.tv_vechiclesn));
        click(result, R.id.btn_ok);
        MainActivity main = follow(result, MainActivity.class);

        click(main, R.id.tv_my_card_ticket);
        MyTicketActivity my = follow(main, MyTicketActivity.class);
        click(my, R.id.ticket_btn2);
        ListView records = follow(my, SendCardHistoryActivity.class).findViewById(IdRes.listview);
        // the list's footer is there before the rows
        waitUntil("grant records", () -> records.getChildCount() > 0 && records.getChildAt(0).findViewById(R.id.summary_park) != null);
        assertEquals("2小时停车券 - A区地下停车场", text(records.getChildAt(0), R.id.summary_park));
        assertTrue(text(records.getChildAt(0), R.id.summary_time).startsWith(new SimpleDateFormat("yyyy/MM/dd").format(new Date())));
        click(my, R.id.ticket_btn4);
        ListView kinds = follow(my, CardType01Activity.class).findViewById(IdRes.listview);
        waitUntil("ticket types", () -> kinds.getChildCount() > 1);
        // After the grant, row 1 of the ticket types shows 97张.
        assertEquals("97张", text(kinds.getChildAt(1), R.id.tv_total));
    }
}
