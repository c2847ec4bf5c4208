package com.CyreRa.System.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RemindReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {

	}
}
