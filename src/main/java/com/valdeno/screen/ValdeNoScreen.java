/*
 * Base for the game's screens. It owns a sprite batch, a camera sized to the window and a 64x64
 * black pixmap whose texture, stretched over the screen by subclasses, fades the view in from
 * black and out to black. Subclasses add frame time to loadingTimer and call fadeIn until it sets
 * fadeOut, which marks the fade-in as finished. They then call fadeOut until it sets
 * completedFadeout. hide releases the fade resources and the batch.
 */
package com.valdeno.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.valdeno.ValdeNo;

public abstract class ValdeNoScreen implements Screen {

    // ----------------------------------------------------------------------------------------------------- // CONSTANTS

    public static final String BUTTON_CLICK = "button_click";

    public static final String NEON_LIGHT = "neon_light";

    // ---------------------------------------------------------------------------------------------------- // VARIABLES

    protected final ValdeNo game;

    protected OrthographicCamera guiCam;

    protected Texture texture;

    protected Pixmap pixmap;

    protected SpriteBatch batch;

    /**
     * Overlay opacity: 1 is fully black and 0 fully clear; it starts black so each screen fades
     * in.
     */
    protected float alpha = 1;
    protected float loadingTimer = 0;

    /**
     * startFadeout is a subclass's request to leave, fadeOut means the fade-in is done, and
     * completedFadeout means the fade-out has reached full black.
     */
    protected boolean startFadeout;
    protected boolean completedFadeout;
    protected boolean fadeOut;

    // ---------------------------------------------------------------------------------------------------- // CONSTRUCTOR

    public ValdeNoScreen(ValdeNo game) {
        this.game = game;
        pixmap = new Pixmap(64, 64, Pixmap.Format.RGBA8888);
        pixmap.setColor(0, 0, 0, alpha);
        pixmap.fill();

        guiCam = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        guiCam.position.set(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, 0);
        // A texture copies the pixmap when it is created, so later pixmap changes need a new
        // texture, as fadeIn and fadeOut make.
        texture = new Texture(pixmap, false);
        texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        batch = new SpriteBatch();

        fadeOut = false;

    }

    // ---------------------------------------------------------------------------------------------------- // OVERRIDDEN

    @Override
    public void show() {

    }

    @Override
    public void render(float delta) {

    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {
        if(pixmap != null) {
            pixmap.dispose();
        }
        if (texture != null) {
            texture.dispose();
        }
        if (batch != null) {
            batch.dispose();

        }
        // With these fields null, later fadeIn and fadeOut calls do nothing, since both check
        // pixmap and texture first.
        pixmap = null;
        texture = null;
        guiCam = null;
        batch = null;
        Gdx.app.log("3flys", "Screen disposed...");
    }

    @Override
    public void dispose() {
        Gdx.app.log("3flys", "Screen really disposed...");
    }

    // ------------------------------------------------------------------------------------------------------- PROTECTED

    protected void fadeIn() {
        if (pixmap != null && texture != null) {
            // A step waits for loadingTimer to pass 0.05 s and changes alpha by 0.1; at 60 frames
            // per second a step comes every fourth frame, so a full fade of about ten steps takes
            // roughly 0.7 s.
            if (loadingTimer > 0.05) {
                alpha -= 0.1f;
                if (alpha < 0) {
                    alpha = 0;
                    fadeOut = true;
                }
                pixmap.setColor(0, 0, 0, alpha);
                pixmap.fill();

                // The old texture is disposed before it is replaced so each step frees the
                // previous one's GPU memory.
                texture.dispose();
                texture = new Texture(pixmap, false);
                loadingTimer = 0;
            }
        }
    }

    protected void fadeOut() {
        if (pixmap != null && texture != null) {
            if (loadingTimer > 0.05) {
                // Mirrors fadeIn: alpha rises, is clamped at 1, and completedFadeout marks full
                // black.
                alpha += 0.1f;
                if (alpha > 1) {
                    alpha = 1;
                    completedFadeout = true;
                }
                pixmap.setColor(0, 0, 0, alpha);
                pixmap.fill();

                texture.dispose();
                texture = new Texture(pixmap, false);
                loadingTimer = 0;
            }
        }
    }

}
