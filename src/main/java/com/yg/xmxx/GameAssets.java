/*
 * Loads and holds every font, music track, sound effect and texture the game uses, as public
 * fields that other code reads directly. An instance comes only from create(), and its fields stay
 * null until loadAssets() runs. That call must happen after libGDX has started and on the thread
 * that owns the GL context, because it reads Gdx.files and Gdx.audio and every Texture is uploaded
 * to the GPU when built. loadAssets() builds each asset from a fixed internal path, then passes
 * every texture, including each font's page texture, through setFilter so all of them scale with
 * linear filtering.
 */
package com.yg.xmxx;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Fields are grouped by where the assets appear, but loadAssets() fills them in a different
 * grouping (dialog_lingqu and the dialog titles, for example, load in the common-background
 * block), so find a field's load line by its file path rather than by its position here.
 */
public class GameAssets{

    /**
     * Static factory. Because the constructor is private, this is the only way to get an instance,
     * and the object it returns holds no assets until loadAssets() is called on it.
     */
    static GameAssets create(){
        return new GameAssets();
    }

    /**
     * Opened as streaming Music rather than as a Sound, so the whole track is not decoded into
     * memory; looping and volume are applied by whoever plays it.
     */
    public Music music_bgm;
    /**
     * Short effects held fully in memory as Sound, so each can be started many times and can
     * overlap itself; every field here loads the .ogg under music/ whose name is the part after
     * sound_.
     */
    public Sound
            sound_beep,
            sound_clear,             //消除
            sound_coin,              //获取金币
            sound_coinsin,           //金币音效
            sound_combo_1,           //连击1
            sound_combo_2,           //连击2
            sound_combo_3,           //连击3
            sound_fireworks_01,      //烟花
            sound_fireworks_02,      //烟花
            sound_fireworks_03,      //烟花
            sound_landing,
            sound_nextgame,          //过关
            sound_pop,
            sound_propbomb,             //道具炸弹
            sound_proppaint,          //道具刷子
            sound_proprainbow,        //道具彩虹
            sound_readygo,             //ready go
            sound_select;

    //========Game=========

    public Texture bg_popstar,          //背景,
            star_blue,                  //蓝色星星
            star_blue_heart,            //蓝色点亮星星
            star_green,                 //绿色星星
            star_green_heart,           //绿色点亮星星
            star_purple,                //紫色星星
            star_purple_heart,          //紫色点亮星星
            star_red,                   //红色星星
            star_red_heart,             //红色点亮星星
            star_yellow,                //黄色星星
            star_grey,                  //灰色星星
            star_yellow_heart;          //黄色点亮星星

    /**
     * dialog_gameover is the one field in this group whose image file, image/game_over.png, does
     * not follow the field name.
     */
    public Texture dialog_shadow,       //关卡提示层阴影部分
            dialog_pause_back,          //暂停弹窗
            dialog_pause_keep,          //暂停弹窗
            dialog_pause_keep_circle,   //暂停弹窗
            dialog_over_title,          //Game Over
            dialog_over_keep,           //Game Over
            dialog_gameover;

    /***********道具**********************/
    public Texture prop_diamond,
            prop_diamond_bg,
            prop_add,
            prop_pause,
            prop_bomb,
            prop_paint,
            prop_rainbow,
            prop_paint_bg,              //油漆桶背景
            prop_paint_arrow,           //油漆桶箭头
            prop_paint_back;          //油漆桶

    /**************通用背景********************/
    public Texture dialog_bg,           //通用背景
            dialog_bg2,                 //通用背景
            dialog_close,               //关闭按钮
            dialog_text_bg;

    /****************连击效果图***********************/
    public Texture prompt_zhan,
            prompt_niub,
            prompt_diaozhatian,
            prompt_level_clear;

    /****************button***********************/
    public Texture button_start,        //start按钮
            button_ctnu,
            button_shop,
            button_sound_on,
            button_sound_off,
            button_help,
            button_cdkey,
            button_leaderboards,
            button_arcademode;

    /***************标题****************/
    public Texture title_cdkey,
            dialog_title_bg,
            dialog_title_help,

            dialog_title_lottery,
            dialog_title_pause,
            dialog_title_present,
            dialog_title_privilege,
            dialog_title_shop,
            dialog_arcadeover;

    /****************领取特权****************/
    public Texture dialog_lingqu,
            dialog_zengsong;


    //=======menu=====================
    public Texture bg_menu,         //菜单页背景
            bg_menu_title,
            bg_menu_new;        //NEW

    /****************商店*****************/
    public Texture dialog_shop_item,
            dialog_shop_money;

    public Texture dialog_help_1,
            dialog_help_2;

    /////////======font==========

    public BitmapFont white_font,
            black_font,
            blue_font;

    /**
     * Call this once, before any field is read; a second call would replace every field with newly
     * created objects. A missing file makes the BitmapFont, Sound or Texture constructor throw,
     * which stops the load partway and leaves every later field null.
     */
    public void loadAssets(){
        //#################### font ####################
        //白色
        white_font = new BitmapFont(Gdx.files.internal("font/white_font.fnt"), Gdx.files.internal("font/white_font.png"), false);
        // A BitmapFont draws its glyphs from a texture page, so that page gets the same linear
        // filter as the images; the false argument above keeps glyphs unflipped, which suits the
        // default y-up camera.
        setFilter(white_font.getRegion().getTexture());
        //黑色
        black_font = new BitmapFont(Gdx.files.internal("font/black_font.fnt"), Gdx.files.internal("font/black_font.png"), false);
        setFilter(black_font.getRegion().getTexture());

        //蓝色
        blue_font = new BitmapFont(Gdx.files.internal("font/blue_font.fnt"), Gdx.files.internal("font/blue_font.png"), false);
        setFilter(blue_font.getRegion().getTexture());

        //#################### music ####################

        music_bgm = Gdx.audio.newMusic(Gdx.files.internal("music/bgm.ogg"));

        // Each newSound call decodes its clip in full at load time, so these eighteen effects add
        // to startup time and stay resident while the instance lives.
        sound_beep = Gdx.audio.newSound(Gdx.files.internal("music/beep.ogg"));

        sound_clear = Gdx.audio.newSound(Gdx.files.internal("music/clear.ogg"));

        sound_coin = Gdx.audio.newSound(Gdx.files.internal("music/coin.ogg"));

        sound_coinsin = Gdx.audio.newSound(Gdx.files.internal("music/coinsin.ogg"));

        sound_combo_1 = Gdx.audio.newSound(Gdx.files.internal("music/combo_1.ogg"));

        sound_combo_2 = Gdx.audio.newSound(Gdx.files.internal("music/combo_2.ogg"));

        sound_combo_3 = Gdx.audio.newSound(Gdx.files.internal("music/combo_3.ogg"));

        sound_fireworks_01 = Gdx.audio.newSound(Gdx.files.internal("music/fireworks_01.ogg"));

        sound_fireworks_02 = Gdx.audio.newSound(Gdx.files.internal("music/fireworks_02.ogg"));

        sound_fireworks_03 = Gdx.audio.newSound(Gdx.files.internal("music/fireworks_03.ogg"));

        sound_landing = Gdx.audio.newSound(Gdx.files.internal("music/landing.ogg"));

        sound_nextgame = Gdx.audio.newSound(Gdx.files.internal("music/nextgame.ogg"));

        sound_pop = Gdx.audio.newSound(Gdx.files.internal("music/pop.ogg"));

        sound_propbomb = Gdx.audio.newSound(Gdx.files.internal("music/propbomb.ogg"));

        sound_proppaint = Gdx.audio.newSound(Gdx.files.internal("music/proppaint.ogg"));

        sound_proprainbow = Gdx.audio.newSound(Gdx.files.internal("music/proprainbow.ogg"));

        sound_readygo = Gdx.audio.newSound(Gdx.files.internal("music/readygo.ogg"));

        sound_select = Gdx.audio.newSound(Gdx.files.internal("music/select.ogg"));

        //#################### 	game 	####################

        bg_menu = new Texture("image/bg_menu.jpg");
        // The menu and game backgrounds are the only JPEG files loaded here; every other image is
        // a PNG.
        bg_popstar = new Texture("image/bg_popstar.jpg");
        bg_menu_title = new Texture("image/bg_menu_title.png");
        bg_menu_new = new Texture("image/bg_menu_new.png");
        setFilter(bg_menu);
        setFilter(bg_popstar);
        setFilter(bg_menu_title);
        setFilter(bg_menu_new);


		/*====================星星===================*/

        //蓝色星星
        star_blue = new Texture("image/star_blue.png");
        //蓝色点亮星星
        star_blue_heart = new Texture("image/star_blue_heart.png");
        //绿色星星
        star_green = new Texture("image/star_green.png");
        //绿色点亮星星
        star_green_heart = new Texture("image/star_green_heart.png");
        //紫色星星
        star_purple = new Texture("image/star_purple.png");
        //紫色点亮星星
        star_purple_heart = new Texture("image/star_purple_heart.png");
        //红色星星
        star_red = new Texture("image/star_red.png");
        //红色点亮星星
        star_red_heart = new Texture("image/star_red_heart.png");
        //黄色星星
        star_yellow = new Texture("image/star_yellow.png");

        // star_grey is the only star colour that has no matching _heart texture.
        star_grey = new Texture("image/star_grey.png");


        //黄色点亮星星
        star_yellow_heart = new Texture("image/star_yellow_heart.png");

        // Filtering only needs each texture to exist, so these calls come after all star textures
        // are created, and their order among themselves has no effect.
        setFilter(star_blue);
        setFilter(star_blue_heart);
        setFilter(star_green);
        setFilter(star_green_heart);
        setFilter(star_purple);
        setFilter(star_purple_heart);
        setFilter(star_red);
        setFilter(star_red_heart);
        setFilter(star_yellow);
        setFilter(star_grey);
        setFilter(star_yellow_heart);

        /**
         * 连击
         */
        prompt_zhan = new Texture("image/prompt_zhan.png");
        // The three combo banners and the level-clear banner load from files that carry the same
        // names as their fields.
        prompt_niub = new Texture("image/prompt_niub.png");
        prompt_diaozhatian = new Texture("image/prompt_diaozhatian.png");
        prompt_level_clear = new Texture("image/prompt_level_clear.png");
        setFilter(prompt_zhan);
        setFilter(prompt_niub);
        setFilter(prompt_diaozhatian);
        setFilter(prompt_level_clear);


        /**
         * button 按钮
         */
        button_start = new Texture("image/button_start.png");
        button_ctnu = new Texture("image/button_ctnu.png");
        button_shop = new Texture("image/button_shop.png");
        button_sound_on = new Texture("image/button_sound_on.png");
        button_sound_off = new Texture("image/button_sound_off.png");
        button_help = new Texture("image/button_help.png");
        button_cdkey = new Texture("image/button_cdkey.png");
        button_leaderboards = new Texture("image/button_leaderboards.png");
        // button_arcademode reads image/button_arcade.png, so a rename of either the field or the
        // file has to keep this mapping in step.
        button_arcademode = new Texture("image/button_arcade.png");


        // Both sound-toggle images are loaded up front, so swapping between button_sound_on and
        // button_sound_off at run time needs no further loading.
        setFilter(button_start);
        setFilter(button_ctnu);
        setFilter(button_shop);
        setFilter(button_sound_on);
        setFilter(button_sound_off);
        setFilter(button_help);
        setFilter(button_cdkey);
        setFilter(button_leaderboards);
        setFilter(button_arcademode);

        /**
         * 道具
         */

        prop_diamond = new Texture("image/prop_diamond.png");

        prop_diamond_bg = new Texture("image/prop_diamond_bg.png");

        prop_add = new Texture("image/prop_add.png");

        prop_pause = new Texture("image/prop_pause.png");

        prop_bomb = new Texture("image/prop_bomb.png");

        prop_paint = new Texture("image/prop_paint.png");

        prop_rainbow = new Texture("image/prop_rainbow.png");

        prop_paint_bg = new Texture("image/prop_paint_bg.png");

        prop_paint_arrow = new Texture("image/prop_paint_arrow.png");

        prop_paint_back = new Texture("image/prop_paint_back.png");

        // Every prop texture is filtered, including the paint-bucket background, arrow and bucket
        // images that belong to the paint prop's overlay.
        setFilter(prop_diamond);
        setFilter(prop_diamond_bg);
        setFilter(prop_add);
        setFilter(prop_pause);
        setFilter(prop_bomb);
        setFilter(prop_paint);
        setFilter(prop_rainbow);
        setFilter(prop_paint_bg);
        setFilter(prop_paint_arrow);
        setFilter(prop_paint_back);

        /**
         * 通用背景
         */
        dialog_bg = new Texture("image/dialog_bg.png");
        dialog_bg2 = new Texture("image/dialog_bg2.png");
        dialog_close = new Texture("image/dialog_close.png");
        dialog_shadow = new Texture("image/dialog_shadow.png");
        // dialog_lingqu and dialog_zengsong are declared in their own field group but are loaded
        // in this common-background block.
        dialog_lingqu = new Texture("image/dialog_lingqu.png");
        dialog_zengsong = new Texture("image/dialog_zengsong.png");
        dialog_text_bg = new Texture("image/dialog_text_bg.png");

        dialog_title_bg = new Texture("image/dialog_title_bg.png");
        // title_cdkey reads image/dialog_title_cdkey.png, so its field name drops the dialog_
        // prefix that the file name has.
        title_cdkey = new Texture("image/dialog_title_cdkey.png");
        dialog_title_help = new Texture("image/dialog_title_help.png");
        dialog_title_lottery = new Texture("image/dialog_title_lottery.png");
        dialog_title_pause = new Texture("image/dialog_title_pause.png");
        dialog_title_present = new Texture("image/dialog_title_present.png");
        dialog_title_privilege = new Texture("image/dialog_title_privilege.png");
        dialog_title_shop = new Texture("image/dialog_title_shop.png");
        // dialog_arcadeover reads image/dialog_arcade_over.png, with an underscore in the file
        // name that the field name lacks.
        dialog_arcadeover = new Texture("image/dialog_arcade_over.png");

        setFilter(dialog_bg);
        setFilter(dialog_bg2);
        setFilter(dialog_close);
        setFilter(dialog_shadow);
        setFilter(dialog_lingqu);
        setFilter(dialog_zengsong);
        setFilter(dialog_text_bg);
        setFilter(dialog_title_bg);
        setFilter(title_cdkey);
        setFilter(dialog_title_help);
        setFilter(dialog_title_lottery);
        setFilter(dialog_title_pause);
        setFilter(dialog_title_present);
        setFilter(dialog_title_privilege);
        setFilter(dialog_title_shop);
        setFilter(dialog_arcadeover);


        // The pause dialog's three images are created and then filtered as a separate set.
        dialog_pause_back = new Texture("image/dialog_pause_back.png");

        dialog_pause_keep = new Texture("image/dialog_pause_keep.png");

        dialog_pause_keep_circle = new Texture("image/dialog_pause_keep_circle.png");

        setFilter(dialog_pause_back);
        setFilter(dialog_pause_keep);
        setFilter(dialog_pause_keep_circle);

        dialog_over_title = new Texture("image/dialog_over_title.png");

        dialog_over_keep = new Texture("image/dialog_over_keep.png");

        // dialog_gameover loads image/game_over.png, not a dialog_-prefixed file like its
        // neighbours.
        dialog_gameover = new Texture("image/game_over.png");

        setFilter(dialog_over_title);
        setFilter(dialog_over_keep);
        setFilter(dialog_gameover);

		/**
		 * help
		 */
        dialog_help_1 = new Texture("image/dialog_help_1.png");
        // The two help pages load last but one, just ahead of the shop images.
        dialog_help_2 = new Texture("image/dialog_help_2.png");
        setFilter(dialog_help_1);
        setFilter(dialog_help_2);

        /**
         * 商店
         */
        dialog_shop_item = new Texture("image/dialog_shop_item.png");
        dialog_shop_money = new Texture("image/dialog_shop_money.png");

        setFilter(dialog_shop_item);
        setFilter(dialog_shop_money);

    }

    private GameAssets(){
    }

    /**
     * Linear filtering for both shrinking and enlarging blends neighbouring texels, which avoids
     * the blocky edges that nearest filtering gives when the fixed 480x800 stage is stretched to
     * the real screen size.
     */
    private void setFilter(Texture texture){
        /**
         * 放大缩小都为线性操作
         */
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
    }



}
