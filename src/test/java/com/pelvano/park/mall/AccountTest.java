/*
 * Drives the account screens end to end against the back-end process that AppHost starts. Each
 * test signs in through the launcher, moves between screens by following the intents the app
 * sends, types into fields, and reads toasts, dialogs and list rows. Besides the UI, the tests
 * check the stored Account record. For sign-out they also check the app's network log and the back
 * end's own log. Screenshots are saved along the way.
 */
package com.pelvano.park.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvano.bs.base.DeveloperOptionActivity;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.ui.AboutYimiParkActivity;
import com.pelvano.park.mall.ui.ConsumeRecordActivity;
import com.pelvano.park.mall.ui.MainActivity;
import com.pelvano.park.mall.ui.ResetPasswordActivity;
import com.pelvano.park.mall.ui.SignInActivity;
import com.pelvano.park.mall.ui.UserInfoActivity;
import com.pelvano.park.mall.ui.WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Scanner;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The account screens: user info and sign-out, consumption records, password change, about, developer options. */
public class AccountTest extends AppHost {
    /**
     * The about screen's agreement link must load this address, and the test also fetches it
     * directly to read the page title.
     */
    static final String AGREEMENT = "http://api.service.example/api/V1/Public/Agreement";

    /**
     * On the main screen the title bar's back view opens user info; this returns that screen once
     * it has started.
     */
    static UserInfoActivity userInfo(String account, String password) {
        MainActivity main = signIn(account, password);
        click(main, R.id.tv_title_bar_back);
        return follow(main, UserInfoActivity.class);
    }

    /**
     * Reads a menu row's description: child 1 of the row is its right-hand TextView.
     */
    static String desc(android.app.Activity a, int id) {
        return ((TextView) ((ViewGroup) a.findViewById(id)).getChildAt(1)).getText().toString();
    }

    /**
     * Rereads the whole file on each call; callers compare sizes taken before and after an action
     * so that they look only at new lines.
     */
    static List<String> backendLog() throws Exception {
        return Files.readAllLines(new File(System.getProperty("screens.dir"), "backend.log").toPath(), StandardCharsets.UTF_8);
    }

    /** The wire seq of the offline report (message 1, state 1) that the app sent, from its link's log. */
    static String offlineReportSeq() {
        // Returns the seq of the first logged line with msg_id 0x0001 and a JSON state of 1, or
        // null if no line matches.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EmNetHandler")) {
            Matcher m = Pattern.compile("msg_id=0x0001 .*seq=(\\d+) .*\"state\":1,").matcher(item.msg);
            if (m.find()) return m.group(1);
        }
        return null;
    }

    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void userInfoShowsMerchantAndBalanceAndSignsOutOnConfirm() throws Exception {
        UserInfoActivity info = userInfo("merchant01", "123456");
        assertEquals("星河咖啡", text(info, R.id.tvName));
        // The balance fills in asynchronously, so the test waits for a non-empty description
        // before comparing.
        waitUntil("balance", () -> desc(info, R.id.btnMoney).length() > 0);
        assertEquals("509.00元", desc(info, R.id.btnMoney));
        screenshot(info.getWindow().getDecorView(), "account-userinfo");

        // The first dialog is cancelled: it closes, the screen stays and the stored account is
        // unchanged.
        click(info, R.id.btnLogout);
        AlertDialog dialog = (AlertDialog) lastDialog();
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        runFor(100);
        assertFalse(dialog.isShowing());
        assertFalse(info.isFinishing());
        assertEquals("merchant01", Account.getLocalAccount().acc);

        // The log size is taken before the confirmed sign-out, so only answers logged after it can
        // match.
        int logLines = backendLog().size();
        click(info, R.id.btnLogout);
        dialog = (AlertDialog) lastDialog();
        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        screenshot(dialog.getWindow().getDecorView(), "account-signout");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        runFor(100);
        assertNull(Account.getLocalAccount());
        assertTrue(info.isFinishing());
        follow(info, SignInActivity.class);
        String seq = offlineReportSeq();
        assertTrue("offline report sent", seq != null);
        // The back end logs each answer with message, seq, reply message and status; a status 0
        // reply to the same seq the app sent proves the report arrived.
        waitUntil("the back end's answer to the offline report", () -> {
            try {
                return backendLog().stream().skip(logLines).anyMatch(l -> l.endsWith(" msg 1 seq " + seq + " -> 2 status 0"));
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void consumeRecordsShowTradesNewestFirst() throws Exception {
        UserInfoActivity info = userInfo("merchant01", "123456");
        click(info, R.id.btnMoney);
        ConsumeRecordActivity records = follow(info, ConsumeRecordActivity.class);
        ListView list = (ListView) records.findViewById(R.id.listview);
        // Rows are child views, so at least five must be laid out before they can be read.
        waitUntil("records", () -> list.getChildCount() >= 5);
        screenshot(records.getWindow().getDecorView(), "account-records");
        String[][] expected = {{"代付停车费(处理中)", "-6.00"}, {"停车券费用结算扣款", "-20.00"}, {"代付停车费", "-15.00"},
                {"购买停车券", "-450.00"}, {"钱包充值", "+1000.00"}};
        // Only the first five rows are checked, in order. The time only needs the shape
        // year/month/day hour:minute.
        for (int i = 0; i < expected.length; i++) {
            View row = list.getChildAt(i);
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.tv_money)).getText().toString());
            assertTrue(((TextView) row.findViewById(R.id.tv_time)).getText().toString().matches("\\d{4}/\\d\\d/\\d\\d \\d\\d:\\d\\d"));
        }
    }

    @Test
    public void passwordChangeLetsOnlyTheNewPasswordSignIn() throws Exception {
        UserInfoActivity info = userInfo("merchant02", "654321");
        click(info, R.id.btnTuk);
        ResetPasswordActivity reset = follow(info, ResetPasswordActivity.class);
        type(reset, R.id.et_old_pwd, "654321");
        type(reset, R.id.et_new_pwd, "abc789");
        // A successful change also signs out: the local account is cleared and both screens
        // finish.
        assertEquals("修改成功", toastOf(() -> click(reset, R.id.btn_ok)));
        assertNull(Account.getLocalAccount());
        assertTrue(reset.isFinishing() && info.isFinishing());

        SignInActivity signIn = follow(reset, SignInActivity.class);
        type(signIn, R.id.et_account, "merchant02");
        type(signIn, R.id.et_pwd, "654321");
        // The old password is now refused with a toast, and the sign-in screen stays open.
        assertEquals("登录密码不匹配", toastOf(() -> click(signIn, R.id.btn_commit)));
        assertFalse(signIn.isFinishing());

        type(signIn, R.id.et_pwd, "abc789");
        click(signIn, R.id.btn_commit);
        // The screen finishing means the new password was accepted; the merchant name shows that
        // the second account was loaded.
        waitUntil("signed in", signIn::isFinishing);
        assertEquals("悦读书店", Account.getLocalAccount().merchant_name);
    }

    @Test
    public void passwordChangeChecksInputAndShowsWrongOldPassword() throws Exception {
        UserInfoActivity info = userInfo("merchant01", "123456");
        click(info, R.id.btnTuk);
        ResetPasswordActivity reset = follow(info, ResetPasswordActivity.class);
        // Each case is old password, new password, expected toast. toastOf clears the toast limit
        // before each click, so every case shows its own toast.
        String[][] cases = {{"", "abc789", "输入不能为空"}, {"123456", "12345", "密码至少输入6位，请重新输入"},
                {"123456", "123456", "新密码和旧密码不能相同"}, {"999999", "abc789", "旧密码错误，请重新输入"}};
        for (String[] c : cases) {
            type(reset, R.id.et_old_pwd, c[0]);
            type(reset, R.id.et_new_pwd, c[1]);
            assertEquals(c[2], toastOf(() -> click(reset, R.id.btn_ok)));
        }
        // None of the refused attempts finishes the screen or changes the signed-in account.
        assertFalse(reset.isFinishing());
        assertEquals("merchant01", Account.getLocalAccount().acc);
        screenshot(reset.getWindow().getDecorView(), "account-reset-pwd");
    }

    @Test
    public void aboutShowsVersionAndOpensTheAgreement() throws Exception {
        UserInfoActivity info = userInfo("merchant01", "123456");
        click(info, R.id.btnChangePw);
        AboutYimiParkActivity about = follow(info, AboutYimiParkActivity.class);
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertEquals("version\t" + version, text(about, R.id.tv_version));
        screenshot(about.getWindow().getDecorView(), "account-about");

        click(about, R.id.tv_ahoubt_agreement);
        WebViewActivity web = follow(about, WebViewActivity.class);
        WebView webView = (WebView) web.findViewById(R.id.webview_webview);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(AGREEMENT, shadow.getLastLoadedUrl());

        // The page as the back end serves it; its title is what the WebView would report.
        String html;
        // The \A delimiter makes next() return the whole stream as one token.
        try (Scanner in = new Scanner(new URL(AGREEMENT).openStream(), "UTF-8")) {
            html = in.useDelimiter("\\A").next();
        }
        // The +7 skips the seven characters of the opening title tag.
        String title = html.substring(html.indexOf("<title>") + 7, html.indexOf("</title>"));
        // This WebView reports the fetched title, so the activity's page-finished handling has a
        // real title to copy.
        WebView page = new WebView(web) {
            @Override
            public String getTitle() {
                return title;
            }
        };
        // The activity's WebViewClient is driven by hand: the progress bar shows on start, then
        // hides and the title is copied on finish.
        shadow.getWebViewClient().onPageStarted(page, AGREEMENT, null);
        assertEquals(View.VISIBLE, web.findViewById(R.id.pbIn).getVisibility());
        shadow.getWebViewClient().onPageFinished(page, AGREEMENT);
        assertEquals(View.GONE, web.findViewById(R.id.pbIn).getVisibility());
        assertEquals(title, text(web, R.id.pbTitle));
        screenshot(web.getWindow().getDecorView(), "account-agreement");

        // While the WebView has history, back goes one page back and keeps the activity. With no
        // history, a click on the title view finishes it.
        shadow.setCanGoBack(true);
        click(web, R.id.btnBtnBack);
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(web.isFinishing());
        shadow.setCanGoBack(false);
        click(web, R.id.tvTvTitle);
        assertTrue(web.isFinishing());
    }

    /** Nothing starts it; its layout shows. */
    @Test
    public void developerOptionsShowItsLayout() throws Exception {
        // Built directly because no screen starts it; the title is the first child of the content
        // view's first child.
        DeveloperOptionActivity dev = Robolectric.buildActivity(DeveloperOptionActivity.class).setup().get();
        ViewGroup content = (ViewGroup) dev.findViewById(android.R.id.content);
        assertEquals("开发者选项", ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
