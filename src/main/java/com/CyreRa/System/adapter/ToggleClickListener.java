/*
 * Flips one element of ToggleGridAdapter's char array between '0' and '1' and restyles the clicked
 * TextView to match. Any value other than '0' is treated as on and becomes '0'. The write goes
 * into the very array the adapter was built with, so its holder sees the change.
 */
package com.CyreRa.System.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.CyreRa.System.R;

class ToggleClickListener implements View.OnClickListener {
	final ToggleGridAdapter owner;

	private final int position;
	private final TextView cellView;

	ToggleClickListener(ToggleGridAdapter owner, int position, TextView cellView) {
		this.owner = owner;
		this.position = position;
		this.cellView = cellView;
	}

	@Override
	public void onClick(View p1) {
		char cell = owner.cells[position];
		if (cell == '0') {
			cellView.setBackgroundResource(R.drawable.custom_toggle_selected);
			cellView.setTextColor(Color.WHITE);
			owner.cells[position] = '1';
		} else {
			cellView.setBackgroundResource(R.drawable.custom_toggle_default);
			owner.cells[position] = '0';
			cellView.setTextColor(owner.context.getResources().getColor(R.color.Menulabel));
		}
	}
}
