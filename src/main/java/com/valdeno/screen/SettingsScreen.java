/*
 * Settings menu that shows Music and Sound labels with ON or OFF text and toggles them by touch.
 * show builds the screen's own batch, 800x480 camera, touch rectangles and touch holder, which
 * render then uses, so show must run before the first render. Touches count only after the first
 * second of rendering. The back key starts the fade-out, a finished fade returns to the main menu,
 * and hide releases the batch and flushes the preferences.
 */
package com.valdeno.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.valdeno.ValdeNo;
import com.valdeno.util.FontContainer;
import com.valdeno.util.MenusContainer;
import com.valdeno.util.Settings;
import com.valdeno.util.SoundsContainer;

public class SettingsScreen extends ValdeNoScreen {
	/**
	 * These fields hide the inherited batch and guiCam; super.hide() and the inherited fade code
	 * do not see these instances, so hide() disposes this batch itself.
	 */
	private SpriteBatch batch;
	private OrthographicCamera guiCam;
	private Vector3 touchPoint;
	
	private Rectangle soundBounds;
	private Rectangle fxBounds;
	/**
	 * Seconds of rendering so far, used to ignore touches during the first second.
	 */
	private float time = 0;
	
	public SettingsScreen (ValdeNo game) {
		super(game);
	}

	@Override
	public void show() {
		this.batch = new SpriteBatch();	
		this.guiCam = new OrthographicCamera(800.0f, 480.0f);
		guiCam.position.set(400.0f, 240.0f, 0);
		// In camera space, sound covers x 300 to 450 and y 270 to 306, and fx covers x 300 to 500
		// and y 170 to 206, so one tap toggles at most one setting.
		this.soundBounds = new Rectangle(300f, 270f, 150f, 36f);
		this.fxBounds = new Rectangle(300f, 170f, 200f, 36f);
		this.touchPoint = new Vector3();
		
		Gdx.input.setCatchBackKey(true);
		
		SoundsContainer.getInstance().playMenuMusic();
		
		Gdx.app.log("3flys", "Created Settings screen...");
	}

	@Override
	public void render(float delta) {
		loadingTimer += delta;	
		if(fadeOut && startFadeout) {
			fadeOut();
		} else {
			fadeIn();
		}
		
		guiCam.update();			
		batch.setProjectionMatrix(guiCam.combined);
		batch.begin();
		batch.draw(MenusContainer.getInstance().getBackground(), 0, 0);
		
		batch.draw(MenusContainer.getInstance().getMusic(), 305.0f, 260.0f);
		batch.draw(MenusContainer.getInstance().getSound(), 305.0f, 170.0f);
		// The text is read from Settings each frame; a toggle happens later in the frame, so its
		// new text shows from the next frame.
		FontContainer.getInstance().getFont().draw(batch, (Settings.isSoundOn()) ? "ON" : "OFF", 475.0f, 300.0f);
		FontContainer.getInstance().getFont().draw(batch, (Settings.isFxOn()) ? "ON" : "OFF", 475.0f, 205.0f);
		time += delta;
		if(time > 1.0f) {
			if(Gdx.input.justTouched()) {
				guiCam.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
				if(soundBounds.contains(touchPoint.x, touchPoint.y)) {
					SoundsContainer.getInstance().playSound("button_click");
					Settings.setSound();
				}	
				if(fxBounds.contains(touchPoint.x, touchPoint.y)) {
					SoundsContainer.getInstance().playSound("button_click");
					Settings.setFx();
				}	
			}
		}
		
		batch.draw(texture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), 0, 0, 64, 64, false, false);
		batch.end();
				
		// Once startFadeout is set this check fails, so holding the back key plays the click only
		// once.
		if(Gdx.input.isKeyPressed(Input.Keys.BACK) && !startFadeout) {
			startFadeout = true;
			SoundsContainer.getInstance().playSound("button_click");
		}
		
		if(completedFadeout) {
			game.setScreen(new MainMenuScreen(game));
		}
	}
	
	@Override
	public void hide() {
		super.hide();
		batch.dispose();
		// Called once on leaving, after every toggle made on this visit.
		Settings.flushPrefs();
		SoundsContainer.getInstance().stopMenuMusic();
		
		Gdx.app.log("3flys", "Disposed Settings screen...");
	}

}
