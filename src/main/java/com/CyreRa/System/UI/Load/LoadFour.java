/*
 * Fourth guide page. It shows four_load and attaches LoadFourNextListener to loadfour_next, so a
 * tap advances to LoadFive and closes this page.
 */
package com.CyreRa.System.UI.Load;

import android.os.Bundle;
import android.widget.ImageView;

import com.CyreRa.System.R;
import com.CyreRa.System.UI.superActivity;
import com.CyreRa.System.android.ChildrenApplication;

public class LoadFour extends superActivity {
    @Override
    protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Must run before findViewById below, which only searches the layout set here.
		setContentView(R.layout.four_load);
		ChildrenApplication app = (ChildrenApplication) getApplication();
      //启动页面下一步按钮
		ImageView nexload = (ImageView)findViewById(R.id.loadfour_next);
	    nexload.setOnClickListener(new LoadFourNextListener(this));
		
	}

}
