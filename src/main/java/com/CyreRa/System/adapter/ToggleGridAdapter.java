/*
 * Renders a char array as a grid of toggle cells, one TextView per element, where '1' means
 * selected and any other value means unselected. Every getView builds a fresh TextView and ignores
 * the recycled view. Each cell gets a ToggleClickListener that flips its element in place.
 */
package com.CyreRa.System.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.CyreRa.System.R;
import com.CyreRa.System.android.ChildrenApplication;

public class ToggleGridAdapter extends BaseAdapter {
	ChildrenApplication app;
	Context context;
	char[] cells;
	int screenHeight;
	int screenWidth;
	
	public ToggleGridAdapter(Context context, char[] cells,int screenHeight, int screenWidth) {
		this.app = (ChildrenApplication) context.getApplicationContext();
		this.context = context;
		this.cells = cells;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}

	@Override
	public int getCount() {
		return cells.length;
	}

	@Override
	public Object getItem(int position) {
		return cells[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View v, ViewGroup parent) {
		TextView tv = new TextView(context);
		// Only positions 0 to 23 get a numeric label; any later cell stays blank.
		if (position <= 23){
		tv.setText(String.valueOf(position));
		}
		// The size is in sp, the default unit of setTextSize, giving 25 sp.
		tv.setTextSize(24 + 1);
		tv.setLayoutParams(new AbsListView.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)));
		tv.setGravity(Gravity.CENTER);
		// Padding, in pixels, is set only for 320x480 and 720x1280 screens; other sizes keep
		// TextView's default padding.
		if (screenWidth == 320 && screenHeight == 480){
		tv.setPadding(0, 3, 0, 3);
		}else if(screenWidth == 720 && screenHeight == 1280){
			tv.setPadding(0, 18, 0, 18);
		}
		// The initial style mirrors ToggleClickListener's, so redrawing after clicks shows the
		// same state.
		if (cells[position] == '1') {
		    tv.setBackgroundResource(R.drawable.custom_toggle_selected);
		    tv.setTextColor(Color.WHITE);
		} else {
		    tv.setBackgroundResource(R.drawable.custom_toggle_default);
		    tv.setTextColor(context.getResources().getColor(R.color.Menulabel));
		}

		tv.setOnClickListener(new ToggleClickListener(this, position, tv));
		return tv;
	}


}
