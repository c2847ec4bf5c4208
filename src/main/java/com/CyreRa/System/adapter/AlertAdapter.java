/*
 * Feeds a list with alert rows built from FileEntry items. Each entry's name holds an alert type
 * code and its path holds a timestamp string. getView reuses rows through an AlertHolder kept as
 * the view tag, picks the left or right bubble and its text from the type code, and shows the hour
 * and minute through AppUtils. A date header appears on a row only when its month-day differs from
 * the row above, so entries of one day share a header only when they are adjacent in the list.
 */
package com.CyreRa.System.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.CyreRa.System.R;
import com.CyreRa.System.model.FileEntry;
import com.CyreRa.System.storage.AppUtils;

import java.util.List;

public class AlertAdapter extends BaseAdapter{
	/**
	 * Raw list of FileEntry objects; getView casts every element, so an element of any other type
	 * throws ClassCastException while drawing.
	 */
	private List items;
	private Context context;

	public AlertAdapter(Context context, List fileArray) {
		this.context = context;
		this.items = fileArray;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	@Override
	public Object getItem(int location) {

		return items.get(location);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	/**
	 * Both view-type methods defer to BaseAdapter, which reports a single type, so every row uses
	 * item_alert and any recycled view fits any position.
	 */
	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		AlertHolder holder;

		// Inflation and the findViewById lookups happen only for a new row; scrolling later pulls
		// the cached views back from the tag.
		if (convertView == null) {
			convertView = (LayoutInflater.from(context).inflate(R.layout.item_alert, null));

			holder = new AlertHolder(this);

			holder.rightBubble = (LinearLayout)convertView.findViewById(R.id.alert_right_bubble);
			holder.leftBubble =(LinearLayout) convertView.findViewById(R.id.alert_left_bubble);
			holder.rowContainer = (RelativeLayout) convertView.findViewById(R.id.alert_date_layout);
			holder.iconView =  (ImageView) convertView.findViewById(R.id.alert_left_icon);
			holder.titleText = (TextView) convertView.findViewById(R.id.alert_title_text);
			holder.contentText = (TextView) convertView.findViewById(R.id.alert_content_text);
			holder.warnText = (TextView) convertView.findViewById(R.id.alert_warning_text);
			holder.timeText =(TextView) convertView.findViewById(R.id.alert_time_text);
			holder.dateText = (TextView) convertView.findViewById(R.id.alert_date_text);
			convertView.setTag(holder);

		} else {
			holder = (AlertHolder) convertView.getTag();
		}

		FileEntry entry = (FileEntry) items.get(position);
		String alertType = entry.getName(); // 1：不良网站，2：不良软件，3：休息时间开机
		// Types 1 and 2 show the right bubble with a title and the entry's date text, and type 3
		// shows the left bubble with a fixed warning. Any other code sets nothing here, so a
		// recycled row keeps its previous bubble and texts.
		if   (alertType.equals("1")){
			holder.iconView.setBackgroundResource(R.drawable.left_icon);
			holder.rightBubble.setVisibility(View.VISIBLE);
			holder.leftBubble.setVisibility(View.INVISIBLE);
			holder.titleText.setText("您的孩子遭遇了不良网站!");
			holder.contentText.setText(entry.getDate());
		}else if (alertType.equals("2")){
			holder.iconView.setBackgroundResource(R.drawable.left_icon);
			holder.rightBubble.setVisibility(View.VISIBLE);
			holder.leftBubble.setVisibility(View.INVISIBLE);
			holder.titleText.setText("您的孩子遭遇了不良软件!");
			holder.contentText.setText(entry.getDate());
		}else if (alertType.equals("3")){
			holder.iconView.setBackgroundResource(R.drawable.right_icon);
			holder.leftBubble.setVisibility(View.VISIBLE);
			holder.rightBubble.setVisibility(View.INVISIBLE);
			holder.warnText.setText("您的孩子在休息时间开机了!");
		}
		
    	// The time and the header date both come from the entry's path, which must be a timestamp
    	// string that AppUtils can parse.
    	String time = AppUtils.getHourMinute(entry.getPath());
		holder.timeText.setText(time);

		String monthDay = AppUtils.getMonthDay(entry.getPath());

		// Row 0 has no predecessor, so it is compared with an empty string instead. Example: rows
		// stamped 03-05 09:00, 03-05 14:00 and 03-06 08:00 show headers on rows 0 and 2 and hide
		// the header on row 1.
		final String prevMonthDay = position == 0 ? "" : AppUtils.getMonthDay(((FileEntry)items.get(position - 1)).getPath());

		if (!monthDay.equals(prevMonthDay)) {
			holder.rowContainer.setVisibility(View.VISIBLE);
			// Dates in the current year use getRelativeDay's text, and dates in other years use
			// getDatePart's text.
			if(AppUtils.isSameYear(entry.getPath())) {
			String result = AppUtils.getRelativeDay(entry.getPath());
				
			holder.dateText.setText(result);
			}else {
				String result = AppUtils.getDatePart(entry.getPath());
				holder.dateText.setText(result);
			}

		} else {
			// The header must be hidden explicitly because a recycled row may still show one. GONE
			// also removes the space it took.
			holder.rowContainer.setVisibility(View.GONE);
		}

 

		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return super.getViewTypeCount();
	}

}
