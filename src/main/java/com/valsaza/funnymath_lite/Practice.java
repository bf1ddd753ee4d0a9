/*
 * Opens a practice screen: it reads MyNumber and OpCode from the intent extras, inflates the
 * practice layout and passes itself, the number and the operation code to the ViewPractice found
 * there, which does the work. The other lifecycle methods only call through, except onDestroy,
 * which has the view release its players.
 */
package com.valsaza.funnymath_lite;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.analytics.GoogleAnalytics;

public class Practice extends Activity
{
	private int number;
	private Bundle myBundle;
	private ViewPractice vista;
	private int opCode=0;
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// An exception while reading the extras or setting up the view is printed and not
		// rethrown, so onCreate still returns.
		try
		{
			this.myBundle = this.getIntent().getExtras();
            this.number = myBundle.getInt("MyNumber");
            opCode = myBundle.getInt("OpCode");
			setContentView(R.layout.practice);
	    	this.vista = (ViewPractice) findViewById(R.id.VistaPractice);
	    	this.vista.setPadre(this);
	    	this.vista.setNumber(this.number);
	    	this.vista.setOpCode(opCode);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	public void enableClicks(boolean active)
	{

	}
	
    protected void onDestroy ()
    {
    	super.onDestroy();
    	// The players are released once the screen is done with them, not on a pause it resumes from.
    	vista.MPrelease();
    }
    
    protected void onPause() 
    {
    	super.onPause();
    }
    
    protected void onResume()
    {
    	super.onResume();
     }
    
    
    protected void onSaveInstanceState(Bundle SaveStatus)
    {
    	super.onSaveInstanceState(SaveStatus);
    }
    
    protected void onRestoreInstanceState(Bundle LoadStatus)
    {
    	super.onRestoreInstanceState(LoadStatus);
    }
        
    @Override
    public void onStart()
    {
        super.onStart();
	    // Report the activity start to Google Analytics
	    GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }
    
    @Override
	public void onStop()
	{
        super.onStop();
	    // Report the activity stop to Google Analytics
	    GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
