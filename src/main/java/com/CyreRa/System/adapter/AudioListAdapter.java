package com.CyreRa.System.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.CyreRa.System.R;
import com.CyreRa.System.UI.MediaTalkActivity;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.database.SendMediaDao;
import com.CyreRa.System.model.PlaybackState;
import com.CyreRa.System.model.SendMediaItem;

import java.util.List;

public class AudioListAdapter extends BaseAdapter {
	private static final String TAG = AudioListAdapter.class.getSimpleName();

	Context context;
	private SendMediaDao store;
	private ChildrenApplication app;
	private LayoutInflater inflater;
	private List items;
	/**
	 * One player is shared by every row, so starting a clip from any row stops the clip already
	 * playing.
	 */
	private MediaPlayer player = new MediaPlayer();

	public AudioListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(context);
		app = (ChildrenApplication) context.getApplicationContext();
		store = new SendMediaDao(context);
	}

	/**
	 * Stops any current clip and resets the player to idle so a new source can be set. It then
	 * prepares synchronously on the calling thread before starting. Any failure, such as a missing
	 * file, a bad format or a released player, is caught and only printed.
	 */
	final void play(String path) {
		try {
			if (player.isPlaying()) {
				player.stop();
			}
			player.reset();
			player.setDataSource(path);
			player.prepare();
			player.start();
			// The completion listener is attached after start and replaced on every call.
			player.setOnCompletionListener(new PlaybackCompletionListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stop() {
		if (player.isPlaying()) {
			player.stop();
		}
	}

	public void release() {
		player.release();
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
	public int getItemViewType(int position) {
		// Enabled items are type 0 and the rest are type 1. This must match the layout choice in
		// getView and the count of 2 in getViewTypeCount, so a recycled view always has the right
		// bubble side.
		PlaybackState pbs = (PlaybackState) items.get(position);
		boolean enabled = pbs.getEnabled();
		return (enabled ? 0 : 1);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		PlaybackState pbs = (PlaybackState) items.get(position);
		View view = null;
		boolean enabled = pbs.getEnabled();
		AudioItemHolder holder;

		if (convertView == null) {
			// A new row takes the left layout for enabled items and the right layout otherwise,
			// matching getItemViewType.
			view = inflater.inflate(enabled ? R.layout.item_audio_left : R.layout.item_audio_right, null);
			holder = new AudioItemHolder();

			holder.titleText = (TextView) view.findViewById(R.id.audio_title_text);
			holder.infoText = (TextView) view.findViewById(R.id.audio_info_text);
			holder.timeText = (TextView) view.findViewById(R.id.audio_time_text);
			holder.visible = enabled;
			holder.progressBar = (ProgressBar) view.findViewById(R.id.audio_progress_bar);
			holder.iconView = (ImageView) view.findViewById(R.id.audio_send_failed);

			view.setTag(holder);
		} else {
			view = convertView;
			holder = (AudioItemHolder) convertView.getTag();
		}

		holder.titleText.setText(pbs.getCover());
		// A URL containing .amr marks a voice clip: the info text becomes just an audio icon and
		// the time text shows the lyrics field. Other URLs are shown as text, with the icon and
		// time cleared. Both branches set every field so no stale content survives recycling.
		if(pbs.getUrl().contains(".amr")){
			holder.infoText.setText("");
			holder.infoText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.audio_icon, 0);
			holder.timeText.setText(pbs.getLyrics());
		}else{
			holder.infoText.setText(pbs.getUrl());
			holder.infoText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			holder.timeText.setText("");
		}
	

		// Only right-side rows carry a send state. The item's title is matched against each
		// sending item's file id. State 0 hides both indicators, 1 shows the progress bar, and 2
		// shows the failed icon with a resend handler. Without a match, the row keeps its earlier
		// visibility.
		if (enabled == false) {
			// Reads the static talkService of MediaTalkActivity, which must be set before a
			// right-side row is drawn.
			List items = MediaTalkActivity.talkService.getSendingItems();

			for (int i = 0; i < items.size(); i++) {
				if (((SendMediaItem) items.get(i)).getFileId().equals(pbs.getTitle())) {
					String state = ((SendMediaItem) items.get(i)).getState();

					if (state.equals("0")) {
						holder.progressBar.setVisibility(View.GONE);
						holder.iconView.setVisibility(View.GONE);
					
					} else if (state.equals("1")) {
						holder.progressBar.setVisibility(View.VISIBLE);
						holder.iconView.setVisibility(View.GONE);
					} else if (state.equals("2")) {
						holder.progressBar.setVisibility(View.GONE);
						holder.iconView.setVisibility(View.VISIBLE);
						holder.iconView.setOnClickListener(new RetrySendListener(this, pbs));

					}
					
				}

			}
		}
		// The play handler is rebuilt on each bind so it always refers to the item now shown in
		// this row.
		holder.infoText.setOnClickListener(new PlayClickListener(this, pbs));

		return view;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

}
