package com.CyreRa.System.DIY;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.CyreRa.System.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 下拉刷新的列表
 * <p>
 * The header (R.layout.head) sits above the first row and is hidden by a negative top padding.
 * Pulling down while the first row is showing reveals it; releasing once it is fully shown
 * switches to "refreshing" and calls the listener's onDone(). onRefreshComplete() hides it again.
 * Nothing can be pulled until setonRefreshListener has been called.
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {

	// 下拉状态
	private static final int DONE = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int RELEASE_TO_REFRESH = 2;
	private static final int REFRESHING = 3;

	// The header moves one pixel for every RATIO pixels the finger moves.
	private static final int RATIO = 3;

	private View headView;
	private View headContent;
	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView tipsText;
	private TextView lastUpdatedText;

	private RotateAnimation turnUpAnimation;
	private RotateAnimation turnDownAnimation;

	private int headHeight;
	private int state = DONE;
	private int firstVisible = 0;
	// whether startY belongs to the current gesture
	private boolean tracking = false;
	private int startY;

	private OnDoneListener refreshListener;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		headView = LayoutInflater.from(context).inflate(R.layout.head, null);
		headContent = headView.findViewById(R.id.head_contentLayout);
		arrowImage = (ImageView) headView.findViewById(R.id.head_arrowImageView);
		progressBar = (ProgressBar) headView.findViewById(R.id.head_progressBar);
		tipsText = (TextView) headView.findViewById(R.id.head_tipsTextView);
		lastUpdatedText = (TextView) headView.findViewById(R.id.head_lastUpdatedTextView);

		headView.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		headView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headHeight = headContent.getMeasuredHeight();
		headView.setPadding(0, -headHeight, 0, 0);
		addHeaderView(headView, null, false);

		turnUpAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		turnUpAnimation.setInterpolator(new LinearInterpolator());
		turnUpAnimation.setDuration(250);
		turnUpAnimation.setFillAfter(true);

		turnDownAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		turnDownAnimation.setInterpolator(new LinearInterpolator());
		turnDownAnimation.setDuration(200);
		turnDownAnimation.setFillAfter(true);

		setOnScrollListener(this);
		showState();
	}

	/**
	 * Called when the list is pulled and released; pulling is possible from then on.
	 */
	public void setonRefreshListener(OnDoneListener listener) {
		refreshListener = listener;
	}

	/**
	 * Ends the "refreshing" state, hides the header and stamps the update time.
	 */
	public void onRefreshComplete() {
		state = DONE;
		lastUpdatedText.setText("最近更新:"
				+ new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		showState();
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		firstVisible = firstVisibleItem;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (refreshListener != null) {
			int y = (int) event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (firstVisible == 0) {
					tracking = true;
					startY = y;
				}
				break;

			case MotionEvent.ACTION_MOVE:
				if (!tracking && firstVisible == 0) {
					tracking = true;
					startY = y;
				}
				if (tracking && state != REFRESHING) {
					int pulled = (y - startY) / RATIO;
					int newState;
					if (y - startY <= 0) {
						newState = DONE;
					} else if (pulled >= headHeight) {
						newState = RELEASE_TO_REFRESH;
					} else {
						newState = PULL_TO_REFRESH;
					}
					if (newState != state) {
						int oldState = state;
						state = newState;
						showState();
						if (oldState == RELEASE_TO_REFRESH && newState == PULL_TO_REFRESH) {
							arrowImage.clearAnimation();
							arrowImage.startAnimation(turnDownAnimation);
						} else if (newState == RELEASE_TO_REFRESH) {
							arrowImage.clearAnimation();
							arrowImage.startAnimation(turnUpAnimation);
						}
					}
					if (state != DONE) {
						// keep the header in view while it is pulled
						setSelection(0);
						headView.setPadding(0, pulled - headHeight, 0, 0);
					}
				}
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (state == PULL_TO_REFRESH) {
					state = DONE;
					showState();
				} else if (state == RELEASE_TO_REFRESH) {
					state = REFRESHING;
					showState();
					refreshListener.onDone();
				}
				tracking = false;
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Sets the header's look and position for the current state.
	 */
	private void showState() {
		switch (state) {
		case PULL_TO_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsText.setText("下拉刷新");
			break;
		case RELEASE_TO_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsText.setText("松开刷新");
			break;
		case REFRESHING:
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			tipsText.setText("正在刷新...");
			headView.setPadding(0, 0, 0, 0);
			break;
		case DONE:
		default:
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			tipsText.setText("下拉刷新");
			headView.setPadding(0, -headHeight, 0, 0);
			break;
		}
	}
}
