/*
 * Displays a number string as a horizontal row of digit images inside the inflated numberLl
 * container. setNumber rebuilds the row from scratch on each call, adding one ImageView per
 * character.
 */
package com.elderix.tutuyue.widget.giftanim;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elderix.tutuyue.R;

public class NumberTextView extends LinearLayout {

	private LinearLayout numberContainer;
	private LinearLayout.LayoutParams digitParams;

	public NumberTextView(Context context) {
		super(context);
		init();
	}

	public NumberTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public NumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_number_calculator_layout, this);
		numberContainer = (LinearLayout) findViewById(R.id.numberLl);
		// One LayoutParams instance is shared by every digit view, and each view is sized to its
		// own image.
		digitParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	/**
	 * Example: "123" yields three views showing number_1, number_2 and number_3. An empty string
	 * leaves the row empty; numStr must not be null.
	 */
	public void setNumber(final String numStr) {
		numberContainer.removeAllViews();
		for (int i = 0; i < numStr.length(); i++) {
			numberContainer.addView(createDigitView(numStr.charAt(i)));
		}
	}

	/**
	 * A character other than 0 to 9 matches no case, so its view is still added to the row but
	 * shows no image.
	 */
	private ImageView createDigitView(char digit) {
		ImageView imageView = new ImageView(getContext());
		switch (digit) {
		case '0':
			imageView.setImageResource(R.drawable.number_0);
			break;
		case '1':
			imageView.setImageResource(R.drawable.number_1);
			break;
		case '2':
			imageView.setImageResource(R.drawable.number_2);
			break;
		case '3':
			imageView.setImageResource(R.drawable.number_3);
			break;
		case '4':
			imageView.setImageResource(R.drawable.number_4);
			break;
		case '5':
			imageView.setImageResource(R.drawable.number_5);
			break;
		case '6':
			imageView.setImageResource(R.drawable.number_6);
			break;
		case '7':
			imageView.setImageResource(R.drawable.number_7);
			break;
		case '8':
			imageView.setImageResource(R.drawable.number_8);
			break;
		case '9':
			imageView.setImageResource(R.drawable.number_9);
			break;
		}
		imageView.setLayoutParams(digitParams);
		return imageView;
	}
}
