package com.badlogic.gdx.backends.jogl;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Stand-in for libGDX's old JOGL desktop backend, which no registry serves: it opens the game in
 * a window of the given title and size through the current LWJGL3 backend. useGL20 is ignored,
 * since that backend always runs OpenGL ES 2.0 calls.
 */
public class JoglApplication extends Lwjgl3Application {

	public JoglApplication(ApplicationListener listener, String title, int width, int height, boolean useGL20) {
		super(listener, config(title, width, height));
	}

	private static Lwjgl3ApplicationConfiguration config(String title, int width, int height) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(title);
		config.setWindowedMode(width, height);
		return config;
	}
}
