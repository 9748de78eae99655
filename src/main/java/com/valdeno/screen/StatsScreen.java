/*
 * Shows the end-of-level results once the screen has faded in from black. Coins, deaths and
 * ladybugs count up from zero one step per frame. Then five stars appear one by one, gold for each
 * star earned and gray for the rest, followed by a trophy animation when three or more stars were
 * earned. show loads the level-completed assets and builds one zoom animation per star slot,
 * render advances the fade and draws everything each frame, and handleTouch ends the screen.
 * Ending saves the level's stars, moves the game to the next level when there is one, and after
 * the fade-out switches to the loading screen or, past the last level, to the main menu.
 */
package com.valdeno.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valdeno.ValdeNo;
import com.valdeno.level.Level;
import com.valdeno.level.LevelStats;
import com.valdeno.util.Assets;
import com.valdeno.util.FontContainer;
import com.valdeno.util.LevelCompletedContainer;
import com.valdeno.util.Settings;
import com.valdeno.util.SoundsContainer;
import com.valdeno.util.ZoomSequence;
import com.valdeno.util.ZoomedAnimation;

import java.util.ArrayList;
import java.util.List;

public class StatsScreen extends ValdeNoScreen {

    // ----------------------------------------------------------------------------------------------------- // CONSTANTS

    public static final String CHEERS = "cheers";

    public static final String FANFARE = "fanfare";

    /**
     * Highest level number that still advances: a finished level below it goes on to the next
     * (level 0 moves to level 1), while level 1 or higher sets maxLevelReached.
     */
    private static final int LEVEL_CAP = 1;

    // ---------------------------------------------------------------------------------------------------- // VARIABLES

    private int coins;
    /**
     * Together with coins above, these are the counts shown on screen; drawStats moves them toward
     * the LevelStats totals one step per frame.
     */
    private int deaths;
    private int lbugs;

    /**
     * Seconds since all ladybugs were counted; it staggers the stars and, after 7 s, starts the
     * trophy stage.
     */
    private float starsTimer;

    /**
     * Seconds the trophy stage has run, used as the key-frame time of the trophy animation.
     */
    private float trophyTimer;

    private boolean cheersPlaying;

    /**
     * Set once the trophy stage has run for more than 4 s, about 11 s after the stars began; only
     * then can the back key end the screen.
     */
    private boolean trophyDisplayed;

    /**
     * Picks the main menu instead of the loading screen once the fade-out completes.
     */
    private boolean maxLevelReached = false;

    /**
     * One zoom animation per star slot, indexed 0 to 4 like the stars.
     */
    private List<ZoomedAnimation> zoomedAnimations;

    // ---------------------------------------------------------------------------------------------------- // CONSTRUCTOR

    public StatsScreen(ValdeNo game) {
        super(game);
    }

    // ---------------------------------------------------------------------------------------------------- // OVERRIDDEN

    @Override
    public void show() {
        // Replaces the base camera, which is sized to the window, with a fixed 800x480 view
        // centered on its middle, so all draw coordinates below are in that space.
        guiCam = new OrthographicCamera(800, 480);
        guiCam.position.set(400, 240, 0);
        cheersPlaying = false;

        // The back key is caught so handleTouch can use it to end this screen.
        Gdx.input.setCatchBackKey(true);

        SoundsContainer.getInstance().playSound(FANFARE);
        Assets.getInstance().initLevelCompleted();
        // Blocks until every queued asset has finished loading before the containers are set up.
        Assets.getInstance().getManager().finishLoading();
        LevelCompletedContainer.getInstance().init();
        FontContainer.getInstance().init();

        zoomedAnimations = new ArrayList<ZoomedAnimation>();
        // Each of the five star slots gets its own animation with a single zoom sequence, so each
        // star zooms on its own.
        for (int i = 0; i < 5; i++) {
            ArrayList<ZoomSequence> sequence = new ArrayList<ZoomSequence>();

            sequence.add(new ZoomSequence(0f, 1f, 0.2f));
            zoomedAnimations.add(new ZoomedAnimation(sequence));
        }
        maxLevelReached = false;

        Gdx.app.log("3flys", "Created Stats screen...");
    }

    @Override
    public void render(float delta) {
        guiCam.update();
        loadingTimer += delta;

        // fadeOut only turns true when the fade-in has finished, so a touch during the fade-in
        // lets the fade-in complete before the fade-out begins.
        if (fadeOut && startFadeout) {
            fadeOut();
        } else {
            fadeIn();
        }

        batch.setProjectionMatrix(guiCam.combined);
        batch.begin();
        {
            batch.draw(LevelCompletedContainer.getInstance().getBackground(), 0, 0);
            drawLevelCompleted();
            drawText();
            drawStats();
            drawStars(delta);
            drawTrophy(delta);

            // The black overlay is drawn last so its current alpha covers everything else; the
            // 64x64 source is stretched to the window's pixel size.
            batch.draw(texture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0, 0, 64, 64, false, false);
        }
        batch.end();

        handleTouch();
    }

    // ------------------------------------------------------------------------------------------------------- PRIVATE

    private void drawLevelCompleted() {
        batch.draw(LevelCompletedContainer.getInstance().getLevel_completed(), 298, 295);
    }

    private void drawText() {
        // show resets cheersPlaying, so the cheers play once per show, on the first frame.
        if (!cheersPlaying) {
            cheersPlaying = true;
            SoundsContainer.getInstance().playSound(CHEERS);

        }
        batch.draw(LevelCompletedContainer.getInstance().getCoins(), 310, 245);
        batch.draw(LevelCompletedContainer.getInstance().getDeaths(), 310, 205);
        batch.draw(LevelCompletedContainer.getInstance().getLadybugs(), 310, 165);
    }

    private void drawStats() {
        // Counting starts only after the fade-in and goes one step per frame: deaths wait until
        // the coins match their total, and ladybugs wait until the deaths match theirs.
        if (fadeOut) {
            if (coins < LevelStats.getInstance().getCoins()) {
                coins++;
            }
            if (coins == LevelStats.getInstance().getCoins() && deaths < LevelStats.getInstance().getFlyDeaths()) {
                deaths++;
            }
            if (deaths == LevelStats.getInstance().getFlyDeaths() && lbugs < LevelStats.getInstance().getLadybugs()) {
                lbugs++;
            }
        }

        FontContainer.getInstance().getFont().draw(batch, "" + coins, 485, 280);
        FontContainer.getInstance().getFont().draw(batch, "" + deaths, 485, 240);
        FontContainer.getInstance().getFont().draw(batch, "" + lbugs, 485, 200);
    }

    private void drawStars(float delta) {
        // Stars start only when the ladybug count matches its total; star i shows once starsTimer
        // exceeds i * 0.6 s, so the five appear at 0, 0.6, 1.2, 1.8 and 2.4 s.
        if (lbugs == LevelStats.getInstance().getLadybugs()) {
            starsTimer += delta;
            for (int i = 0; i < 5; i++) {
                if (starsTimer - i * 0.6 > 0) {
                    drawStar(i);
                }
            }
        }
    }

    private void drawStar(int i) {
        if (starsTimer > 0) {
            // Slots below the earned star count are gold and the rest gray; with 3 stars, slots
            // 0-2 are gold and 3-4 gray. The x position steps by 60 from 280, placing the slots
            // from 280 to 520.
            if (i < LevelStats.getInstance().getStars()) {
                zoomedAnimations.get(i).draw(batch, LevelCompletedContainer.getInstance().getStar_gold(), i * 60 + 280, 120, 0);
            } else {
                zoomedAnimations.get(i).draw(batch, LevelCompletedContainer.getInstance().getStar_gray(), i * 60 + 280, 120, 0);
            }
        }
    }

    private void drawTrophy(float delta) {
        // The trophy stage starts 7 s after the stars began. trophyTimer also advances when fewer
        // than 3 stars were earned and nothing is drawn, so the back key still becomes usable. The
        // animations do not loop.
        if ((starsTimer - 7) > 0) {
            trophyTimer += delta;
            if (LevelStats.getInstance().getStars() == 3) {
                batch.draw((TextureRegion) LevelCompletedContainer.getInstance().getTrophy_bronze().getKeyFrame(trophyTimer, false), 580, 134);
            } else if (LevelStats.getInstance().getStars() == 4) {
                batch.draw((TextureRegion) LevelCompletedContainer.getInstance().getTrophy_silver().getKeyFrame(trophyTimer, false), 500, 158);
            } else if (LevelStats.getInstance().getStars() == 5) {
                batch.draw((TextureRegion) LevelCompletedContainer.getInstance().getTrophy_gold().getKeyFrame(trophyTimer, false), 510, 187);
            }
        }
        if (trophyTimer > 4 && !trophyDisplayed) {
            trophyDisplayed = true;
        }
    }

    private void handleTouch() {
        // Because && binds tighter than ||, a touch ends the screen at any time, while the back
        // key also needs trophyDisplayed; !startFadeout makes the save and level change run only
        // once.
        if ((Gdx.input.justTouched() || Gdx.input.isKeyPressed(Input.Keys.BACK) && trophyDisplayed) && !startFadeout) {
            startFadeout = true;
            SoundsContainer.getInstance().playSound(BUTTON_CLICK);
            progressLevel();
        }
        // completedFadeout is set by the base fadeOut once the overlay is fully black.
        if (completedFadeout && !maxLevelReached) {
            game.setScreen(new LoadingScreen(game));
        } else if (completedFadeout && maxLevelReached){
            game.setScreen(new MainMenuScreen(game, false, true));
        }
    }

    private void progressLevel() {
        int lvl = game.getLvl().level;
        // The stars are saved under the finished level's number before the level changes.
        Settings.putLevelData(lvl, LevelStats.getInstance().getStars());
        if (lvl < LEVEL_CAP) {
            lvl++;
            // The old level is disposed before its replacement is created and initialized.
            game.getLvl().dispose();
            game.setLvl(new Level(lvl));
            game.getLvl().init();
        } else {
            maxLevelReached = true;
        }
    }

    // -------------------------------------------------------------------------------------------------------- DISPOSE

    @Override
    public void hide() {
        // super.hide frees the fade overlay and the batch.
        super.hide();
        SoundsContainer.getInstance().stopMenuMusic();
        Gdx.app.log("3flys", "Disposed Stats screen...");
    }
}
