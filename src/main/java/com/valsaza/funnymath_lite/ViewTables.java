/*
 * Shows a drag-and-drop arithmetic exercise. MyFunctions builds the terms, candidate answers,
 * sign, equals and restart graphics from the values in one StatusVarsExcercises, and this view
 * draws them and turns touches into presses, drags and drops. onSizeChanged must run first: it
 * gives MyFunctions the view size that every coordinate is derived from, and it creates the first
 * exercise. Dropping the right answer on the blank term, or tapping the restart button, makes
 * MyFunctions rebuild every graphic from the same shared status object. The restart tap also moves
 * on to the next operation.
 */
package com.valsaza.funnymath_lite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valsaza.funnymath_lite.complementos.MyFunctions;

import java.util.Vector;

public class ViewTables extends View {
	
	/**
	 * Set to true when the thread starts; the thread's loop runs for as long as it stays true.
	 */
	private boolean corriendo;
	private MyFunctions myFunctions = null; 
	/**
	 * Passed to MyFunctions on every createExercises call. It holds the operation, the term and
	 * answer values, the hidden term's index and its position, which the touch handler reads back.
	 */
	private StatusVarsExcercises estVarsExercises = new StatusVarsExcercises();
	private StatusVarsTables estVarsTables = new StatusVarsTables();
	private Drawable[] drawableposiblesIncognitas = new Drawable[3];
	private Drawable[] drawableposiblesRespuestas = new Drawable[4];
	private Vector<Grafico> posiblesIncognitas;
	private Vector<Grafico> posiblesRespuestas;
	private ThreadJuego thread = new ThreadJuego();
	private static int PERIODO_PROCESO = 50; 
	private long ultimoProceso = 0;
	private Activity padre; 


	
    /**
     * Started at most once, from onSizeChanged; run only sets corriendo and loops while it holds.
     */
    class ThreadJuego extends Thread{
    	
    	
    	@Override
    	public void run(){
    		corriendo = true;
    		
    		while (corriendo){
    			
    		}	
    		
    	}
    	
    	
    	
    }
	
	
	public ViewTables(Context context, AttributeSet attrs){
		
		
		super(context, attrs);
		
		// MyFunctions keeps this view and passes it to every Grafico it builds.
		myFunctions = new MyFunctions(getContext(), this);
	
		
	}



	/**
	 * The size is copied into myFunctions first, because every exercise coordinate is computed as
	 * a fraction of intAncho and intAlto. Every size change makes a new exercise, so the first draw
	 * and touch have one.
	 */
	protected void onSizeChanged(int ancho, int alto, int ancho_anter, int alto_anter) {	
		
		super.onSizeChanged(ancho, alto, ancho_anter, alto_anter);
		
		myFunctions.intAlto = alto; 
		myFunctions.intAncho = ancho;
		
		myFunctions.createExercises(this.estVarsExercises);
		
		// A thread starts only once; a later size change keeps the one that runs.
		if (thread.getState() == Thread.State.NEW)
			thread.start();
		
	}
	
	
	@Override
	protected synchronized void onDraw(Canvas canvas){
		
		
		super.onDraw(canvas);
		
		if (myFunctions.BackgroundUp != null)
			myFunctions.BackgroundUp.dibujaGrafico(canvas, false);
		
		
		// Each table array in MyFunctions holds 11 graphics, so indexes run from 0 to 10
		// inclusive. Nothing in these files fills them or BackgroundUp, so only those that are
		// filled are drawn.
		for (int i = 0; i<=10; i++){
			
			
			if (myFunctions.NumbersUp[i] != null)
				myFunctions.NumbersUp[i].dibujaGrafico(canvas, false);
			
		}
		
		
		for (int i = 0; i<=10; i++){
			
			
			if (myFunctions.TableNumbers[i] != null)
				myFunctions.TableNumbers[i].dibujaGrafico(canvas, false);
			
		}
		
		
		for (int i = 0; i<=10; i++){
			
			
			if (myFunctions.TableSigno[i] != null)
				myFunctions.TableSigno[i].dibujaGrafico(canvas, false);
			
		}
		
		
		for (int i = 0; i<=10; i++){
			
			
			if (myFunctions.TableEqual[i] != null)
				myFunctions.TableEqual[i].dibujaGrafico(canvas, false);
			
		}
		
		
		// The exercise: its terms, its answers (a pressed one where the finger is), the sign, the
		// equals and the restart button.
		for (int i = 0; i < StatusVarsExcercises.intIncognitas; i++){
			
			// No null check here: these arrays are filled by createExercises, which onSizeChanged
			// runs.
			myFunctions.incognitas[i].dibujaGrafico(canvas, false);
			
		}
		
		for (int i = 0; i < StatusVarsExcercises.intRespuestas; i++){
			
			myFunctions.respuestas[i].dibujaGrafico(canvas, myFunctions.respuestas[i].isPresionado());
			
		}
		
		myFunctions.signo.dibujaGrafico(canvas, false);
		myFunctions.igual.dibujaGrafico(canvas, false);
		myFunctions.reiniciar.dibujaGrafico(canvas, false);
	
		
		
	}

	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		
		super.onTouchEvent(event);
		
		boolean en_horizontal = false;
		boolean en_vertical = false;
		float x = event.getX();
		float y = event.getY();
		
		
		switch(event.getAction()){
		
				
		case MotionEvent.ACTION_DOWN:
			
			for (int i=0; i<myFunctions.respuestas.length; i++){
				
				// An answer is hit when the touch lies strictly inside posX ± ancho and posY ±
				// alto; e.g. posX 160 and ancho 40 accept x above 120 and below 200. Every answer
				// under the finger is marked, not just the first one.
				en_horizontal = ((x > myFunctions.respuestas[i].getPosX()- myFunctions.respuestas[i].getAncho())&
								(x < myFunctions.respuestas[i].getPosX() + myFunctions.respuestas[i].getAncho()));
				en_vertical = ((y > myFunctions.respuestas[i].getPosY() - myFunctions.respuestas[i].getAlto())&
						(y < myFunctions.respuestas[i].getPosY() + myFunctions.respuestas[i].getAlto()));
				
				if ((en_horizontal)&en_vertical){
					
					// The finger position goes into the temp coordinates so the pressed answer can
					// follow it, while posX and posY keep the answer's slot for hit tests.
					myFunctions.respuestas[i].setTempX(x);
					myFunctions.respuestas[i].setTempY(y);
					myFunctions.respuestas[i].setPresionado (true);
					
				}
				
				
				
			}
			
			// The restart button uses the same box test around its own position.
			en_horizontal = ((x > myFunctions.reiniciar.getPosX()- myFunctions.reiniciar.getAncho())&
					(x < myFunctions.reiniciar.getPosX() + myFunctions.reiniciar.getAncho()));
			en_vertical = ((y > myFunctions.reiniciar.getPosY() - myFunctions.reiniciar.getAlto())&
					(y < myFunctions.reiniciar.getPosY() + myFunctions.reiniciar.getAlto()));
			
			if ((en_horizontal)&en_vertical){
				
				// Cycles the operation 1, 2, 3, 4 and back to 1; a value above 4 is left as it is.
				if (estVarsExercises.getIntOperacion() < 4){
					
					estVarsExercises.setIntOperacion(estVarsExercises.getIntOperacion() + 1);
					
				} else if (estVarsExercises.getIntOperacion() == 4){
					
					estVarsExercises.setIntOperacion(1);
					
				}
				
				// Rebuilds every term and answer graphic for the new operation.
				myFunctions.createExercises(this.estVarsExercises);
				
				
			}
			
			
			
			break;
			
		case MotionEvent.ACTION_UP:
			
			for (int i=0; i<myFunctions.respuestas.length; i++){
				
				
				// Only answers marked on ACTION_DOWN are checked, and each is released whether or
				// not the drop counts.
				if (myFunctions.respuestas[i].isPresionado()){
					
					myFunctions.respuestas[i].setPresionado(false);
					
					// The drop counts only when the answer's value equals the hidden term's value
					// and the release point lies inside the hidden term's position ± the answer's
					// own width and height; e.g. a hidden x of 400 and an answer width of 40
					// accept x above 360 and below 440.
					if (myFunctions.respuestas[i].getValorAsignado() == myFunctions.incognitas[estVarsExercises.getIntIncognitaDesconocida()].getValorAsignado()){
						
						en_horizontal = ((x > estVarsExercises.getxIncognita()- myFunctions.respuestas[i].getAncho())&
								(x < estVarsExercises.getxIncognita() + myFunctions.respuestas[i].getAncho()));
						
						en_vertical = ((y > estVarsExercises.getyIncognita() - myFunctions.respuestas[i].getAlto())&
								(y < estVarsExercises.getyIncognita() + myFunctions.respuestas[i].getAlto()));
						
						if ((en_horizontal)&en_vertical){
							
							myFunctions.respuestas[i].setPosX(estVarsExercises.getxIncognita()); 
							myFunctions.respuestas[i].setPosY(estVarsExercises.getyIncognita());
							
							// A correct drop starts the next exercise with the same operation at
							// once; createExercises replaces the respuestas array, so the answer
							// moved above is replaced too.
							myFunctions.createExercises(this.estVarsExercises);
						
							
							
						}
						
						
					}
					
				
				}
						
					
					
			}
			
			break;
			
		case MotionEvent.ACTION_MOVE:
			
			for (int i=0; i<myFunctions.respuestas.length; i++){
				
				// Only the temp coordinates follow the finger; the slot position is kept for the
				// next press.
				if (myFunctions.respuestas[i].isPresionado()){
					
					myFunctions.respuestas[i].setTempX(x);
					myFunctions.respuestas[i].setTempY(y);
				
				
				}
				
				
			}
			
			break;
		}
		
		
		// Returning true for every event keeps the rest of the gesture, such as MOVE and UP,
		// coming to this view.
		return true;
		
	}

	public void setPadre(Activity _padre) {
		this.padre = _padre;
	}
	
	
	
}
