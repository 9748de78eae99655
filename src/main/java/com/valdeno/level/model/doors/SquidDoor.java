/*
 * Models a squid door that opens when the fly's centre enters its sensor rectangle, or when
 * ActivatedObjects reports its id as unlockable, and closes again once the fly leaves. checkToOpen
 * starts the opening or closing transition. update ends that transition once animTimer passes the
 * animation length, and resets the timer for the next one.
 */
package com.valdeno.level.model.doors;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.valdeno.level.model.ActivatedObjects;
import com.valdeno.level.model.Door;
import com.valdeno.level.model.Fly;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

public class SquidDoor extends Door {
	public final static String CODE_OPEN = "doorSquidopen";
	public final static String CODE_CLOSE = "doorSquidclose";
	public final static float animationFrameDuration = 0.05f;


	public SquidDoor(String id, float posX, float posY, int angle,
			Rectangle doorBounds, Rectangle sensorBounds, boolean mirror) {
		super(id, posX, posY, angle, mirror);
		textureDimenstionX = 250;
		textureDimenstionY = 200;
		setClosed();
		this.sensorBounds = sensorBounds;
		this.doorBounds = doorBounds;
	}



	/**
	 * Returns the open animation while opening and the close animation while closing; in the
	 * settled open or closed state it returns null.
	 */
	public Animation getAnimation(){
		return (isOpening()?(GraphicContainer.getInstance().getAnimation(CODE_OPEN)):(isClosing()?(GraphicContainer.getInstance().getAnimation(CODE_CLOSE)):null));
	}

	@Override
	public Sprite getStaticSprite() {
		return isClosed()?(GraphicContainer.getInstance().getSprite(CODE_CLOSE)):(GraphicContainer.getInstance().getSprite(CODE_OPEN));
	}

	/**
	 * The branches are tried in order, so a fly inside the sensor takes precedence over an unlock.
	 * Only the sensor path plays the sound. The unlock path sets lockAtOpenPosition, which blocks
	 * the closing branch, so an unlocked door stays open.
	 */
	public void checkToOpen(Fly fly) {
		if ( sensorBounds.contains(fly.getPosCenter().x, fly.getPosCenter().y ) && !isOpening() && !isOpen() && !isLocked() ){
			setOpening();
			SoundsContainer.getInstance().playSound("doorSquid");
		}
		else if ( ActivatedObjects.getInstance().canUnlock(getId()) && !isOpening() && !isOpen() && !isLocked()){
			setOpening();
			lockAtOpenPosition=true;
		}
		else if (isOpen() && !sensorBounds.contains(fly.getPosCenter().x, fly.getPosCenter().y ) && !isClosing() && !isLocked() && !lockAtOpenPosition){
			setClosing();
		}
	}


	public void update(float delta) {
		super.update(delta);
		// Opening lasts 11 frames × 0.05 s = 0.55 s and closing lasts 8 × 0.05 s = 0.4 s, matching
		// the frame counts of the two animations.
		if (isOpening() && animTimer >=(animationFrameDuration*11)){
			setOpened();
			animTimer=0;
		}
		if (isClosing() && animTimer >=(animationFrameDuration*8)){
			setClosed();
			animTimer=0;
		}
	}

}
