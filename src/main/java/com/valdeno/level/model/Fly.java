/*
 * Models one playable fly: it is built from a level XML element, then advanced each frame by
 * update. Each update either lets a FlyController steer the fly and resolves the move against a
 * collision-map image and the level's doors, or plays out a death and returns the fly to its spawn
 * point. A candidate position is committed only after it passes the wall, door, acid and thorn
 * checks, and a wall hit starts a short backward bounce during which the controller is not
 * consulted. The state, derived from the direction vector, selects the clip returned by
 * getAnimation. The static speed and acceleration are shared by all flies and are raised for a
 * while by the Bazz action mode.
 */
package com.valdeno.level.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.XmlReader;
import com.valdeno.level.Level;
import com.valdeno.level.LevelStats;
import com.valdeno.level.controller.FlyController;
import com.valdeno.util.FlyContainer;
import com.valdeno.util.FlysContainer;
import com.valdeno.util.LevelLayoutContainer;
import com.valdeno.util.Settings;
import com.valdeno.util.SoundsContainer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Fly {
	/**
	 * Kept at pos plus 50 on each axis; it is recomputed in the constructor and after every
	 * committed move, but not by setPos.
	 */
	private Vector2 posCenter = new Vector2();
	/**
	 * Read after controller.handleInput runs; only exact components of -1, 0 or 1 map to a
	 * movement state.
	 */
	private Vector2 direction = new Vector2(0f, 0f);
	private Vector2 previousDirection = new Vector2(0f, 0f);
	private Vector2 velocity = new Vector2(0f, 0f);
	/**
	 * Static, so every Fly instance shares one value; each constructor resets it to 2.4 and the
	 * Bazz rush multiplies it.
	 */
	public static float maximumSpeed;
	public static float acceleration;
	/**
	 * Set to the current state before each steered move, and to DEAD once a death has been
	 * counted, so the death branch runs its one-time work only once.
	 */
	private FlyState previousState;
	private FlyState state = FlyState.SPAWN;
	private FlyDeathType deathCode;
	private String flyName;
	private boolean active;
	private Vector2 pos = new Vector2();
	public static final String FUZZY = "fuzzi";
	public static final String AZIZI = "azizi";
	public static final String BAZZ = "bazz";
	/**
	 * Total time this fly has been updated; it is never reset and is used as the clock for the
	 * respawn delay.
	 */
	private float stateTime = 0f;
	private float animationTimer = 0f;
	/**
	 * The value of stateTime at the moment the death was first handled.
	 */
	private float flyTOD = 0f;
	private final Level lvl;
	private final float defaultX = 0f;
	private Random ran;
	private ActionMode actionMode = new ActionMode();
	private Vector2 spawnPosition = new Vector2();
	private float bounceTimer;
	private boolean bouncing;
	/**
	 * Length of a bounce in seconds; the bounce displacement shrinks linearly to zero as
	 * bounceTimer approaches it.
	 */
	private final float bounceTreshohld = .5f;
	private boolean capturedFly;
	private float defaultY;
	/**
	 * Factor applied to maximumSpeed and acceleration while the Bazz action runs, for example 2.4
	 * becomes 12 and 6 becomes 30.
	 */
	private static final float RUSH_MODE = 5f;
	private List<Skill> skills;

	public Fly(Level lvl, XmlReader.Element fly) {
		this.lvl = lvl;
		this.ran = new Random();
		// posX, posY, active and name must be present with text, and posX and posY must parse as
		// integers, or construction throws; captured is optional and stays false when absent.
		this.pos.x = Integer.parseInt(fly.getChildByName("posX").getText());
		this.pos.y = Integer.parseInt(fly.getChildByName("posY").getText());
		this.getSpawnPosition().x = this.pos.x;
		this.getSpawnPosition().y = this.pos.y;
		this.posCenter.x = this.pos.x + 50f;
		this.posCenter.y = this.pos.y + 50f;
		this.setState(FlyState.SPAWN);
		this.stateTime = 0f;
		this.setActive(fly.getChildByName("active").getText()
				.equalsIgnoreCase("true"));
		this.setFlyName(fly.getChildByName("name").getText());
		// initial tilt is taken from the accelerometer - it depends on
		// how the player is holding the device
		if (Settings.getTiltYValue() == 10000f) {
			Gdx.app.log("3flys", "Setting initial tilt position...");
			if (Gdx.input.getAccelerometerX() < Settings.MAX_TILT_Y
					&& Gdx.input.getAccelerometerX() > 0f) {
				Settings.setTiltY(Gdx.input.getAccelerometerX());
			} else {
				Settings.setTiltY(Settings.MAX_TILT_Y);
			}
			Settings.flushPrefs();
		}
		this.defaultY = Settings.getTiltYValue();
		// Written through the instance but static, so creating any fly resets the shared values,
		// including during another fly's rush.
		this.maximumSpeed = 2.4f;
		this.acceleration = 6f;
		// captured fly
		if (fly.getChildByName("captured") != null
				&& fly.getChildByName("captured").getText() != null) {
			this.setCapturedFly(fly.getChildByName("captured").getText()
					.equalsIgnoreCase("true"));
		}
		initSkills();
	}

	/**
	 * Skills depend only on the name; a name other than the three constants gets an empty list, so
	 * hasSkill returns false for every skill.
	 */
	private void initSkills() {
		this.skills = new ArrayList<Fly.Skill>();
		if (getFlyName().equals(BAZZ)) {
			skills.add(Skill.ROCK_CRUSHER);
		} else if (getFlyName().equals(AZIZI)) {
			skills.add(Skill.TELEKINESIS);
		} else if (getFlyName().equals(FUZZY)) {
			skills.add(Skill.PLANT_EATER);
			skills.add(Skill.TOXIC_IMMUNITY);
		}
	}

	public boolean hasSkill(Skill skill) {
		return skills.contains(skill);
	}

	/**
	 * Call once per frame; stateTime and animationTimer advance at the end whatever branch ran.
	 */
	public void update(float deltaTime, FlyController controller) {
		// if we are dead - respawn after the death animation has played
		if (getState() != FlyState.DEAD) {
			// if we are spawn - change to idle after (Animation)
			if (getState() == FlyState.SPAWN && getAnimationTimer() > 0f) {
				this.setState(FlyState.IDLE);
			}
			if (!shouldIgnoreInput()) {
				handleInput(deltaTime, controller);
			}
			// The action mode keeps advancing even while Fuzzi's input is ignored.
			actionMode.update(deltaTime);
		} else {
			// A death code must be set whenever the state is DEAD, since the code below
			// dereferences it.
			if (previousState != FlyState.DEAD) {
				LevelStats.getInstance().countFlyDeath();
				setAnimationTimer(0f);
				flyTOD = stateTime;
				previousState = FlyState.DEAD;
			}
			int frameNumber = 9;
			if (getDeathCode().equals(FlyDeathType.BURNED)) {
				frameNumber = 19;
			} else if (getDeathCode().equals(FlyDeathType.BLUE)
					|| getDeathCode().equals(FlyDeathType.RED)) {
				frameNumber = 25;
			}
			// The fly waits frameNumber frame durations after its death time; for a frame duration
			// d, a burned fly respawns after 19·d, and a blue or red death waits 25·d.
			if (stateTime > flyTOD + frameNumber * FlyContainer.frameDuration) {
				this.pos.x = getSpawnPosition().x;
				this.pos.y = getSpawnPosition().y;
				this.setState(FlyState.SPAWN);
				this.setAnimationTimer(0f);
			}
		}
		this.stateTime += deltaTime;
		this.setAnimationTimer(this.getAnimationTimer() + deltaTime);
	}

	private void handleInput(float deltaTime, FlyController controller) {
		// Runs first so that a bounce whose time is over ends here and the normal steering branch
		// runs in the same frame.
		bounceFly(deltaTime);
		float x = this.pos.x;
		float y = this.pos.y;
		// regular mode - ie. not bouncing
		if (!bouncing) {
			handleActionMode();
			controller.handleInput(this, deltaTime);
			this.previousState = this.getState();
			// Candidate position; it is only committed after the boundary and collision checks
			// below.
			x = pos.x + velocity.x;
			y = pos.y + velocity.y;
			// set the state correct by the input
			// up
			if (direction.x == 0 && direction.y == 1) {
				this.setState(FlyState.UP);
			}
			// down
			else if (direction.x == 0 && direction.y == -1) {
				this.setState(FlyState.DOWN);
			}
			// right
			else if (direction.x == 1 && direction.y == 0) {
				this.setState(FlyState.RIGHT);
			}
			// left
			else if (direction.x == -1 && direction.y == 0) {
				this.setState(FlyState.LEFT);
			}

			// diagonal movement
			// left-down
			if (direction.x == -1 && direction.y == -1) {
				this.setState(FlyState.LEFT_DOWN);
			}
			// left-up
			else if (direction.x == -1 && direction.y == 1) {
				this.setState(FlyState.LEFT_UP);
			}
			// right-down
			else if (direction.x == 1 && direction.y == -1) {
				this.setState(FlyState.RIGHT_DOWN);
			}
			// right-up
			else if (direction.x == 1 && direction.y == 1) {
				this.setState(FlyState.RIGHT_UP);
			}
			// If the direction has components other than -1, 0 or 1, no branch matches and the
			// state from the previous frame stays.
			if (direction.x == 0 && direction.y == 0) {
				this.setState(FlyState.IDLE);
			}
			// Map boundaries check
			if (x < 0 || x > lvl.width * 1024 - 64) {
				x = pos.x;
			}
			if (y < 0 || y > lvl.height * 1024 - 64) {
				y = pos.y;
			}
		} else {
			// The bounce pushes opposite to the last direction at 3 units, clamped to the current
			// maximum speed; with direction.x of 1 and bounceTimer of 0.1, velocity.x is -2.4 and
			// the step is -2.4 × 0.4 = -0.96.
			velocity.x = direction.x * -3f;
			velocity.y = direction.y * -3f;
			// bounce speed is limited by the maximum speed
			if (velocity.x > maximumSpeed) {
				velocity.x = maximumSpeed;
			}
			if (velocity.y > maximumSpeed) {
				velocity.y = maximumSpeed;
			}
			if (velocity.x < -maximumSpeed) {
				velocity.x = -maximumSpeed;
			}
			if (velocity.y < -maximumSpeed) {
				velocity.y = -maximumSpeed;
			}
			x = pos.x + velocity.x * (bounceTreshohld - bounceTimer);
			y = pos.y + velocity.y * (bounceTreshohld - bounceTimer);
		}
		// hitwall
		if (flyWillCollide((int) x, (int) y, LevelLayoutContainer.WALL)) {
			// A second wall hit during a bounce stops the fly at once; a first hit resets the
			// controller and starts the bounce, and in both cases the position is not changed this
			// frame.
			if (bouncing) {
				this.setState(FlyState.IDLE);
				bouncing = false;
				this.bounceTimer = 0f;
				this.velocity.x = 0f;
				this.velocity.y = 0f;
			} else {
				controller.reset();
				bouncing = true;
				this.bounceTimer = 0f;
				this.velocity.x = 0f;
				this.velocity.y = 0f;
			}
		}
		// hitDoor
		else {
			// The door test uses door bounds, while the DOOR check below uses the collision map;
			// both must agree before an unlock is attempted.
			Door door = flyWillHitDoor((int) x, (int) y);
			// if we hit a locked door - try to unlock it and do not move
			if (door != null
					&& door.isLocked()
					&& flyWillCollide((int) x, (int) y, LevelLayoutContainer.DOOR)) {
				// The fly does not move this frame whatever the unlock attempt does.
				flyCanUnlockDoor(door);
			} else {
				// if we are not immune to the acid - just die
				if (!hasSkill(Skill.TOXIC_IMMUNITY)
						&& flyWillCollide((int) x, (int) y, LevelLayoutContainer.ACID)) {
					this.setState(FlyState.DEAD);
					this.setDeathCode(FlyDeathType.ACID_DEATH);
					SoundsContainer.getInstance().playSound(
							"STANDARD_DEATH" + ran.nextInt(4));
				} else if (flyWillCollide((int) x, (int) y, LevelLayoutContainer.THORN)) {
					this.setState(FlyState.DEAD);
					this.setDeathCode(FlyDeathType.STANDARD_DEATH);
					SoundsContainer.getInstance().playSound(
							"STANDARD_DEATH" + ran.nextInt(4));
				} else {
					if (previousState != this.getState()) {
						// When the state changed, the timer resets if both direction components
						// changed, neither changed, or the fly was at rest; a change on one axis
						// only, such as RIGHT to RIGHT_UP, keeps the timer running.
						if (((previousDirection.x != direction.x || previousDirection.y == direction.y)
								&& (previousDirection.x == direction.x || previousDirection.y != direction.y))
								|| (previousDirection.x == 0f && previousDirection.y == 0f)) {
							this.setAnimationTimer(0f);
						}
					}
					this.previousDirection.y = direction.y;
					this.previousDirection.x = direction.x;
					this.pos.x = x;
					this.pos.y = y;
					this.posCenter.x = this.pos.x + 50f;
					this.posCenter.y = this.pos.y + 50f;
				}
			}
		}
	}

	/**
	 * Advances the bounce clock and ends the bounce, zeroing the velocity, once it passes the
	 * threshold.
	 */
	private void bounceFly(float delta) {
		if (bouncing) {
			bounceTimer += delta;
			if (bounceTimer > bounceTreshohld) {
				bounceTimer = 0f;
				bouncing = false;
				this.velocity.x = 0f;
				this.velocity.y = 0f;
			}
		}
	}

	/**
	 * Only Fuzzi loses control while its action executes; other flies keep steering.
	 */
	private boolean shouldIgnoreInput() {
		return this.flyName.equals(Fly.FUZZY) && actionMode.isExecuting();
	}

	/**
	 * Checks sample points of the fly against the collision map. A point
	 * collides when its pixel colour (RGB, alpha dropped) equals zoneCode.
	 * The edge points are only checked for non-zero zone codes.
	 */
	private boolean flyWillCollide(int x, int y, int zoneCode) {
		// middle-left
		int p1x = x + 40;
		// The sample points cover x+30 to x+70 and y+20 to y+65 relative to pos, a box inside the
		// 100-pixel frame around posCenter.
		int p1y = y + 20;
		// middle-right
		int p2x = x + 60;
		int p2y = y + 20;
		// bottom-right
		int p3x = x + 60;
		int p3y = y + 55;
		// bottom-left
		int p4x = x + 40;
		int p4y = y + 55;
		// top-center
		int pc1x = x + 50;
		int pc1y = y + 20;
		// right
		int pc2x = x + 70;
		int pc2y = y + 35;
		// bottom-center
		int pc3x = x + 50;
		int pc3y = y + 65;
		// left
		int pc4x = x + 30;
		int pc4y = y + 35;
		// Pixmap rows start at the top while world y grows upward, so each sample row is taken as
		// height minus y.
		int height = LevelLayoutContainer.getInstance().getCollisionMap()
				.getHeight();
		// check edges
		if (zoneCode != 0) {
			if ((LevelLayoutContainer.getInstance().getCollisionMap()
					.getPixel(p1x, height - p1y) >>> 8) == zoneCode) {
				return true;
			}
			if ((LevelLayoutContainer.getInstance().getCollisionMap()
					.getPixel(p2x, height - p2y) >>> 8) == zoneCode) {
				return true;
			}
			if ((LevelLayoutContainer.getInstance().getCollisionMap()
					.getPixel(p3x, height - p3y) >>> 8) == zoneCode) {
				return true;
			}
			if ((LevelLayoutContainer.getInstance().getCollisionMap()
					.getPixel(p4x, height - p4y) >>> 8) == zoneCode) {
				return true;
			}
		}
		// check center points
		if ((LevelLayoutContainer.getInstance().getCollisionMap()
				.getPixel(pc1x, height - pc1y) >>> 8) == zoneCode) {
			return true;
		}
		if ((LevelLayoutContainer.getInstance().getCollisionMap()
				.getPixel(pc2x, height - pc2y) >>> 8) == zoneCode) {
			return true;
		}
		if ((LevelLayoutContainer.getInstance().getCollisionMap()
				.getPixel(pc3x, height - pc3y) >>> 8) == zoneCode) {
			return true;
		}
		if ((LevelLayoutContainer.getInstance().getCollisionMap()
				.getPixel(pc4x, height - pc4y) >>> 8) == zoneCode) {
			return true;
		}
		return false;
	}

	/**
	 * Tests the four edge points against each door's bounds and returns the first active,
	 * impassable door hit in the container's iteration order, or null.
	 */
	private Door flyWillHitDoor(int x, int y) {
		int p1x = x + 40;
		int p1y = y + 20;
		int p2x = x + 60;
		int p2y = y + 20;
		int p3x = x + 60;
		int p3y = y + 55;
		int p4x = x + 40;
		int p4y = y + 55;
		for (Door door : lvl.container.getDoors().values()) {
			if (door.isActive()
					&& ((door.doorBounds.contains(p1x, p1y) && !door.canPass())
							|| (door.doorBounds.contains(p2x, p2y) && !door
									.canPass())
							|| (door.doorBounds.contains(p3x, p3y) && !door
									.canPass()) || (door.doorBounds.contains(
							p4x, p4y) && !door.canPass()))) {
				return door;
			}
		}
		return null;
	}

	private void flyCanUnlockDoor(Door door) {
		// The result of canUnlock is not used here.
		KeyChain.getInstance().canUnlock(door.getId());
	}

	/**
	 * Starts a pending action once, and for Bazz undoes the rush after the action has executed.
	 */
	private void handleActionMode() {
		// if key pressed - enter action mode (if not in one)
		if (actionMode.isActive() && !actionMode.isExecuting()) {
			// rush mode of Bazz
			if (getFlyName().equalsIgnoreCase(Fly.BAZZ)) {
				maximumSpeed = maximumSpeed * RUSH_MODE;
				acceleration = acceleration * RUSH_MODE;
				// Moving components are snapped to the new top speed in their current sign, so a
				// rush takes effect at once; a zero component stays zero.
				if (velocity.x != 0) {
					velocity.x = Math.signum(velocity.x) * maximumSpeed;
				}
				if (velocity.y != 0) {
					velocity.y = Math.signum(velocity.y) * maximumSpeed;
				}
			}
			animationTimer = 0f;
			actionMode.setExecuting(true);
		} else if (actionMode.isExecuted()
				&& getFlyName().equalsIgnoreCase(Fly.BAZZ)) {
			// Velocity is only scaled back if a rush is still applied, so repeated calls after the
			// action do not keep shrinking it.
			if (maximumSpeed != 2.4f) {
				velocity.x /= RUSH_MODE;
				velocity.y /= RUSH_MODE;
			}
			maximumSpeed = 2.4f;
			acceleration = 6f;
		}
	}

	/**
	 * While an action executes, Fuzzi, Bazz and Azizi get their action clips and any other name
	 * gets the standard clip.
	 */
	public Animation getAnimation() {
		Animation anim;
		if (actionMode.isExecuting()) {
			// get FUZZY action animation
			if (getFlyName().equals(Fly.FUZZY)) {
				anim = getFuzziActionAnimation();
			} else {
				// get BAZZ action animation
				if (getFlyName().equals(Fly.BAZZ)) {
					anim = getBazzActionAnimation();
				}
				// get AZIZI action animation
				else if (getFlyName().equals(Fly.AZIZI)) {
					anim = getAziziActionAnimation();
				} else {
					anim = getStandardAnimation();
				}
			}
		} else {
			anim = getStandardAnimation();
		}
		return anim;
	}

	public Animation getAziziActionAnimation() {
		return FlysContainer.getInstance().getAziziAnimation();
	}

	public Animation getFuzziActionAnimation() {
		return FlysContainer.getInstance().getFuzziAction();
	}

	/**
	 * Same rules as getStandardAnimation, except that moves use Bazz action clips and diagonal
	 * states fall back to the left or right clip; idle and spawn use the idle clip.
	 */
	public Animation getBazzActionAnimation() {
		Animation anim = FlysContainer.getInstance()
				.getFlyContainer(this.flyName).getFlyIdle();
		if (this.isActive()) {
			if (this.getState() == FlyState.UP) {
				anim = FlysContainer.getInstance().getBazzActionUp();
			} else if (this.getState() == FlyState.DOWN) {
				anim = FlysContainer.getInstance().getBazzActionDown();
			} else if (this.getState() == FlyState.LEFT) {
				anim = FlysContainer.getInstance().getBazzActionLeft();
			} else if (this.getState() == FlyState.RIGHT) {
				anim = FlysContainer.getInstance().getBazzActionRight();
			}
			// diagonal movements
			else if (this.getState() == FlyState.LEFT_DOWN) {
				anim = FlysContainer.getInstance().getBazzActionLeft();
			} else if (this.getState() == FlyState.LEFT_UP) {
				anim = FlysContainer.getInstance().getBazzActionLeft();
			} else if (this.getState() == FlyState.RIGHT_DOWN) {
				anim = FlysContainer.getInstance().getBazzActionRight();
			} else if (this.getState() == FlyState.RIGHT_UP) {
				anim = FlysContainer.getInstance().getBazzActionRight();
			} else if (this.getState() == FlyState.DEAD) {
				if (this.getDeathCode() == FlyDeathType.STANDARD_DEATH) {
					anim = FlysContainer.getInstance()
							.getFlyContainer(this.flyName).getFlyStandardDeath();
				}
				if (this.getDeathCode() == FlyDeathType.ACID_DEATH) {
					anim = FlysContainer.getInstance()
							.getFlyContainer(this.flyName).getFlyAcidDeath();
				}
				if (this.getDeathCode() == FlyDeathType.BURNED) {
					anim = FlysContainer.getInstance()
							.getFlyContainer(this.flyName)
							.getFlyBurnedDeath();
				}
				if (this.getDeathCode() == FlyDeathType.BLUE) {
					anim = FlysContainer.getInstance()
							.getFlyContainer(this.flyName).getFlyBlueDeath();
				}
				if (this.getDeathCode() == FlyDeathType.RED) {
					anim = FlysContainer.getInstance()
							.getFlyContainer(this.flyName).getFlyRedDeath();
				}
			}
		} else {
			anim = FlysContainer.getInstance().getFlyContainer(this.flyName)
					.getFlyHidden();
		}
		return anim;
	}

	/**
	 * An inactive fly always gets the hidden clip; an active one gets a clip for its direction or
	 * death code, and SPAWN and IDLE get the idle clip.
	 */
	public Animation getStandardAnimation() {
		Animation anim = FlysContainer.getInstance()
				.getFlyContainer(this.flyName).getFlyIdle();
		if (this.isActive()) {
			if (this.getState() == FlyState.UP) {
				anim = FlysContainer.getInstance().getFlyContainer(this.flyName)
						.getFlyUp();
			} else if (this.getState() == FlyState.DOWN) {
				anim = FlysContainer.getInstance().getFlyContainer(this.flyName)
						.getFlyDown();
			} else if (this.getState() == FlyState.LEFT) {
				anim = FlysContainer.getInstance().getFlyContainer(this.flyName)
						.getFlyLeft();
			} else if (this.getState() == FlyState.RIGHT) {
				anim = FlysContainer.getInstance().getFlyContainer(this.flyName)
						.getFlyRight();
			}
			// diagonal movements
			else if (this.getState() == FlyState.LEFT_DOWN) {
				anim = FlysContainer.getInstance().getFlyContainer(this.flyName)
						.getFlyDownLeft();
			} else if (this.getState() == FlyState.LEFT_UP) {
				anim = FlysContainer.getInstance().getFlyContainer(this.flyName)
						.getFlyUpLeft();
			} else if (this.getState() == FlyState.RIGHT_DOWN) {
				anim = FlysContainer.getInstance().getFlyContainer(this.flyName)
						.getFlyDownRight();
			} else if (this.getState() == FlyState.RIGHT_UP) {
				anim = FlysContainer.getInstance().getFlyContainer(this.flyName)
						.getFlyUpRight();
			} else if (this.getState() == FlyState.DEAD) {
				if (this.getDeathCode() == FlyDeathType.STANDARD_DEATH) {
					anim = FlysContainer.getInstance()
							.getFlyContainer(this.flyName).getFlyStandardDeath();
				}
				if (this.getDeathCode() == FlyDeathType.ACID_DEATH) {
					anim = FlysContainer.getInstance()
							.getFlyContainer(this.flyName).getFlyAcidDeath();
				}
				if (this.getDeathCode() == FlyDeathType.BURNED) {
					anim = FlysContainer.getInstance()
							.getFlyContainer(this.flyName)
							.getFlyBurnedDeath();
				}
				if (this.getDeathCode() == FlyDeathType.BLUE) {
					anim = FlysContainer.getInstance()
							.getFlyContainer(this.flyName).getFlyBlueDeath();
				}
				if (this.getDeathCode() == FlyDeathType.RED) {
					anim = FlysContainer.getInstance()
							.getFlyContainer(this.flyName).getFlyRedDeath();
				}
			}
		} else {
			anim = FlysContainer.getInstance().getFlyContainer(this.flyName)
					.getFlyHidden();
		}
		return anim;
	}

	/* Getters && setters */
	public Vector2 getPosCenter() {
		return posCenter;
	}

	public void setPosCenter(Vector2 posCenter) {
		this.posCenter = posCenter;
	}

	public void setState(FlyState state) {
		this.state = state;
	}

	public FlyState getState() {
		return state;
	}

	public void setDeathCode(FlyDeathType deathCode) {
		this.deathCode = deathCode;
	}

	public FlyDeathType getDeathCode() {
		return deathCode;
	}

	public void setFlyName(String flyName) {
		this.flyName = flyName;
	}

	public String getFlyName() {
		return flyName;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Replaces the vector without updating posCenter.
	 */
	public void setPos(Vector2 pos) {
		this.pos = pos;
	}

	public Vector2 getPos() {
		return pos;
	}

	public void setAnimationTimer(float animationTimer) {
		this.animationTimer = animationTimer;
	}

	public float getAnimationTimer() {
		return animationTimer;
	}

	public void setSpawnPosition(Vector2 spawnPosition) {
		this.spawnPosition = spawnPosition;
	}

	public Vector2 getSpawnPosition() {
		return spawnPosition;
	}

	public void setDirection(Vector2 direction) {
		this.direction = direction;
	}

	public Vector2 getDirection() {
		return direction;
	}

	public void setVelocity(Vector2 velocity) {
		this.velocity = velocity;
	}

	public Vector2 getVelocity() {
		return velocity;
	}

	public void setPreviousDirection(Vector2 previousDirection) {
		this.previousDirection = previousDirection;
	}

	public Vector2 getPreviousDirection() {
		return previousDirection;
	}

	public float getDefaultY() {
		return defaultY;
	}

	public float getDefaultX() {
		return defaultX;
	}

	public ActionMode getActionMode() {
		return actionMode;
	}

	/**
	 * handleActionMode starts the action on a later update once the action mode reports active and
	 * not executing.
	 */
	public void setActionModeActive() {
		this.actionMode.init();
	}

	public boolean isCapturedFly() {
		return capturedFly;
	}

	public void setCapturedFly(boolean capturedFly) {
		this.capturedFly = capturedFly;
	}

	public enum FlyDeathType {
		STANDARD_DEATH, ACID_DEATH, BURNED, RED, BLUE
	};

	public enum FlyState {
		SPAWN, IDLE, DEAD, UP, DOWN, LEFT, RIGHT, // direction
		RIGHT_UP, LEFT_UP, RIGHT_DOWN, LEFT_DOWN // diagonal movements
	};
	
	public enum Skill {
		ROCK_CRUSHER, // bazz
		TELEKINESIS, // azizi
		PLANT_EATER, // fuzzi
		TOXIC_IMMUNITY // fuzzi
	}
}
