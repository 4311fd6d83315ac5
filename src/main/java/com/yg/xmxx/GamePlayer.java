/*
 * Plays every music track and sound effect, keeping one current looping track and shared on/off
 * and volume settings. playMusic switches tracks by stopping the old one first, while pause,
 * resume and setMusicVolume act on whichever track is current. Sounds are started at the stored
 * sound volume and are not tracked afterwards. The enabled flag only blocks starting playback in
 * playMusic and playSound; pause, resume and stopMusic ignore it.
 */
package com.yg.xmxx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;

public class GamePlayer implements Disposable{

    public static GamePlayer create(){
        return new GamePlayer();
    }

    private Music playingMusic;
    private float
            soundVolume,
            musicVolume;
    private boolean enabled;

    private GamePlayer(){
        soundVolume=1;
        musicVolume=1;
        enabled=true;
    }

    public boolean isEnabled(){
        return enabled;
    }

    public void setEnabled(boolean enabled){
        this.enabled=enabled;
    }

    public void playMusic(Music music){
        if(!enabled)
            return;
        if(!Game.exist(music))
            return;
        // Asking for the track that is already current does not restart it from the beginning; it
        // is only started again if it is not playing, for example after pause().
        if(playingMusic==music){
            if(!playingMusic.isPlaying())
                playingMusic.play();
            return;
        }
        stopMusic();
        playingMusic=music;
        playingMusic.setLooping(true);
        playingMusic.setVolume(musicVolume);
        playingMusic.play();
    }

    public void stopMusic(){
        if(Game.exist(playingMusic)){
            playingMusic.stop();
            playingMusic=null;
        }
    }

    public void pause(){
        if(Game.exist(playingMusic)){
            playingMusic.pause();
        }
    }

    public void resume(){
        if(Game.exist(playingMusic)){
            if(!playingMusic.isPlaying())
                playingMusic.play();
        }
    }

    public void playSound(Sound sound){
        if(!enabled)
            return;
        // The volume is read on each call, so setSoundVolume changes only sounds started later,
        // whereas setMusicVolume also updates the current track.
        sound.play(soundVolume);
    }

    public void setSoundVolume(float soundVolume){
        this.soundVolume=soundVolume;
    }

    public void setMusicVolume(float musicVolume){
        this.musicVolume=musicVolume;
        if(Game.exist(playingMusic)){
            playingMusic.setVolume(musicVolume);
        }
    }

    @Override
    public void dispose(){
        if(Game.exist(playingMusic)){
            playingMusic.stop();
            playingMusic=null;
        }
    }

}
