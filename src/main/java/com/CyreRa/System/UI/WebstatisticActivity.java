/*
 * Statistics screen that logs event "6026" and then sends "webstatistics" to WebstatisticHandler
 * while a cancelable progress dialog shows. initList builds an expandable list from two app lists.
 * Each temp-list Song becomes a group, and each cached-list Track whose album equals a group title
 * becomes a child of that group. Children sit in one flat list in group order with a count per
 * group, and GroupedData and CategoryExpandableAdapter take them together. Child clicks and group
 * clicks go to their own listener classes.
 */
package com.CyreRa.System.UI;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.CyreRa.System.R;
import com.CyreRa.System.adapter.CategoryExpandableAdapter;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.database.ControlRecordStore;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.model.Song;
import com.CyreRa.System.model.Track;
import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.GroupedData;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class WebstatisticActivity extends superActivity {
	public DisplayMetrics metrics = null;
	/**
	 * Static, so every reader sees the width stored by the most recently created instance.
	 */
	public static int screenWidth = 0;
	ControlRecordStore statisticsSender;
	ExpandableListView expandableListView;
	private CategoryExpandableAdapter expandableAdapter;
	private ArrayList groupItems;
	private ArrayList childItems;
	private int[] childCounts;
	GroupedData expandableData;
	/**
	 * Starts at -1, which is outside any group index.
	 */
	int selectedGroup = -1;
	boolean loaded = false;
	ChildrenApplication app = null;
	AlertDialog.Builder dialogBuilder;
	AlertDialog dialog;
	ImageView backButton;
	ProgressDialog progressDialog;
	private Handler handler = new WebstatisticHandler(WebstatisticActivity.this);

	final void initList() {
		expandableListView = (ExpandableListView) findViewById(R.id.webStatisticsExpand);

		childItems = new ArrayList();
		groupItems = new ArrayList();
		// Each group is a new Song with count, title, cover and album copied from the app list
		// entry.
		for (int i = 0; i < app.getTempList().size(); i++) {
			Song newgroup = new Song();
			newgroup.setCount(((Song) app.getTempList().get(i)).getCount());
			newgroup.setTitle(((Song) app.getTempList().get(i)).getTitle());
			newgroup.setCover(((Song) app.getTempList().get(i)).getCover());
			newgroup.setAlbum(((Song) app.getTempList().get(i)).getAlbum());
			groupItems.add(newgroup);
		}

		// One count slot per group; an empty temp list gives an empty array and no children at
		// all.
		childCounts = new int[groupItems.size()];

		// count the children belonging to each group and collect them in group order
		for (int i = 0; i < childCounts.length; i++) {
			int count = 0;
			for (int j = 0; j < app.getCachedList().size(); j++) {
				// Titles are compared with equals, so a null group title throws. For groups A and
				// B and tracks with albums B, A, A, childItems becomes A, A, B and childCounts is
				// {2, 1}.
				if (((Song) groupItems.get(i)).getTitle()
						.equals(((Track) app.getCachedList().get(j)).getAlbum())) {
					// Children copy only artist and order from the cached track.
					Track child = new Track();
					child.setArtist(((Track) app.getCachedList().get(j)).getArtist());
					child.setOrder(((Track) app.getCachedList().get(j)).getOrder());
					childItems.add(child);
					count++;
				}
			}
			childCounts[i] = count;
		}

		// The flat child list and the counts must stay in the same group order for the adapter to
		// pair them.
		expandableData = new GroupedData(groupItems, childCounts, childItems);
		expandableAdapter = new CategoryExpandableAdapter(this, expandableData);
		expandableListView.setAdapter(expandableAdapter);
		// A null group indicator removes the default expand arrow.
		expandableListView.setGroupIndicator(null);

		expandableListView
				.setOnChildClickListener(new WebstatisticChildClickListener(
						WebstatisticActivity.this));

		expandableListView
				.setOnGroupClickListener(new ExpandGroupListener(
						WebstatisticActivity.this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_statistic_activity);
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// The static width is set before any view is built.
		screenWidth = metrics.widthPixels;
		app = (ChildrenApplication) this.getApplication();
		statisticsSender = new ControlRecordStore(this);

		Notice notice = new Notice(app.getOwnerName(), app.getLastMessage(),
				"6026", "0", System.currentTimeMillis() + "");

		statisticsSender.insertRecord(notice);
		MobclickAgent.onEvent(this, "6026", "0");

		backButton = (ImageView) findViewById(R.id.back_button3);
		backButton.setOnClickListener(new WebstatisticCloseListener(
				WebstatisticActivity.this));
		// The dialog shows before the request goes out and is made cancelable right after.
		progressDialog = ProgressDialog.show(WebstatisticActivity.this, null,
				"正在加载，请稍后");
		// handler runs on the main thread, so its reply arrives only after onCreate returns.
		ServerRequests.requestServer(this, "webstatistics", handler);
		progressDialog.setCancelable(true);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the superclass still gets the key afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
