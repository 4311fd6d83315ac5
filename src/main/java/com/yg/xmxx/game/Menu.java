/*
 * Main menu screen, kept as a lazily built static instance of a MultiScreen. One group draws the
 * background and title and holds six image buttons plus a sound toggle. Every button shares one
 * click listener that branches on the clicked actor: it starts PopStar in one of three modes, adds
 * the shop or help dialog to this screen, flips sound, or opens leaderboards. The constructor also
 * builds the present, help and shop dialogs into static fields. show resyncs the sound toggle and
 * may add the present dialog.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;
import com.yg.xmxx.GameScreen;

public class Menu extends GameScreen.MultiScreen {
    private static Menu screen;

    public static MenuPresent present;
    public static MenuHelp help;
    public static MenuShop shop;

    private ClickListener listener;
    private Button start, ctnu, arcade, shopButton, helpButton, sound, leaderboards;

    /**
     * The same instance is reused each time the game-over dialogs return here, so its buttons and
     * dialogs persist until exit clears the cache.
     */
    public static void showScreen() {
        if (screen == null) {
            screen = new Menu();
        }
        Game.screen.setScreen(screen);
    }

    public static void exit() {
        screen = null;
    }

    private Menu() {
        // These static fields are reassigned whenever a new Menu is built, so after exit and
        // showScreen they refer to the new dialogs.
        present = new MenuPresent();
        help = new MenuHelp();
        shop = new MenuShop();

        // bg_menu_new is drawn after super.draw, so it lies over the buttons. At x 330 to 390 and
        // y 300 to 340 it covers the arcade button's top-right corner, which spans x 140 to 340
        // and y 260 to 330.
        Group menu = new Group() {
            @Override
            public void draw(Batch batch, float parentAlpha) {
                batch.draw(Game.assets.bg_menu, 0, 0, 480, 800);
                batch.draw(Game.assets.bg_menu_title, 40, 520, 400, 220);
                super.draw(batch, parentAlpha);
                batch.draw(Game.assets.bg_menu_new, 330, 300, 60, 40);
            }
        };
        menu.setBounds(0, 0, 480, 800);
        addActor(menu);

        // The listener must exist before the newButton calls below, because newButton attaches the
        // listener field; built later, the buttons would receive the still-null field.
        listener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Actor actor = event.getListenerActor();
                if (actor == start) {
                    // modeCheck is set before each showScreen call, and only arcade mode sets it
                    // to true.
                    PopStar.modeCheck = false;
                    PopStar.showScreen(PopStar.Mode_NewGame);
                } else if (actor == ctnu) {
                    PopStar.modeCheck = false;
                    PopStar.showScreen(PopStar.Mode_CtnuGame);
                } else if (actor == arcade) {
                    PopStar.modeCheck = true;
                    PopStar.showScreen(PopStar.Mode_ArcadeGame);
                } else if (actor == shopButton) {
                    addActor(shop);
                } else if (actor == helpButton) {
                    addActor(help);
                } else if (actor == sound) {
                    // The new state is the opposite of the player's current one. It is saved to
                    // the settings, applied to the player, and then the background music is
                    // restarted or stopped to match.
                    boolean enabled = !Game.player.isEnabled();
                    Game.setting.setPlayerEnabled(enabled);
                    Game.player.setEnabled(enabled);
                    if (enabled) {
                        Game.player.playMusic(Game.assets.music_bgm);
                    } else {
                        Game.player.stopMusic();
                    }
                } else if (actor == leaderboards) {
                    AndroidLauncher.showLeaderboards();
                }
            }
        };

        start = newButton(menu, new TextureRegionDrawable(new TextureRegion(Game.assets.button_start)), 140, 420, 200, 70);
        ctnu = newButton(menu, new TextureRegionDrawable(new TextureRegion(Game.assets.button_ctnu)), 140, 340, 200, 70);
        arcade = newButton(menu, new TextureRegionDrawable(new TextureRegion(Game.assets.button_arcademode)), 140, 260, 200, 70);
        shopButton = newButton(menu, new TextureRegionDrawable(new TextureRegion(Game.assets.button_shop)), 60, 120, 72, 72);
        helpButton = newButton(menu, new TextureRegionDrawable(new TextureRegion(Game.assets.button_help)), 156, 120, 72, 72);
        leaderboards = newButton(menu, new TextureRegionDrawable(new TextureRegion(Game.assets.button_leaderboards)), 348, 120, 72, 72);

        TextureRegionDrawable on = new TextureRegionDrawable(new TextureRegion(Game.assets.button_sound_on));
        // The third drawable is the checked image. A libGDX Button toggles checked on each click,
        // so the sound-off image appears when sound is turned off.
        sound = new Button(on, on, new TextureRegionDrawable(new TextureRegion(Game.assets.button_sound_off)));
        sound.setBounds(252, 120, 72, 72);
        sound.addListener(listener);
        menu.addActor(sound);
    }

    /**
     * The same drawable is used for up and down, so a press shows no visual change.
     */
    private Button newButton(Group group, TextureRegionDrawable drawable, float x, float y, float width, float height) {
        Button button = new Button(drawable, drawable);
        button.setBounds(x, y, width, height);
        button.addListener(listener);
        group.addActor(button);
        return button;
    }

    @Override
    public void show() {
        // Checked means muted; setting it here keeps the icon right when the menu is shown again.
        sound.setChecked(!Game.player.isEnabled());
        if (Game.setting.showPresent()) {
            addActor(present);
        }
    }

    @Override
    public void onBackPressed() {
        Game.app.exit();
    }
}
