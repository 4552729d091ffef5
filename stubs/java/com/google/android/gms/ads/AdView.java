// Stand-in for the ad service's banner view: a plain view that a layout can inflate; loadAd
// fetches nothing, so the layout's placeholder bar is what shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
