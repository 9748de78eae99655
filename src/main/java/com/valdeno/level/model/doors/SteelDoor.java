/*
 * Models a steel door that opens once, when the fly's centre enters its sensor, and then stays
 * pinned open. Each activation key for its id from ActivatedObjects toggles it: the key opens a
 * closed door or closes an open one, and is consumed either way. checkToOpen picks the transition,
 * and update ends it after 0.3 s of animTimer.
 */
package com.valdeno.level.model.doors;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.valdeno.level.model.ActivatedObjects;
import com.valdeno.level.model.Door;
import com.valdeno.level.model.Fly;
import com.valdeno.util.GraphicContainer;

public class SteelDoor extends Door {
	public final static String CODE_OPEN = "doorSteelopen";
	public final static String CODE_CLOSE = "doorSteelclose";
	public final static float animationFrameDuration = 0.05f;


	public SteelDoor(String id, float posX, float posY, int angle,
			Rectangle doorBounds, Rectangle sensorBounds, boolean mirror) {
		super(id, posX, posY, angle, mirror);
		textureDimenstionX = 110;
		textureDimenstionY = 200;
		setClosed();
		this.sensorBounds = sensorBounds;
		this.doorBounds = doorBounds;
	}



	public Animation getAnimation(){
		return (isOpening()?(GraphicContainer.getInstance().getAnimation(CODE_OPEN)):(isClosing()?(GraphicContainer.getInstance().getAnimation(CODE_CLOSE)):null));
	}

	@Override
	public Sprite getStaticSprite() {
		return isClosed()?(GraphicContainer.getInstance().getSprite(CODE_CLOSE)):(GraphicContainer.getInstance().getSprite(CODE_OPEN));
	}

	/**
	 * The sensor-driven block runs first. The key-driven block runs independently afterwards and
	 * does not check isLocked, so a key can still open a door that a previous close locked.
	 */
	public void checkToOpen(Fly fly) {
		// Opening through the sensor sets lockAtOpenPosition, so the closing branch below stays
		// off while that flag holds.
		if ( sensorBounds.contains(fly.getPosCenter().x, fly.getPosCenter().y ) && !isOpening() && !isOpen() && !isLocked() ){
			setOpening();
			lockAtOpenPosition=true;
		}
		else if (isOpen() && !sensorBounds.contains(fly.getPosCenter().x, fly.getPosCenter().y ) && !isClosing() && !isLocked() && !lockAtOpenPosition){
			setClosing();
			setLocked(true);
		}
		
		// If the sensor block has just set opening, this block's !isOpening() test fails, so the
		// key is left in place rather than consumed in the same call.
		if ( ActivatedObjects.getInstance().canUnlock(getId()) && !isOpening() && !isOpen()){
			setOpening();
			ActivatedObjects.getInstance().removeKey(getId());
			lockAtOpenPosition=true;
		}
		else if (ActivatedObjects.getInstance().canUnlock(getId()) && !isOpening() && isOpen()){
			// Closing through a key also locks the door, so the sensor branch, which requires
			// !isLocked(), can no longer reopen it.
			setClosing();
			ActivatedObjects.getInstance().removeKey(getId());
			setLocked(true);
		}
	}


	public void update(float delta) {
		super.update(delta);
		// Opening and closing both last 6 frames × 0.05 s = 0.3 s.
		if (isOpening() && animTimer >=(animationFrameDuration*6)){
			setOpened();
			animTimer=0;
		}
		if (isClosing() && animTimer >=(animationFrameDuration*6)){
			setClosed();
			animTimer=0;
		}
	}

}
