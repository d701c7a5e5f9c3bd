/*
 * Tests building a plate from the province and letter pickers and the in-app keyboard, including
 * shift, delete and the mode change to the special-character keys. It then checks that a short
 * plate is refused and that a full one starts the vehicle search with the plate and amount as
 * extras.
 */
package com.pelvano.park.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.pelvano.park.mall.ui.SearchVehicle01Activity;
import com.pelvano.park.mall.ui.parking.AddCarSelect01;
import com.pelvano.park.mall.ui.parking.AddCarSelect02;
import com.pelvano.park.mall.ui.parking.SendTicketActivity;

import org.junit.Test;

/** The plate typed on the in-app keyboard and picked from the province and letter lists, then searched. */
public class SendTicketPlateTest extends SendTicketHost {

    /**
     * Opens a picker, taps one grid cell, and hands the picker's result back to the send screen as
     * the system would.
     */
    static void pick(Activity parent, int button, Class<? extends Activity> picker, int position) {
        click(parent, button);
        Activity p = follow(parent, picker);
        shadowOf((GridView) p.findViewById(R.id.gv_carnumselect)).performItemClick(position);
        back(parent, p);
    }

    @Test
    public void plateTypedAndPickedThenSearched() throws Exception {
        SendTicketActivity send = sendTicket("merchant01", "123456");
        EditText plate = send.findViewById(R.id.et_vehicle_sn);
        View keyboard = send.findViewById(R.id.keyboard_view);
        // Tapping the plate field brings up the in-app keyboard.
        tap(plate, 20, 20);
        assertEquals(View.VISIBLE, keyboard.getVisibility());
        // After these two picks the plate starts with 粤B, as the assertion below shows.
        pick(send, R.id.btn_province, AddCarSelect01.class, 25);
        pick(send, R.id.btn_letter, AddCarSelect02.class, 1);
        key(send, '1');
        key(send, '2');
        // Shift makes the next letter key type upper case.
        key(send, Keyboard.KEYCODE_SHIFT);
        key(send, 'A');
        assertEquals("粤B12A", plate.getText().toString());
        key(send, Keyboard.KEYCODE_DELETE);
        key(send, Keyboard.KEYCODE_MODE_CHANGE);
        // In the changed mode this key types 港.
        key(send, -10);
        assertEquals("粤B12港", plate.getText().toString());
        key(send, Keyboard.KEYCODE_DELETE);
        // 粤B12 is too short to search.
        assertEquals("请输入完整的车牌号", toastOf(() -> click(send, R.id.btn_search)));
        key(send, Keyboard.KEYCODE_MODE_CHANGE);
        key(send, '3');
        key(send, '4');
        key(send, '5');
        screenshot(send.getWindow().getDecorView(), "send-ticket");
        // Cancel hides the keyboard.
        key(send, Keyboard.KEYCODE_CANCEL);
        assertEquals(View.INVISIBLE, keyboard.getVisibility());
        ((EditText) send.findViewById(R.id.et_money)).setText("12.5");
        click(send, R.id.btn_search);
        Intent search = shadowOf(send).getNextStartedActivity();
        assertEquals(SearchVehicle01Activity.class.getName(), search.getComponent().getClassName());
        assertEquals("粤B12345", search.getStringExtra("vehicleSn"));
        // The amount is passed scaled: 12.5 yuan times 100000 gives 1250000.0.
        assertEquals(1250000.0, search.getDoubleExtra("etMoney", 0), 0.001);
    }
}
