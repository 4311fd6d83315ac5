/*
 * Stores game progress and options in a libGDX Preferences file named "setting", with one key per
 * value and a flush after every write so each change is saved at once. Building it needs Game.app
 * and Game.player to exist already: the constructor writes defaults on the first launch and then
 * copies the stored sound switch into the player. Keys that have never been written read back as
 * the Preferences defaults, which are false and 0 for the boolean and number getters.
 */
package com.yg.xmxx;

import com.badlogic.gdx.Preferences;

/**
 * 游戏数据存储
 */
public class GameSetting {

    public static GameSetting create(){
        return new GameSetting();
    }

    private Preferences preferences;
    private String preferencesName;

    private GameSetting(){
        preferencesName="setting";
        preferences=Game.app.getPreferences(preferencesName);

        // On the first launch the player gets 100 diamonds and sound switched on; sound has to be
        // written here because an absent PlayerEnabled key reads back as false.
        if(isFirstRun()){
            setDiamondAmount(100);

            setPlayerEnabled(true);
        }
        if(isPlayerEnabled()){
            Game.player.setEnabled(true);
        }else{
            Game.player.setEnabled(false);
        }
    }

    /**
     * 是否首次运行
     */
    public boolean isFirstRun(){
        // Every call stores FirstRun as true, so only the first call ever made on this store
        // returns true; the constructor makes that call, so any later caller sees false.
        boolean isFirstRun = preferences.getBoolean("FirstRun");
        preferences.putBoolean("FirstRun", true);
        preferences.flush();
        return !isFirstRun;
    }


    /**
     * 设置声音开关
     */
    public void setPlayerEnabled(boolean Enabled){
        preferences.putBoolean("PlayerEnabled", Enabled);
        preferences.flush();
    }

    /**
     * 是否开启声音
     */
    public boolean isPlayerEnabled(){
        return preferences.getBoolean("PlayerEnabled");
    }

    /**
     * 保存最高分
     */
    public void saveBestScore(long score){
        preferences.putLong("BestScore", score);
        preferences.flush();
    }

    /**
     * 获取最高分
     */
    public long getBestScore(){
        return preferences.getLong("BestScore");
    }

    /**
     * 保存上次分数
     */
    public void saveLastScore(long score){
        preferences.putLong("LastScore",score);
        preferences.flush();
    }

    /**
     * 获取上次分数
     */
    public long getLastScore(){
        return preferences.getLong("LastScore");
    }

    /**
     * 保存钻石数量
     */
    public void setDiamondAmount(long amount){
        preferences.putLong("DiamondAmount", amount);
        preferences.flush();
    }

    /**
     * 保存赠送关卡状态
     */
    public void fadePresent(){
        preferences.putBoolean("fadePresent", true);
        preferences.flush();
    }

    /**
     * Returns true until fadePresent() has run once, because an unwritten fadePresent key reads as
     * false.
     */
    public boolean showPresent(){
        return !preferences.getBoolean("fadePresent");

    }


    /**
     * 获取钻石数量
     */
    public long getDiamondAmount(){
        return preferences.getLong("DiamondAmount");
    }

    /**
     * 获取当前保存的关卡
     */
    public int getSaveLevel(){
        return preferences.getInteger("Level");
    }

    /**
     * 保存关卡
     */
    public void saveLevel(int level){
        preferences.putInteger("Level", level);
        preferences.flush();
    }

    /**
     * 保存分数
     */
    public void saveScore(long score){
        preferences.putLong("Score", score);
        preferences.flush();
    }

    /**
     * 获取分数
     */
    public long getSaveScore(){
        return preferences.getLong("Score");
    }

    /**
     * 存档
     */
    public void saveStarGrid(String starGridData){
        preferences.putString("StarGrid", starGridData);
        preferences.flush();
    }

    /**
     * 读取存档
     */
    public String getSaveStarGrid(){
        return preferences.getString("StarGrid");
    }

    /**
     * 存在过关的存档
     */
    public boolean starGridAlive(){
        // Reads false until setStarGridAlive(true) is saved, no matter whether StarGrid holds any
        // data.
        return preferences.getBoolean("StarGridAlive");
    }

    public void setStarGridAlive(boolean b){
        preferences.putBoolean("StarGridAlive",b);
        preferences.flush();
    }

}
