/*
 * Tracks the score, level and target of a star-popping round and drives the prompt overlays shown
 * between rounds. updateScore adds points for each clear and shows the level-clear badge once the
 * target is passed. showSurplus adds the end-of-board bonus and clears the board, and nextLevel
 * slides that bonus away and calls start. start either advances the level, sliding in the level
 * and target prompts before a new grid is generated, or ends the game, saving the best score and
 * submitting it to the Google Play Games leaderboard. The overlays are added to this actor's
 * parent group, so it must already be in a group.
 */
package com.yg.xmxx.game;

import android.util.Log;

import com.appsflyer.AppsFlyerLib;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.saremcotech.popstar.R;
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;

public class PopStarScore extends Actor {


    GoogleApiClient mGoogleApiClient;

    public PopStarScore() {
        setBounds(0, 0, 0, 0);
    }

    //加载数据
    public void loadSaveData() {
        level = Game.setting.getSaveLevel();        //获取保存的关卡
        score = Game.setting.getSaveScore();        //获取保存的积分
        scoreTemp = Game.setting.getSaveScore();    //获取保存的积分
        if (level == 1) {
            target = 1000;              //第一关的目标
        } else {
            // Target is 10·L² + 1950·L − 1440, so level 2 needs 2500 and level 3 needs 4500. Level
            // 1 is special-cased to 1000, because the formula would give only 520.
            target = level * 10 * level + level * 1950 - 1440;
        }
    }

    //保存数据
    public void saveData() {
        Game.setting.saveScore(score);
    }

    public void nextLevelComplete() {
        Game.setting.saveLastScore(score);
        Game.setting.saveLevel(level);
    }

    public void draw(Batch batch, float parentAlpha) {
        white_font.getData().setScale(0.9f);
        white_font.draw(batch, "Best Score :" + bestScore, 145, 710);
        white_font.draw(batch, "Targert : " + target, 145, 680);
        white_font.draw(batch, "Level : " + level, 145, 650);
        white_font.draw(batch, "Score : " + score, 145, 620);

        white_font.getData().setScale(1.0f);
    }

    public void act(float delta) {
        super.act(delta);
        // Moves the animated score toward the real one: it steps by 40 per frame while it is more
        // than 60 behind, then by 1 per frame, and snaps to the real score once it catches up or
        // overshoots.
        if (scoreTemp + 60 < score) {
            scoreTemp += 40;
        } else if (scoreTemp < score) {
            scoreTemp += 1;
        } else {
            scoreTemp = score;
        }

    }

    //增加积分算法（根据所寻找的方块个数先防止的平方算出分数，在分数表上相加）
    public void updateScore(int findStarSum) {
        PopStar.prop.fadePrompt();    //火箭消失
        this.findStarSum = findStarSum;    //给查找方块复制
        // Points grow with the square of the group size: 5 stars give 125 and 10 stars give 500.
        score += findStarSum * findStarSum * 5;                //分数累加
        // The badge needs the score to be strictly above the target, while start() advances on
        // score >= target. The parent check keeps the badge animation from restarting on later
        // clears in the same round.
        if (score > target && levelClear.getParent() == null) {//如果分数大于当前目标则进入过关界面
            getParent().addActorAfter(PopStar.starWorld, levelClear);
            Game.player.playSound(Game.assets.sound_nextgame);
        }
        getParent().addActor(hitPrompt);            //添加combo显示
    }

    //根据剩余方块数计算剩余加分
    public void showSurplus(int surplus) {
        this.surplus = surplus;
        if (surplus < 10) {
            // A bonus is paid only when fewer than 10 stars remain: 0 left gives 2000, 3 left give
            // 1820, and 9 left give 380.
            awardScore = 2000 - surplus * surplus * 20;
            score += awardScore;
        } else {
            awardScore = 0;
        }

        Action start = Actions.run(new Runnable() {
            public void run() {
                PopStar.starWorld.clearAll();
            }
        });

        surplusPrompt.clearActions();
        surplusPrompt.setPosition(480, 0);
        // The bonus prompt slides in from the right edge over 0.4s, and only then is the board
        // cleared.
        surplusPrompt.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.4F), start));
        getParent().addActor(surplusPrompt);
    }

    //下一关
    public void nextLevel() {

        if (level == 5 || level == 10 || level == 25) {
            AppsFlyerLib.getInstance().trackEvent(AndroidLauncher.contextActivity, "Level Achievement ", null);
        }

        Action start = Actions.run(new Runnable() {
            public void run() {
                start();
                surplusPrompt.remove();
            }
        });

        surplusPrompt.clearActions();
        // With fewer than 15 stars left, the prompt waits 1.2 − 0.08·surplus seconds before
        // leaving, so 5 left gives 0.8s and 14 left gives 0.08s. With 15 or more it leaves at
        // once. The prompt slides from x=0, where showSurplus left it.
        if (surplus < 15) {
            surplusPrompt.addAction(Actions.sequence(Actions.delay(1.2f - surplus * 0.08f), Actions.moveTo(-480, 0, 0.4F), start));
        } else {
            surplusPrompt.addAction(Actions.sequence(Actions.moveTo(-480, 0, 0.4F), start));
        }
        getParent().addActor(surplusPrompt);
    }

    public void start() {

        // Runs on every even level, including level 0 on the first start after reset.
        if (level >= 0 && level % 2 == 0) {
            AndroidLauncher.showChartboostInterstitials();
            AndroidLauncher.showChartboostVideos();

        }

        Log.e("PopStarScore", "inside modeCheck  " + PopStar.modeCheck);

        // In this mode the target prompt is replayed for the current level. The method returns
        // before the level check unless the score has reached one million.
        if (PopStar.modeCheck) {
            PopStarProp.rainbow.setVisible(false);
        } else {
            PopStarProp.rainbow.setVisible(true);
        }
        PopStar.score.fadePrompt();             //移除上一个界的Combo
        PopStar.prop.fadePrompt();                //移除上一个界面的火箭
        levelClear.remove();                    //移除过关提示
        if (PopStar.modeCheck) {
            Action next = Actions.run(new Runnable() {
                public void run() {
                    PopStar.starWorld.birthGridStar();
                    levelPrompt.remove();
                    targetPrompt.remove();
                }
            });
            Action ready = Actions.run(new Runnable() {
                public void run() {
                    Game.player.playSound(Game.assets.sound_readygo);
                }
            });
            targetPrompt.addAction(Actions.sequence(Actions.delay(0.4F), Actions.moveTo(0, 0, 0.4F, Interpolation.pow2In),
                    ready, Actions.delay(0.8F), Actions.moveTo(-480, 0, 0.4F, Interpolation.pow2Out), next));
            getParent().addActor(targetPrompt);

            if (score < 1000000) {
                return;
            }
        }
        // After reset, level, target and score are all 0, so the first call passes this check and
        // moves to level 1 with a target of 1000.
        if (score >= target) {

            level++;

            if (level == 1) {
                target = 1000;
            } else {
                target = level * 10 * level + level * 1950 - 1440;
            }

            Action next = Actions.run(new Runnable() {
                public void run() {
                    PopStar.starWorld.birthGridStar();    //开始下一关
                    levelPrompt.remove();
                    targetPrompt.remove();
                }
            });
            Action ready = Actions.run(new Runnable() {
                public void run() {
                    Game.player.playSound(Game.assets.sound_readygo);
                }
            });

            // The level prompt crosses the screen on its own. The target prompt starts 0.4s later,
            // plays the ready sound while on screen, and its closing action generates the new grid
            // and removes both prompts.
            levelPrompt.clearActions();
            levelPrompt.setPosition(480, 0);
            levelPrompt.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.4F, Interpolation.pow2In), Actions.delay(1.2F),
                    Actions.moveTo(-480, 0, 0.4F, Interpolation.pow2Out)));
            getParent().addActor(levelPrompt);

            targetPrompt.setPosition(480, 0);
            targetPrompt.clearActions();
            targetPrompt.addAction(Actions.sequence(Actions.delay(0.4F), Actions.moveTo(0, 0, 0.4F, Interpolation.pow2In),
                    ready, Actions.delay(0.8F), Actions.moveTo(-480, 0, 0.4F, Interpolation.pow2Out), next));
            getParent().addActor(targetPrompt);
        } else {
            // Failing the target ends the game: the best score is kept, the score is posted to the
            // leaderboard only while the client is connected, and the saved level is reset to 0
            // before the game-over actor is shown.
            if (score > Game.setting.getBestScore()) {
                Game.setting.saveBestScore(score);
            }

            if (AndroidLauncher.mGoogleApiClient.isConnected()) {
                Games.Leaderboards.submitScore(AndroidLauncher.mGoogleApiClient,
                        AndroidLauncher.contextActivity.getResources().getString(R.string.leaderboard_highgScore), score);
            }


            Game.setting.saveLevel(0);                  //重置保存的关卡
            getParent().addActor(PopStar.over);
            Log.e("popstarScore", "inside when game over is called");
            AndroidLauncher.showChartboostInterstitials();
        }
    }

    //强制通过
    public void forcedPass() {
        // Below level 2, everything is zeroed, so start() moves to level 1 with a target of 1000.
        // Otherwise the score saved at the last level completion is restored and the level and
        // target step back one, for example level 3 to level 2 with target 2500. start() then
        // compares that restored score with the target.
        if (level < 2) {
            level = 0;
            score = 0;
            target = 0;
        } else {
            score = Game.setting.getLastScore();
            level--;
            if (level == 1) {
                target = 1000;
            } else {
                target = level * 10 * level + level * 1950 - 1440;
            }
        }
        start();
    }

    //移除Combo提示
    public void fadePrompt() {
        hitPrompt.remove();
    }

    //重置
    public void reset() {
        Log.d("PopStarScore", "inside socre.reset is called");
        // The best score is read only here, so the value drawn on screen refreshes only when the
        // game is reset.
        bestScore = Game.setting.getBestScore();
        score = 0;
        target = 0;
        level = 0;
        scoreTemp = 0;
        hitPrompt.clearActions();
        hitPrompt.remove();
        surplusPrompt.clearActions();
        surplusPrompt.remove();
        levelPrompt.clearActions();
        levelPrompt.remove();
        targetPrompt.clearActions();
        levelClear.clearActions();
        levelClear.remove();
        prompt.clearActions();
        prompt.remove();
    }

    //显示连消提示并添加烟花
    public void showPrompt() {
        // Needs a group of at least 5 stars. The firework count is 1.2 times the group size,
        // truncated, so 5 stars give 6 and 10 stars give 12.
        if (findStarSum > 4) {
            getParent().addActor(prompt);
            PopStar.firework.add((int) (findStarSum * 1.2f));
        }
    }

    //=================================分数相关===================================
    private long score = 0, bestScore = 0, target = 0;    //分数,最好成绩，目前要拿到的成绩
    private int level = 0;                    //由低到高
    /**
     * Read and stepped by act() toward score, one frame at a time.
     */
    private long scoreTemp = 0;    //用于显示动画
    private int surplus = 0;                    //剩余的方块数
    private int awardScore = 0;                //剩余方块的加分
    private int findStarSum = 0;                    //找到联通方块的个数
    //提示组件
    private HitPrompt hitPrompt = new HitPrompt();
    private SurplusPrompt surplusPrompt = new SurplusPrompt();
    private LevelPrompt levelPrompt = new LevelPrompt();
    private TargetPrompt targetPrompt = new TargetPrompt();
    private LevelClear levelClear = new LevelClear();
    private Prompt prompt = new Prompt();
    /**
     * Shared scratch string that the prompt draw methods use to count the digits of a value, which
     * shifts the text left 15 px per digit to roughly center it.
     */
    private String temp;
    private BitmapFont white_font = Game.assets.white_font;


    /**
     * A badge that stays on screen until start() removes it, marking that the round's target is
     * already met.
     */
    class LevelClear extends Actor {
        public LevelClear() {
            // This assigns the inner Texture field, which shadows the outer actor of the same
            // name.
            levelClear = Game.assets.prompt_level_clear;
        }

        public void draw(Batch batch, float parentAlpha) {
            color = batch.getColor();
            batch.setColor(getColor());
            batch.draw(levelClear, getX(), getY(), getWidth(), getHeight());
            batch.setColor(color);
        }

        protected void setParent(Group parent) {
            super.setParent(parent);
            if (parent != null) {
                clearActions();
                setSize(260, 160);
                setPosition(110, 320);
                // Fades in over 0.1s, blinks four times at 0.08s per blink, then moves to (310,
                // 515) while shrinking to 130x80 over 0.3s.
                addAction(Actions.sequence(Actions.fadeIn(0.1F), Actions.repeat(4, Actions.sequence(Actions.fadeOut(0.04F), Actions.fadeIn(0.04F))),
                        Actions.parallel(Actions.moveTo(310, 515, 0.3F, Interpolation.pow2In), Actions.sizeTo(130, 80, 0.3F))));
            }
        }

        private Color color;
        private Texture levelClear;
    }

    class LevelPrompt extends Actor {
        public void draw(Batch batch, float parentAlpha) {
            white_font.getData().setScale(1.4f);
            temp = level + "";
            // Level 12 has 2 digits, so the text starts at x + 185 − 30 = x + 155.
            white_font.draw(batch, "Level :" + level, getX() + 185 - temp.length() * 15, 460);
        }
    }

    class TargetPrompt extends Actor {
        public void draw(Batch batch, float parentAlpha) {
            white_font.getData().setScale(1.6f);
            temp = target + "";
            white_font.draw(batch, "Target :" + target, getX() + 150 - temp.length() * 15, 380);
        }
    }

    class SurplusPrompt extends Actor {
        public void draw(Batch batch, float parentAlpha) {
            white_font.getData().setScale(1.4f);
            temp = awardScore + "";
            white_font.draw(batch, "AwardScore :" + awardScore + "\ufffd\ufffd", getX() + 155 - temp.length() * 15, 460);
            temp = surplus + "";
            white_font.draw(batch, "Surplus :" + surplus + "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd", getX() + 100 - temp.length() * 15, 380);
        }
    }

    class HitPrompt extends Actor {
        public void draw(Batch batch, float parentAlpha) {
            white_font.getData().setScale(1.4f);
        }
    }

    class Prompt extends Actor {
        /**
         * Each time it is added, the prompt picks one of three textures, each with its own size
         * and combo sound. Every variant ends with the image shrunk to a height of 186 at y=307, a
         * 0.5s fade-out, and removal of the actor itself.
         */
        protected void setParent(Group parent) {
            super.setParent(parent);
            if (parent != null) {
                clearActions();
                Action remove = Actions.run(new Runnable() {
                    public void run() {
                        remove();
                    }
                });
                switch (MathUtils.random(1, 3)) {
                    case 1:
                        setSize(480, 236);
                        setPosition(0, 282);
                        prompt = Game.assets.prompt_diaozhatian;
                        addAction(Actions.sequence(Actions.fadeIn(0.1F), Actions.repeat(4, Actions.sequence(Actions.fadeOut(0.04F), Actions.fadeIn(0.04F))),
                                Actions.parallel(Actions.moveTo(51, 307, 0.3F), Actions.sizeTo(378, 186, 0.3F)), Actions.fadeOut(0.5F), remove));
                        Game.player.playSound(Game.assets.sound_combo_3);
                        break;
                    case 2:
                        setSize(480, 300);
                        setPosition(0, 250);
                        prompt = Game.assets.prompt_niub;
                        addAction(Actions.sequence(Actions.fadeIn(0.1F), Actions.repeat(4, Actions.sequence(Actions.fadeOut(0.04F), Actions.fadeIn(0.04F))),
                                Actions.parallel(Actions.moveTo(94, 307, 0.3F), Actions.sizeTo(292, 186, 0.3F)), Actions.fadeOut(0.5F), remove));
                        Game.player.playSound(Game.assets.sound_combo_2);
                        break;
                    case 3:
                        prompt = Game.assets.prompt_zhan;
                        setSize(480, 356);
                        setPosition(0, 222);
                        addAction(Actions.sequence(Actions.fadeIn(0.1F), Actions.repeat(4, Actions.sequence(Actions.fadeOut(0.04F), Actions.fadeIn(0.04F))),
                                Actions.parallel(Actions.moveTo(114, 307, 0.3F), Actions.sizeTo(252, 186, 0.3F)), Actions.fadeOut(0.5F), remove));
                        Game.player.playSound(Game.assets.sound_combo_1);
                        break;
                }
            }
        }

        public void draw(Batch batch, float parentAlpha) {
            // Tints the batch with this actor's color so the fade actions change the alpha, then
            // restores the batch color so later draws are unaffected.
            color = batch.getColor();
            batch.setColor(getColor());
            batch.draw(prompt, getX(), getY(), getWidth(), getHeight());
            batch.setColor(color);
        }

        private Color color;
        private Texture prompt;
    }
}
