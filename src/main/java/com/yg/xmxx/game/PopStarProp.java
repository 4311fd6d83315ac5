/*
 * Builds the row of tool buttons drawn above the star board: bomb, paint, rainbow and pause, plus
 * diamond and add buttons that start hidden. One shared click listener works out which button was
 * pressed. Bomb and paint toggle the armed tool in propType and show a text prompt. Rainbow acts
 * on PopStar.starWorld straight away. Other code reads the armed tool through getPropType and
 * clears it with setPropTypeToNormal or reset. The diamond count is cached here, but it is re-read
 * from Game.setting before every change.
 */
package com.yg.xmxx.game;

import android.util.Log;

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
import com.yg.xmxx.Game;

class PopStarProp extends Group {

    /**
     * Tool modes stored in propType; prop_normal means no tool is armed.
     */
    public final static int prop_normal = 0;
    public final static int prop_bomb = 1;
    public final static int prop_paint = 2;
    public final static int prop_rainbow = 3;

    /**
     * Static, so each new PopStarProp replaces it with its own button, and the listener compares
     * the clicked actor against this shared reference.
     */
    public static Button rainbow;

    /**
     * Cached copy of the stored diamond count; obtainDiamond, spendDiamond and reset reload it
     * from Game.setting before using it.
     */
    private long diamondAmount = 0;
    private String temp;
    private BitmapFont white_font;
    private Texture diamond_bg;
    private int propType;
    private ClickListener listener;
    private Button bomb, paint;
    private Button pause;
    /**
     * A single prompt actor is reused by every tool; scene2d's addActor detaches it from its old
     * parent first, so adding it again never duplicates it.
     */
    private PropPrompt prompt = new PropPrompt();
    private Button diamond, add;

    public int getPropType() {
        return propType;
    }

    public void setPropTypeToNormal() {
        this.propType = prop_normal;
    }

    public PopStarProp() {
        // Children are placed relative to this origin, so the buttons at y 240 sit 720 units up in
        // the parent.
        setBounds(0, 480, 480, 320);
        diamondAmount = Game.setting.getDiamondAmount();
        white_font = Game.assets.white_font;
        diamond_bg = Game.assets.prop_diamond_bg;
        initButton();
    }

    private void initButton() {

        listener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // getListenerActor is the button the listener was attached to, so comparing it
                // with the fields selects the action.
                Actor actor = event.getListenerActor();
                if (actor == bomb) {
                    // Clicking the tool that is already armed disarms it and hides the prompt.
                    if (propType == prop_bomb) {
                        propType = prop_normal;
                        fadePrompt();
                    } else {
                        propType = prop_bomb;
                        prompt.setDetails("\u0568\ufffd\ufffd3\ufffd\ufffd3\ufffd\ufffd\ufffd\ufffd");
                        prompt.setX(115);
                        // Clears the score panel's prompt first so only one prompt shows at a
                        // time.
                        PopStar.score.fadePrompt();
                        addActor(prompt);
                    }
                } else if (actor == paint) {
                    if (propType == prop_paint) {
                        propType = prop_normal;
                        fadePrompt();
                    } else {
                        propType = prop_paint;
                        prompt.setDetails("\u0461\ufffd\ufffd\ufffd\ufffd\u04aa\ufffd\ufffd\u026b\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");
                        prompt.setX(40);
                        PopStar.score.fadePrompt();
                        addActor(prompt);
                    }
                } else if (actor == rainbow) {
                    // The rainbow only fires while stars remain; otherwise the click does nothing.
                    if (PopStar.starWorld.starsAlive()) {
                        propType = prop_paint;
                        prompt.setDetails("Rainbow");
                        prompt.setX(75);
                        PopStar.score.fadePrompt();
                        addActor(prompt);
                        PopStar.starWorld.rainbowClearStars();
                    }
                } else if (actor == pause) {
                    Game.onBackPressed();
                } else if (actor == diamond) {

                }
            }
        };

        // The same drawable serves as both the up and down image, so a pressed button looks
        // unchanged.
        TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_bomb));
        bomb = new Button(drawable, drawable);
        bomb.addListener(listener);
        bomb.setBounds(291, 240, 48, 48);
        addActor(bomb);

        drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_paint));
        paint = new Button(drawable, drawable);
        paint.addListener(listener);
        paint.setBounds(354, 240, 48, 48);
        addActor(paint);

        drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_rainbow));
        rainbow = new Button(drawable, drawable);
        rainbow.addListener(listener);
        rainbow.setBounds(417, 240, 48, 48);
        addActor(rainbow);

        drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_pause));
        pause = new Button(drawable, drawable);
        pause.addListener(listener);
        pause.setBounds(32, 240, 48, 48);
        addActor(pause);

        drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_diamond));
        diamond = new Button(drawable, drawable);
        diamond.addListener(listener);
        diamond.setBounds(310, 195, 48, 48);
        // Hidden actors are skipped by scene2d hit detection, so the diamond and add buttons
        // cannot be clicked until they are made visible.
        diamond.setVisible(false);
        addActor(diamond);

        drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_add));
        add = new Button(drawable, drawable);
        add.addListener(listener);
        add.setBounds(430, 195, 48, 48);
        add.setVisible(false);
        addActor(add);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The font is shared, so each draw sets its own scale before use; PropPrompt switches it
        // to 1.4.
        white_font.getData().setScale(0.9f);
        temp = String.valueOf(diamondAmount);
    }

    public void fadePrompt() {
        prompt.remove();
    }

    class PropPrompt extends Actor {
        private String details = "";

        @Override
        public void draw(Batch batch, float parentAlpha) {
            white_font.getData().setScale(1.4f);
            // The x position comes from the clicking branch (115, 40 or 75), and y is fixed at 65
            // in group coordinates.
            white_font.draw(batch, details, getX(), 65);
        }

        public void setDetails(String details) {
            this.details = details;
        }
    }

    /**
     * Reloads the stored count, adds value and saves it; for example, 10 stored plus a value of 5
     * saves 15.
     */
    public void obtainDiamond(int value) {
        diamondAmount = Game.setting.getDiamondAmount();
        diamondAmount += value;
        Game.setting.setDiamondAmount(diamondAmount);
    }

    /**
     * Returns true only when the stored count is at least value; for example, with 3 stored and a
     * value of 5 it returns false and writes nothing.
     */
    public boolean spendDiamond(int value) {
        boolean isOK = false;
        diamondAmount = Game.setting.getDiamondAmount();
        if (diamondAmount >= value) {
            Game.setting.setDiamondAmount(diamondAmount);
            isOK = true;
        }
        return isOK;
    }

    /**
     * Re-syncs the count, disarms the tool and detaches the prompt; remove on a prompt that is not
     * attached simply returns false.
     */
    public void reset() {
        diamondAmount = Game.setting.getDiamondAmount();
        propType = prop_normal;
        fadePrompt();
        Log.d("PopStarScore", "inside fade.reset is called");
    }
}
