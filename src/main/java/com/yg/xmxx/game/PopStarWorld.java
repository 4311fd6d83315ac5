/*
 * Runs a 10 by 10 board of tappable star actors, 48 pixels per cell, and the chain of animations
 * that follows each move. A tap removes a connected same-colored group, stars fall to close
 * vertical gaps, and columns shift left to close empty columns. Each stage counts its queued
 * actions in actionSum, and the callback that brings the count back to zero starts the next stage.
 * The board then checks whether any move is left and, when none is, ends the round. Board layout
 * is saved and restored as a 100-character string, and an idle timer pulses the largest group as a
 * hint.
 */
package com.yg.xmxx.game;

import android.util.Log;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.SnapshotArray;
import com.yg.xmxx.Game;

public class PopStarWorld extends Group {

	/**
	 * When nonzero, act counts it down through duration and, on reaching zero, removes the board
	 * and shows the menu; the code shown only ever assigns 0.
	 */
	private int timeExit = 0;

	/**
	 * Owns all 100 star actors for the whole life of the board; slot x*10+y is the star created
	 * for cell (x, y), but a star's current cell can differ after it falls or shifts.
	 */
	private PopStarStar[] stars = new PopStarStar[100];
	/**
	 * Index of visible stars by their current grid coordinates, rebuilt from stars by updateGrid;
	 * a null cell means empty.
	 */
	private PopStarStar[][] grid = new PopStarStar[10][10];
	/**
	 * Scratch list for flood fills: clearSameColorStar, bombClearStars and the hint search in act
	 * each start filling it from index 0.
	 */
	private PopStarStar[] findStars = new PopStarStar[100];
	/**
	 * Marks the cells already taken by a flood fill so findSameColorStar does not visit a cell
	 * twice.
	 */
	private boolean[][] findPosition = new boolean[10][10];

	/**
	 * Each entry is a hint group: [0] is the group size and [1] is the index in findStars where
	 * the group starts.
	 */
	private int[][] starGroup = new int[100][2];

	/**
	 * True once the board has finished dropping in and a move is still possible; it gates saving
	 * and the hint timer.
	 */
	private boolean starsAlive = false;

	public static int matchCount = 0;

	private Texture gmOver;

	/**
	 * Seconds since the last hint or tap; a hint fires once it passes 8, so the starting value of
	 * 6 gives the first hint 2 seconds after play begins.
	 */
	private float duration = 6;

	private int findStarSum = 0;
	/**
	 * Number of queued star actions that have not finished yet; taps, props and the later stages
	 * only run when this is 0.
	 */
	private int actionSum = 0;

	// paintPanel
	private PaintStarColorPanel paintPanel = new PaintStarColorPanel();

	// listener
	private PopStarStarTouchListener popStarStarTouchListener = new PopStarStarTouchListener();

	// particleEffect
	private ParticleEffect effect_blue;
	private ParticleEffect effect_green;
	private ParticleEffect effect_purple;
	private ParticleEffect effect_red;
	private ParticleEffect effect_yellow;
	private ParticleEffectPool effectPool_blue;
	private ParticleEffectPool effectPool_green;
	private ParticleEffectPool effectPool_purple;
	private ParticleEffectPool effectPool_red;
	private ParticleEffectPool effectPool_yellow;
	/**
	 * Effects currently playing, drawn on top of the stars; the ordered array starts with room for
	 * 4.
	 */
	private SnapshotArray<ParticleEffectPool.PooledEffect> particleChildren = new SnapshotArray<ParticleEffectPool.PooledEffect>(
			true, 4, ParticleEffectPool.PooledEffect.class);

	public PopStarWorld() {

		initStars();
		initParticleEffect();

		// 480 by 480 is exactly 10 cells of 48 pixels.
		setBounds(0, 0, 480, 480);

	}

	private void initStars() {

		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				PopStarStar star = new PopStarStar();
				stars[x * 10 + y] = star;
				// One shared listener serves every star; it finds the tapped star through
				// event.getListenerActor().
				star.addListener(popStarStarTouchListener);
				addActor(star);
			}
		}

	}

	private void initParticleEffect() {

		effect_blue = new ParticleEffect();
		effect_green = new ParticleEffect();
		effect_purple = new ParticleEffect();
		effect_red = new ParticleEffect();
		effect_yellow = new ParticleEffect();

		effect_blue.load(Game.files.internal("particle/star_blue"),
				Game.files.internal("particle"));
		effect_green.load(Game.files.internal("particle/star_green"),
				Game.files.internal("particle"));
		effect_purple.load(Game.files.internal("particle/star_purple"),
				Game.files.internal("particle"));
		effect_red.load(Game.files.internal("particle/star_red"),
				Game.files.internal("particle"));
		effect_yellow.load(Game.files.internal("particle/star_yellow"),
				Game.files.internal("particle"));

		// Each color pool starts with 8 effects and keeps at most 15 freed ones.
		effectPool_blue = new ParticleEffectPool(effect_blue, 8, 15);
		effectPool_green = new ParticleEffectPool(effect_green, 8, 15);
		effectPool_purple = new ParticleEffectPool(effect_purple, 8, 15);
		effectPool_red = new ParticleEffectPool(effect_red, 8, 15);
		effectPool_yellow = new ParticleEffectPool(effect_yellow, 8, 15);
	}

	// load last game map
	public void loadSaveData() {
		String saveData = Game.setting.getSaveStarGrid();
		// The saved string holds one character per cell at index x*10+y, and '9' marks an empty
		// cell. It needs at least 100 characters, and any other character must be a single digit,
		// or parseInt throws.
		char[] colors = saveData.toCharArray();

		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				PopStarStar starStar = stars[x * 10 + y];
				starStar.rebirth(x, y);
				char color = colors[x * 10 + y];
				if (color == '9') {
					starStar.setVisible(false);
				} else {
					starStar.setStarColor(Integer.parseInt(String.valueOf(color)));
					
				}
			}
		}
		// Only stars that are still visible after the loop are placed in the grid, so the '9'
		// cells stay null.
		updateGrid();

		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 10; x++) {
				if (Game.exist(grid[x][y])) {
					PopStarStar star = grid[x][y];
					// Each star starts above the board at y=800 and drops to its cell in 0.3
					// seconds.
					star.setPosition(star.getGridX() * 48, 800);

					MoveToAction moveToAction = Actions.moveTo(
							star.getGridX() * 48, star.getGridY() * 48, 0.3f);
					Action cutAction = Actions.run(new Runnable() {
						@Override
						public void run() {
							actionSum--;
							// Only the last drop to finish brings actionSum to 0, so play is
							// enabled once, after every star has landed.
							if (actionSum == 0) {
								starsAlive = true;
							}

						}

					});
					star.addAction(Actions.sequence(moveToAction, cutAction));
					actionSum++;
				}
			}
		}
	}

	public void saveData() {
		// The layout is only written while play is still possible; otherwise just the alive flag
		// is cleared.
		if (starsAlive) {
			Game.setting.setStarGridAlive(true);
			String saveData = "";
			for (int x = 0; x < 10; x++) {
				for (int y = 0; y < 10; y++) {
					if (Game.exist(grid[x][y])) {
						// Colors are appended as decimal text, so the format that loadSaveData
						// reads needs every color to print as a single digit.
						saveData += grid[x][y].getStarColor();
					} else {
						saveData += '9';
					}
				}
			}
			Game.setting.saveStarGrid(saveData);
		} else {
			Game.setting.setStarGridAlive(false);
		}
	}

	
	/**
	 * Writes the same 100-character layout as saveData, but ignores starsAlive and leaves the
	 * alive flag untouched.
	 */
	public void saveRemaining(){
		String saveData = "";
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				if (Game.exist(grid[x][y])) {
					saveData += grid[x][y].getStarColor();
				} else {
					saveData += '9';
				}
			}
		}
		Game.setting.saveStarGrid(saveData);
	}
	
	
	
	public boolean starsAlive() {
		return starsAlive;
	}

	public void birthGridStar() {
		
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				stars[x * 10 + y].rebirth(x, y);
				// New stars copy the board's own touchable setting.
				stars[x * 10 + y].setTouchable(getTouchable());
			}
		}
		updateGrid();

		for (int y = 0; y < 10; y++) {
			for (int x = 0; x < 10; x++) {
				// Unlike loadSaveData there is no Game.exist check here, so every cell must hold a
				// visible star after rebirth and updateGrid.
				PopStarStar star = grid[x][y];
				star.setPosition(star.getGridX() * 48, 800);

				MoveToAction moveToAction = Actions.moveTo(
						star.getGridX() * 48, star.getGridY() * 48, 0.3f);
				Action cutAction = Actions.run(new Runnable() {
					@Override
					public void run() {
						actionSum--;
						// When the last of the 100 drops finishes, play is enabled and the score
						// is told that the level is ready.
						if (actionSum == 0) {
							starsAlive = true;
							PopStar.score.nextLevelComplete();
                            Log.e("PopStarWorld","actions:  starsAlive "+starsAlive);
						}

					}

				});
				star.addAction(Actions.sequence(moveToAction, cutAction));
				actionSum++;
			}
		}
	}

	private void clearSameColorStar(final PopStarStar star) {
		// Ignores taps while any animation is still running.
		if (actionSum == 0) {
			clearTips();
			findStarSum = 0;
			findPosition[star.getGridX()][star.getGridY()] = true;
			findStars[findStarSum++] = star;
			// A grey star never spreads the fill, so it stays a group of one and is never cleared
			// by a tap.
			if (star.getStarColor() != PopStarStar.color_grey) {
				findSameColorStar(star);
			}
			// Single stars are not removable; nothing happens and no score is given.
			if (findStarSum > 1) {
				if (star.getStarColor() != PopStarStar.color_grey) {
					sortFindStars();
				}
				for (int i = 0; i < findStarSum; i++) {
					final PopStarStar starStar = findStars[i];
					final int number = i + 1;
					final float delay = 0.08f;

					starStar.showHeart();
					// Pops are staggered by 0.08 seconds in sorted order; in a 5-star group the
					// last one pops at 0.32 seconds.
					Action waitShow = Actions.delay(i * delay);
					Action showParticleEffect = Actions.run(new Runnable() {
						@Override
						public void run() {
							showParticleEffect(starStar);

							starStar.setVisible(false);
							Game.player.playSound(Game.assets.sound_pop);
							// number is the star's 1-based position in the pop order.
							starStar.showScore(number);
							actionSum--;
							if (actionSum == 0) {
								PopStar.score.showPrompt();
							}
							// Every pop calls gridGravity, but only the last one, when actionSum
							// reaches 0, gets past its guard.
							gridGravity();
						}

					});
					starStar.addAction(Actions.sequence(waitShow,
							showParticleEffect));
					actionSum++;
				}
				// Returns at once here, because the pops just queued have made actionSum positive.
				gridGravity();
				// The score is updated as soon as the tap is accepted, before any star has popped.
				PopStar.score.updateScore(findStarSum);
			}
		}

	}

	private void gridGravity() {
		// Runs only after every pop or move is done, so the grid reflects the visible stars.
		if (actionSum == 0) {
			updateGrid();

			for (int x = 0; x < 10; x++) {
				int col = 0;
				int spaceRow = -1;

				for (int y = 0; y < 10; y++) {
					// Scans each column upward from y=0; spaceRow is the first empty cell, and the
					// stars above it are packed down starting there.
					if (spaceRow == -1) {
						if (!Game.exist(grid[x][y])) {
							spaceRow = y;
						} else {
							continue;
						}
					} else {
						final PopStarStar star = grid[x][y];
						if (Game.exist(star)) {
							// Example: with stars at y=0, 3 and 4 in a column, spaceRow is 1, so
							// y=3 moves to 1 and y=4 moves to 2.
							star.setGridY(spaceRow + col);

							// The move takes 0.1 seconds per cell of fall, taken from the star's
							// current pixel y; a fall from 144 to 48 lasts 0.2 seconds.
							MoveToAction moveToAction = Actions.moveTo(star
									.getGridX() * 48, star.getGridY() * 48,
									((star.getY()-(star.getGridY() * 48))/48)*0.1f);
							Action cutAction = Actions.run(new Runnable() {
								@Override
								public void run() {
									actionSum--;
									// The last fall to finish runs centripetal with actionSum at
									// 0.
									centripetal();
								}
							});
							star.addAction(Actions.sequence(moveToAction,
									cutAction));
							actionSum++;
							col++;
						}
					}
				}
			}
			// Covers the case where no star had to fall, so actionSum is still 0 and the column
			// shift runs now.
			centripetal();
		}
	}

	private void centripetal() {
		// A column whose bottom cell is empty holds no stars after gravity, so only row 0 is
		// tested.
		if (actionSum == 0) {
			updateGrid();

			int row = 0;
			int centerCol = -1;

			for (int x = 0; x < 10; x++) {
				if (centerCol == -1) {
					// centerCol is the first empty column; each later non-empty column is packed
					// into the next free slot from there.
					if (!Game.exist(grid[x][0])) {
						centerCol = x;
					} else {
						continue;
					}
				} else {
					if (Game.exist(grid[x][0])) {
						for (int y = 0; y < 10; y++) {
							final PopStarStar star = grid[x][y];
							if (Game.exist(star)) {
								// Example: columns 0 and 1 full, 2 empty, 3 full, 4 empty, 5 full,
								// so column 3 moves to 2 and column 5 moves to 3.
								star.setGridX(centerCol + row);

								// The move takes 0.1 seconds per column moved, based on the star's
								// current pixel x.
								MoveToAction moveToAction = Actions.moveTo(
										star.getGridX() * 48,
										star.getGridY() * 48,
										((star.getX() - (star.getGridX() * 48)) / 48) * 0.1f);
								Action cutAction = Actions.run(new Runnable() {
									@Override
									public void run() {
										actionSum--;
										notClear();
									}
								});
								star.addAction(Actions.sequence(moveToAction,
										cutAction));
								actionSum++;
							}
						}
						row++;
					}
				}
			}
			// Runs the move check at once when no column had to shift.
			notClear();
		}
	}

	private void notClear() {
        Log.e("PopStarWorld","inside not clear first line action sum is "+actionSum);
		// Only checks once all animations are done; every shift callback calls this, but only the
		// last one passes.
		if (actionSum == 0) {
			updateGrid();
			for (int x = 0; x < 10; x++) {
				for (int y = 0; y < 10; y++) {
					if (Game.exist(grid[x][y])
							&& grid[x][y].getStarColor() != PopStarStar.color_grey) {
						// Each pair of cells is seen once by testing only the right and upper
						// neighbors; grey stars never count as a match.
						if (x < 9
								&& Game.exist(grid[x + 1][y])
								&& grid[x][y].getStarColor() == grid[x + 1][y]
										.getStarColor()
								|| y < 9
								&& Game.exist(grid[x][y + 1])
								&& grid[x][y].getStarColor() == grid[x][y + 1]
										.getStarColor()) {
							// a move is still possible
							return;
						}
					}
				}
			}
			// No move is left, so hints and saving stop from here on.
			starsAlive = false;

			int surplus = 0;
			for (int x = 0; x < 10; x++) {
				for (int y = 9; y >= 0; y--) {
					if (Game.exist(grid[x][y])) {
						surplus++;
					}
				}
			}
			if (PopStar.modeCheck) {
				// In modeCheck mode the arcadeOver actor is added only when 97 or more stars
				// remain, and the remaining stars then turn grey.
				if (surplus >= 97 ) {
					timeExit = 0;
					getParent().addActor(PopStar.arcadeOver);
				}
				changeGreyColor();
			} else {
				// Outside modeCheck the score handles the end of the round with the count of stars
				// left.
				PopStar.score.showSurplus(surplus);
                Log.e("PopStarsWorld","actions : inside not clear : surplus "+surplus);
			}
		}
	}
	
	public void changeGreyColor() {

		for (int x = 0; x < 10; x++) {
			for (int y = 9; y >= 0; y--) {
				if (Game.exist(grid[x][y])) {
					final PopStarStar starStar = grid[x][y];

					Action showParticleEffect = Actions.run(new Runnable() {
						@Override
						public void run() {
							showParticleEffect(starStar);
							Game.player.playSound(Game.assets.sound_pop);
							starStar.setVisible(false);
							starStar.setStarColor(PopStarStar.color_grey);
						}
					});
					// The delay is 0.08 times the current actionSum, which this method never
					// increments.
					starStar.addAction(Actions.sequence(Actions.delay(0.08f
							* actionSum), showParticleEffect));
					 Log.e("PopStarWorld","inside stars alive "+starsAlive);
				}
			}
		}

		// Runs right away, without waiting for the queued grey pops.
		drawArcadeStars();
	}
	
	/**
	 * draws grey colour to remaining stars when in arcadeMode and no moves are possible.
	 */
	public void drawArcadeStars() {
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				if (Game.exist(grid[x][y])) {
					// For each filled cell, the star stored at slot x*10+y is made grey and no
					// longer takes taps; for empty cells that slot gets rebirth.
					stars[x * 10 + y].graybirth(x, y);
					stars[x * 10 + y].setTouchable(null);

				} else {
					stars[x * 10 + y].rebirth(x, y);
				}
				// Resetting inside the loop leaves actionSum at 0 no matter which actions are
				// still queued.
				actionSum = 0;
			}
		}
		
		checkForMatch();
	}
	
	public void checkForMatch(){
		//if match avalible return
		boolean matchfound = false;
		// Works on slot order: since slot = x*10+y, plus or minus 1 is the vertical neighbor
		// inside a column of 10, and plus or minus 10 is the horizontal one. Visibility is not
		// checked.
		for(int xx=0; xx < 100; ++xx){
			if(stars[xx].getStarColor() != PopStarStar.color_grey ){
				if(xx>9 && stars[xx].getStarColor()==stars[xx-10].getStarColor()){
					matchfound = true;
				}
				if(xx%10>0 && stars[xx].getStarColor()==stars[xx-1].getStarColor()){
					matchfound = true;
				}
				if(xx%10<9 && stars[xx].getStarColor()==stars[xx+1].getStarColor()){
					matchfound = true;
				}
				if(xx<90 && stars[xx].getStarColor()==stars[xx+10].getStarColor()){
					matchfound = true;
				}
			}
		}

		// With no equal non-grey neighbors anywhere, the arcadeOver actor is added to the parent.
		if(!matchfound){
			Log.e("PopStarWorld","inside match not found and matchCount is ");
			timeExit = 0;
			getParent().addActor(PopStar.arcadeOver);
		}
	}
	
	
	public void clearAll() {
	    
		for (int x = 0; x < 10; x++) {
			for (int y = 9; y >= 0; y--) {
				if (Game.exist(grid[x][y])) {
					final PopStarStar starStar = grid[x][y];

					Action showParticleEffect = Actions.run(new Runnable() {
						@Override
						public void run() {
							showParticleEffect(starStar);
							Game.player.playSound(Game.assets.sound_pop);
							starStar.setVisible(false);
							actionSum--;
							if (actionSum == 0) {
								PopStar.score.nextLevel();
							}
						}
					});
					// Delays grow as 0.08 times the running count, so stars pop one after another,
					// column by column from the top down.
					starStar.addAction(Actions.sequence(Actions.delay(0.08f
							* actionSum), showParticleEffect));
					actionSum++;
				}
			}
		}
		
		// With an empty board no pop will ever call nextLevel, so it is queued directly on the
		// board.
		if(actionSum==0){
			addAction(Actions.run(new Runnable() {
				@Override
				public void run() {
					PopStar.score.nextLevel();
				
				}
			}));
			
		}
	}

	private void findSameColorStar(PopStarStar star) {
		// Depth-first flood fill over four neighbors. Each cell found is marked in findPosition
		// before recursion, which stops revisits, and is appended to findStars; findStarSum
		// therefore ends as the group size.
		if (star.getGridX() > 0
				&& !findPosition[star.getGridX() - 1][star.getGridY()]) {
			PopStarStar findStar = grid[star.getGridX() - 1][star.getGridY()];
			if (Game.exist(findStar)
					&& findStar.getStarColor() == star.getStarColor()
					&& findStar.getStarColor() != PopStarStar.color_grey) {
				Log.e("PopStarWorld","inside findSame ColorStar "+star.getStarColor());
				findPosition[star.getGridX() - 1][star.getGridY()] = true;
				findStars[findStarSum++] = findStar;
				findSameColorStar(findStar);
			}
		}

		if (star.getGridX() < 9
				&& !findPosition[star.getGridX() + 1][star.getGridY()]) {
			PopStarStar findStar = grid[star.getGridX() + 1][star.getGridY()];
			if (Game.exist(findStar)
					&& findStar.getStarColor() == star.getStarColor()
					&& findStar.getStarColor() != PopStarStar.color_grey) {
				findPosition[star.getGridX() + 1][star.getGridY()] = true;
				findStars[findStarSum++] = findStar;
				findSameColorStar(findStar);
			}
		}

		if (star.getGridY() > 0
				&& !findPosition[star.getGridX()][star.getGridY() - 1]) {
			PopStarStar findStar = grid[star.getGridX()][star.getGridY() - 1];
			if (Game.exist(findStar)
					&& findStar.getStarColor() == star.getStarColor()
					&& findStar.getStarColor() != PopStarStar.color_grey) {
				findPosition[star.getGridX()][star.getGridY() - 1] = true;
				findStars[findStarSum++] = findStar;
				findSameColorStar(findStar);
			}
		}

		if (star.getGridY() < 9
				&& !findPosition[star.getGridX()][star.getGridY() + 1]) {
			PopStarStar findStar = grid[star.getGridX()][star.getGridY() + 1];
			if (Game.exist(findStar)
					&& findStar.getStarColor() == star.getStarColor()
					&& findStar.getStarColor() != PopStarStar.color_grey) {
				findPosition[star.getGridX()][star.getGridY() + 1] = true;
				findStars[findStarSum++] = findStar;
				findSameColorStar(findStar);
			}
		}
	}

	private void sortFindStars() {

		// Bubble sort by pixel x, then by pixel y, so pops sweep left to right and bottom to top
		// within a column.
		for (int x = 0; x < findStarSum - 1; x++) {
			for (int y = 0; y < findStarSum - 1 - x; y++) {
				if (findStars[y].getX() > findStars[y + 1].getX()) {
					PopStarStar temp = findStars[y];
					findStars[y] = findStars[y + 1];
					findStars[y + 1] = temp;
				} else if (findStars[y].getX() == findStars[y + 1].getX()
						&& findStars[y].getY() > findStars[y + 1].getY()) {
					PopStarStar temp = findStars[y];
					findStars[y] = findStars[y + 1];
					findStars[y + 1] = temp;
				}
			}
		}
	}

	private void bombClearStars(PopStarStar star) {
		if (actionSum == 0) {
			clearTips();
			findStarSum = 0;
			// Covers the 3 by 3 block around the star, clipped to the board; a tap on corner (0,0)
			// can reach at most 4 cells.
			for (int x = star.getGridX() - 1; x <= star.getGridX() + 1; x++) {
				for (int y = star.getGridY() - 1; y <= star.getGridY() + 1; y++) {
					if (x > -1 && x < 10 && y > -1 && y < 10) {
						if (Game.exist(grid[x][y])
								&& grid[x][y].getStarColor() != PopStarStar.color_grey) {
							findStars[findStarSum++] = grid[x][y];
						}
					}
				}
			}
			if (findStarSum > 0) {
				// Bomb removals are immediate, with no staggered actions, so actionSum stays 0 and
				// gridGravity can run right away.
				for (int i = 0; i < findStarSum; i++) {
					showParticleEffect(findStars[i]);
					findStars[i].setVisible(false);
				}
				PopStar.prop.setPropTypeToNormal();
				PopStar.prop.fadePrompt();
				PopStar.prop.spendDiamond(0);
				gridGravity();
			}
			// The bomb sound plays even when no star was in range.
			Game.player.playSound(Game.assets.sound_propbomb);
		}
	}

	public void rainbowClearStars() {
		if (actionSum == 0) {
			updateGrid();
			for (int x = 0; x < 10; x++) {
				for (int y = 0; y < 10; y++) {
					// Calls rebirth on each visible star at its current cell, then checks whether
					// a move exists.
					if (Game.exist(grid[x][y])) {
						grid[x][y].rebirth(x, y);
					}
				}
			}
			PopStar.prop.setPropTypeToNormal();
			PopStar.prop.fadePrompt();
			PopStar.prop.spendDiamond(0);

			notClear();
			Game.player.playSound(Game.assets.sound_proprainbow);
		}
	}

	private void updateGrid() {
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				grid[x][y] = null;
			}
		}
		// If two visible stars share coordinates, the one with the higher slot wins the cell.
		for (int i = 0; i < 100; i++) {
			PopStarStar star = stars[i];
			if (star.isVisible()) {
				grid[star.getGridX()][star.getGridY()] = star;
			}
		}
	}

	public void clearTips() {
		updateGrid();
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				findPosition[x][y] = false;
				if (Game.exist(grid[x][y])) {
					grid[x][y].reset();
				}
			}
		}
		// Restarts the hint timer 2 seconds short of its trigger.
		duration = 6;
	}

	@Override
	public void act(float delta) {

		super.act(delta);

		// The exit countdown reuses duration, so it shares the hint timer's clock.
		if(timeExit != 0)
		{
			duration-=delta;
			timeExit = (int)duration;
			if (timeExit == 0){
			remove();
			Menu.showScreen();
			}
		}
		
		duration += delta;
		if (starsAlive && duration > 8 && actionSum == 0) {
			updateGrid();

			for (int x = 0; x < 10; x++) {
				for (int y = 0; y < 10; y++) {
					findPosition[x][y] = false;
				}
			}
			int starGroupSum = 0;
			findStarSum = 0;
			for (int x = 0; x < 10; x++) {
				for (int y = 0; y < 10; y++) {
					// The search visits every cell once; each unvisited star seeds a flood fill
					// whose members are added to findStars right after it.
					if (!findPosition[x][y] && Game.exist(grid[x][y])) {
						int temp = findStarSum;
						findPosition[x][y] = true;
						findStars[findStarSum++] = grid[x][y];
						if (grid[x][y].getStarColor() != PopStarStar.color_grey) {
							findSameColorStar(grid[x][y]);
						}
						// Only groups of two or more stars are recorded, as their size and their
						// start index in findStars.
						if (findStarSum - temp > 1) {
							starGroup[starGroupSum][0] = findStarSum - temp;
							starGroup[starGroupSum][1] = temp;
							starGroupSum++;
						}
					}
				}
			}

			int maxSum = 0;
			int start = 0;

			for (int i = 0; i < starGroupSum; i++) {
				// A strict greater-than keeps the first group found when sizes tie.
				if (starGroup[i][0] > maxSum) {
					maxSum = starGroup[i][0];
					start = starGroup[i][1];
                    Log.e("PopStarWorld","inside starGroup "+starGroup[i][0]);
				}

			}

			for (int i = start; i < (start + maxSum); i++) {

				final PopStarStar starStar = findStars[i];
				starStar.reset();

				// Shrinking to 40 pixels while moving 4 pixels right and up keeps the star
				// centered in its 48-pixel cell.
				Action sizeLargen = Actions.parallel(Actions.sizeTo(40, 40,
						0.8f), Actions.moveTo(starStar.getX() + 4,
						starStar.getY() + 4, 0.8f));
				Action sizeLessen = Actions.parallel(Actions.sizeTo(48, 48,
						0.8f), Actions.moveTo(starStar.getX(), starStar.getY(),
						0.8f));
				Action sizeChange = Actions.sequence(sizeLargen, sizeLessen,
						Actions.delay(0.4f));

				// One cycle takes 0.8 + 0.8 + 0.4 = 2 seconds, so the pulse lasts 6 seconds.
				starStar.addAction(Actions.repeat(3, sizeChange));

			}
			// The next hint comes after another 8 idle seconds.
			duration = 0;
		}
	}

	public void reset() {
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				// Hides every star but leaves starsAlive unchanged.
				stars[x * 10 + y].setVisible(false);
			}
		}
		duration = 6;
		findStarSum = 0;
		actionSum = 0;
		Log.d("PopStarScore", "inside world.reset is called");
	}

	private class PopStarStarTouchListener extends InputListener {

		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			// Hidden stars and taps made during animations are ignored; the current prop type
			// decides what the tap does.
			if (event.getListenerActor().isVisible() && actionSum == 0) {

				if (PopStar.prop.getPropType() == PopStarProp.prop_normal) {
					clearSameColorStar((PopStarStar) event.getListenerActor());

				} else if (PopStar.prop.getPropType() == PopStarProp.prop_bomb) {
					bombClearStars((PopStarStar) event.getListenerActor());

				} else if (PopStar.prop.getPropType() == PopStarProp.prop_paint) {
					paintPanel.setStar((PopStarStar) event.getListenerActor());
					getParent().addActor(paintPanel);
				}
			}
			// Returning false means this listener gets no further events for this touch.
			return false;
		}
	}

	class PaintStarColorPanel extends Group {

		public PopStarStar star;

		private Texture paint_bg;
		private Texture paint_arrow;

		private float paint_arrow_x, paint_arrow_y;
		private float paint_bg_x, paint_bg_y;
		private float offset;

		private Button blue;
		private Button green;
		private Button purple;
		private Button red;
		private Button yellow;
		private Button back;

		private InputListener buttonlistener;

		public PaintStarColorPanel() {

			// Covers the whole screen, so touches outside the buttons do not reach the board.
			setBounds(0, 0, 480, 800);
			paint_bg = Game.assets.prop_paint_bg;
			paint_arrow = Game.assets.prop_paint_arrow;

			buttonlistener = new InputListener() {
				public boolean touchDown(InputEvent event, float x, float y,
						int pointer, int button) {
					// With no star chosen, any button just cancels the paint prop.
					if (star == null) {
						PopStar.prop.setPropTypeToNormal();
						PopStar.prop.fadePrompt();
						PaintStarColorPanel.this.remove();
					} else {

						Actor actor = event.getListenerActor();
						// The back button closes the panel without changing a color or calling
						// spendDiamond.
						if (actor != back) {

							if (actor == blue) {
								star.setStarColor(PopStarStar.color_blue);
							} else if (actor == green) {
								star.setStarColor(PopStarStar.color_green);
							} else if (actor == purple) {
								star.setStarColor(PopStarStar.color_purple);
							} else if (actor == red) {
								star.setStarColor(PopStarStar.color_red);
							} else if (actor == yellow) {
								star.setStarColor(PopStarStar.color_yellow);
							}
							PopStar.prop.spendDiamond(0);
							// Repainting can create or remove matches, so tips are reset and the
							// move check runs again.
							clearTips();
							notClear();

							Game.player.playSound(Game.assets.sound_proppaint);
						}

						PopStar.prop.setPropTypeToNormal();
						PopStar.prop.fadePrompt();
						PaintStarColorPanel.this.remove();
					}
					return false;
				}
			};
			initButton();
		}

		private void initButton() {

			TextureRegionDrawable buttonBG;

			buttonBG = new TextureRegionDrawable(new TextureRegion(
					Game.assets.star_blue));
			blue = new Button(buttonBG, buttonBG);
			blue.addListener(buttonlistener);
			addActor(blue);

			buttonBG = new TextureRegionDrawable(new TextureRegion(
					Game.assets.star_green));
			green = new Button(buttonBG, buttonBG);
			green.addListener(buttonlistener);
			addActor(green);

			buttonBG = new TextureRegionDrawable(new TextureRegion(
					Game.assets.star_purple));
			purple = new Button(buttonBG, buttonBG);
			purple.addListener(buttonlistener);
			addActor(purple);

			buttonBG = new TextureRegionDrawable(new TextureRegion(
					Game.assets.star_red));
			red = new Button(buttonBG, buttonBG);
			red.addListener(buttonlistener);
			addActor(red);

			buttonBG = new TextureRegionDrawable(new TextureRegion(
					Game.assets.star_yellow));
			yellow = new Button(buttonBG, buttonBG);
			yellow.addListener(buttonlistener);
			addActor(yellow);

			buttonBG = new TextureRegionDrawable(new TextureRegion(
					Game.assets.prop_paint_back));
			back = new Button(buttonBG, buttonBG);
			back.addListener(buttonlistener);
			addActor(back);
		}

		public void setStar(PopStarStar star) {
			this.star = star;
			// Shifts the panel 20 pixels toward the board's inside when the star is in the first
			// or last column.
			if (star.getGridX() == 0) {
				offset = -20;
			} else if (star.getGridX() == 9) {
				offset = 20;
			} else {
				offset = 0;
			}

			paint_arrow_x = star.getGridX() * 48;
			paint_arrow_y = (star.getGridY() * 48) + 48;
			paint_bg_x = offset + 10;
			paint_bg_y = (star.getGridY() * 48) + 38 + 48;

			// Buttons sit 72 pixels apart. Example: for a star at (0,3), offset is -20, so blue
			// sits at (14,260) and back at (374,260), and the background strip is drawn at
			// (-10,230).
			blue.setBounds(offset + 24 + 10, (star.getGridY() * 48) + 58 + 58,
					48, 48);
			green.setBounds(offset + 96 + 10, (star.getGridY() * 48) + 58 + 58,
					48, 48);
			purple.setBounds(offset + 168 + 10,
					(star.getGridY() * 48) + 58 + 58, 48, 48);
			red.setBounds(offset + 240 + 10, (star.getGridY() * 48) + 58 + 58,
					48, 48);
			yellow.setBounds(offset + 312 + 10,
					(star.getGridY() * 48) + 58 + 58, 48, 48);
			back.setBounds(offset + 384 + 10, (star.getGridY() * 48) + 58 + 58,
					48, 48);

		}

		@Override
		public void draw(Batch batch, float parentAlpha) {

			batch.draw(paint_bg, paint_bg_x, paint_bg_y, 460, 100);
			batch.draw(paint_arrow, paint_arrow_x, paint_arrow_y, 48, 48);

			super.draw(batch, parentAlpha);
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		// Effects are drawn after the stars so they appear on top.
		super.draw(batch, parentAlpha);
		// begin() returns a snapshot, so removing finished effects inside the loop does not shift
		// the items being iterated.
		ParticleEffectPool.PooledEffect[] pooledEffects = particleChildren
				.begin();

		int n = particleChildren.size;
		for (int i = 0; i < n; i++) {
			ParticleEffectPool.PooledEffect pooledEffect = pooledEffects[i];
			pooledEffect.draw(batch, Game.graphics.getDeltaTime());
			if (pooledEffect.isComplete()) {
				particleChildren.removeValue(pooledEffect, true);
			}
		}
		particleChildren.end();

	}

	private void showParticleEffect(PopStarStar star) {
		ParticleEffectPool.PooledEffect pooledEffect = matchParticleEffectColor(star);
		// Centers the effect on the star's cell; cell (2,3) gives (120,168).
		pooledEffect
				.setPosition(star.getGridX() * 48 + 24, star.getGridY() * 48
						+ 24);
		particleChildren.add(pooledEffect);
	}

	private ParticleEffectPool.PooledEffect matchParticleEffectColor(
			PopStarStar star) {
		ParticleEffectPool.PooledEffect pooledEffect;
		switch (star.getStarColor()) {
		case PopStarStar.color_blue:
			pooledEffect = effectPool_blue.obtain();
			break;
		case PopStarStar.color_green:
			pooledEffect = effectPool_green.obtain();
			break;
		case PopStarStar.color_purple:
			pooledEffect = effectPool_purple.obtain();
			break;
		case PopStarStar.color_red:
			pooledEffect = effectPool_red.obtain();
			break;
		case PopStarStar.color_yellow:
			pooledEffect = effectPool_yellow.obtain();
			break;
		// Grey and any unlisted color use the blue effect.
		default:
			pooledEffect = effectPool_blue.obtain();
			break;
		}
		return pooledEffect;
	}
}
