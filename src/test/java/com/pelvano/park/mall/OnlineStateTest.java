package com.pelvano.park.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import com.pelvano.bs.net.heartbeat.Heartbeat;
import com.pelvano.park.mall.domain.Account;
import com.pelvano.park.mall.ui.MainActivity;
import com.pelvano.park.mall.util.Md5Utils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/** The online report and heartbeat (one loop at a time), the offline dialog when the account signs in elsewhere, and a closed link. */
public class OnlineStateTest extends AppHost {

    @Test
    public void signInElsewhereShowsTheOfflineDialog() throws Exception {
        MainActivity main = signIn("merchant01", "123456");
        // the report (1 -> 2) started the heartbeat, whose good reply (6) the app logs
        waitUntil("the heartbeat's reply", () -> ShadowLog.getLogsForTag("Heartbeat").stream()
                .anyMatch(l -> l.msg.contains("心跳响应成功")));

        // em.server is given as host:port, the back end the app itself talks to.
        String[] server = System.getProperty("em.server").split(":");
        // A second connection acts as the same account signing in on another device.
        try (Socket other = new Socket(server[0], Integer.parseInt(server[1]))) {
            // A missing reply fails the read after 20 s instead of hanging the test.
            other.setSoTimeout(20000);
            DataInputStream in = new DataInputStream(other.getInputStream());
            DataOutputStream out = new DataOutputStream(other.getOutputStream());
            String pwd = Md5Utils.getMd5("123456", "PWD_SALT_PLACEHOLDER").toUpperCase();
            // request returns a negative status on failure, so only a good sign-in reply can match
            // 1284.
            assertEquals(1284, request(out, in, 1283, 16, "{\"acc\":\"merchant01\",\"pwd\":\"" + pwd + "\"}"));
            String online = "{\"uid\":20001,\"state\":2,\"gp\":3,\"pdt\":1,\"pft\":2}";
            assertEquals(2, request(out, in, 1, 96, online));

            // Any showing dialog will do for the first one; the later one must be another object.
            AlertDialog dialog = offlineDialog(null);
            assertEquals("下线通知", shadowOf(dialog).getTitle().toString());
            assertTrue(shadowOf(dialog).getMessage().toString().contains("在一台IOS手机登录"));
            screenshot(dialog.getWindow().getDecorView(), "offline");
            // 重新登录 reports this app online again, which the back end pushes (3) to the other sign-in
            assertEquals("重新登录", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            runFor(100);
            // This socket, now the other sign-in, gets the push; frame blocks until it comes or
            // the read times out.
            assertEquals(3, frame(in));

            // Reporting the other device again shows a second dialog, told apart from the first by
            // identity.
            assertEquals(2, request(out, in, 1, 96, online));
            AlertDialog again = offlineDialog(dialog);
            assertEquals("退出", again.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
            again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            runFor(100);
            // 退出 clears the local account and starts the main screen again.
            assertNull(Account.getLocalAccount());
            assertEquals(MainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }

        // a closed link posts the offline event without data: the app goes on, with no dialog
        java.lang.reflect.Field link = link();
        ((em.EmHandle) link.get(null)).AsynShutdown();
        // AsynShutdown returns at once; the field going null shows the app has dropped the link.
        waitUntil("the link closed", () -> {
            try {
                return link.get(null) == null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        runFor(1000);
        // The last dialog is still the one 退出 closed, so no new one came.
        assertFalse(lastDialog().isShowing());
    }

    @Test
    public void signingInAgainKeepsOneHeartbeat() throws Exception {
        DeviceSleep.wakeAll(); // loops of earlier tests' apps end
        signIn("merchant01", "123456");
        waitUntil("the first heartbeat", () -> beats() == 1);
        // signing out stops the heartbeat and signing in starts it again, while the first loop sleeps
        Heartbeat.getInstance().stopSendHeartbeat();
        Heartbeat.getInstance().startSendHeartbeat();
        waitUntil("the new loop's heartbeat", () -> beats() == 2);
        // Gives a second loop, if there were one, time to beat as well.
        Thread.sleep(200);
        DeviceSleep.wakeAll(); // the minute is up
        waitUntil("the next heartbeat", () -> beats() >= 3);
        Thread.sleep(500);
        // Two loops would both beat after the wake-up and make this 4.
        assertEquals("one loop beats", 3, beats());
    }

    static long beats() {
        return ShadowLog.getLogsForTag("Heartbeat").stream().filter(l -> l.msg.contains("发送心跳")).count();
    }

    /** Sends a frame as stubs/backend/MessageServer reads it; returns the reply's id if its status is 0. */
    static int request(DataOutputStream out, DataInputStream in, int msgId, int dst, String json) throws Exception {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        // The length counts the five header ints (20 bytes) and the body but not itself: a 30-byte
        // body is sent as 50.
        out.writeInt(20 + body.length);
        // The id goes in twice; the second and fifth ints are sent as 0.
        for (int v : new int[] {msgId, 0, dst, msgId, 0}) out.writeInt(v);
        out.write(body);
        out.flush();
        return frame(in);
    }

    /** Reads a frame; returns its id, or -status if that is not 0. */
    static int frame(DataInputStream in) throws Exception {
        int[] head = new int[6];
        for (int i = 0; i < 6; i++) head[i] = in.readInt();
        // The length leaves itself out, so the body is that less the five ints already read;
        // readFully throws if the link closes first.
        in.readFully(new byte[head[0] - 20]);
        // A failure comes back negative so it can never equal a reply id: status 3 gives -3.
        return head[5] == 0 ? head[1] : -head[5];
    }

    static AlertDialog offlineDialog(AlertDialog previous) {
        // Leaving out `previous` keeps a dialog already handled from being taken again.
        waitUntil("the offline dialog", () -> lastDialog() instanceof AlertDialog && lastDialog() != previous && lastDialog().isShowing());
        return (AlertDialog) lastDialog();
    }
}
