/*
 * Shows an addition or subtraction as rows of bolt buttons and animates it one bolt at a time,
 * with a bell sound and spoken text. onCreate reads the operands from the intent extras, picks the
 * layout, gathers each row's buttons into arrays indexed 0 to 8 and hides them. onResume shows the
 * two operand rows and, after two 500 ms delays, starts switchImagesSum, which reposts itself on
 * mHandler and calls animateOp for each bolt until it speaks the result. Back, any other pause and
 * tts_finish_activity all end the screen through onBackPressed, which cancels pending steps.
 */
package com.valsaza.funnymath_lite;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TableRow;

import com.valsaza.funnymath_lite.complementos.InterfacePantallas;
import com.valsaza.funnymath_lite.complementos.MyHashMap;
import com.valsaza.funnymath_lite.complementos.OverrideFunctions;
import com.valsaza.funnymath_lite.complementos.PersonalTextToSpeech;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.HashMap;

public class Animations extends Activity implements InterfacePantallas
{
	/**
	 * Buttons per row and the length of every row array; from index 9 on, row 3 continues into
	 * btn4, and for subtraction row 1 continues into btn_11, so those rows reach 18 while the
	 * others must stay at 9 or fewer.
	 */
	private static final int MAXVAL = 9;
	/**
	 * Static, so it is shared by every instance; onResume starts the animation only while it is
	 * true and clears it, and onStop sets it back.
	 */
	public static boolean INIT_ANIM = true;
	private PersonalTextToSpeech objTTS = null;
	//Botones
	private Button btn11, btn12, btn13, btn14, btn15, btn16, btn17, btn18, btn19, btn111, btn112, btn113, btn114, btn115, btn116, btn117, btn118, btn119;
	private Button btn21, btn22, btn23, btn24, btn25, btn26, btn27, btn28, btn29;
	private Button btn31, btn32, btn33, btn34, btn35, btn36, btn37, btn38, btn39;
	private Button btn41, btn42, btn43, btn44, btn45, btn46, btn47, btn48, btn49;
	//Estos son los botones con los valores de la operación.
	private Button btnVal1, btnVal2, btnVal3;
	/**
	 * Spacers of the subtraction layout: GONE at first, they become INVISIBLE, and so take up
	 * space again, once the minuend row holds 9 or more bolts.
	 */
	private Button btnEmpty11, btnEmpty12;
	//Arrays de botones por fila para recorrerlos por índice.
	private Button btn1[], btn2[], btn3[], btn4[], btn_11[];

	//Variable que determina el tipo de operación 1 -> Suma , 2-> Resta
	private int opCode = 0;
	private Bundle myBundle;

	//Tiene el valor 1 los bolts.
	private int val1;
	//Tiene el valor 2 los bolts.
	private int val2;
	/**
	 * Sum for addition, difference for subtraction, so val1 + val2 = val3 or val1 - val2 = val3.
	 */
	private int val3;

	private Handler mHandler, startHandler;
	private HashMap<String, Integer> mMap;
	private MediaPlayer mpRight;
	/**
	 * Step positions of switchImagesSum: tmpCount walks the first operand (and for addition the
	 * whole result), tmpCount2 walks the subtrahend.
	 */
	private int tmpCount=0, tmpCount2=0;
	private TableRow tr_11, tr_4;
	private Boolean TTSFlag=false;

	private boolean finishing = false;

	/**
	 * Returns this field rather than the activity's own state, so callers see only what
	 * onBackPressed and onPause set.
	 */
	@Override
	public boolean isFinishing() { return finishing; }
	public void setFinishing(boolean finishing) { this.finishing = finishing; }


	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		myBundle = this.getIntent().getExtras();
		opCode = myBundle.getInt("OpCode");
		if(opCode == 1)
		{
			val1 = myBundle.getInt("MyNumber");
			val2 = myBundle.getInt("val2");
			val3 = val1 + val2;
		}
		else if(opCode == 2)
		{
			// Subtraction gets the subtrahend and the difference and rebuilds the minuend:
			// MyNumber 3 and val2 4 give 7 - 3 = 4.
			val2 = myBundle.getInt("MyNumber");
			val3 = myBundle.getInt("val2");
			val1 = val2 + val3;
		}

		if(opCode == 1)
		{
			setContentView(R.layout.animations_add);
		}
		else if(opCode == 2)
		{
			setContentView(R.layout.animations_substract);
			tr_11 = (TableRow)findViewById(R.id.tableRow11);

			btn111 = (Button)findViewById(R.id.btn111);
			btn112 = (Button)findViewById(R.id.btn112);
			btn113 = (Button)findViewById(R.id.btn113);
			btn114 = (Button)findViewById(R.id.btn114);
			btn115 = (Button)findViewById(R.id.btn115);
			btn116 = (Button)findViewById(R.id.btn116);
			btn117 = (Button)findViewById(R.id.btn117);
			btn118 = (Button)findViewById(R.id.btn118);
			btn119 = (Button)findViewById(R.id.btn119);

			// The extra row holds minuend bolts 10 to 18; at exactly 9 it stays laid out with all
			// its buttons invisible.
			if(val1 < MAXVAL)
			{
				//Adaptamos el layout
				tr_11.setVisibility(View.GONE);
			}

			btn111.setVisibility(View.INVISIBLE);
			btn112.setVisibility(View.INVISIBLE);
			btn113.setVisibility(View.INVISIBLE);
			btn114.setVisibility(View.INVISIBLE);
			btn115.setVisibility(View.INVISIBLE);
			btn116.setVisibility(View.INVISIBLE);
			btn117.setVisibility(View.INVISIBLE);
			btn118.setVisibility(View.INVISIBLE);
			btn119.setVisibility(View.INVISIBLE);

			btnEmpty11 = (Button)findViewById(R.id.btnEmpty11);
			btnEmpty11.setVisibility(View.GONE);
			btnEmpty12 = (Button)findViewById(R.id.btnEmpty12);
			btnEmpty12.setVisibility(View.GONE);

		// Built only for subtraction; for addition btn_11 stays null, and only opCode 2 paths
		// index it.
		btn_11 = new Button[MAXVAL];
		btn_11[0] = btn111;
		btn_11[1] = btn112;
		btn_11[2] = btn113;
		btn_11[3] = btn114;
		btn_11[4] = btn115;
		btn_11[5] = btn116;
		btn_11[6] = btn117;
		btn_11[7] = btn118;
		btn_11[8] = btn119;
		}

		//********************* FONTS *****************//
		// make everyone inherit the theme font
		OverrideFunctions.overrideFonts(this, findViewById(android.R.id.content));
		// Creamos el Hashmap para el Texto a Voz
		mMap = MyHashMap.CreateHashMap();

		btn11 = (Button) findViewById(R.id.btn11);
		btn12 = (Button) findViewById(R.id.btn12);
		btn13 = (Button) findViewById(R.id.btn13);
		btn14 = (Button) findViewById(R.id.btn14);
		btn15 = (Button) findViewById(R.id.btn15);
		btn16 = (Button) findViewById(R.id.btn16);
		btn17 = (Button) findViewById(R.id.btn17);
		btn18 = (Button) findViewById(R.id.btn18);
		btn19 = (Button) findViewById(R.id.btn19);

		btn1 = new Button[MAXVAL];
		btn1[0] = btn11;
		btn1[1] = btn12;
		btn1[2] = btn13;
		btn1[3] = btn14;
		btn1[4] = btn15;
		btn1[5] = btn16;
		btn1[6] = btn17;
		btn1[7] = btn18;
		btn1[8] = btn19;

		btn21 = (Button) findViewById(R.id.btn21);
		btn22 = (Button) findViewById(R.id.btn22);
		btn23 = (Button) findViewById(R.id.btn23);
		btn24 = (Button) findViewById(R.id.btn24);
		btn25 = (Button) findViewById(R.id.btn25);
		btn26 = (Button) findViewById(R.id.btn26);
		btn27 = (Button) findViewById(R.id.btn27);
		btn28 = (Button) findViewById(R.id.btn28);
		btn29 = (Button) findViewById(R.id.btn29);

		btn2 = new Button[MAXVAL];
		btn2[0] = btn21;
		btn2[1] = btn22;
		btn2[2] = btn23;
		btn2[3] = btn24;
		btn2[4] = btn25;
		btn2[5] = btn26;
		btn2[6] = btn27;
		btn2[7] = btn28;
		btn2[8] = btn29;

		btn31 = (Button) findViewById(R.id.btn31);
		btn32 = (Button) findViewById(R.id.btn32);
		btn33 = (Button) findViewById(R.id.btn33);
		btn34 = (Button) findViewById(R.id.btn34);
		btn35 = (Button) findViewById(R.id.btn35);
		btn36 = (Button) findViewById(R.id.btn36);
		btn37 = (Button) findViewById(R.id.btn37);
		btn38 = (Button) findViewById(R.id.btn38);
		btn39 = (Button) findViewById(R.id.btn39);

		btn3 = new Button[MAXVAL];
		btn3[0] = btn31;
		btn3[1] = btn32;
		btn3[2] = btn33;
		btn3[3] = btn34;
		btn3[4] = btn35;
		btn3[5] = btn36;
		btn3[6] = btn37;
		btn3[7] = btn38;
		btn3[8] = btn39;

		tr_4 = (TableRow)findViewById(R.id.tableRow4);

		btn41 = (Button) findViewById(R.id.btn41);
		btn42 = (Button) findViewById(R.id.btn42);
		btn43 = (Button) findViewById(R.id.btn43);
		btn44 = (Button) findViewById(R.id.btn44);
		btn45 = (Button) findViewById(R.id.btn45);
		btn46 = (Button) findViewById(R.id.btn46);
		btn47 = (Button) findViewById(R.id.btn47);
		btn48 = (Button) findViewById(R.id.btn48);
		btn49 = (Button) findViewById(R.id.btn49);

		btn4 = new Button[MAXVAL];
		btn4[0] = btn41;
		btn4[1] = btn42;
		btn4[2] = btn43;
		btn4[3] = btn44;
		btn4[4] = btn45;
		btn4[5] = btn46;
		btn4[6] = btn47;
		btn4[7] = btn48;
		btn4[8] = btn49;

		// Row 4 holds result bolts 10 to 18, so it is dropped when the bottom row (the sum, or the
		// minuend copied down for subtraction) fits in 9.
		if(opCode == 1)
		{
			if(val3 <= MAXVAL)
			{
				tr_4.setVisibility(View.GONE);
			}
		}
		else if(opCode == 2)
		{
			if(val1 <= MAXVAL)
			{
				//Adaptamos el layout
				tr_4.setVisibility(View.GONE);
			}
		}

		btnVal1 = (Button) findViewById(R.id.btnVal1);
		btnVal2 = (Button) findViewById(R.id.btnVal2);
		btnVal3 = (Button) findViewById(R.id.btnVal3);

		//Ocultamos todos los botones de la vista
		btn11.setVisibility(View.INVISIBLE);
		btn12.setVisibility(View.INVISIBLE);
		btn13.setVisibility(View.INVISIBLE);
		btn14.setVisibility(View.INVISIBLE);
		btn15.setVisibility(View.INVISIBLE);
		btn16.setVisibility(View.INVISIBLE);
		btn17.setVisibility(View.INVISIBLE);
		btn18.setVisibility(View.INVISIBLE);
		btn19.setVisibility(View.INVISIBLE);

		btn21.setVisibility(View.INVISIBLE);
		btn22.setVisibility(View.INVISIBLE);
		btn23.setVisibility(View.INVISIBLE);
		btn24.setVisibility(View.INVISIBLE);
		btn25.setVisibility(View.INVISIBLE);
		btn26.setVisibility(View.INVISIBLE);
		btn27.setVisibility(View.INVISIBLE);
		btn28.setVisibility(View.INVISIBLE);
		btn29.setVisibility(View.INVISIBLE);

		btn31.setVisibility(View.INVISIBLE);
		btn32.setVisibility(View.INVISIBLE);
		btn33.setVisibility(View.INVISIBLE);
		btn34.setVisibility(View.INVISIBLE);
		btn35.setVisibility(View.INVISIBLE);
		btn36.setVisibility(View.INVISIBLE);
		btn37.setVisibility(View.INVISIBLE);
		btn38.setVisibility(View.INVISIBLE);
		btn39.setVisibility(View.INVISIBLE);

		btn41.setVisibility(View.INVISIBLE);
		btn42.setVisibility(View.INVISIBLE);
		btn43.setVisibility(View.INVISIBLE);
		btn44.setVisibility(View.INVISIBLE);
		btn45.setVisibility(View.INVISIBLE);
		btn46.setVisibility(View.INVISIBLE);
		btn47.setVisibility(View.INVISIBLE);
		btn48.setVisibility(View.INVISIBLE);
		btn49.setVisibility(View.INVISIBLE);

		btnVal1.setText(String.valueOf(val1));
		btnVal2.setText(String.valueOf(val2));
		btnVal3.setText(String.valueOf(val3));

		btnVal1.setVisibility(View.INVISIBLE);
		btnVal2.setVisibility(View.INVISIBLE);
		btnVal3.setVisibility(View.INVISIBLE);

		mpRight = MediaPlayer.create(getApplicationContext(), R.raw.bell);
		// Created on the main thread, so every posted step, with its sleeps, runs there.
		mHandler = new Handler();
	}

	/**
	 * Makes the first n buttons of row lines visible, spilling as MAXVAL describes; n of 0 shows
	 * nothing.
	 */
	private void showIcons(int lines, int n, int opCode)
	{
		if(opCode == 1)
		{
			for(int i=0; i<n; i++)
			{
				if(lines == 1)
				{
					btn1[i].setVisibility(View.VISIBLE);
				}
				else if(lines == 2)
				{
					btn2[i].setVisibility(View.VISIBLE);
				}
				else if(lines == 3)
				{
					if(i<MAXVAL)
						btn3[i].setVisibility(View.VISIBLE);
					else
						btn4[i-MAXVAL].setVisibility(View.VISIBLE);
				}
			}
		}
		else if(opCode == 2)
		{
			if(n >= MAXVAL)
			{
				btnEmpty11.setVisibility(View.INVISIBLE);
				btnEmpty12.setVisibility(View.INVISIBLE);
			}
			for(int i=0; i<n; i++)
			{
				if(lines == 1)
				{
					if(i < MAXVAL)
					{
						btn1[i].setVisibility(View.VISIBLE);
					}
					else
					{
						btn_11[i-MAXVAL].setVisibility(View.VISIBLE);
					}
				}
				else if(lines == 2)
				{
					btn2[i].setVisibility(View.VISIBLE);
				}
				else if(lines == 3)
				{
					if(i<MAXVAL)
						btn3[i].setVisibility(View.VISIBLE);
					else
						btn4[i-MAXVAL].setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * One step at position i: marks an operand bolt and shows or outlines the matching result
	 * bolt, then blocks the thread 500 ms; the caller posts the next step only afterwards, so
	 * steps land about a second apart.
	 */
	private void animateOp(int lines, int i, int opCode)
	{
		if(opCode == 1)
		{
			if(lines == 1)
			{
				//Hacemos la animación
				btn1[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.bolt_shine_border));
				btn3[i].setVisibility(View.VISIBLE);
				btn3[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.bolt_shine));
			}
			else if(lines == 2)
			{
				//Hacemos la animación
				btn2[i-val1].setBackgroundDrawable(getResources().getDrawable(R.drawable.bolt_shine_border));
				// i is a result position from val1 up and the second-addend bolt is i - val1;
				// tmpCount equals i when called from switchImagesSum. Example: val1 5, i 10 marks
				// btn2[5] and shows btn4[1].
				if(tmpCount < MAXVAL)
				{
					btn3[i].setVisibility(View.VISIBLE);
					btn3[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.bolt_shine));
				}
				else
				{
					btn4[i-MAXVAL].setVisibility(View.VISIBLE);
					btn4[i-MAXVAL].setBackgroundDrawable(getResources().getDrawable(R.drawable.bolt_shine));
				}
			}

			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
		else if(opCode == 2)
		{
			// Minuend bolt i is copied to the result rows; from the tenth bolt on, the extra row
			// is shown and both the minuend and the result continue in their second rows.
			if(lines == 1)
			{
				//Hacemos la animación
				if(i < MAXVAL)
				{
					btn1[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.bolt_shine));
					btn3[i].setVisibility(View.VISIBLE);
					btn3[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.bolt_shine));
				}
				else
				{
					tr_11.setVisibility(View.VISIBLE);
					btn_11[i-MAXVAL].setVisibility(View.VISIBLE);
					btn_11[i-MAXVAL].setBackgroundDrawable(getResources().getDrawable(R.drawable.bolt_shine));
					btn4[i-MAXVAL].setVisibility(View.VISIBLE);
					btn4[i-MAXVAL].setBackgroundDrawable(getResources().getDrawable(R.drawable.bolt_shine));
				}
			}
			else if(lines == 2)
			{
				//Hacemos la animación
				btn2[i].setBackgroundDrawable(getResources().getDrawable(R.drawable.bolt_shine));
				
				// Subtrahend bolt i outlines result bolt val1 - i counted from 1, so marks run
				// backwards from the last bolt. Example: val1 12, i 0 gives btn4[2] (bolt 12); i 3
				// gives btn3[8] (bolt 9).
				if ((val1-i) <= MAXVAL)
				{
					btn3[(val1-i)-1].setBackgroundDrawable(getResources().getDrawable(R.drawable.bolt_shine_border));
				}
				else
				{
					btn4[((val1-i)-MAXVAL-1)].setBackgroundDrawable(getResources().getDrawable(R.drawable.bolt_shine_border));
				}
			}


			try
			{
				Thread.sleep(500);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}

	}

	@Override
	protected void onResume()
	{
		super.onResume();
		try
		{
			if(INIT_ANIM)
			{
				INIT_ANIM = false;
				if(opCode == 1)
				{
					showIcons(1, val1, 1);
					showIcons(2, val2, 1);
				}
				else if(opCode == 2)
				{
					showIcons(1, val1, 2);
					showIcons(2, val2, 2);
				}

				// The helper receives this activity as its third argument; it is rebuilt on each
				// start of the animation and dropped in onPause.
				objTTS = new PersonalTextToSpeech(getApplicationContext(), "", this );
				objTTS.createTtsNoVerify();

				startHandler = new Handler();
				//Damos algo de tiempo para que se muestren los botones
				startHandler.postDelayed(startAnimation, 500);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/**
	 * First delay leg; it hands over to switchImagesSum on mHandler, so the first step runs about
	 * 1 s after onResume.
	 */
	private Runnable startAnimation = new Runnable()
	{
			@Override
			public void run()
			{
				// Ejecuta la primera instrucción
				mHandler.postDelayed(switchImagesSum, 500);
			}
	};


	private final Runnable switchImagesSum = new Runnable()
	{
		@Override
		public void run()
		{
			if(opCode == 1)
			{
				if(tmpCount < val1)
				{
					animateOp(1, tmpCount, opCode);
					mpRight.start();
					tmpCount++;
					// Ejecuta la instrución de nuevo
					mHandler.postDelayed(switchImagesSum, 500);
				}
				else if(tmpCount <= val3)
				{
					// Reached once, on the step right after the first addend; SystemClock.sleep
					// then holds the main thread 1.4 s before the step goes on.
					if(tmpCount == val1)
					{
						btnVal1.setVisibility(View.VISIBLE);
						objTTS.ttsSpeak(val1 + ". " + getString(R.string.plus) + ". ");

						SystemClock.sleep(1400);
					}
					// Either val2 is 0 or the second addend is done. Example val1 2, val2 3:
					// tmpCount 0 and 1 copy the first addend, 2 to 4 the second, and at 5 this
					// branch speaks and posts nothing, ending the chain.
					if(tmpCount == val3)
					{
						btnVal1.setVisibility(View.VISIBLE);
						btnVal2.setVisibility(View.VISIBLE);
						btnVal3.setVisibility(View.VISIBLE);
						TTSFlag = true;
						objTTS.setTTSFlag(TTSFlag);
						objTTS.ttsSpeak(val2 + ". " + getString(R.string.equal) + ". " + val3);
					}
					else
					{
						animateOp(2, tmpCount, opCode);
						mpRight.start();
						tmpCount++;
						// Ejecuta la instrución de nuevo
						mHandler.postDelayed(switchImagesSum, 500);
					}
				}
			}
			else if(opCode == 2)
			{
				if(tmpCount < val1)
				{
					animateOp(1, tmpCount, opCode);
					mpRight.start();
					tmpCount++;
					// Ejecuta la instrución de nuevo
					mHandler.postDelayed(switchImagesSum, 500);
				}
				else if(tmpCount2 < val2 || tmpCount == val1)
				{
					// With val2 0 it is entered once, only to speak the minuend line.
					if(tmpCount == val1)
					{
						// Moving tmpCount past val1 keeps this spoken intro from repeating while
						// tmpCount2 counts the subtrahend.
						tmpCount ++;
						btnVal1.setVisibility(View.VISIBLE);

						objTTS.ttsSpeak(val1 + ". " + getString(R.string.minus) + ". ");

						SystemClock.sleep(1400);
					}

					if(tmpCount2 < val2)
					{
						animateOp(2, tmpCount2, opCode);
						mpRight.start();
						tmpCount2++;
					}
					// Ejecuta la instrución de nuevo
					mHandler.postDelayed(switchImagesSum, 500);
				}
				else if (tmpCount2 == val2)
				{
					// Reached on the step after the last subtrahend bolt, since the branch above
					// reposts even after its final mark; nothing is posted here. Example 7 - 3:
					// steps 0 to 6 copy the minuend, the next three outline bolts 7, 6 and 5, then
					// this speaks.
					btnVal1.setVisibility(View.VISIBLE);
					btnVal2.setVisibility(View.VISIBLE);
					btnVal3.setVisibility(View.VISIBLE);
					objTTS.setTTSFlag(true);
					objTTS.ttsSpeak(val2 + ". "+ getString(R.string.equal) + ". " + val3);
				}
			}
		}
	};

	@Override
	public void tts_finish_activity()
	{
		// Callback of InterfacePantallas; ends the screen the same way Back does.
		onBackPressed();
	}

	/**
	 * Any pause other than a back press ends the activity as Back does, stopping the steps, and
	 * objTTS is dropped as well.
	 */
	@Override
	protected void onPause()
	{
		if(objTTS != null)
			objTTS = null;
		
		if (!this.isFinishing())
		{
			onBackPressed();
			// Cleared after the forced back press, so isFinishing reports false afterwards.
			this.setFinishing(false);
		}

		super.onPause();
	}

	@Override
	protected void onStop()
	{		
		INIT_ANIM = true;
		super.onStop();
	    // Report the activity stop to Google Analytics
	    GoogleAnalytics.getInstance(this).reportActivityStop(this );		
	}

	@Override
	protected void onDestroy()
	{
		// onBackPressed has removed every step that rings the bell.
		mpRight.release();
		super.onDestroy();
	}

	@Override
	public void onBackPressed()
	{
		// startHandler exists only once onResume has started an animation; removing callbacks
		// cancels steps still waiting in the queue.
		if(startHandler != null)
			startHandler.removeCallbacks(startAnimation);
		mHandler.removeCallbacks(switchImagesSum);
		// Set before finish() so the following onPause sees the screen as finishing and does not
		// press back again.
		this.setFinishing(true);
		finish();
	}

	@Override
    public void onStart()
	{
        super.onStart();
	    // Report the activity start to Google Analytics
	    GoogleAnalytics.getInstance(this).reportActivityStart(this);
    }
	
}
