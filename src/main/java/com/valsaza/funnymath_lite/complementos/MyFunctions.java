/*
 * Builds each exercise for the view in three steps that createExercises runs in order.
 * CrearIncognitasyRespuestas picks the term values, the hidden term and the slot of the right
 * answer. fillRespuestasArray picks the wrong-answer values. dibujaObjetosExercises lays out the
 * Grafico objects for terms, answers, sign, equals and restart. All three steps read and write one
 * StatusVarsExcercises, and the view draws and hit-tests the public Grafico fields; intAncho and
 * intAlto must be set beforehand, because every position is a fraction of them.
 */
package com.valsaza.funnymath_lite.complementos;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.valsaza.funnymath_lite.Grafico;
import com.valsaza.funnymath_lite.R;
import com.valsaza.funnymath_lite.StatusVarsExcercises;

import java.util.HashMap;

public class MyFunctions {
	
	
	
    public static final int NUMBER_SIZE_STD = 20;
    public static final String PruebaTAG = "PruebaVistaTAG";
    public static final int SUMA = 1;
    public static final int RESTA = 2; 
    public static final int MULTIPLICA = 3; 
    public static final int DIVIDE = 4;
	
    private Context mContext = null;
    private View mView = null;

    /**
     * The term and answer arrays are sized by the StatusVarsExcercises counts; each table array
     * holds 11 graphics.
     */
    public Grafico BackgroundUp, NumbersUp[] = new Grafico[11], incognitas[] = new Grafico[StatusVarsExcercises.intIncognitas], respuestas[] = new Grafico[StatusVarsExcercises.intRespuestas], TableNumbers[] = new Grafico [11], TableSigno[] = new Grafico [11]; 
    public Grafico reiniciar, TableEqual[] =  new Grafico [11], signo, igual;
    /**
     * View size in pixels, written by the view before each exercise is built.
     */
    public int intAncho, intAlto;
    
    HashMap<String, Integer> mMap;
    
    
    
    public MyFunctions(Context _ctx, View _view){
    	
    	this.mContext = _ctx;
    	this.mView = _view;
    	
    	
    }
    
    
    /**
     * The order matters: answer values need the hidden term's value, and the layout needs every
     * value and the hidden index.
     */
    public void createExercises (StatusVarsExcercises estVarsExcercises){
    	
    	CrearIncognitasyRespuestas(estVarsExcercises);
    	
    	fillRespuestasArray(estVarsExcercises);
    	
    	dibujaObjetosExercises(estVarsExcercises);
    	
    }

    
    /**
     * Wrong answers are picked by elimination, so they differ from each other and from the hidden
     * value as long as that value lies below intMaxVal. Row 0 of TempArray lists 0 to intMaxVal-1
     * without the hidden value, and each later row copies the row before it without the value just
     * picked. E.g. with an intMaxVal of 5 and a hidden value of 2, row 0 is 0, 1, 3, 4; picking 3
     * leaves row 1 as 0, 1, 4. Only addition and subtraction fill the answers; other operations
     * leave them as they were.
     */
    public void fillRespuestasArray(StatusVarsExcercises estVarsExcercises){
    	
    	
    	
    	int intOperacion = estVarsExcercises.getIntOperacion();
    	
    	int[][] TempArray = {{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,},{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,},{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,},{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,},};
    	String valoresArray = "";
    	String valRespuestas = "";
    	int randval = 0;
    	
    	int j = 0, k = 0;
    	
    	if (intOperacion == SUMA||intOperacion == RESTA){
    		for (int i = 0; i < StatusVarsExcercises.intRespuestas; i++){
    			if (i == 0){
    				j= 0;
    				for (int a = 0; a < StatusVarsExcercises.intMaxVal - i; a++){
    					// Row 0 takes every candidate value except the hidden term's value.
    					if (a != estVarsExcercises.getIncognitasVal(estVarsExcercises.getIntIncognitaDesconocida())){
    						TempArray[i][j] = a;
    						if (valoresArray.equals("")){
    							valoresArray = String.valueOf(TempArray[i][j]);
    						}else {
    							valoresArray = valoresArray + ", " + TempArray[i][j];
    						}
    						j++;
    					}
    				}
    			} else {
    				k=0;
    				j= 0;
    				for (int a = 0; a < StatusVarsExcercises.intMaxVal - i; a++){
    					// Reads the previous row and drops the value just assigned to answer k.
    					k = i-1;
    					if (TempArray[k][a] != estVarsExcercises.getRespuestasVal(k)){
    						TempArray[i][j] = TempArray[k][a];
							if (valoresArray.equals("")){
    							valoresArray = String.valueOf(TempArray[i][j]);
    						}else {
    							valoresArray = valoresArray + ", " + TempArray[i][j];
    						}
    						j++;
    					}
    				}
    			}
    			Log.v(PruebaTAG, "TempArray: ".concat(valoresArray));
    			valoresArray = "";
    			// The bound shrinks by one per answer, matching the one entry each row loses.
    			randval = estVarsExcercises.getRandRespVal(StatusVarsExcercises.intMaxVal-i-1);
    			// dibujaObjetosExercises later overwrites the value in the valid answer's slot
    			// with the hidden value.
    			estVarsExcercises.setRespuestasVal(i, TempArray[i][randval]);
    			if (valRespuestas.equals("")){
    				valRespuestas = String.valueOf(estVarsExcercises.getRespuestasVal(i));
    			}else {
    				valRespuestas = valRespuestas + ", " + estVarsExcercises.getRespuestasVal(i);
    			}
    		}
    	}
    	
    	Log.v(PruebaTAG, "Valores Respuestas: ".concat(valRespuestas));
	
    }

	
	
public void CrearIncognitasyRespuestas (StatusVarsExcercises estVarsExcercises){
    	
    	
    	
    	int intOperacion = estVarsExcercises.getIntOperacion();
		
		
		if (intOperacion == SUMA){
			
			//Valor de las incógnitas del problema
			estVarsExcercises.setIncognitasVal(0, estVarsExcercises.getMyNumber());
			// Addition: the first term comes from getMyNumber, the second is random and the third
			// is their sum.
			estVarsExcercises.setIncognitasVal(1, estVarsExcercises.getRandIncVal(StatusVarsExcercises.intMaxVal));
			estVarsExcercises.setIncognitasVal(2, estVarsExcercises.getIncognitasVal(0) + estVarsExcercises.getIncognitasVal(1));
			
			
			
		}else if (intOperacion == RESTA){
			
			//Valor de las incógnitas en caso de resta
			estVarsExcercises.setIncognitasVal(0, estVarsExcercises.getMyNumber());
			// Subtraction: the second term is the random value plus getMyNumber, and the swap
			// below makes the first term the larger, so the result is never negative; e.g. number
			// 3 and random 4 give 7 - 3 = 4.
			estVarsExcercises.setIncognitasVal(1, estVarsExcercises.getRandIncVal(StatusVarsExcercises.intMaxVal) +estVarsExcercises.getMyNumber());
			if (estVarsExcercises.getIncognitasVal(0) < estVarsExcercises.getIncognitasVal(1)){
				int temp; 
				temp = estVarsExcercises.getIncognitasVal(1);
				estVarsExcercises.setIncognitasVal(1, estVarsExcercises.getIncognitasVal(0));
				estVarsExcercises.setIncognitasVal(0, temp);
				
			}
			estVarsExcercises.setIncognitasVal(2, estVarsExcercises.getIncognitasVal(0) - estVarsExcercises.getIncognitasVal(1));
			
		}
		
		
		//Elegir la incógnita que se va a ocultar
		estVarsExcercises.setIntIncognitaDesconocida(estVarsExcercises.getRandIncPos(StatusVarsExcercises.intIncognitas));
		//Asignar la posicion de la posible respuesta correcta
		estVarsExcercises.setIntPosRespuestaValida(estVarsExcercises.getRandRespPos(StatusVarsExcercises.intRespuestas));
		
		
    }
    
/**
 * Terms sit at 2/8, 4/8 and 6/8 of the width and a quarter of the height. Answers sit at 2/10 to
 * 8/10 of the width and three quarters of the height, and the sign and equals sit halfway between
 * neighbouring terms. E.g. an 800 by 480 view puts the terms at x 200, 400 and 600 with y 120, the
 * answers at x 160, 320, 480 and 640 with y 360, the sign at 300 and the equals at 500.
 */
public void dibujaObjetosExercises (StatusVarsExcercises estVarsExcercises){
	
	
	int intOperacion = estVarsExcercises.getIntOperacion();
	
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.incognita1_pos, StatusVarsExcercises.x_pos, ((intAncho*2)/8));
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.incognita1_pos, StatusVarsExcercises.y_pos, (intAlto/4));
	
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.incognita2_pos, StatusVarsExcercises.x_pos, ((intAncho*4)/8));
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.incognita2_pos, StatusVarsExcercises.y_pos, (intAlto/4));
	
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.incognita3_pos, StatusVarsExcercises.x_pos, ((intAncho*6)/8));
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.incognita3_pos, StatusVarsExcercises.y_pos, (intAlto/4));
	
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.respuesta1_pos, StatusVarsExcercises.x_pos, ((intAncho*2)/10));
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.respuesta1_pos, StatusVarsExcercises.y_pos, ((intAlto*3)/4));
	
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.respuesta2_pos, StatusVarsExcercises.x_pos, ((intAncho*4)/10));
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.respuesta2_pos, StatusVarsExcercises.y_pos, ((intAlto*3)/4));
	
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.respuesta3_pos, StatusVarsExcercises.x_pos, ((intAncho*6)/10));
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.respuesta3_pos, StatusVarsExcercises.y_pos, ((intAlto*3)/4));
	
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.respuesta4_pos, StatusVarsExcercises.x_pos, ((intAncho*8)/10));
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.respuesta4_pos, StatusVarsExcercises.y_pos, ((intAlto*3)/4));
	
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.signo_pos, StatusVarsExcercises.x_pos, ((estVarsExcercises.getIntCoordenadasVar(StatusVarsExcercises.incognita1_pos, StatusVarsExcercises.x_pos) + estVarsExcercises.getIntCoordenadasVar(StatusVarsExcercises.incognita2_pos, StatusVarsExcercises.x_pos))/2));
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.signo_pos, StatusVarsExcercises.y_pos, (intAlto/4));
	
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.equal_pos, StatusVarsExcercises.x_pos, ((estVarsExcercises.getIntCoordenadasVar(StatusVarsExcercises.incognita2_pos, StatusVarsExcercises.x_pos) + estVarsExcercises.getIntCoordenadasVar(StatusVarsExcercises.incognita3_pos, StatusVarsExcercises.x_pos))/2));
	estVarsExcercises.setIntCoordenadasVar(StatusVarsExcercises.equal_pos, StatusVarsExcercises.y_pos, (intAlto/4));
	
	
	for (int i=0; i<StatusVarsExcercises.intIncognitas; i++){
		
		// New Grafico objects are built on every call, so old presses and moved positions do not
		// carry over.
		incognitas[i] = new Grafico(mView, mContext.getResources().getDrawable(R.drawable.empty));
		
		incognitas[i].setValorAsignado(estVarsExcercises.getIncognitasVal(i));
		
		incognitas[i].setDrawable(mContext.getResources().getDrawable(incognitas[i].getValorDrawable(estVarsExcercises.getIncognitasVal(i))));
		
		// Terms read coordinate slot i directly, while answers read slot respuesta1_pos + j.
		incognitas[i].setPosX(estVarsExcercises.getIntCoordenadasVar(i, StatusVarsExcercises.x_pos));
		incognitas[i].setPosY(estVarsExcercises.getIntCoordenadasVar(i, StatusVarsExcercises.y_pos));
		
		// The hidden term keeps its value for checking drops but is drawn empty, and its position
		// is stored as the drop target that the touch handler tests.
		if (estVarsExcercises.getIntIncognitaDesconocida() == i){
			
			incognitas[i].setIncognitaDesconocida(true);
			
			incognitas[i].setDrawable(mContext.getResources().getDrawable(R.drawable.empty));
			
			estVarsExcercises.setxIncognita(incognitas[i].getPosX());
			estVarsExcercises.setyIncognita(incognitas[i].getPosY());
			
		}
		
		
		
			
		
		
	}
	
	for (int j=0; j<StatusVarsExcercises.intRespuestas; j++){
		
		respuestas[j] = new Grafico(mView, mContext.getResources().getDrawable(R.drawable.empty));
		
		respuestas[j].setValorAsignado(estVarsExcercises.getRespuestasVal(j));
		
		respuestas[j].setDrawable(mContext.getResources().getDrawable(respuestas[j].getValorDrawable(estVarsExcercises.getRespuestasVal(j))));
		
		respuestas[j].setPosX(estVarsExcercises.getIntCoordenadasVar(StatusVarsExcercises.respuesta1_pos + j, StatusVarsExcercises.x_pos));
		respuestas[j].setPosY(estVarsExcercises.getIntCoordenadasVar(StatusVarsExcercises.respuesta1_pos + j, StatusVarsExcercises.y_pos));
		
		
		// The valid slot replaces its wrong value with the hidden term's value and picture, so
		// this answer matches the hidden term.
		if (estVarsExcercises.getIntPosRespuestaValida() == j){
			
			respuestas[j].setValorAsignado(incognitas[estVarsExcercises.getIntIncognitaDesconocida()].getValorAsignado());
			
			Log.v(PruebaTAG, "Respuesta: ".concat(String.valueOf(respuestas[j].getValorAsignado())));
				
			respuestas[j].setDrawable(mContext.getResources().getDrawable(respuestas[j].getValorDrawable(respuestas[j].getValorAsignado())));
	
			
		}
		
		
		}
	
	
	
	
	// The sign graphic is rebuilt only for addition and subtraction.
	if (intOperacion == SUMA){
		
		signo = new Grafico(mView, mContext.getResources().getDrawable(R.drawable.plus));
		
	}else if (intOperacion == RESTA){
		
		signo = new Grafico(mView, mContext.getResources().getDrawable(R.drawable.minus));
		
		
	}
		
	
	signo.setPosX(estVarsExcercises.getIntCoordenadasVar(StatusVarsExcercises.signo_pos, StatusVarsExcercises.x_pos));
	signo.setPosY(estVarsExcercises.getIntCoordenadasVar(StatusVarsExcercises.signo_pos, StatusVarsExcercises.y_pos));
	
	igual = new Grafico(mView, mContext.getResources().getDrawable(R.drawable.equal));
	
	igual.setPosX(estVarsExcercises.getIntCoordenadasVar(StatusVarsExcercises.equal_pos, StatusVarsExcercises.x_pos));
	igual.setPosY(estVarsExcercises.getIntCoordenadasVar(StatusVarsExcercises.equal_pos, StatusVarsExcercises.y_pos));
	
	// The restart button is placed at half its own width and height from the view's origin.
	reiniciar = new Grafico(mView, mContext.getResources().getDrawable(R.drawable.ic_launcher));
	
	reiniciar.setPosX(reiniciar.getAncho()/2);
	reiniciar.setPosY(reiniciar.getAlto()/2);
	
	
}

}
