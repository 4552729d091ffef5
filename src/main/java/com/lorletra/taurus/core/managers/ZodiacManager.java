/*
 * Builds the fixed catalogue of the twelve zodiac signs and hands it out as one set. The
 * constructor calls loadZodiacList once, which creates every ZodiacEntity with a localized name, a
 * date range, a numeric value, an icon and an image. It then fills the pairwise compatibility
 * table and finally adds all twelve entities to the shared set. getZodiacSet is the only way out
 * for this data. Names and drawables are resolved from the stored Context while loading, so that
 * Context must be usable when the constructor runs.
 */
package com.lorletra.taurus.core.managers;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.lorletra.taurus.R;
import com.lorletra.taurus.core.data.ZodiacCompatibility;
import com.lorletra.taurus.core.data.ZodiacEntity;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

/**
 * Holds one fully built sign catalogue per instance; all of the loading cost is paid inside the
 * constructor, so creating several managers repeats the string and drawable lookups each time.
 */
public class ZodiacManager {

    /**
     * No code shown here assigns or reads this field; instances come only from the public
     * constructor.
     */
    private static ZodiacManager sInstance;

    /**
     * Used only during loadZodiacList to resolve sign names and drawables; it is kept for the
     * lifetime of the manager.
     */
    private Context mContext;

    /**
     * The collection returned to callers. It is a HashSet, so iteration order follows ZodiacEntity
     * hashing, not the Aries-to-Pisces order of the add calls.
     */
    private Set<ZodiacEntity> mZodiacSet = new HashSet<>();


    /**
     * Callers get a populated set as soon as construction returns; there is no lazy or deferred
     * loading.
     */
    public ZodiacManager(Context context) {
        mContext = context;

        // Must come after mContext is assigned, because every getString and getDrawable call below
        // reads it.
        loadZodiacList();
    }


    /**
     * Runs in three phases in a fixed order: create all twelve entities, record compatibilities
     * between them, then add them to mZodiacSet. Every entity must exist before the compatibility
     * phase, because each sign is linked to entities created later in the method.
     */
    private void loadZodiacList() {
        // Two calendars are reused for all twelve signs. This is possible because getTime returns
        // a fresh Date each call, so moving the calendar for the next sign does not change Dates
        // already passed to earlier entities.
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        // set(year, month, day) changes only those three fields, so each resulting Date keeps the
        // current time of day from getInstance, with the year field set to 0. Example: start is
        // March 21 and end is April 20 of that year.
        startCalendar.set(0, Calendar.MARCH, 21);
        endCalendar.set(0, Calendar.APRIL, 20);
        // The last argument is written as 360 minus a multiple of 30. Here 360 - 360 gives 0, and
        // for each following sign it drops by 30: 330, 300, 270, and so on down to 30 for Pisces.
        ZodiacEntity ram = new ZodiacEntity(
                ZodiacEntity.ZodiacId.ARIES,
                mContext.getString(R.string.zodiac_aries),
                startCalendar.getTime(),
                endCalendar.getTime(),
                360 - 360);

        // ContextCompat.getDrawable loads a drawable resource; the icon and the image of a sign
        // are two separate resources.
        ram.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sign_oven));
        ram.setImage(ContextCompat.getDrawable(mContext, R.drawable.ic_oven));


        // Ranges are contiguous with no overlap: each start is the day after the previous sign's
        // end. Here April 21 follows Aries' April 20, and the Pisces range ending March 20 leads
        // back to Aries on March 21.
        startCalendar.set(0, Calendar.APRIL, 21);
        endCalendar.set(0, Calendar.MAY, 21);
        // Taurus gets 360 - 30 = 330, the first step of the descending series.
        ZodiacEntity bull = new ZodiacEntity(
                ZodiacEntity.ZodiacId.TAURUS,
                mContext.getString(R.string.zodiac_taurus),
                startCalendar.getTime(),
                endCalendar.getTime(),
                360 - 30);

        bull.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sign_tel));
        bull.setImage(ContextCompat.getDrawable(mContext, R.drawable.ic_tel));


        // Gemini starts May 22, one day after Taurus' May 21 end.
        startCalendar.set(0, Calendar.MAY, 22);
        endCalendar.set(0, Calendar.JUNE, 21);
        ZodiacEntity twins = new ZodiacEntity(
                ZodiacEntity.ZodiacId.GEMINI,
                mContext.getString(R.string.zodiac_gemini),
                startCalendar.getTime(),
                endCalendar.getTime(),
                360 - 60);

        twins.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sign_twins));
        twins.setImage(ContextCompat.getDrawable(mContext, R.drawable.ic_twins));


        // Cancer runs June 22 to July 22, and its constructor value is 360 - 90 = 270.
        startCalendar.set(0, Calendar.JUNE, 22);
        endCalendar.set(0, Calendar.JULY, 22);
        ZodiacEntity crab = new ZodiacEntity(
                ZodiacEntity.ZodiacId.CANCER,
                mContext.getString(R.string.zodiac_cancer),
                startCalendar.getTime(),
                endCalendar.getTime(),
                360 - 90);

        crab.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sign_rak));
        crab.setImage(ContextCompat.getDrawable(mContext, R.drawable.ic_rak));


        // Leo starts July 23, the day after Cancer ends.
        startCalendar.set(0, Calendar.JULY, 23);
        endCalendar.set(0, Calendar.AUGUST, 22);
        ZodiacEntity lion = new ZodiacEntity(
                ZodiacEntity.ZodiacId.LEO,
                mContext.getString(R.string.zodiac_leo),
                startCalendar.getTime(),
                endCalendar.getTime(),
                360 - 120);

        lion.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sign_lion));
        lion.setImage(ContextCompat.getDrawable(mContext, R.drawable.ic_lion));


        // Virgo ends September 23, so Libra below starts on September 24.
        startCalendar.set(0, Calendar.AUGUST, 23);
        endCalendar.set(0, Calendar.SEPTEMBER, 23);
        ZodiacEntity maiden = new ZodiacEntity(
                ZodiacEntity.ZodiacId.VIRGO,
                mContext.getString(R.string.zodiac_virgo),
                startCalendar.getTime(),
                endCalendar.getTime(),
                360 - 150);

        maiden.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sign_deva));
        maiden.setImage(ContextCompat.getDrawable(mContext, R.drawable.ic_deva));


        // Libra's constructor value is 360 - 180 = 180, halfway through the descending series.
        startCalendar.set(0, Calendar.SEPTEMBER, 24);
        endCalendar.set(0, Calendar.OCTOBER, 23);
        ZodiacEntity scales = new ZodiacEntity(
                ZodiacEntity.ZodiacId.LIBRA,
                mContext.getString(R.string.zodiac_libra),
                startCalendar.getTime(),
                endCalendar.getTime(),
                360 - 180);

        scales.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sign_fatty));
        scales.setImage(ContextCompat.getDrawable(mContext, R.drawable.ic_fatty));


        // Scorpio runs October 24 to November 22.
        startCalendar.set(0, Calendar.OCTOBER, 24);
        endCalendar.set(0, Calendar.NOVEMBER, 22);
        ZodiacEntity scorpion = new ZodiacEntity(
                ZodiacEntity.ZodiacId.SCORPIO,
                mContext.getString(R.string.zodiac_scorpio),
                startCalendar.getTime(),
                endCalendar.getTime(),
                360 - 210);

        scorpion.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sign_getoverhere));
        scorpion.setImage(ContextCompat.getDrawable(mContext, R.drawable.ic_getoverhere));


        // Sagittarius ends December 21; Capricorn picks up on December 22.
        startCalendar.set(0, Calendar.NOVEMBER, 23);
        endCalendar.set(0, Calendar.DECEMBER, 21);
        ZodiacEntity archer = new ZodiacEntity(
                ZodiacEntity.ZodiacId.SAGITTARIUS,
                mContext.getString(R.string.zodiac_sagittarius),
                startCalendar.getTime(),
                endCalendar.getTime(),
                360 - 240);

        archer.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sign_strel));
        archer.setImage(ContextCompat.getDrawable(mContext, R.drawable.ic_strel));


        // Capricorn is the only range whose start month (December) comes after its end month
        // (January). Both dates are set with the same year field 0, so the end Date here is
        // earlier than the start Date.
        startCalendar.set(0, Calendar.DECEMBER, 22);
        endCalendar.set(0, Calendar.JANUARY, 20);
        ZodiacEntity goat = new ZodiacEntity(
                ZodiacEntity.ZodiacId.CAPRICORN,
                mContext.getString(R.string.zodiac_capricorn),
                startCalendar.getTime(),
                endCalendar.getTime(),
                360 - 270);

        goat.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sign_koz));
        goat.setImage(ContextCompat.getDrawable(mContext, R.drawable.ic_koz));


        // Aquarius starts January 21, the day after Capricorn's January 20 end.
        startCalendar.set(0, Calendar.JANUARY, 21);
        endCalendar.set(0, Calendar.FEBRUARY, 19);
        ZodiacEntity waterBearer = new ZodiacEntity(
                ZodiacEntity.ZodiacId.AQUARIUS,
                mContext.getString(R.string.zodiac_aquarius),
                startCalendar.getTime(),
                endCalendar.getTime(),
                360 - 300);

        waterBearer.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sign_vodo));
        waterBearer.setImage(ContextCompat.getDrawable(mContext, R.drawable.ic_vodo));


        // Pisces gets 360 - 330 = 30, the last step of the series, and its March 20 end meets
        // Aries' March 21 start.
        startCalendar.set(0, Calendar.FEBRUARY, 20);
        endCalendar.set(0, Calendar.MARCH, 20);
        ZodiacEntity fish = new ZodiacEntity(
                ZodiacEntity.ZodiacId.PISCES,
                mContext.getString(R.string.zodiac_pisces),
                startCalendar.getTime(),
                endCalendar.getTime(),
                360 - 330);

        fish.setIcon(ContextCompat.getDrawable(mContext, R.drawable.sign_fish));
        fish.setImage(ContextCompat.getDrawable(mContext, R.drawable.ic_fish));


        // Весы
        scales.setCompatibilityWith(scales, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.libra_libra));
        // Each compatibility takes a level (LOW, AVERAGE or HIGH) and a string resource id, not
        // resolved text, unlike the sign names above. Each unordered pair of signs gets exactly
        // one call, made on the sign that comes first in Aries-to-Pisces order, plus one call
        // pairing each sign with itself. Libra therefore lists only Libra through Pisces.
        scales.setCompatibilityWith(scorpion, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.libra_scorpio));
        scales.setCompatibilityWith(archer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.libra_sagittarius));
        scales.setCompatibilityWith(goat, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.libra_capricorn));
        scales.setCompatibilityWith(waterBearer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.libra_aquarius));
        scales.setCompatibilityWith(fish, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.libra_pisces));

        // Скорпион
        scorpion.setCompatibilityWith(scorpion, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.scorpio_scorpio));
        // Scorpio lists only itself and the four signs after it; its pairings with Aries through
        // Libra are recorded by those earlier signs' calls.
        scorpion.setCompatibilityWith(archer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.scorpio_sagittarius));
        scorpion.setCompatibilityWith(goat, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.scorpio_capricorn));
        scorpion.setCompatibilityWith(waterBearer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.scorpio_aquarius));
        scorpion.setCompatibilityWith(fish, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.scorpio_pisces));

        // Стрелец
        archer.setCompatibilityWith(archer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.sagittarius_sagittarius));
        // Sagittarius covers itself, Capricorn, Aquarius and Pisces, which is four calls.
        archer.setCompatibilityWith(goat, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.sagittarius_capricorn));
        archer.setCompatibilityWith(waterBearer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.sagittarius_aquarius));
        archer.setCompatibilityWith(fish, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.sagittarius_pisces));

        // Козерог
        goat.setCompatibilityWith(goat, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.capricorn_capricorn));
        // Capricorn has three calls in total, counting the self-pairing above this one.
        goat.setCompatibilityWith(waterBearer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.capricorn_aquarius));
        goat.setCompatibilityWith(fish, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.capricorn_pisces));

        // Водолей
        waterBearer.setCompatibilityWith(waterBearer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.aquarius_aquarius));
        // Aquarius has two calls: itself and Pisces.
        waterBearer.setCompatibilityWith(fish, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.aquarius_pisces));

        // Рыбы
        fish.setCompatibilityWith(fish, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.pisces_pisces));

        // Дева
        maiden.setCompatibilityWith(maiden, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.virgo_virgo));
        // Virgo lists seven signs, itself through Pisces; its pairings with Aries through Leo come
        // from those signs' calls.
        maiden.setCompatibilityWith(scales, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.virgo_libra));
        maiden.setCompatibilityWith(scorpion, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.virgo_scorpio));
        maiden.setCompatibilityWith(archer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.virgo_sagittarius));
        maiden.setCompatibilityWith(goat, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.virgo_capricorn));
        maiden.setCompatibilityWith(waterBearer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.virgo_aquarius));
        maiden.setCompatibilityWith(fish, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.virgo_pisces));

        // Лев
        lion.setCompatibilityWith(lion, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.leo_leo));
        // Leo lists eight signs, from itself to Pisces.
        lion.setCompatibilityWith(maiden, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.leo_virgo));
        lion.setCompatibilityWith(scales, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.leo_libra));
        lion.setCompatibilityWith(scorpion, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.leo_scorpio));
        lion.setCompatibilityWith(archer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.leo_sagittarius));
        lion.setCompatibilityWith(goat, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.leo_capricorn));
        lion.setCompatibilityWith(waterBearer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.leo_aquarius));
        lion.setCompatibilityWith(fish, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.leo_pisces));

        // Рак
        crab.setCompatibilityWith(crab, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.cancer_cancer));
        // Cancer lists nine signs, from itself to Pisces.
        crab.setCompatibilityWith(lion, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.cancer_leo));
        crab.setCompatibilityWith(maiden, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.cancer_virgo));
        crab.setCompatibilityWith(scales, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.cancer_libra));
        crab.setCompatibilityWith(scorpion, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.cancer_scorpio));
        crab.setCompatibilityWith(archer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.cancer_sagittarius));
        crab.setCompatibilityWith(goat, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.cancer_capricorn));
        crab.setCompatibilityWith(waterBearer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.cancer_aquarius));
        crab.setCompatibilityWith(fish, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.cancer_pisces));

        // Близнецы
        twins.setCompatibilityWith(twins, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.gemini_gemini));
        // Gemini lists ten signs, from itself to Pisces; only the Aries and Taurus pairings are
        // recorded elsewhere.
        twins.setCompatibilityWith(crab, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.gemini_cancer));
        twins.setCompatibilityWith(lion, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.gemini_leo));
        twins.setCompatibilityWith(maiden, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.gemini_virgo));
        twins.setCompatibilityWith(scales, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.gemini_libra));
        twins.setCompatibilityWith(scorpion, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.gemini_scorpio));
        twins.setCompatibilityWith(archer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.gemini_sagittarius));
        twins.setCompatibilityWith(goat, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.gemini_capricorn));
        twins.setCompatibilityWith(waterBearer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.gemini_aquarius));
        twins.setCompatibilityWith(fish, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.gemini_pisces));

        // Телец
        bull.setCompatibilityWith(bull, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.taurus_taurus));
        // Taurus lists eleven signs and leaves only the Aries pairing to Aries' calls.
        bull.setCompatibilityWith(twins, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.taurus_gemini));
        bull.setCompatibilityWith(crab, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.taurus_cancer));
        bull.setCompatibilityWith(lion, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.taurus_leo));
        bull.setCompatibilityWith(maiden, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.taurus_virgo));
        bull.setCompatibilityWith(scales, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.taurus_libra));
        bull.setCompatibilityWith(scorpion, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.taurus_scorpio));
        bull.setCompatibilityWith(archer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.taurus_sagittarius));
        bull.setCompatibilityWith(goat, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.taurus_capricorn));
        bull.setCompatibilityWith(waterBearer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.taurus_aquarius));
        bull.setCompatibilityWith(fish, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.taurus_pisces));

        // Овен
        ram.setCompatibilityWith(ram, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.aries_aries));
        // Aries, first in the order, pairs with all twelve signs. Across the blocks the totals are
        // 12 + 11 + ... + 1 = 78 calls, one for each unordered pair including self-pairs.
        ram.setCompatibilityWith(bull, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.aries_taurus));
        ram.setCompatibilityWith(twins, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.aries_gemini));
        ram.setCompatibilityWith(crab, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.aries_cancer));
        ram.setCompatibilityWith(lion, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.aries_leo));
        ram.setCompatibilityWith(maiden, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.aries_virgo));
        ram.setCompatibilityWith(scales, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.aries_libra));
        ram.setCompatibilityWith(scorpion, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.LOW, R.string.aries_scorpio));
        ram.setCompatibilityWith(archer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.aries_sagittarius));
        ram.setCompatibilityWith(goat, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.aries_capricorn));
        ram.setCompatibilityWith(waterBearer, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.HIGH, R.string.aries_aquarius));
        ram.setCompatibilityWith(fish, new ZodiacCompatibility(ZodiacCompatibility.Compatibility.AVERAGE, R.string.aries_pisces));


        // Adding happens after the compatibilities are filled, so every entity in the set already
        // carries its compatibility data. Whether all twelve entries survive depends on how
        // ZodiacEntity defines equality.
        mZodiacSet.add(ram);
        mZodiacSet.add(bull);
        mZodiacSet.add(twins);
        mZodiacSet.add(crab);
        mZodiacSet.add(lion);
        mZodiacSet.add(maiden);
        mZodiacSet.add(scales);
        mZodiacSet.add(scorpion);
        mZodiacSet.add(archer);
        mZodiacSet.add(goat);
        mZodiacSet.add(waterBearer);
        mZodiacSet.add(fish);
    }


    /**
     * Returns the live field, not a copy, so any change a caller makes to the set is seen by every
     * other caller of this manager.
     */
    public Set<ZodiacEntity> getZodiacSet() {
        return mZodiacSet;
    }
}
