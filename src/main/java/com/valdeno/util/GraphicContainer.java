/*
 * Loads game-object, door, pickup and interface graphics from one texture atlas and hands them out
 * by string key or by named getter. getInstance returns a lazily created single object. init must
 * then be called once the atlas from Assets is available: it fills two maps keyed by type string,
 * one with still sprites and one with frame sequences, and also builds loose UI sprites, three
 * button rectangles and the fly-icon and ladybug animations. Game code looks graphics up with
 * getSprite and getAnimation, calls update each frame to advance two shared timers, and calls
 * addLadybug to restart one of them, while dispose drops the references and the singleton so the
 * next getInstance needs init again.
 */
package com.valdeno.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Array;
import com.valdeno.level.LevelStats;
import com.valdeno.level.model.CheckPoint;
import com.valdeno.level.model.animations.FlyingLadybug;
import com.valdeno.level.model.animations.GreenBubblesLarge;
import com.valdeno.level.model.animations.GreenBubblesSmall;
import com.valdeno.level.model.animations.LaserDoorEmitter;
import com.valdeno.level.model.animations.LaserDoorReceiver;
import com.valdeno.level.model.animations.LurkingEyes;
import com.valdeno.level.model.animations.Sprockets;
import com.valdeno.level.model.animations.ZedAnimation;
import com.valdeno.level.model.doors.LaserDoor;
import com.valdeno.level.model.doors.MechanicDoor;
import com.valdeno.level.model.doors.PlantDoor;
import com.valdeno.level.model.doors.RockDoor;
import com.valdeno.level.model.doors.SpikeDoor;
import com.valdeno.level.model.doors.SquidDoor;
import com.valdeno.level.model.doors.SteelDoor;
import com.valdeno.level.model.pickups.Coin;
import com.valdeno.level.model.pickups.DoorKey;
import com.valdeno.level.model.pickups.DoorLock;
import com.valdeno.level.model.pickups.Ladybug;
import com.valdeno.level.model.pickups.StoryTrigger;
import com.valdeno.level.model.staticenemies.AntiFlyMine;
import com.valdeno.level.model.staticenemies.CarnivorousPlant;
import com.valdeno.level.model.staticenemies.DragonsTail;
import com.valdeno.level.model.staticenemies.ElectrifyingWeed;
import com.valdeno.level.model.staticenemies.Firebreath;
import com.valdeno.level.model.staticenemies.Lizard;
import com.valdeno.level.model.staticenemies.MeateaterPlant;
import com.valdeno.level.model.staticenemies.RedWorm;
import com.valdeno.level.model.staticenemies.SmallBlackSaw;
import com.valdeno.level.model.staticenemies.SmallBlackSwitchSaw;
import com.valdeno.level.model.staticenemies.SmallSpider;
import com.valdeno.level.model.staticenemies.SpikeTrap;
import com.valdeno.level.model.staticenemies.ToxicPool;
import com.valdeno.level.model.staticenemies.XrayMachine;

import java.util.HashMap;

/**
 * Every Sprite and Animation handed out here is a shared instance, so a caller that moves, scales
 * or tints a sprite changes it for every other user of the same key or getter.
 */
public class GraphicContainer {
	/**
	 * The single shared object, created on the first getInstance call and cleared by dispose.
	 */
	private static GraphicContainer instance;

	/**
	 * Held so init can create sprites from it. It is whatever Assets returns from getGameObjects,
	 * and this class creates no atlas of its own.
	 */
	private TextureAtlas atlas;
	/**
	 * These are frame durations in seconds: 70/1000f is 0.07 s, used for the ladybug and fly icon
	 * animations in init.
	 */
	private final float ladybugAnimationTimer = 70/1000f;
	private final float flyIconAnimationTimer = 70/1000f;
	
	/**
	 * Still images keyed by object type. Several keys here are also keys in objectAnimations, so
	 * one type string selects both the resting sprite and its animation. The map is null until
	 * init runs, so calling getSprite before init throws a NullPointerException.
	 */
	private HashMap<String, Sprite> objectStaticTextures;
	/**
	 * Frame sequences keyed by type string. Some keys, such as firebreath, lurkingeyes, coin,
	 * doorKey and checkpoint, have no still counterpart, and getSprite returns null for them.
	 */
	private HashMap<String, Animation> objectAnimations;
	
	private Sprite upper;
	private Sprite simpleGameWindow, gameWindowHint;
	private Sprite endLight;
	private Sprite dialogueAziziON, dialogueAziziOFF, dialogueBazzON, dialogueBazzOFF, dialogueFuzziON, dialogueFuzziOFF;
	private Sprite dialogueZedON, dialogueZedTXT, dialogueLadymomON, dialogueLadymomTXT, dialogueOldManON, dialogueOldManTXT;
	private Sprite aziziON, aziziOFF, bazzON, bazzOFF, fuzziON, fuzziOFF;
	private Sprite deathScreen;
	private Sprite ladybug1, ladybug2, family1, family2, ladyBugNPCTXT, zelda;
	/**
	 * Screen-space hit areas for the three fly buttons, computed once in init from the screen size
	 * at that moment, so a later resize does not move them.
	 */
	private Rectangle bazzButtonBounds, aziziButtonBounds, fuzziButtonBounds;
	/**
	 * Each is a 25-frame sequence built in init: 24 copies of the first region followed by one
	 * copy of the second.
	 */
	private Animation aziziUI, bazzUI, fuzzyUI;	
	private Animation ladybugB, ladybugP, ladybugR;
	private Sprite lifeIcon;
	/**
	 * Elapsed seconds, advanced by update. addLadybug resets ladybugUIAnimTimer to zero, while
	 * flyIconAnimTimer is never reset here and keeps growing for as long as update is called.
	 */
	private float ladybugUIAnimTimer, flyIconAnimTimer;
	
	
	
	
	/**
	 * Private, so getInstance is the only way to obtain the object. The constructor loads nothing,
	 * and every field stays null until init runs.
	 */
	private GraphicContainer() {
		
	}
	
	/**
	 * Adds the frame delta in seconds to both timers. Example: three calls of 0.016 s after
	 * addLadybug leave ladybugUIAnimTimer at 0.048. With 0.07 s frames that still selects frame
	 * index 0, because libGDX picks index (int)(stateTime / frameDuration).
	 */
	public void update(float deltaTime) {
		ladybugUIAnimTimer += deltaTime;	
		flyIconAnimTimer += deltaTime;
	}
	
	/**
	 * Builds every graphic in a fixed sequence. For each object type it asks the atlas for all
	 * regions sharing one name, in the order the atlas lists them, and picks frames from that list
	 * by position. Each Array.get aborts init with an IndexOutOfBoundsException if the atlas has
	 * fewer regions of that name than the highest index used, and createSprite returns null for a
	 * missing single name. Calling init again builds fresh Sprite objects: earlier lookups keep
	 * the old objects, while new lookups get the new ones.
	 */
	public void init() {
		
		// New maps are created on every init, so a second call discards all earlier entries rather
		// than merging with them.
		objectStaticTextures =  new HashMap<String, Sprite>();
		objectAnimations = new HashMap<String, Animation>();
		
		// One reusable list, reassigned before each object type; each block reads only the list it
		// has just loaded.
		Array<Sprite> spriteList = null;
		
		// The atlas must already be loaded by Assets. If getGameObjects returned null, the first
		// createSprites call below would throw a NullPointerException.
		atlas =  Assets.getInstance().getGameObjects();
		
		// The animation below needs twelve regions named meateater, indices 0 through 11.
		spriteList = atlas.createSprites("meateater");
		
		// The still image comes from a separately named region wrapped in a new Sprite, unlike
		// most types below, whose still is frame 0 of the animation list. The key meateaterpl
		// differs from the region name, so lookups must use meateaterpl.
		objectStaticTextures.put("meateaterpl", new Sprite(atlas.findRegion("meateaterST")));
		
		// Plays the 12 frames once each, in order, so one pass lasts 12 ×
		// MeateaterPlant.animAttackFrameDuration.
		objectAnimations.put("meateaterpl", 
				new Animation(MeateaterPlant.animAttackFrameDuration, 
	    				spriteList.get(0),
	    				spriteList.get(1),
	    				spriteList.get(2),
	    				spriteList.get(3),
	    				spriteList.get(4),
	    				spriteList.get(5),
	    				spriteList.get(6),
	    				spriteList.get(7),
	    				spriteList.get(8),
	    				spriteList.get(9),
	    				spriteList.get(10),
	    				spriteList.get(11)));
				

		//make a caplant
		spriteList = atlas.createSprites("caplant");
		
		// As with meateater, the still comes from its own region rather than from the frame list.
		objectStaticTextures.put("caplant", new Sprite(atlas.findRegion("caplantST")));
		
		// Builds 19 frames from 18 regions: regions 0 to 14, region 14 a second time so it stays
		// up for two frame durations, then regions 15 to 17.
		objectAnimations.put("caplant", 
				new Animation(CarnivorousPlant.animAttackFrameDuration, 
	    				spriteList.get(0),
	    				spriteList.get(1),
	    				spriteList.get(2),
	    				spriteList.get(3),
	    				spriteList.get(4),
	    				spriteList.get(5),
	    				spriteList.get(6),
	    				spriteList.get(7),
	    				spriteList.get(8),
	    				spriteList.get(9),
	    				spriteList.get(10),
	    				spriteList.get(11),
	    				spriteList.get(12),
	    				spriteList.get(13),
	    				spriteList.get(14),
	    				spriteList.get(14),//duplicate
	    				spriteList.get(15),
	    				spriteList.get(16),
	    				spriteList.get(17)));

		
		//make a spiketrap
		spriteList = atlas.createSprites("spiketrap");

		// The still is the very Sprite object that also serves as the animation's first frame, so
		// changing one changes the other. The same holds for each type below whose still is taken
		// from the frame list.
		objectStaticTextures.put("spiketrap", 
				spriteList.get(0));
		
		// Builds 24 frames that rise and fall: regions 0 to 9, then region 9 six more times so the
		// peak holds for seven frame durations, then back down from 8 to 1. Because it ends on 1
		// rather than 0, a looping playback goes 1, 0, 1 without showing region 0 twice in a row.
		objectAnimations.put("spiketrap", 
				new Animation(SpikeTrap.animAttackFrameDuration, 
	    				spriteList.get(0),
	    				spriteList.get(1),
	    				spriteList.get(2),
	    				spriteList.get(3),
	    				spriteList.get(4),
	    				spriteList.get(5),
	    				spriteList.get(6),
	    				spriteList.get(7),
	    				spriteList.get(8),
	    				spriteList.get(9),
	    				spriteList.get(9),//duplicate
	    				spriteList.get(9),//duplicate
	    				spriteList.get(9),//duplicate
	    				spriteList.get(9),//duplicate
	    				spriteList.get(9),//duplicate
	    				spriteList.get(9),//duplicate
	    				spriteList.get(8),
	    				spriteList.get(7),
	    				spriteList.get(6),
	    				spriteList.get(5),
	    				spriteList.get(4),
	    				spriteList.get(3),
	    				spriteList.get(2),
	    				spriteList.get(1)));

	    				
	    //make a dragontail
				

		spriteList = atlas.createSprites("dragontail");

		objectStaticTextures.put("dragontail", 
				spriteList.get(0));
		
		// Builds 27 frames from 13 regions: regions 0 to 10, then 9 and 10 alternating five times,
		// then 11, 10, 9, 10, 11 and finally 12. One pass lasts 27 ×
		// DragonsTail.animAttackFrameDuration.
		objectAnimations.put("dragontail", 
				new Animation(DragonsTail.animAttackFrameDuration, 
	    				spriteList.get(0),
	    				spriteList.get(1),
	    				spriteList.get(2),
	    				spriteList.get(3),
	    				spriteList.get(4),
	    				spriteList.get(5),
	    				spriteList.get(6),
	    				spriteList.get(7),
	    				spriteList.get(8),
	    				spriteList.get(9),
	    				spriteList.get(10),
	    				spriteList.get(9),//doubles below
	    				spriteList.get(10),
	    				spriteList.get(9),
	    				spriteList.get(10),
	    				spriteList.get(9),
	    				spriteList.get(10),
	    				spriteList.get(9),
	    				spriteList.get(10),
	    				spriteList.get(9),
	    				spriteList.get(10),
	    				spriteList.get(11),
	    				spriteList.get(10),
	    				spriteList.get(9),
	    				spriteList.get(10),
	    				spriteList.get(11),
	    				spriteList.get(12)));	    				
		//make a firebreath
				

		spriteList = atlas.createSprites("firebreath");

			
		// No still sprite is stored for firebreath, so getSprite("firebreath") returns null. The
		// 22 frames run through regions 0 to 8, flicker among regions 5 to 8 for eight frames,
		// then finish on regions 9 to 13, so 14 regions are needed.
		objectAnimations.put("firebreath", 
		new Animation(Firebreath.animAttackFrameDuration, 
		spriteList.get(0),
		spriteList.get(1),
		spriteList.get(2),
		spriteList.get(3),
		spriteList.get(4),
		spriteList.get(5),
		spriteList.get(6),
		spriteList.get(7),
		spriteList.get(8),
		spriteList.get(6),
		spriteList.get(5),
		spriteList.get(7),
		spriteList.get(8),
		spriteList.get(6),
		spriteList.get(7),
		spriteList.get(8),
		spriteList.get(5),
		spriteList.get(9),
		spriteList.get(10),
		spriteList.get(11),
		spriteList.get(12),
		spriteList.get(13)));
	
		//make a small spider
		spriteList = atlas.createSprites("sspider");

		// The still is frame 0 of a 12-region list that plays straight through, from 0 to 11.
		objectStaticTextures.put("sspider", 
				spriteList.get(0));
		
		objectAnimations.put("sspider", 
				new Animation(SmallSpider.animAttackFrameDuration, 
	    				spriteList.get(0),
	    				spriteList.get(1),
	    				spriteList.get(2),
	    				spriteList.get(3),
	    				spriteList.get(4),
	    				spriteList.get(5),
	    				spriteList.get(6),
	    				spriteList.get(7),
	    				spriteList.get(8),
	    				spriteList.get(9),
	    				spriteList.get(10),
	    				spriteList.get(11)));  				
		

	    //make a electrifying weed
				

		spriteList = atlas.createSprites("electrifyingweed");

		objectStaticTextures.put("electrifyingweed", 
				spriteList.get(0));
		
		// Needs 13 regions, played once each from 0 to 12.
		objectAnimations.put("electrifyingweed", 
				new Animation(ElectrifyingWeed.animAttackFrameDuration, 
	    				spriteList.get(0),
	    				spriteList.get(1),
	    				spriteList.get(2),
	    				spriteList.get(3),
	    				spriteList.get(4),
	    				spriteList.get(5),
	    				spriteList.get(6),
	    				spriteList.get(7),
	    				spriteList.get(8),
	    				spriteList.get(9),
	    				spriteList.get(10),
	    				spriteList.get(11),
	    				spriteList.get(12)));     
			    
		//make a Xray machine
				

		spriteList = atlas.createSprites("xraymachine");

		objectStaticTextures.put("xraymachine", 
				spriteList.get(0));
		
		// Builds 22 frames from 7 regions: regions 0 to 5, region 5 ten more times so it holds for
		// eleven frame durations, then region 6, then back down from 5 to 1.
		objectAnimations.put("xraymachine", 
				new Animation(XrayMachine.animAttackFrameDuration, 
	    				spriteList.get(0),
	    				spriteList.get(1),
	    				spriteList.get(2),
	    				spriteList.get(3),
	    				spriteList.get(4),
	    				spriteList.get(5),
	    				spriteList.get(5),//duplicate
	    				spriteList.get(5),//duplicate
	    				spriteList.get(5),//duplicate
	    				spriteList.get(5),//duplicate
	    				spriteList.get(5),//duplicate
	    				spriteList.get(5),//duplicate
	    				spriteList.get(5),//duplicate
	    				spriteList.get(5),//duplicate
	    				spriteList.get(5),//duplicate
	    				spriteList.get(5),//duplicate
	    				spriteList.get(6),
	    				spriteList.get(5),
	    				spriteList.get(4),
	    				spriteList.get(3),
	    				spriteList.get(2),
	    				spriteList.get(1)));  
	    			

	    //make a red Worm
				

		spriteList = atlas.createSprites("redworm");

		objectStaticTextures.put("redworm", 
				spriteList.get(0));
		
		objectAnimations.put("redworm", 
				new Animation(RedWorm.animAttackFrameDuration, 
	    				spriteList.get(0),
	    				spriteList.get(1),
	    				spriteList.get(2),
	    				spriteList.get(3),
	    				spriteList.get(4),
	    				spriteList.get(5),
	    				spriteList.get(6),
	    				spriteList.get(7),
	    				spriteList.get(8),
	    				spriteList.get(9),
	    				spriteList.get(10)));     

		// Here the whole list is passed, so the frame count follows however many lizard regions
		// the atlas has, and no index can run past the end. Only get(0) for the still needs at
		// least one region.
		spriteList = atlas.createSprites("lizard");
		objectStaticTextures.put("lizard", spriteList.get(0));
		objectAnimations.put("lizard", new Animation(Lizard.animAttackFrameDuration, spriteList));

		// Uses the same whole-list form as lizard, with the same minimum of one region.
		spriteList = atlas.createSprites("afmine");
		objectStaticTextures.put("afmine", spriteList.get(0));
		objectAnimations.put("afmine", new Animation(AntiFlyMine.animAttackFrameDuration, spriteList));
		//make a small black saw
				

		spriteList = atlas.createSprites("smallblacksaw");

		objectStaticTextures.put("smallblacksaw", 
				spriteList.get(0));
		
		// Builds 25 frames: regions 0 to 7, then 6 and 7 alternating five times, then back down
		// from 6 to 0. Unlike spiketrap it ends on region 0, so a looping playback shows region 0
		// for two frame durations at the seam.
		objectAnimations.put("smallblacksaw", 
				new Animation(SmallBlackSaw.animAttackFrameDuration, 
	    				spriteList.get(0),
	    				spriteList.get(1),
	    				spriteList.get(2),
	    				spriteList.get(3),
	    				spriteList.get(4),
	    				spriteList.get(5),
	    				spriteList.get(6),
	    				spriteList.get(7),
	    				spriteList.get(6),
	    				spriteList.get(7),
	    				spriteList.get(6),
	    				spriteList.get(7),
	    				spriteList.get(6),
	    				spriteList.get(7),
	    				spriteList.get(6),
	    				spriteList.get(7),
	    				spriteList.get(6),
	    				spriteList.get(7),	    				
	    				spriteList.get(6),
	    				spriteList.get(5),
	    				spriteList.get(4),
	    				spriteList.get(3),
	    				spriteList.get(2),
	    				spriteList.get(1),
	    				spriteList.get(0)));   

	    	//make a small black switch saw

		spriteList = atlas.createSprites("smallblacksaw");

		// Reloads the smallblacksaw regions instead of reusing the list above. createSprites makes
		// new Sprite instances on each call, so switchsaw gets sprites of its own, and changes to
		// one key's sprites do not reach the other's.
		objectStaticTextures.put("switchsaw", 
				spriteList.get(0));
		
		// Uses only regions 6 and 7, the alternating part of the full saw cycle, as a two-frame
		// loop.
		objectAnimations.put("switchsaw", 
				new Animation(SmallBlackSwitchSaw.animAttackFrameDuration, 
	    				spriteList.get(6),
	    				spriteList.get(7)));
		
		//make a toxic pool
		spriteList = atlas.createSprites("toxicpool");
		
		objectStaticTextures.put("toxicpool", spriteList.get(0));
		
		// Both frames are region 0, so at any state time this animation shows the same image as
		// the still sprite.
		objectAnimations.put("toxicpool", 
				new Animation(ToxicPool.animAttackFrameDuration, 
						spriteList.get(0),
						spriteList.get(0)
						));	
		
		//make lurking eyes
		spriteList = atlas.createSprites("lurkingeyes");
		// Plays 16 regions once each, from 0 to 15. No still is stored, so only getAnimation finds
		// this key.
		objectAnimations.put("lurkingeyes", 
			new Animation(LurkingEyes.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4),
					spriteList.get(5),
					spriteList.get(6),
					spriteList.get(7),
					spriteList.get(8),
					spriteList.get(9),
					spriteList.get(10),
					spriteList.get(11),
					spriteList.get(12),
					spriteList.get(13),
					spriteList.get(14),
					spriteList.get(15)
					));	
		
		//laser door base
		spriteList = atlas.createSprites("laserdoorbase");
		// The emitter and the receiver below each need three regions, and neither has a still.
		objectAnimations.put("laserdoorbase", 
			new Animation(LaserDoorEmitter.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2)
					));
		
		//laser door receiver
		spriteList = atlas.createSprites("laserdoorreceiver");
		objectAnimations.put("laserdoorreceiver", 
			new Animation(LaserDoorReceiver.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2)
					));		
				
		//bubble large
		spriteList = atlas.createSprites("bubblelarge");
		// Builds 20 frames: regions 0 to 13, then region 0 six more times, so region 0 stays up
		// for six frame durations after the bubbles finish.
		objectAnimations.put("bubblelarge", 
			new Animation(GreenBubblesLarge.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4),
					spriteList.get(5),
					spriteList.get(6),
					spriteList.get(7),
					spriteList.get(8),
					spriteList.get(9),
					spriteList.get(10),
					spriteList.get(11),
					spriteList.get(12),
					spriteList.get(13),
					
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0)					
					));		
				
		//bubble small
		spriteList = atlas.createSprites("bubblesmall");
		// Uses the same pattern with 12 regions and seven trailing copies of region 0, 19 frames
		// in all.
		objectAnimations.put("bubblesmall", 
			new Animation(GreenBubblesSmall.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4),
					spriteList.get(5),
					spriteList.get(6),
					spriteList.get(7),
					spriteList.get(8),
					spriteList.get(9),
					spriteList.get(10),
					spriteList.get(11),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0)					
				));		
		
		
		//cogwheels
		spriteList = atlas.createSprites("sprockets");
		objectAnimations.put("sprockets", 
			new Animation(Sprockets.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2)					
				));	
		
		
		spriteList = atlas.createSprites("zed");
		// Builds 25 frames from 2 regions: region 0 for 14 frames, region 1 for 2, region 0 for 7,
		// then region 1 for 2. With a duration d per frame, region 1 shows from 14d to 16d and
		// from 23d to 25d.
		objectAnimations.put("zed", 
			new Animation(ZedAnimation.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),					
					spriteList.get(1),
					spriteList.get(1),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(1)
					));			
		
		//flying ladybug icon
		spriteList = atlas.createSprites("flyingladybug");
		objectAnimations.put("flyingladybug", 
			new Animation(FlyingLadybug.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4),
					spriteList.get(5)					
				));		

		//buttons
		spriteList = atlas.createSprites("button");
		// Buttons and levers use opposite orders. Button ON is region 1 and OFF is region 0, while
		// lever ON is region 0 and OFF is region 1; swapping either pair inverts what is shown.
		objectStaticTextures.put("button_ON", spriteList.get(1));
		objectStaticTextures.put("button_OFF", spriteList.get(0));
		
		//levers
		spriteList = atlas.createSprites("lever");
		objectStaticTextures.put("lever_ON", spriteList.get(0));
		objectStaticTextures.put("lever_OFF", spriteList.get(1));
		
		//coins
		spriteList = atlas.createSprites("coin");
		// Seven regions, and no still, so getSprite("coin") returns null.
		objectAnimations.put("coin", 
			new Animation(Coin.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4),
					spriteList.get(5),
					spriteList.get(6)
					));		
		
		//coinPickup
				spriteList = atlas.createSprites("coinPickup");
				// Uses Coin's frame duration with six regions of its own, so a change to that
				// duration changes the speed of both coin sequences.
				objectAnimations.put("coinPickup", 
					new Animation(Coin.animationFrameDuration,
							spriteList.get(0),
							spriteList.get(1),
							spriteList.get(2),
							spriteList.get(3),
							spriteList.get(4),
							spriteList.get(5)
							));	
				
		//storytrigger
		spriteList = atlas.createSprites("storytrigger");
		// Five regions, with no still sprite.
		objectAnimations.put("storytrigger", 
					new Animation(StoryTrigger.animationFrameDuration,
							spriteList.get(0),
							spriteList.get(1),
							spriteList.get(2),
							spriteList.get(3),
							spriteList.get(4)
							));	
				
				
		//door key
		spriteList = atlas.createSprites("doorKey");
		// The doorKey and doorLock sequences below each need five regions and store no still, so
		// getSprite returns null for both keys.
		objectAnimations.put("doorKey", 
			new Animation(DoorKey.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4)
					));		
					
		//door lock
		spriteList = atlas.createSprites("doorLock");
		objectAnimations.put("doorLock", 
			new Animation(DoorLock.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4)
					));
		
		//ladybug rescued
		spriteList = atlas.createSprites("ladybugRescuedR");
		// The three rescued variants, R, P and B, each need 22 regions and share
		// Ladybug.animationFrameDuration. They differ only in the atlas name they load.
		objectAnimations.put("ladybugRescuedR", 
			new Animation(Ladybug.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4),
					spriteList.get(5),
					spriteList.get(6),
					spriteList.get(7),
					spriteList.get(8),
					spriteList.get(9),
					spriteList.get(10),
					spriteList.get(11),
					spriteList.get(12),
					spriteList.get(13),
					spriteList.get(14),
					spriteList.get(15),
					spriteList.get(16),
					spriteList.get(17),
					spriteList.get(18),
					spriteList.get(19),
					spriteList.get(20),
					spriteList.get(21)
					));	
		
		spriteList = atlas.createSprites("ladybugRescuedP");
		objectAnimations.put("ladybugRescuedP", 
			new Animation(Ladybug.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4),
					spriteList.get(5),
					spriteList.get(6),
					spriteList.get(7),
					spriteList.get(8),
					spriteList.get(9),
					spriteList.get(10),
					spriteList.get(11),
					spriteList.get(12),
					spriteList.get(13),
					spriteList.get(14),
					spriteList.get(15),
					spriteList.get(16),
					spriteList.get(17),
					spriteList.get(18),
					spriteList.get(19),
					spriteList.get(20),
					spriteList.get(21)
					));	
		
		spriteList = atlas.createSprites("ladybugRescuedB");
		objectAnimations.put("ladybugRescuedB", 
			new Animation(Ladybug.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4),
					spriteList.get(5),
					spriteList.get(6),
					spriteList.get(7),
					spriteList.get(8),
					spriteList.get(9),
					spriteList.get(10),
					spriteList.get(11),
					spriteList.get(12),
					spriteList.get(13),
					spriteList.get(14),
					spriteList.get(15),
					spriteList.get(16),
					spriteList.get(17),
					spriteList.get(18),
					spriteList.get(19),
					spriteList.get(20),
					spriteList.get(21)
					));	
		
		//ladybug cry
		spriteList = atlas.createSprites("ladybugCryB");
		// The three cry variants each play 16 regions, from 0 to 15, at the shared ladybug frame
		// duration.
		objectAnimations.put("ladybugCryB", 
			new Animation(Ladybug.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4),
					spriteList.get(5),
					spriteList.get(6),
					spriteList.get(7),
					spriteList.get(8),
					spriteList.get(9),
					spriteList.get(10),
					spriteList.get(11),
					spriteList.get(12),
					spriteList.get(13),
					spriteList.get(14),
					spriteList.get(15)
					));	
		
		spriteList = atlas.createSprites("ladybugCryP");
		objectAnimations.put("ladybugCryP", 
			new Animation(Ladybug.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4),
					spriteList.get(5),
					spriteList.get(6),
					spriteList.get(7),
					spriteList.get(8),
					spriteList.get(9),
					spriteList.get(10),
					spriteList.get(11),
					spriteList.get(12),
					spriteList.get(13),
					spriteList.get(14),
					spriteList.get(15)
					));	
		
		spriteList = atlas.createSprites("ladybugCryR");
		objectAnimations.put("ladybugCryR", 
			new Animation(Ladybug.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4),
					spriteList.get(5),
					spriteList.get(6),
					spriteList.get(7),
					spriteList.get(8),
					spriteList.get(9),
					spriteList.get(10),
					spriteList.get(11),
					spriteList.get(12),
					spriteList.get(13),
					spriteList.get(14),
					spriteList.get(15)
					));	
		
		//ladybug idle
		spriteList = atlas.createSprites("ladybugBlinkB");
		// The three blink variants each need just four regions.
		objectAnimations.put("ladybugBlinkB", 
			new Animation(Ladybug.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3)
					));	
		
		spriteList = atlas.createSprites("ladybugBlinkP");
		objectAnimations.put("ladybugBlinkP", 
			new Animation(Ladybug.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3)
					));	
		
		spriteList = atlas.createSprites("ladybugBlinkR");
		objectAnimations.put("ladybugBlinkR", 
			new Animation(Ladybug.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3)
					));	
		
		spriteList = atlas.createSprites("doorSquid");
		// Still keys follow the pattern of type plus close or open. Each still matches the last
		// frame of the animation with the same key: doorSquidopen ends on region 10, and
		// doorSquidclose ends on region 0.
		objectStaticTextures.put("doorSquidclose", spriteList.get(0));
		objectStaticTextures.put("doorSquidopen", spriteList.get(10));
		// Builds 11 opening frames, regions 0 to 10.
		objectAnimations.put("doorSquidopen", 
			new Animation(SquidDoor.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4),
					spriteList.get(5),
					spriteList.get(6),
					spriteList.get(7),
					spriteList.get(8),
					spriteList.get(9),
					spriteList.get(10)					
					));	
		
		// Closing uses separate regions 11 to 16, with 14 shown twice, and returns to region 0 so
		// its last frame equals the closed still. The atlas needs 17 doorSquid regions in all.
		objectAnimations.put("doorSquidclose", 
				new Animation(SquidDoor.animationFrameDuration,
						spriteList.get(11),
						spriteList.get(12),
						spriteList.get(13),
						spriteList.get(14),
						spriteList.get(14),
						spriteList.get(15),
						spriteList.get(16),
						spriteList.get(0)
						));	
		
		//steel door
		spriteList = atlas.createSprites("doorSteel");
		// The open still is region 6, while both steel door animations span only regions 0 to 5,
		// so the atlas needs seven doorSteel regions.
		objectStaticTextures.put("doorSteelclose", spriteList.get(0));
		objectStaticTextures.put("doorSteelopen", spriteList.get(6));
		objectAnimations.put("doorSteelopen", 
			new Animation(SteelDoor.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4),
					spriteList.get(5)
					));	
		
		// Closing is opening played in reverse, from 5 down to 0, so it ends on the closed still.
		objectAnimations.put("doorSteelclose", 
				new Animation(SteelDoor.animationFrameDuration,
						spriteList.get(5),
						spriteList.get(4),
						spriteList.get(3),
						spriteList.get(2),
						spriteList.get(1),
						spriteList.get(0)
						));	
		
		//rockdoor
		spriteList = atlas.createSprites("rockdoor");
		// Three stills: closed is region 0, cracked is region 1 (also the second opening frame),
		// and open is region 4 (the last opening frame).
		objectStaticTextures.put("rockdoorclose", spriteList.get(0));
		objectStaticTextures.put("rockdoorcracked", spriteList.get(1));
		objectStaticTextures.put("rockdooropen", spriteList.get(4));
		objectAnimations.put("rockdooropen", 
			new Animation(RockDoor.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4)
					));	
		
		// Closing is the reverse of opening, ending on region 0, the closed still.
		objectAnimations.put("rockdoorclose", 
				new Animation(RockDoor.animationFrameDuration,
						spriteList.get(4),
						spriteList.get(3),
						spriteList.get(2),
						spriteList.get(1),
						spriteList.get(0)
						));	
		
		//plantdoor
		spriteList = atlas.createSprites("plantdoor");
		// Closed is region 0 and open is region 3; each animation below walks the four regions in
		// one direction.
		objectStaticTextures.put("plantdoorclose", spriteList.get(0));
		objectStaticTextures.put("plantdooropen", spriteList.get(3));
		objectAnimations.put("plantdooropen", 
			new Animation(PlantDoor.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3)
					));	
		
		objectAnimations.put("plantdoorclose", 
				new Animation(PlantDoor.animationFrameDuration,
						spriteList.get(3),
						spriteList.get(2),
						spriteList.get(1),
						spriteList.get(0)
						));	
		
		//spikedoor
		spriteList = atlas.createSprites("spikedoor");
		// Only two regions, so each animation is a single switch lasting two frame durations.
		objectStaticTextures.put("spikedoorclose", spriteList.get(0));
		objectStaticTextures.put("spikedooropen", spriteList.get(1));
		objectAnimations.put("spikedooropen", 
			new Animation(SpikeDoor.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1)
					));	
		
		objectAnimations.put("spikedoorclose", 
				new Animation(SpikeDoor.animationFrameDuration,
						spriteList.get(1),
						spriteList.get(0)
						));	
		
		//mechanicdoor
		
		spriteList = atlas.createSprites("mechanicdoor");
		// As with doorSteel, the open still is region 6 while the animations cover regions 0 to 5,
		// so seven regions are needed.
		objectStaticTextures.put("mechanicdoorclose", spriteList.get(0));
		objectStaticTextures.put("mechanicdooropen", spriteList.get(6));
		objectAnimations.put("mechanicdooropen", 
			new Animation(MechanicDoor.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4),
					spriteList.get(5)
					));	
		
		objectAnimations.put("mechanicdoorclose", 
				new Animation(MechanicDoor.animationFrameDuration,
						spriteList.get(5),
						spriteList.get(4),
						spriteList.get(3),
						spriteList.get(2),
						spriteList.get(1),
						spriteList.get(0)
						));	
		
		//laserdoor
		spriteList = atlas.createSprites("laserdoor");

		// Three regions, and unlike the other doors there are no open or close keys.
		objectAnimations.put("laserdoor", 
			new Animation(LaserDoor.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2)
					));		
		
		//checkpoint
		spriteList = atlas.createSprites("checkpoint");

		// Builds 22 frames: regions 0 to 8, region 8 nine more times so it holds for ten frame
		// durations, then 3, 2, 1 and 0, skipping regions 7 to 4 on the way back.
		objectAnimations.put("checkpoint", 
			new Animation(CheckPoint.animationFrameDuration,
					spriteList.get(0),
					spriteList.get(1),
					spriteList.get(2),
					spriteList.get(3),
					spriteList.get(4),
					spriteList.get(5),
					spriteList.get(6),
					spriteList.get(7),
					spriteList.get(8),
					spriteList.get(8),
					spriteList.get(8),
					spriteList.get(8),
					spriteList.get(8),
					spriteList.get(8),
					spriteList.get(8),
					spriteList.get(8),
					spriteList.get(8),
					spriteList.get(8),
					spriteList.get(3),
					spriteList.get(2),
					spriteList.get(1),
					spriteList.get(0)
					));		
		
		//make the fog texture
		objectStaticTextures.put("FOG",atlas.createSprite("FOG"));
		
		// From here on, single named regions become fields with their own getters rather than map
		// entries. Each createSprite call returns a new Sprite, or null if the atlas has no region
		// of that name.
		upper = atlas.createSprite("upper");
		simpleGameWindow = atlas.createSprite("PopupWindow");
		gameWindowHint = atlas.createSprite("Hint");
		
		endLight = atlas.createSprite("endlight");
		
		dialogueAziziON = atlas.createSprite("AziziActive");
		dialogueAziziOFF = atlas.createSprite("AziziInactive");
		dialogueBazzON = atlas.createSprite("BazzActive");
		dialogueBazzOFF = atlas.createSprite("BazzInactive");
		dialogueFuzziON = atlas.createSprite("FuzzyActive");
		dialogueFuzziOFF = atlas.createSprite("FuzzyInactive");
		dialogueZedON = atlas.createSprite("Zed");
		dialogueZedTXT = atlas.createSprite("ZedTXT");
		dialogueLadymomON = atlas.createSprite("Ladymom");
		dialogueLadymomTXT = atlas.createSprite("LadymomTXT");
		dialogueOldManON = atlas.createSprite("OldMan");
		dialogueOldManTXT = atlas.createSprite("OldManTXT");
		lifeIcon = atlas.createSprite("LifeIcon");
		ladybug1 = atlas.createSprite("Ladybug01");
		ladybug2 = atlas.createSprite("Ladybug02");
		family1 = atlas.createSprite("Family01");
		family2 = atlas.createSprite("Family02");
		ladyBugNPCTXT = atlas.createSprite("LadybugNPCtxt");
		zelda = atlas.createSprite("Zelda");
		
		aziziON = atlas.createSprite("azizion");
		aziziOFF = atlas.createSprite("azizioff");
		bazzON = atlas.createSprite("bazzon");
		bazzOFF = atlas.createSprite("bazzoff");
		fuzziON = atlas.createSprite("fuzzion");
		fuzziOFF = atlas.createSprite("fuzzioff");
		

		deathScreen = atlas.createSprite("DeathScreen");
		
		// Places the three buttons side by side against the right edge: fuzzi, then azizi, then
		// bazz, moving right to left. Each x is offset by a multiple of that button's own ON
		// sprite width, and y is screen height minus sprite height. Example: on an 800 by 480
		// screen with 64 by 64 sprites, bazz starts at x 608, azizi at 672 and fuzzi at 736, all
		// at y 416. These lines read the ON sprites, so they must stay after the createSprite
		// calls above.
		bazzButtonBounds = new Rectangle(Gdx.graphics.getWidth() - 3*bazzON.getWidth(), Gdx.graphics.getHeight() - bazzON.getHeight(), bazzON.getWidth(), bazzON.getHeight());
		aziziButtonBounds = new Rectangle(Gdx.graphics.getWidth() - 2*aziziON.getWidth(), Gdx.graphics.getHeight() - aziziON.getHeight(), aziziON.getWidth(), aziziON.getHeight());
		fuzziButtonBounds = new Rectangle(Gdx.graphics.getWidth() - 1*fuzziON.getWidth(), Gdx.graphics.getHeight() - fuzziON.getHeight(), fuzziON.getWidth(), fuzziON.getHeight());
		
		spriteList = atlas.createSprites("AziziUI");

		// Builds 25 frames of 0.07 s, 1.75 s per cycle, with region 1 only in the last slot.
		// Example: at state time 1.70, index (int)(1.70 / 0.07) = 24 gives region 1, and at 1.75 a
		// looping playback wraps to index 0. BazzUI and FuzzyUI below use the same layout.
		aziziUI = new Animation(flyIconAnimationTimer,
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(1)
		);		
		
		spriteList = atlas.createSprites("BazzUI");

		bazzUI = new Animation(flyIconAnimationTimer,
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(1)
		);	
		
		spriteList = atlas.createSprites("FuzzyUI");

		fuzzyUI = new Animation(flyIconAnimationTimer,
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(0),
		spriteList.get(1)
		);	

		spriteList = atlas.createSprites("ladybugB");

		// At ladybugAnimationTimer's 0.07 s per frame, six frames last 0.42 s.
		ladybugB = new Animation(ladybugAnimationTimer,
		spriteList.get(0),
		spriteList.get(1),
		spriteList.get(2),
		spriteList.get(3),
		spriteList.get(4),
		spriteList.get(5)
		);	
		
		spriteList = atlas.createSprites("ladybugP");

		// The P and R variants use the same six-frame layout as the B variant above.
		ladybugP = new Animation(ladybugAnimationTimer,
		spriteList.get(0),
		spriteList.get(1),
		spriteList.get(2),
		spriteList.get(3),
		spriteList.get(4),
		spriteList.get(5)
		);	
		
		spriteList = atlas.createSprites("ladybugR");

		ladybugR = new Animation(ladybugAnimationTimer,
		spriteList.get(0),
		spriteList.get(1),
		spriteList.get(2),
		spriteList.get(3),
		spriteList.get(4),
		spriteList.get(5)
		);	
		
		// Reached only after every lookup above has succeeded; an exception thrown earlier skips
		// this line.
		Gdx.app.log("3flys", "Textures loaded.");
	}
	
	/**
	 * Creates the object on first use but does not call init, so the caller must call init before
	 * any getter returns data. After dispose, this builds a new, empty object.
	 */
	public static GraphicContainer getInstance() {
		if (instance == null) {
			instance = new GraphicContainer();
		}
		return instance;
	}
	
	/**
	 * Returns the same Sprite instance on every call, or null for a key with no still image. Keys
	 * are case-sensitive strings such as doorSquidopen or FOG.
	 */
	public Sprite getSprite(String type) {
		return objectStaticTextures.get(type);
	}
	
	/**
	 * Returns a shared Animation whose frames may be the very Sprite objects that getSprite
	 * returns for the same key.
	 */
	public Animation getAnimation(String type) {
		return objectAnimations.get(type);
	}

	/**
	 * Nulls only the atlas and the two maps; the named sprite, rectangle and animation fields keep
	 * their values. Clearing instance means a later getInstance returns a new object that needs
	 * init. Any caller still holding this object sees null maps, so its getSprite and getAnimation
	 * calls throw a NullPointerException.
	 */
	public void dispose() {
		atlas = null;
		objectAnimations = null;
		objectStaticTextures = null;
		
		instance = null;
		Gdx.app.log("3flys", "Disposed texture data.");
	}

	/**
	 * Returns the live map, not a copy, so entries a caller adds or removes affect every later
	 * getSprite lookup.
	 */
	public HashMap<String, Sprite> getObjectStaticTextures() {
		return objectStaticTextures;
	}

	/**
	 * Also returns the live map, so changes made through it reach every later getAnimation lookup.
	 */
	public HashMap<String, Animation> getObjectAnimations() {
		return objectAnimations;
	}

	public Sprite getUpper() {
		return upper;
	}

	public Sprite getSimpleGameWindow() {
		return simpleGameWindow;
	}

	public Sprite getGameWindowHint() {
		return gameWindowHint;
	}

	public Sprite getEndLight() {
		return endLight;
	}

	public Sprite getDialogueAziziON() {
		return dialogueAziziON;
	}

	public Sprite getDialogueAziziOFF() {
		return dialogueAziziOFF;
	}

	public Sprite getDialogueBazzON() {
		return dialogueBazzON;
	}

	public Sprite getDialogueBazzOFF() {
		return dialogueBazzOFF;
	}

	public Sprite getDialogueFuzziON() {
		return dialogueFuzziON;
	}

	public Sprite getDialogueFuzziOFF() {
		return dialogueFuzziOFF;
	}

	public Sprite getDialogueZedON() {
		return dialogueZedON;
	}

	public Sprite getDialogueZedTXT() {
		return dialogueZedTXT;
	}

	public Sprite getDialogueLadymomON() {
		return dialogueLadymomON;
	}

	public Sprite getDialogueLadymomTXT() {
		return dialogueLadymomTXT;
	}

	public Sprite getDialogueOldManON() {
		return dialogueOldManON;
	}

	public Sprite getDialogueOldManTXT() {
		return dialogueOldManTXT;
	}

	public Sprite getAziziON() {
		return aziziON;
	}

	public Sprite getAziziOFF() {
		return aziziOFF;
	}

	public Sprite getBazzON() {
		return bazzON;
	}

	public Sprite getBazzOFF() {
		return bazzOFF;
	}

	public Sprite getFuzziON() {
		return fuzziON;
	}

	public Sprite getFuzziOFF() {
		return fuzziOFF;
	}

	public Sprite getDeathScreen() {
		return deathScreen;
	}

	public Rectangle getBazzButtonBounds() {
		return bazzButtonBounds;
	}

	public Rectangle getAziziButtonBounds() {
		return aziziButtonBounds;
	}

	public Rectangle getFuzziButtonBounds() {
		return fuzziButtonBounds;
	}

	public Animation getAziziUI() {
		return aziziUI;
	}

	public Animation getBazzUI() {
		return bazzUI;
	}

	public Animation getFuzzyUI() {
		return fuzzyUI;
	}

	/**
	 * Returns the fixed 0.07 s frame duration, not an elapsed time. The running clock is
	 * getLadybugUIAnimTimer.
	 */
	public float getLadybugAnimationTimer() {
		return ladybugAnimationTimer;
	}

	/**
	 * Also returns a frame duration; the running fly-icon clock is getFlyIconAnimTimer.
	 */
	public float getFlyIconAnimationTimer() {
		return flyIconAnimationTimer;
	}

	public Animation getLadybugB() {
		return ladybugB;
	}

	public Animation getLadybugP() {
		return ladybugP;
	}

	public Animation getLadybugR() {
		return ladybugR;
	}

	/**
	 * Returns the seconds accumulated by update since the object was created; nothing here resets
	 * this value.
	 */
	public float getFlyIconAnimTimer() {
		return flyIconAnimTimer;
	}

	public Sprite getLadybug1() {
		return ladybug1;
	}

	public Sprite getLadybug2() {
		return ladybug2;
	}

	public Sprite getFamily1() {
		return family1;
	}

	public Sprite getFamily2() {
		return family2;
	}

	public Sprite getZelda() {
		return zelda;
	}

	public Sprite getLadyBugNPCTXT() {
		return ladyBugNPCTXT;
	}

	public Sprite getLifeIcon() {
		return lifeIcon;
	}

	/**
	 * Returns the seconds accumulated by update since the last addLadybug call, or since creation
	 * if there has been none.
	 */
	public float getLadybugUIAnimTimer() {
		return ladybugUIAnimTimer;
	}

	/**
	 * Resets the ladybug UI clock before recording the ladybug in LevelStats. State-time lookups
	 * that use getLadybugUIAnimTimer then start again at frame 0; for example, 0.05 s later they
	 * still select index 0 of a 0.07 s-per-frame animation.
	 */
	public void addLadybug() {	
		ladybugUIAnimTimer = 0;
		LevelStats.getInstance().addLadybug();
	}
	
}
