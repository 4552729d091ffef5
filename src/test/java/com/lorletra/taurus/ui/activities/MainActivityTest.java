/*
 * Drives MainActivity through Robolectric, checking the pair shown at start, the banner's top
 * offset and touch handling on the dial control. A drag of either arrow should snap its rotation,
 * update the info panel and recolor the two sectors. Touches are built as points on a circle
 * around the control's center. Every launch and drag is followed by two seconds of looper time, so
 * posted work completes before the assertions run. Clicks on the central button and on the info
 * panel should both start the compatibility screen with the start pair.
 */
package com.lorletra.taurus.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorletra.taurus.R;
import com.lorletra.taurus.ui.viewgroups.ZodiacControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by launch, which each test calls first; the helpers below read their views from it.
     */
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
        // The banner's top margin is expected to be 20 dp: at density 1.5 that is Math.round(30.0)
        // = 30 px. Its top should equal the margin, so nothing above it pushes it down.
        assertEquals(Math.round(20 * density), ((ViewGroup.MarginLayoutParams) adView.getLayoutParams()).topMargin);
        assertEquals(Math.round(20 * density), adView.getTop());
    }

    private boolean touch(int action, float degrees) {
        ZodiacControl control = (ZodiacControl) mActivity.findViewById(R.id.activity_main_control);
        double angle = Math.toRadians(degrees);
        // The point lies one third of the width from the center. y also uses the width, so the
        // path is a circle. Because screen y grows downward, 0 degrees is right of the center and
        // 90 degrees is below it.
        float x = control.getWidth() / 2f + (float) (control.getWidth() / 3.0 * Math.cos(angle));
        float y = control.getHeight() / 2f + (float) (control.getWidth() / 3.0 * Math.sin(angle));
        // Down time, event time and meta state are zero; the return value tells whether the
        // control consumed the event.
        return control.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private void drag(float fromDegrees, float toDegrees) {
        // Only the down must be consumed; the results of move and up are ignored.
        assertTrue(touch(MotionEvent.ACTION_DOWN, fromDegrees));
        touch(MotionEvent.ACTION_MOVE, toDegrees);
        touch(MotionEvent.ACTION_UP, toDegrees);
        idle();
    }

    private void assertSectors(int drawableId, float rotation0, float rotation1) {
        ImageView sector0 = (ImageView) mActivity.findViewById(R.id.viewgroup_zodiac_control_sector_0);
        ImageView sector1 = (ImageView) mActivity.findViewById(R.id.viewgroup_zodiac_control_sector_1);
        for(ImageView sector : new ImageView[]{sector0, sector1}) {
            assertEquals(drawableId, shadowOf(sector.getDrawable()).getCreatedFromResId());
            assertEquals(1f, sector.getAlpha(), 0f);
            assertEquals(255, sector.getImageAlpha());
        }
        assertEquals(rotation0, sector0.getRotation(), 0f);
        assertEquals(rotation1, sector1.getRotation(), 0f);
    }

    @Test
    public void draggingArrow0SnapsToItsSectorAndUpdatesThePair() {
        launch();

        // Arrow 0 starts at 0 degrees, so a down there grabs it. Released at 200, it is expected
        // at 210, the nearest multiple of 30.
        drag(0, 200);

        assertEquals(210f, mActivity.findViewById(R.id.viewgroup_zodiac_control_arrow_0).getRotation(), 0f);
        assertEquals("Близнецы", text(R.id.viewgroup_zodiac_info_left_zodiac_name));
        assertEquals("Весы", text(R.id.viewgroup_zodiac_info_right_zodiac_name));
        assertSectors(R.drawable.sector_green, 210, 90);
    }

    @Test
    public void draggingArrow1SnapsToItsSectorAndStaysThere() {
        launch();

        // Arrow 1 starts at 90 degrees. Released at 220, it is also expected at 210, while arrow 0
        // and the left sign stay put.
        drag(90, 220);

        assertEquals(210f, mActivity.findViewById(R.id.viewgroup_zodiac_control_arrow_1).getRotation(), 0f);
        assertEquals("Козерог", text(R.id.viewgroup_zodiac_info_left_zodiac_name));
        assertEquals("Близнецы", text(R.id.viewgroup_zodiac_info_right_zodiac_name));
        assertSectors(R.drawable.sector_red, 0, 210);
    }

    @Test
    public void arrowReleasedPast345EndsAtCapricorn() {
        launch();

        // 350 is nearer 360 than 330, and the rotation is expected as 0, not 360, with the start
        // sign of arrow 0.
        drag(90, 350);

        assertEquals(0f, mActivity.findViewById(R.id.viewgroup_zodiac_control_arrow_1).getRotation(), 0f);
        assertEquals("Козерог", text(R.id.viewgroup_zodiac_info_right_zodiac_name));
    }

    @Test
    public void arrowDraggedRightwardOnAnOddWidthStaysOnTheDial() {
        launch();
        View control = mActivity.findViewById(R.id.activity_main_control);
        // Integer division makes the width odd whatever it was: 480 becomes 479, and 481 also
        // becomes 479.
        control.getLayoutParams().width = control.getWidth() / 2 * 2 - 1;
        control.requestLayout();
        idle();

        drag(0, 0);

        assertEquals(0f, mActivity.findViewById(R.id.viewgroup_zodiac_control_arrow_0).getRotation(), 0f);
        // After the rightward drag, the arrow must still lie where a fresh down at 0 degrees grabs
        // it.
        assertTrue(touch(MotionEvent.ACTION_DOWN, 0));
    }

    @Test
    public void touchOffBothArrowsIsNotConsumed() {
        launch();

        // 45 degrees lies between the two arrows' start angles, so the control should not consume
        // the down.
        assertFalse(touch(MotionEvent.ACTION_DOWN, 45));
    }

    private void assertCompatibilityScreenStartedForStartPair() {
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(CompatibilityInfoActivity.class.getName(), intent.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check instead of passing as 0.
        assertEquals(9, intent.getIntExtra(CompatibilityInfoActivity.ZODIAC_EXTRA_0, -1));
        assertEquals(6, intent.getIntExtra(CompatibilityInfoActivity.ZODIAC_EXTRA_1, -1));
    }

    @Test
    public void centralButtonOpensCompatibilityOfThePair() {
        launch();

        mActivity.findViewById(R.id.viewgroup_zodiac_control_central_button).performClick();

        assertCompatibilityScreenStartedForStartPair();
    }

    @Test
    public void tapOnPanelOpensCompatibilityOfThePair() {
        launch();

        mActivity.findViewById(R.id.activity_main_info).performClick();

        assertCompatibilityScreenStartedForStartPair();
    }
}
