/*
 * Checks the main screen after sign-in: the date, a clock refreshed within a second, the city
 * appended from a location fix, three views that start their screens, and a double back press that
 * exits. A shadow Geocoder gives every lookup the same locality. Before signing in, the test
 * enables GPS and seeds a last known fix.
 */
package com.pelvano.park.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.pelvano.park.mall.ui.MainActivity;
import com.pelvano.park.mall.ui.UserInfoActivity;
import com.pelvano.park.mall.ui.parking.SendTicketActivity;
import com.pelvano.park.mall.ui.ticket.MyTicketActivity;
import com.pelvano.park.mall.util.CalendarUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** The main screen: date, the clock refreshed each second, the city, its three ways on, and back twice to exit. */
@Config(shadows = MainTest.CityGeocoder.class)
public class MainTest extends AppHost {

    /** The location stand-in asks a new Geocoder for each fix, so the address is given here to all of them. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Ignores the coordinates and the count and answers one address whose locality is 深圳市.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address a = new Address(Locale.SIMPLIFIED_CHINESE);
            a.setLocality("深圳市");
            return Collections.singletonList(a);
        }
    }

    @Test
    public void mainShowsTimeAndCityAndOpensItsScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LocationManager lm = app.getSystemService(LocationManager.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.93);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Seeded before signing in, so the fix is already there when the main screen starts.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MainActivity main = signIn("merchant01", "123456");
        // The shown text ends in 深圳 while the geocoder answers 深圳市, so the app drops the trailing
        // 市.
        waitUntil("the city", () -> text(main, R.id.tv_current_date).endsWith("深圳"));
        assertTrue(text(main, R.id.tv_current_date).startsWith(CalendarUtil.getCurrentMyFormatDate()));
        screenshot(main.getWindow().getDecorView(), "main");
        ((TextView) main.findViewById(R.id.tv_current_time)).setText("--:--");
        runFor(1000);
        assertEquals(CalendarUtil.getCurrentMyFormatTime(), text(main, R.id.tv_current_time));

        click(main, R.id.tv_my_card_ticket);
        assertStarted(main, MyTicketActivity.class);
        click(main, R.id.tv_send_card_ticket);
        assertStarted(main, SendTicketActivity.class);
        click(main, R.id.tv_title_bar_back);
        assertStarted(main, UserInfoActivity.class);

        // exitCall gives null when the app did not exit; the first press only shows the exit hint
        // toast.
        assertNull(SplashTest.exitCall(main::onBackPressed));
        assertEquals(main.getString(R.string.exit_text), lastToast());
        // After more than two seconds the next press counts as a first press again; only the quick
        // third press exits, with status 0.
        Thread.sleep(2100); // the app times the presses by the wall clock
        assertNull(SplashTest.exitCall(main::onBackPressed));
        assertEquals("exit 0", SplashTest.exitCall(main::onBackPressed));
    }

    static void assertStarted(Activity from, Class<? extends Activity> expected) {
        // Takes the next started intent without launching it; a null pointer results if nothing
        // was started.
        assertEquals(expected.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
