/*
 * Starts CompatibilityInfoActivity with two sign ordinals in its intent and checks what it shows:
 * the badge's text and background, the pair's description, the two signs in its info view and the
 * return button. It also covers an ordinal that the test treats as naming no sign.
 */
package com.lorletra.taurus.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorletra.taurus.R;
import com.lorletra.taurus.ui.viewgroups.ZodiacInfoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompatibilityInfoActivityTest {

    /**
     * Both extras go on an explicit intent, and setup drives the activity through create, start
     * and resume before returning it.
     */
    private CompatibilityInfoActivity launch(int ordinal0, int ordinal1) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompatibilityInfoActivity.class);
        intent.putExtra(CompatibilityInfoActivity.ZODIAC_EXTRA_0, ordinal0);
        intent.putExtra(CompatibilityInfoActivity.ZODIAC_EXTRA_1, ordinal1);
        return Robolectric.buildActivity(CompatibilityInfoActivity.class, intent).setup().get();
    }

    @Test
    public void showsBadgeAndDescriptionOfThePair() {
        // The first extra, 9, is expected on the left and the second, 6, on the right, with the
        // libra_capricorn description.
        CompatibilityInfoActivity activity = launch(9, 6);

        TextView badge = (TextView) activity.findViewById(R.id.activity_compatibility_info_compatibility_view);
        assertEquals(activity.getString(R.string.activity_compatibility_info_compatibility_view_average_text), badge.getText().toString());
        // Compares the resource id the background drawable was created from, not its pixels.
        assertEquals(R.drawable.average_compatibility_view_shape, shadowOf(badge.getBackground()).getCreatedFromResId());
        TextView description = (TextView) activity.findViewById(R.id.activity_compatibility_info_compatibility_info_text_view);
        assertEquals(activity.getString(R.string.libra_capricorn), description.getText().toString());
        ZodiacInfoView info = (ZodiacInfoView) activity.findViewById(R.id.activity_compatibility_info_zodiac_info);
        assertEquals("Козерог", info.getLeftZodiac().getName());
        assertEquals("Весы", info.getRightZodiac().getName());
    }

    @Test
    public void returnClosesTheScreen() {
        CompatibilityInfoActivity activity = launch(9, 6);

        activity.findViewById(R.id.activity_compatibility_info_return_text_view).performClick();

        // isFinishing is true once finish has been called, so this shows the click ended the
        // activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void ordinalOfNoSignLeavesTheBadgeAtItsDefault() {
        // With 99 as the second ordinal, the badge is expected to keep the layout's empty text and
        // no background.
        CompatibilityInfoActivity activity = launch(9, 99);

        TextView badge = (TextView) activity.findViewById(R.id.activity_compatibility_info_compatibility_view);
        assertEquals("", badge.getText().toString());
        assertNull(badge.getBackground());
    }
}
