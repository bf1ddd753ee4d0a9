/*
 * Wraps the platform TextToSpeech engine for the app's screens. The caller first sends checkIntent
 * for a result and passes the request and result codes to createTts, which creates the engine when
 * voice data passes and otherwise opens the installer; createTtsNoVerify skips the check. onInit
 * picks English or Spanish from the default locale and publishes the choice through MyFunctionsFL.
 * When an InterfacePantallas is given, a completed utterance calls its tts_finish_activity once
 * setTTSFlag(true) has been set.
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

public class PersonalTextToSpeech implements TextToSpeech.OnInitListener, TextToSpeech.OnUtteranceCompletedListener {
	
	
	
	 // variable para verificar datos TTS
    public static final int MY_DATA_CHECK_CODE = 123;
    /**
     * Language ids stored in lang and copied to MyFunctionsFL.Lang_ID.
     */
    public static final int IDIOMA_INGLES = 1;
    public static final int IDIOMA_SPANISH = 2;
    
    private Context context = null;
    
    public TextToSpeech mTts;
    
    private Intent checkIntent = null;
    
    /**
     * Counts speak requests; callers read and reset it through the accessors.
     */
    private Integer sentencesqueued = 0;
    
    private Boolean isMainMenu = false; 
    
    private Integer lang;
    
    private Locale locale;
    
    private String strTextoInicial = null;
    
    private HashMap<String, String> myHash = null;
    
    private Boolean TTS_Flag = false;
    
    private InterfacePantallas objClass = null;
    
    public PersonalTextToSpeech(Context _context){
 	   
 	   
 	   context = _context;
 	   // The default locale is captured once here, and queryLanguage uses it to pick the language.
 	   locale = Locale.getDefault();
 	   
 	   // creando el intent de datos de tts
        checkIntent = new Intent(); 
        
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
 	   
    }
    
    /**
     * For screens that need the completion callback; obj receives tts_finish_activity.
     */
    public PersonalTextToSpeech(Context _context, Boolean _isMainMenu, InterfacePantallas obj){
    	
    	this(_context);
    	
    	strTextoInicial = "";
    	isMainMenu = _isMainMenu;
    	
    	objClass = obj;
    	
    	 // creando el intent de datos de tts
        checkIntent = new Intent(); 
        
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        
    }
    
    public PersonalTextToSpeech(Context _context, String _strTextoInicial, InterfacePantallas obj){
    	
    	this(_context);
    	
    	strTextoInicial = _strTextoInicial;
    	
    	objClass = obj;
    	
    	 // creando el intent de datos de tts
        checkIntent = new Intent(); 
        
        checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        
    }
    
    
    
    /**
     * requestCode must be MY_DATA_CHECK_CODE, and any other code is ignored. Exceptions are
     * printed and leave mTts unchanged.
     */
    public void createTts(int requestCode, int resultCode){
		
    	
    	try {
    		
    	        if (requestCode == MY_DATA_CHECK_CODE) {
    	                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {

    	                    // creando TTS
    	                	mTts = new TextToSpeech(context, this);

    	                } 
    	                
    	                else {
    	                	
    	                	DownloadTts();
    	                }
    	        }
        
    	}catch(Exception e){
    		e.printStackTrace();
    	}
    	
    	
   }
    
public void DownloadTts(){
		
        
    	//El usuario no tiene tts - ir para instalar tts
    	try {
		    	Toast.makeText(context, R.string.TTSNotInstalled, Toast.LENGTH_LONG).show();
		       	
		    	Intent installIntent = new Intent();
		     
		     	installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
		     	// NEW_TASK is needed because the stored context may not be an Activity.
		     	installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		     	context.startActivity(installIntent);
		     
    	}catch(Exception e){
    			e.printStackTrace();
    	}
    }
    
public void createTtsNoVerify(){

	try{
			// creando TTS
	    	mTts = new TextToSpeech(context, this);
    
    	}catch(Exception e){
    		e.printStackTrace();
    	}
}

/**
 * Does nothing until an engine has been created.
 */
public void ttsStop(){
	
	if (mTts != null){
		mTts.stop();
	}
	
}

public void ttsShutdown(){
	
	if (mTts != null)
		mTts.shutdown();
}

@Override
public void onInit(int status) {
	
	try {
	      
	      if (objClass != null){
	    	  
	    	  // The engine reports completion only for utterances that carry an utterance ID, so
	    	  // the listener and the ID in myHash are set together, and only when a callback
	    	  // target exists.
	    	  mTts.setOnUtteranceCompletedListener(this);
	    	  myHash = new HashMap<String, String>();
	    	  myHash.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, "tts");
	    	  
	      }	
	      
		  // Every new engine gets the language; LangDetected and Lang_ID publish it to the process.
		  if (status == TextToSpeech.SUCCESS){
			
			  //comprobación del idioma inicial
		      
		  	  queryLanguage();
			
		} else {
		
			//falla de inialización
			Toast.makeText(context, R.string.TTSNotInstalled, Toast.LENGTH_LONG).show();
	     
		}
		
	} catch (Exception e){
	
		e.printStackTrace();
	
	}

}

public Intent getCheckIntent() {
	return checkIntent;
}

public void setCheckIntent(Intent checkIntent) {
	this.checkIntent = checkIntent;
}

/**
 * Each request is queued after anything still speaking; the counter goes up even if speak then
 * throws.
 */
public void ttsSpeak(String texto){
	
	
	try{
		
		sentencesqueued++;
		
		
		mTts.speak(texto, TextToSpeech.QUEUE_ADD, myHash);
		
	}catch(Exception e){
		
		e.printStackTrace();
	
	}
	
}

public void setTTSFlag (Boolean _TTS_Flag){
	TTS_Flag = _TTS_Flag;
}

public Integer getSentencesqueued() {
	return sentencesqueued;
}

public void setSentencesqueued(Integer sentencesqueued) {
	this.sentencesqueued = sentencesqueued;
}

public void incrementarSentecesQueued(){
	sentencesqueued++;
}

/**
 * Once lang is set, later calls return it unchanged, and only the call that sets it writes the
 * shared MyFunctionsFL fields. English is set first and is replaced by Spanish when the default
 * locale's language code is es.
 */
public Integer queryLanguage(){

	try {
			
		if (lang == null){
			
			mTts.setLanguage(Locale.US);
			lang = PersonalTextToSpeech.IDIOMA_INGLES;
			
			if (locale.getLanguage().equals("es")){
				mTts.setLanguage(new Locale("es"));
				lang = PersonalTextToSpeech.IDIOMA_SPANISH;
			}	
			
			MyFunctionsFL.LangDetected = true;
			MyFunctionsFL.Lang_ID = lang;
		}
		
	}catch(Exception e){
		e.printStackTrace();
	}
	
	return lang;
}

@Override
public void onUtteranceCompleted(String uttId) {
	
	// Reflection looks up tts_finish_activity on the interface and calls it on objClass; any
	// failure, including a null objClass, is printed.
	if (TTS_Flag){
		
	      Method strGetMethodAux;
	      try {
	         strGetMethodAux =  InterfacePantallas.class.getMethod("tts_finish_activity");
	         strGetMethodAux.invoke(objClass);
	      } catch (Exception e) {
	         e.printStackTrace();
	      }
	}
}

public void setMyHash(HashMap<String, String> myHash) {
	this.myHash = myHash;
}

public InterfacePantallas getObjClass() {
	return objClass;
}


}
