package com.yg.xmxx.game;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import phone.Phone;

/** Places of the game's buttons on the 480x800 stage, and the board of the running game. */
class Play {
    /**
     * Stage points with y counted up from the bottom; star row 0 is at y = 24.
     */
    static final float[] GIFT_CLOSE = {354, 594}, GIFT_CLAIM = {240, 255};
    static final float[] START = {240, 455}, CONTINUE = {240, 375}, ARCADE = {240, 295};
    static final float[] SHOP = {96, 156}, HELP = {192, 156}, SOUND = {288, 156}, LEADERBOARDS = {384, 156};
    static final float[] DIALOG_CLOSE = {344, 714}, ITEM_0 = {377, 586}, ITEM_1 = {377, 496};
    static final float[] PAUSE = {56, 744}, BOMB = {315, 744}, PAINT = {378, 744}, RAINBOW = {441, 744};
    static final float[] PAUSE_CLOSE = {344, 514}, PAUSE_BACK = {147, 247}, PAUSE_KEEP = {333, 247}, KEEP_CIRCLE = {240, 370};
    static final float[] OVER_KEEP = {240, 247}, OVER_CLOSE = {344, 514};

    static void tap(float[] place) {
        Phone.tap(place[0], place[1]);
    }

    /** Starts the app, closes the gift and starts a game from the menu's button; the stars have landed. */
    static void begin(float[] button) {
        Phone.start();
        tap(GIFT_CLOSE);
        tap(button);
        Phone.run(3);
    }

    static void tapStar(int x, int y) {
        // Cells are 48 units wide, and this taps the centre of the cell: (3, 0) -> (168, 24).
        Phone.tap(48 * x + 24, 48 * y + 24);
    }

    static List<PopStarStar> stars() {
        List<PopStarStar> stars = new ArrayList<PopStarStar>();
        for (Actor actor : PopStar.starWorld.getChildren()) {
            // Hidden stars are left out, so counts give the stars still on the board.
            if (actor instanceof PopStarStar && actor.isVisible())
                stars.add((PopStarStar) actor);
        }
        return stars;
    }

    /** The stars that the idle hint is pulsing. */
    static List<PopStarStar> hinted() {
        List<PopStarStar> hinted = new ArrayList<PopStarStar>();
        for (PopStarStar star : stars())
            if (star.getActions().size > 0)
                hinted.add(star);
        return hinted;
    }

    static PopStarStar star(int x, int y) {
        for (PopStarStar star : stars()) {
            if (star.getGridX() == x && star.getGridY() == y)
                return star;
        }
        // Null when no visible star is at (x, y), for example in an emptied column.
        return null;
    }

    /** Colours the board: one string a row, the top row (y = 9) first, a digit a star. */
    static void board(String... rows) {
        for (PopStarStar star : stars())
            star.setStarColor(rows[9 - star.getGridY()].charAt(star.getGridX()) - '0');
    }

    static int column(int x) {
        int count = 0;
        for (PopStarStar star : stars())
            if (star.getGridX() == x)
                count++;
        return count;
    }

    static boolean shows(Class<?> type) {
        for (Actor actor : PopStar.starWorld.getStage().getActors())
            if (type.isInstance(actor))
                return true;
        return false;
    }

    /** score, target or level of the running game */
    static long figure(String name) {
        try {
            // The name must match a field of PopStarScore, or the test fails with an
            // AssertionError. The cast to Number accepts both int and long fields.
            Field field = PopStarScore.class.getDeclaredField(name);
            field.setAccessible(true);
            return ((Number) field.get(PopStar.score)).longValue();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
