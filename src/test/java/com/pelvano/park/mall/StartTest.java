package com.pelvano.park.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.ui.MainActivity;
import com.pelvano.park.mall.ui.SignInActivity;
import com.pelvano.park.mall.ui.SplashActivity;

import org.junit.Test;

/**
 * The README's start: the launcher, then sign-in with the account given (start.account /
 * start.password, the seed merchant by default), then the main screen, saved as start.png.
 */
public class StartTest extends AppHost {
    @Test
    public void launcherSignsInAndReachesMain() throws Exception {
        SplashActivity splash = (SplashActivity) launch(SplashActivity.class, launcherIntent());
        SignInActivity signIn = follow(splash, SignInActivity.class);
        ((EditText) signIn.findViewById(R.id.et_account)).setText(System.getProperty("start.account", "merchant01"));
        ((EditText) signIn.findViewById(R.id.et_pwd)).setText(System.getProperty("start.password", "123456"));
        click(signIn, R.id.btn_commit);
        waitUntil("sign-in done", () -> signIn.isFinishing() || lastToast() != null);
        if (!signIn.isFinishing()) {
            screenshot(signIn.getWindow().getDecorView(), "start");
            throw new AssertionError("sign-in refused: " + lastToast());
        }
        MainActivity main = follow(signIn, MainActivity.class);
        assertEquals("merchant01", Account.getLocalAccount().acc);
        assertTrue(text(main, R.id.tv_current_date).length() > 0);
        screenshot(main.getWindow().getDecorView(), "start");
    }
}
