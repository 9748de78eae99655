package com.valdeno;

import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.math.Vector2;
import com.valdeno.level.Level;
import com.valdeno.level.model.Door;
import com.valdeno.level.model.Fly;
import com.valdeno.screen.GameScreen;
import com.valdeno.screen.LoadingScreen;
import com.valdeno.screen.MainMenuScreen;

import java.io.File;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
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
	private static ValdeNo playing;
	private static HeadlessApplication app;

	private Headless() {
	}

	/** Starts the backend once per JVM, then gives each test a fresh folder, input and GPU. */
	public static void init() {
		try {
			// getPreferences reads from this folder, so settings one test writes are never seen by
			// the next.
			dir = Files.createTempDirectory("valdeno").toFile();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		if (app == null) {
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			// A negative rate keeps the backend's own loop from rendering, so the game advances
			// only when frames() calls render().
			config.updatesPerSecond = -1;
			app = new HeadlessApplication(new ApplicationAdapter() {}, config) {
				@Override
				public Preferences getPreferences(String name) {
					// A new HeadlessPreferences per call reads the file again, so a test sees only
					// what the game has flushed.
					return new HeadlessPreferences(Gdx.files.absolute(new File(dir, name).getPath()));
				}
			};
		}
		Gdx.app = app;
		Gdx.files = app.getFiles();
		GL20 gl = mock(GL20.class);
		// Shaders and programs get id 1 and a nonzero compile and link status. Without this, the
		// ShaderProgram that SpriteBatch builds reports a failed compile, and SpriteBatch throws.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = graphics;
		Gdx.input = input;
		// Input and recorded sounds from the previous test would otherwise carry over.
		input.reset();
		sounds.clear();
		Audio audio = mock(Audio.class);
		// Every open gets a fresh mock, recorded under the file's path.
		when(audio.newMusic(any())).thenAnswer(i -> track(i.getArgument(0), Music.class));
		when(audio.newSound(any())).thenAnswer(i -> track(i.getArgument(0), Sound.class));
		Gdx.audio = audio;
	}

	/** Every sound and music the game opens, by path, so a test can see what was played. */
	public static final Map<String, Object> sounds = new HashMap<String, Object>();

	private static Object track(FileHandle file, Class<?> type) {
		Object sound = mock(type);
		// A second open of the same path replaces the earlier mock, so a test sees only the latest
		// one.
		sounds.put(file.path(), sound);
		return sound;
	}

	@SuppressWarnings("unchecked")
	public static <T> T sound(String path) {
		// Null when nothing opened the path. A wrong T fails with a ClassCastException where the
		// caller assigns the result.
		return (T) sounds.get(path);
	}

	/** The game as ValdeNo starts it, run until the main menu shows. */
	public static ValdeNo started(ValdeNo game) {
		game.create();
		until(game, MainMenuScreen.class);
		return game;
	}

	/**
	 * A started game that has loaded level n the way the world map and stats screen hand it on. The
	 * level that an earlier call loaded is left first, as the game leaves a level.
	 */
	public static ValdeNo inLevel(int n) {
		// Only the last game built here is remembered, so only its level is disposed.
		if (playing != null && playing.getLvl() != null) {
			playing.getLvl().dispose();
		}
		ValdeNo game = started(new ValdeNo());
		playing = game;
		game.setLvl(new Level(n));
		game.setScreen(new LoadingScreen(game));
		until(game, GameScreen.class);
		return game;
	}

	/** The fly the player controls. */
	public static Fly fly(ValdeNo game) {
		return game.getLvl().container.getFly();
	}

	public static Door door(ValdeNo game, String id) {
		return game.getLvl().container.getDoors().get(id);
	}

	/** Puts the controlled fly's sprite corner at (x, y) in the world. */
	public static void place(ValdeNo game, float x, float y) {
		fly(game).getPos().set(x, y);
		// The centre is kept 50 past the corner on both axes; moving only one of them lets the two
		// disagree.
		fly(game).getPosCenter().set(x + 50, y + 50);
	}

	/**
	 * Holds a finger on the screen so that the fly heads for the world point (x, y), as a player
	 * would, for at most n frames or until the fly's centre is there or it dies.
	 */
	public static void steer(ValdeNo game, float x, float y, int n) {
		for (int i = 0; i < n; i++) {
			Vector2 centre = fly(game).getPosCenter();
			// Within 12 units counts as arrived, so the assertions allow 15.
			if (centre.dst(x, y) < 12 || fly(game).getState() == Fly.FlyState.DEAD) {
				break;
			}
			// Where the touch controller expects the fly on screen (y up), as Touch.calc works it out.
			float width = game.getLvl().width * 1024, height = game.getLvl().height * 1024;
			// Near a level edge the screen x follows the world x; otherwise it is 450. For
			// example, width 3072 and centre 2900 give 800 - 172 = 628.
			float sx = centre.x < 400 ? centre.x : centre.x > width - 400 ? 800 - (width - centre.x) : 450;
			float sy = centre.y < 240 ? centre.y : centre.y > height - 240 ? 480 - (height - centre.y) : 290;
			input.touched = true;
			// The finger sits 100 px from the fly on each axis toward the target, or on the fly's
			// own line once the target is within about 4 units.
			input.x = (int) (sx + Math.signum(Math.round((x - centre.x) / 8)) * 100);
			// Screen y runs down, world y up.
			input.y = 480 - (int) (sy + Math.signum(Math.round((y - centre.y) / 8)) * 100);
			frames(game, 1);
		}
		// Releasing keeps a later step from starting with the finger still down.
		input.release();
	}

	/** Two quick touches at one point of the screen: the controlled fly's skill. */
	public static void doubleTap(ValdeNo game, int x, int y) {
		tap(game, x, y);
		// Ten frames apart, which is about 0.17 s at the fixed 1/60 s frame time.
		frames(game, 10);
		tap(game, x, y);
	}

	/** Renders frames; a touch counts as just touched on its first frame only. */
	public static void frames(Game game, int n) {
		for (int i = 0; i < n; i++) {
			game.render();
			// Cleared after each frame, so a held finger never counts as a fresh touch twice.
			input.justTouched = false;
		}
	}

	public static void until(Game game, Class<? extends Screen> screen) {
		// The loop gives up after 2000 frames, and the assertion then names the screen that was
		// never reached.
		for (int i = 0; i < 2000 && !screen.isInstance(game.getScreen()); i++) {
			frames(game, 1);
		}
		assertTrue("reached " + screen.getSimpleName(), screen.isInstance(game.getScreen()));
	}

	/** One short touch at (x, y) in screen pixels, y down. */
	public static void tap(Game game, int x, int y) {
		input.tap(x, y);
		frames(game, 1);
		input.release();
	}

	/** The last text a font drew, a line break between the rows it took. */
	public static String lastText(BitmapFont font) {
		StringBuilder text = new StringBuilder();
		for (GlyphLayout layout : font.getCache().getLayouts()) {
			for (GlyphLayout.GlyphRun run : layout.runs) {
				// Every run after the first starts a new row, across layouts too.
				text.append(text.length() > 0 ? "\n" : "");
				for (BitmapFont.Glyph glyph : run.glyphs) {
					text.append((char) glyph.id);
				}
			}
		}
		return text.toString();
	}

	public static class FixedGraphics extends MockGraphics {
		/**
		 * A fixed step makes each frame's movement the same on every run.
		 */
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
		/** The time of the current event, in nanoseconds, for gesture detection. */
		public long time;
		public final Set<Integer> keys = new HashSet<Integer>();
		private InputProcessor processor;

		void reset() {
			touched = justTouched = false;
			keys.clear();
			// Dropping the processor keeps the previous test's game from getting events.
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
		public long getCurrentEventTime() {
			return time;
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
