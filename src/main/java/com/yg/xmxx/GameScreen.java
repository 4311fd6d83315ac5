/*
 * Hosts one active screen at a time and drives it from the application's render, pause, resume and
 * resize callbacks. setScreen hides the old screen and detaches its input, then shows the new one,
 * sizes it to the current window and sends input to its Stage. Each MultiScreen owns a Stage with
 * a 480x800 virtual area stretched to fill the window. render clears the frame, advances the stage
 * unless paused, draws it, then calls the screen's own render. A back press is only recorded as a
 * flag and is handled at the end of the next render call.
 */
package com.yg.xmxx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Scaling;
import com.badlogic.gdx.utils.viewport.ScalingViewport;

public class GameScreen {


    public static GameScreen create(){
        return new GameScreen();
    }

    private MultiScreen screen;
    private boolean pause;

    public static class MultiScreen extends ScreenAdapter{

        /**
         * Scaling.stretch ignores aspect ratio, so on a window that is not 3:5, such as 1080x1920,
         * the 480x800 layout is stretched unevenly rather than letterboxed.
         */
        private Stage stage=new Stage(new ScalingViewport(Scaling.stretch, 480, 800, new OrthographicCamera()));

        public Stage getStage(){
            return stage;
        }

        public void clearActors(){
            stage.getRoot().clear();
        }

        public void addActor(Actor actor){
            stage.addActor(actor);
        }

        public void addAction(Action action){
            stage.addAction(action);
        }

        public void onBackPressed(){
        }

    }

    public void setScreen(MultiScreen multiScreen){
        if(Game.exist(screen)){
            screen.hide();
            Game.input.setInputProcessor(null);
        }
        screen=multiScreen;
        if(Game.exist(screen)){
            // A new screen always starts unpaused, even if the previous screen was left paused.
            pause=false;
            screen.show();
            screen.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
            Game.input.setInputProcessor(screen.getStage());
        }
    }

    private GameScreen(){
    }
    private boolean onBackPressed;

    public void render(){
        Game.gl.glClearColor(0, 0, 0, 0);
        Game.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        if(Game.exist(screen)){
            // While paused the stage is still drawn, so the last frame stays visible with its
            // actions frozen.
            if(!pause)
                screen.getStage().act(Gdx.graphics.getDeltaTime());
            screen.getStage().draw();
            screen.render(Gdx.graphics.getDeltaTime());
        }
        if(onBackPressed){
            if(Game.exist(screen))
                screen.onBackPressed();
            // The flag is cleared even when no screen is set, so a back press made then is dropped
            // rather than delivered to a later screen.
            onBackPressed=false;
        }
    }

    public void pause(){
        if(Game.exist(screen))
            screen.pause();
    }

    public void resume(){
        if(Game.exist(screen))
            screen.resume();
    }

    public void resize(int width, int height){
        if(Game.exist(screen))
            screen.resize(width, height);

    }

    public void dispose(){
        if(Game.exist(screen)){
            screen.hide();
            screen.getStage().dispose();
            screen.dispose();
            screen=null;
        }
    }

    public Screen getScreen(){
        return screen;
    }

    public void setPause(boolean paused){
        this.pause=paused;
    }

    public void onBackPressed(){
        onBackPressed=true;
    }

}
