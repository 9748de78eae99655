package com.valdeno;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.InputProcessor;

import java.io.File;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

/**
 * libGDX's real classes under the headless backend, with a GPU stand-in (a mocked GL20 whose
 * shaders and programs answer "compiled"), an 800x480 screen with a fixed frame time, scripted
 * touches and keys, and preferences read from disk on every call.
 */
public final class Headless {

	public static final ScriptedInput input = new ScriptedInput();
	public static final FixedGraphics graphics = new FixedGraphics();
	public static File dir;
	private static HeadlessApplication app;

	private Headless() {
	}

	/** Starts the backend once per JVM, then gives each test a fresh folder, input and GPU. */
	public static void init() {
		try {
			dir = Files.createTempDirectory("valdeno").toFile();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1;
			app = new HeadlessApplication(new ApplicationAdapter() {}, config) {
				@Override
				public Preferences getPreferences(String name) {
					return new HeadlessPreferences(Gdx.files.absolute(new File(dir, name).getPath()));
				}
			};
		}
		GL20 gl = mock(GL20.class);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = graphics;
		Gdx.input = input;
		input.reset();
	}

	public static class FixedGraphics extends MockGraphics {
		public float delta = 1 / 60f;

		@Override
		public int getWidth() {
			return 800;
		}

		@Override
		public int getHeight() {
			return 480;
		}

		@Override
		public float getDeltaTime() {
			return delta;
		}
	}

	/** A finger (screen pixels, y down) and the keys held, as the game polls them. */
	public static class ScriptedInput extends MockInput {
		public boolean touched, justTouched;
		public int x, y;
		public final Set<Integer> keys = new HashSet<Integer>();
		private InputProcessor processor;

		void reset() {
			touched = justTouched = false;
			keys.clear();
			processor = null;
		}

		/** Puts the finger down at (x, y) for the next frame: touched and just touched. */
		public void tap(int x, int y) {
			this.x = x;
			this.y = y;
			touched = justTouched = true;
		}

		public void release() {
			touched = justTouched = false;
		}

		@Override
		public boolean isTouched() {
			return touched;
		}

		@Override
		public boolean justTouched() {
			return justTouched;
		}

		@Override
		public int getX() {
			return x;
		}

		@Override
		public int getY() {
			return y;
		}

		@Override
		public boolean isKeyPressed(int key) {
			return keys.contains(key);
		}

		@Override
		public void setInputProcessor(InputProcessor processor) {
			this.processor = processor;
		}

		@Override
		public InputProcessor getInputProcessor() {
			return processor;
		}
	}
}
