/*
 * Wraps the Android text-to-speech engine for one screen. A voice-data check intent is built at
 * construction; the check's result goes to createTts, which builds the engine or opens the data
 * installer, and onInit then picks English or Spanish from the device locale. ttsSpeak appends
 * sentences to the engine queue and counts them, turning off clicks on the screen object through
 * reflection. onUtteranceCompleted counts them down and turns clicks back on at zero. Completion
 * callbacks need the utterance-id map, which onInit or setObjClass set up only when a screen
 * object exists.
 */
package com.valsaza.funnymath_lite.complementos;

import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import com.valsaza.funnymath_lite.R;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;

public class PersonalTextToSpeechOLD implements TextToSpeech.OnInitListener,TextToSpeech.OnUtteranceCompletedListener{
	/**
	 * Request code that createTts must get back for the check result to be used; any other code is
	 * ignored.
	 */
	public final static   int MY_DATA_CHECK_CODE = 1111;
	public final static int IDIOMA_INGLES = 1;
	public final static int IDIOMA_SPANISH = 2;
	private Context context = null;
	private Intent checkIntent = null;
	/**
	 * Sentences handed to the engine and not yet reported done; ttsSpeak,
	 * incrementarSEntecesqueued and onUtteranceCompleted all change it.
	 */
	private Integer sentencesqueued=0;
	private Boolean isMainMenu = false;
	private String strTextoInicial=null;
	private TextToSpeech mTts=null;
	/**
	 * Engine parameters holding the utterance id "tts"; the engine reports completion only for
	 * utterances that carry an id, so the count never drops while this is null.
	 */
	private HashMap<String, String> myHash=null;
	private InterfacePantallas objClass=null;
	private Locale locale = null;
	private Integer lang=null;

	public  PersonalTextToSpeechOLD(Context context) {
		this.context=context;
		locale = Locale.getDefault();
		checkIntent = new Intent();
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
	}
	
	public  PersonalTextToSpeechOLD(Context context,Boolean isMainMenu) {
		this(context);
		this.strTextoInicial="";
		this.isMainMenu=isMainMenu;
	}
	
	public  PersonalTextToSpeechOLD(Context context,String strTextoInicial,InterfacePantallas objClass) {
		this(context);
		this.strTextoInicial=strTextoInicial;
		this.objClass=objClass;
	}

	/**
	 * On a passing check the engine starts asynchronously and calls onInit later; on a failing one
	 * the install screen opens and mTts stays null.
	 */
	public void createTts(int requestCode, int resultCode) {
		   if (requestCode == MY_DATA_CHECK_CODE) {
               if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                       // success, create the TTS instance
                    mTts = new TextToSpeech(context, this);
               } else {
                           // missing data, install it
            	   Intent installIntent = new Intent();
            	   installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
            	   context.startActivity(installIntent);
               }
           }
	   
}
	
	public void ttsStop(){
		if (mTts!=null)
			mTts.stop();
	}
	
	public void ttsShutdown(){
		if (mTts!=null)
			mTts.shutdown();
	}
	
	@Override
	public void onInit(int status) {
		// The completion listener and id map are set only when a screen object was given;
		// otherwise spoken sentences are never counted down.
		if (objClass!=null){
			mTts.setOnUtteranceCompletedListener(this);
            myHash = new HashMap<String, String>();
            myHash.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,"tts");
		}		
		if (status == TextToSpeech.SUCCESS){
			queryLanguage();
		}else{
			Toast.makeText(context, R.string.TTSNotInstalled, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * @return the checkIntent
	 */
	public Intent getCheckIntent() {
		return checkIntent;
	}

	/**
	 * @param checkIntent the checkIntent to set
	 */
	public void setCheckIntent(Intent checkIntent) {
		this.checkIntent = checkIntent;
	}
	
	public synchronized void ttsSpeak(String text){
		// disable clicks on the screen while sentences are queued
		try {
			// If the lookup or call fails, the trace is printed and the sentence is still queued.
			Method strGetMethodAux = InterfacePantallas.class.getMethod("enableClicks",boolean.class);
			strGetMethodAux.invoke(objClass,false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		sentencesqueued = sentencesqueued+1;
		// QUEUE_ADD appends rather than cutting off speech in progress; mTts must already exist,
		// so this needs a passing check and createTts first.
		mTts.speak(text, TextToSpeech.QUEUE_ADD, myHash);
	}

	/**
	 * @return the sentencesqueued
	 */
	public Integer getSentencesqueued() {
		return sentencesqueued;
	}

	/**
	 * @param sentencesqueued the sentencesqueued to set
	 */
	public void setSentencesqueued(Integer sentencesqueued) {
		this.sentencesqueued = sentencesqueued;
	}
	
	/**
	 * Raises the count without speaking, so one more completion is needed before clicks return.
	 */
	public synchronized void incrementarSEntecesqueued(){
		sentencesqueued=sentencesqueued+1;
	}
	
	public Integer queryLanguage () {
		// the language is chosen only once
		if (lang == null) {
			// English is the default; a device locale of es_ES switches to Spanish and returns 2,
			// while fr_FR keeps English and returns 1.
			lang = IDIOMA_INGLES;
			mTts.setLanguage(Locale.US);
			if (locale.getLanguage().equals("es")) {
				mTts.setLanguage(new Locale("es"));
				lang = IDIOMA_SPANISH;
			}
		}
		return lang;

	}

	@Override
	public synchronized void onUtteranceCompleted(String uttId) {
        // Each completed sentence undoes one increment from ttsSpeak; clicks come back only when
        // the count drops to 0. It runs on the engine's thread, so the count is changed under the
        // same lock as in ttsSpeak.
        sentencesqueued=sentencesqueued-1;
        // re-enable clicks once every queued sentence has been spoken
        if (sentencesqueued==0){
			try {
				Method strGetMethodAux = InterfacePantallas.class.getMethod("enableClicks",boolean.class);
				strGetMethodAux.invoke(objClass,true);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
	
	public void setMyHash(HashMap<String, String> myHash) {
		this.myHash = myHash;
	}

	public void setObjClass(InterfacePantallas objClass) {
		// Calls into mTts, so it works only after createTts has built the engine.
		mTts.setOnUtteranceCompletedListener(this); 
		this.objClass = objClass;
        myHash = new HashMap<String, String>();
        myHash.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,"tts");
	}

	public InterfacePantallas getObjClass() {
		return objClass;
	}
}
