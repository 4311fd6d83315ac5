/*
 * Game-over dialog with two choices, covering the 480x800 stage. It draws a shadow, a dialog
 * panel, a title strip and a game-over image, then its buttons. keep removes the dialog and calls
 * PopStar.score.forcedPass(). close removes the dialog and shows the menu. Textures come from
 * Game.assets at construction, so the assets must already be loaded.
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
import com.yg.xmxx.Game;

public class PopStarOver extends Group {

    public PopStarOver() {
        setBounds(0, 0, 480, 800);
        shadow = Game.assets.dialog_shadow;
        over_bg = Game.assets.dialog_bg;
        over_title = Game.assets.dialog_over_title;
        gameover = Game.assets.dialog_gameover;
        initButton();
    }

    private void initButton() {
        listener = new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                Actor actor = event.getListenerActor();
                // Both branches remove the dialog from its parent before acting, so it is gone
                // whether play continues or the menu opens.
                if (actor == keep) {
                    remove();
                    PopStar.score.forcedPass();
                } else if (actor == close) {
                    remove();
                    Menu.showScreen();
                }
            }
        };
        TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
        close = new Button(drawable, drawable);
        close.setBounds(320, 490, 48, 48);
        close.addListener(listener);
        addActor(close);

        drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_over_keep));
        keep = new Button(drawable, drawable);
        // The keep button is centred horizontally: (480 - 164) / 2 = 158. Its bottom edge at y 215
        // stays inside the panel, which starts at y 200.
        keep.setBounds(158, 215, 164, 64);
        keep.addListener(listener);
        addActor(keep);
    }

    /**
     * The textures are drawn before super.draw, so the keep and close buttons lie over the panel
     * and the title strip.
     */
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(shadow, 0, 0, 480, 800);
        batch.draw(over_bg, 50, 200, 380, 300);
        batch.draw(over_title, 17, 430, 446, 130);
        batch.draw(gameover, 140, 300, 200, 100);
        super.draw(batch, parentAlpha);
    }

    private Button keep, close;
    private ClickListener listener;
    private Texture shadow;
    private Texture over_bg;
    private Texture over_title;
    private Texture gameover;
}
