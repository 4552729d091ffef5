/*
 * Shows two zodiac entries side by side, each with a name, an id label with an icon, a
 * cross-fading image and a date range. Every constructor calls init, which inflates the layout and
 * binds the left and right widgets. setZodiac stores the new entries, and updateUI then redraws
 * only the sides whose entry object changed.
 */
package com.lorletra.taurus.ui.viewgroups;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.lorletra.taurus.R;
import com.lorletra.taurus.core.data.ZodiacEntity;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ZodiacInfoView extends LinearLayout {

	private TextView mLeftZodiacNameTextView;
	private TextView mLeftZodiacLatinNameTextView;
	private TextView mLeftDateRangeTextView;
	private ImageSwitcher mLeftImageSwitcher;
	private TextView mRightZodiacNameTextView;
	private TextView mRightZodiacLatinNameTextView;
	private TextView mRightDateRangeTextView;
	private ImageSwitcher mRightImageSwitcher;
	/**
	 * Last entries passed to setZodiac, used to detect which side changed. They stay null until
	 * the first call.
	 */
	private ZodiacEntity mLeftZodiac;
	private ZodiacEntity mRightZodiac;

	public ZodiacInfoView(Context context) {
		super(context);
		init(context);
	}

	public ZodiacInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ZodiacInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Inflating with this as the root attaches the layout's children directly to this
	 * LinearLayout. All the widget fields must be bound here before setZodiac runs, because
	 * updateUI writes to them.
	 */
	private void init(Context context) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.viewgroup_zodiac_info, this);
		mLeftZodiacNameTextView = findViewById(R.id.viewgroup_zodiac_info_left_zodiac_name);
		mLeftZodiacLatinNameTextView = findViewById(R.id.viewgroup_zodiac_info_left_zodiac_latin_name);
		mLeftDateRangeTextView = findViewById(R.id.viewgroup_zodiac_info_left_zodiac_dates);
		mLeftImageSwitcher = findViewById(R.id.viewgroup_zodiac_info_left_image);
		// An ImageSwitcher needs a factory before it can show an image. The factory builds the two
		// ImageViews it alternates between, so each new image fades in over the previous one.
		mLeftImageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			@Override
			public View makeView() {
				return new ImageView(getContext());
			}
		});
		mLeftImageSwitcher.setInAnimation(context, R.anim.abc_fade_in);
		mLeftImageSwitcher.setOutAnimation(context, R.anim.abc_fade_out);
		mRightZodiacNameTextView = findViewById(R.id.viewgroup_zodiac_info_right_zodiac_name);
		mRightZodiacLatinNameTextView = findViewById(R.id.viewgroup_zodiac_info_right_zodiac_latin_name);
		mRightDateRangeTextView = findViewById(R.id.viewgroup_zodiac_info_right_zodiac_dates);
		mRightImageSwitcher = findViewById(R.id.viewgroup_zodiac_info_right_image);
		mRightImageSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
			@Override
			public View makeView() {
				return new ImageView(getContext());
			}
		});
		mRightImageSwitcher.setInAnimation(context, R.anim.abc_fade_in);
		mRightImageSwitcher.setOutAnimation(context, R.anim.abc_fade_out);
	}

	public void setZodiac(ZodiacEntity leftZodiac, ZodiacEntity rightZodiac) {
		boolean updateLeft = false;
		boolean updateRight = false;
		// check if need update and apply
		if (mLeftZodiac != leftZodiac) {
			mLeftZodiac = leftZodiac;
			updateLeft = true;
		}
		if (mRightZodiac != rightZodiac) {
			mRightZodiac = rightZodiac;
			updateRight = true;
		}
		// update
		updateUI(updateLeft, updateRight);
	}

	private void updateUI(boolean updateLeft, boolean updateRight) {
		// The pattern prints a two-digit day, then a two-digit month. For example, 21 April
		// becomes "21.04", so a range reads "21.04 - 20.05".
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM", Locale.getDefault());
		// update left
		if (updateLeft) {
			mLeftZodiacNameTextView.setText(mLeftZodiac.getName());
			// This label shows the id's toString text. The call on the next line draws the entry's
			// icon to the left of that text.
			mLeftZodiacLatinNameTextView.setText(mLeftZodiac.getId().toString());
			mLeftZodiacLatinNameTextView.setCompoundDrawablesWithIntrinsicBounds(mLeftZodiac.getIcon(), null, null, null);
			mLeftImageSwitcher.setImageDrawable(mLeftZodiac.getImage());
			String leftDateRangeString = String.format("%s - %s", dateFormat.format(mLeftZodiac.getStartDate()), dateFormat.format(mLeftZodiac.getEndDate()));
			mLeftDateRangeTextView.setText(leftDateRangeString);
		}
		// update right
		if (updateRight) {
			mRightZodiacNameTextView.setText(mRightZodiac.getName());
			mRightZodiacLatinNameTextView.setText(mRightZodiac.getId().toString());
			mRightZodiacLatinNameTextView.setCompoundDrawablesWithIntrinsicBounds(mRightZodiac.getIcon(), null, null, null);
			mRightImageSwitcher.setImageDrawable(mRightZodiac.getImage());
			String rightDateRangeString = String.format("%s - %s", dateFormat.format(mRightZodiac.getStartDate()), dateFormat.format(mRightZodiac.getEndDate()));
			mRightDateRangeTextView.setText(rightDateRangeString);
		}
	}

	/**
	 * Returns the left entry as stored by setZodiac, or null if setZodiac has not been called yet.
	 */
	public ZodiacEntity getLeftZodiac() {
		return mLeftZodiac;
	}

	public ZodiacEntity getRightZodiac() {
		return mRightZodiac;
	}
}
