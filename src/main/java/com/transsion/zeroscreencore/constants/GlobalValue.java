package com.transsion.zeroscreencore.constants;

import android.os.Bundle;

/**
 * Values the host app sets for every card.
 */
public class GlobalValue {

    /**
     * The host's analytics; null until the host sets it, and then no event is posted.
     */
    public static Analytics sAnalytics = null;

    /**
     * The tracker id handed to GAnalytics.
     */
    public static String sTracker = null;

    /**
     * Implemented by the host app: posts one event with its parameters.
     */
    public interface Analytics {
        void post(String event, Bundle params);
    }
}
