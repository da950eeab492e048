// The console that starts it all (it stands in for the device and for the game's side of the play): under
// Robolectric it launches the activity from the manifest, starts the reward server stand-in, then reads lines from
// standard input and plays the game's and the player's part, printing after each line what is new. See README.md.
package com.evvolia.bricksbreakerking2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Console {
    private static final List<String> BUTTONS = Arrays.asList("positive", "negative", "neutral");

    public ActivityController<? extends Activity> controller;
    public final List<Intent> screens = new ArrayList<>();
    private IntentForResult lastForResult;
    private int toasts;
    private boolean toastCancelled;
    private int dialogs;
    private boolean finishing;
    private final List<Dialog> openDialogs = new ArrayList<>();
    private final Map<View, Integer> visibility = new HashMap<>();

    // stubs/play [country [locale]]
    public static void main(String[] args) {
        if (args.length > 0)
            System.setProperty("play.country", args[0]);
        if (args.length > 1)
            System.setProperty("play.locale", args[1]);
        Result result = JUnitCore.runClasses(Console.class);
        for (Failure failure : result.getFailures())
            System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        HttpServer rewardServer = RewardServer.start(RewardServer.load(Paths.get("stubs/rewards.txt")));
        try {
            launch(System.getProperty("play.country"), System.getProperty("play.locale"));
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isBlank())
                    continue;
                System.out.println("> " + line);
                try {
                    run(line);
                } catch (Exception e) {
                    System.out.println("error: " + e);
                }
            }
        } finally {
            rewardServer.stop(0);
        }
    }

    // the device's network country and locale (each when given), then the launcher activity of the manifest
    public void launch(String country, String locale) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        if (country != null)
            shadowOf(context.getSystemService(TelephonyManager.class)).setNetworkCountryIso(country);
        if (locale != null)
            Locale.setDefault(Locale.forLanguageTag(locale));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume in one step, as Robolectric
        // does, rather than as a device schedules them.
        controller = Robolectric.buildActivity(activity, launch).setup();
        report();
    }

    public void run(String line) throws Exception {
        String[] word = line.trim().split("\\s+", 4);
        switch (word[0]) {
            case "call":
                bricksbreakerking2.class.getMethod(word[1]).invoke(bricksbreakerking2.mAct);
                break;
            case "result":
                Intent answer = new Intent();
                if (word.length > 2)
                    answer.putExtra(GoogleSignIn.EXTRA_ACCOUNT, word[2]);
                shadowOf(controller.get()).receiveResult(lastForResult.intent, Integer.parseInt(word[1]), answer);
                break;
            case "button":
                ((AlertDialog) topDialog()).getButton(-1 - BUTTONS.indexOf(word[1])).performClick();
                break;
            case "pause":
                controller.pause();
                break;
            case "resume":
                controller.resume();
                break;
            case "stop":
                controller.stop();
                break;
            case "destroy":
                controller.destroy();
                break;
            case "wait":
                long ms = Long.parseLong(word[1]);
                // Sleeping lets other threads run for real time, and idleMainLooper then moves the
                // main looper's clock forward by the same amount, since under Robolectric's paused
                // looper that clock stands still until told.
                Thread.sleep(ms);
                ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
                break;
            default:
                int what = word[0].matches("\\d+") ? Integer.parseInt(word[0])
                        : bricksbreakerking2.class.getField(word[0]).getInt(null);
                bricksbreakerking2 game = bricksbreakerking2.mAct;
                game.mHandler.sendMessage(Message.obtain(game.mHandler, what,
                        word.length > 1 ? Integer.parseInt(word[1]) : 0,
                        word.length > 2 ? Integer.parseInt(word[2]) : 0,
                        word.length > 3 ? word[3] : null));
        }
        report();
    }

    private static Dialog topDialog() {
        Dialog top = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing())
                top = dialog;
        return top;
    }

    // prints what is new: screens started, toasts, dialogs, and views shown or hidden beside the game's view
    private void report() {
        // Runs everything posted to the main looper so the report sees its effects; under
        // Robolectric nothing runs by itself between console lines.
        ShadowLooper.idleMainLooper();
        Activity activity = controller.get();
        for (IntentForResult started; (started = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (started.requestCode >= 0)
                lastForResult = started;
            screens.add(started.intent);
            System.out.println("screen: " + describe(started.intent));
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            toastCancelled = false;
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && !toastCancelled && shadowOf(toast).isCancelled()) {
            toastCancelled = true;
            System.out.println("toast cancelled: " + ShadowToast.getTextOfLatestToast());
        }
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (Iterator<Dialog> open = openDialogs.iterator(); open.hasNext(); ) {
            Dialog dialog = open.next();
            if (!dialog.isShowing()) {
                open.remove();
                ShadowAlertDialog shadow = shadowOf((AlertDialog) dialog);
                System.out.println("dialog closed: " + shadow.getTitle() + " | " + shadow.getMessage());
            }
        }
        for (; dialogs < shown.size(); dialogs++) {
            AlertDialog dialog = (AlertDialog) shown.get(dialogs);
            openDialogs.add(dialog);
            ShadowAlertDialog shadow = shadowOf(dialog);
            StringBuilder text = new StringBuilder("dialog: " + shadow.getTitle() + " | " + shadow.getMessage());
            for (int which = -1; which >= -3; which--) {
                Button button = dialog.getButton(which);
                if (button != null && button.getVisibility() == View.VISIBLE)
                    text.append(" [").append(BUTTONS.get(-1 - which)).append(": ").append(button.getText()).append(']');
            }
            System.out.println(text);
        }
        if (activity.isFinishing() && !finishing) {
            finishing = true;
            System.out.println("the activity finishes");
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 1; i < content.getChildCount(); i++) {
            View view = content.getChildAt(i);
            Integer now = view.getVisibility();
            if (!now.equals(visibility.put(view, now)))
                System.out.println((now == View.VISIBLE ? "shown: " : "hidden: ") + view);
        }
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(intent.getAction() != null ? intent.getAction()
                : intent.getComponent().getClassName());
        if (intent.getData() != null)
            text.append(' ').append(intent.getData());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) {
                Object value = extras.get(key);
                text.append(' ').append(key).append('=')
                        .append(value instanceof Intent ? "[" + describe((Intent) value) + "]" : value);
            }
        }
        return text.toString();
    }
}
