package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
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
    private SnapshotArray<PooledEffect> particleChildren;    //特效使用中集合（取出）
    private int waitShowSum;    //等待出现的烟花

    //初始化成员变量
    public PopStarFirework() {
        duration = 0.6f;
        waitShowSum = 0;
        particleChildren = new SnapshotArray<PooledEffect>(true, 4, PooledEffect.class);
        setBounds(0, 0, 0, 0);
        //初始化粒子
        effect_blue = new ParticleEffect();
        effect_green = new ParticleEffect();
        effect_purple = new ParticleEffect();
        effect_red = new ParticleEffect();
        effect_yellow = new ParticleEffect();
        effect_blue.load(Game.files.internal("particle/firework_blue"), Game.files.internal("particle"));
        effect_green.load(Game.files.internal("particle/firework_green"), Game.files.internal("particle"));
        effect_purple.load(Game.files.internal("particle/firework_purple"), Game.files.internal("particle"));
        effect_red.load(Game.files.internal("particle/firework_red"), Game.files.internal("particle"));
        effect_yellow.load(Game.files.internal("particle/firework_yellow"), Game.files.internal("particle"));
        effectPool_blue = new ParticleEffectPool(effect_blue, 1, 5);
        effectPool_green = new ParticleEffectPool(effect_green, 1, 5);
        effectPool_purple = new ParticleEffectPool(effect_purple, 1, 5);
        effectPool_red = new ParticleEffectPool(effect_red, 1, 5);
        effectPool_yellow = new ParticleEffectPool(effect_yellow, 1, 5);
    }

    //给等待烟花队列添加
    public void add(int sum) {
        waitShowSum += sum;
    }

    //随机烟花
    private void showRandomParticleEffect() {
        PooledEffect effect = randomParticleEffectColor();
        float x = MathUtils.random(40, 440);
        float y = MathUtils.random(570, 760);
        effect.setPosition(x, y);
        particleChildren.add(effect);
    }

    private PooledEffect randomParticleEffectColor() {
        PooledEffect effec;
        switch (MathUtils.random(1, 5)) {
            case 1:
                effec = effectPool_blue.obtain();
                break;
            case 2:
                effec = effectPool_green.obtain();
                break;
            case 3:
                effec = effectPool_purple.obtain();
                break;
            case 4:
                effec = effectPool_red.obtain();
                break;
            case 5:
                effec = effectPool_yellow.obtain();
                break;
            default:
                effec = effectPool_blue.obtain();
                break;
        }
        return effec;
    }

    public void draw(Batch batch, float parentAlpha) {
        PooledEffect[] items = particleChildren.begin();
        for (int i = 0, n = particleChildren.size; i < n; i++) {
            PooledEffect effect = items[i];    //获取当前烟花
            effect.draw(batch, Game.graphics.getDeltaTime());    //绘制
            if (effect.isComplete()) {
                particleChildren.removeValue(effect, true);    //删除特效
            }
        }
        particleChildren.end();
    }

    public void act(float delta) {
        super.act(delta);
        duration += delta;
        if (duration >= 0.6f) {
            if (waitShowSum > 0) {
                showRandomParticleEffect();
                randomPlaySound();
                duration = 0;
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

    private float duration = 0.6f;        //烟花播放时间（随机播放烟花）
}
