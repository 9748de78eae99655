/*
 * Shows the level-select world map: loads the map assets, draws a 1280 by 1024 map built from two
 * textures, and lets gestures pan, fling and pinch-zoom the inherited guiCam. The first tap on a
 * level area selects that level and centres the camera on it, and render then plays a zoom
 * animation on the level sprite followed by its star row. A second tap on a playable level starts
 * the fade-out, after which render builds the Level and switches to the loading screen, while the
 * back key fades to the main menu instead. The tap handler and render share lvl, lvlSelected,
 * starsTimer and za, so a selection made in tap shows up on the next frame.
 */
package com.valdeno.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.input.GestureDetector.GestureListener;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.valdeno.ValdeNo;
import com.valdeno.level.Level;
import com.valdeno.util.Assets;
import com.valdeno.util.LevelData;
import com.valdeno.util.Settings;
import com.valdeno.util.SoundsContainer;
import com.valdeno.util.WorldMapContainer;
import com.valdeno.util.ZoomSequence;
import com.valdeno.util.ZoomedAnimation;

import java.util.ArrayList;
import java.util.Map;

public class WorldMapScreen extends ValdeNoScreen {
    
    /**
     * Seconds since the zoom animation finished; the star slots appear at 0.1 second steps against
     * it, and flip() resets it to zero so they play again.
     */
    private float starsTimer;
    /**
     * Tap areas in world coordinates on the 1280 by 1024 map; their order in levelAreas is the
     * level index used by lvl, levels and levelData.
     */
    private Rectangle lvl0 = new Rectangle(620, 128, 80, 80);
    private Rectangle lvl1 = new Rectangle(373, 128, 90, 90);
    private Rectangle lvl2 = new Rectangle(500, 307, 90, 90);
    private Rectangle lvl3 = new Rectangle(242, 358, 90, 90);
    private Rectangle lvl4 = new Rectangle(407, 518, 90, 90);
    private Rectangle lvl5 = new Rectangle(315, 683, 110, 110);
    private Rectangle lvl6 = new Rectangle(518, 742, 90, 90);
    private Rectangle lvl7 = new Rectangle(726, 653, 90, 90);
    private Rectangle lvl8 = new Rectangle(1049, 515, 90, 90);
    private Rectangle lvl9 = new Rectangle(927, 240, 90, 90);
    private Rectangle lvl10 = new Rectangle(1086, 129, 100, 100);

    /**
     * Index of the selected level, or -1 when none is; tap() counts it up while scanning
     * levelAreas.
     */
    private int lvl = -1;
    /**
     * True only after a tap hits a level area; it lets tap() tell a real hit from the index left
     * over by a full scan.
     */
    boolean lvlSelected = false;

    /**
     * Starts as a LoadingScreen for a level start and is replaced by a MainMenuScreen when back is
     * pressed.
     */
    private ValdeNoScreen nextScreen;
    
    private ArrayList<LevelInfo> levels;
    private ArrayList<Rectangle> levelAreas;
    /**
     * Zoom animation for the selected level sprite, built from one sequence in the constructor;
     * resetFinishedAnimation() replays it on the next selection.
     */
    private ZoomedAnimation za;
    
    /**
     * Keyed by level index; a level with no entry is drawn with zero gold stars.
     */
    private Map<Integer, LevelData> levelData;
    
    /** Camera controller for zoom / pan. */
    private CameraController controller;    
    private GestureDetector gestureDetector;
    
    public WorldMapScreen(ValdeNo game) {
        super(game);
 
        Assets.getInstance().initWorldMap();
        Assets.getInstance().initWorldMapElements();
        // Loading finishes here so the map textures exist before the first render draws them.
        Assets.getInstance().getManager().finishLoading();
        
        /**
         *  Container for map elements (level sprites, stars, lock icon) 
         */
        WorldMapContainer.getInstance().init();
        
        nextScreen = new LoadingScreen(this.game);
        
        this.levels = new ArrayList<LevelInfo>();
        this.levelAreas = new ArrayList<Rectangle>();
        
        // Eleven entries, one per rectangle added below; both lists must keep the same length.
        for (int i = 0; i < 11; i++) {
            this.levels.add(new LevelInfo(i));
        }
        
        this.levelAreas.add(this.lvl0);
        this.levelAreas.add(this.lvl1);
        this.levelAreas.add(this.lvl2);
        this.levelAreas.add(this.lvl3);
        this.levelAreas.add(this.lvl4);
        this.levelAreas.add(this.lvl5);
        this.levelAreas.add(this.lvl6);
        this.levelAreas.add(this.lvl7);
        this.levelAreas.add(this.lvl8);
        this.levelAreas.add(this.lvl9);
        this.levelAreas.add(this.lvl10);
        
        za = new ZoomedAnimation();
        ArrayList<ZoomSequence> zsList = new ArrayList<ZoomSequence>();
        ZoomSequence zs = new ZoomSequence( 0f, 1f, 0.2f);
        zsList.add(zs);
        za.setSequence(zsList);

        this.levelData = Settings.getLevelData();
        
        /**
         * Set controller for camera.
         */
        controller = new CameraController();
        // libGDX GestureDetector with a 20 pixel tap square, 0.5 s tap count interval, 2 s long
        // press and 0.15 s maximum fling delay; hide() removes it again.
        gestureDetector = new GestureDetector(20, 0.5f, 2, 0.15f, controller);
        Gdx.input.setInputProcessor(gestureDetector);
        
        // Catching the back key keeps the platform from handling it, so render can react with a
        // fade to the main menu.
        Gdx.input.setCatchBackKey(true);
        
    }
    
    @Override
    public void show() {
        Gdx.input.setCatchBackKey(true);
    }

    @Override
    public void render(float delta) {
        
        // Inherited timer, advanced each frame.
        loadingTimer +=delta;
        
        // The fade-out runs only after startFadeout was set by a level start or the back key;
        // every other frame calls fadeIn().
        if (fadeOut && startFadeout) {
            fadeOut();
        } else {
            fadeIn();
        }
        
        /**
         * Stars timer runs once the zoom animation is completed
         */
        if (za.isCompleted()) {
            starsTimer +=delta;
        }
        
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        // Fling momentum moves the camera before guiCam.update(), so this frame's projection
        // already uses the new position.
        controller.update();
        guiCam.update();
        
        batch.begin();
        
        batch.setProjectionMatrix(guiCam.combined);
        batch.draw(Assets.getInstance().getWorldMap1(), 0, 0);
        // The second map texture starts at x = 1024, so together they cover the map width used by
        // the camera bounds.
        batch.draw(Assets.getInstance().getWorldMap2(), 1024, 0);

        // Only the selected level is drawn, offset from its area corner; for level 1 at (373, 128)
        // the origin is (283, -2) and the sprite lands at (398, 106).
        if (lvl != -1) {
            levels.get(lvl).draw(batch, levelAreas.get(lvl).x-90, levelAreas.get(lvl).y-130);
        }

        // Drawn last over the whole 1280 by 1024 map from a 64 by 64 source region, so it lies on
        // top of both the map and the level art.
        batch.draw(this.texture, 0, 0, 1280, 1024, 0, 0, 64, 64, false, false);
        
        batch.end();
        
        // A Level is set only for a level start: after back, nextScreen is a MainMenuScreen, so
        // that branch is skipped even with a level selected.
        if (completedFadeout) {
            if (nextScreen instanceof LoadingScreen) {
                if (lvl != -1) {
                    game.setLvl(new Level(lvl));
                }
                
            }
            
            game.setScreen(nextScreen);
        }
        
        /**
         * Pressed back key
         */
        if (Gdx.input.isKeyPressed(Keys.BACK) && !startFadeout) {
            startFadeout = true;
            nextScreen = new MainMenuScreen(game);
            SoundsContainer.getInstance().playSound("button_click");
        }
        
    }

    /**
     * The constructor ignores its argument, and draw() always uses the outer lvl, so any entry
     * draws the currently selected level.
     */
    private class LevelInfo {
        
        public LevelInfo(int lvl) {

        }
        
        public void draw(SpriteBatch batch, float startx, float starty) {
            za.draw(batch, WorldMapContainer.getInstance().getMapLevelsList().get(lvl), startx +115, starty +108, 0);
            // Stars and the lock wait until the zoom has finished, and starsTimer only starts
            // counting then.
            if (za.isCompleted()) {
                int stars = 0;
                if (levelData.get(lvl) != null) {
                    stars = levelData.get(lvl).getStars();
                }
                
                // Five slots on an arc tilted 45, 30, 0, -25 and -45 degrees; slot k is gold when
                // stars > k, so 3 stars gives three gold and two grey; gold stars are sized from
                // the grey star texture.
                if (starsTimer > 0) {
                    if (stars > 0) {
                        batch.draw(WorldMapContainer.getInstance().getMapGoldStar(), startx+5, starty+225, 1, 1,
                                WorldMapContainer.getInstance().getMapGreyStar().getWidth(),
                                WorldMapContainer.getInstance().getMapGreyStar().getHeight(), 1, 1, 45);
                    } else {
                        batch.draw(WorldMapContainer.getInstance().getMapGreyStar(), startx+5, starty+225, 1, 1,
                                WorldMapContainer.getInstance().getMapGreyStar().getWidth(),
                                WorldMapContainer.getInstance().getMapGreyStar().getHeight(), 1, 1, 45);
                    }
                }
                
                if (starsTimer > 0.1f) {
                    if (stars > 1) {
                        batch.draw(WorldMapContainer.getInstance().getMapGoldStar(), startx+40, starty+260, 1, 1,
                                WorldMapContainer.getInstance().getMapGreyStar().getWidth(),
                                WorldMapContainer.getInstance().getMapGreyStar().getHeight(), 1, 1, 30);
                    } else {
                        batch.draw(WorldMapContainer.getInstance().getMapGreyStar(), startx+40, starty+260, 1, 1,
                                WorldMapContainer.getInstance().getMapGreyStar().getWidth(),
                                WorldMapContainer.getInstance().getMapGreyStar().getHeight(), 1, 1, 30);
                    }
                }

                if (starsTimer > 0.2f) {
                    if (stars > 2) {
                        batch.draw(WorldMapContainer.getInstance().getMapGoldStar(), startx+80, starty+285, 1, 1,
                                WorldMapContainer.getInstance().getMapGreyStar().getWidth(),
                                WorldMapContainer.getInstance().getMapGreyStar().getHeight(), 1, 1, 0);
                    } else {
                        batch.draw(WorldMapContainer.getInstance().getMapGreyStar(), startx+80, starty+285, 1, 1,
                                WorldMapContainer.getInstance().getMapGreyStar().getWidth(),
                                WorldMapContainer.getInstance().getMapGreyStar().getHeight(), 1, 1, 0);
                    }
                }

                if (starsTimer > 0.3f) {
                    if (stars > 3) {
                        batch.draw(WorldMapContainer.getInstance().getMapGoldStar(), startx+125, starty+290, 1, 1,
                                WorldMapContainer.getInstance().getMapGreyStar().getWidth(),
                                WorldMapContainer.getInstance().getMapGreyStar().getHeight(), 1, 1, -25);
                    } else {
                        batch.draw(WorldMapContainer.getInstance().getMapGreyStar(), startx+125, starty+290, 1, 1,
                                WorldMapContainer.getInstance().getMapGreyStar().getWidth(),
                                WorldMapContainer.getInstance().getMapGreyStar().getHeight(), 1, 1, -25);
                    }
                }
                
                if (starsTimer > 0.4f) {
                    if (stars > 4) {
                        batch.draw(WorldMapContainer.getInstance().getMapGoldStar(), startx+170, starty+275, 1, 1,
                                WorldMapContainer.getInstance().getMapGreyStar().getWidth(),
                                WorldMapContainer.getInstance().getMapGreyStar().getHeight(), 1, 1, -45);
                    } else {
                        batch.draw(WorldMapContainer.getInstance().getMapGreyStar(), startx+170, starty+275, 1, 1,
                                WorldMapContainer.getInstance().getMapGreyStar().getWidth(),
                                WorldMapContainer.getInstance().getMapGreyStar().getHeight(), 1, 1, -45);
                    }
                }
                
                // The lock shows for every level above 1, matching
                // checkIfSelectedLevelIsPlayable().
                if (lvl > 1) {
                    batch.draw(WorldMapContainer.getInstance().getMapLockedLvl(), startx+170, starty+100, 1, 1, 50f,
                            50f, 1.5f, 1.5f, 0);
                }

            }
            
        }
        
    }
    
    private class CameraController implements GestureListener {
        float velX, velY;
        boolean flinging = false;
        float initialScale = 1;
        
        @Override
        public boolean touchDown (float x, float y, int pointer, int button) {
            // A new touch stops any running fling and records the current zoom as the base for the
            // next pinch.
            flinging = false;
            initialScale = guiCam.zoom;
            return false;
        }

        @Override
        public boolean tap (float x, float y, int count, int button) {    
            
            if (!startFadeout) {
                
                // The tap is converted from screen coordinates to world coordinates so it can be
                // tested against the level rectangles.
                Vector3 coords = new Vector3(x, y, 0);
                guiCam.unproject(coords);
                
                if (lvl == -1) {
                    
                    for (Rectangle rect: levelAreas) {
                        
                        // Incremented before the test, so from -1 lvl equals the index of the
                        // rectangle being tested; without a hit it ends at 10 and is reset below.
                        lvl++;
                        
                        if (rect.contains(coords.x, coords.y)) {
                            lvlSelected = true;
                            
                            guiCam.position.x = rect.x + rect.width / 2f;
                            guiCam.position.y = rect.y + rect.height / 2f;
                            
                            // Centres the camera on the level but clamps it to half a screen
                            // inside the map; with an 800 pixel wide screen, x stays between 400
                            // and 880. The halves use integer division.
                            if (guiCam.position.x < Gdx.graphics.getWidth()/2) {
                                guiCam.position.x = Gdx.graphics.getWidth()/2;
                            }
                            if (guiCam.position.x > 1280 - Gdx.graphics.getWidth()/2) {
                                guiCam.position.x = 1280 - Gdx.graphics.getWidth()/2;
                            }
                            if (guiCam.position.y < Gdx.graphics.getHeight()/2) {
                                guiCam.position.y = Gdx.graphics.getHeight()/2;
                            }
                            if (guiCam.position.y > 1024 - Gdx.graphics.getHeight()/2) {
                                guiCam.position.y = 1024 - Gdx.graphics.getHeight()/2;
                            }
                            break;
                        }
                    }
                    
                    if (!lvlSelected) {
                        lvl = -1;
                    }
                    
                } else {
                    // Second tap on a playable level: inside its area it starts the fade to the
                    // loading screen, anywhere else it deselects.
                    if (lvl != -1 && lvlSelected && checkIfSelectedLevelIsPlayable()) {
                        if (levelAreas.get(lvl).contains(coords.x, coords.y)) {
                            SoundsContainer.getInstance().playSound("OK_SOUND");
                            startFadeout = true;
                        } else {
                            this.flip();
                        }
                        
                    } else if (lvl != -1 && lvlSelected && !checkIfSelectedLevelIsPlayable()) {
                        if (levelAreas.get(lvl).contains(coords.x, coords.y)) {
                            SoundsContainer.getInstance().playSound("unavailable");
                        }
                        this.flip();
                    }
                }
                
                
            }
            return false;
        }

        /**
         * Clears the selection and rewinds the zoom and star timers so the next selection animates
         * from the start.
         */
        private void flip() {
            lvlSelected = false;
            lvl = -1;
            za.resetFinishedAnimation();
            starsTimer = 0;
        }
        
        @Override
        public boolean longPress (float x, float y) {
            return false;
        }

        @Override
        public boolean fling (float velocityX, float velocityY, int button) {
            // Fling speed is halved and scaled by zoom, then applied and decayed frame by frame in
            // update().
            flinging = true;
            velX = guiCam.zoom * velocityX * 0.5f;
            velY = guiCam.zoom * velocityY * 0.5f;
            return false;
        }
        
        private Vector3 tempVector = new Vector3();
        @Override
        public boolean pan (float x, float y, float deltaX, float deltaY) {
            tempVector.set(guiCam.position);
            tempVector.add(-deltaX*guiCam.zoom, deltaY*guiCam.zoom, 0);
            
            // Each axis whose proposed position leaves the half-screen bounds is blocked for this
            // pan step; the other axis still moves.
            if (tempVector.x < Gdx.graphics.getWidth()/2) {
                deltaX = 0;
            }
            if (tempVector.x > 1280 - Gdx.graphics.getWidth()/2) {
                deltaX = 0;
            }
            if (tempVector.y < Gdx.graphics.getHeight()/2) {
                deltaY = 0;
            }
            if (tempVector.y > 1024 - Gdx.graphics.getHeight()/2) {
                deltaY = 0;
            }

            guiCam.position.add(-deltaX*guiCam.zoom, deltaY*guiCam.zoom, 0);
            return false;
        }
        
        @Override
        public boolean zoom (float originalDistance, float currentDistance) {    
            // Spreading the fingers makes the ratio below 1 and zooms in: from a base of 1 with
            // distances 100 then 200, zoom becomes 0.5.
            float ratio = originalDistance / currentDistance;
            guiCam.zoom = initialScale * ratio;

            return false;
        }
        
        @Override
        public boolean pinch (Vector2 initialFirstPointer, Vector2 initialSecondPointer, Vector2 firstPointer,
                Vector2 secondPointer) {
            return false;
        }

        @Override
        public boolean panStop (float x, float y, int pointer, int button) {
            return false;
        }

        @Override
        public void pinchStop () {
        }
        
        /**
         * Called once per frame from render; speed drops by 2% a frame, so 100 falls to about 81.7
         * after ten frames, and values under 0.01 snap to zero.
         */
        public void update() {
            if (flinging) {
                velX *= 0.98f;
                velY *= 0.98f;
                guiCam.position.add(-velX * Gdx.graphics.getDeltaTime(), velY * Gdx.graphics.getDeltaTime(), 0);
                if (Math.abs(velX) < 0.01f) velX = 0;
                if (Math.abs(velY) < 0.01f) velY = 0;
            }
        }
        
    }
    
    private boolean checkIfSelectedLevelIsPlayable() {
        // Only levels 0 and 1 can be started.
        return this.lvl == 0 || this.lvl == 1;
    }
    
    @Override
    public void hide() {
        super.hide();
        // Clearing the input processor stops this screen's gestures from acting after it is
        // hidden.
        Gdx.input.setInputProcessor(null);
    }

}
