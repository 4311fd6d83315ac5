/*
 * A 48-pixel grid tile actor that draws one of six colored star textures, or a heart version, at
 * its grid cell and can launch a floating score label. Grid coordinates become pixels by
 * multiplying by 48. rebirth and graybirth place and show a star, and reset snaps it back to its
 * cell after any running actions. showScore needs the star to already be inside a parent group.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.yg.xmxx.Game;

public class PopStarStar extends Actor {
	// star的颜色
	public static final int color_blue = 0;
	public static final int color_green = 1;
	public static final int color_purple = 2;
	public static final int color_red = 3;
	public static final int color_yellow = 4;
	public static final int color_grey = 5;

	// 当前星星的颜色
	private int color = color_blue;
	// 消除星星所加分数
	private Score score = new Score();

	// 星星是否变成心的状态
	private boolean showHeart = false;
	// 星星在页面上的格子坐标
	private int gridX = 0;
	private int gridY = 0;

	/**
	 * Looks up the plain texture for the star's color code, and any code outside 0 to 5 falls back
	 * to blue.
	 */
	private static Texture getColor(PopStarStar star) {
		Texture pic;
		switch (star.getStarColor()) {
		case color_blue:
			pic = Game.assets.star_blue;
			break;
		case color_green:
			pic = Game.assets.star_green;
			break;
		case color_purple:
			pic = Game.assets.star_purple;
			break;
		case color_red:
			pic = Game.assets.star_red;
			break;
		case color_yellow:
			pic = Game.assets.star_yellow;
			break;
		case color_grey:
			pic = Game.assets.star_grey;
			break;
		default:
			pic = Game.assets.star_blue;
			break;
		}
		return pic;
	}

	/**
	 * Only five heart textures are mapped, so a grey star, like any unknown code, shows the blue
	 * heart through the default case.
	 */
	private static Texture getHeartColor(PopStarStar star) {
		Texture pic;
		switch (star.getStarColor()) {
		case color_blue:
			pic = Game.assets.star_blue_heart;
			break;
		case color_green:
			pic = Game.assets.star_green_heart;
			break;
		case color_purple:
			pic = Game.assets.star_purple_heart;
			break;
		case color_red:
			pic = Game.assets.star_red_heart;
			break;
		case color_yellow:
			pic = Game.assets.star_yellow_heart;
			break;
		default:
			pic = Game.assets.star_blue_heart;
			break;
		}
		return pic;
	}

	public PopStarStar() {
		setSize(48, 48);
		// A new star stays invisible until rebirth or graybirth places it and shows it.
		setVisible(false);
	}

	public int getStarColor() {
		return color;
	}

	public void setStarColor(int i) {
		color = i;
	}

	public int getGridX() {
		return gridX;
	}

	public int getGridY() {
		return gridY;
	}

	public void setGridX(int gridX) {
		this.gridX = gridX;
	}

	public void setGridY(int gridY) {
		this.gridY = gridY;
	}

	/* 设置成心的状态 */
	public void showHeart() {
		showHeart = true;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (showHeart) {
			batch.draw(getHeartColor(this), getX(), getY(), getWidth(),
					getHeight());
		} else {
			batch.draw(getColor(this), getX(), getY(), getWidth(), getHeight());
		}
	}

	/** 显示消除星星所加的分数 */
	public void showScore(int number) {
		// Clearing first makes a repeated call restart the flight instead of stacking a second
		// move on the label.
		score.clearActions();
		score.setPosition(getX(), getY());
		// For example, number 3 gives 3 * 10 - 5 = 25, shown as "25".
		score.setScore((number * 10 - 5) + "");
		// The label flies from the star to a fixed screen point over half a second, then the run
		// action detaches it.
		MoveToAction move = Actions.moveTo(120, 607, 0.5f);
		Action remove = Actions.run(new Runnable() {

			@Override
			public void run() {
				score.remove();
			}
		});
		score.addAction(Actions.sequence(move, remove));
		// getParent() must be non-null, so this only works while the star is attached to a group.
		getParent().addActor(score);
	}

	/** 回到格子所在的位置 */
	public void reset() {
		clearActions();
		// For example, grid cell (2, 3) maps to pixel position (96, 144).
		setBounds(gridX * 48, gridY * 48, 48, 48);
	}

	public void graybirth(int x, int y) {
		clearActions();
		color = color_grey;
		gridX = x;
		gridY = y;
		setPosition(gridX * 48, gridY * 48);
		setSize(48, 48);
		showHeart = false;
		setVisible(true);
	}

	/** 再次出生，出现新的星星 */
	public void rebirth(int x, int y) {
		clearActions();
		// MathUtils.random(0, 4) includes both ends, so the new star is one of the five non-grey
		// colors.
		color = MathUtils.random(0, 4);
		gridX = x;
		gridY = y;
		setPosition(gridX * 48, gridY * 48);
		setSize(48, 48);
		showHeart = false;
		setVisible(true);
	}

	/** 消除的星星所代表的分数 */
	private class Score extends Actor {
		private BitmapFont white_font = Game.assets.white_font;
		private String score;

		public Score() {
			setSize(0, 0);
		}

		@Override
		public void draw(Batch batch, float parentAlpha) {
			// The scale is set on the shared font data on every draw, so other users of white_font
			// see this scale too.
			white_font.getData().setScale(1.4f);
			// Adding 24, half a star's size, moves the text origin from the star's corner to its
			// center.
			white_font.draw(batch, score, getX() + 24, getY() + 24);
		}

		public void setScore(String i) {
			score = i;
		}
	}
}
