/*
 * Game screen backed by one lazily created instance, whose components sit in public static fields
 * for other classes to reach. showScreen builds the instance on first use, makes it the current
 * screen and then calls start with a mode. exit drops the instance, so the next showScreen
 * rebuilds every component and reassigns the statics. pause saves the score and board.
 */
package com.yg.xmxx.game;

import com.yg.xmxx.Game;
import com.yg.xmxx.GameScreen;

public class PopStar extends GameScreen.MultiScreen {
    private static PopStar screen;

    public static PopStarBg bg;
    public static PopStarWorld starWorld;
    public static PopStarFirework firework;
    public static PopStarProp prop;
    public static PopStarScore score;
    public static PopStarPause pause;
    public static PopStarOver over;
    public static ArcadeGameOver arcadeOver;
    public static PopStarYouhun youhun;

    public static int Mode_NewGame = 0;
    public static int Mode_CtnuGame = 1;
    public static int Mode_ArcadeGame = 2;

    public static boolean modeCheck=false;

    public static void showScreen(int mode) {
        if (screen == null) {
            screen = new PopStar();
        }
        Game.screen.setScreen(screen);
        screen.start(mode);
    }

    public static void exit() {
        screen = null;
    }

    private PopStar() {
        bg = new PopStarBg();
        firework = new PopStarFirework();
        starWorld = new PopStarWorld();
        prop = new PopStarProp();
        score = new PopStarScore();
        pause = new PopStarPause();
        over = new PopStarOver();
        arcadeOver = new ArcadeGameOver();
        youhun = new PopStarYouhun();
        // Actors are added back to front; pause, over, arcadeOver and youhun are created but left
        // detached, and onBackPressed attaches pause.
        addActor(bg);
        addActor(firework);
        addActor(starWorld);
        addActor(prop);
        addActor(score);

    }

    public void start(int mode) {
        score.reset();
        starWorld.reset();
        prop.reset();

        if (mode == Mode_NewGame) {
            Game.setting.saveLevel(0);
            score.start();
        } else if (mode == Mode_CtnuGame) {
            // A saved level of 0 means there is nothing to continue, so a plain start runs and the
            // saved state is left untouched.
            if (Game.setting.getSaveLevel() == 0) {
                score.start();
                return;
            }
            // With a live board, board and score are both restored and no new level starts;
            // otherwise only the score is loaded and a new level starts from it.
            if (Game.setting.starGridAlive()) {
                starWorld.loadSaveData();
                score.loadSaveData();
            } else {
                score.loadSaveData();
                score.start();
            }
        }
        else if (mode == Mode_ArcadeGame) {
                Game.setting.saveLevel(0);
                score.start();
            }
    }

    @Override
    public void pause() {
        score.saveData();
        starWorld.saveData();
    }

    @Override
    public void onBackPressed() {
        // Toggles the pause overlay: attached when it has no parent, detached otherwise.
        if (pause.getParent() == null) {
            addActor(pause);
        } else {
            pause.remove();
        }
    }
}
