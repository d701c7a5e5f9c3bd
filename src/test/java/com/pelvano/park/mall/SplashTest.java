/*
 * Tests SplashActivity through Robolectric by changing the versionName the package manager
 * reports, so the app finds itself older than the release it is offered. With 0.9.5 the prompt can
 * be ignored, and with 0.8 it is forced, its negative button reading 退出 instead of 忽略.
 * updateDialog polls until the latest dialog is a showing AlertDialog, because the prompt comes
 * after asynchronous work. exitCall turns a System.exit inside an action into a returned "exit N"
 * string and removes its SecurityManager again afterwards.
 */
package com.pelvano.park.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.ui.MainActivity;
import com.pelvano.park.mall.ui.SignInActivity;
import com.pelvano.park.mall.ui.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The launcher: a stored account goes straight to main; an update is downloaded and opened, or ignored; a forced
 * one only exits, or is installed.
 */
public class SplashTest extends AppHost {

    @Test
    public void storedAccountGoesStraightToMain() {
        // An account is signed in and stored first, so the splash follows to MainActivity instead
        // of the sign-in screen.
        signIn("merchant01", "123456");
        Activity splash = launch(SplashActivity.class, launcherIntent());
        follow(splash, MainActivity.class);
        assertEquals("merchant01", Account.getLocalAccount().acc);
    }

    @Test
    public void updateDownloadsThePackageAndOpensIt() throws Exception {
        installedVersion("0.9.5");
        SplashActivity splash = launch(SplashActivity.class, launcherIntent());
        AlertDialog dialog = updateDialog();
        assertEquals("检测到新版本 1.0.0", shadowOf(dialog).getTitle().toString());
        assertEquals("1. 修复已知问题\n2. 优化停车券发放流程", shadowOf(dialog).getMessage().toString());
        screenshot(dialog.getWindow().getDecorView(), "update");
        assertEquals("忽略", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        assertEquals("更新", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The download runs in the background, so this polls with peek, which leaves the intent
        // queued for the get on the next line.
        waitUntil("the package installer", () -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        Intent install = shadowOf(splash).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent's data path names a non-empty file on disk, so the package was actually
        // written before it was opened.
        assertTrue(new File(install.getData().getPath()).length() > 0);
        assertEquals("正在下载 ：100.00%", text(splash, R.id.tv_progress));
    }

    @Test
    public void ignoredUpdateGoesOnAndForcedUpdateOnlyExits() {
        installedVersion("0.9.5");
        SplashActivity splash = launch(SplashActivity.class, launcherIntent());
        // Ignoring the optional update lets the launch go on, and with no stored account it goes
        // to sign-in.
        updateDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        follow(splash, SignInActivity.class);

        // The older 0.8 turns the prompt into a forced one.
        installedVersion("0.8");
        SplashActivity forced = launch(SplashActivity.class, launcherIntent());
        AlertDialog dialog = updateDialog();
        assertEquals("退出", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        // The click and the 100 ms run sit inside exitCall, so an exit raised while the app
        // handles the click is caught and returned.
        assertEquals("exit 0", exitCall(() -> {
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            runFor(100);
        }));
        // After 3 s no activity has been started, so the app did not go on past the refused forced
        // update.
        runFor(3000);
        assertNull(shadowOf(forced).peekNextStartedActivity());
    }

    @Test
    public void forcedUpdateLeftUninstalledExits() {
        installedVersion("0.8");
        SplashActivity splash = launch(SplashActivity.class, launcherIntent());
        updateDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("the package installer", () -> shadowOf(splash).peekNextStartedActivityForResult() != null);
        Intent install = shadowOf(splash).getNextStartedActivityForResult().intent;
        // the user backs out of the installer
        assertEquals("exit 0", exitCall(() -> shadowOf(splash).receiveResult(install, Activity.RESULT_CANCELED, null)));
        runFor(3000);
        // The first plain started activity is the installer's ACTION_VIEW, and the next line
        // checks that nothing follows it.
        assertEquals("only the installer was opened", Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }

    /** The versionName the app finds installed, as after an older release. */
    static void installedVersion(String name) {
        Application app = RuntimeEnvironment.getApplication();
        // Edits the PackageInfo the shadow package manager hands out for the app's own package, so
        // the app's version lookup sees this name.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = name;
    }

    static AlertDialog updateDialog() {
        // A null or a dialog of another kind keeps the wait going, which makes the cast below
        // hold.
        waitUntil("the update prompt", () -> lastDialog() instanceof AlertDialog && lastDialog().isShowing());
        return (AlertDialog) lastDialog();
    }

    /** Runs the action; returns "exit N" if it called System.exit(N), which is kept from ending the test JVM. */
    static String exitCall(Runnable action) {
        // checkPermission is left empty so every other permission check passes. Without that, the
        // setSecurityManager(null) in finally would itself be refused.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission p) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message, so System.exit(0) yields "exit 0" from the
                // catch below.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Null means the action finished without calling exit.
            return null;
        } catch (SecurityException e) {
            return e.getMessage();
        } finally {
            // Runs however the action ends, so no later test runs with this manager installed.
            System.setSecurityManager(null);
        }
    }
}
