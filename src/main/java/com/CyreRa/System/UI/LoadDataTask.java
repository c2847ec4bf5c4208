/*
 * Background task that waits one second and then requests "main_activities", with the reply going
 * to activitiesHandler. Back on the UI thread, it refreshes the recent list and ends the
 * pull-to-refresh only when that list is not empty.
 */
package com.CyreRa.System.UI;

import android.os.AsyncTask;

import com.CyreRa.System.request.ServerRequests;

class LoadDataTask extends AsyncTask<Void, Void, Void> {

	LoadDataTask(MainRefreshCallback _callback) {
		mainCallback = _callback;
	}

	protected Void loadData(Void... params) {
		try {
			Thread.sleep(1000L);
		} catch (Exception exception) {
			// An interrupted sleep is only printed; the request still goes out.
			exception.printStackTrace();
		}
		// The reply goes to activitiesHandler.
		ServerRequests.requestServer(mainCallback.activity,
				"main_activities", mainCallback.activity.activitiesHandler);
		return null;
	}

	protected void onDataLoaded(Void result) {
		if (mainCallback.activity.recentList.size() > 0) {
			mainCallback.activity.recentAdapter.notifyDataSetChanged();
			mainCallback.activity.recentListView.onRefreshComplete();
		}
	}

	final MainRefreshCallback mainCallback;

	@Override
	protected Void doInBackground(Void... params) {
		return loadData(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onDataLoaded(result);
	}
}
