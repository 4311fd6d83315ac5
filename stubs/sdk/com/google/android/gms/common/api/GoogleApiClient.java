/*
 * Stand-in for Google Play services' GoogleApiClient, which can't be had here (no sign-in service is rebuilt).
 * connect() connects at once; the client keeps the leaderboard scores that Games.Leaderboards submits through it.
 */
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    public final List<Long> submittedScores = new ArrayList<Long>();
    private boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder addApi(Object api) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient();
        }
    }
}
