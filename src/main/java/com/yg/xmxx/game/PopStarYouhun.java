/*
 * A full-screen 480x800 dialog group that paints a shadow, panel, title, diamond icons and text,
 * then draws its child actors on top. It has a close button, a claim button and a pulsing image.
 * Both buttons share one listener. Close just removes the dialog, while claim first grants 180
 * diamonds through PopStar.prop and then removes it.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.yg.xmxx.Game;

public class PopStarYouhun extends Group{
	private BitmapFont black_font;
	private Texture shadow;
	private Texture dialog_bg;
	private Texture title_bg;
	private Texture title_privilege;
	private Texture zengsong;
	private Texture diamond;
	private String text_1 = "\ufffd\ufffd\u02be:\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u06ba\ufffd180\ufffd\ufffd\ufffd\ufffd\u02af\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u0221\ufffd\ufffd\ufffd\ufffd\u0368\ufffd\ufffd\ufffd\ufffd\ufffd\u0177\ufffd\u02bd\u05a7\ufffd\ufffd\u02ae\ufffd\ufffd\u052a\ufffd\ufffd";
	
	/**
	 * This single listener serves both buttons and tells them apart by comparing the listener
	 * actor against close and lingqu.
	 */
	private ClickListener listener;	//监听器
	private Button close;
	private Button lingqu;
	
	public PopStarYouhun() {
		super();
		setBounds(0,0,480,800);
		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg2;
		title_bg = Game.assets.dialog_title_bg;
		title_privilege = Game.assets.dialog_title_privilege;
		zengsong = Game.assets.dialog_zengsong;
		diamond = Game.assets.prop_diamond;
		
		initButton();
	}
	
	private void initButton(){
		listener = new ClickListener(){
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if(actor == close){
					remove();
				}else if(actor == lingqu){
					// The diamonds are granted before remove(), so the reward is not lost if the
					// dialog is detached.
					PopStar.prop.obtainDiamond(180);
					remove();
				}
			}
		};
		
		// The same drawable is used for the up and down states, so a pressed button looks no
		// different.
		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		close = new Button(drawable,drawable);
		close.setBounds(330, 570, 48,48);
		close.addListener(listener);
		addActor(close);
		
		 drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_lingqu));
		lingqu = new Button(drawable,drawable);
		lingqu.setBounds(110, 210, 260,90);
		lingqu.addListener(listener);
		addActor(lingqu);
		
		Actor dong = new Actor(){
			@Override
			public void draw(Batch batch, float parentAlpha) {
				batch.draw(zengsong, getX(), getY(), getWidth(), getHeight());
			}
		};
		dong.setBounds(100, 350, 146, 146);
		// Shrinking from 146 to 100 while moving by (23, 23) keeps the center fixed: 100 + 73 =
		// 123 + 50 = 173.
		Action action_1 = Actions.parallel(Actions.sizeTo(100, 100, 1),Actions.moveTo(123, 373, 1));
		Action action_2 = Actions.parallel(Actions.sizeTo(146, 146, 1),Actions.moveTo(100, 350, 1));
		// The shrink and grow steps repeat forever, giving a two-second pulse for as long as the
		// dialog is on stage.
		dong.addAction(Actions.forever(Actions.sequence(action_1,action_2)));
		addActor(dong);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The backdrop and panels are drawn before super.draw, so the buttons and the pulsing
		// image appear above them.
		batch.draw(shadow, 0, 0, 480, 800);
		batch.draw(dialog_bg, 50, 200, 380, 400);
		batch.draw(title_bg, 17, 510, 446, 130);
		batch.draw(title_privilege, 153, 575, 174, 54);
			
		batch.draw(diamond, 250, 430, 48, 48);
		batch.draw(diamond, 274, 380, 48, 48);

		// The scale goes back to 1 here because a later line in this same call sets it to 0.4 on
		// the shared font.
		black_font.getData().setScale(1);
		
		black_font.draw(batch, "\ufffd\ufffd ", 250, 520);
		black_font.draw(batch, "100\ufffd\ufffd ", 300, 480);
		black_font.draw(batch, "80\ufffd\ufffd ", 324, 430);
		
		black_font.getData().setScale(0.4f);		
		// The text wraps to a 240-pixel width, left-aligned, starting at (130, 335).
		black_font.draw(batch, text_1, 130, 335, 240, Align.left, true);
		super.draw(batch, parentAlpha);
	}
	
}
