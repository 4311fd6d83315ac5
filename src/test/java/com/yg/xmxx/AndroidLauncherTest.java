package com.yg.xmxx;

import com.yg.xmxx.game.Menu;
import com.yg.xmxx.game.MenuPresent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {

    @Test
    public void startShowsMenuWithGift() {
        Phone.start();
        assertTrue(Game.screen.getScreen() instanceof Menu);
        assertEquals(Menu.present.getStage(), ((Menu) Game.screen.getScreen()).getStage());
    }
}
