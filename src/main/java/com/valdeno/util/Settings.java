/*
 * Persists game settings and per-level star counts in a libGDX Preferences store, and mirrors the
 * settings in static fields for fast reads. init must run first: it opens the store, writes
 * defaults on first run and fills the cached fields that the getters return. The setters update
 * store and cache together. Level scores live in one string of level:stars pairs, each ending in a
 * semicolon.
 */
package com.valdeno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class Settings {
	
	private static Preferences prefs;
	private static boolean sound;
	private static boolean fx;
	public static final String JOY = "JOY";
	public static final String TOUCH = "TOUCH";
	public static final String TILT = "TILT";
	
	public static String SELECTED_FLY = "bazz";
	
	public static final float MAX_TILT_Y = 8F;
	private static float tiltY;
	private static String controller;
	
	private Settings() {
	}
	
	public static void init() {
		
		prefs = Gdx.app.getPreferences("3flys.preferences");
		// The sound key marks a first run: when it is absent, every default, including an empty
		// level string, is written and flushed at once.
		if(!prefs.contains("settings.sound")) {
			prefs.putBoolean("settings.sound", true);
			prefs.putBoolean("settings.fx", true);
			prefs.putFloat("settings.tiltY", 10000F);
			prefs.putString("settings.controller", JOY);
						
			prefs.putString("data.levels", "");
			
			prefs.flush();
			Gdx.app.log("3flys", "Initialized settings for the first time...");
		}
		// The easy way to upgrade to controller setting
		if(!prefs.contains("settings.controller")) {
			// Covers stores that already hold the sound key but have no controller key.
			upgradeToController();
		}
		
		sound = prefs.getBoolean("settings.sound");
		fx = prefs.getBoolean("settings.fx");
		tiltY = prefs.getFloat("settings.tiltY");
		controller = prefs.getString("settings.controller");
		Gdx.app.log("3flys", "Settings init complete...");
	}
	
	private static void upgradeToController() {
		prefs.putString("settings.controller", JOY);
		prefs.flush();
		Gdx.app.log("3flys", "Upgraded settings for controller...");
	}
	
	public static boolean isSoundOn() {
		return sound;
	}
	
	public static boolean isFxOn() {
		return fx;
	}
	
	public static float getTiltYValue() {
		return tiltY;
	}
	
	/**
	 * Flips sound in both store and cache and starts or stops the menu loop to match; nothing is
	 * flushed until flushPrefs or putLevelData runs.
	 */
	public static void setSound() {
		prefs.putBoolean("settings.sound", !isSoundOn());
		sound = !sound;
		if(!sound) {
			SoundsContainer.getInstance().stopMenuMusic();
		} else {
			SoundsContainer.getInstance().playMenuMusic();
		}
		Gdx.app.log("3flys", "Sound set: " + sound);
	}
	
	public static void setFx() {
		prefs.putBoolean("settings.fx", !isFxOn());
		fx = !fx;
		Gdx.app.log("3flys", "FX set: " + fx);
	}
	
	public static void setTiltY(float tiltY) {
		prefs.putFloat("settings.tiltY", tiltY);
		Settings.tiltY = tiltY;
		Gdx.app.log("3flys", "Set tilt Y: " + tiltY);
	}
	
	public static void flushPrefs() {
		prefs.flush();
	}
	
	public static String getController() {
		return controller;
	}
	
	/**
	 * Cycles the controller: JOY becomes TILT, TILT becomes TOUCH, anything else becomes JOY. Not
	 * flushed here.
	 */
	public static void setController() {
		String current = prefs.getString("settings.controller");
		String setTo = current.equalsIgnoreCase(JOY)? TILT:current.equalsIgnoreCase(TILT)? TOUCH:JOY;
		controller = setTo;
		prefs.putString("settings.controller", setTo);
		Gdx.app.log("3flys", "Set controller to: " + setTo);
	}
	
	/**
	 * Keeps the higher of the stored and the new star count, then flushes at once. Example: stored
	 * "1:2;3:1;" with (3, 3) keeps "1:2;", rewrites the second pair to "3:3" because 1 < 3, and
	 * stores "1:2;3:3;".
	 */
	public static void putLevelData(int level, int stars) {
		String levelData = prefs.getString("data.levels");
		if(levelData == null) {
			levelData = "";
		}
		Set<Integer> levels = new HashSet<Integer>();
		
		boolean lvlFound = false;
		String newLevelData = "";
		// An empty string yields one empty entry that fails the two-part check, so the level is
		// simply appended; a non-numeric part throws NumberFormatException.
		String[] lvls = levelData.split(";");
		if(lvls != null && lvls.length >  0) {
			for(int i=0; i<lvls.length;i++) {
				String tmp = lvls[i];
				String[] ld = lvls[i].split(":");
				// The levels set skips any repeated entry for a level, so each level is written
				// once.
				if(ld.length == 2 && !levels.contains(Integer.parseInt(ld[0]))) {
					if(Integer.parseInt(ld[0]) == level) {
						if(Integer.parseInt(ld[1]) < stars) {
							tmp = level + ":" + stars;
						}
						lvlFound = true;
					}
					if(!tmp.isEmpty()) {
						newLevelData+=tmp + ";";
					}
					levels.add(Integer.parseInt(ld[0]));
				}
			}
		}
		if(!lvlFound) {
			newLevelData+=level + ":" + stars + ";";
		}
		prefs.putString("data.levels", newLevelData);
		prefs.flush();
	}
	
	/**
	 * Entries that do not split into two parts are skipped, and a repeated level keeps its last
	 * entry; an empty store gives an empty map.
	 */
	public static Map<Integer, LevelData> getLevelData() {
		String levelData = prefs.getString("data.levels");
		Map<Integer, LevelData> result = new HashMap<Integer, LevelData>();
		if(levelData == null) {
			levelData = "";
		}
		String[] lvls = levelData.split(";");
		if(lvls != null && lvls.length >  0) {
			for(int i=0; i<lvls.length;i++) {
				String[] ld = lvls[i].split(":");
				if(ld != null && ld.length == 2) {
					result.put(Integer.parseInt(ld[0]), new LevelData(Integer.parseInt(ld[0]), Integer.parseInt(ld[1])));
				}
			}
			
		}
		return result;
	}
}
