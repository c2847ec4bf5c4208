package com.CyreRa.System.Receiver;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.CyreRa.System.database.ControlRecordStore;
import com.CyreRa.System.model.Notice;
import com.CyreRa.System.request.ServerRequests;
import com.loopj.android.http.RequestParams;

import java.util.List;

class ControlRecordHandler extends Handler {

	final ControlRecordReceiver receiver;

	ControlRecordHandler(ControlRecordReceiver receiver) {
		this.receiver = receiver;
	}

	@Override
	public void handleMessage(Message msg) {
		try {
			ControlRecordStore controlRecordStore = new ControlRecordStore(
					receiver.context);
			int what = msg.what;
			if (what == 0) {
				Log.i(receiver.logTag, "上传成功");

				int count = receiver.recordStore.countRecords();
				if (count > 0) {
					Log.i(receiver.logTag, "有记录，继续上传");
					RequestParams params = receiver.buildRecordParams();
					ServerRequests.sendControl(receiver.context, params,
							receiver.logTag, receiver.uploadHandler);
				}
			} else if (what == 1) {

				List<Notice> records = ControlRecordStore.records;
				for (Notice notice : records) {
					controlRecordStore.insertRecord(notice);
				}

			} else if (what == 2) {
				List<Notice> records = ControlRecordStore.records;
				for (Notice notice : records) {
					controlRecordStore.insertRecord(notice);
				}
			}
		} catch (Exception ex) {

		}
		super.handleMessage(msg);
	}

}
