package com.transsion.zeroscreencore.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

public class Util {

    private static final String COUNT_PREFS = "zero_screen_count";

    /**
     * Opens the deep link when it is set and an installed activity takes it, else the link when it
     * is set, else nothing. The context is the application's, so the activity starts as a new
     * task.
     */
    public static void startActivity(Context context, String deepLink, String link) {
        if (!TextUtils.isEmpty(deepLink)) {
            Intent intent = view(deepLink);
            if (null != intent.resolveActivity(context.getPackageManager())) {
                context.startActivity(intent);
                return;
            }
        }
        if (!TextUtils.isEmpty(link)) {
            context.startActivity(view(link));
        }
    }

    private static Intent view(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    /**
     * Adds one to the count kept under key.
     */
    public static void addCount(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences(COUNT_PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
