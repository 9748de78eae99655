/*
 * Loads the game's music tracks and sound effects and plays them on request, gated by the sound
 * and effects flags from Settings. getInstance hands out one shared instance, and init must be
 * called on it before any play or stop method, because the tracks and the sound map are created
 * only there. dispose frees the audio resources and clears the instance, so a later getInstance
 * returns a fresh object that needs init again.
 */
package com.valdeno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SoundsContainer {
	private static SoundsContainer instance;
	private Random generator = new Random();
	
	private Music menuLoop;
	private Music music;
	/**
	 * Keys are the codes passed to playSound; the fly-selection keys are a lowercase fly name
	 * followed by a number.
	 */
	private Map<String, Sound> gameSounds;
	
	private SoundsContainer() {
	}
	
	public void init() {
		music = Gdx.audio.newMusic(Gdx.files.internal("data/maintheme.ogg"));
		menuLoop = Gdx.audio.newMusic(Gdx.files.internal("data/mainscreen.ogg"));
		gameSounds = new HashMap<String, Sound>();
		
		gameSounds.put("coin", Gdx.audio.newSound(Gdx.files.internal("data/coin.ogg")));
		gameSounds.put("meateaterpl", Gdx.audio.newSound(Gdx.files.internal("data/plantattack.ogg")));
		gameSounds.put("caplant", Gdx.audio.newSound(Gdx.files.internal("data/CarnivourusPlant.ogg")));
		gameSounds.put("electrifyingweed", Gdx.audio.newSound(Gdx.files.internal("data/electricweed.ogg")));
		gameSounds.put("sspider", Gdx.audio.newSound(Gdx.files.internal("data/SpiderAttack.ogg")));
		gameSounds.put("doorSquid", Gdx.audio.newSound(Gdx.files.internal("data/squiddoor.ogg")));
		gameSounds.put("button", Gdx.audio.newSound(Gdx.files.internal("data/pushthebutton.ogg")));
		gameSounds.put("button_click", Gdx.audio.newSound(Gdx.files.internal("data/button_press.ogg")));
		gameSounds.put("ladybug", Gdx.audio.newSound(Gdx.files.internal("data/jippie.ogg")));
		gameSounds.put("ELECTRIC", Gdx.audio.newSound(Gdx.files.internal("data/electric_death.ogg")));
		gameSounds.put("firebreath", Gdx.audio.newSound(Gdx.files.internal("data/firebreath.ogg")));
		gameSounds.put("lever", Gdx.audio.newSound(Gdx.files.internal("data/PullLever.ogg")));
		gameSounds.put("spiketrap", Gdx.audio.newSound(Gdx.files.internal("data/SpikeTrap.ogg")));
		gameSounds.put("smallblacksaw", Gdx.audio.newSound(Gdx.files.internal("data/tablesaw.ogg")));
		gameSounds.put("cheers", Gdx.audio.newSound(Gdx.files.internal("data/LadybugsCheer.ogg")));
		gameSounds.put("fanfare", Gdx.audio.newSound(Gdx.files.internal("data/victory.ogg")));
		gameSounds.put("OK_SOUND", Gdx.audio.newSound(Gdx.files.internal("data/BazzSelect.ogg")));
		gameSounds.put("doorKey", Gdx.audio.newSound(Gdx.files.internal("data/KeyPickup.ogg")));
		
		gameSounds.put("azizi1", Gdx.audio.newSound(Gdx.files.internal("data/sfx/Azizi/Azizi1.ogg")));
		gameSounds.put("azizi2", Gdx.audio.newSound(Gdx.files.internal("data/sfx/Azizi/Azizi2.ogg")));
		gameSounds.put("azizi3", Gdx.audio.newSound(Gdx.files.internal("data/sfx/Azizi/Azizi3.ogg")));
		gameSounds.put("azizi4", Gdx.audio.newSound(Gdx.files.internal("data/sfx/Azizi/Azizi4.ogg")));
		gameSounds.put("azizi5", Gdx.audio.newSound(Gdx.files.internal("data/sfx/Azizi/Azizi5.ogg")));
		
		gameSounds.put("bazz1", Gdx.audio.newSound(Gdx.files.internal("data/sfx/Bazz/Bazz1.ogg")));
		gameSounds.put("bazz2", Gdx.audio.newSound(Gdx.files.internal("data/sfx/Bazz/Bazz2.ogg")));
		gameSounds.put("bazz3", Gdx.audio.newSound(Gdx.files.internal("data/sfx/Bazz/Bazz3.ogg")));
		gameSounds.put("bazz4", Gdx.audio.newSound(Gdx.files.internal("data/sfx/Bazz/Bazz4.ogg")));
		
		gameSounds.put("fuzzi1", Gdx.audio.newSound(Gdx.files.internal("data/sfx/Fuzzy/Fuzzy1.ogg")));
		gameSounds.put("fuzzi2", Gdx.audio.newSound(Gdx.files.internal("data/sfx/Fuzzy/Fuzzy2.ogg")));
		gameSounds.put("fuzzi3", Gdx.audio.newSound(Gdx.files.internal("data/sfx/Fuzzy/Fuzzy3.ogg")));
		gameSounds.put("fuzzi4", Gdx.audio.newSound(Gdx.files.internal("data/sfx/Fuzzy/Fuzzy4.ogg")));
		
		
		gameSounds.put("unavailable", Gdx.audio.newSound(Gdx.files.internal("data/Unavailable.ogg")));
		
		gameSounds.put("STANDARD_DEATH0", Gdx.audio.newSound(Gdx.files.internal("data/death01.ogg")));
		gameSounds.put("STANDARD_DEATH1", Gdx.audio.newSound(Gdx.files.internal("data/death02.ogg")));
		gameSounds.put("STANDARD_DEATH2", Gdx.audio.newSound(Gdx.files.internal("data/death03.ogg")));
		gameSounds.put("STANDARD_DEATH3", Gdx.audio.newSound(Gdx.files.internal("data/death04.ogg")));
		
		gameSounds.put("WallCrack1", Gdx.audio.newSound(Gdx.files.internal("data/WallCrack01.ogg")));
		gameSounds.put("WallCrack2", Gdx.audio.newSound(Gdx.files.internal("data/WallCrack02.ogg")));
		gameSounds.put("WallCrack3", Gdx.audio.newSound(Gdx.files.internal("data/WallCrack03.ogg")));
		
		
		// Both tracks loop; the menu loop plays at 0.3 volume against 1 for the theme.
		music.setLooping(true);
		music.setVolume(1F);
		menuLoop.setLooping(true);
		menuLoop.setVolume(0.3F);
		
		Gdx.app.log("3flys", "Music theme loaded");
	}
	
	public static SoundsContainer getInstance() {
		if (instance == null) {
			instance = new SoundsContainer();
		}
		return instance;
	}
	
	public void playMusic() {
		// Only the sound flag is checked here; stopMusic stops the theme whatever the flag.
		if(Settings.isSoundOn()) {
			music.play();
		}
	}
	
	public void stopMusic() {
		music.stop();
	}
	
	public void playMenuMusic() {
		// The isPlaying check makes a call while the loop is already running do nothing.
		if(Settings.isSoundOn() && !menuLoop.isPlaying()) {
			menuLoop.play();
		}
	}
	
	public void stopMenuMusic() {
		menuLoop.stop();
	}
	
	/**
	 * Looks the code up in the map filled by init; an unknown code gets null from the map and so
	 * throws NullPointerException when effects are on.
	 */
	public void playSound(String soundCode) {
		if(Settings.isFxOn()) {
			gameSounds.get(soundCode).play();
		}
	}
	
	/**
	 * Plays a random clip for the named fly without checking the effects flag. nextInt(4)+1 gives
	 * 1 to 4, and azizi gets 1 to 5 to match its five clips; for example, "bazz" with nextInt
	 * returning 2 plays key "bazz3". The name must be lowercase, because the keys are lowercase
	 * and the map lookup is case-sensitive even though the azizi test is not.
	 */
	public void getFlySelectionSound(String flyName) {
		int i = generator.nextInt(4)+1;
		if(flyName.equalsIgnoreCase("azizi")) {
			i = generator.nextInt(5)+1;
		}
		gameSounds.get(flyName+i).play();
	}
	
	/**
	 * Assumes init ran, since the loop over gameSounds would throw if the map was never created.
	 * Nulling instance makes the next getInstance build a new container.
	 */
	public void dispose() {
		
		if(music != null) {
			music.dispose();
		}
		if(menuLoop != null) {
			menuLoop.dispose();
		}
		menuLoop = null;
		music = null;
		
		for(Sound sound : gameSounds.values()) {
			if(sound != null) {
				sound.dispose();
			}
		}
		gameSounds = null;
		instance = null;
		Gdx.app.log("3flys", "Disposed sound data.");
	}
}
