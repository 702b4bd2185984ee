package com.weldadex.logisticsdriver;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldadex.logisticsdriver.ui.activity.LoginActivity;
import com.weldadex.logisticsdriver.ui.activity.SplashActivity;
import com.weldadex.logisticsdriver.widget.LoginInputView;
import com.weldadex.stub.server.StubServer;

import org.junit.BeforeClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the backend stand-in, runs the app from its Application and
 * launcher activity, follows the screens it opens, prints the texts of the screen it reaches and
 * saves target/start.png. With -Dstart.login=MOBILE:PASSWORD it goes on as a driver would: agrees to
 * the privacy dialog, logs in on the login screen and, on the main screen the login opens, opens each
 * tab in turn and prints its texts.
 * Not a test (the name keeps it out of `mvn test`); run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @BeforeClass
    public static void startServer() {
        // before the App is created, so NetworkConfig.init() points the app at it
        System.out.println("Backend stand-in at " + StubServer.start());
    }

    @Test
    public void start() throws Exception {
        String login = System.getProperty("start.login");
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (login != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION");
            ShadowDialog.getLatestDialog().findViewById(com.ys.logisticsdriverys.R.id.tvPositive).performClick();
        }
        // follows each screen opened, until none opens for three seconds (calls and timers run off the main thread)
        for (int quiet = 0; quiet < 30; ) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Thread.sleep(100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                quiet++;
                continue;
            }
            quiet = 0;
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, next).setup().get();
            if (login != null && activity instanceof LoginActivity) {
                ((LoginInputView) activity.findViewById(com.ys.logisticsdriverys.R.id.livUsername)).setText(login.split(":")[0]);
                ((LoginInputView) activity.findViewById(com.ys.logisticsdriverys.R.id.livPwd)).setText(login.split(":")[1]);
                activity.findViewById(com.ys.logisticsdriverys.R.id.tvLogin).performClick();
            }
        }
        for (int tab : new int[]{com.ys.logisticsdriverys.R.id.rbWaybill, com.ys.logisticsdriverys.R.id.rbSettle,
                com.ys.logisticsdriverys.R.id.rbMe, com.ys.logisticsdriverys.R.id.rbHome}) {
            View button = activity.findViewById(tab);
            if (login != null && button != null) {
                button.performClick();
                for (int i = 0; i < 20; i++) {
                    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                    Thread.sleep(50);
                }
                System.out.println("Tab: " + ((TextView) button).getText());
                printTexts(activity.getWindow().getDecorView());
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View top = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName() + (top != activity.getWindow().getDecorView() ? " (dialog on top)" : ""));
        printTexts(activity.getWindow().getDecorView());
        if (top != activity.getWindow().getDecorView()) {
            System.out.println("-- dialog --");
            printTexts(top);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, top.getWidth()), Math.max(1, top.getHeight()), Bitmap.Config.ARGB_8888);
        top.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
