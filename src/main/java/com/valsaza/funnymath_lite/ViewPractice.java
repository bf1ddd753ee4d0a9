/*
 * Custom View that draws one drag-and-drop exercise and checks the answer. MyFunctions holds the
 * drawable incognitas, respuestas, signo and igual, and builds them through createExercises from
 * the shared StatusVarsExcercises. onSizeChanged does this first, once the view knows its size, so
 * setNumber and setOpCode must already have been called. Touches pick a respuesta on down, track
 * it on move, and on up test whether the right value was dropped on the unknown incognita. On
 * success the exercise is regenerated, and in every case MyFunctionsFL is told whether the choice
 * was right or wrong.
 */
package com.valsaza.funnymath_lite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valsaza.funnymath_lite.complementos.MyFunctions;
import com.valsaza.funnymath_lite.complementos.MyFunctionsFL;

public class ViewPractice extends View{
	
	
	
	private int opCode;
	private int myNumber;	
	
	
	private Activity padre;	
	/**
	 * Field initializers run after View's constructor, so getContext() already returns the context
	 * passed in.
	 */
	private MyFunctions myFunctions = new MyFunctions(getContext(), this);
	private MyFunctionsFL myFunctionsFL = new MyFunctionsFL(getContext());
	
	private StatusVarsExcercises estVars = new StatusVarsExcercises();
	private boolean acierto = false;
	
	public ViewPractice(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	protected void onSizeChanged(int ancho, int alto, int ancho_anter, int alto_anter) {
		
		super.onSizeChanged(ancho, alto, ancho_anter, alto_anter);
		
		//Asignamos el alto y el ancho de pantalla a la clase MyFunctions
		myFunctions.intAlto = alto;
		myFunctions.intAncho = ancho;			
		
		// If setNumber and setOpCode have not run before layout, the exercise is built for number
		// 0 and operation 0, which replaces the default of 1.
		estVars.setMyNumber(myNumber);
		estVars.setIntOperacion(opCode);
		
		myFunctions.createExercises(estVars);
	}	
	
	protected synchronized void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		
		//Dibujamos las variables
		for (int i = 0; i < StatusVarsExcercises.intIncognitas; i++){
			
			myFunctions.incognitas[i].dibujaGrafico(canvas, false);
	    }
		
		//Dibujamos las respuestas
	    for (int i = 0; i < StatusVarsExcercises.intRespuestas; i++){
		    //Si la respuesta está siendo pulsada la dibujamos como pulsada
	    	if (myFunctions.respuestas[i].isPresionado()){
				   myFunctions.respuestas[i].dibujaGrafico(canvas, true);
	    	}else{
	    		myFunctions.respuestas[i].dibujaGrafico(canvas, false);
	    	}
	    }
		
		//Dibujamos los signos
		   myFunctions.signo.dibujaGrafico(canvas, false);
	   myFunctions.igual.dibujaGrafico(canvas, false);
		
	}
	   
	public boolean onTouchEvent(MotionEvent event){
		
		super.onTouchEvent(event);
		float x = event.getX();
		float y = event.getY();
		
		//cogemos el evento
	    switch (event.getAction()) {
	    // Hit test against a box centred on each respuesta: posX 200 with ancho 80 accepts x
	    // strictly between 160 and 240. Overlapping respuestas can all be marked pressed.
	    case MotionEvent.ACTION_DOWN:
	       	
	    	//Ahora asignamos el click a las respuestas      
	    	for(int j=0; j<StatusVarsExcercises.intRespuestas; j++){
	    		//pulsado en X
		    	  if ((x > (myFunctions.respuestas[j].getPosX() - myFunctions.respuestas[j].getAncho()/2)) & 
		    			  (x < (myFunctions.respuestas[j].getPosX() + myFunctions.respuestas[j].getAncho()/2))){
		    		//pulsado en Y
		    		if ((y > (myFunctions.respuestas[j].getPosY() - myFunctions.respuestas[j].getAlto()/2)) & 
			    		(y < (myFunctions.respuestas[j].getPosY() + myFunctions.respuestas[j].getAlto()/2))){
			    		  myFunctions.respuestas[j].setTempX(x);
			    		  myFunctions.respuestas[j].setTempY(y);
			    		  myFunctions.respuestas[j].setPresionado(true);
		    		}
		    	  }
	    	}
	    	break;
	    	
   	  //levantar el dedo
	    case MotionEvent.ACTION_UP:

			    //Comprobamos si se ha acertado...
	    	  acierto = false;
			  // Every pressed respuesta is released. It counts as a hit only if its value equals
			  // the unknown incognita's value and it is let go within a full ancho and alto of
			  // (xIncognita, yIncognita). For example, xIncognita 300 with ancho 80 accepts x
			  // strictly between 220 and 380.
			  for(int j=0; j<StatusVarsExcercises.intRespuestas;j++){
				  //Si está siendo arrastrado...
				  if (myFunctions.respuestas[j].isPresionado()){
					  myFunctions.respuestas[j].setPresionado(false);
					  
				    //Si la respuesta tiene el valor de la incognita desconocida...
			    	if (myFunctions.respuestas[j].getValorAsignado() == 
			    			myFunctions.incognitas[estVars.getIntIncognitaDesconocida()].getValorAsignado()){
			    		  
			    		  //Si la hemos soltado sobre la incognita...
			    		  if ((x > (estVars.getxIncognita() - myFunctions.respuestas[j].getAncho())) & 
			        	   		 (x < (estVars.getxIncognita() + myFunctions.respuestas[j].getAncho()))){
			                     
			                       if ((y > (estVars.getyIncognita() - myFunctions.respuestas[j].getAlto())) & 
			        	           		 (y < (estVars.getyIncognita() + myFunctions.respuestas[j].getAlto()))){			              
			                    	   // Snaps the answer onto the incognita before
			                    	   // createExercises rebuilds the exercise.
			                    	   myFunctions.respuestas[j].setPosX(estVars.getxIncognita());
			                    	   myFunctions.respuestas[j].setPosY(estVars.getyIncognita());			                    	   
			                    	   acierto = true;
			                    	   
			                    	   //Generamos las respuestas...
			                    	   myFunctions.createExercises(estVars);
			                       }//fin colision en la Y
			                   }//fin colision en la X			                 
			    	}
			    
				}
			}
			  
			  // wrongChoiceLite also runs for a release that had picked nothing up.
			  if (acierto){
					myFunctionsFL.rightChoiceLite();
					acierto = false;
				}else{
					myFunctionsFL.wrongChoiceLite();
				}
			  
			break;
		    case MotionEvent.ACTION_MOVE:
		    	
					
		    	for(int j=0; j<StatusVarsExcercises.intRespuestas; j++){
		    		//Si el bloque está siendo arrastrado
			    	  if (myFunctions.respuestas[j].isPresionado()){
			    		  	// Only the temp coordinates follow the finger; posX and posY stay put,
			    		  	// so hit tests and the snap work from the original position.
			    		  	myFunctions.respuestas[j].setTempX(x);
			    		  	myFunctions.respuestas[j].setTempY(y);
			    	  }
                }
		    	break;
		    default:
	            break;
    
	    }
	    
		   // Returning true for every event keeps this gesture's MOVE and UP events coming to this
		   // view.
		   return true;
	   
	}
	
	public void setPadre(Activity padre) {
		this.padre = padre;
	}
	
	public void setNumber(int myNumber) {
		this.myNumber = myNumber;
	}	
	
	public void setOpCode(int opCode) {
		this.opCode = opCode;
	}	
    
	public void MPrelease(){
		
		myFunctionsFL.mpRelease();
	}
	
}
