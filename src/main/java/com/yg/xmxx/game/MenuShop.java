/*
 * Shop dialog listing two rows, each with a price button, plus a close button. The buttons are
 * named "close", "item_0" and "item_1", and one shared listener dispatches on that name. Close
 * detaches the dialog. item_0 records an AppsFlyer "af_content_view" event and starts a purchase
 * through AndroidLauncher.bp, while item_1 starts the REMOVE_ADS purchase and then records the
 * same event. diamondAmount mirrors the stored diamond count, refreshed on construction, on attach
 * to a parent and by obtainDiamond.
 */
package com.yg.xmxx.game;

import android.util.Log;

import com.appsflyer.AppsFlyerLib;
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
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;

public class MenuShop extends Group {
    private Texture shadow;
    private Texture dialog_bg;
    private Texture title_bg;
    private Texture title_shop;
    private Texture diamond;
    private Texture zengsong;
    private Texture shop_item;
    private ClickListener listener;
    private BitmapFont white_font;
    private BitmapFont black_font;
    private Button close;
    private long diamondAmount = 0;

    private String text_1 = "";

    public MenuShop() {
        setBounds(0, 0, 480, 800);
        diamondAmount = Game.setting.getDiamondAmount();


        white_font = Game.assets.white_font;
        black_font = Game.assets.black_font;
        shadow = Game.assets.dialog_shadow;
        dialog_bg = Game.assets.dialog_bg;
        title_bg = Game.assets.dialog_title_bg;
        title_shop = Game.assets.dialog_title_shop;

        diamond = Game.assets.prop_diamond;
        zengsong = Game.assets.dialog_zengsong;
        shop_item = Game.assets.dialog_shop_item;

        initButton();
    }

    private void initButton() {

        listener = new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                Actor actor = event.getListenerActor();
                // Each button added in initButton gets a name, so getName() is non-null for the
                // actors this listener is attached to.
                String actorName = actor.getName();
                if (actorName.equals("close")) {
                    remove();
                } else if (actorName.equals("item_0")) {

                    AppsFlyerLib.getInstance().trackEvent(AndroidLauncher.contextActivity,"af_content_view",null);
                    AndroidLauncher.bp.purchase(AndroidLauncher.contextActivity, "");

                } else if (actorName.equals("item_1")) {
                    AndroidLauncher.bp.purchase(AndroidLauncher.contextActivity, AndroidLauncher.REMOVE_ADS);

                    AppsFlyerLib.getInstance().trackEvent(AndroidLauncher.contextActivity,"af_content_view",null);
                    Log.e("MenuShop","inside remove ads method");

                } else if (actorName.equals("item_2")) {
                } else if (actorName.equals("item_3")) {
                } else if (actorName.equals("item_4")) {
                }
            }
        };

        TextureRegionDrawable temp;

        temp = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
        close = new Button(temp, temp);
        close.setBounds(320, 690, 48, 48);
        close.setName("close");
        close.addListener(listener);
        addActor(close);

        temp = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_shop_money));
        // Row i puts its price button at y = 550 - i*90, so the rows sit at y 550 and 460, level
        // with the shop_item strips drawn in draw.
        for (int i = 0; i < 2; i++) {
            Button item = new Button(temp, temp);
            item.setName("item_" + i);
            item.setBounds(305, 550 - i * 90, 144, 72);
            item.addListener(listener);
            addActor(item);
        }

    }

    /**
     * Re-reads the persisted count before adding so a change made elsewhere is kept: 40 stored
     * with num 15 writes 55.
     */
    public void obtainDiamond(int num) {
        diamondAmount = Game.setting.getDiamondAmount();
        diamondAmount += num;
        Game.setting.setDiamondAmount(diamondAmount);
    }

    public static int mai[] = {15, 30, 50, 100, 200};
    public static int song[] = {10, 25, 50, 80, 200};
    private int[] money = {3, 6, 10, 15, 30};
    private String[] description = {"100 Satrs","Remove Ads"};

    @Override
    public void draw(Batch batch, float parentAlpha) {
        batch.draw(shadow, 0, 0, 480, 800);
        batch.draw(dialog_bg, 20, 100, 440, 600);
        batch.draw(title_bg, 17, 630, 446, 130);
        batch.draw(title_shop, 185, 695, 110, 54);
        for (int i = 0; i < 2; i++) {
            batch.draw(shop_item, 30, 550 - i * 90, 420, 76);
        }

        // Children draw between the row strips and the text, so the price buttons cover the
        // strips, while labels and diamond icons painted afterwards stay on top of the buttons.
        super.draw(batch, parentAlpha);
        white_font.getData().setScale(0.9f);
        black_font.getData().setScale(0.9f);
        for (int i = 0; i < 2; i++) {
            // Labels at y 600 and 510 sit near the top of each row strip; the diamond icons at y
            // 570 and 470 line up with the same two rows.
            white_font.draw(batch, description[i] + "", 105, 600 - i * 90);
            white_font.draw(batch, "", 245, 600 - i * 90);
        }
        black_font.getData().setScale(0.7f);
        black_font.draw(batch, "", 150, 170);

        batch.draw(diamond, 50, 570, 48, 40);
        batch.draw(diamond, 50, 470, 48, 40);
    }

    @Override
    protected void setParent(Group parent) {
        super.setParent(parent);
        // setParent also runs with null when the dialog is removed, so the refresh happens only on
        // attach.
        if (parent != null) {
            diamondAmount = Game.setting.getDiamondAmount();
        }
    }

}
