package com.valsaza.funnymath_lite;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class Splash extends Activity{
	//Splash screen timer
	private long SPLASH_DISPLAY_LENGTH_SHORT = 2000;
	public static boolean INIT_APP_Splash = true;
	private Boolean swap = false;
	private ImageView ivLogo;
	private Drawable bgLogoValsaza;
	private Handler handler;
	private Tracker mTracker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,    
				 WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);
		
		// Get tracker.
	    Application app = getApplication();
	    	    
	    // The cast requires the manifest's application class to be MyApp; otherwise this throws
	    // ClassCastException.
	    mTracker = ((MyApp)app).getDefaultTracker();
		
		//Logo image view of the splash layout
		ivLogo = (ImageView) findViewById(R.id.MemoryPicsLogo);		
		
		bgLogoValsaza = getResources().getDrawable(R.drawable.card_valsaza);

		// Created on the main thread, so the posted runnables run there and may touch ivLogo.
		handler = new Handler();
			    // Splash screen timer
		handler.postDelayed(getRunnableStartApp(), SPLASH_DISPLAY_LENGTH_SHORT);
	  }

	  //Function that shows the splashscreen during a short amount
	  //of time (SPLASH_DISPLAY_LENGTH_SHORT). It switches the image that was set up like image number 1
	  //Then calls to the new menu
	  private Runnable getRunnableStartApp(){
		    // The first run swaps the logo and schedules a second run after 1500 ms; the second
		    // opens MainMenu, so the splash lasts about 2000 + 1500 = 3500 ms.
		    Runnable showSplashScreen = new Runnable() {
				public void run(){
			        if (swap==false){  
			        	swap = true; 
			            // Switching MemoryPicsLogo
			            ivLogo.setImageDrawable(bgLogoValsaza);
			            handler.postDelayed(getRunnableStartApp(), 1500);
			        }else{
			        	// Create an Intent that will start the Menu-Activity.
			        	Intent mainIntent = new Intent(Splash.this, MainMenu.class);
						Splash.this.startActivity(mainIntent);
						// Finishing keeps Back from returning to the splash.
						Splash.this.finish();
			        }
			      }
			    };
			    return showSplashScreen;
	  }
	  @Override
	  protected void onResume() {
	    super.onResume();

	    Log.i("Funny Math Lite", "Setting screen name: Splash");
	    mTracker.setScreenName("Splash");
	    mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	  }
	  

	  @Override
	  public void onStart() {
	    super.onStart();
	    GoogleAnalytics.getInstance(this).reportActivityStart(this);
	  }

	  @Override
	  public void onStop() {
	    super.onStop();
	    GoogleAnalytics.getInstance(this).reportActivityStop(this);
	  }

	  @Override
	  protected void onDestroy() {
	    super.onDestroy();
	    // Leaving the splash before its time drops the pending runs, so no menu opens afterwards.
	    handler.removeCallbacksAndMessages(null);
	  }
	  	
}
