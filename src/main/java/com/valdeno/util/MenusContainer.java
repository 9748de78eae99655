/*
 * Cuts the main menu's background, button, loading and sound and music sprites from the menus
 * atlas held by Assets and hands them out through a lazily created singleton. Assets.initMenus
 * must have been called and the manager finished loading before init, since getMenus fetches an
 * already loaded atlas. Each button has a normal sprite and a pressed one, taken from regions
 * named without and with the pressed suffix.
 */
package com.valdeno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class MenusContainer {

	//static instance
	private static MenusContainer instance;
	
	private TextureAtlas atlas;
	
	//background
	private Sprite background;
	
	//menu button sprites
	private Sprite start;
	private Sprite settings;
	private Sprite quit;
	
	//menu selected button sprites
	private Sprite start_selected;
	private Sprite settings_selected;
	private Sprite quit_selected;
	
	//loading
	private Sprite loading;
	
	//sound/music
	private Sprite sound;
	private Sprite music;
	
	private MenusContainer() {
		super();
	}
	
	public static MenusContainer getInstance() {
		if(instance == null) {
			instance = new MenusContainer();
		}
		return instance;
	}
	
	/**
	 * Until init runs every getter returns null; each call creates new Sprite objects, replacing
	 * the ones handed out earlier.
	 */
	public void init() {
		atlas = Assets.getInstance().getMenus();
		background = atlas.createSprite("MenuBackground");
		
		start = atlas.createSprite("START");
		settings = atlas.createSprite("SETTINGS");
		quit = atlas.createSprite("QUIT");
		
		start_selected = atlas.createSprite("STARTpressed");
		settings_selected = atlas.createSprite("SETTINGSpressed");
		quit_selected = atlas.createSprite("QUITpressed");
		
		loading = atlas.createSprite("LOADING2");
		
		sound = atlas.createSprite("Sound");
		music = atlas.createSprite("Music");
		Gdx.app.log("3flys", "Loaded MENU elements...");
	}

	public Sprite getBackground() {
		return background;
	}

	public Sprite getStart() {
		return start;
	}

	public Sprite getSettings() {
		return settings;
	}

	public Sprite getQuit() {
		return quit;
	}

	public Sprite getStart_selected() {
		return start_selected;
	}

	public Sprite getSettings_selected() {
		return settings_selected;
	}

	public Sprite getQuit_selected() {
		return quit_selected;
	}

	public Sprite getLoading() {
		return loading;
	}

	public Sprite getSound() {
		return sound;
	}

	public Sprite getMusic() {
		return music;
	}
	
}
