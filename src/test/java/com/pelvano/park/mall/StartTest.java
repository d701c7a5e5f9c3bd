package com.pelvano.park.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.ui.MainActivity;
import com.pelvano.park.mall.ui.SignInActivity;

import org.junit.Test;

/**
 * The README's start: the launcher, then sign-in with the account given (start.account /
 * start.password, the seed merchant by default), then the main screen; the screen reached is saved as start.png.
 */
public class StartTest extends AppHost {
    @Test
    public void launcherSignsInAndReachesMain() throws Exception {
        // The start.account and start.password system properties choose the account; without them
        // the seed merchant is used.
        String account = System.getProperty("start.account", "merchant01");
        SignInActivity signIn = submitSignIn(account, System.getProperty("start.password", "123456"));
        // If sign-in is still open, it was refused; the screen is saved as start before failing.
        if (!signIn.isFinishing()) {
            screenshot(signIn.getWindow().getDecorView(), "start");
            throw new AssertionError("sign-in refused: " + lastToast());
        }
        MainActivity main = follow(signIn, MainActivity.class);
        assertEquals(account, Account.getLocalAccount().acc);
        assertTrue(text(main, R.id.tv_current_date).length() > 0);
        screenshot(main.getWindow().getDecorView(), "start");
    }
}
