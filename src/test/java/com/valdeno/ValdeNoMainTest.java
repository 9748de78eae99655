/*
 * Boots the Android activity under Robolectric and checks three things: it becomes the libGDX
 * application, it runs a ValdeNo listener, and it asks its window to keep the screen on.
 */
package com.valdeno;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValdeNoMainTest {

	@Test
	public void theActivityStartsTheGameAndKeepsTheScreenOn() {
		// Robolectric's setup() takes the activity through create, start and resume, so its
		// onCreate has run before the checks.
		ValdeNoMain activity = Robolectric.buildActivity(ValdeNoMain.class).setup().get();
		assertSame(activity, Gdx.app);
		assertTrue(((AndroidApplication) Gdx.app).getApplicationListener() instanceof ValdeNo);
		// The window flags hold other bits too, so only the keep-screen-on bit is masked out and
		// tested.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
	}
}
