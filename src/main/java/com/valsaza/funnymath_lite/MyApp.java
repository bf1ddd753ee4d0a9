package com.valsaza.funnymath_lite;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application class named in the manifest. It hands every screen the same Google Analytics
 * tracker.
 */
public class MyApp extends Application {
	
	private Tracker mTracker;
	
	/**
	 * Makes the tracker from xml/global_tracker the first time it is asked for.
	 */
	synchronized public Tracker getDefaultTracker() {
		if (mTracker == null) {
			mTracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
		}
		return mTracker;
	}
}
