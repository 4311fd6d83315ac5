/*
 * Daily gift dialog: a full-screen shadowed panel showing a diamond icon and reward figures, with
 * a close button and a claim button as children. Both buttons share one listener that compares the
 * listener actor against the two fields. Close only detaches the dialog. Claim calls
 * Game.setting.fadePresent(), detaches the dialog, shows a toast and adds 10 to the stored diamond
 * count.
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
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;

public class MenuPresent extends Group {
    private Texture dialog_bg;
    private Texture title_bg;
    private Texture dialog_title_present;
    private Texture diamond;
    private ClickListener listener;
    private BitmapFont black_font;
    private BitmapFont blue_font;
    private Button close;
    private Button lingqu;
    private Texture shadow;


    private String text_1 = "";

    public MenuPresent() {
        setBounds(0, 0, 480, 800);

        black_font = Game.assets.black_font;
        blue_font = Game.assets.blue_font;
        shadow = Game.assets.dialog_shadow;
        dialog_bg = Game.assets.dialog_bg2;
        title_bg = Game.assets.dialog_title_bg;
        dialog_title_present = Game.assets.dialog_title_present;

        diamond = Game.assets.prop_diamond;

        initButton();
    }

    private void initButton() {

        listener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Actor actor = event.getListenerActor();
                if (actor == close) {
                    remove();
                } else if (actor == lingqu) {
                    Game.setting.fadePresent();
                    remove();
                    AndroidLauncher.showToast("Daily Gift Reward");
                    // Reads the persisted amount and writes it back plus 10, so 25 stored becomes
                    // 35.
                    Game.setting.setDiamondAmount(Game.setting.getDiamondAmount() + 10);

                }
            }
        };

        TextureRegionDrawable temp;

        temp = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
        close = new Button(temp, temp);
        close.setBounds(330, 570, 48, 48);
        close.addListener(listener);
        addActor(close);

        temp = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_lingqu));
        lingqu = new Button(temp, temp);
        // The claim button spans x 110..370 and y 210..300, inside the lower part of the panel
        // drawn at x 50..430, y 200..600.
        lingqu.setBounds(110, 210, 260, 90);
        lingqu.addListener(listener);
        addActor(lingqu);

    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(shadow, 0, 0, 480, 800);
        batch.draw(dialog_bg, 50, 200, 380, 400);
        batch.draw(title_bg, 17, 510, 446, 130);
        batch.draw(dialog_title_present, 153, 575, 174, 54);

        batch.draw(diamond, 270, 460, 48, 48);

        // Scales are changed on fonts shared through Game.assets and left as set; black_font ends
        // this draw at 0.5.
        blue_font.getData().setScale(1.2f);
        blue_font.draw(batch, "10", 210, 495);
        blue_font.draw(batch, "0.1", 220, 422);
        black_font.getData().setScale(1f);
        black_font.draw(batch, "", 140, 420);
        black_font.draw(batch, "", 280, 420);
        black_font.getData().setScale(0.5f);
        black_font.draw(batch, text_1, 110, 325, 280, Align.left, true);
        // Drawn last so the close and claim buttons appear above the panel art and text.
        super.draw(batch, parentAlpha);
    }
}
