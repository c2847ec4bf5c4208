/*
 * Last guide page. It shows six_load, and its loadsix_next image leads through LoadSixMainListener
 * to MainActivity instead of to another guide page.
 */
package com.CyreRa.System.UI.Load;

import android.os.Bundle;
import android.widget.ImageView;

import com.CyreRa.System.R;
import com.CyreRa.System.UI.superActivity;
import com.CyreRa.System.android.ChildrenApplication;

public class LoadSix extends superActivity {

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Must run before findViewById below, which only searches this layout.
		setContentView(R.layout.six_load);
		ChildrenApplication app = (ChildrenApplication) getApplication();
      //启动页面下一步按钮，进入主页面
		ImageView nexload = (ImageView)findViewById(R.id.loadsix_next);
	    nexload.setOnClickListener(new LoadSixMainListener(this));

		
	}
	
}
