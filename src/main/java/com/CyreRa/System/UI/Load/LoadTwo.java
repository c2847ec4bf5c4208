/*
 * Second guide page. It shows two_load and attaches LoadTwoNextListener to loadtwo_next, so a tap
 * moves on to LoadThree and closes this page.
 */
package com.CyreRa.System.UI.Load;

import android.os.Bundle;
import android.widget.ImageView;

import com.CyreRa.System.R;
import com.CyreRa.System.UI.superActivity;
import com.CyreRa.System.android.ChildrenApplication;

public class LoadTwo extends superActivity {

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Must run before findViewById below, which only searches this layout.
		setContentView(R.layout.two_load);
		ChildrenApplication app = (ChildrenApplication) getApplication();
      //启动页面下一步按钮
		ImageView nexload = (ImageView)findViewById(R.id.loadtwo_next);
	    nexload.setOnClickListener(new LoadTwoNextListener(this));
		
	}
	
}
