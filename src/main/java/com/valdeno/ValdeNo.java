/*
 * Desktop launcher and libGDX Game for the app. On create it sets up sounds and settings, loads
 * the logo assets, and shows the first screen. On exit it frees the singleton containers and ends
 * the process. The current level lives here for other code to get and set.
 */
package com.valdeno;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.jogl.JoglApplication;
import com.valdeno.level.Level;
import com.valdeno.listeners.OnExitListener;
import com.valdeno.screen.PigselScreen;
import com.valdeno.util.Assets;
import com.valdeno.util.FlysContainer;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.LevelLayoutContainer;
import com.valdeno.util.Settings;
import com.valdeno.util.SoundsContainer;
import com.valdeno.util.XMLHelper;

public class ValdeNo extends Game implements OnExitListener{
	
	/**
	 * Current level. It is null until setLvl is called and is reached only through getLvl and
	 * setLvl.
	 */
	private Level lvl;
	
	public static void main(String[] args) {
		
		new JoglApplication(new ValdeNo(), "Zed's Game - DEMO", 800, 480, false);
	}

	@Override
	public void create() {
		Gdx.app.log("3flys", "Creating game...");
		
		SoundsContainer.getInstance().init();
		Settings.init();
		Assets.getInstance().initLogos();
		// finishLoading blocks until every queued asset, including the logos queued just above, is
		// loaded, so the first screen can draw them at once.
		Assets.getInstance().getManager().finishLoading();
		
		setScreen(new PigselScreen(this));
	}

	@Override
	public void onExit() {
		SoundsContainer.getInstance().dispose();
		GraphicContainer.getInstance().dispose();
		XMLHelper.getInstance().dispose();
		LevelLayoutContainer.getInstance().dispose();
		FlysContainer.getInstance().dispose();
		Assets.getInstance().getManager().dispose();
		Gdx.app.log("3flys", "Exiting game...");
		// Runs only after every container and the asset manager are disposed, so nothing is
		// released after the JVM stops.
		System.exit(1);
	}

	public Level getLvl() {
		return lvl;
	}

	public void setLvl(Level lvl) {
		this.lvl = lvl;
	}
}
