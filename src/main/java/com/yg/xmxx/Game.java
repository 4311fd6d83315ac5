/*
 * Sets up the libGDX game and forwards the platform's lifecycle calls. create copies the Gdx
 * globals into static fields, then builds the shared player, settings, assets and screen objects,
 * opens the menu and starts the background music. Afterwards resize and render go to the screen,
 * and pause, resume and dispose go to both the screen and the player.
 */
package com.yg.xmxx;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.yg.xmxx.game.Menu;
import com.yg.xmxx.game.PopStar;

public class Game implements ApplicationListener {

    public static Application app;
    public static Files files;
    public static Graphics graphics;
    public static Input input;
    public static GL20 gl;

    public static GameAssets assets;
    public static GamePlayer player;
    public static GameScreen screen;
    public static GameSetting setting;

    /**
     * A plain null test; onBackPressed uses it so that a back press before create has set screen
     * does nothing.
     */
    public static boolean exist(Object object) {
        return object != null;
    }

    public static void onBackPressed() {
        if (exist(screen))
            screen.onBackPressed();
    }

    @Override
    public void create() {
        app = Gdx.app;
        files = Gdx.files;
        graphics = Gdx.graphics;
        input = Gdx.input;
        gl = Gdx.gl;

        player = GamePlayer.create();
        setting = GameSetting.create();
        assets = GameAssets.create();
        assets.loadAssets();
        screen = GameScreen.create();

        Menu.showScreen();
        player.playMusic(assets.music_bgm);
    }

    @Override
    public void resize(int width, int height) {
        screen.resize(width, height);
    }

    @Override
    public void render() {
        screen.render();
    }

    @Override
    public void pause() {
        screen.pause();
        player.pause();
    }

    @Override
    public void resume() {
        screen.resume();
        player.resume();
    }

    @Override
    public void dispose() {
        screen.dispose();
        player.dispose();
        //缓存的界面持有已释放的舞台
        PopStar.exit();
        // Menu.exit nulls Menu's cached instance, so a later create builds a new Menu against the
        // newly loaded assets.
        Menu.exit();
    }
}
