/*
 * Drives the menu's buttons with Play.tap on a freshly started app and checks what each one leaves
 * behind in the settings, toasts, billing, ad and tracking records, and the started activities.
 * Most tests close the daily gift first, since it is shown after Phone.start.
 */
package com.yg.xmxx.game;

import com.appsflyer.AppsFlyerLib;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.games.Games;
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;

import static com.yg.xmxx.game.Play.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @Test
    public void claimingTheGiftGivesTenDiamondsOnce() {
        Phone.start();
        tap(GIFT_CLAIM);
        assertNull(Menu.present.getParent());
        // The gift adds 10 to the first launch's 100 diamonds, giving 110.
        assertEquals(110, Game.setting.getDiamondAmount());
        assertEquals("Daily Gift Reward", ShadowToast.getTextOfLatestToast());

        // A second launch in the same test reads the saved settings, and the claimed gift is not
        // offered again.
        Phone.start();
        assertNull(Menu.present.getParent());
    }

    @Test
    public void closingTheGiftOnlyDismissesIt() {
        Phone.start();
        tap(GIFT_CLOSE);
        assertNull(Menu.present.getParent());
        assertEquals(100, Game.setting.getDiamondAmount());
        // Closing keeps showPresent true, so unlike claiming it leaves the gift to be offered
        // again.
        assertTrue(Game.setting.showPresent());
    }

    @Test
    public void helpOpensAndCloses() {
        Phone.start();
        tap(GIFT_CLOSE);
        tap(HELP);
        assertNotNull(Menu.help.getParent());
        Phone.run(0.1f);
        tap(DIALOG_CLOSE);
        assertNull(Menu.help.getParent());
    }

    @Test
    public void soundButtonTogglesMusicAndSoundsAndIsSaved() {
        Phone.start();
        tap(GIFT_CLOSE);
        tap(SOUND);
        assertFalse(Game.player.isEnabled());
        assertFalse(Game.assets.music_bgm.isPlaying());
        assertFalse(Game.setting.isPlayerEnabled());

        tap(SOUND);
        assertTrue(Game.player.isEnabled());
        assertTrue(Game.assets.music_bgm.isPlaying());
        assertTrue(Game.setting.isPlayerEnabled());
    }

    @Test
    public void unpaidPurchasesFailAndCloseRemovesTheShop() {
        Phone.start();
        tap(GIFT_CLOSE);
        // Counted before the shop opens, so that only the two purchase taps are measured; each
        // tracks one event even when the purchase fails.
        int events = AppsFlyerLib.getInstance().trackedEvents.size();
        tap(SHOP);
        assertNotNull(Menu.shop.getParent());
        tap(ITEM_0);
        tap(ITEM_1);
        // No product is set paid, so bp calls onBillingError for both taps: two toasts, no
        // diamonds and no REMOVE_ADS.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals("Purchase failed", ShadowToast.getTextOfLatestToast());
        assertEquals(events + 2, AppsFlyerLib.getInstance().trackedEvents.size());
        assertEquals(100, Game.setting.getDiamondAmount());
        assertFalse(AndroidLauncher.bp.isPurchased(AndroidLauncher.REMOVE_ADS));
        tap(DIALOG_CLOSE);
        assertNull(Menu.shop.getParent());
    }

    @Test
    public void paidPurchasesAddStarsAndRemoveAds() {
        Phone.start();
        tap(GIFT_CLOSE);
        tap(SHOP);
        // With both products paid, the first item's purchase reaches onProductPurchased with an id
        // other than REMOVE_ADS and adds 100 diamonds (100 becomes 200), and the second item makes
        // REMOVE_ADS owned.
        AndroidLauncher.bp.setPaid("");
        AndroidLauncher.bp.setPaid(AndroidLauncher.REMOVE_ADS);
        tap(ITEM_0);
        assertEquals(200, Game.setting.getDiamondAmount());
        tap(ITEM_1);
        tap(DIALOG_CLOSE);

        // Counted after the purchases: with REMOVE_ADS owned, pausing a running game adds no
        // interstitial and no video, while the pause in PopStarTest, without it, adds one
        // interstitial.
        int interstitials = Chartboost.shownInterstitials.size(), videos = Chartboost.shownRewardedVideos.size();
        tap(START);
        Phone.run(3);
        tap(PAUSE);
        assertNotNull(PopStar.pause.getParent());
        assertEquals(interstitials, Chartboost.shownInterstitials.size());
        assertEquals(videos, Chartboost.shownRewardedVideos.size());
    }

    @Test
    public void leaderboardsButtonStartsTheLeaderboard() {
        AndroidLauncher launcher = Phone.start();
        tap(GIFT_CLOSE);
        tap(LEADERBOARDS);
        // The intent is started only because setupActivity ran onStart, which connected the
        // client.
        assertEquals(Games.Leaderboards.ACTION_VIEW_LEADERBOARD, shadowOf(launcher).getNextStartedActivity().getAction());
    }

    @Test
    public void backKeyOnTheMenuExits() {
        AndroidLauncher launcher = Phone.start();
        Phone.back();
        assertTrue(launcher.isFinishing());
    }
}
