/*
 * Main screen that connects the zodiac control to the zodiac info view and opens the compatibility
 * screen. Whenever the control settles on a pair of zodiacs, its listener pushes the pair into the
 * info view. Pressing the control's central button, or tapping the info view once it holds a pair,
 * starts CompatibilityInfoActivity through showCompatibilityScreen. On Jelly Bean and later the
 * window is laid out behind the status bar and the ad view is shifted down; a default ad request
 * is then loaded into it.
 */
package com.lorletra.taurus.ui.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorletra.taurus.R;
import com.lorletra.taurus.core.data.ZodiacEntity;
import com.lorletra.taurus.ui.viewgroups.ZodiacControl;
import com.lorletra.taurus.ui.viewgroups.ZodiacInfoView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends AppCompatActivity
{
    // UI
    private ZodiacControl mControl;
    private ZodiacInfoView mInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // set up zodiac control
        mControl = findViewById(R.id.activity_main_control);
        // The listener reads mInfo only when it is called, so it relies on mInfo being assigned
        // below before the control first reports a pair; the control reports from its layout
        // callbacks, which run after onCreate.
        mControl.setZodiacListener(new ZodiacControl.ZodiacControlListener()
        {
            @Override
            public void onZodiacsChanged(ZodiacEntity leftZodiac, ZodiacEntity rightZodiac) {
                // Keeps the info view in step with the control; it later serves as the source for
                // taps on the info view.
                mInfo.setZodiac(leftZodiac, rightZodiac);
            }

            @Override
            public void onZodiacCompatibilityRequested(ZodiacEntity leftZodiac, ZodiacEntity rightZodiac) {
                // present compatibility activity
                showCompatibilityScreen(leftZodiac, rightZodiac);
            }
        });

        // set up zodiac info
        mInfo = findViewById(R.id.activity_main_info);
        // Taps on the info view do nothing until both of its zodiacs have been set.
        mInfo.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // present compatibility activity
                if(mInfo.getLeftZodiac() != null && mInfo.getRightZodiac() != null) {
                    showCompatibilityScreen(mInfo.getLeftZodiac(), mInfo.getRightZodiac());
                }
            }
        });

        // lay out content behind the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        // find advertisement view
        AdView adView = findViewById(R.id.adView);

        // Adds 20 dp to the ad view's existing top margin so it clears the status bar that now
        // overlaps content; at a density of 2.0 that is 40 px. The cast requires the ad view's
        // parent to be a RelativeLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // add top margin to advertisement view
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)adView.getLayoutParams();
            params.setMargins(
                    params.leftMargin,
                    params.topMargin + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, getResources().getDisplayMetrics()),
                    params.rightMargin,
                    params.bottomMargin);
            adView.setLayoutParams(params);
        }

        // set up ads
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    /**
     * Passes each zodiac's id ordinal under the keys CompatibilityInfoActivity reads, so both
     * screens depend on the same ordering of the id enum. Both arguments must be non-null because
     * their ids are dereferenced here.
     */
    private void showCompatibilityScreen(ZodiacEntity leftZodiac, ZodiacEntity rightZodiac)
    {
        // create intent
        Intent intent = new Intent(this, CompatibilityInfoActivity.class);
        Bundle zodiacsBundle = new Bundle();
        zodiacsBundle.putInt(CompatibilityInfoActivity.ZODIAC_EXTRA_0, leftZodiac.getId().ordinal());
        zodiacsBundle.putInt(CompatibilityInfoActivity.ZODIAC_EXTRA_1, rightZodiac.getId().ordinal());
        intent.putExtras(zodiacsBundle);

        // start compatibility screen activity
        this.startActivity(intent);
        // Called right after startActivity so it applies to this transition; the same fade-in
        // animation is used for both the entering and exiting screen.
        this.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_in);
    }
}
