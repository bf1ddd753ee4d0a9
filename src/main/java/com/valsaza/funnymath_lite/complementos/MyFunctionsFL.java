/*
 * Each instance loads its two sounds in the constructor. rightChoiceLite and wrongChoiceLite start
 * them, and mpRelease frees both; a released MediaPlayer cannot be started again.
 */
package com.valsaza.funnymath_lite.complementos;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import com.valsaza.funnymath_lite.R;

/**
 * Shared constants and the bark and growl feedback sounds. LangDetected and Lang_ID are static and
 * are set by PersonalTextToSpeech.queryLanguage for each new engine.
 */
public class MyFunctionsFL {
	
	public static final int DIFANS= 5;

	public static final int MAXRANDVALLETTER= 26;
	public static final int MAXRANDVALVOWEL= 5;
	public static final int MAXRANDVALCONSONANT= 21;
	public static final int MAXRANDVALCOLOR= 12;

	
	// Language detected
	
	public static boolean LangDetected = false;
	
	// Language identification
	
	public static int Lang_ID = 1;
	
	
	public static final int IMAXEASYMED= 25;
	public static final int IMAXHARD= 40;
	
	
	public static final int MAXATTEMPTS= 3;
	
	public static final String TAG = "FL_LITE";
	
	//level choice
	public static final int LEVELEASY = 1;
	public static final int LEVELMEDIUM = 2;
	public static final int LEVELHARD = 3;

	//Questions sets
	public static final int INTEASYQUESTIONS = 5;
	public static final int INTMEDIUMQUESTIONS = 10;

	
	private MediaPlayer mpBark;
	private MediaPlayer mpGrowl;
	
	private Context mContext;
	private PersonalTextToSpeech objTTS;
	
	
	public MyFunctionsFL(Context _context){
		
		
		objTTS = null;
		
		mContext = _context;
		
		try{
			
			// MediaPlayer.create returns null when the resource cannot be prepared, and that case
			// is only logged; the catch covers exceptions it throws.
			if (mpBark == null){
				mpBark = MediaPlayer.create(_context, R.raw.dogbark1);
				if (mpBark == null){
					Log.v(this.toString(), "Create() on MediaPlayer failed. (mpBark)");
                }
			}
			
			if (mpGrowl == null){
				mpGrowl = MediaPlayer.create(_context, R.raw.doggrowl1);
				if (mpGrowl == null){
					Log.v(this.toString(), "Create() on MediaPlayer failed. (mpGrowl)");
                }
			}			
			
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}

	/**
	 * Each call starts the bark player, which the constructor must have created.
	 */
	public void rightChoiceLite(){
		mpBark.start();
	}
	
	public void wrongChoiceLite(){
		mpGrowl.start();
	}
	
	
	/**
	 * The null checks let release run even when one create failed.
	 */
	public void mpRelease(){
		
		if (mpBark != null)
			mpBark.release();
		if (mpGrowl != null)
			mpGrowl.release();
	}
	
	
}
