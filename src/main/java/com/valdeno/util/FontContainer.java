/*
 * Loads three bitmap fonts from internal files on demand and shares them through a lazily created
 * singleton. init loads them when any of the three is missing, and dispose frees each one and
 * clears its field, so a later init reloads the set.
 */
package com.valdeno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

public final class FontContainer {

	private static FontContainer instance;

	private BitmapFont font;
	private BitmapFont smallFont;
	private BitmapFont smallGoldFont;
	
	private FontContainer() {
		super();
	}
	
	public static FontContainer getInstance() {
		if(instance == null) {
			instance = new FontContainer();
		}
		return instance;
	}
	
	/**
	 * Calling init again while all three fonts exist does nothing.
	 */
	public void init() {
		if(font == null || smallFont == null || smallGoldFont == null) {
			font = new BitmapFont(Gdx.files.internal("data/ui/dieorfly48Gold3.fnt"), false);
			smallFont = new BitmapFont(Gdx.files.internal("data/ui/3flys20.fnt"), false);
			smallGoldFont = new BitmapFont(Gdx.files.internal("data/ui/3flys20Gold2.fnt"), false);
		}
	}

	public BitmapFont getFont() {
		return font;
	}
	
	public BitmapFont getSmallFont() {
		return smallFont;
	}
	
	public BitmapFont getSmallGoldFont() {
		return smallGoldFont;
	}
	
	public void dispose() {
		if(font != null) {
			font.dispose();
			font = null;
		}
		if(smallFont != null) {
			smallFont.dispose();
			smallFont = null;
		}
		if(smallGoldFont != null) {
			smallGoldFont.dispose();
			smallGoldFont = null;
		}
	}
	
}
