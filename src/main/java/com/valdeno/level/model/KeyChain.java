/*
 * Lazily created singleton that records collected key codes and which of them have been spent on a
 * lock. dispose drops the instance, so the next getInstance starts with empty lists.
 */
package com.valdeno.level.model;

import com.badlogic.gdx.Gdx;

import java.util.ArrayList;
import java.util.List;

public class KeyChain {

	private static KeyChain instance;
	
	private List<String> keys;
	private List<String> usedKeys;
	
	private KeyChain()
	{
		keys = new ArrayList<String>();
		usedKeys = new ArrayList<String>();
	}
	
	public static KeyChain getInstance() {
		
		if (instance == null) {
			instance = new KeyChain();
		}
		
		return instance;
	}
	
	public void addKey(String keyCode)
	{
		Gdx.app.log("3flys", "Key added: " + keyCode);
		keys.add(keyCode);
	}
	
	/**
	 * Consumes a key: it returns true only the first time a collected code is checked, then marks
	 * that code used. Each code therefore unlocks once, even if the same code was added twice.
	 */
	public boolean canUnlock(String keyCode)
	{
		boolean result = false;
		
		if (keys.contains(keyCode) && !usedKeys.contains(keyCode)) {
			usedKeys.add(keyCode);
			result = true;
		}
		
		return result;
	}
	
	public boolean doorIsUnlocked(String keyCode)
	{
		return usedKeys.contains(keyCode);
	}
	
	public void dispose()
	{
		keys = null;
		usedKeys = null;
		instance = null;
	}
	
}
