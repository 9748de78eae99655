/*
 * Android activity that hosts the same ValdeNo game with the accelerometer and wake lock on. On
 * exit it frees the same singleton containers as the desktop launcher, then closes the activity.
 */
package com.valdeno;

import android.os.Bundle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.valdeno.listeners.OnExitListener;
import com.valdeno.util.Assets;
import com.valdeno.util.FlysContainer;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.LevelLayoutContainer;
import com.valdeno.util.SoundsContainer;
import com.valdeno.util.XMLHelper;

public class ValdeNoMain extends AndroidApplication implements OnExitListener{
	
	@Override
    public void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// The accelerometer is read, the compass is not, and the wake lock keeps the screen on
		// while the game runs.
		config.useAccelerometer = true;
		config.useCompass = false;
		config.useWakelock = true;
		initialize(new ValdeNo(), config);
		Gdx.app.log("3flys", "Creating Android game...");
	}

	@Override
	public void onExit() {
		SoundsContainer.getInstance().dispose();
		GraphicContainer.getInstance().dispose();
		XMLHelper.getInstance().dispose();
		LevelLayoutContainer.getInstance().dispose();
		FlysContainer.getInstance().dispose();
		Assets.getInstance().getManager().dispose();
		Gdx.app.log("3flys", "Exiting Android game...");
		// finish closes only this activity rather than ending the process, unlike the desktop
		// onExit.
		finish();
	}
}
