/*
 * Stand-in for the Chartboost ad SDK, which can't be had here (no ad service is rebuilt).
 * It shows nothing: it keeps the locations that the game asked to show an ad at.
 */
package com.chartboost.sdk;

import java.util.ArrayList;
import java.util.List;

public class Chartboost {
    public static final List<String> shownInterstitials = new ArrayList<String>();
    public static final List<String> shownRewardedVideos = new ArrayList<String>();

    public static void showInterstitial(String location) {
        shownInterstitials.add(location);
    }

    public static void showRewardedVideo(String location) {
        shownRewardedVideos.add(location);
    }
}
