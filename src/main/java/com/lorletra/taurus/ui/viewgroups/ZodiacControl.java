/*
 * Square view group with two draggable arrows, each choosing a zodiac by pointing into that
 * zodiac's 30-degree sector. A touch grabs an arrow when it lands inside the arrow's rotated,
 * slightly enlarged bounds (hitTest). Moving the finger turns the grabbed arrow toward it,
 * measured about the control's center, and release or cancel calls updateState. updateState maps
 * each arrow's angle to a sector, animates the arrow into place, recolours and fades in two sector
 * images by the pair's compatibility, and notifies the listener. The arrows' layout callbacks
 * store the bounds hitTest needs and also run updateState, so the first pair is reported at layout
 * time.
 */
package com.lorletra.taurus.ui.viewgroups;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lorletra.taurus.R;
import com.lorletra.taurus.TaurusApplication;
import com.lorletra.taurus.core.data.ZodiacCompatibility;
import com.lorletra.taurus.core.data.ZodiacEntity;

import java.util.Set;

public class ZodiacControl extends RelativeLayout
{
    // state
    private ZodiacEntity mZodiac0;
    /**
     * Last pair resolved by updateState; it is replaced only when both arrows land in a sector,
     * and the central button reads it.
     */
    private ZodiacEntity mZodiac1;

    // listener
    private ZodiacControlListener mZodiacListener;

    // UI
    private ImageView mSector0;
    private ImageView mSector1;
    private ImageView mArrow0;
    private ImageView mArrow1;

    // layout variables
    private Rect mArrow0OriginalRect = new Rect();
    /**
     * Degrees applied to arrow 0, growing clockwise from the positive x axis. Dragging keeps it in
     * 0 to 360, while updateState may hold it at 360 until the snap animation ends.
     */
    private float mArrow0Rotation = 0;
    /**
     * Set on ACTION_DOWN when the touch hits this arrow; release or cancel clears the flags of
     * both arrows.
     */
    private boolean mArrow0Grabed;

    /**
     * Arrow 1's layout bounds before rotation, in its parent's coordinates and enlarged
     * vertically; hitTest rotates them by mArrow1Rotation.
     */
    private Rect mArrow1OriginalRect = new Rect();
    private float mArrow1Rotation = 0;
    private boolean mArrow1Grabed;

    public ZodiacControl(Context context) {
        super(context);
        init(context);
    }

    public ZodiacControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZodiacControl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Only one listener is held, and while it is null both callbacks are skipped.
     */
    public void setZodiacListener(ZodiacControlListener zodiacListener) {
        mZodiacListener = zodiacListener;
    }

    private void init(Context context)
    {
        // load layout
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates the control's children into this view group; every findViewById below depends
        // on it.
        inflater.inflate(R.layout.viewgroup_zodiac_control, this);

        // find UI
        findViewById(R.id.viewgroup_zodiac_control_central_button).setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The compatibility request fires only after updateState has resolved both zodiacs
                // at least once.
                if(mZodiacListener != null && mZodiac0 != null & mZodiac1 != null) {
                    mZodiacListener.onZodiacCompatibilityRequested(mZodiac0, mZodiac1);
                }
            }
        });

        mSector0 = findViewById(R.id.viewgroup_zodiac_control_sector_0);
        mSector0.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The pivot sits at the left middle, so the sector image swings around its left
                // edge as the arrows do.
                v.setPivotX(0);
                v.setPivotY(v.getHeight() / 2.0f);
            }
        });

        mSector1 = findViewById(R.id.viewgroup_zodiac_control_sector_1);
        mSector1.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.setPivotX(0);
                v.setPivotY(v.getHeight() / 2.0f);
            }
        });

        mArrow0 = findViewById(R.id.viewgroup_zodiac_control_arrow_0);
        mArrow0.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // This pivot is the point hitTest rotates the stored bounds about.
                v.setPivotX(0);
                v.setPivotY(v.getHeight() / 2.0f);

                // set calculate size for arrow 0
                mArrow0OriginalRect.set(left, top, right, bottom);
                // A negative inset grows the rect. For an arrow 40 px tall it extends 10 px above
                // and below, giving a 60 px touch area with the same vertical center, so hitTest's
                // pivot still matches the arrow's.
                mArrow0OriginalRect.inset(0, -mArrow0OriginalRect.height() / 4);

                // Every layout of either arrow re-snaps both arrows and can notify the listener.
                updateState();
            }
        });

        mArrow1 = findViewById(R.id.viewgroup_zodiac_control_arrow_1);
        mArrow1.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // set pivot to left middle
                v.setPivotX(0);
                v.setPivotY(v.getHeight() / 2.0f);

                // set calculate size for arrow 1
                mArrow1OriginalRect.set(left, top, right, bottom);
                mArrow1OriginalRect.inset(0, -mArrow1OriginalRect.height() / 4);

                // rotate arrow1 to its start position on its first layout only
                if(oldLeft == oldRight) {
                    v.setRotation(90);
                    mArrow1Rotation = 90;
                }

                updateState();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Passing the width spec as the height spec makes the control as tall as it is wide.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec); // height follows width measure spec
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean consumed;

        switch(event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // force redraw
                invalidate();

                // Arrow 0 is tested first, so where the two touch areas overlap, arrow 0 is
                // grabbed.
                if(hitTest(event.getX(), event.getY(), mArrow0OriginalRect, mArrow0Rotation))
                {
                    mArrow0Grabed = true;
                    consumed = true;
                }
                else if(hitTest(event.getX(), event.getY(), mArrow1OriginalRect, mArrow1Rotation))
                {
                    mArrow1Grabed = true;
                    consumed = true;
                }
                else {
                    // Not consuming ACTION_DOWN means this view receives no further events from
                    // that gesture.
                    consumed = false;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if(mArrow0Grabed || mArrow1Grabed)
                {
                    // distance from center to touch point
                    double arrowLength = Math.sqrt(Math.pow(event.getX() - getWidth() / 2.0, 2) + Math.pow(getHeight() / 2.0 - event.getY(), 2));

                    // calculate rotation angle
                    float angle = (float)Math.acos((event.getX() - getWidth() / 2.0) / arrowLength);
                    float angleDegrees = (float)((180 * angle) / Math.PI);

                    if(event.getY() < getHeight() / 2.0) {
                        angleDegrees = 360 - angleDegrees;
                    }

                    // rotate arrows
                    if(mArrow0Grabed) {
                        mArrow0Rotation = angleDegrees;
                        mArrow0.setRotation(angleDegrees);
                    }
                    else {
                        mArrow1Rotation = angleDegrees;
                        mArrow1.setRotation(angleDegrees);
                    }

                    consumed = true;
                }
                else {
                    consumed = false;
                }

                break;
            // Release or cancel snaps both arrows even if neither was grabbed, and clears both
            // grab flags.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mArrow0Grabed = false;
                mArrow1Grabed = false;
                updateState();
                consumed = true;
                break;
            default:
                // Other actions fall through to RelativeLayout's default handling.
                consumed = super.onTouchEvent(event);
                break;
        }

        return consumed;
    }

    /**
     * Tests whether a point lies inside the rect after it is rotated by rotation degrees about its
     * left-middle point. The four corners are rotated, then the angles the point sees between each
     * pair of adjacent corners are added up. For a point inside the convex quadrilateral they
     * total 360 degrees and for a point outside they total less, so the 359 to 361 window only
     * absorbs float rounding.
     */
    private boolean hitTest(float pointX, float pointY, Rect original, float rotation)
    {
        float[] rect = new float[]{
                original.left, original.top, original.right, original.top, original.right, original.bottom, original.left, original.bottom
        };

        Matrix rotationMatrix = new Matrix();
        // Matches the arrow's own pivot (setPivotX(0) and half its height), because the enlarged
        // rect keeps the arrow's vertical center.
        rotationMatrix.setRotate(rotation, original.left, original.centerY());
        rotationMatrix.mapPoints(rect);

        // now we need to make up 2D vectors and find angle between them, all angles must sum up to 360 degree
        float[] vlt0 = new float[]{rect[0] - pointX, rect[1] - pointY};
        float[] vrt0 = new float[]{rect[2] - pointX, rect[3] - pointY};
        float[] vrb0 = new float[]{rect[4] - pointX, rect[5] - pointY};
        float[] vlb0 = new float[]{rect[6] - pointX, rect[7] - pointY};

        // Each angle is acos of the dot product divided by the product of the two vector lengths,
        // which gives 0 to pi.
        double ltrtAngle = Math.acos((vlt0[0] * vrt0[0] + vlt0[1] * vrt0[1]) / (Math.sqrt(Math.pow(vlt0[0], 2) + Math.pow(vlt0[1], 2)) * Math.sqrt(Math.pow(vrt0[0], 2) + Math.pow(vrt0[1], 2))));
        double rtrbAngle = Math.acos((vrt0[0] * vrb0[0] + vrt0[1] * vrb0[1]) / (Math.sqrt(Math.pow(vrt0[0], 2) + Math.pow(vrt0[1], 2)) * Math.sqrt(Math.pow(vrb0[0], 2) + Math.pow(vrb0[1], 2))));
        double rbrlbAngle = Math.acos((vrb0[0] * vlb0[0] + vrb0[1] * vlb0[1]) / (Math.sqrt(Math.pow(vrb0[0], 2) + Math.pow(vrb0[1], 2)) * Math.sqrt(Math.pow(vlb0[0], 2) + Math.pow(vlb0[1], 2))));
        double lbltAngle = Math.acos((vlb0[0] * vlt0[0] + vlb0[1] * vlt0[1]) / (Math.sqrt(Math.pow(vlb0[0], 2) + Math.pow(vlb0[1], 2)) * Math.sqrt(Math.pow(vlt0[0], 2) + Math.pow(vlt0[1], 2))));
        // Converted to degrees. At the center of a square each angle is 90 degrees, so the sum is
        // 360.
        double sum = (ltrtAngle + rtrbAngle + rbrlbAngle + lbltAngle) * 180.0 / Math.PI;

        return sum > 359 && sum < 361;
    }

    /**
     * Snaps each arrow to the zodiac sector its angle falls in. If both arrows land in a sector,
     * it stores the pair, notifies the listener and restyles the sector images. The two loops
     * differ only in which arrow they handle, and the first zodiac in set iteration order whose
     * sector contains the angle wins.
     */
    private void updateState()
    {
        // find new zodiac
        ZodiacEntity zodiac0 = null;
        ZodiacEntity zodiac1 = null;
        int newRotation0 = 0;
        int newRotation1 = 0;

        Set<ZodiacEntity> zodiacSet = TaurusApplication.sharedInstance().getZodiacManager().getZodiacSet();

        for(ZodiacEntity zodiac : zodiacSet)
        {
            // calculate sector rotation
            int sectorEndRotation;
            int sectorStartRotation;

            // Start and end are the longitude shifted by 255 and 285 degrees and folded into 0 to
            // 360, so each sector is 30 degrees wide. For example longitude 0 gives 255 to 285,
            // the angles a drag produces above the center. A sum of exactly 360 is not folded.
            if((zodiac.getLongitude() + 255) > 360) {
                sectorStartRotation = zodiac.getLongitude() + 255 - 360;
            }
            else {
                sectorStartRotation = zodiac.getLongitude() + 255;
            }

            if((zodiac.getLongitude() + 285) > 360) {
                sectorEndRotation = zodiac.getLongitude() + 285 - 360;
            }
            else {
                sectorEndRotation = zodiac.getLongitude() + 285;
            }

            // find new zodiac sector rotation
            newRotation0 = sectorEndRotation - 15;

            // find original zodiac sector bounds
            float leftLimit;
            float rightLimit;

            // An end below the start means the sector crosses 0/360, so the limits are taken on
            // the arrow's side. Above 330 the window is start to start+30; otherwise it is end-30
            // to end. For longitude 90 (start 345, end 15), an arrow at 350 is tested against 345
            // to 375 and one at 5 against -15 to 15.
            if(sectorEndRotation < sectorStartRotation)
            {
                if(mArrow0Rotation > 330) {
                    rightLimit = sectorStartRotation + 30;
                    leftLimit = sectorStartRotation;
                }
                else {
                    rightLimit = sectorEndRotation;
                    leftLimit = sectorEndRotation - 30;
                }
            }
            else {
                rightLimit = sectorEndRotation;
                leftLimit = sectorStartRotation;
            }

            // test arrow if it belongs to this sector
            if(mArrow0Rotation >= leftLimit && mArrow0Rotation < rightLimit)
            {
                zodiac0 = zodiac;

                // rotate arrow to it's final position or make it zero
                if(mArrow0Rotation > 345) {
                    mArrow0Rotation = 360;
                }
                else {
                    mArrow0Rotation = newRotation0;
                }

                // The rotation is stored before animating, so a touch arriving mid-animation is
                // hit-tested against the target angle.
                mArrow0.animate().rotation(mArrow0Rotation).setListener(new Animator.AnimatorListener()
                {
                    @Override public void onAnimationStart(Animator animation) { }

                    @Override public void onAnimationEnd(Animator animation)
                    {
                        // fix 360 zodiac
                        if(mArrow0Rotation == 360)
                        {
                            mArrow0.setRotation(0);
                            mArrow0Rotation = 0;
                        }
                    }

                    @Override public void onAnimationCancel(Animator animation) { }
                    @Override public void onAnimationRepeat(Animator animation) { }
                }).start();

                break;
            }
        }

        // Same sector matching and snapping as above, applied to arrow 1 and mArrow1Rotation.
        for(ZodiacEntity zodiac : zodiacSet)
        {
            // calculate sector rotation
            int sectorEndRotation;
            int sectorStartRotation;

            if((zodiac.getLongitude() + 255) > 360) {
                sectorStartRotation = zodiac.getLongitude() + 255 - 360;
            }
            else {
                sectorStartRotation = zodiac.getLongitude() + 255;
            }

            if((zodiac.getLongitude() + 285) > 360) {
                sectorEndRotation = zodiac.getLongitude() + 285 - 360;
            }
            else {
                sectorEndRotation = zodiac.getLongitude() + 285;
            }

            // find new zodiac sector rotation
            newRotation1 = sectorEndRotation - 15;

            // find original zodiac sector bounds
            float leftLimit;
            float rightLimit;

            if(sectorEndRotation < sectorStartRotation)
            {
                if(mArrow1Rotation > 330) {
                    rightLimit = sectorStartRotation + 30;
                    leftLimit = sectorStartRotation;
                }
                else {
                    rightLimit = sectorEndRotation;
                    leftLimit = sectorEndRotation - 30;
                }
            }
            else {
                rightLimit = sectorEndRotation;
                leftLimit = sectorStartRotation;
            }

            // test arrow if it belongs to this sector
            if(mArrow1Rotation >= leftLimit && mArrow1Rotation < rightLimit)
            {
                zodiac1 = zodiac;

                // rotate arrow to it's final position or make it zero
                if(mArrow1Rotation > 345) {
                    mArrow1Rotation = 360;
                }
                else {
                    mArrow1Rotation = newRotation1;
                }

                mArrow1.animate().rotation(mArrow1Rotation).setListener(new Animator.AnimatorListener()
                {
                    @Override public void onAnimationStart(Animator animation) { }

                    @Override public void onAnimationEnd(Animator animation)
                    {
                        // fix 360 zodiac
                        if(mArrow1Rotation == 360)
                        {
                            mArrow1.setRotation(0);
                            mArrow1Rotation = 0;
                        }
                    }

                    @Override public void onAnimationCancel(Animator animation) { }
                    @Override public void onAnimationRepeat(Animator animation) { }
                }).start();

                break;
            }
        }

        // If either arrow fell outside every sector, the stored pair, the listener and the sector
        // images are all left as they were.
        if(zodiac0 != null && zodiac1 != null)
        {
            mZodiac0 = zodiac0;
            mZodiac1 = zodiac1;

            // Fires on every snap that resolves both arrows, even when the pair has not changed.
            if(mZodiacListener != null) {
                mZodiacListener.onZodiacsChanged(zodiac0, zodiac1);
            }

            // set compatibility sector image
            if(mSector0.getRotation() != newRotation0)
            {
                mSector0.setRotation(newRotation0);
                mSector0.setAlpha(0f);
            }

            if(mSector1.getRotation() != newRotation1)
            {
                mSector1.setRotation(newRotation1);
                mSector1.setAlpha(0f);
            }

            ZodiacCompatibility compatibility = zodiac0.getCompatibilityWith(zodiac1);

            // Both sector images share one colour: yellow for average, green for high, and red for
            // low or when no compatibility is defined.
            if(compatibility != null)
            {
                switch(compatibility.getCompatibility()) {
                    case AVERAGE:
                        mSector0.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sector_yellow));
                        mSector1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sector_yellow));
                        break;
                    case HIGH:
                        mSector0.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sector_green));
                        mSector1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sector_green));
                        break;
                    case LOW:
                        mSector0.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sector_red));
                        mSector1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sector_red));
                        break;
                }
            }
            else {
                mSector0.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sector_red));
                mSector1.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.sector_red));
            }

            // Fades moved sectors in from 0; sectors that did not move already have alpha 1 as
            // their target.
            mSector0.animate().alpha(1);
            mSector1.animate().alpha(1);
        }
    }

    /**
     * Host callbacks, where left is arrow 0's zodiac and right is arrow 1's. onZodiacsChanged
     * comes from updateState whenever both arrows resolve; onZodiacCompatibilityRequested comes
     * from the central button once a pair is stored.
     */
    public interface ZodiacControlListener
    {
        void onZodiacsChanged(ZodiacEntity leftZodiac, ZodiacEntity rightZodiac);
        void onZodiacCompatibilityRequested(ZodiacEntity leftZodiac, ZodiacEntity rightZodiac);
    }
}
