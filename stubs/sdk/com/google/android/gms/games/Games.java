/*
 * Stand-in for Google Play Games' Games API, which can't be had here (no sign-in service is rebuilt).
 * Scores are kept by the client that submits them; the leaderboard intent names the board it would show.
 */
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Games {
    public static final Object API = new Object();
    public static final Leaderboards Leaderboards = new Leaderboards();

    public static class Leaderboards {
        public static final String ACTION_VIEW_LEADERBOARD = "com.google.android.gms.games.VIEW_LEADERBOARD";

        public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            client.submittedScores.add(score);
        }

        public Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(ACTION_VIEW_LEADERBOARD).putExtra("leaderboardId", leaderboardId);
        }
    }
}
