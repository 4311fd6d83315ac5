/*
 * Shows a full-screen pause dialog over the game, drawn at fixed coordinates in a 480x800 layout,
 * with four image buttons that all share one click listener. Adding the dialog to a group pauses
 * the player and the game screen, and removing it resumes them, so every button only has to call
 * remove() to unpause. The back button also pauses the screen and opens the menu.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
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

public class PopStarPause extends Group {

    public PopStarPause() {
        setBounds(0, 0, 480, 800);
        shadow = Game.assets.dialog_shadow;
        pause_bg = Game.assets.dialog_bg;
        title_bg = Game.assets.dialog_title_bg;
        title_pause = Game.assets.dialog_title_pause;
        initButton();
    }

    private void initButton() {
        // Every button closes the dialog through remove(), which triggers setParent(null) and
        // resumes play. The back button calls Game.screen.pause() first and Menu.showScreen()
        // after the removal, so the menu comes up after the resume has run.
        listener = new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Actor actor = event.getListenerActor();
                if (actor == close) {
                    remove();
                } else if (actor == keep_circle) {
                    remove();
                } else if (actor == keep) {
                    remove();
                } else if (actor == back) {
                    Game.screen.pause();
                    remove();
                    Menu.showScreen();
                }
            }
        };
        TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
        // The same drawable is used for the up and down states, so a pressed button looks the same
        // as an idle one.
        close = new Button(drawable, drawable);
        close.setBounds(320, 490, 48, 48);
        close.addListener(listener);
        addActor(close);

        drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pause_back));
        back = new Button(drawable, drawable);
        back.setBounds(65, 215, 164, 64);
        back.addListener(listener);
        addActor(back);

        drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pause_keep_circle));
        keep_circle = new Button(drawable, drawable);
        keep_circle.setBounds(170, 300, 140, 140);
        keep_circle.addListener(listener);
        addActor(keep_circle);

        drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pause_keep));
        keep = new Button(drawable, drawable);
        keep.setBounds(251, 215, 164, 64);
        keep.addListener(listener);
        addActor(keep);
    }

    public void draw(Batch batch, float parentAlpha) {
        // The backdrop layers are drawn before super.draw so that the child buttons render on top
        // of the shadow, panel and title.
        batch.draw(shadow, 0, 0, 480, 800);
        batch.draw(pause_bg, 50, 200, 380, 300);
        batch.draw(title_bg, 17, 430, 446, 130);
        batch.draw(title_pause, 185, 495, 110, 54);
        super.draw(batch, parentAlpha);
    }

    /**
     * Scene2d calls this on both add and remove, which makes it the single point where pausing and
     * resuming happen, whatever way the dialog is shown or dismissed.
     */
    protected void setParent(Group parent) {
        super.setParent(parent);
        if (parent == null) {
            Game.player.resume();
            Game.screen.setPause(false);
        } else {
            Game.player.pause();
            Game.screen.setPause(true);
            AndroidLauncher.showChartboostInterstitials();
        }
    }

    private Button keep, keep_circle, back, close;
    private ClickListener listener;
    private Texture title_bg;
    private Texture shadow;
    private Texture pause_bg;
    private Texture title_pause;
}
