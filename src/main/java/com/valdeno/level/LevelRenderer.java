/*
 * Draws one frame of a level on each render call. The camera first follows the active fly, clamped
 * to the level's pixel extent. A parallax background is then drawn in its own batch pass. A second
 * pass under the camera matrix draws the world objects, the foreground layer, the HUD and the
 * windows. Objects come from lvl.container, static layers come from the LevelLayoutContainer
 * singleton, and HUD numbers come from LevelStats. The level's rendering bounds are moved every
 * frame before any culling test reads them, and the single SpriteBatch owned here is released by
 * dispose.
 */
package com.valdeno.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.valdeno.gamewindows.DialogueWindow;
import com.valdeno.gamewindows.GameWindow;
import com.valdeno.level.model.CheckPoint;
import com.valdeno.level.model.Door;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.Fly.FlyState;
import com.valdeno.level.model.GameAnimation;
import com.valdeno.level.model.Pickup;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.level.model.SwitchObject;
import com.valdeno.level.model.specials.FogOfWar;
import com.valdeno.parallax.ParallaxCamera;
import com.valdeno.util.FlysContainer;
import com.valdeno.util.FontContainer;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.LevelLayoutContainer;

import java.util.HashMap;

/**
 * The LevelRenderer draws the level on the screen. Keep in mind that the SpriteBatch can either be in begin() or
 * end() stage, so you have to be careful how you call spriteBatch.begin() or end(). The dynamic actors and mechanics
 * come from the level's container, while the LevelLayoutContainer holds the static image layers (background and
 * foreground).
 * 
 */
public class LevelRenderer {

	/**
	 * Pixel size of one level tile; lvl.width and lvl.height are multiplied by it to get the
	 * level's extent, so a level 3 tiles wide spans 3072 pixels.
	 */
	private static final int TILE_DIMENSION = 1024;

	/**
	 * Scratch sprite that is reassigned for every mirrored draw, so flipping never touches the
	 * shared TextureRegion or static image.
	 */
	private Sprite sprite;

	/**
	 * The viewport matches the screen size at construction; setCamera later moves the camera but
	 * never resizes it.
	 */
	private ParallaxCamera cam = new ParallaxCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	private SpriteBatch spriteBatch;
	private final Level lvl;

	protected LevelRenderer(Level lvl) {

		// Starts centered on the middle of the screen; the first render replaces this with the
		// position that follows the fly.
		cam.position.set(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, 0);

		// The batch holds up to 170 sprites before it flushes; this renderer owns it and releases
		// it in dispose.
		spriteBatch = new SpriteBatch(170);
		this.lvl = lvl;
	}

	/**
	 * The order of the draw operations depends on the order in this method. Traps, interactive objects and enemies
	 * are rendered before the FogOfWar objects.
	 * 
	 * @param delta
	 *            The time which has passed since the last frame.
	 */
	public void render(float delta) {
		// The camera and bounds must be updated before any drawing, because the parallax matrix,
		// cam.combined and every culling test read them.
		setCamera();
		setRenderingBounds();
		// The background runs its own begin/end pass and must finish before the main begin below,
		// because a SpriteBatch cannot be begun while already begun.
		renderBackground();

		spriteBatch.setProjectionMatrix(cam.combined);
		spriteBatch.begin();
		renderInactiveFly(delta);
		renderFly();
		renderPickups();
		renderDoors();
		// Monsters not flagged drawOnTop are drawn before the foreground layer so it covers them;
		// flagged ones are drawn after it.
		renderMonsters(false);
		LevelLayoutContainer.getInstance().getForeground().renderLayer(spriteBatch, cam);
		renderMonsters(true);
		renderOnOffObjects();
		// Later draws cover earlier ones, so fog of war hides every object listed above it but not
		// the animations, checkpoints, HUD or windows that follow.
		renderFogOfWar();
		renderGameAnimations();
		renderCheckpoints();
		// The HUD is drawn in world coordinates, so the edges of the camera's visible rectangle
		// (left, bottom, right, top) are passed to pin it to the screen.
		renderGameUI(cam.position.x - cam.viewportWidth / 2, cam.position.y - cam.viewportHeight / 2, cam.position.x
				+ cam.viewportWidth / 2, cam.position.y + cam.viewportHeight / 2);
		renderGameWindows();
		renderDialogueWindows();
		spriteBatch.end();

	}

	private void setRenderingBounds() {
		// Only the origin moves, to 100 pixels left of and below the visible area, so objects just
		// off screen still pass the culling tests; the size of the bounds is left as it is.
		lvl.getRenderingBounds().setX(cam.position.x - cam.viewportWidth / 2 - 100);
		lvl.getRenderingBounds().setY(cam.position.y - cam.viewportHeight / 2 - 100);
	}

	private void renderBackground() {

		// A parallax factor of 0.3 scrolls the background at 30% of the camera's movement, so it
		// appears farther away.
		spriteBatch.setProjectionMatrix(cam.calculateParallaxMatrix(0.3f, 0.3f));
		spriteBatch.begin();
		// Blending is off only for the background layer and is switched back on before end, so the
		// later pass draws with transparency.
		spriteBatch.disableBlending();
		LevelLayoutContainer.getInstance().getBackground().renderLayer(spriteBatch, cam);
		spriteBatch.enableBlending();
		spriteBatch.end();

	}

	private void setCamera() {

		// The camera centers on the active fly, clamped so the view never extends past the level
		// edges.
		float newX = lvl.container.getFly().getPos().x;
		float newY = lvl.container.getFly().getPos().y;

		// While the fly is spawning and the game is not paused, the offsets are added or
		// subtracted; this lands on the same edge values as the direct assignments in the other
		// branch.
		if (lvl.container.getFly().getState() == FlyState.SPAWN && !lvl.gamePaused) {

			// Example: with an 800-pixel viewport and the fly at x 100, newX becomes 400, the
			// smallest center that keeps the left edge of the view at 0.
			if (newX < cam.viewportWidth / 2) {

				newX += cam.viewportWidth / 2 - newX;
			}

			if (newX > lvl.width * TILE_DIMENSION - cam.viewportWidth / 2) {
				newX -= newX - (lvl.width * TILE_DIMENSION - cam.viewportWidth / 2);
			}

			if (newY < cam.viewportHeight / 2) {

				newY += cam.viewportHeight / 2 - newY;
			}

			if (newY > lvl.height * TILE_DIMENSION - cam.viewportHeight / 2) {
				newY -= newY - (lvl.height * TILE_DIMENSION - cam.viewportHeight / 2);
			}

		} else {
			// Example: on a level 3 tiles wide with an 800-pixel viewport, x is limited to the
			// range 400 through 2672 (3072 - 400).
			if (newX < cam.viewportWidth / 2) {
				newX = cam.viewportWidth / 2;
			}

			if (newX > lvl.width * TILE_DIMENSION - cam.viewportWidth / 2) {
				newX = lvl.width * TILE_DIMENSION - cam.viewportWidth / 2;
			}

			if (newY < cam.viewportHeight / 2) {
				newY = cam.viewportHeight / 2;
			}

			if (newY > lvl.height * TILE_DIMENSION - cam.viewportHeight / 2) {
				newY = lvl.height * TILE_DIMENSION - cam.viewportHeight / 2;
			}
		}

		cam.position.set(newX, newY, 0);
		// update() rebuilds cam.combined, which render hands to the batch right after this call.
		cam.update();

	}

	/**
	 * Runs inside the main batch pass, and every position is offset from the camera edges, so the
	 * HUD stays fixed on screen while the camera moves.
	 */
	private void renderGameUI(float borderX1, float borderY1, float borderX2, float borderY2) {

		// The top bar image is anchored at the top-left corner, with its top edge at borderY2.
		spriteBatch.draw(GraphicContainer.getInstance().getUpper(), borderX1,
				borderY2 - GraphicContainer.getInstance().getUpper().getHeight(), GraphicContainer.getInstance()
						.getUpper().getWidth(), GraphicContainer.getInstance().getUpper().getHeight());

		// drawing the string
		String formattedCoinsCounter = getFormattedCoinsCounter();
		// The spaced coin digits are written 175 pixels right of the left edge and 13 pixels below
		// the top.
		FontContainer.getInstance().getSmallGoldFont()
				.draw(spriteBatch, formattedCoinsCounter, 175 + borderX1, borderY2 - 13);

		spriteBatch.draw(GraphicContainer.getInstance().getLifeIcon(), 10 + borderX1, borderY2
				- GraphicContainer.getInstance().getUpper().getHeight() + 34, 34, 33);
		// ladybug

		spriteBatch.draw(
				(TextureRegion) GraphicContainer.getInstance().getLadybugB()
						.getKeyFrame(GraphicContainer.getInstance().getLadybugUIAnimTimer(), false), 10 + borderX1,
				borderY2 - GraphicContainer.getInstance().getUpper().getHeight() - 10, 34, 33);

		// Remaining lives are shown as the starting lives minus the deaths counted so far, so 33
		// lives and 2 deaths show 31.
		FontContainer.getInstance()
				.getSmallGoldFont()
				.draw(spriteBatch, (LevelStats.getInstance().getLives() - LevelStats.getInstance().getFlyDeaths()) + "",
						borderX1 + 50, borderY2 - 105);

		// Shows the collected ladybugs against the level's threshold, for example 4/10.
		FontContainer.getInstance().getSmallGoldFont()
				.draw(spriteBatch, LevelStats.getInstance().getLadybugCounter() + "/" + lvl.ladybugsTreshold,
						borderX1 + 50, borderY2 - 150);

		drawFlyIcon(lvl, spriteBatch, borderX1, borderY1, borderX2, borderY2);
		drawFlySelectionIcons(lvl, spriteBatch, borderX1, borderY1, borderX2, borderY2);

	}

	/**
	 * Spells the coin count with a space between digits and left-pads it with "0 " until it is at
	 * least 9 characters long, which is five digits. Example: 42 builds "2", then "4 2", and
	 * padding gives "0 0 0 4 2". Zero coins skip the loop and pad from empty, ending as "0 0 0 0 0
	 * " with a trailing space. Longer counts are not truncated.
	 */
	private String getFormattedCoinsCounter() {
		int tempCounter = LevelStats.getInstance().getCoins();
		String result = "";
		String temp = "";

		while (tempCounter != 0) {
			// Digits are taken from the least significant end and prepended, so the finished
			// string reads in normal order.
			temp += tempCounter % 10;
			if (result.length() == 0) {
				result = temp;
			} else
				result = temp + " " + result;
			temp = "";
			tempCounter /= 10;

		}

		while (result.length() < 9) {
			result = "0 " + result;
		}

		return result;
	}

	private void drawFlyIcon(Level lvl, SpriteBatch spriteBatch, float borderX1, float borderY1, float borderX2,
			float borderY2) {
		// Picks the animated portrait by the active fly's name; a name other than the three
		// checked here draws no portrait.
		if (lvl.container.getFly().getFlyName().equals("azizi")) {

			spriteBatch.draw(
					(TextureRegion) GraphicContainer.getInstance().getAziziUI()
							.getKeyFrame(GraphicContainer.getInstance().getFlyIconAnimTimer(), true), borderX1 + 5,
					borderY2 - 81);
		} else if (lvl.container.getFly().getFlyName().equals("bazz")) {
			spriteBatch.draw(
					(TextureRegion) GraphicContainer.getInstance().getBazzUI()
							.getKeyFrame(GraphicContainer.getInstance().getFlyIconAnimTimer(), true), borderX1 + 5,
					borderY2 - 81);
		} else if (lvl.container.getFly().getFlyName().equals("fuzzi")) {
			spriteBatch.draw(
					(TextureRegion) GraphicContainer.getInstance().getFuzzyUI()
							.getKeyFrame(GraphicContainer.getInstance().getFlyIconAnimTimer(), true), borderX1 + 5,
					borderY2 - 81);
		}
	}

	/**
	 * Draws three selector slots measured leftward from the right edge: fuzzi at one texture
	 * width, azizi at two and bazz at three. The active fly's slot uses its ON image. Each other
	 * slot uses its OFF image only if that fly is in the flys map and not captured; otherwise the
	 * slot stays empty.
	 */
	private void drawFlySelectionIcons(Level lvl, SpriteBatch spriteBatch, float borderX1, float borderY1,
			float borderX2, float borderY2) {
		if (lvl.container.getFly().getFlyName().equals("azizi")) {
			spriteBatch.draw(GraphicContainer.getInstance().getAziziON(), borderX2
					- GraphicContainer.getInstance().getAziziON().getWidth() * 2, borderY1, GraphicContainer
					.getInstance().getAziziON().getWidth(), GraphicContainer.getInstance().getAziziON().getHeight());

			// containsKey is checked before get, so a level without this fly skips the slot
			// instead of calling isCapturedFly on a missing entry.
			if (lvl.container.getFlys().containsKey("bazz")
					&& !lvl.container.getFlys().get("bazz").isCapturedFly())
				spriteBatch
						.draw(GraphicContainer.getInstance().getBazzOFF(), borderX2
								- GraphicContainer.getInstance().getBazzOFF().getWidth() * 3, borderY1,
								GraphicContainer.getInstance().getBazzOFF().getWidth(), GraphicContainer.getInstance()
										.getBazzOFF().getHeight());

			if (lvl.container.getFlys().containsKey("fuzzi")
					&& !lvl.container.getFlys().get("fuzzi").isCapturedFly())
				spriteBatch.draw(GraphicContainer.getInstance().getFuzziOFF(), borderX2
						- GraphicContainer.getInstance().getFuzziOFF().getWidth(), borderY1,
						GraphicContainer.getInstance().getFuzziOFF().getWidth(), GraphicContainer.getInstance()
								.getFuzziOFF().getHeight()

				);

		} else if (lvl.container.getFly().getFlyName().equals("bazz")) {
			spriteBatch.draw(GraphicContainer.getInstance().getBazzON(), borderX2
					- GraphicContainer.getInstance().getBazzON().getWidth() * 3, borderY1, GraphicContainer
					.getInstance().getBazzON().getWidth(), GraphicContainer.getInstance().getBazzON().getHeight());

			if (lvl.container.getFlys().containsKey("azizi")
					&& !lvl.container.getFlys().get("azizi").isCapturedFly()) {
				spriteBatch.draw(GraphicContainer.getInstance().getAziziOFF(), borderX2
						- GraphicContainer.getInstance().getAziziOFF().getWidth() * 2, borderY1, GraphicContainer
						.getInstance().getAziziOFF().getWidth(), GraphicContainer.getInstance().getAziziOFF()
						.getHeight()

				);
			}

			if (lvl.container.getFlys().containsKey("fuzzi")
					&& !lvl.container.getFlys().get("fuzzi").isCapturedFly()) {
				spriteBatch.draw(GraphicContainer.getInstance().getFuzziOFF(), borderX2
						- GraphicContainer.getInstance().getFuzziOFF().getWidth(), borderY1, GraphicContainer
						.getInstance().getFuzziOFF().getWidth(), GraphicContainer.getInstance().getFuzziOFF()
						.getHeight()

				);
			}

		} else if (lvl.container.getFly().getFlyName().equals("fuzzi")) {
			spriteBatch.draw(GraphicContainer.getInstance().getFuzziON(), borderX2
					- GraphicContainer.getInstance().getFuzziON().getWidth(), borderY1, GraphicContainer.getInstance()
					.getFuzziON().getWidth(), GraphicContainer.getInstance().getFuzziON().getHeight());
			if (lvl.container.getFlys().containsKey("azizi")
					&& !lvl.container.getFlys().get("azizi").isCapturedFly()) {
				spriteBatch.draw(GraphicContainer.getInstance().getAziziOFF(), borderX2
						- GraphicContainer.getInstance().getAziziOFF().getWidth() * 2, borderY1, GraphicContainer
						.getInstance().getAziziOFF().getWidth(), GraphicContainer.getInstance().getAziziOFF()
						.getHeight());
			}

			if (lvl.container.getFlys().containsKey("bazz")
					&& !lvl.container.getFlys().get("bazz").isCapturedFly()) {
				spriteBatch
						.draw(GraphicContainer.getInstance().getBazzOFF(), borderX2
								- GraphicContainer.getInstance().getBazzOFF().getWidth() * 3, borderY1,
								GraphicContainer.getInstance().getBazzOFF().getWidth(), GraphicContainer.getInstance()
										.getBazzOFF().getHeight()

						);
			}

		}
	}

	private void renderFly() {
		// Reads the body animation and its timer without advancing the timer. The body frame loops
		// only while the state is IDLE; other states play once and hold their last frame.
		Animation anim = lvl.container.getFly().getAnimation();
		float time = lvl.container.getFly().getAnimationTimer();

		// Wings are drawn before the body so the body frame covers them, and a dead fly gets no
		// wings.
		if (lvl.container.getFly().getState() != FlyState.DEAD) {
			// wings are skipped while bazz is executing its action
			if (!lvl.container.getFly().getFlyName().equals("bazz")
					|| !lvl.container.getFly().getActionMode().isExecuting()) {
				spriteBatch.draw((TextureRegion) FlysContainer.getInstance().getFlyContainer(lvl.container.getFly().getFlyName())
						.getFlyWings().getKeyFrame(time, true), lvl.container.getFly().getPos().x, lvl.container
						.getFly().getPos().y, 100, 100);
			}
		}
		// next is the normal fly
		spriteBatch.draw((TextureRegion) anim.getKeyFrame(time, FlyState.IDLE.equals(lvl.container.getFly().getState())), lvl.container
				.getFly().getPos().x, lvl.container.getFly().getPos().y, 100, 100);
	}

	/**
	 * Draws the flies that are neither active nor captured, and advances each one's animation
	 * timer by delta here. It runs before renderFly, so the active fly is drawn over them.
	 */
	private void renderInactiveFly(float delta) {
		HashMap<String, Fly> flys = lvl.container.getFlys();
		for (Fly fly : flys.values()) {
			if (!fly.isActive() && !fly.isCapturedFly()) {
				Animation anim = fly.getAnimation();
				float time = fly.getAnimationTimer();
				time += delta;
				fly.setAnimationTimer(time);
				// Hidden-wing frames replace the normal wings; dead flies skip the wings but still
				// get a body frame, which loops only while the state is IDLE.
				if (fly.getState() != FlyState.DEAD) {
					spriteBatch.draw((TextureRegion) FlysContainer.getInstance().getFlyContainer(fly.getFlyName()).getFlyHiddenWings()
							.getKeyFrame(time, true), fly.getPos().x, fly.getPos().y, 100, 100);
				}
				spriteBatch.draw((TextureRegion) anim.getKeyFrame(time, FlyState.IDLE.equals(fly.getState())), fly.getPos().x, fly
						.getPos().y, 100, 100);
			}
		}
	}

	/**
	 * Called twice per frame, with onTop false before the foreground and true after it, so each
	 * monster is drawn in exactly one of the two passes.
	 */
	private void renderMonsters(boolean onTop) {
		for (StaticEnemy monster : lvl.container.getStaticMonsters().values()) {
			// A monster is drawn only when it is active and at least one of its four texture
			// corners lies inside the rendering bounds.
			if (monster.drawOnTop == onTop
					&& (lvl.getRenderingBounds().contains(monster.posX, monster.posY)
							|| lvl.getRenderingBounds().contains(monster.posX + monster.textureDimenstionX,
									monster.posY + monster.textureDimenstionY)
							|| lvl.getRenderingBounds().contains(monster.posX + monster.textureDimenstionX,
									monster.posY) || lvl.getRenderingBounds().contains(monster.posX,
									monster.posY + monster.textureDimenstionY))
					&& monster != null && monster.isActive()) {
				// The animation is shown while an attack is executing or has executed; otherwise
				// the static image is drawn, and nothing is drawn when that image is null.
				if (monster.getAnimation() != null && (monster.isAttackExecuting || monster.isAttackExecuted)) {
					// Mirrored frames are copied into a new Sprite and flipped horizontally. The
					// mirrored path plays the animation without looping, while the plain path
					// loops according to isLooping().
					if (monster.mirror) {
						sprite = new Sprite((TextureRegion) monster.getAnimation().getKeyFrame(monster.animTimer, false));
						sprite.flip(monster.mirror, false);
						// The origin at (1,1) is the pivot for angle, and ratio scales both axes.
						spriteBatch.draw(sprite, monster.posX, monster.posY, 1, 1, monster.textureDimenstionX,
								monster.textureDimenstionY, monster.ratio, monster.ratio, monster.angle);
					} else {
						spriteBatch.draw((TextureRegion) monster.getAnimation().getKeyFrame(monster.animTimer, monster.isLooping()),
								monster.posX, monster.posY, 1, 1, monster.textureDimenstionX,
								monster.textureDimenstionY, monster.ratio, monster.ratio, monster.angle);
					}
				} else {
					if (monster.getStaticImage() != null) {
						if (monster.mirror) {
							sprite = new Sprite(monster.getStaticImage());
							sprite.flip(monster.mirror, false);
							// Static images are drawn at their own size with a scale of 1, so
							// ratio does not apply to them.
							spriteBatch.draw(sprite, monster.posX, monster.posY, 1, 1, sprite.getWidth(),
									sprite.getHeight(), 1, 1, monster.angle);
						} else {
							spriteBatch.draw(monster.getStaticImage(), monster.posX, monster.posY, 1, 1, monster
									.getStaticImage().getWidth(), monster.getStaticImage().getHeight(), 1, 1,
									monster.angle);
						}
					}
				}
			}
		}
	}

	/**
	 * Doors are not culled. Each active door shows its animation while moving and its static
	 * sprite otherwise, and scaleX applies only to the moving animation.
	 */
	private void renderDoors() {
		for (Door door : lvl.container.getDoors().values()) {
			if (door != null && door.isActive()) {
				if (door.isDoorMoving()) {
					if (door.mirror) {

						sprite = new Sprite((TextureRegion) door.getAnimation().getKeyFrame(door.animTimer, false));
						sprite.flip(door.mirror, false);
						spriteBatch.draw(sprite, door.pos.x, door.pos.y, 1, 1, door.textureDimenstionX,
								door.textureDimenstionY, door.scaleX, 1, door.angle);
					} else {
						spriteBatch.draw((TextureRegion) door.getAnimation().getKeyFrame(door.animTimer, door.loopAnimation),
								door.pos.x, door.pos.y, 1, 1, door.textureDimenstionX, door.textureDimenstionY,
								door.scaleX, 1, door.angle);
					}
				} else {
					// A null static sprite draws nothing, whether the door is mirrored or not.
					if (door.mirror && door.getStaticSprite() != null) {
						sprite = new Sprite(door.getStaticSprite());
						sprite.flip(door.mirror, false);
						spriteBatch.draw(sprite, door.pos.x, door.pos.y, 1, 1, sprite.getWidth(), sprite.getHeight(), 1,
								1, door.angle);
					} else {
						if (door.getStaticSprite() != null) {
							// Non-mirrored static sprites are sized by the door's texture
							// dimensions, while mirrored ones use the sprite's own size.
							spriteBatch.draw(door.getStaticSprite(), door.pos.x, door.pos.y, 1, 1,
									door.textureDimenstionX, door.textureDimenstionY, 1, 1, door.angle);
						}
					}
				}
			}
		}
	}

	/**
	 * Culling tests only the bottom-left position. Collected pickups are skipped, and the rest
	 * loop their animation at the frame's natural size.
	 */
	private void renderPickups() {

		for (Pickup pickup : lvl.container.getPickups().values()) {

			if (pickup.isActive() && lvl.getRenderingBounds().contains(pickup.pos.x, pickup.pos.y)) {
				if (pickup != null && !pickup.collected) {
					spriteBatch.draw((TextureRegion) pickup.getAnimation().getKeyFrame(pickup.animTimer, true), pickup.pos.x,
							pickup.pos.y);
				}
			}
		}
	}

	/**
	 * On/off objects draw their current sprite; they are culled by their position and flipped
	 * through the scratch sprite when mirrored.
	 */
	private void renderOnOffObjects() {
		for (SwitchObject onoff : lvl.container.getOnoffElements().values()) {
			if (onoff != null && onoff.isActive() && lvl.getRenderingBounds().contains(onoff.pos.x, onoff.pos.y)) {
				if (onoff.mirror) {
					sprite = new Sprite(onoff.getSprite());
					sprite.flip(onoff.mirror, false);
					spriteBatch.draw(sprite, onoff.pos.x, onoff.pos.y, 1, 1, sprite.getWidth(), sprite.getHeight(), 1, 1,
							onoff.angle);
				} else {
					spriteBatch.draw(onoff.getSprite(), onoff.pos.x, onoff.pos.y, 1, 1, onoff.getSprite().getWidth(),
							onoff.getSprite().getHeight(), 1, 1, onoff.angle);
				}
			}
		}
	}

	/**
	 * Game animations always loop and are culled by their bottom-left position only.
	 */
	private void renderGameAnimations() {

		for (GameAnimation anim : lvl.container.getGameAnimations().values()) {
			if (anim != null && anim.isActive() && lvl.getRenderingBounds().contains(anim.pos.x, anim.pos.y)) {
				if (anim.mirror) {
					sprite = new Sprite((TextureRegion) anim.getAnimation().getKeyFrame(anim.animTimer, true));
					sprite.flip(anim.mirror, false);
					spriteBatch.draw(sprite, anim.pos.x, anim.pos.y, 1, 1, anim.textureDimenstionX,
							anim.textureDimenstionY, 1, 1, anim.angle);
				} else {
					spriteBatch.draw((TextureRegion) anim.getAnimation().getKeyFrame(anim.animTimer, true), anim.pos.x, anim.pos.y, 1,
							1, anim.textureDimenstionX, anim.textureDimenstionY, 1, 1, anim.angle);
				}
			}
		}
	}

	/**
	 * Windows are drawn after all world objects so they cover them, and each one is given the
	 * camera to place itself.
	 */
	private void renderGameWindows() {
		for (GameWindow gwin : lvl.container.getGameWindows().values()) {
			gwin.draw(spriteBatch, cam);
		}

		// The fly-died window is drawn only while the fly is respawning after at least one death,
		// so the first spawn of a level does not show it.
		if (lvl.container.getFly().getState() == FlyState.SPAWN && LevelStats.getInstance().getFlyDeaths() > 0) {
			lvl.container.getFlyDiedwin().draw(spriteBatch, cam);
		}

		// The level-not-completed window receives a draw call on every frame, whatever the fly's
		// state.
		lvl.container.getLevelNotCompletedwin().draw(spriteBatch, cam);

	}

	/**
	 * Dialogue windows are drawn last, on top of the other windows and the HUD.
	 */
	private void renderDialogueWindows() {
		for (DialogueWindow gwin : lvl.container.getDialogueWindows().values()) {
			gwin.draw(spriteBatch, cam);
		}
	}

	/**
	 * A checkpoint is drawn only while its animation is playing; the frame is offset from the
	 * spawn position by (-142, -32) and the animation plays once without looping.
	 */
	private void renderCheckpoints() {

		for (CheckPoint cp : lvl.container.getCheckPoints().values()) {

			if (cp.isPlayAnimation()) {
				spriteBatch.draw((TextureRegion) cp.getAnimation().getKeyFrame(cp.animTimer, false), cp.getSpawnPos().x - 142,
						cp.getSpawnPos().y - 32);
			}

		}
	}

	/**
	 * Active fog sprites are drawn without culling, at their stored size and angle.
	 */
	private void renderFogOfWar() {
		for (FogOfWar fow : lvl.container.getFogOfWar().values()) {
			if (fow.isActive()) {
				spriteBatch.draw(fow.getSprite(), fow.getPos().x, fow.getPos().y, 1, 1, fow.getWidth(),
						fow.getHeight(), 1, 1, fow.getAngle());
			}
		}
	}

	/**
	 * Frees the batch's resources, so render must not be called afterwards.
	 */
	public void dispose() {
		spriteBatch.dispose();
		Gdx.app.log("3flys", "Disposed sprite batch...");
	}
}
