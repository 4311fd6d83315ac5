/*
 * Plays whole games through the menu and the board. Each test starts the app, recolours the
 * hundred stars with digit strings, taps stars and props, runs frames, and checks the stars, the
 * score figures read from PopStarScore and the saved settings. The rows run from the top (y = 9)
 * down, so the fixed boards build exact pairs, single groups or dead boards. The checked numbers
 * follow one rule: a group of n stars earns 5 * n * n, and a cleared level adds 2000 - 20 * left *
 * left, or nothing when that is negative.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.chartboost.sdk.Chartboost;
import com.yg.xmxx.AndroidLauncher;
import com.yg.xmxx.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;

import static com.yg.xmxx.game.Play.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PopStarTest {

    /** A board with no pair but a red one at (3, 0)-(3, 1). */
    static final String[] RED_PAIR = {
            "1010101010", "0101010101", "1010101010", "0101010101", "1010101010",
            "0101010101", "1010101010", "0101010101", "1013101010", "0103010101"};

    /** Two purple columns, 20 stars, and nothing else to pop. */
    static final String[] PURPLE_COLUMNS = {
            "2210101010", "2201010101", "2210101010", "2201010101", "2210101010",
            "2201010101", "2210101010", "2201010101", "2210101010", "2201010101"};

    /**
     * Built from the shared arrays; spare clones them first, so RED_PAIR and PURPLE_COLUMNS keep
     * no yellow pair.
     */
    static final String[] RED_PAIR_AND_SPARE = spare(RED_PAIR), PURPLE_COLUMNS_AND_SPARE = spare(PURPLE_COLUMNS);

    /** The board with a yellow pair on top, (8, 9)-(9, 9), that keeps the level going. */
    static String[] spare(String[] board) {
        String[] rows = board.clone();
        // Only the top row changes: its last two digits become 4, so "1010101010" becomes
        // "1010101044".
        rows[0] = rows[0].substring(0, 8) + "44";
        return rows;
    }

    /** All blue but the bottom row. */
    static String[] blueOver(String bottom) {
        return new String[]{"0000000000", "0000000000", "0000000000", "0000000000", "0000000000",
                "0000000000", "0000000000", "0000000000", "0000000000", bottom};
    }

    static void popRedPairUntilOver() {
        // With no spare pair, popping the red pair leaves no move, and its 20 points miss the
        // target; 12 seconds of frames let the level end.
        board(RED_PAIR);
        tapStar(3, 0);
        Phone.run(12);
    }

    @Test
    public void newGameDropsHundredStarsAtLevelOne() {
        begin(START);
        assertEquals(100, stars().size());
        // the idle hint may be pulsing a group: it shrinks a star about its centre
        for (int x = 0; x < 10; x++)
            for (int y = 0; y < 10; y++)
                assertEquals(48 * y + 24, star(x, y).getY() + star(x, y).getHeight() / 2, 0);
        assertEquals(1, Game.setting.getSaveLevel());
        assertEquals(1000, figure("target"));
        assertEquals(0, figure("score"));
    }

    @Test
    public void aGroupPopsAndTheStarsAboveFallButALoneStarStays() {
        begin(START);
        board(RED_PAIR_AND_SPARE);
        // (6, 5) touches no star of its colour, so the tap pops nothing and scores nothing.
        tapStar(6, 5);
        Phone.run(1);
        assertEquals(100, stars().size());
        assertEquals(0, figure("score"));

        tapStar(3, 0);
        Phone.run(2);
        assertEquals(98, stars().size());
        // Column 3 loses its two red stars, and the 1 from (3, 2) falls two places to (3, 0).
        assertEquals(8, column(3));
        assertEquals(1, star(3, 0).getStarColor());
        Game.screen.pause();
        // The pair scores 5 * 2 * 2 = 20, saved when the screen pauses.
        assertEquals(5 * 2 * 2, Game.setting.getSaveScore());
    }

    @Test
    public void anIdleBoardHintsItsLargestGroup() {
        begin(START);
        board(PURPLE_COLUMNS);
        tapStar(5, 5);
        Phone.run(1);
        // No hint shows one second after the last tap; by 2.5 seconds the 20-star purple group,
        // the largest on this board, is pulsing.
        assertEquals(0, hinted().size());
        Phone.run(1.5f);
        assertEquals(20, hinted().size());
        for (PopStarStar star : hinted())
            assertEquals(PopStarStar.color_purple, star.getStarColor());
    }

    @Test
    public void aBigGroupShowsComboAndLevelClearAndEmptyColumnsCloseUp() {
        begin(START);
        board(PURPLE_COLUMNS_AND_SPARE);
        tapStar(0, 0);
        // The 20 stars score 5 * 20 * 20 = 2000, past the 1000 target, and the level-clear notice
        // shows at once.
        assertTrue(shows(PopStarScore.LevelClear.class));
        Phone.run(1.6f);
        assertTrue(shows(PopStarScore.Prompt.class));
        Phone.run(1);
        // Columns 0 and 1 empty, and the columns to their right close up two places: column 0 is
        // full again, column 8 is empty, and the yellow spare moves from (8, 9) to (6, 9).
        assertEquals(80, stars().size());
        assertEquals(10, column(0));
        assertEquals(0, column(8));
        assertEquals(4, star(6, 9).getStarColor());
        assertEquals(5 * 20 * 20, figure("score"));
    }

    @Test
    public void passingTheTargetStartsTheNextLevelWithTheEndBonus() {
        begin(START);
        board(blueOver("1212121210"));
        // The blue star at (9, 0) joins the 90 above it, so 91 pop for 5 * 91 * 91; the 9 left
        // alternate colours and can't pair. The bonus 2000 - 20 * 9 * 9 = 380 is added, the level
        // ends above its 1000 target, and level 2 begins.
        tapStar(1, 1);
        Phone.run(20);
        assertEquals(100, stars().size());
        assertEquals(2, Game.setting.getSaveLevel());
        assertEquals(2500, figure("target"));
        assertEquals(5 * 91 * 91 + 2000 - 20 * 9 * 9, Game.setting.getLastScore());
    }

    @Test
    public void missingTheTargetEndsTheGame() {
        begin(START);
        popRedPairUntilOver();
        assertNotNull(PopStar.over.getParent());
        // The game's 20 points become the best score and reach the client's submitted scores.
        assertEquals(20, Game.setting.getBestScore());
        assertEquals(0, Game.setting.getSaveLevel());
        assertTrue(AndroidLauncher.mGoogleApiClient.submittedScores.contains(20L));
    }

    @Test
    public void gameOverKeepReplaysTheLevelAndCloseGoesToTheMenu() {
        begin(START);
        popRedPairUntilOver();
        // Keep replays level 1 from its starting score of 0 on a new board, which needs 3 seconds
        // to land.
        tap(OVER_KEEP);
        assertNull(PopStar.over.getParent());
        Phone.run(3);
        assertEquals(100, stars().size());
        assertEquals(1, Game.setting.getSaveLevel());
        assertEquals(0, figure("score"));

        popRedPairUntilOver();
        tap(OVER_CLOSE);
        assertTrue(Game.screen.getScreen() instanceof Menu);
    }

    @Test
    public void bombClearsTheNineStarsAround() {
        begin(START);
        board(RED_PAIR_AND_SPARE);
        tap(BOMB);
        // The bomb at (5, 5) clears the 3x3 block from (4, 4) to (6, 6): 9 stars, 3 from each of
        // columns 4 to 6.
        tapStar(5, 5);
        Phone.run(2);
        assertEquals(91, stars().size());
        assertEquals(7, column(4));
        assertEquals(7, column(5));
        assertEquals(7, column(6));
        assertEquals(PopStarProp.prop_normal, PopStar.prop.getPropType());
    }

    @Test
    public void paintRecoloursTheTappedStar() {
        begin(START);
        board(RED_PAIR_AND_SPARE);
        tap(PAINT);
        tapStar(5, 2);
        assertTrue(shows(PopStarWorld.PaintStarColorPanel.class));
        // Taps a colour button of the panel; the star it recolours is then yellow, and the panel
        // closes.
        Phone.tap(346, 236);
        assertEquals(PopStarStar.color_yellow, star(5, 2).getStarColor());
        assertFalse(shows(PopStarWorld.PaintStarColorPanel.class));
        assertEquals(PopStarProp.prop_normal, PopStar.prop.getPropType());
    }

    @Test
    public void rainbowRecoloursEveryStar() {
        begin(START);
        // All 100 stars are blue, so any change the rainbow makes shows up as fewer than 100 blue.
        board(blueOver("0000000000"));
        tap(RAINBOW);
        int blue = 0;
        for (PopStarStar star : stars())
            if (star.getStarColor() == PopStarStar.color_blue)
                blue++;
        assertEquals(100, stars().size());
        assertTrue(blue < 100);
    }

    @Test
    public void aSecondTapOnBombOrPaintCancelsIt() {
        begin(START);
        board(RED_PAIR_AND_SPARE);
        tap(BOMB);
        tap(BOMB);
        assertEquals(PopStarProp.prop_normal, PopStar.prop.getPropType());
        tap(PAINT);
        tap(PAINT);
        assertEquals(PopStarProp.prop_normal, PopStar.prop.getPropType());
        // (5, 5) is a lone star: an armed bomb would remove 9 and an armed paint would open the
        // panel, so an unchanged board shows that both were cancelled.
        tapStar(5, 5);
        Phone.run(1);
        assertEquals(100, stars().size());
        assertFalse(shows(PopStarWorld.PaintStarColorPanel.class));
    }

    @Test
    public void pauseFreezesTheGameUntilKeepKeepCircleOrClose() {
        Phone.start();
        tap(GIFT_CLOSE);
        tap(START);
        int interstitials = Chartboost.shownInterstitials.size();
        // Paused before the stars land; without REMOVE_ADS the pause shows one interstitial and
        // stops the music.
        tap(PAUSE);
        assertNotNull(PopStar.pause.getParent());
        assertFalse(Game.assets.music_bgm.isPlaying());
        assertEquals(interstitials + 1, Chartboost.shownInterstitials.size());
        Phone.run(3);
        // Frames run during the pause, yet no star is shown, so the drop waits for the game to
        // resume.
        assertEquals(0, stars().size());

        tap(PAUSE_KEEP);
        assertNull(PopStar.pause.getParent());
        assertTrue(Game.assets.music_bgm.isPlaying());
        Phone.run(3);
        assertEquals(100, stars().size());

        // In a game the back key opens the same pause dialog; KEEP_CIRCLE and PAUSE_CLOSE close it
        // too.
        Phone.back();
        assertNotNull(PopStar.pause.getParent());
        tap(KEEP_CIRCLE);
        assertNull(PopStar.pause.getParent());
        Phone.back();
        tap(PAUSE_CLOSE);
        assertNull(PopStar.pause.getParent());
    }

    @Test
    public void backSavesTheGameAndContinueBringsItBack() {
        begin(START);
        board(RED_PAIR_AND_SPARE);
        tapStar(3, 0);
        Phone.run(2);
        tap(PAUSE);
        tap(PAUSE_BACK);
        assertTrue(Game.screen.getScreen() instanceof Menu);
        // One string per column, bottom star first: the fourth string holds column 3's eight stars
        // that fell two places and then the two places left empty, and columns 8 and 9 end in the
        // yellow spare.
        String saved = "0101010101" + "1010101010" + "0101010101" + "1010101099" + "0101010101"
                + "1010101010" + "0101010101" + "1010101010" + "0101010104" + "1010101014";
        assertEquals(saved, Game.setting.getSaveStarGrid());
        assertEquals(20, Game.setting.getSaveScore());

        // A new launch reads the saved game back: Continue restores 98 stars, 20 points and level
        // 1, and saving again gives the same grid.
        Phone.start();
        tap(GIFT_CLOSE);
        tap(CONTINUE);
        Phone.run(1);
        assertEquals(98, stars().size());
        assertEquals(20, figure("score"));
        assertEquals(1, figure("level"));
        Game.screen.pause();
        assertEquals(saved, Game.setting.getSaveStarGrid());
    }

    @Test
    public void continueWithNothingSavedStartsAFreshGame() {
        begin(CONTINUE);
        assertEquals(100, stars().size());
        assertEquals(1, Game.setting.getSaveLevel());
        assertEquals(0, figure("score"));
    }

    @Test
    public void arcadeTurnsTheLeftStarsGreyAndRefillsTheGaps() {
        begin(ARCADE);
        assertTrue(PopStar.modeCheck);
        assertFalse(PopStarProp.rainbow.isVisible());
        // Four red stars fill the bottom of column 0, and everything else alternates, so they are
        // the only group.
        board(new String[]{"1010101010", "0101010101", "1010101010", "0101010101", "1010101010",
                "0101010101", "3010101010", "3101010101", "3010101010", "3101010101"});
        tapStar(0, 0);
        Phone.run(2);
        // After the pop the board is refilled to 100: the 96 stars that stayed turn grey and
        // untouchable, while the 4 new ones at the top of column 0 keep their colours.
        assertEquals(100, stars().size());
        int grey = 0;
        for (PopStarStar star : stars())
            if (star.getStarColor() == PopStarStar.color_grey) {
                grey++;
                assertNotEquals(Touchable.enabled, star.getTouchable());
            }
        assertEquals(96, grey);
        for (int y = 6; y < 10; y++)
            assertNotEquals(PopStarStar.color_grey, star(0, y).getStarColor());
    }

    @Test
    public void arcadeEndsWhenNoPairIsLeftAndCloseGoesToTheMenu() {
        begin(ARCADE);
        board(RED_PAIR);
        // Popping the only pair leaves no pair, and that ends an arcade game.
        tapStar(3, 0);
        Phone.run(2);
        assertNotNull(PopStar.arcadeOver.getParent());
        tap(OVER_CLOSE);
        assertTrue(Game.screen.getScreen() instanceof Menu);
    }

    /** Grey but two red stars, (8, 9) and (9, 0): stars[89] and stars[90], a column end apart. */
    @Test
    public void arcadeCountsOnlyTouchingStarsAsAPair() {
        begin(ARCADE);
        String[] apart = {"5555555535", "5555555555", "5555555555", "5555555555", "5555555555",
                "5555555555", "5555555555", "5555555555", "5555555555", "5555555553"};
        board(apart);
        PopStar.starWorld.checkForMatch();
        assertTrue(shows(ArcadeGameOver.class));
        PopStar.arcadeOver.remove();
        String[] pair = apart.clone();
        // Row y = 8 gets a red star at (8, 8), under (8, 9); the two now touch, so the same check
        // keeps the game going.
        pair[1] = "5555555535";
        board(pair);
        PopStar.starWorld.checkForMatch();
        assertFalse(shows(ArcadeGameOver.class));
    }

    // ---- the rules that the jobs rest on ----

    @Test
    public void targetFollowsTheLevel() {
        begin(START);
        // saveLevel followed by loadSaveData makes the running score take each level's target:
        // 1000, 2500, 4500 and 6520 for levels 1 to 4.
        long[] targets = {1000, 2500, 4500, 6520};
        for (int level = 1; level <= 4; level++) {
            Game.setting.saveLevel(level);
            PopStar.score.loadSaveData();
            assertEquals(targets[level - 1], figure("target"));
        }
    }

    @Test
    public void endBonusIsWholeForAnEmptyBoardAndNoneFromTenStars() {
        begin(START);
        board(blueOver("0000000000"));
        tapStar(0, 0);
        Phone.run(14);
        // An empty board earns the whole bonus: 5 * 100 * 100 + 2000 = 52000.
        assertEquals(5 * 100 * 100 + 2000, Game.setting.getLastScore());

        board(blueOver("1212121212"));
        tapStar(0, 1);
        Phone.run(20);
        // On level 2, 90 blue stars pop and ten alternating stars stay, so the bonus is 2000 - 20
        // * 10 * 10 = 0 and only 5 * 90 * 90 is added.
        assertEquals(5 * 100 * 100 + 2000 + 5 * 90 * 90, Game.setting.getLastScore());
    }

    @Test
    public void keepAfterALaterLevelReplaysItFromTheScoreItBeganWith() {
        begin(START);
        board(PURPLE_COLUMNS);
        tapStar(0, 0);
        Phone.run(14);
        assertEquals(2, Game.setting.getSaveLevel());
        // The two purple columns score 2000 and leave 80 stars; 2000 - 20 * 80 * 80 is negative,
        // yet the total stays 2000, so nothing is taken off.
        assertEquals(2000, Game.setting.getLastScore());

        popRedPairUntilOver();
        assertNotNull(PopStar.over.getParent());
        tap(OVER_KEEP);
        Phone.run(3);
        assertEquals(2, Game.setting.getSaveLevel());
        // With 2020 points the game misses level 2's 2500 target, and Keep restarts level 2 from
        // the 2000 it began with.
        assertEquals(2000, figure("score"));
        assertEquals(2500, figure("target"));
        assertEquals(100, stars().size());
    }
}
