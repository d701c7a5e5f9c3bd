/*
 * Drives the vehicle search popup through Robolectric twice. The first search uses car park B, a
 * start two days back and one plate button, and it returns no rows. The popup is then reopened to
 * check that it kept the park and start time. The second search, switched back to park A, returns
 * two plates.
 */
package com.pelvano.park.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;

import com.pelvano.park.mall.ui.SearchVehicle01Activity;
import com.pelvano.park.mall.ui.parking.SearchPopActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The vehicle search refined by car park, entry window and plate fragment, coming back to the list; reset tapped
 * before the car parks came.
 */
public class SendTicketRefineTest extends SendTicketHost {

    /**
     * Opens the park chooser from the name field and taps the row at position in the list of the
     * dialog it shows. The 100 ms run lets the choice reach the field.
     */
    static void pickPark(Activity pop, int position) {
        click(pop, R.id.tv_park_name);
        shadowOf(((AlertDialog) lastDialog()).getListView()).performItemClick(position);
        runFor(100);
    }

    @Test
    public void searchRefinedByParkWindowAndPlateFragment() throws Exception {
        SearchVehicle01Activity list = search("merchant01", "123456", "粤B12345", "");
        click(list, R.id.select);
        // Built by hand from the intent the list started and resumed without being made visible,
        // so reset is tapped while the car parks are still loading.
        ActivityController<SearchPopActivity> opening = Robolectric.buildActivity(SearchPopActivity.class,
                shadowOf(list).getNextStartedActivity()).create().start().postCreate(null).resume();
        click(opening.get(), R.id.btn_reset);
        SearchPopActivity pop = opening.visible().get();
        // The car parks arrive asynchronously, so this polls until the name field is filled.
        waitUntil("car parks", () -> text(pop, R.id.tv_park_name).length() > 0);
        assertEquals("A区地下停车场", text(pop, R.id.tv_park_name));
        assertEquals("粤B 12 34 45", text(pop, R.id.car_sn_start_2) + " " + text(pop, R.id.btn_1) + " " + text(pop, R.id.btn_2) + " " + text(pop, R.id.btn_3));
        pickPark(pop, 1);
        assertEquals("B区地面停车场", text(pop, R.id.tv_park_name));
        click(pop, R.id.btn_1);
        pickDate(pop, R.id.tv_start_time, -2);
        String start = text(pop, R.id.tv_start_time), end = text(pop, R.id.tv_end_time);
        // 2 * 86400000 ms is two days. Only the yy-MM-dd prefix of the start field is compared.
        assertTrue(start, start.startsWith(new SimpleDateFormat("yy-MM-dd").format(new Date(System.currentTimeMillis() - 2 * 86400000L))));
        // An end three days back falls before the two-day start. The pick is refused with a toast,
        // and the end field keeps its old value.
        assertEquals("进场时间不能大于出场时间", toastOf(() -> pickDate(pop, R.id.tv_end_time, -3)));
        assertEquals(end, text(pop, R.id.tv_end_time));
        click(pop, R.id.btn_buy);
        waitUntil("search answered", pop::isFinishing);
        back(list, pop);
        // Park B with this window and plate button matches no record.
        assertEquals(0, grid(list).getCount());

        click(list, R.id.select);
        SearchPopActivity again = follow(list, SearchPopActivity.class);
        // The reopened popup still shows the park and start time from the last search.
        assertEquals("B区地面停车场 " + start, text(again, R.id.tv_park_name) + " " + text(again, R.id.tv_start_time));
        pickPark(again, 0);
        click(again, R.id.btn_buy);
        waitUntil("search answered", again::isFinishing);
        back(list, again);
        // With park A and the other filters left as they were, the search returns two records.
        assertEquals(2, grid(list).getCount());
        runFor(200);
        assertEquals("粤B12345 粤B12399", cell(list, 0) + " " + cell(list, 1));
    }
}
