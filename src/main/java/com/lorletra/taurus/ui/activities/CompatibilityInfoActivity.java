/*
 * Shows how compatible two zodiacs are. The zodiacs arrive as the int enum ordinals of their ids
 * in intent extras and are looked up in the application's zodiac set. When both are found, it
 * fills the shared zodiac info view, styles the compatibility view by the compatibility level and
 * shows a scrollable description. Otherwise the compatibility view keeps its layout defaults. The
 * return control finishes the activity. On Jelly Bean and later the window is laid out behind the
 * status bar, and the compatibility view is pushed down to make room for it.
 */
package com.lorletra.taurus.ui.activities;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorletra.taurus.R;
import com.lorletra.taurus.TaurusApplication;
import com.lorletra.taurus.core.data.ZodiacCompatibility;
import com.lorletra.taurus.core.data.ZodiacEntity;
import com.lorletra.taurus.ui.viewgroups.ZodiacInfoView;

import java.util.Set;

public class CompatibilityInfoActivity extends AppCompatActivity
{
    /**
     * Intent extra keys that hold the ordinal of each zodiac's id as an int;
     * MainActivity.showCompatibilityScreen fills both keys before starting this activity.
     */
    public static final String ZODIAC_EXTRA_0 = "ZODIAC_0";
    public static final String ZODIAC_EXTRA_1 = "ZODIAC_1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compatibility_info);

        // get zodiacs ids
        int id0 = getIntent().getIntExtra(ZODIAC_EXTRA_0, 0);
        // A missing extra falls back to 0, so it matches the zodiac whose id has ordinal 0 if the
        // set holds one, rather than failing.
        int id1 = getIntent().getIntExtra(ZODIAC_EXTRA_1, 0);

        // finding zodiacs
        ZodiacEntity zodiac0 = null;
        ZodiacEntity zodiac1 = null;

        Set<ZodiacEntity> zodiacSet = TaurusApplication.sharedInstance().getZodiacManager().getZodiacSet();

        // Linear scan over the set. When both extras carry the same ordinal, one entity fills both
        // slots in the same pass, and the loop stops as soon as both slots are filled.
        for(ZodiacEntity zodiac : zodiacSet)
        {
            if(zodiac.getId().ordinal() == id0) {
                zodiac0 = zodiac;
            }

            if(zodiac.getId().ordinal() == id1) {
                zodiac1 = zodiac;
            }

            if(zodiac0 != null && zodiac1 != null) {
                break;
            }
        }

        // get compatibility view
        TextView compatibilityTextView = findViewById(R.id.activity_compatibility_info_compatibility_view);

        // If either ordinal matched nothing, the info view and description stay unset, and the
        // compatibility view keeps what the layout gives it.
        if(zodiac0 != null && zodiac1 != null)
        {
            // set zodiacs
            ZodiacInfoView zodiacInfoView = findViewById(R.id.activity_compatibility_info_zodiac_info);
            zodiacInfoView.setZodiac(zodiac0, zodiac1);

            // get compatibility info text view
            TextView compatibilityInfoTextView = findViewById(R.id.activity_compatibility_info_compatibility_info_text_view);
            // Lets a long description scroll inside the text view's fixed bounds instead of being
            // cut off.
            compatibilityInfoTextView.setMovementMethod(new ScrollingMovementMethod());

            // format compatibility text view
            ZodiacCompatibility compatibility = zodiac0.getCompatibilityWith(zodiac1);

            // A null result from getCompatibilityWith is styled as low compatibility, and the
            // description text view is left untouched.
            if(compatibility != null)
            {
                switch(compatibility.getCompatibility())
                {
                    case AVERAGE:
                        compatibilityTextView.setBackgroundResource(R.drawable.average_compatibility_view_shape);
                        compatibilityTextView.setText(R.string.activity_compatibility_info_compatibility_view_average_text);
                        break;
                    case HIGH:
                        compatibilityTextView.setBackgroundResource(R.drawable.high_compatibility_view_shape);
                        compatibilityTextView.setText(R.string.activity_compatibility_info_compatibility_view_high_text);
                        break;
                    case LOW:
                        compatibilityTextView.setBackgroundResource(R.drawable.low_compatibility_view_shape);
                        compatibilityTextView.setText(R.string.activity_compatibility_info_compatibility_view_low_text);
                        break;
                }

                // The description comes from the string resource id carried by the compatibility
                // object.
                compatibilityInfoTextView.setText(compatibility.getCompatibilityDescriptionResId());
            }
            else {
                compatibilityTextView.setBackgroundResource(R.drawable.low_compatibility_view_shape);
                compatibilityTextView.setText(R.string.activity_compatibility_info_compatibility_view_low_text);
            }
        }

        // set return button
        findViewById(R.id.activity_compatibility_info_return_text_view).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // close this activity and return to main activity
                finish();
            }
        });

        // lay out content behind the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The layout flags let content extend under the status bar, so the compatibility view
            // would otherwise start beneath it.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            // add top margin to compatibility view
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)compatibilityTextView.getLayoutParams();
            // Adds 20 dp to the existing top margin, converted to pixels for the current display;
            // at a density of 2.0 that is 40 px. The cast requires the view's parent to be a
            // LinearLayout.
            params.setMargins(
                    params.leftMargin,
                    params.topMargin + (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0f, getResources().getDisplayMetrics()),
                    params.rightMargin,
                    params.bottomMargin);
            compatibilityTextView.setLayoutParams(params);
        }
    }
}
