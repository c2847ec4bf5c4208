package com.CyreRa.System.Service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.CyreRa.System.Receiver.ControlRecordReceiver;
import com.CyreRa.System.storage.TimeUtil;

@SuppressWarnings("deprecation")
public class AlarmService extends Service {

	private AlarmManager alarmManager = null;
	private PendingIntent pendingIntent = null;
	private PendingIntent backupIntent = null;

	private PendingIntent recordIntent = null;

	private void scheduleDefaultAlarm() {

		// 每天上午10：30上传控制记录
		scheduleAlarm(" 10:30");
	}

	private void scheduleAlarm(String time) {

		Intent broadcastIntent = new Intent(this, /* 事件接受 */
		ControlRecordReceiver.class);
		broadcastIntent.setAction("cn.controlrecord");
		recordIntent = PendingIntent.getBroadcast(this, 2, broadcastIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		long nextDayMilliSeconds = TimeUtil.getNextDayMillis(time);

		alarmManager.cancel(recordIntent);

		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, nextDayMilliSeconds,
				AlarmManager.INTERVAL_DAY, recordIntent);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		scheduleDefaultAlarm();

		super.onCreate();
	}

}
