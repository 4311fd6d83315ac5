/*
 * Arcade-mode game-over dialog, covering the whole 480x800 stage. It dims the stage with a shadow,
 * draws a dialog panel, a title strip and the arcade-over image, and has one close button that
 * removes the dialog and returns to the menu. The textures are read from Game.assets in the
 * constructor, so the assets must be loaded before one is built.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xmxx.Game;

public class ArcadeGameOver extends Group {

    public ArcadeGameOver() {
        setBounds(0, 0, 480, 800);
        shadow = Game.assets.dialog_shadow;
        over_bg = Game.assets.dialog_bg;
        title_bg = Game.assets.dialog_title_bg;
        arcadeover = Game.assets.dialog_arcadeover;
        initButton();
    }

    private void initButton() {
        listener = new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                // close is the only actor this listener is added to, so the test matches every
                // click it receives.
                if (event.getListenerActor() == close) {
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
    }

    /**
     * The four textures are drawn before super.draw, so the close button, a child, lands on top.
     * At x 320 to 368 and y 490 to 538 it sits inside the title strip, which spans x 17 to 463 and
     * y 430 to 560.
     */
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(shadow, 0, 0, 480, 800);
        batch.draw(over_bg, 50, 200, 380, 300);
        batch.draw(title_bg, 17, 430, 446, 130);
        batch.draw(arcadeover, 140, 280, 200, 120);
        super.draw(batch, parentAlpha);
    }

    private Button close;
    private ClickListener listener;
    private Texture shadow;
    private Texture over_bg;
    private Texture title_bg;
    private Texture arcadeover;
}
