package com.pelvano.park.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.ui.SignInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sign-in refuses an empty account or password, and shows the back end's error for a wrong password. */
public class SignInTest extends AppHost {

    @Test
    public void signInRefusesEmptyFieldsAndWrongPassword() throws Exception {
        SignInActivity signIn = submitSignIn("merchant01", "");
        assertEquals("输入不能为空", lastToast());
        submit(signIn, "", "123456");
        assertEquals("输入不能为空", lastToast());
        submit(signIn, "merchant01", "1234567");
        waitUntil("the refusal", () -> "登录密码不匹配".equals(lastToast()));
        assertFalse(signIn.isFinishing());
        screenshot(signIn.getWindow().getDecorView(), "signin-refused");
        assertFalse(lastDialog().isShowing());
        assertNull(Account.getLocalAccount());
    }

    /** Types and sends again, once the app shows a toast anew (one per 3 s by the wall clock). */
    static void submit(SignInActivity signIn, String account, String password) {
        waitOutToast();
        ShadowToast.reset();
        ((EditText) signIn.findViewById(R.id.et_account)).setText(account);
        ((EditText) signIn.findViewById(R.id.et_pwd)).setText(password);
        click(signIn, R.id.btn_commit);
    }
}
