package com.pelvano.park.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.pelvano.park.mall.ui.SearchVehicle01Activity;
import com.pelvano.park.mall.ui.SearchVehicle02Activity;
import com.pelvano.park.mall.ui.parking.ParkingInfoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** Cars whose plate matches, with their entry pictures; a car opens to its picture, then to its parking info. */
public class SendTicketFindCarTest extends SendTicketHost {
    static final int CAR_COLOR = 0xFF3A6EA5; // the seed's picture of 粤B12345

    @Test
    public void carFoundWithItsPictureOpensToParkingInfo() throws Exception {
        SearchVehicle01Activity list = search("merchant01", "123456", "粤B12345", "100");
        // The plate matches one car only.
        assertEquals(1, grid(list).getCount());
        // The cell shows the picture only once it has loaded; until then the middle pixel differs,
        // so the colour is waited for.
        waitUntil("the car's picture", () -> grid(list).getChildCount() > 0
                && pixel(grid(list).getChildAt(0).findViewById(R.id.search_vehicle_01_image)) == CAR_COLOR);
        assertEquals("粤B12345", cell(list, 0));
        screenshot(list.getWindow().getDecorView(), "vehicle-list");
        shadowOf(grid(list)).performItemClick(0);
        SearchVehicle02Activity car = follow(list, SearchVehicle02Activity.class);
        // the list's back button floats in a window of its own, which takes no touch over the next screens
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE));
        // The back button is the first image view among the window manager's views.
        View back = wm.getViews().stream().filter(v -> v instanceof ImageView).findFirst().get();
        // It stays hidden for as long as the list is covered.
        assertEquals(View.INVISIBLE, back.getVisibility());
        assertEquals("粤B12345", text(car, R.id.tv_find_vehicle));
        waitUntil("the big picture", () -> pixel(car.findViewById(R.id.zoom_imageview)) == CAR_COLOR);
        click(car, R.id.btn_detail);
        ParkingInfoActivity info = follow(car, ParkingInfoActivity.class);
        // The car screen closes as it opens the parking info, so going back from there lands on
        // the list.
        assertTrue(car.isFinishing());
        // The amount typed as 100 comes back with two decimals.
        assertEquals("粤B12345 A区地下停车场 100.00", text(info, R.id.tv_vehicle_sn) + " " + text(info, R.id.tv_parkname) + " " + text(info, R.id.tv_shopping_money));

        // back on the list, its button shows again and closes it
        leaveAndReturn(list);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(list.isFinishing());
    }
}
