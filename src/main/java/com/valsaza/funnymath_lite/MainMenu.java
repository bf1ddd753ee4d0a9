/*
 * Shows the operation menu and, after Tables or Practice, swaps the same activity's content to the
 * number chooser; a number press then starts the remembered screen and rebuilds the menu. The
 * fields opCode and screen carry the choices from one click to the next, so a number press reads
 * the screen set by an earlier Tables or Practice press.
 */
package com.valsaza.funnymath_lite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valsaza.funnymath_lite.complementos.MyFunctions;
import com.valsaza.funnymath_lite.complementos.OverrideFunctions;
import com.google.android.gms.analytics.GoogleAnalytics;

/**
 * The user chooses the operation (add or subtract), then Tables or Practice, then a number from
 * 0 to 9. The chosen screen gets the number as "MyNumber" and the operation as "OpCode".
 */
public class MainMenu extends Activity implements View.OnClickListener {
	
	private static final int[] NUMBER_BUTTONS = {R.id.btn0, R.id.btn1, R.id.btn2, R.id.btn3,
		R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9};
	
	/**
	 * Starts as addition, so Tables or Practice chosen without Add or Subtract opens the addition
	 * screen.
	 */
	private int opCode = MyFunctions.SUMA;
	/**
	 * Set only in the Tables and Practice branch of onClick and read when a number is pressed.
	 */
	private Class<?> screen;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		showMenu();
	}
	
	/**
	 * Runs on create and again after a number is chosen; setContentView makes new views, so their
	 * listeners and fonts must be set again each time.
	 */
	private void showMenu() {
		setContentView(R.layout.main);
		bindButtons(new int[] {R.id.btnAdd, R.id.btnSubstract, R.id.btnTables, R.id.btnPractice});
		showOperation();
	}
	
	/**
	 * The font pass walks the whole content, not only the given ids.
	 */
	private void bindButtons(int[] buttons) {
		for (int id : buttons) {
			findViewById(id).setOnClickListener(this);
		}
		OverrideFunctions.overrideFonts(this, findViewById(android.R.id.content));
	}
	
	private void showOperation() {
		((TextView) findViewById(R.id.tvOpSelected)).setText(opCode == MyFunctions.SUMA ? R.string.plus : R.string.minus);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnAdd:
			opCode = MyFunctions.SUMA;
			showOperation();
			break;
		case R.id.btnSubstract:
			opCode = MyFunctions.RESTA;
			showOperation();
			break;
		case R.id.btnTables:
		case R.id.btnPractice:
			// One case serves both buttons: the id picks the class, and the chooser layout
			// replaces the menu inside this activity.
			screen = v.getId() == R.id.btnTables ? Tables.class : Practice.class;
			setContentView(R.layout.choose_number);
			bindButtons(NUMBER_BUTTONS);
			break;
		default:
			// The index in NUMBER_BUTTONS is the number sent, so btn4 at index 4 sends MyNumber 4;
			// an id not in the array starts nothing but still rebuilds the menu.
			for (int number = 0; number < NUMBER_BUTTONS.length; number++) {
				if (NUMBER_BUTTONS[number] == v.getId()) {
					Intent i = new Intent(this, screen);
					i.putExtra("MyNumber", number);
					i.putExtra("OpCode", opCode);
					startActivity(i);
				}
			}
			// Back from the opened screen comes to the menu again.
			showMenu();
		}
	}
	
	/**
	 * onStart and onStop report each visible span of this activity to Google Analytics, one start
	 * matched by one stop.
	 */
	@Override
	public void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}
	
	@Override
	public void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
