package com.pelvano.park.mall;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;

import com.pelvano.park.mall.ui.MainActivity;
import com.pelvano.park.mall.ui.SearchVehicle01Activity;
import com.pelvano.park.mall.ui.SearchVehicle02Activity;
import com.pelvano.park.mall.ui.parking.ParkingInfoActivity;
import com.pelvano.park.mall.ui.parking.SendTicketActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;

/**
 * Steps of sending a parking ticket, for its tests. One test a class, so that each starts from the
 * back end's seed data (a grant or a payment changes it).
 */
public abstract class SendTicketHost extends AppHost {

    /**
     * Signs in and opens the send-ticket screen from the main screen.
     */
    static SendTicketActivity sendTicket(String account, String pwd) {
        MainActivity main = signIn(account, pwd);
        click(main, R.id.tv_send_card_ticket);
        return follow(main, SendTicketActivity.class);
    }

    /** From sign-in to the cars found for the plate, with the shopping amount typed in yuan. */
    static SearchVehicle01Activity search(String account, String pwd, String plate, String yuan) {
        SendTicketActivity send = sendTicket(account, pwd);
        ((EditText) send.findViewById(R.id.et_vehicle_sn)).setText(plate);
        ((EditText) send.findViewById(R.id.et_money)).setText(yuan);
        // The amount goes in as yuan text; the search passes it on as yuan times 100000.
        click(send, R.id.btn_search);
        SearchVehicle01Activity list = follow(send, SearchVehicle01Activity.class);
        // Waits for the back end's answer; a plate with no car can't pass this wait.
        waitUntil("cars found", () -> grid(list).getCount() > 0);
        return list;
    }

    /** On to the parking info of the first car found, once its ticket types, fee and wallet came. */
    static ParkingInfoActivity parkingInfo(String account, String pwd, String plate, String yuan) {
        SearchVehicle01Activity list = search(account, pwd, plate, yuan);
        // Always the first car found.
        shadowOf(grid(list)).performItemClick(0);
        SearchVehicle02Activity car = follow(list, SearchVehicle02Activity.class);
        click(car, R.id.btn_detail);
        ParkingInfoActivity info = follow(car, ParkingInfoActivity.class);
        EditText amount = info.findViewById(R.id.et_pay_money);
        // The three answers come in any order, so each is waited for: the amount field stops being
        // invisible, the fee has its unit, and the hint names the wallet balance.
        waitUntil("types, fee and wallet", () -> amount.getVisibility() != View.INVISIBLE
                && text(info, R.id.tv_parking_money).endsWith("元") && String.valueOf(amount.getHint()).contains("钱包余额"));
        return info;
    }

    static GridView grid(Activity list) {
        return list.findViewById(R.id.gridview);
    }

    static String cell(Activity list, int position) {
        // getChildAt counts only drawn cells, so `position` must be on screen.
        return ((android.widget.TextView) grid(list).getChildAt(position).findViewById(R.id.fs_list_txt)).getText().toString();
    }

    /**
     * A down and an up at one point 50 ms apart, which the view takes as a tap.
     */
    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        runFor(100);
    }

    /** Taps the key with this code on the in-app keyboard as it shows now. */
    static void key(Activity a, int code) {
        KeyboardView kv = a.findViewById(R.id.keyboard_view);
        // Only keys of the layout now showing are found, and get() throws for a code that isn't on
        // it, so switch layouts first.
        Keyboard.Key k = kv.getKeyboard().getKeys().stream().filter(key -> key.codes[0] == code).findFirst().get();
        // Key bounds lie inside the padding; the tap lands in the key's middle.
        tap(kv, kv.getPaddingLeft() + k.x + k.width / 2f, kv.getPaddingTop() + k.y + k.height / 2f);
    }

    /** Hands the result of a finished screen back to the one that started it, as the system does. */
    static void back(Activity parent, Activity child) {
        // Only a finished screen has a result to hand back.
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The user leaves the screen and comes back to it, as the system takes it through its lifecycle. */
    static void leaveAndReturn(Activity a) {
        // The controller that drives this screen, read from its shadow.
        ActivityController<?> screen = ReflectionHelpers.getField(shadowOf(a), "controller");
        // Stop is followed by restart before start, as when the user comes back.
        screen.pause().stop().restart().start().resume();
    }

    /** The colour in the middle of a view as drawn. */
    static int pixel(View v) {
        // createBitmap rejects a zero size, so a view not laid out yet is drawn into 1 by 1.
        Bitmap b = Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /**
     * Depth first in child order; the first match wins, and null means none.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Opens the date-time picker of a time field, moves its date by days and confirms. */
    static void pickDate(Activity a, int field, int days) {
        click(a, field);
        // The picker the click just opened.
        AlertDialog d = (AlertDialog) lastDialog();
        Calendar c = Calendar.getInstance();
        // add rolls over months and years: -1 on the first of a month gives the last day of the
        // month before.
        c.add(Calendar.DAY_OF_MONTH, days);
        // Calendar and DatePicker both count months from 0, so the month is passed as it is.
        find(d.getWindow().getDecorView(), DatePicker.class).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runFor(100);
    }
}
