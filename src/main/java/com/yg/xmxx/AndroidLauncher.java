/*
 * Hosts the libGDX game in an Android activity and gives game code static access to toasts, ads,
 * billing and the leaderboard. onCreate fills the static handles (the activity, the
 * BillingProcessor and the GoogleApiClient) before starting the game, so the static helpers work
 * only after it has run. The client connects in onStart and disconnects in onStop, so the
 * leaderboard can open only between them. Purchases come back through the IBillingHandler
 * callbacks: owning REMOVE_ADS silences both ad calls, any other product adds diamonds, and any
 * error shows a toast.
 */
package com.yg.xmxx;

import android.os.Bundle;
import android.widget.Toast;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.saremcotech.popstar.R;
import com.yg.xmxx.game.Menu;

public class AndroidLauncher extends AndroidApplication implements BillingProcessor.IBillingHandler {

    public static final String REMOVE_ADS = "com.popstar.removeads";
    private static final int REQUEST_LEADERBOARD = 1;

    public static AndroidLauncher contextActivity;
    public static BillingProcessor bp;
    public static GoogleApiClient mGoogleApiClient;

    public static AndroidLauncher getInstance() {
        return contextActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initialize, so the static helpers below already find this activity once the
        // game is running.
        contextActivity = this;
        bp = new BillingProcessor(this, null, this);
        mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Games.API).build();

        AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
        initialize(new Game(), config);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onBackPressed() {
        // The back key goes to the game instead of Activity's default handling; MenuTest shows it
        // finishing the activity from the menu.
        Game.onBackPressed();
    }

    public static void showToast(final String text) {
        // Posted to the UI thread because a Toast has to be created there, while libGDX game code
        // runs on its render thread.
        contextActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(contextActivity, text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showChartboostInterstitials() {
        // Ads show until bp reports REMOVE_ADS as purchased; the rewarded video below uses the
        // same check.
        if (!bp.isPurchased(REMOVE_ADS)) {
            Chartboost.showInterstitial("Default");
        }
    }

    public static void showChartboostVideos() {
        if (!bp.isPurchased(REMOVE_ADS)) {
            Chartboost.showRewardedVideo("Default");
        }
    }

    public static void showLeaderboards() {
        // Does nothing while the client is disconnected, that is, outside onStart to onStop.
        if (mGoogleApiClient.isConnected()) {
            contextActivity.startActivityForResult(Games.Leaderboards.getLeaderboardIntent(mGoogleApiClient,
                    contextActivity.getString(R.string.leaderboard_highgScore)), REQUEST_LEADERBOARD);
        }
    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {
        // Every product other than REMOVE_ADS credits 100 diamonds; buying REMOVE_ADS credits none
        // and only changes what isPurchased returns.
        if (!productId.equals(REMOVE_ADS)) {
            Menu.shop.obtainDiamond(100);
        }
    }

    @Override
    public void onBillingError(int errorCode, Throwable error) {
        // errorCode and error are ignored, so a cancelled purchase and any other failure show the
        // same text.
        showToast("Purchase failed");
    }
}
