/*
 * Recycles the inflated cell when one is supplied but looks up its two views on every bind. Those
 * views are kept in adapter fields that hold only the last bound cell.
 */
package com.CyreRa.System.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.CyreRa.System.R;
import com.CyreRa.System.model.UserProfile;

import java.util.List;

/**
 * Grid of the account's PCs showing each nickname with an avatar icon chosen from the avatar code.
 */
public class PcIconAdapter extends BaseAdapter{
	private Context context;
	private List items;
    /**
     * Shared by all cells and valid only during the current getView call.
     */
    private ImageView iconView;
    private TextView titleView;
	
	public PcIconAdapter(List list,Context context){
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
		if(convertView == null){
		convertView = View.inflate(context, R.layout.item_category_icon, null);	
		}
		
		UserProfile pc = (UserProfile) items.get(position);
		this.titleView = (TextView) convertView.findViewById(R.id.icon_column_name);
		this.iconView = (ImageView) convertView.findViewById(R.id.icon_category_image);
        this.titleView.setText(pc.getNickname());
        // Codes 1 and 2 pick the male and female icons, and 0 and 3 the unlabeled icon. Any other
        // code leaves a recycled cell's previous background, and a null avatar throws
        // NullPointerException.
        if(pc.getAvatar().equals("1")){
        	iconView.setBackgroundResource(R.drawable.ic_male);
        }else if(pc.getAvatar().equals("2")){
        	iconView.setBackgroundResource(R.drawable.ic_female);
        }else if(pc.getAvatar().equals("3")||pc.getAvatar().equals("0")){
        	iconView.setBackgroundResource(R.drawable.ic_unlabel);
        }

		return convertView;
	}

}
