package com.valdeno.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.valdeno.ValdeNo;
import com.valdeno.level.LevelStats;
import com.valdeno.util.Assets;
import com.valdeno.util.DataLoader;
import com.valdeno.util.SoundsContainer;

/** Gameplay screen that initializes, updates and renders the current level. */

public class GameScreen implements Screen {
	/** Application itself, used to switch screens and access the level. */
	protected final ValdeNo game;
	/** Sprite batch. */
	protected SpriteBatch batch;
	/** Seconds elapsed while rendering, with each frame's delta capped. */
	private float stateTime = 0f;
	
	/**
	 * Level setup is left to show(), so constructing the screen does no work.
	 */
	public GameScreen(ValdeNo game) {	
		this.game = game;				
	}

	@Override
	public void hide() {
		// The batch may never have been created, so it is only disposed when non-null; nulling it
		// keeps a second hide() from disposing it twice.
		if(batch != null)
			batch.dispose();
		batch = null;
		game.getLvl().dispose();	
		Gdx.input.setCatchBackKey(false);
		
		Gdx.app.log("3flys", "Disposed game screen...");
	}

	@Override
	public void resume() {

	}

	@Override
	public void pause() {

	}
		
	@Override
	public void show() {
		if(!DataLoader.isDataLoaded()) {
			Gdx.app.log("3flys", "ERROR: Data not loaded... Returning to main menu.");
			game.setScreen(new MainMenuScreen(game));
			return;
		}
		game.getLvl().init();
		LevelStats.getInstance().init();
		
		SoundsContainer.getInstance().playMusic();
		
		Gdx.input.setCatchBackKey(true);
		
		Gdx.app.log("3flys", "Created Game screen...");
	}

	@Override
	public void dispose() {
		
	}

	@Override
	public void render(float delta) {		
		// The frame delta is capped at 0.06 s, so a long stall advances physics by at most one
		// 0.06 s step.
		float deltaTime = Math.min(0.06f, delta);
		stateTime += deltaTime;
		
		if(game.getLvl() != null && game.getLvl().levelEnded == false) {
			game.getLvl().updatePhysics(deltaTime);
			game.getLvl().renderLevel(deltaTime);
		} else {
			// A null or ended level unloads the world and goes to the stats screen.
			Assets.getInstance().unloadWorld(game.getLvl());
			
			game.setScreen(new StatsScreen(game));
			return;
		}

		// Back and quitLevel are checked after the branch above; leaving the level returns at once,
		// so one frame unloads the world and switches screen only once.
		if(Gdx.input.isKeyPressed(Input.Keys.BACK)) {
			Assets.getInstance().unloadWorld(game.getLvl());
			
			game.setScreen(new MainMenuScreen(game));
			SoundsContainer.getInstance().playSound("button_click");
			return;
		}
		
		if(game.getLvl() != null && game.getLvl().quitLevel) {
			Assets.getInstance().unloadWorld(game.getLvl());
				
			// The flags (true, false) open the main menu with the game over info window.
			game.setScreen(new MainMenuScreen(game, true, false));
		}
	}
	
	@Override
	public void resize(int width, int height) {
		
	}
}
