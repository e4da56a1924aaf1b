package ru.drarorix.eposmanas;

import android.os.AsyncTask;
import android.view.View;

/**
 * Hides the no-ads layout when online. Otherwise it hides the ad view and shows that layout.
 */
class LoadTask extends AsyncTask<String[], Void, String[]> {

    final MainActivity activity;
    boolean online = true;

    LoadTask(MainActivity ma) {
        activity = ma;
    }

    protected void updateViews(String result[]) {
        super.onPostExecute(result);
        if (online) activity.noAdsLayout.setVisibility(View.GONE);
        else {
            activity.adView.setVisibility(View.GONE);
            activity.noAdsLayout.setVisibility(View.VISIBLE);
        }
    }

    protected String[] loadData(String[]... params) {
        // If isOnline throws, online keeps its default of true. This runs off the UI thread, and
        // the result is always null and unused.
        try {
            online = activity.isOnline();
        } catch (Exception e) {}
        return null;
    }

    @Override
    protected String[] doInBackground(String[]... params) {
        return loadData(params);
    }

    @Override
    protected void onPostExecute(String result[])
    {
        this.updateViews(result);
    }
}
