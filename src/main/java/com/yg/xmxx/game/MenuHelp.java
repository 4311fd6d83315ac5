/*
 * Help overlay covering the full 480x800 view. The constructor takes every texture and the shared
 * black font from Game.assets, then builds a close button as its only child. Each frame, draw
 * paints the dimming shadow, the dialog panel, two illustrations, three prop icons and the help
 * text, then lets the group draw the close button on top. Clicking close detaches the whole
 * overlay from its parent, so showing it again means adding it back to a stage or group.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.yg.xmxx.Game;

public class MenuHelp extends Group {
    private Texture help_bg;
    private Texture title_bg;
    private Texture title_help;
    private Texture help_1;
    private Texture help_2;
    private Texture bomb;
    private Texture paint;
    private Texture rainbow;
    /**
     * One listener instance serves the button and tells sources apart by comparing the listener
     * actor with the close field.
     */
    private ClickListener listener;
    private BitmapFont black_font;
    private Button close;

    /**
     * These strings are private and only read in draw, so they render whatever they hold at draw
     * time, blank while empty.
     */
    private String text_1 = "";
    private String text_2 = "";
    private String text_3 = "";
    private String text_4 = "";
    private String text_5 = "";
    private String text_6 = "";
    private String text_7 = "";
    private String text_8 = "";
    private String text_9 = "";

    private Texture shadow;

    public MenuHelp() {
        setBounds(0, 0, 480, 800);

        black_font = Game.assets.black_font;
        shadow = Game.assets.dialog_shadow;
        help_bg = Game.assets.dialog_bg;
        title_bg = Game.assets.dialog_title_bg;
        title_help = Game.assets.dialog_title_help;
        help_1 = Game.assets.dialog_help_1;
        help_2 = Game.assets.dialog_help_2;

        bomb = Game.assets.prop_bomb;
        paint = Game.assets.prop_paint;
        rainbow = Game.assets.prop_rainbow;

        initButton();
    }

    private void initButton() {

        listener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Actor actor = event.getListenerActor();
                if (actor == close) {
                    // remove() resolves to the enclosing group, since ClickListener is not an
                    // actor, so the overlay and its button leave the parent together.
                    remove();
                }
            }
        };

        TextureRegionDrawable temp;

        temp = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
        close = new Button(temp, temp);
        close.setBounds(320, 690, 48, 48);
        close.addListener(listener);
        addActor(close);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(shadow, 0, 0, 480, 800);
        batch.draw(help_bg, 20, 100, 440, 600);
        batch.draw(title_bg, 17, 630, 446, 130);
        batch.draw(title_help, 185, 695, 110, 54);
        batch.draw(help_1, 160, 480, 160, 100);
        batch.draw(help_2, 160, 345, 160, 100);
        batch.draw(bomb, 50, 295, 48, 48);
        batch.draw(paint, 50, 235, 48, 48);
        batch.draw(rainbow, 50, 175, 48, 48);


        // The scale is set on the font object shared through Game.assets and stays as left, 0.6
        // after this draw, so other users of the font must set their own scale.
        black_font.getData().setScale(0.6f);
        black_font.draw(batch, text_1, 50, 630, 380, Align.left, true);
        black_font.draw(batch, text_2, 50, 475, 380, Align.left, true);
        black_font.draw(batch, text_3, 50, 375, 100, Align.left, true);
        black_font.getData().setScale(0.5f);
        // Each 0.5-scale description sits 20 units above a repeated text_7 line (340/320, 280/260,
        // 220/200), pairing with the icons drawn at y 295, 235 and 175.
        black_font.draw(batch, text_4, 110, 340, 360, Align.left, true);
        black_font.draw(batch, text_7, 110, 320, 360, Align.left, true);
        black_font.draw(batch, text_5, 110, 280, 360, Align.left, true);
        black_font.draw(batch, text_7, 110, 260, 360, Align.left, true);
        black_font.draw(batch, text_6, 110, 220, 360, Align.left, true);
        black_font.draw(batch, text_7, 110, 200, 360, Align.left, true);
        black_font.getData().setScale(0.6f);
        black_font.draw(batch, text_8, 50, 165, 360, Align.left, true);
        black_font.draw(batch, text_9, 50, 140, 360, Align.left, true);

        // Called last so the close button draws over the dialog art.
        super.draw(batch, parentAlpha);
    }
}
