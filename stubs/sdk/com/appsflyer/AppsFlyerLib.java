/*
 * Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk), which can't be had here.
 * It sends nothing: it keeps the events that the game asked it to track.
 */
package com.appsflyer;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public final List<String> trackedEvents = new ArrayList<String>();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        trackedEvents.add(eventName);
    }
}
