package com.pelvano.park.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.cm.eventbus.EventBusHelper;
import com.cm.eventbus.EventExtra;
import com.pelvano.bs.rs.EventType;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.ui.SignInActivity;
import com.pelvano.park.mall.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sign-in refuses an empty account or password, shows the back end's error for a wrong password, and ends its loading on a reply it cannot read. */
public class SignInTest extends AppHost {

    @Test
    public void signInRefusesEmptyFieldsAndWrongPassword() throws Exception {
        // An empty password is refused with a toast, and so is an empty account.
        SignInActivity signIn = submitSignIn("merchant01", "");
        assertEquals("输入不能为空", lastToast());
        submit(signIn, "", "123456");
        assertEquals("输入不能为空", lastToast());
        submit(signIn, "merchant01", "1234567");
        // The wrong password shows the back end's message; sign-in stays open with no loading
        // dialog and no stored account.
        waitUntil("the refusal", () -> "登录密码不匹配".equals(lastToast()));
        assertFalse(signIn.isFinishing());
        screenshot(signIn.getWindow().getDecorView(), "signin-refused");
        assertFalse(lastDialog().isShowing());
        assertNull(Account.getLocalAccount());
    }

    @Test
    public void unreadableRepliesEndTheLoading() throws Exception {
        // with no link the request waits in the app, and the replies below are the only ones
        link().set(null, null);
        SignInActivity signIn = follow(launch(SplashActivity.class, launcherIntent()), SignInActivity.class);
        // Each reply code comes with a body that is not JSON; each must still end the loading.
        for (int reply : new int[] {1284, 1026}) {
            submit(signIn, "merchant01", "123456");
            assertTrue(lastDialog().isShowing());
            EventExtra extra = new EventExtra();
            extra.resCode = reply;
            extra.data = "<html>502 Bad Gateway</html>";
            EventBusHelper.getInstance().post(EventType.NetEvent.em_handler, extra);
            waitUntil("the sign-in error", () -> "登录失败，请重试".equals(lastToast()));
            runFor(100);
            assertFalse("loading ended after " + reply, lastDialog().isShowing());
        }
    }

    /** Types and sends again, once the app shows a toast anew (one per 3 s by the wall clock). */
    static void submit(SignInActivity signIn, String account, String password) {
        // Clearing the toasts after the wait makes lastToast show only what this submit raised.
        waitOutToast();
        ShadowToast.reset();
        ((EditText) signIn.findViewById(R.id.et_account)).setText(account);
        ((EditText) signIn.findViewById(R.id.et_pwd)).setText(password);
        click(signIn, R.id.btn_commit);
    }
}
