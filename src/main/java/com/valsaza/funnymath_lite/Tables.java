/*
 * Shows a ten-row addition or subtraction table for a number passed in the launching Intent, and
 * opens the Animations activity for the row that is tapped. onCreate reads the extras and sizes
 * the title from screen density. It then collects the ten TableRows and the ten-by-five Button
 * grid from the layout, and only after that does fillTableLayout write text into the grid, so both
 * lookups must run first. Rows and buttons carry numeric ids that onClick decodes back into a row
 * index, which launchActivity forwards along with the number and operation code. onStart and
 * onStop report the activity's visible span to Google Analytics.
 */
package com.valsaza.funnymath_lite;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.valsaza.funnymath_lite.complementos.MyHashMap;
import com.valsaza.funnymath_lite.complementos.OverrideFunctions;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.util.HashMap;
import java.util.List;

public class Tables extends Activity implements View.OnClickListener {
	
	private HashMap<String, Integer> mMap;
	private int myNumber;
	private float myDensity;
	private int myHeight;
	private int myWidth;
	/**
	 * ROWS is also the count of equations, so the row value used in them runs from 0 to 9; the
	 * five COLUMNS hold operand, sign, operand, equals sign and result.
	 */
	private static final int ROWS = 10;	
	private static final int COLUMNS = 5;
	private TableRow[] tableRows;
	private List<Drawable> numbers;
	private MyHashMap myHashMap;
	private Bundle myBundle;
	private LinearLayout llBackground2;
	private int opCode;
	private int myTextSize = 1;
	private TextView tvTitle1;
	private TableRow tr[];
	private Button btn[][];
	private TableLayout myTableLayout1,myTableLayout2;

	@Override

	public void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		// Any failure during setup is caught and shown as a long Toast instead of ending the
		// activity, including a null from getExtras when the Intent carries no extras.
		try{

			//AJustamos layout y recuperamos items
			setContentView(R.layout.tables);
			llBackground2 = (LinearLayout)findViewById(R.id.llBackground2);
			myBundle = getIntent().getExtras();
			// Bundle.getInt yields 0 for an absent key, so a missing MyNumber builds the table for
			// 0 and a missing OpCode matches neither pattern in fillTableLayout.
			myNumber = myBundle.getInt("MyNumber");
			opCode = myBundle.getInt("OpCode");

			myTableLayout1 = (TableLayout) findViewById(R.id.tl1);
			myTableLayout2 = (TableLayout) findViewById(R.id.tl2);

			//recuperamos el alto y el ancho
			Display myDisplay = getWindowManager().getDefaultDisplay();
			myWidth = myDisplay.getWidth();
			myHeight = myDisplay.getHeight();	
			//asignamos el DPI
			DisplayMetrics metrics = this.getResources().getDisplayMetrics();
			myDensity = metrics.density;
			// The sp size shrinks as density grows: density 2.0 gives 20, and density 3.0 gives 13
			// because the cast truncates 13.33.
			myTextSize = (int) (40 / myDensity);
			//titulo
			tvTitle1 = (TextView)findViewById(R.id.tvTitle1);		
	        tvTitle1.setTextSize(TypedValue.COMPLEX_UNIT_SP, myTextSize);	            

			mMap = MyHashMap.CreateHashMap();

			// Both lookups must come before fillTableLayout, which dereferences every btn entry.
			CreateTableRowArray();
			
			CreateButtonsArray();

			fillTableLayout();

			OverrideFunctions.overrideFonts(this, findViewById(android.R.id.content));

		}catch(Exception e){
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "Se ha producido un error: "+e.toString(), Toast.LENGTH_LONG).show();
		}

    }
	
	public void CreateTableRowArray(){
		
		tr = new TableRow[ROWS];	
		
		tr[0] = (TableRow)findViewById(R.id.tr1000);
		tr[1] = (TableRow)findViewById(R.id.tr2000);
		tr[2] = (TableRow)findViewById(R.id.tr3000);
		tr[3] = (TableRow)findViewById(R.id.tr4000);
		tr[4] = (TableRow)findViewById(R.id.tr5000);
		tr[5] = (TableRow)findViewById(R.id.tr6000);
		tr[6] = (TableRow)findViewById(R.id.tr7000);
		tr[7] = (TableRow)findViewById(R.id.tr8000);
		tr[8] = (TableRow)findViewById(R.id.tr9000);
		tr[9] = (TableRow)findViewById(R.id.tr10000);

		// Each row gets this activity as its click listener and a tag of "tr" plus its index, such
		// as "tr3".
		for (int i = 0; i < tr.length; i++) {
			tr[i].setOnClickListener(this);
			tr[i].setTag("tr"+i);
			// Row ids become 1000, 2000 ... 10000: row 0 gives 1000 and row 9 gives 10000. onClick
			// relies on row ids being multiples of 1000 and at least 1000.
			tr[i].setId((i+1)*1000);	
		}
		
	}
	
	public void CreateButtonsArray(){
		
		// Each btn[row] is one equation line of five buttons; the mapping is written out cell by
		// cell, so renaming a layout id means editing its entry here.
		btn = new Button[ROWS][COLUMNS];
		
		btn[0][0] =	(Button) findViewById(R.id.btn0000);
		btn[0][1] = (Button) findViewById(R.id.btn0001);
		btn[0][2] = (Button) findViewById(R.id.btn0002);
		btn[0][3] = (Button) findViewById(R.id.btn0003);
		btn[0][4] = (Button) findViewById(R.id.btn0004);
		
		btn[1][0] =	(Button) findViewById(R.id.btn0010);
		btn[1][1] = (Button) findViewById(R.id.btn0011);
		btn[1][2] = (Button) findViewById(R.id.btn0012);
		btn[1][3] = (Button) findViewById(R.id.btn0013);
		btn[1][4] = (Button) findViewById(R.id.btn0014);		

		btn[2][0] =	(Button) findViewById(R.id.btn0020);
		btn[2][1] = (Button) findViewById(R.id.btn0021);
		btn[2][2] = (Button) findViewById(R.id.btn0022);
		btn[2][3] = (Button) findViewById(R.id.btn0023);
		btn[2][4] = (Button) findViewById(R.id.btn0024);
		
		btn[3][0] =	(Button) findViewById(R.id.btn0030);
		btn[3][1] = (Button) findViewById(R.id.btn0031);
		btn[3][2] = (Button) findViewById(R.id.btn0032);
		btn[3][3] = (Button) findViewById(R.id.btn0033);
		btn[3][4] = (Button) findViewById(R.id.btn0034);		

		btn[4][0] =	(Button) findViewById(R.id.btn0040);
		btn[4][1] = (Button) findViewById(R.id.btn0041);
		btn[4][2] = (Button) findViewById(R.id.btn0042);
		btn[4][3] = (Button) findViewById(R.id.btn0043);
		btn[4][4] = (Button) findViewById(R.id.btn0044);
		
		btn[5][0] =	(Button) findViewById(R.id.btn0100);
		btn[5][1] = (Button) findViewById(R.id.btn0101);
		btn[5][2] = (Button) findViewById(R.id.btn0102);
		btn[5][3] = (Button) findViewById(R.id.btn0103);
		btn[5][4] = (Button) findViewById(R.id.btn0104);
		
		btn[6][0] =	(Button) findViewById(R.id.btn0110);
		btn[6][1] = (Button) findViewById(R.id.btn0111);
		btn[6][2] = (Button) findViewById(R.id.btn0112);
		btn[6][3] = (Button) findViewById(R.id.btn0113);
		btn[6][4] = (Button) findViewById(R.id.btn0114);		
		
		btn[7][0] =	(Button) findViewById(R.id.btn0120);
		btn[7][1] = (Button) findViewById(R.id.btn0121);
		btn[7][2] = (Button) findViewById(R.id.btn0122);
		btn[7][3] = (Button) findViewById(R.id.btn0123);
		btn[7][4] = (Button) findViewById(R.id.btn0124);
		
		btn[8][0] =	(Button) findViewById(R.id.btn0130);
		btn[8][1] = (Button) findViewById(R.id.btn0131);
		btn[8][2] = (Button) findViewById(R.id.btn0132);
		btn[8][3] = (Button) findViewById(R.id.btn0133);
		btn[8][4] = (Button) findViewById(R.id.btn0134);
		
		btn[9][0] =	(Button) findViewById(R.id.btn0140);
		btn[9][1] = (Button) findViewById(R.id.btn0141);
		btn[9][2] = (Button) findViewById(R.id.btn0142);
		btn[9][3] = (Button) findViewById(R.id.btn0143);
		btn[9][4] = (Button) findViewById(R.id.btn0144);		
	}
	
    /**
     * These lifecycle overrides only delegate to the superclass.
     */
    @Override
	protected void onDestroy()
    {
		super.onDestroy();
	}

    @Override
    protected void onPause()
    {  
    	super.onPause();  
    }

    @Override
    protected void onResume()
    {
    	super.onResume();
    }
    @Override
    protected void onSaveInstanceState(Bundle SaveStatus)
    {
    	super.onSaveInstanceState(SaveStatus);
    }
    @Override
    protected void onRestoreInstanceState(Bundle LoadStatus)
    {
    	super.onRestoreInstanceState(LoadStatus);
    }

    /**
     * Writes each row as an equation built from myNumber and the row index r. For opCode 1 a row
     * reads myNumber + r = myNumber + r, so myNumber 3 on row 4 gives 3 + 4 = 7. For opCode 2 it
     * reads (myNumber + r) - myNumber = r, giving 7 - 3 = 4. Any other opCode leaves every button
     * as the layout defines it.
     */
    private void fillTableLayout() {
    	/* Ponemos los valores en la tabla */

    	tableRows = new TableRow[ROWS];

    	// set table row height
    	int rowHeight = myHeight / 6;
    	
    	for (int row = 0; row < ROWS; row++) {
    		
    		//Si es patron de suma...
    		if (opCode == 1){
    			for (int col = 0; col < COLUMNS; col++) {
    				
    				if (col == 0){
    					// Button ids are row*10+col, which spans 0 to 94 and stays below the 1000
    					// that onClick uses to tell buttons from rows; every column branch sets
    					// the id and tag the same way.
    					btn[row][col].setId(row*10+col);
    					btn[row][col].setTag("btn"+row+col);
    					btn[row][col].setText(String.valueOf(myNumber));
    					btn[row][col].setGravity(Gravity.CENTER);

    					btn[row][col].setTextColor(Color.WHITE);
    							
    					
    				}else if(col == 1){
    					btn[row][col].setId(row*10+col);
    					btn[row][col].setTag("btn"+row+col);
    					btn[row][col].setText("+");
    					btn[row][col].setTextColor(Color.WHITE);
    							
    					
    				}else if(col == 2){
    					btn[row][col].setId(row*10+col);
    					btn[row][col].setTag("btn"+row+col);
    					btn[row][col].setText(String.valueOf(row));
    					btn[row][col].setTextColor(Color.WHITE);
    							
    					
    				}else if(col == 3){
    					btn[row][col].setId(row*10+col);
    					btn[row][col].setTag("btn"+row+col);
    					btn[row][col].setText("=");
    					btn[row][col].setTextColor(Color.WHITE);
    							
    					
    				}else if(col == 4){
    					btn[row][col].setId(row*10+col);
    					btn[row][col].setTag("btn"+row+col);
    					btn[row][col].setText(String.valueOf(myNumber+row));
    					btn[row][col].setTextColor(Color.WHITE);
    							
    					
    				}
    			}
    		}
    		//Si es patron de resta...
    		else if (opCode == 2){
    			for (int col = 0; col < COLUMNS; col++) {
    				
    				if (col == 0){
    					btn[row][col].setId(row*10+col);
    					btn[row][col].setTag("btn"+row+col);
    					btn[row][col].setText(String.valueOf(myNumber+row));
    					btn[row][col].setTextColor(Color.WHITE);
    					

    					
    				}else if(col == 1){
    					btn[row][col].setId(row*10+col);
    					btn[row][col].setTag("btn"+row+col);
    					btn[row][col].setText("-");
    					btn[row][col].setTextColor(Color.WHITE);
    					

    					
    				}else if(col == 2){
    					btn[row][col].setId(row*10+col);
    					btn[row][col].setTag("btn"+row+col);
    					btn[row][col].setText(String.valueOf(myNumber));
    					btn[row][col].setTextColor(Color.WHITE);
    					

    					
    				}else if(col == 3){
    					btn[row][col].setId(row*10+col);
    					btn[row][col].setTag("btn"+row+col);
    					btn[row][col].setText("=");
    					btn[row][col].setTextColor(Color.WHITE);
    					

    					
    				}else if(col == 4){
    					btn[row][col].setId(row*10+col);
    					btn[row][col].setTag("btn"+row+col);
    					btn[row][col].setText(String.valueOf(row));
    					btn[row][col].setTextColor(Color.WHITE);
    							
    					
    				}
    			}    			
    		}
    	}
    }
 

	@Override
	public void onClick(View v) {
		
		// Row ids map back through id/1000 - 1, so 4000 gives row 3. Button ids map through id/10,
		// so button 72 (row 7, column 2) gives 7 and button 0 gives row 0.
		int trPressed = v.getId();
		int x;
		
		// Las filas tienen ids multiplos de 1000; los botones, fila*10+columna
		if (trPressed >= 1000)
			x =  trPressed/1000 - 1;
		else
			x = trPressed/10;
		// The decoded row index travels as val2 alongside the table's number and operation code.
		launchActivity(Animations.class, myNumber, x);		
		
	}
	
    public void launchActivity(Class classname,int val1,int val2)
    {

		// MyNumber and OpCode are the same extras keys onCreate reads, so the started activity
		// receives this table's number and operation, while val2 carries the tapped row.
		Intent i = new Intent(this, classname);
		i.putExtra("MyNumber", val1);
		i.putExtra("val2", val2);
		i.putExtra("OpCode", opCode);
		startActivity(i);
    }	
    
    	@Override
    	public void onStart() {
    		super.onStart();
    		// Each start report here pairs with the reportActivityStop in onStop, bracketing the
    		// span while the activity is visible.
    		GoogleAnalytics.getInstance(this).reportActivityStart(this);
    	}
     
    	@Override
    	public void onStop() {
    		super.onStop();
    		GoogleAnalytics.getInstance(this).reportActivityStop(this);
    	}    
}
