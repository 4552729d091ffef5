/*
 * Launches MainActivity in Robolectric and lets the main looper run for two simulated seconds. It
 * then reads the six text views of the info panel and prints them as one line. Finally it draws
 * the window's decor view into a bitmap and saves it as a PNG, so the test asserts nothing and
 * only reports.
 */
package com.lorletra.taurus;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorletra.taurus.ui.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app on Robolectric as a launcher starts it, prints the pair that the info panel
 * shows and writes the screen to target/start.png. Run: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs main-looper tasks that fall due within two seconds of the paused clock, so anything
        // the activity posts at start has run before the panel is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        System.out.println("Pair: " + text(activity, R.id.viewgroup_zodiac_info_left_zodiac_name)
                + " (" + text(activity, R.id.viewgroup_zodiac_info_left_zodiac_latin_name)
                + ", " + text(activity, R.id.viewgroup_zodiac_info_left_zodiac_dates) + ") + "
                + text(activity, R.id.viewgroup_zodiac_info_right_zodiac_name)
                + " (" + text(activity, R.id.viewgroup_zodiac_info_right_zodiac_latin_name)
                + ", " + text(activity, R.id.viewgroup_zodiac_info_right_zodiac_dates) + ")");

        View screen = activity.getWindow().getDecorView();
        // createBitmap throws if the decor view has not been laid out to a nonzero size.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the stream fails if no
        // target directory exists there.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/start.png");
    }

    private static CharSequence text(MainActivity activity, int id) {
        // Casts without a check, so an id whose view is not a TextView throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText();
    }
}
