/*
 * Queued firework display. add() raises a pending count, act() releases at most one pending
 * firework each time its timer passes 0.6 seconds, and draw() plays the active effects. Each
 * release takes an effect from one of five colour pools chosen at random and places it at a random
 * point in the upper part of the screen. It also plays one of three firework sounds, picked
 * independently of the colour. The actor has zero bounds and draws its effects at absolute
 * positions.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.yg.xmxx.Game;

public class PopStarFirework extends Actor {
    private ParticleEffect effect_blue;     // 粒子特效
    private ParticleEffect effect_green;     // 粒子特效
    private ParticleEffect effect_purple;     // 粒子特效
    private ParticleEffect effect_red;     // 粒子特效
    private ParticleEffect effect_yellow;     // 粒子特效
    private ParticleEffectPool effectPool_blue;	//粒子池-特效复用（效果图，初始数量，最大粒子数）
    private ParticleEffectPool effectPool_green;	//粒子池-特效复用（效果图，初始数量，最大粒子数）
    private ParticleEffectPool effectPool_purple;	//粒子池-特效复用（效果图，初始数量，最大粒子数）
    private ParticleEffectPool effectPool_red;	//粒子池-特效复用（效果图，初始数量，最大粒子数）
    private ParticleEffectPool effectPool_yellow;	//粒子池-特效复用（效果图，初始数量，最大粒子数）

    private SnapshotArray<ParticleEffectPool.PooledEffect> particleChildren;    //特效使用中集合（取出）
    /**
     * Starting at 0.6 rather than 0 lets the first queued firework appear on the first act after
     * add.
     */
    private float duration = 0.6f;        //烟花播放时间（随机播放烟花）
    private int waitShowSum = 0;    //等待出现的烟花

    //初始化成员变量
    public PopStarFirework() {
        // An ordered array with initial capacity 4; SnapshotArray lets draw remove finished
        // effects while iterating.
        particleChildren = new SnapshotArray<ParticleEffectPool.PooledEffect>(true, 4, ParticleEffectPool.PooledEffect.class);
        setBounds(0, 0, 0, 0);

        //初始化粒子
        effect_blue = new ParticleEffect();
        effect_green = new ParticleEffect();
        effect_purple = new ParticleEffect();
        effect_red = new ParticleEffect();
        effect_yellow = new ParticleEffect();

        // Image references inside each effect file resolve against the "particle" directory.
        effect_blue.load(Game.files.internal("particle/firework_blue"), Game.files.internal("particle"));
        effect_green.load(Game.files.internal("particle/firework_green"), Game.files.internal("particle"));
        effect_purple.load(Game.files.internal("particle/firework_purple"), Game.files.internal("particle"));
        effect_red.load(Game.files.internal("particle/firework_red"), Game.files.internal("particle"));
        effect_yellow.load(Game.files.internal("particle/firework_yellow"), Game.files.internal("particle"));

        // Each pool has an initial capacity of 1 and retains at most 5 freed effects.
        effectPool_blue = new ParticleEffectPool(effect_blue, 1, 5);
        effectPool_green = new ParticleEffectPool(effect_green, 1, 5);
        effectPool_purple = new ParticleEffectPool(effect_purple, 1, 5);
        effectPool_red = new ParticleEffectPool(effect_red, 1, 5);
        effectPool_yellow = new ParticleEffectPool(effect_yellow, 1, 5);
    }

    //给等待烟花队列添加
    public void add(int sum) {
        // Counts accumulate, so add(3) twice queues six fireworks, released one per 0.6 seconds.
        waitShowSum += sum;
    }

    //随机烟花
    private void showRandomParticleEffect() {
        ParticleEffectPool.PooledEffect effect = randomParticleEffectColor();
        // x falls in 40..440 and y in 570..760, the upper strip of the 480x800 view.
        float x = MathUtils.random(4 * 10, 44 * 10);
        float y = MathUtils.random(57 * 10, 76 * 10);
        effect.setPosition(x, y);
        particleChildren.add(effect);
    }

    private ParticleEffectPool.PooledEffect randomParticleEffectColor() {
        ParticleEffectPool.PooledEffect effect;

        // MathUtils.random(1, 5) includes both ends, so all five colours are reachable.
        switch (MathUtils.random(1, 5)) {
            case 1:
                effect = effectPool_blue.obtain();
                break;
            case 2:
                effect = effectPool_green.obtain();
                break;
            case 3:
                effect = effectPool_purple.obtain();
                break;
            case 4:
                effect = effectPool_red.obtain();
                break;
            case 5:
                effect = effectPool_yellow.obtain();
                break;
            default:
                effect = effectPool_blue.obtain();
                break;
        }
        return effect;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // begin() hands back a snapshot, so removeValue inside the loop does not shift the
        // elements being read, and n stays at the size the frame began with.
        ParticleEffectPool.PooledEffect[] effects = particleChildren.begin();
        for (int i = 0, n = particleChildren.size; i < n; i++) {
            ParticleEffectPool.PooledEffect effect = effects[i];    //获取当前烟花
            // Effects advance by the graphics frame delta while drawn, not by the delta passed to
            // act.
            effect.draw(batch, Game.graphics.getDeltaTime());    //绘制
            if (effect.isComplete()) {
                particleChildren.removeValue(effect, true);    //删除特效
            }
        }
        particleChildren.end();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        duration += delta;
        // show at most one queued firework every 0.6 seconds
        if (duration >= 0.6f) {
            if (waitShowSum > 0) {
                showRandomParticleEffect();
                randomPlaySound();
                // The timer resets only when a firework is shown; while the queue is empty it
                // keeps growing, so the next add shows one on the following act.
                duration = 0f;
                waitShowSum--;
            }
        }
    }

    private void randomPlaySound() {
        switch (MathUtils.random(1, 3)) {
            case 1:
                Game.player.playSound(Game.assets.sound_fireworks_01);
                break;
            case 2:
                Game.player.playSound(Game.assets.sound_fireworks_02);
                break;
            case 3:
                Game.player.playSound(Game.assets.sound_fireworks_03);
                break;
        }
    }
}
