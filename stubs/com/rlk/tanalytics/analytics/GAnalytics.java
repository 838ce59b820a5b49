// Stand-in for the analytics service's GAnalytics, which can't be had here: it logs each hit
// (tag "GAnalytics") and sends nothing.
package com.rlk.tanalytics.analytics;

import android.util.Log;

public class GAnalytics {

    private static final String TAG = "GAnalytics";
    private final String tracker;

    private GAnalytics(String tracker) {
        this.tracker = tracker;
    }

    public static GAnalytics getInstance(String tracker) {
        return new GAnalytics(tracker);
    }

    public void sendToGA(String category, String action, String label) {
        Log.i(TAG, tracker + " " + category + " " + action + " " + label);
    }
}
