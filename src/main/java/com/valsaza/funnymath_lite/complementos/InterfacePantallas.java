/*
 * Callback that PersonalTextToSpeech invokes when a flagged utterance finishes.
 */
package com.valsaza.funnymath_lite.complementos;

public interface InterfacePantallas {
   
    public void tts_finish_activity();
  
    
}
