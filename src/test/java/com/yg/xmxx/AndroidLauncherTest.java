/*
 * Checks a first launch: Phone.start brings up the activity and runs the game's create, after
 * which the settings hold 100 diamonds with sound on, the background music plays, and the menu is
 * the screen with the daily gift on its stage.
 */
package com.yg.xmxx;

import com.yg.xmxx.game.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void startLoadsSettingsPlaysMusicAndShowsMenuWithGift() {
        Phone.start();
        assertEquals(100, Game.setting.getDiamondAmount());
        assertTrue(Game.setting.isPlayerEnabled());
        assertTrue(Game.player.isEnabled());
        assertTrue(Game.assets.music_bgm.isPlaying());
        assertTrue(Game.screen.getScreen() instanceof Menu);
        assertEquals(((Menu) Game.screen.getScreen()).getStage(), Menu.present.getStage());
    }
}
