/*
 * Holds the state of one exercise in plain fields. This covers the base number and operation code,
 * the values of three incognitas and four respuestas, which respuesta position is valid, and which
 * incognita is unknown along with its x and y coordinates. It also keeps a table of coordinates
 * per drawn item. The position constants index these arrays, and four Random instances return
 * bounded random ints for positions and values. ViewPractice creates one, sets the number and
 * operation, passes it to MyFunctions.createExercises, and later reads back the unknown incognita
 * index and its coordinates to check a drop.
 */
package com.valsaza.funnymath_lite;

import java.util.Random;

public class StatusVarsExcercises {
	
	private int myNumber;
	public int getMyNumber() {
		return myNumber;
	}

	public void setMyNumber(int myNumber) {
		this.myNumber = myNumber;
	}

	public static final int number0_pos = 0;
	public static final int number1_pos = 1;
	public static final int number2_pos = 2;
	public static final int number3_pos = 3;
	public static final int number4_pos = 4;
	public static final int number5_pos = 5;
	public static final int number6_pos = 6;
	public static final int number7_pos = 7;
	public static final int number8_pos = 8;
	public static final int number9_pos = 9;
	public static final int number10_pos = 10;
	
	
	/**
	 * Indices 0 to 8 into the first dimension of intCoordenadasVar: incognitas take 0 to 2,
	 * respuestas 3 to 6, then signo and equal, which matches the nine rows that array is built
	 * with.
	 */
	public static final int incognita1_pos = 0;
	public static final int incognita2_pos = 1;
	public static final int incognita3_pos = 2;
	public static final int respuesta1_pos = 3;
	public static final int respuesta2_pos = 4;
	public static final int respuesta3_pos = 5;
	public static final int respuesta4_pos = 6;
	
	public static final int signo_pos = 7;
	public static final int equal_pos = 8;
	
	/**
	 * These counts bound incognitasVal (3 slots) and respuestasVal (4 slots), and ViewPractice
	 * loops over the drawn items with them.
	 */
	public static final int intIncognitas = 3;
	public static final int intRespuestas = 4;
	
	public static final int intMaxVal = 10;	
		
	//posicion x e y de las variables
	public static final int x_pos = 0;
	/**
	 * Second index of intCoordenadasVar: x_pos (0) selects the x value and y_pos (1) the y value.
	 */
	public static final int y_pos = 1;
	
	private Random randIncPos = new Random();
	private Random randIncVal = new Random();
	private Random randRespVal = new Random();
	private Random randRespPos = new Random();

	private int incognitasVal[] = {0,0,0};
	private int respuestasVal[] = {0,0,0,0};
	private int intPosRespuestaValida;
	
	/**
	 * Stays 1 until setIntOperacion replaces it.
	 */
	private int intOperacion = 1;
	
	private int intIncognitaDesconocida;
	
	private double xIncognita;
	private double yIncognita;
	
	private int[][] intCoordenadasVar = {{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0},{0,0}};
	
	public void setRandRespPos(Random randRespPos) {
		this.randRespPos = randRespPos;
	}
	
	/**
	 * Returns 0 to MaxValue - 1, so MaxValue 4 gives 0..3; Random.nextInt throws
	 * IllegalArgumentException when MaxValue is 0 or negative, and the same holds for the other
	 * bounded getters.
	 */
	public int getRandRespPos(int MaxValue) {
		return randRespPos.nextInt(MaxValue);
	}

	public void setRandRespVal(Random randRespVal) {
		this.randRespVal = randRespVal;
	}

	public int getRandRespVal(int MaxValue) {
		return randRespVal.nextInt(MaxValue);
	}		
	
	public void setIntPosRespuestaValida(int intPosRespuestaValida) {
		this.intPosRespuestaValida = intPosRespuestaValida;
	}
	
	public int getIntPosRespuestaValida() {
		return intPosRespuestaValida;
	}
	
	public void setIntOperacion(int intOperacion) {
		this.intOperacion = intOperacion;
	}

	public int getIntOperacion() {
		return intOperacion;
	}	
	
	public void setIntIncognitaDesconocida(int incognitaDesconocida) {
		this.intIncognitaDesconocida = incognitaDesconocida;
	}

	public int getIntIncognitaDesconocida() {
		return intIncognitaDesconocida;
	}
	
	public void setxIncognita(double xIncognita) {
		this.xIncognita = xIncognita;
	}
	
	public double getxIncognita() {
		return xIncognita;
	}

	public void setyIncognita(double yIncognita) {
		this.yIncognita = yIncognita;
	}
	
	public double getyIncognita() {
		return yIncognita;
	}	

	public Random getRandIncVal() {
		return randIncVal;
	}

	public int getRandIncPos(int MaxValue) {
		return randIncPos.nextInt(MaxValue);
	}	

	public int getRandIncVal(int MaxValue) {
		return randIncVal.nextInt(MaxValue);
	}
	

	public Random getRandIncPos() {
		return randIncPos;
	}

	/**
	 * posicion must be 0 to 2 (intIncognitas - 1); any other value throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setIncognitasVal(int posicion, int incognitaVal) {
		this.incognitasVal[posicion] = incognitaVal;
	}

	public int getIncognitasVal(int posicion) {
		return incognitasVal[posicion];
	}	
	
	/**
	 * posicion must be 0 to 3; outside that range the array access throws.
	 */
	public void setRespuestasVal(int posicion, int respuestaVal) {
		this.respuestasVal[posicion] = respuestaVal;
	}
	
	public int getRespuestasVal(int posicion) {
		return respuestasVal[posicion];
	}	
	

	/**
	 * x is the item row (0 to 8, one of the *_pos constants) and y is x_pos or y_pos, so
	 * setIntCoordenadasVar(respuesta2_pos, y_pos, v) writes row 4, column 1.
	 */
	public void setIntCoordenadasVar(int x, int y, int val) {
		this.intCoordenadasVar[x][y] = val;
	}

	public int getIntCoordenadasVar(int x, int y) {
		return intCoordenadasVar[x][y];
	}	
}
