package com.valsaza.funnymath_lite;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * One picture on a view's canvas, placed by its centre. While it is pressed it is drawn where the
 * finger is (tempX, tempY). Every change that moves it makes the view redraw.
 */
public class Grafico {
	
	private static final int[] NUMEROS = {R.drawable.zero, R.drawable.one, R.drawable.two,
		R.drawable.three, R.drawable.four, R.drawable.five, R.drawable.six, R.drawable.seven,
		R.drawable.eight, R.drawable.nine, R.drawable.ten, R.drawable.eleven, R.drawable.twelve,
		R.drawable.thirteen, R.drawable.fourteen, R.drawable.fifteen, R.drawable.sixteen,
		R.drawable.seventeen, R.drawable.eighteen};
	
	private View view;
	private Drawable drawable;
	private double posX, posY, tempX, tempY;
	private boolean presionado;
	private boolean incognitaDesconocida;
	private int valorAsignado;
	
	public Grafico(View view, Drawable drawable) {
		this.view = view;
		this.drawable = drawable;
	}
	
	public void dibujaGrafico(Canvas canvas, boolean pressed) {
		int x = (int) (pressed ? tempX : posX);
		int y = (int) (pressed ? tempY : posY);
		drawable.setBounds(x - getAncho() / 2, y - getAlto() / 2, x + getAncho() / 2, y + getAlto() / 2);
		drawable.draw(canvas);
	}
	
	/**
	 * The drawable of a number from 0 to 18.
	 */
	public int getValorDrawable(int valor) {
		return NUMEROS[valor];
	}
	
	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
		view.invalidate();
	}
	
	public int getAncho() {
		return drawable.getIntrinsicWidth();
	}
	
	public int getAlto() {
		return drawable.getIntrinsicHeight();
	}
	
	public double getPosX() {
		return posX;
	}
	
	public void setPosX(double posX) {
		this.posX = posX;
		view.invalidate();
	}
	
	public double getPosY() {
		return posY;
	}
	
	public void setPosY(double posY) {
		this.posY = posY;
		view.invalidate();
	}
	
	public void setTempX(double tempX) {
		this.tempX = tempX;
		view.invalidate();
	}
	
	public void setTempY(double tempY) {
		this.tempY = tempY;
		view.invalidate();
	}
	
	public boolean isPresionado() {
		return presionado;
	}
	
	/**
	 * A released picture goes back from the finger to its place.
	 */
	public void setPresionado(boolean presionado) {
		this.presionado = presionado;
		view.invalidate();
	}
	
	public int getValorAsignado() {
		return valorAsignado;
	}
	
	public void setValorAsignado(int valorAsignado) {
		this.valorAsignado = valorAsignado;
	}
	
	public void setIncognitaDesconocida(boolean incognitaDesconocida) {
		this.incognitaDesconocida = incognitaDesconocida;
	}
}
