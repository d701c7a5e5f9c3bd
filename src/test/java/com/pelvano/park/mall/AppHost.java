package com.pelvano.park.mall;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvano.bs.net.NetDataService;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Does the host's part for the app under Robolectric, and no more: starts the stand-in back end
 * (one per test JVM), creates the service that MallApp asks to start, starts activities from the
 * intents the app itself sends, and saves screens as PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = DeviceSleep.class)
public abstract class AppHost {
    /**
     * Static, so the first test class starts the back end and later classes in the same JVM reuse
     * it.
     */
    private static Process backend;
    /**
     * Set after the first test. From then on each boot renews the network holder, as a new process
     * would.
     */
    private static boolean processEnded;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) startBackendProcess();
    }

    /** The app keeps the link of its last connection in a static field; each test's app waits for its own. */
    static java.lang.reflect.Field link() throws ReflectiveOperationException {
        // Found by name so that only this class has to reach into it.
        java.lang.reflect.Field f = Class.forName("com.pelvano.bs.net.EmNetHandler").getDeclaredField("svcHandleStatic");
        f.setAccessible(true);
        return f;
    }

    @Before
    public void bootHost() throws Exception {
        File log = new File(System.getProperty("screens.dir"), getClass().getSimpleName() + ".log");
        // Robolectric's log goes to one file per test class, appended across its tests.
        ShadowLog.stream = new java.io.PrintStream(new FileOutputStream(log, true), true, "UTF-8");
        java.lang.reflect.Field link = link();
        // Cleared so the wait below sees the link of this test's app, not one left by the test
        // before.
        link.set(null, null);
        if (processEnded) renew("com.pelvano.bs.net.NetHandler$Holder");
        // MallApp only asked for the service. Robolectric records such requests, so the host
        // creates and starts it here.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("MallApp starts NetDataService", service);
        Robolectric.buildService(NetDataService.class, service).create().startCommand(0, 1);
        waitUntil("the link to the back end", () -> {
            try {
                return link.get(null) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Between tests the app's process ends: its singletons start anew for the next test's app, as in a new process. */
    @After
    public void endProcess() throws Exception {
        // The heartbeat stops before the holders are renewed, so no beat goes through the renewed
        // instances.
        com.pelvano.bs.net.heartbeat.Heartbeat.getInstance().stopSendHeartbeat();
        renew("com.cm.eventbus.EventBusHelper$Holder");
        renew("com.pelvano.bs.net.MessageDispatcher$Holder");
        waitOutToast();
        // Tells the next boot that this process has ended.
        processEnded = true;
    }

    private static void renew(String holder) throws ReflectiveOperationException {
        java.lang.reflect.Field instance = Class.forName(holder).getDeclaredField("instance");
        instance.setAccessible(true);
        java.lang.reflect.Constructor<?> make = instance.getType().getDeclaredConstructor();
        make.setAccessible(true);
        instance.set(null, make.newInstance());
    }

    static void startBackendProcess() throws Exception {
        int port;
        // Port 0 asks the system for a free port. It is closed again so the back end can bind it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String server = "127.0.0.1:" + port;
        // This JVM and the back end are given the same address.
        System.setProperty("em.server", server);
        String cp = new String(Files.readAllBytes(Paths.get(System.getProperty("backend.classpath.file")))).trim();
        File log = new File(System.getProperty("screens.dir"), "backend.log");
        log.getParentFile().mkdirs();
        backend = new ProcessBuilder("java", "-Dem.server=" + server, "-Dbackend.http.host=" + System.getProperty("backend.ip"), "-cp", cp, "backend.Backend")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.appendTo(log)).start();
        // No test stops the back end, so it is destroyed when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(() -> backend.destroy()));
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            try (Socket s = new Socket()) {
                // The back end counts as ready once a connect succeeds. Each try waits up to 200
                // ms, with 100 ms between tries.
                s.connect(new InetSocketAddress("127.0.0.1", port), 200);
                return;
            } catch (Exception e) {
                // A process that has died fails at once instead of after the 20 s deadline.
                if (!backend.isAlive() || System.currentTimeMillis() > end) throw new AssertionError("back end did not start, see " + log);
                Thread.sleep(100);
            }
        }
    }

    /** Runs the main looper until the condition holds; native callbacks and HTTP replies arrive meanwhile. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 25000;
        while (true) {
            // Each round advances the looper by 20 ms, then sleeps 20 ms of real time so other
            // threads can deliver.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            // Checked after the condition, so a condition that holds at the deadline still passes.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper run for a while (timers such as the splash's delay). */
    public static void runFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The launcher activity, as the manifest names it. */
    public static Intent launcherIntent() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** From the launcher through sign-in to the main screen. */
    public static com.pelvano.park.mall.ui.MainActivity signIn(String account, String password) {
        com.pelvano.park.mall.ui.SignInActivity signIn = submitSignIn(account, password);
        // On refusal the toast text explains the failure.
        assertTrue("sign-in refused: " + lastToast(), signIn.isFinishing());
        return follow(signIn, com.pelvano.park.mall.ui.MainActivity.class);
    }

    /** From the launcher to sign-in, where the account and password are typed and sent; returns when it answered. */
    public static com.pelvano.park.mall.ui.SignInActivity submitSignIn(String account, String password) {
        Activity splash = launch(com.pelvano.park.mall.ui.SplashActivity.class, launcherIntent());
        com.pelvano.park.mall.ui.SignInActivity signIn = follow(splash, com.pelvano.park.mall.ui.SignInActivity.class);
        ((android.widget.EditText) signIn.findViewById(R.id.et_account)).setText(account);
        ((android.widget.EditText) signIn.findViewById(R.id.et_pwd)).setText(password);
        click(signIn, R.id.btn_commit);
        // Success closes the screen. Refusal shows a toast.
        waitUntil("sign-in answered", () -> signIn.isFinishing() || lastToast() != null);
        return signIn;
    }

    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Starts the activity that `from` asked for, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // The start may only come after a network answer, hence the wait.
        waitUntil(expected.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails unless the next started activity is exactly the expected class.
        assertTrue("started " + intent.getComponent(), intent.getComponent().getClassName().equals(expected.getName()));
        return launch(expected, intent);
    }

    /** The app shows at most one toast in 3 s of wall time: what a user who waits that long gets, without the wait. */
    public static void waitOutToast() {
        try {
            java.lang.reflect.Field lastToast = com.pelvano.bs.net.ToastUtil.class.getDeclaredField("preTime");
            lastToast.setAccessible(true);
            // Zeroing the time of the last toast lets the next toast show at once.
            lastToast.set(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The toast that the action brings, once the last one is waited out. */
    public static String toastOf(Runnable action) {
        waitOutToast();
        // Counts toasts before the action, so only a new toast ends the wait.
        int before = ShadowToast.shownToastCount();
        action.run();
        waitUntil("a toast", () -> ShadowToast.shownToastCount() > before);
        return lastToast();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static Dialog lastDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("view " + id, v);
        v.performClick();
        // Runs what the click posted to the main looper before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Saves what the window shows as target/screens/name.png. */
    public static File screenshot(View root, String name) throws Exception {
        // Needs a laid-out root, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("screens.dir"), name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, and the quality argument has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
