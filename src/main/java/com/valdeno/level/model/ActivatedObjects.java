/*
 * Shared store of unlock keys for the running game. Keys come in two sets, reusable and
 * single-use. canUnlock accepts a key from either set and records it in usedKeys. removeKey drops
 * a key from both sets, and from usedKeys when it was single-use. dispose drops everything, so the
 * next getInstance builds an empty store.
 */
package com.valdeno.level.model;

import com.badlogic.gdx.Gdx;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class for checking if some object can be unlocked with some key.
 * Some keys can be used only once.
 */
public class ActivatedObjects {

    /**
     * Created on the first getInstance call and cleared by dispose.
     */
    private static ActivatedObjects instance;
    private Set<String> keys = new HashSet<>();
    private Set<String> usedKeys = new HashSet<>();
    private Set<String> singleUseKeys = new HashSet<>();

    private ActivatedObjects() {
    }

    public static ActivatedObjects getInstance() {
        if (instance == null) {
            instance = new ActivatedObjects();
        }
        return instance;
    }

    public void addKey(final List<String> keyCode) {
        Gdx.app.log("3flys", "Added keys " + keyCode);
        keys.addAll(keyCode);
    }

    public void addSingleUseKeys(final List<String> keyCode) {
        Gdx.app.log("3flys", "Added keys " + keyCode);
        singleUseKeys.addAll(keyCode);
    }

    public void removeKey(final String keyCode) {
        keys.remove(keyCode);
        // usedKeys is only cleaned up for keys that were in the single-use set; removing a
        // reusable key leaves its used record.
        if (singleUseKeys.remove(keyCode)) {
            usedKeys.remove(keyCode);
        }
    }

    public boolean canUnlock(final String keyCode) {
        boolean unlocked = false;
        // Success is logged and recorded, but nothing is consumed here; a single-use key keeps
        // unlocking until removeKey is called.
        if (keys.contains(keyCode) || singleUseKeys.contains(keyCode)) {
            Gdx.app.log("3flys", "Unlocked " + keyCode);
            usedKeys.add(keyCode);
            unlocked = true;
        }
        return unlocked;
    }

    /**
     * After this, the old instance's sets are null, so any reference still held to it fails on
     * use; callers must fetch a new instance.
     */
    public void dispose() {
        keys = null;
        usedKeys = null;
        singleUseKeys = null;
        instance = null;
    }
}
