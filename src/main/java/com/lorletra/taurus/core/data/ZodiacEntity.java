/*
 * Describes one zodiac sign: its enum id, name, start and end dates, longitude, and optional icon
 * and image drawables set after construction. Each entity keeps a map from other entities to
 * ZodiacCompatibility. Setting a pairing through the public method writes the same object into
 * both entities' maps, so lookups agree from either side.
 */
package com.lorletra.taurus.core.data;

import android.graphics.drawable.Drawable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ZodiacEntity {

    public enum ZodiacId {
        ARIES,
        TAURUS,
        GEMINI,
        CANCER,
        LEO,
        VIRGO,
        LIBRA,
        SCORPIO,
        SAGITTARIUS,
        CAPRICORN,
        AQUARIUS,
        PISCES
    }

    private ZodiacId mId;
    private String mName;
    private Date mStartDate;
    private Date mEndDate;
    private int mLongitude;

    private Drawable mImage;
    private Drawable mIcon;
    /**
     * Keyed by entity instance, and ZodiacEntity does not override equals or hashCode, so a lookup
     * needs the very object that was stored; an unpaired sign yields null.
     */
    private Map<ZodiacEntity, ZodiacCompatibility> mCompatibleZodiacMap;


    public ZodiacEntity(ZodiacId id, String name, Date startDate, Date endDate, int longitude) {
        this.mName = name;
        this.mId = id;
        this.mLongitude = longitude;
        this.mStartDate = startDate;
        this.mEndDate = endDate;
        this.mCompatibleZodiacMap = new HashMap<>();
    }

    public ZodiacId getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public int getLongitude() {
        return mLongitude;
    }

    public void setIcon(Drawable icon) {
        this.mIcon = icon;
    }

    public void setImage(Drawable image) {
        this.mImage = image;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public Drawable getImage() {
        return mImage;
    }

    public ZodiacCompatibility getCompatibilityWith(ZodiacEntity othZodiac) {
        return mCompatibleZodiacMap.get(othZodiac);
    }

    public void setCompatibilityWith(ZodiacEntity othZodiac, ZodiacCompatibility compatibility) {
        setCompatibilityWith(othZodiac, compatibility, true);
    }

    // Stores the compatibility here and, when asked, mirrors it on the other zodiac
    private void setCompatibilityWith(ZodiacEntity othZodiac, ZodiacCompatibility compatibility, boolean setSpareCompatibility) {
        mCompatibleZodiacMap.put(othZodiac, compatibility);
        if(setSpareCompatibility) {
            // Passing false stops the mirror call from recursing back here; pairing a sign with
            // itself just puts the same entry twice.
            othZodiac.setCompatibilityWith(this, compatibility, false);
        }
    }
}
