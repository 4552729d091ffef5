package com.lorletra.taurus.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorletra.taurus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity mActivity;

    private void launch() {
        mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private String text(int id) {
        return ((TextView) mActivity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsThePairOfTheArrowsStartPositions() {
        launch();

        assertEquals("Козерог", text(R.id.viewgroup_zodiac_info_left_zodiac_name));
        assertEquals("CAPRICORN", text(R.id.viewgroup_zodiac_info_left_zodiac_latin_name));
        assertEquals("22.12 - 20.01", text(R.id.viewgroup_zodiac_info_left_zodiac_dates));
        assertEquals("Весы", text(R.id.viewgroup_zodiac_info_right_zodiac_name));
        assertEquals("LIBRA", text(R.id.viewgroup_zodiac_info_right_zodiac_latin_name));
        assertEquals("24.09 - 23.10", text(R.id.viewgroup_zodiac_info_right_zodiac_dates));
    }

    @Test
    public void bannerShowsBelowTheStatusBar() {
        launch();

        View adView = mActivity.findViewById(R.id.adView);
        float density = mActivity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(20 * density), ((ViewGroup.MarginLayoutParams) adView.getLayoutParams()).topMargin);
        assertEquals(Math.round(20 * density), adView.getTop());
    }
}
