package com.norraro.fastjob;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.norraro.fastjob.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start, run by Start (not a test): opens the launcher activity as a user does, runs the main
 * looper past the splash's delay, saves target/screen.png and prints the visible text of the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {
    @Test
    public void open() throws Exception {
        Screens.startServer();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Moves the paused main looper's clock forward four seconds so that delayed splash work
        // runs now instead of after real waiting.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Screens.settle();
        // On a first launch the splash stays open behind its consent dialog, so it is the screen
        // to capture; otherwise the screen it started is built and shown.
        Activity shown = splash.isFinishing() ? Screens.follow() : splash;
        Screens.settle();
        View decor = shown.getWindow().getDecorView();
        // The bitmap takes the decor's laid-out pixel size, 720×1280 under the configured
        // qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        System.out.println("== " + shown.getClass().getSimpleName());
        System.out.println(String.join("\n", Screens.texts(decor)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // Dims the screen with black at alpha 100 of 255 before the dialog is drawn over it.
            canvas.drawARGB(100, 0, 0, 0);
            canvas.save();
            // Centres the dialog window on the screen: for example, a 720 px decor and a 600 px
            // window give an x offset of (720 − 600) / 2 = 60.
            canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            // Restores the untranslated canvas so that later drawing is not shifted.
            canvas.restore();
            System.out.println("== dialog");
            System.out.println(String.join("\n", Screens.texts(window)));
        }
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }
}
