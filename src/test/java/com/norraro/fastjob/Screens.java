package com.norraro.fastjob;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import jobserver.JobServer;

/** Test helpers: the stand-in server, launching and following screens, finding and tapping text. */
public final class Screens {
    private static final List<ActivityController<?>> shown = new ArrayList<>();
    private static JobServer server;

    private Screens() {
    }

    /** Starts the stand-in job server once per JVM and points the app at it. */
    public static void startServer() {
        if (System.getProperty("fastjob.host") == null) try {
            server = JobServer.start(0, null);
            System.setProperty("fastjob.host", "http://127.0.0.1:" + server.port() + "/");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper, with its clock, until the condition holds (requests finish on their own threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending requests end and their callbacks run. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Builds and shows the activity that was started last, as the system would, destroying the finished ones. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow() {
        Intent intent = nextStarted();
        if (intent == null) {
            throw new AssertionError("no activity started");
        }
        try {
            return show((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the screen directly, as a launcher or a restored task does. */
    public static <T extends Activity> T open(Class<T> type) {
        return show(type, null);
    }

    private static <T extends Activity> T show(Class<T> type, Intent intent) {
        destroyFinished();
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shown.add(controller);
        return controller.get();
    }

    private static void destroyFinished() {
        for (Iterator<ActivityController<?>> it = shown.iterator(); it.hasNext(); ) {
            ActivityController<?> controller = it.next();
            if (controller.get().getApplication() != RuntimeEnvironment.getApplication()) {
                it.remove();
            } else if (controller.get().isFinishing()) {
                controller.pause().stop().destroy();
                it.remove();
            }
        }
    }

    /**
     * Finishes and destroys every screen shown through these helpers, as the system does when the app goes,
     * once their requests have ended, so that nothing of one test reaches the main looper of the next.
     */
    public static void closeAll() {
        BooleanSupplier quiet = () -> com.hjq.http.EasyConfig.getInstance().getClient().dispatcher().runningCallsCount() == 0;
        waitUntil(quiet);
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : shown) {
            controller.get().finish();
        }
        destroyFinished();
        waitUntil(quiet);
    }

    /** The last started Intent, past the permission requests that the system answers itself; or null. */
    public static Intent nextStarted() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        return intent;
    }

    /** Opens the launcher activity; on a first launch agrees to the consent dialog, then follows to the next screen. */
    public static Activity launchAndAgree() {
        startServer();
        Activity splash = open(com.norraro.fastjob.splash.SplashActivity.class);
        Dialog consent = ShadowDialog.getLatestDialog();
        click(consent.getWindow().getDecorView(), "同意并继续");
        waitUntil(() -> splash.isFinishing());
        return follow();
    }

    /**
     * From a first launch, agrees, then logs in on the login screen by SMS code as a user does: ticks the
     * agreement, types the phone, gets the code (texted by the stand-in server), types it and logs in. Returns Main.
     */
    public static com.norraro.fastjob.main.MainActivity login(String phone) {
        com.norraro.fastjob.login.LoginActivity login = (com.norraro.fastjob.login.LoginActivity) launchAndAgree();
        com.norraro.fastjob.databinding.ActivityLoginBinding views = login.getBinding();
        views.cbDeal.setChecked(true);
        views.etPhone.setText(phone);
        views.tvGetcode.performClick();
        waitUntil(() -> "验证码已发送".equals(toast()));
        views.etCode.setText(server.smsCode(phone));
        views.btLogin.performClick();
        waitUntil(login::isFinishing);
        return follow();
    }

    /** Every visible text under the view, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    public static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing this text, or its nearest clickable parent. */
    public static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From now on, the given params of each request that the app sends to this api path, joined by '/'. */
    public static List<String> sent(String api, String... params) {
        List<String> out = new ArrayList<>();
        com.hjq.http.config.IRequestInterceptor app = com.hjq.http.EasyConfig.getInstance().getInterceptor();
        com.hjq.http.EasyConfig.getInstance().setInterceptor((request, httpParams, headers) -> {
            if (((com.hjq.http.config.IRequestApi) request.getRequestHost()).getApi().equals(api)) {
                List<String> values = new ArrayList<>();
                for (String param : params) {
                    values.add(String.valueOf(httpParams.getParams().get(param)));
                }
                out.add(String.join("/", values));
            }
            app.interceptArguments(request, httpParams, headers);
        });
        return out;
    }

    /** The text of the last toast shown. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        List<String> texts = texts(toast.getView());
        return texts.isEmpty() ? null : texts.get(0);
    }
}
