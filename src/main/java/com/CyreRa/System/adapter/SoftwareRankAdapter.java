/*
 * Lists Recording items in a ranking layout, showing the title, timestamp and duration fields in
 * three text views. Titles "1" to "3" get one background drawable and all other titles another.
 * Views are looked up on each bind and kept in adapter fields that hold only the last row's views.
 */
package com.CyreRa.System.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.CyreRa.System.R;
import com.CyreRa.System.model.Recording;

import java.util.List;

public class SoftwareRankAdapter extends BaseAdapter {

	private TextView titleView;
	private TextView valueView;
	private TextView detailView;
	private Context context;
	private List items;

	public SoftwareRankAdapter(Context context, List list) {
		this.items = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.item_category_level,
					null);
		}
		titleView = (TextView) convertView.findViewById(R.id.level_title);
		valueView = (TextView) convertView.findViewById(R.id.level_value);
		detailView = (TextView) convertView.findViewById(R.id.level_detail);

		Recording recording = (Recording) items.get(position);
 	  // A background is set in both branches, so a recycled row never keeps a stale one. A null
 	  // title throws NullPointerException.
 	  if(recording.getTitle().equals("1")||recording.getTitle().equals("2")||recording.getTitle().equals("3")){
 		 titleView.setBackgroundResource(R.drawable.prefs_menu_14);

		}else{
			titleView.setBackgroundResource(R.drawable.ic_close);
		}
		titleView.setText(recording.getTitle());
		valueView.setText(recording.getTimestamp());
		detailView.setText(recording.getDuration());

		return convertView;
	}

}
