/*
 * Runs the app's screens under Robolectric against a StubServer started fresh for each test, with
 * the app's base URL pointed at it through a system property. Setup swaps Rx's io and main-thread
 * schedulers for immediate ones, and teardown restores them before stopping the server. The
 * helpers log in, open screens, click and read started intents, each draining the main looper with
 * idle(). They rely on startServer having run, because it assigns server and context.
 */
package com.cyberia.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.cyberia.game.bean.LoginInfo;
import com.cyberia.game.ui.user.contract.LoginContract;
import com.cyberia.game.ui.user.presenter.LoginPresenter;
import com.cyberia.game.util.DataUtil;
import com.cyberia.game.util.DeviceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;

import rx.android.plugins.RxAndroidPlugins;
import rx.android.plugins.RxAndroidSchedulersHook;
import rx.android.schedulers.AndroidSchedulers;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import server.StubServer;

/**
 * Base of the tests that run screens against the stand-in server: a fresh server per test, the app's base URL
 * pointed at it, and the app's Rx work (io + main thread) run in place so a screen's server calls are done when
 * the call that started them returns.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    protected Context context;

    @Before
    public void startServer() throws IOException {
        server = StubServer.start(0);
        // Set before any screen opens so that code reading cyberia.base_url sees this test's
        // server; each test overwrites the previous test's value.
        System.setProperty("cyberia.base_url", server.baseUrl());
        context = RuntimeEnvironment.getApplication();
        // Every request for the io scheduler gets immediate, so work subscribed on io runs on the
        // calling thread.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // RxAndroidPlugins accepts a schedulers hook only once, so it is cleared before
        // registering.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public rx.Scheduler getMainThreadScheduler() {
                return Schedulers.immediate();
            }
        });
        // AndroidSchedulers caches its main-thread scheduler; resetting it makes the hook
        // registered above take effect.
        AndroidSchedulers.reset();
    }

    @After
    public void stopServer() {
        // Hooks are undone before the server stops so the next test starts from the real
        // schedulers.
        RxJavaHooks.reset();
        RxAndroidPlugins.getInstance().reset();
        AndroidSchedulers.reset();
        server.stop();
    }

    /**
     * Server replies reach the screens through the main looper, as on a device (for screens that ask before they
     * make the adapter the reply goes to); the request itself still runs in place and idle() delivers the reply.
     * Dropped again after the test.
     */
    protected void repliesOnMainLooper() {
        // startServer already registered a hook, which must be cleared before another is accepted.
        RxAndroidPlugins.getInstance().reset();
        RxAndroidPlugins.getInstance().registerSchedulersHook(new RxAndroidSchedulersHook() {
            @Override
            public rx.Scheduler getMainThreadScheduler() {
                // from(Looper) builds a looper scheduler directly rather than asking the hook, so
                // this does not call back into itself.
                return AndroidSchedulers.from(Looper.getMainLooper());
            }
        });
        AndroidSchedulers.reset();
    }

    /** DeviceUtil's guard against double taps is static: it would outlive the previous tap (and test). */
    protected void resetClickGuard() {
        try {
            Field last = DeviceUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            // The target is null because the field is static; a value of 0 makes the next tap
            // count as the first.
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the app's own LoginPresenter (as LoginActivity does) and returns the login. */
    protected LoginInfo login(String username, String password) {
        // A one-element array lets the anonymous callback hand back the login, since captured
        // locals must be effectively final.
        LoginInfo[] result = new LoginInfo[1];
        LoginPresenter presenter = new LoginPresenter();
        presenter.mContext = context;
        presenter.setVM(new LoginContract.View() {
            @Override
            public void loginSuccess(LoginInfo loginInfo) {
                result[0] = loginInfo;
            }

            @Override
            public void loginFail() {
            }
        });
        presenter.login("", password, username);
        idle();
        // Success is judged by the stored login state rather than by result[0]. On failure, the
        // latest toast text goes into the error.
        if (!DataUtil.isLogin(context)) {
            throw new AssertionError("login failed: " + ShadowToast.getTextOfLatestToast());
        }
        return result[0];
    }

    protected <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(context, screen));
    }

    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() drives the screen through create, start and resume; idle() then delivers the
        // replies to the requests it made.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return controller.get();
    }

    /** Measures and lays a screen out at a phone's size, 1080x1920 px, as the device draws it. */
    protected static void layOutOnScreen(Activity screen) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
    }

    /** Runs what is posted to the main thread, including what the server replies start. */
    protected void idle() {
        // Three passes give work posted while running earlier work its own chance to run.
        for (int i = 0; i < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    /** The screen the app asked to start last (null when none). */
    protected Intent nextStarted() {
        // Robolectric removes the intent it returns, so a second call yields the one started after
        // it, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
