package com.valsaza.funnymath_lite.complementos;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives every text of a screen the app's font, from assets/fonts.
 */
public class OverrideFunctions {
	
	public static final String FONT = "fonts/DejaVuSans-Bold.ttf";
	
	/**
	 * Walks the tree under v; every TextView, buttons included, takes the font.
	 */
	public static void overrideFonts(Context context, View v) {
		overrideFonts(v, Typeface.createFromAsset(context.getAssets(), FONT));
	}
	
	private static void overrideFonts(View v, Typeface font) {
		if (v instanceof ViewGroup) {
			ViewGroup vg = (ViewGroup) v;
			for (int i = 0; i < vg.getChildCount(); i++) {
				overrideFonts(vg.getChildAt(i), font);
			}
		} else if (v instanceof TextView) {
			((TextView) v).setTypeface(font);
		}
	}
}
