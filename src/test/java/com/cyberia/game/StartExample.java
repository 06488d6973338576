/*
 * main passes the port to Walk through a system property, runs Walk with JUnitCore, prints any
 * failure and exits with 0 or 1. Walk starts StubServer, points the app at it through
 * Api.BASE_URL_PROPERTY, and moves from screen to screen by reading the next started intent from
 * Robolectric's record and starting it itself. Every simulated user action is followed by
 * settle(), which alternates main-looper runs with real sleeps because the app's replies come from
 * other threads. texts and collect reduce a view tree to a short list of visible texts, which say
 * prints with a fixed prefix.
 */
package com.cyberia.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyberia.game.api.Api;
import com.cyberia.game.ui.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import server.StubServer;

/**
 * The start command (see README, "Start"): plays the host's part for the app under Robolectric. It starts the
 * stand-in server, launches the app through its launcher entry (GuideActivity), accepts the privacy popup,
 * grants the permissions the app asks for, follows the app to MainActivity, taps each bottom tab and prints
 * what the tab shows. The app's Rx work runs on its own threads as on a device; the host runs the main looper
 * until the replies are in.
 * <p>
 * Not a test: Robolectric hosts only JUnit tests, so {@link #main} runs the walk through JUnitCore.
 * Argument: the stand-in server's port (default 0, any free port).
 */
public class StartExample {

    /** Hands the port to the walk, which runs in Robolectric's class loader (its own copy of this class). */
    private static final String PORT_PROPERTY = "cyberia.start.port";

    public static void main(String[] args) {
        // The property must be set before JUnitCore runs, because Walk reads it from its own class
        // loader; no argument gives "0".
        System.setProperty(PORT_PROPERTY, args.length > 0 ? args[0] : "0");
        // Only sets the flag when the caller has not, so a value given with -D on the command line
        // wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(Walk.class);
        // Walk has a single test, so the walk stops at its first exception and this prints that
        // stack trace.
        for (Failure failure : result.getFailures()) {
            System.out.println("start failed: " + failure.getTrace());
        }
        // Flushes so every printed line is out before System.exit ends the JVM.
        System.out.flush();
        // The app's and OkHttp's worker threads would keep the JVM alive for a while.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The walk, run by Robolectric's JUnit runner. */
    @RunWith(RobolectricTestRunner.class)
    public static class Walk {

        @Test
        public void walk() throws Exception {
            // The server must be running and Api.BASE_URL_PROPERTY set before the app is launched,
            // since its first requests start as soon as GuideActivity loads; finally stops the
            // server even when the walk throws.
            StubServer server = StubServer.start(Integer.parseInt(System.getProperty(PORT_PROPERTY, "0")));
            System.setProperty(Api.BASE_URL_PROPERTY, server.baseUrl());
            try {
                walkToMain();
            } finally {
                server.stop();
            }
        }

        private void walkToMain() throws InterruptedException {
            Application app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            say("launch " + launch.getComponent().getShortClassName());
            Activity guide = start(launch);

            // The popup only appears on a first start, so no dialog, or one already closed, simply
            // skips this step.
            Dialog popup = ShadowDialog.getLatestDialog();
            if (popup != null && popup.isShowing()) {
                say("privacy popup: " + texts(popup.getWindow().getDecorView()));
                View confirm = popup.findViewById(R.id.tv_confirm);
                say("tap \"" + ((TextView) confirm).getText() + "\"");
                confirm.performClick();
                settle();
            }
            // Granting comes after consent because the guide asks for permissions only once the
            // popup is confirmed; the grant may be what lets it move on.
            grantPermissions(guide);

            // getNextStartedActivity hands over the oldest intent the app started and not yet
            // taken; null means the guide went nowhere, which ends the walk with an exception.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                throw new IllegalStateException("the app started nothing after "
                        + guide.getClass().getSimpleName());
            }
            say(guide.getClass().getSimpleName() + " -> " + next.getComponent().getShortClassName());
            MainActivity main = (MainActivity) start(next);

            // buttons and labels are parallel arrays: the button at index i is tapped and the
            // label at the same index is printed as that tab's name.
            int[] buttons = {R.id.first_radio_btn, R.id.second_radio_btn, R.id.three_radio_btn,
                    R.id.four_radio_btn, R.id.five_radio_btn};
            int[] labels = {R.id.first_radio_text, R.id.second_radio_text, R.id.three_radio_text,
                    R.id.four_radio_text, R.id.five_radio_text};
            TabHost tabHost = (TabHost) main.findViewById(android.R.id.tabhost);
            for (int i = 0; i < buttons.length; i++) {
                main.findViewById(buttons[i]).performClick();
                settle();
                // Read after settle(), so it is the content of the tab just selected.
                View shown = tabHost.getCurrentView();
                say("tab " + (i + 1) + " \"" + ((TextView) main.findViewById(labels[i])).getText() + "\" -> "
                        + screenOf(main, shown) + ": " + texts(shown));
            }
        }

        /** Starts an activity as the system would and lets it load. */
        private Activity start(Intent intent) throws InterruptedException {
            Class<? extends Activity> screen;
            try {
                // The class is loaded from the intent's component name; asSubclass throws
                // ClassCastException if it is not an Activity.
                screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            // setup() takes the activity through create, start and resume and makes it visible;
            // settle() then lets the requests started there reply.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
            settle();
            return controller.get();
        }

        /** The user answers the system's permission dialog with "allow" (when the app asked). */
        private void grantPermissions(Activity activity) throws InterruptedException {
            // getLastRequestedPermission holds the latest requestPermissions call; null means the
            // app asked for nothing, so there is nothing to answer.
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null) {
                return;
            }
            say("allow " + Arrays.toString(request.requestedPermissions));
            // The grant is recorded in the application first, so checks made inside
            // onRequestPermissionsResult already see it; Robolectric shows no system dialog, so
            // the result callback is called directly.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            settle();
        }

        /** Runs the main looper while the app's server replies come in. */
        private static void settle() throws InterruptedException {
            // Fifteen rounds of 100 ms give the worker threads about 1.5 seconds; the final idle()
            // runs what they posted during the last sleep, and replies later than that are missed.
            for (int i = 0; i < 15; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        /** Name of the screen (activity or fragment) that owns the tab's content. */
        private static String screenOf(MainActivity main, View shown) {
            // A tab hosted as an activity has a window with android.R.id.content; its first
            // child's context is unwrapped through ContextWrapper layers until the owning Activity
            // is reached.
            View content = shown.findViewById(android.R.id.content);
            if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
                Context c = ((ViewGroup) content).getChildAt(0).getContext();
                while (!(c instanceof Activity) && c instanceof ContextWrapper) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                if (c instanceof Activity) {
                    return c.getClass().getSimpleName();
                }
            }
            // Otherwise the tab is looked up as a fragment whose container id is the tab view's
            // id, falling back to the view's own class name.
            Fragment fragment = main.getSupportFragmentManager().findFragmentById(shown.getId());
            return fragment != null ? fragment.getClass().getSimpleName() : shown.getClass().getSimpleName();
        }

        /** The texts shown in a view tree (the first 12). */
        private static String texts(View root) {
            // LinkedHashSet keeps first-seen order and drops repeats, so a text shown twice counts
            // once toward the 12.
            Set<String> found = new LinkedHashSet<>();
            collect(root, found);
            List<String> list = new ArrayList<>(found);
            // With 15 distinct texts, the first 12 are printed followed by " ...".
            return list.size() > 12 ? list.subList(0, 12) + " ..." : list.toString();
        }

        private static void collect(View view, Set<String> found) {
            // A view that is not VISIBLE is skipped with its whole subtree, whether it is
            // INVISIBLE or GONE.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                // Newlines become spaces so each text stays on one printed line; texts that are
                // blank after trimming are dropped.
                String text = ((TextView) view).getText().toString().trim().replace('\n', ' ');
                if (!text.isEmpty()) {
                    found.add(text);
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), found);
                }
            }
        }

        private static void say(String line) {
            System.out.println("[start] " + line);
        }
    }
}
