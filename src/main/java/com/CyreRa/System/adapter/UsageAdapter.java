/*
 * Lists MediaInfo entries as usage records. The url field is a code that picks a 使用 (use) or 访问
 * (visit) label and icon, the type field follows that label, and the path field is a timestamp
 * string. Rows are recycled through a UsageHolder tag. Timestamps in the current year show
 * AppUtils' relative day plus hour and minute, and older ones show the raw path string.
 */
package com.CyreRa.System.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.CyreRa.System.R;
import com.CyreRa.System.model.MediaInfo;
import com.CyreRa.System.storage.AppUtils;

import java.util.List;

public class UsageAdapter extends BaseAdapter {

	Context context;
	List items;

	public UsageAdapter(List entries, Context context) {
		this.items = entries;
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
	public View getView(final int position, View convertView, ViewGroup parent) {

		UsageHolder usageHolder;

		if (convertView == null) {
			convertView = (LayoutInflater.from(context).inflate(R.layout.item_usage, null));
			usageHolder = new UsageHolder(this);

			usageHolder.titleText = (TextView) convertView.findViewById(R.id.usage_title_text);
			usageHolder.infoText = (TextView) convertView.findViewById(R.id.usage_info_text);
			usageHolder.extraText = (TextView) convertView.findViewById(R.id.usage_extra_text);
			usageHolder.iconView = (ImageView) convertView.findViewById(R.id.usage_icon);
			convertView.setTag(usageHolder);

		} else {
			usageHolder = (UsageHolder) convertView.getTag();
		}

		MediaInfo entry = (MediaInfo) items.get(position);

		// Code 1 gives the use label with the palm icon, and code 0 the visit label. Any other
		// code leaves a recycled row's title and icon unchanged, and the icon bitmap is decoded
		// again on every bind.
		if (entry.getUrl().equals("1")) {
			usageHolder.titleText.setText("使用:"+entry.getType());
			usageHolder.iconView.setImageBitmap(AppUtils.decodeRawBitmap(context, R.drawable.palm));
		} else if (entry.getUrl().equals("0")) {
			usageHolder.titleText.setText("访问:"+entry.getType());
			usageHolder.iconView.setImageBitmap(AppUtils.decodeRawBitmap(context, R.drawable.prefs_64));
		
		} 

		String dataString = entry.getPath();
		if (AppUtils.isSameYear(dataString)) {

			String monthDay = AppUtils.getRelativeDay(dataString);
			String time2 = AppUtils.getHourMinute(dataString);
			// Two spaces separate the day part from the time, e.g. the relative day text, two
			// spaces, then 14:05.
			String result = monthDay + "  " + time2;
			usageHolder.infoText.setText(result);
		} else {
			usageHolder.infoText.setText(dataString);
		}


		return convertView;
	}


}
