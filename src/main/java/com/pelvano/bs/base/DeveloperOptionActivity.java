/*
 * Activity that shows the developer-option layout; it holds fields for a debug checkbox and three
 * URL checkbox and text pairs, while onCreate only sets the content view.
 */
package com.pelvano.bs.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.res.LayoutRes;

public class DeveloperOptionActivity extends Activity implements View.OnClickListener{

	private CheckBox cbDebug;
	private CheckBox cbUrl1, cbUrl2, cbUrl3;
	private EditText etUrl1, etUrl2, etUrl3;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.activity_developer_option);
	}

	@Override
	public void onClick(View v) {
		
	}
}
