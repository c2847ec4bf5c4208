/*
 * First guide page, with two exits. loadone_next goes on to LoadTwo through LoadOneNextListener,
 * while loadone_main skips the remaining pages and goes straight to MainActivity through
 * LoadOneMainListener.
 */
package com.CyreRa.System.UI.Load;

import android.os.Bundle;
import android.widget.ImageView;

import com.CyreRa.System.R;
import com.CyreRa.System.UI.superActivity;
import com.CyreRa.System.android.ChildrenApplication;

public class LoadOne extends superActivity {

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// Both image lookups below depend on this layout being set first.
		setContentView(R.layout.one_load);
		ChildrenApplication app = (ChildrenApplication) getApplication();
         //启动页面下一步按钮
		ImageView nexload = (ImageView)findViewById(R.id.loadone_next);
	    nexload.setOnClickListener(new LoadOneNextListener(this));
	

		//启动页面跳过
		ImageView mainload = (ImageView)findViewById(R.id.loadone_main);
		mainload.setOnClickListener(new LoadOneMainListener(this));

	}
	

	
}
