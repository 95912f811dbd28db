/*
 * Base activity that runs a fixed setup sequence whenever a layout is attached. Each
 * setContentView overload calls the superclass first, so the views exist, and then calls init,
 * initListener and Load in that order. Subclasses override these three hooks to find views, attach
 * listeners and load data. The header fields are public so that subclasses can assign them.
 */
package com.example.searchapp.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import gxj.zlin.base.RootActivity;

public abstract class SectActivity extends RootActivity {

	public Button btn_back;

	public Button btn_right;

	public TextView tv_title;
	
	public void init(){
		//look for component and initial some data
	}
	
	public void initListener(){
		//busy with set listener
	}
	
	public void Load(){
		//busy with data
	}

	/**
	 * Only the back button gets a listener, which closes the activity with finish(); title and
	 * right are accepted but not touched here, and a null back button is skipped.
	 */
	protected void initialHeader(Button back,TextView title,Button right){
		if(back!=null)
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
	}
	
	@Override
	public void setContentView(int layoutResID) {
		// The super call must come first, because init looks up views that exist only after the
		// layout is inflated.
		super.setContentView(layoutResID);
		init();
		initListener();
		Load();
	}
	
    @Override
	public void setContentView(View view) {
		super.setContentView(view);
		init();
		initListener();
		Load();
	}
	
	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		init();
		initListener();
		Load();
	}
}
