/*
 * Starts the app with the store-page probe aimed at a closed local port, then idles the main
 * looper fifty times with 100 ms sleeps, about five seconds, instead of waiting on a condition. It
 * then reports the last shown fragment from TAGS, prints every visible text and renders the decor
 * view into a 1080 by 1920 PNG.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;

/**
 * Starts the app as a user does (MyApplication, then MainActivity through its lifecycle), lets startup
 * finish, prints the screen that shows and writes target/screenshot.png. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Order matters: the loop keeps the last shown match, so a later tag here wins over an earlier
     * one.
     */
    private static final String[] TAGS = {"PrivacyFragment", "IntroFragment", "StepNameFragment", "StepGenderFragment",
            "StepAgeFragment", "StepBioFragment", "StepPhotoFragment", "StepFinishFragment", "DailyBonusFragment",
            "SearchFragment", "FinishFragment"};

    @Test
    public void start() throws Exception {
        try (ServerSocket closed = new ServerSocket(0)) {
            // The store-page probe goes to a port on this machine that nobody answers.
            System.setProperty("app.storePageUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/?id=");
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        String shown = "none";
        for (String tag : TAGS) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
            // A fragment counts only if it has a view and that view is shown, not merely because
            // it was added.
            if (fragment != null && fragment.getView() != null && fragment.getView().isShown()) shown = tag;
        }
        System.out.println("Screen: " + shown);
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The decor view is measured and laid out at exactly the bitmap's size before drawing, so
        // it fills the 1080 by 1920 bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshot.png");
        // mkdirs creates target when the build has not made it yet.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view ends the walk for its whole subtree.
        if (!view.isShown()) return;
        // Empty texts are skipped so only visible words are printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
