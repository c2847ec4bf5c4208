/*
 * Runs the home screen of the monitoring client: it shows the monitored device's lock and
 * connection state, the most recent app or web usage above a list of older entries, and buttons
 * that open statistics, time-setting, device, reminder, chat and settings screens. onCreate opens
 * the local stores, starts AlarmService and queues a startup message; the package-visible methods
 * such as findViews, refreshStatus and the two recent-list loaders are left for the separate
 * handler and listener classes to call. onResume posts four staggered pollers and onPause cancels
 * them. Nearly every user action is written to the control record store and reported to the
 * analytics agent under the same code.
 */
package com.CyreRa.System.UI;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.TimePicker;

import com.CyreRa.System.DIY.MyListView;
import com.CyreRa.System.R;
import com.CyreRa.System.Service.AlarmService;
import com.CyreRa.System.adapter.UsageAdapter;
import com.CyreRa.System.android.ChildrenApplication;
import com.CyreRa.System.database.ActionStore;
import com.CyreRa.System.database.ControlRecordStore;
import com.CyreRa.System.database.MediaTalkStore;
import com.CyreRa.System.model.MediaInfo;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.request.ServerRequests;
import com.CyreRa.System.storage.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnTouchListener so the four image buttons can swap between a pressed and a normal
 * bitmap by hand, rather than through a selector drawable.
 */
public class MainActivity extends superActivity implements View.OnTouchListener {
    /**
     * Set in onCreate, so other classes can reach the live activity through this static field;
     * onDestroy here leaves it untouched.
     */
    public static MainActivity instance = null;

    ProgressDialog progressDialog;

    boolean scrollEndReported = false;

    /**
     * Receives one Notice per logged user action; it must be created before the first insertRecord
     * call in onCreate.
     */
    ControlRecordStore recordStore;
    /**
     * Per-owner store of usage entries; the recent-list loaders fall back to it when the
     * application's control list is empty.
     */
    ActionStore recentUsage;

    MediaTalkStore mediaTalkStore;

    private ImageView lockIcon;

    /**
     * Raw list of MediaInfo entries backing the adapter; its first element is shown in the top
     * area rather than in the list.
     */
    List recentList;
    UsageAdapter recentAdapter;
    MyListView recentListView;
    private ImageView recentIcon;
    ImageView timeStatisticButton, timeSettingButton,
            softwareSortButton, webStatisticButton;

    TextView timeText, remindBadge, voiceTipText;
    private TextView recentLabel, recentValue, recentDetail, statusText;

    ChildrenApplication app;

    private SlidingDrawer drawer;

    private RelativeLayout topPanel;
    private RelativeLayout alternatePanel;
    private RelativeLayout middlePanel;
    private RelativeLayout bottomPanel;

    /**
     * Hold the image currently shown on each button; each press and release decodes a fresh bitmap
     * and replaces the one held here.
     */
    Bitmap timeStatisticBitmap, timeSettingBitmap, softwareSortBitmap,
            webStatisticBitmap;

    private ImageView recentTypeIcon;
    private ImageView statusIcon;

    /**
     * Each of the four poll handlers is paired with one of the four runnables below; onResume
     * posts each runnable on its handler and onPause removes it again.
     */
    Handler timePollHandler = new MainTimePollHandler(this);

    Handler remindPollHandler = new MainRemindPollHandler(this);

    Handler mediaTalkPollHandler = new MediaTalkPollHandler(this);

    Handler devInfoPollHandler = new DevInfoPollHandler(this);

    private Runnable devInfoPoller = new DevInfoPoller(this);

    private Runnable mediaTalkPoller = new MediaTalkPoller(this);

    private Runnable remindPoller = new MainRemindPoller(this);

    private Runnable timePoller = new MainTimePoller(this);

    /**
     * Handlers that take results back to the activity; each is built with a reference to this
     * activity so it can update the screen.
     */
    Handler deviceInfoHandler = new DeviceInfoHandler(this);

    Handler remindHandler = new RemindCountHandler(this);

    Handler mediaTalkHandler = new ChatPollHandler(this);

    Handler activitiesHandler = new SyncActivitiesHandler(this);
    /**
     * Bind item's data to UI element
     *
     * @param data
     */
    private void bindRecentItem(MediaInfo data) {
        // A url of "1" marks an app entry and shows the software icon with "Recently used:"; any
        // other value shows the web icon with "Recently visited:". In both cases the type field is
        // the value text.
        if (data.getUrl().equals("1")) {

            this.recentTypeIcon.setBackgroundResource(R.drawable.softwarebig);
            recentLabel.setText("最近使用:");
            recentValue.setText(data.getType());
        } else {
            this.recentTypeIcon.setBackgroundResource(R.drawable.webbig);
            recentLabel.setText("最近访问:");
            recentValue.setText(data.getType());
        }
        // The path field carries the entry's time. Within the same year it is shown as relative
        // day plus hour and minute, separated by two spaces; otherwise the raw string is shown
        // unchanged.
        String time = data.getPath();
        if (AppUtils.isSameYear(time)) {
            String date = AppUtils.getRelativeDay(time);
            String fminute = AppUtils.getHourMinute(time);

            recentDetail.setText(date + "  " + fminute);
        } else
            recentDetail.setText(time);
    }

    /**
     * lookup all controls in relative to UI element
     */
    final void findViews() {
        // Must run after setContentView in onCreate, or every lookup returns null; it also needs
        // app to be set, because it finishes by reading app.getPlayState().
        topPanel = (RelativeLayout) findViewById(R.id.mian_toppanel);
        middlePanel = (RelativeLayout) findViewById(R.id.main_middlepanel);
        bottomPanel = (RelativeLayout) findViewById(R.id.main_bottompanel);
        lockIcon = (ImageView) findViewById(R.id.main_lock_image);
        alternatePanel = (RelativeLayout) findViewById(R.id.main_bottompanel);

        recentListView = (MyListView) findViewById(R.id.main_shouye_connection_list);

        recentIcon = (ImageView) findViewById(R.id.item_image_iv);

        timeText = (TextView) findViewById(R.id.main_time_text);

        statusText = (TextView) findViewById(R.id.main_status_text);

        recentLabel = (TextView) findViewById(R.id.item_main_label_tv);
        recentDetail = (TextView) findViewById(R.id.item_main_detail_tv);
        recentValue = (TextView) findViewById(R.id.item_note_tv);

        statusIcon = (ImageView) findViewById(R.id.main_status_image);

        drawer = (SlidingDrawer) findViewById(R.id.drawer);

        remindBadge = (TextView) findViewById(R.id.main_remind_message_message_count_text);

        recentTypeIcon = (ImageView) findViewById(R.id.item_class_image_iv);

        voiceTipText = (TextView) findViewById(R.id.main_voice_tip_text);

        // Called only after the three panels have been looked up, since it sets their backgrounds
        // straight away.
        setupImageButtons();

        // Fills the clock text once from the application's play state; later updates come from the
        // time poller and its handlers.
        String timeStr = AppUtils.formatUptime(app.getPlayState());
        timeText.setText(timeStr);
    }

    /**
     * Load image buttons from raw
     */
    private void setupImageButtons() {
        // Each panel background is decoded from a raw resource and wrapped in a BitmapDrawable,
        // instead of being set by resource id.
        this.topPanel
                .setBackgroundDrawable(new BitmapDrawable(
                        AppUtils.decodeRawBitmap(
                                this, R.drawable.shizhong_bg)));
        this.middlePanel
                .setBackgroundDrawable(new BitmapDrawable(
                        AppUtils.decodeRawBitmap(
                                this, R.drawable.connecttion_bg)));
        this.bottomPanel
                .setBackgroundDrawable(new BitmapDrawable(
                        AppUtils.decodeRawBitmap(
                                this, R.drawable.button_bg)));

        timeStatisticButton = (ImageView) findViewById(R.id.main_time_statistics_image_button);
        timeSettingButton = (ImageView) findViewById(R.id.main_time_setting_image_button);
        softwareSortButton = (ImageView) findViewById(R.id.main_software_classify_image_button);
        webStatisticButton = (ImageView) findViewById(R.id.main_page_statistics_image_button);

        // Each button starts with its normal bitmap; the touch handlers switch to the "_on"
        // variant on press and back on release.
        timeStatisticBitmap = AppUtils.decodeRawBitmap(
                this, R.drawable.statistics);
        timeStatisticButton.setImageBitmap(timeStatisticBitmap);

        timeSettingBitmap = AppUtils.decodeRawBitmap(
                this, R.drawable.setting_time);
        timeSettingButton.setImageBitmap(timeSettingBitmap);

        softwareSortBitmap = AppUtils.decodeRawBitmap(
                this, R.drawable.softwareclassify);
        softwareSortButton.setImageBitmap(softwareSortBitmap);

        webStatisticBitmap = AppUtils.decodeRawBitmap(
                this, R.drawable.pagestatistic);
        webStatisticButton.setImageBitmap(webStatisticBitmap);

        // All four buttons share this activity as listener, and onTouch dispatches on the view id.
        timeStatisticButton.setOnTouchListener(this);
        timeSettingButton.setOnTouchListener(this);
        softwareSortButton.setOnTouchListener(this);
        webStatisticButton.setOnTouchListener(this);
    }

    /**
     * Bind drawer control listener
     */
    final void setupDrawerListeners() {
        // Behaviour for open, close and scroll lives in three listener classes, each given this
        // activity.
        drawer.setOnDrawerOpenListener(new DrawerOpenListener(this));

        drawer.setOnDrawerCloseListener(new DrawerCloseListener(this));

        drawer.setOnDrawerScrollListener(new DrawerScrollListener(this));
    }

    /**
     * Refresh status of monitored device
     */
    final void refreshStatus() {
        try {
            // Reads the connection state before the lock check, so if the talk record is missing
            // the catch below shows the error text and neither icon changes.
            String state = app.getTalkRecord().getConnectionState();
            // A lock state of "0" shows the small lock icon; any other value shows the big one.
            if (app.getTalkRecord().getLockState().equals("0")) {
                this.lockIcon
                        .setBackgroundResource(R.drawable.lock_icon);
            } else {
                this.lockIcon
                        .setBackgroundResource(R.drawable.big_lock_icon);

            }
            // Connection state "1" and "2" each have their own icon, and "0" and "3" share one.
            // Any other value leaves the previous icon in place, while the status text is still
            // updated.
            if (state.equals("1")) {
                statusIcon
                        .setBackgroundDrawable(new BitmapDrawable(
                                AppUtils.decodeRawBitmap(
                                        this, R.drawable.connection_icon_1)));
            } else if (state.equals("2")) {
                statusIcon
                        .setBackgroundDrawable(new BitmapDrawable(
                                AppUtils.decodeRawBitmap(
                                        this, R.drawable.connection_icon_2)));
            } else if (state.equals("0") || state.equals("3")) {
                statusIcon
                        .setBackgroundDrawable(new BitmapDrawable(
                                AppUtils.decodeRawBitmap(
                                        this, R.drawable.connection_icon_0)));
            }
            statusText.setText(app.getTalkRecord().getStatusText());

        } catch (Exception e) {
            // Any failure while reading the talk record, such as a null record or null state, ends
            // up here and shows "Data error, please reload".
            statusText.setText("数据错误，请重新加载");

        }
    }

    /**
     * Show the application's control list, falling back to the stored actions
     */
    final void loadRecentListFromNetwork() {
        // Copies the application's list so that removing the first entry below leaves the
        // application's own list intact.
        recentList = app.getControlList() == null ? null : new ArrayList<MediaInfo>(app.getControlList());
        if (recentList != null) {
            if (recentList.size() > 0) {
                // The refresh listener is bound in every branch that has either a list or a stored
                // fallback; when the application list is null it is not bound.
                this.bindRefreshListener();
                // Update UI top area
                bindRecentItem((MediaInfo) recentList.get(0));
                recentList.remove(0);

                recentAdapter = new UsageAdapter(recentList, this);
                recentListView.setAdapter(recentAdapter);

                // Schedules saveActionsTask two seconds later on the UI-thread handler. This is
                // the only loader that schedules it, so network results reach the store after a
                // delay.
                delayHandler.postDelayed(saveActionsTask, 2000);
            } else {

                // Empty application list: fall back to stored actions for this owner and device,
                // if there are any.
                if (recentUsage.countActions
                        (app.getOwnerName(), app.getTalkRecord().getDeviceId()) > 0) {
                    this.bindRefreshListener();
                    // Update UI top area
                    bindRecentItem(recentUsage.loadLatestAction
                            (app.getOwnerName(), app.getTalkRecord().getDeviceId()));

                    // The stored list is loaded separately from the latest action shown above, and
                    // its first entry is dropped so the rest fill the list.
                    recentList = recentUsage.loadActions(app.getOwnerName(), app.getTalkRecord().getDeviceId());
                    recentList.remove(0);

                    recentAdapter = new UsageAdapter(recentList, this);
                    recentListView.setAdapter(recentAdapter);
                } else {
                    this.bindRefreshListener();
                    // Neither the application nor the store has entries, so "No data yet" is
                    // shown, while pull-to-refresh stays bound so the user can retry.
                    recentLabel.setText("暂无数据");
                }
            }
        } else {
            // A null application list shows "No data yet" without binding the refresh listener.
            recentLabel.setText("暂无数据");
        }
    }

    /**
     * Unlike loadRecentListFromNetwork, this saves the application's list into the store first and
     * then reads it back. Both the top area and the list therefore come from the stored order. No
     * delayed save is scheduled here.
     */
    final void loadRecentListFromCache() {
        recentList = new ArrayList<MediaInfo>();
        recentList = app.getControlList();
        if (recentList != null) {
            if (recentList.size() > 0) {
                this.bindRefreshListener();
                // Saves straight into the store for this owner and device; the top area and list
                // then come from reading the store back, so the application's list is never
                // modified here.
                recentUsage.saveActions(app.getOwnerName(), app.getTalkRecord().getDeviceId(), recentList);

                // Update UI top area
                bindRecentItem(recentUsage.loadLatestAction
                        (app.getOwnerName(), app.getTalkRecord().getDeviceId()));

                recentList = recentUsage.loadActions(app.getOwnerName(), app.getTalkRecord().getDeviceId());
                // Removes from the list read back from the store, not from the application's list,
                // which recentList pointed to until the line above.
                recentList.remove(0);

                recentAdapter = new UsageAdapter(recentList, this);
                recentListView.setAdapter(recentAdapter);
            } else {
                // Same fallback as the network loader: stored actions are used when the
                // application list is empty but the store has entries.
                if (recentUsage.countActions
                        (app.getOwnerName(), app.getTalkRecord().getDeviceId()) > 0) {
                    this.bindRefreshListener();
                    bindRecentItem(recentUsage.loadLatestAction
                            (app.getOwnerName(), app.getTalkRecord().getDeviceId()));

                    recentList = recentUsage.loadActions(app.getOwnerName(), app.getTalkRecord().getDeviceId());
                    recentList.remove(0);

                    recentAdapter = new UsageAdapter(recentList, this);
                    recentListView.setAdapter(recentAdapter);
                } else {

                    this.bindRefreshListener();
                    recentLabel.setText("暂无数据");
                }
            }
        } else {

            recentLabel.setText("暂无数据");
        }
    }

    /**
     * Go to login screen
     */
    final void gotoLogin() {
        // The "error" extra of "1" is handed to LoginActivity; finish removes this screen so back
        // does not return to it.
        Intent i = new Intent(this, LoginActivity.class);
        i.putExtra("error", "1");
        startActivity(i);
        finish();
    }

    public void onWebStatisticTouch(MotionEvent event) {
        // Press shows the highlighted image; release logs the action, restores the normal image
        // and opens the web statistics screen. Other actions, such as move, are ignored.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.webStatisticBitmap = AppUtils.decodeRawBitmap(
                    this, R.drawable.pagestatistic_on);
            webStatisticButton.setImageBitmap(webStatisticBitmap);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            // Every logged Notice has the same shape: owner name, last message, an action code,
            // "0" and the current time in milliseconds as a string. The same code is then sent to
            // the analytics agent.
            Notice data = new Notice(
                    app.getOwnerName(),
                    app.getLastMessage(),
                    "20036", "0",
                    String.valueOf(System.currentTimeMillis()));
            this.recordStore.insertRecord(data);//save datas

            MobclickAgent.onEvent(MainActivity.this, "20036", "0");

            this.webStatisticBitmap = AppUtils.decodeRawBitmap(
                    this, R.drawable.pagestatistic);
            webStatisticButton.setImageBitmap(webStatisticBitmap);
            startActivity(new Intent(MainActivity.this, WebstatisticActivity.class));
        }
    }

    public void onSoftwareSortTouch(MotionEvent event) {
        // Same press and release pattern as the web statistics button, here opening the software
        // sorting screen.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.softwareSortBitmap = AppUtils.decodeRawBitmap(
                    this, R.drawable.softwareclassify_on);
            softwareSortButton.setImageBitmap(softwareSortBitmap);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            Notice data = new Notice(
                    app.getOwnerName(),
                    app.getLastMessage(),
                    "20035", "0",
                    String.valueOf(System.currentTimeMillis()));
            this.recordStore.insertRecord(data);//save datas

            MobclickAgent.onEvent(MainActivity.this, "20035", "0");

            this.softwareSortBitmap = AppUtils.decodeRawBitmap(
                    this, R.drawable.softwareclassify);
            softwareSortButton.setImageBitmap(softwareSortBitmap);
            startActivity(new Intent(MainActivity.this, SoftwareSortedActivity.class));
        }
    }

    public void onTimeSettingTouch(MotionEvent event) {
        // Same press and release pattern, here opening the time-setting screen.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.timeSettingBitmap = AppUtils.decodeRawBitmap(
                    this, R.drawable.setting_time_on);
            timeSettingButton.setImageBitmap(timeSettingBitmap);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            Notice data = new Notice(
                    app.getOwnerName(),
                    app.getLastMessage(),
                    "20034", "0",
                    String.valueOf(System.currentTimeMillis()));
            this.recordStore.insertRecord(data);//save datas

            MobclickAgent.onEvent(MainActivity.this, "20034", "0");

            this.timeSettingBitmap = AppUtils.decodeRawBitmap(
                    this, R.drawable.setting_time);
            timeSettingButton.setImageBitmap(timeSettingBitmap);
            startActivity(new Intent(MainActivity.this, TimeSettingActivity.class));
        }
    }

    public void onTimeStatisticTouch(MotionEvent event) {
        // Same press and release pattern, here opening the time statistics screen.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.timeStatisticBitmap = AppUtils.decodeRawBitmap(
                    this, R.drawable.statistics_on);
            timeStatisticButton.setImageBitmap(timeStatisticBitmap);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {

            Notice data = new Notice(
                    app.getOwnerName(),
                    app.getLastMessage(),
                    "20033", "0",
                    String.valueOf(System.currentTimeMillis()));
            this.recordStore.insertRecord(data);//save datas

            MobclickAgent.onEvent(MainActivity.this, "20033", "0");

            this.timeStatisticBitmap = AppUtils.decodeRawBitmap(
                    this, R.drawable.statistics);
            timeStatisticButton.setImageBitmap(timeStatisticBitmap);
            startActivity(new Intent(MainActivity.this, TimeStatisticsActivity.class));
        }
    }

    /**
     * Click handler named by method, so it must stay public with a single View parameter to be
     * found.
     */
    public void main_intent_selectDev_click(View v) {
        Notice data = new Notice(
                app.getOwnerName(),
                app.getLastMessage(),
                "20045", "0",
                String.valueOf(System.currentTimeMillis()));
        recordStore.insertRecord(data);//save datas

        MobclickAgent.onEvent(MainActivity.this, "20045", "0");

        Intent intent = new Intent(MainActivity.this, SelectDeviceActivity.class);
        // Passes "result" = "1" to the device selection screen, then finishes this activity so it
        // is rebuilt for the chosen device.
        intent.putExtra("result", "1");
        startActivity(intent);
        finish();

    }

    /**
     * The action is logged before the null check, so a click is recorded even when there is no
     * talk record and no dialog appears.
     */
    public void main_lock_click(View v) {
        Notice data = new Notice(
                app.getOwnerName(),
                app.getLastMessage(),
                "20032", "0",
                String.valueOf(System.currentTimeMillis()));
        recordStore.insertRecord(data);//save datas

        MobclickAgent.onEvent(MainActivity.this, "20032", "0");

        if (app.getTalkRecord() != null) {
            // Lock state "0" offers a time-lock dialog; any other state offers the unlock dialog.
            if (app.getTalkRecord().getLockState().equals("0")) {

                Dialog custDialog = new Dialog(MainActivity.this, R.style.dialog);
                custDialog.setContentView(R.layout.time_lock_time);
                TimePicker tp = (TimePicker) custDialog
                        .findViewById(R.id.main_diy_lock_time);
                // The picker uses 24-hour mode and starts at hour 1; the confirm listener receives
                // both the picker and the dialog so it can read the chosen time and close the
                // dialog.
                tp.setIs24HourView(true);

                tp.setCurrentHour(1);
                ImageButton yes = (ImageButton) custDialog
                        .findViewById(R.id.dialog_lock_yes);
                ImageButton no = (ImageButton) custDialog
                        .findViewById(R.id.dialog_lock_no);

                yes.setOnClickListener(new TimeLockClickListener(this,
                        tp, custDialog));
                no.setOnClickListener(new CancelDismissClickListener(this,
                        custDialog));

                custDialog.show();

                // A second action is logged only when the lock dialog is actually shown, after the
                // click itself has been logged.
                Notice data_log = new Notice(
                        app.getOwnerName(),
                        app.getLastMessage(),
                        "6025", "0",
                        String.valueOf(System.currentTimeMillis()));
                recordStore.insertRecord(data_log);//save datas

                MobclickAgent.onEvent(MainActivity.this, "6025", "0");
            } else {

                Dialog unlockDialog = new Dialog(MainActivity.this, R.style.dialog);
                unlockDialog.setContentView(R.layout.time_unlock_dialog);
                ImageButton yes = (ImageButton) unlockDialog
                        .findViewById(R.id.dialog_unlock_yes);
                ImageButton no = (ImageButton) unlockDialog
                        .findViewById(R.id.dialog_unlock_no);
                // Confirm and cancel each get their own listener class with the dialog, so either
                // one can dismiss it.
                yes.setOnClickListener(new UnlockClickListener(this, unlockDialog));
                no.setOnClickListener(new DialogDismissClickListener(this, unlockDialog));
                unlockDialog.show();
            }
        }
    }

    public void main_remind_message_click(View v) {
        Notice data = new Notice(
                app.getOwnerName(),
                app.getLastMessage(),
                "20037", "0",
                String.valueOf(System.currentTimeMillis()));
        recordStore.insertRecord(data);//save datas

        MobclickAgent.onEvent(MainActivity.this, "20037", "0");
        // The badge is hidden before the reminder screen opens, treating the reminders as seen.
        this.remindBadge.setVisibility(View.INVISIBLE);
        startActivity(new Intent(MainActivity.this, RemindMessageActivity.class));
    }

    /**
     * Click handler named by method, like the others: it logs the action, then opens the settings
     * screen.
     */
    public void main_setting_click(View v) {
        Notice data = new Notice(
                app.getOwnerName(),
                app.getLastMessage(),
                "20039", "0",
                String.valueOf(System.currentTimeMillis()));
        recordStore.insertRecord(data);//save data

        MobclickAgent.onEvent(MainActivity.this, "20039", "0");
        startActivity(new Intent(MainActivity.this, SetttingActivity.class));

    }

    public void main_voice_click(View v) {
        Notice data = new Notice(
                app.getOwnerName(),
                app.getLastMessage(),
                "20038", "0",
                String.valueOf(System.currentTimeMillis()));
        recordStore.insertRecord(data);//save datas

        MobclickAgent.onEvent(MainActivity.this, "20038", "0");
        // Hides the voice tip before opening the chat screen, in the same way as the reminder
        // badge.
        this.voiceTipText.setVisibility(View.INVISIBLE);
        startActivity(new Intent(MainActivity.this, MediaTalkActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        // All field initializers, including the handlers declared further down, have already run
        // by this point, so every handler used below already exists.
        instance = this;

        app = (ChildrenApplication) getApplication();
        // The record store is created before the first Notice is inserted just below; reversing
        // these two steps would fail on a null store.
        recordStore = new ControlRecordStore(MainActivity.this);

        Notice data = new Notice(
                app.getOwnerName(),
                app.getLastMessage(),
                "6024", "0",
                String.valueOf(System.currentTimeMillis()));
        recordStore.insertRecord(data);//save datas

        MobclickAgent.onEvent(MainActivity.this, "6024", "0");

        // Both stores are keyed by the owner name, so each logged-in owner gets separate usage and
        // chat data.
        recentUsage = new ActionStore(this, app.getOwnerName());

        mediaTalkStore = new MediaTalkStore(this, app.getOwnerName());

        // The user is logged in from here on: the daily upload of the usage events is scheduled.
        startService(new Intent(this, AlarmService.class));

        // sendEmptyMessage only queues the message, so the startup work runs after onCreate
        // returns, not during it.
        startupHandler.sendEmptyMessage(0);

        // Only when loginState is -1 is a server "update" request made, with its reply sent to
        // updateCheckHandler.
        if (app.loginState == -1) {
            ServerRequests.requestServer(this, "update", updateCheckHandler);
        }
    }

    /**
     * Result handlers for the clock text, locking and unlocking, each built with this activity.
     */
    Handler timeHandler = new MainTimeTextHandler(this);

    Handler lockHandler = new LockScreenHandler(this);

    Handler unlockHandler = new UnlockScreenHandler(this);

    private Handler updateCheckHandler = new MainUpdateCheckHandler(this);

    private Handler loadHandler = new MainHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private String pendingText = "";

    /**
     * Declared below onCreate but still initialised before it runs, because field initializers run
     * during construction.
     */
    private Handler startupHandler = new MainStartupHandler(this);

    /**
     * The url is HTML-decoded before parsing, so entities such as "&amp;" become "&". A null url
     * does nothing.
     */
    final void openUrl(Context context, String url) {
        if (url != null) {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setData(Uri.parse(Html.fromHtml(url).toString()));
            startActivity(i);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens an exit confirmation ("Are you sure you want to exit?"); returning true
        // consumes the key, so the activity is not closed until the positive button's listener
        // acts.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this); // 先得到构造器
            builder.setMessage("确定要退出吗?"); // 设置内容
            builder.setTitle("提示"); // 设置标题
            builder.setPositiveButton("确定", new ExitClickListener(this));
            builder.setNegativeButton("取消", new NoOpClickListener(this));
            //参数都设置完成了，创建并显示出来
            builder.create().show();
            // The dialog decides whether to leave
            return true;
        }

        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Removes all four pollers so none of them run while the activity is paused.
        timePollHandler.removeCallbacks(timePoller);
        remindPollHandler.removeCallbacks(remindPoller);
        mediaTalkPollHandler.removeCallbacks(mediaTalkPoller);
        devInfoPollHandler.removeCallbacks(devInfoPoller);
        System.gc();
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        // Removing first means repeated resumes never leave two copies of a poller queued. The
        // delays are staggered at 0.5, 1, 3 and 5 seconds so the four first runs do not all start
        // together.
        timePollHandler.removeCallbacks(timePoller);
        remindPollHandler.removeCallbacks(remindPoller);
        mediaTalkPollHandler.removeCallbacks(mediaTalkPoller);
        devInfoPollHandler.removeCallbacks(devInfoPoller);
        timePollHandler.postDelayed(timePoller, 500);
        remindPollHandler.postDelayed(remindPoller, 1000);

        mediaTalkPollHandler.postDelayed(mediaTalkPoller, 3000);
        devInfoPollHandler.postDelayed(devInfoPoller, 5000);
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Created during field initialization on the main thread, so the delayed save runs on the UI
     * thread.
     */
    private Handler delayHandler = new Handler();

    /**
     * Posted two seconds after loadRecentListFromNetwork fills the list with a non-empty
     * application list.
     */
    private Runnable saveActionsTask = new MainRefreshTask(this);

    private void bindRefreshListener() {
        // A new callback object is set on every call; the loaders may call this more than once
        // over the activity's life.
        recentListView.setonRefreshListener(new MainRefreshCallback(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only the four button ids are handled; any other view falls through without action.
        switch (v.getId()) {
            case R.id.main_time_statistics_image_button:
                onTimeStatisticTouch(event);
                break;

            case R.id.main_time_setting_image_button:
                onTimeSettingTouch(event);
                break;

            case R.id.main_software_classify_image_button:
                onSoftwareSortTouch(event);
                break;

            case R.id.main_page_statistics_image_button:
                onWebStatisticTouch(event);
                break;
        }
        // Returns true for every view. Consuming ACTION_DOWN is what lets the matching ACTION_UP
        // reach this listener, and the button handlers rely on that to act on release.
        return true;
    }
}
