/*
 * Drives an expandable list of categories with counts from a GroupedData. Each group is a Song
 * shown as a header with an icon, a title, a count with a percentage and a proportional bar. Each
 * child is a Track shown as a numbered row with its name and count. Every call looks items up by
 * position in GroupedData. Rows are recycled, but their views are found again on each bind. Bar
 * widths read the static WebstatisticActivity.screenWidth, which must be set before groups are
 * drawn.
 */
package com.CyreRa.System.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.CyreRa.System.R;
import com.CyreRa.System.UI.WebstatisticActivity;
import com.CyreRa.System.model.Song;
import com.CyreRa.System.model.Track;
import com.CyreRa.System.storage.GroupedData;

public class CategoryExpandableAdapter extends BaseExpandableListAdapter {

	private LayoutInflater inflater;
	private Context context;
	private int[] iconIds = {R.drawable.icon_lb_youxi, R.drawable.icon_lb_yule,
			R.drawable.icon_lb_dongman, R.drawable.icon_lb_hangye,
			R.drawable.icon_lb_xuexi, R.drawable.icon_lb_shopping,
			R.drawable.icon_lb_shenghuo, R.drawable.icon_lb_huangdu,
			R.drawable.icon_lb_weizhi };// 该字段暂未使用
	private String[] categoryNames = {"游戏", "娱乐", "影视动漫", "行业", "学习", "购物",
			"生活服务", "黄赌毒", "其他" };// 该字段暂未使用
	private GroupedData data;
	LayoutInflater childInflater;

	public CategoryExpandableAdapter(Context context, GroupedData data) {
		this.data = data;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		childInflater = LayoutInflater.from(this.context);
	}

	/**
	 * Sets the track to 55% of the screen width and the fill to the given fraction of that track.
	 * Example: a screenWidth of 720 gives a 396 px track, and a percentage of 0.25 gives a 99 px
	 * fill. Both views must already carry layout params from their layout.
	 */
	private void setBarWidths(ImageView bar, ImageView fill, float percentage) {
		ViewGroup.LayoutParams params = bar.getLayoutParams();
		int barWidth = (int) (WebstatisticActivity.screenWidth * 0.55);
		params.width = barWidth;
		bar.setLayoutParams(params);
		params = fill.getLayoutParams();
		params.width = (int) (barWidth * percentage);
		fill.setLayoutParams(params);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return data.getChildItem(groupPosition, childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The child id is unique only within its group, which fits hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = childInflater.inflate(
					R.layout.item_category_site_type, null);
		}
		Track site = (Track) data.getChildItem(groupPosition, childPosition);
		TextView indexTextView = (TextView) convertView
				.findViewById(R.id.settings_category_site_index);
		TextView infoTextView = (TextView) convertView
				.findViewById(R.id.settings_category_site_name);
		TextView countTextView = (TextView) convertView
				.findViewById(R.id.settings_category_site_count);
		// The rank is shown 1-based, so childPosition 0 displays 1.
		indexTextView.setText(new StringBuilder("" + (childPosition + 1))
				.toString());
		infoTextView.setText(site.getArtist());
		// The count comes from the track's order field, followed by the 次 (times) suffix.
		countTextView.setText(new StringBuilder("" + site.getOrder()).append(
				"次").toString());
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return data.getGroupItems(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return data.getGroup(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return data.getGroupCount();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = childInflater.inflate(
					R.layout.item_category_siteinfo, null);
		}
		Song category = (Song) data.getGroup(groupPosition);
		ImageView iconImageView = (ImageView) convertView
				.findViewById(R.id.settings_category_item_icon);
		TextView categoryNameTextView = (TextView) convertView
				.findViewById(R.id.settings_category_item_header_name);
		TextView categoryCountTextView = (TextView) convertView
				.findViewById(R.id.settings_category_item_header_count);
		ImageView collapseImageView = (ImageView) convertView
				.findViewById(R.id.childMode_category_statistics_collapse_handle);
		ImageView fillImageView = (ImageView) convertView
				.findViewById(R.id.chart_fill);
		ImageView chartImageView = (ImageView) convertView
				.findViewById(R.id.chart_image);
		// The Song's count field is used as a drawable resource id for the icon.
		iconImageView.setImageResource(category.getCount());
		categoryNameTextView.setText(category.getTitle());
		// Shows the cover value, then the album field as a percentage. Example: a cover of 12 and
		// an album of "30" display 12次(30%).
		categoryCountTextView.setText(new StringBuilder(String
				.valueOf(category.getCover()))
				.append("次(").append(category.getAlbum())
				.append("%)").toString());
		// The album field must be an integer string, or Integer.valueOf throws
		// NumberFormatException. A value of "30" becomes 0.30, so the fill is 30% of the track,
		// and values above 100 make the fill wider than the track.
		setBarWidths(chartImageView, fillImageView,
				(float) (Integer.valueOf(category.getAlbum()).intValue() / 100.0));
		// The arrow is set on every bind because one recycled view may serve both expanded and
		// collapsed groups.
		if (!isExpanded) {
			collapseImageView.setImageResource(R.drawable.arrow_right);
		} else {
			collapseImageView.setImageResource(R.drawable.collapse_out);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they shift whenever the data changes.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
