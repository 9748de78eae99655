/*
 * A door that opens either when a fly's center enters its sensor rectangle or when
 * ActivatedObjects holds a key for its id. It animates through opening and closing phases that
 * update ends after 0.3 seconds of timer. Proximity opening and key opening both set
 * lockAtOpenPosition, and while that stays true the proximity close branch does not fire. A key
 * that arrives while the door is open closes and locks it instead. getAnimation returns null
 * outside transitions, leaving getStaticSprite to supply the open or closed image.
 */
package com.valdeno.level.model.doors;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.valdeno.level.model.ActivatedObjects;
import com.valdeno.level.model.Door;
import com.valdeno.level.model.Fly;
import com.valdeno.util.GraphicContainer;

public class MechanicDoor extends Door {
	
	public MechanicDoor(String id, float posX, float posY, int angle, Rectangle doorBounds, Rectangle sensorBounds, 
			boolean mirror) {
		super(id, posX, posY, angle, mirror);
		this.textureDimenstionX = 80;
		this.textureDimenstionY = 200;
		setClosed();
		this.sensorBounds = sensorBounds;
		this.doorBounds = doorBounds;
	}
	
	@Override
	public Animation getAnimation() {
		// Only the opening and closing phases have an animation; in a settled state the null
		// result means the static sprite is used.
		return isOpening() ? GraphicContainer.getInstance().getAnimation(CODE_OPEN) : 
				isClosing() ?  GraphicContainer.getInstance().getAnimation(CODE_CLOSE) : null;					
	}

	@Override
	public Sprite getStaticSprite() {
		return isClosed() ? GraphicContainer.getInstance().getSprite(CODE_CLOSE) :
				GraphicContainer.getInstance().getSprite(CODE_OPEN);
	}

	@Override
	public void checkToOpen(Fly fly) {
		// isLocked blocks proximity opening, so a door closed by a key stays shut against flies
		// until it is unlocked.
		if (sensorBounds.contains(fly.getPosCenter().x, fly.getPosCenter().y) && !isOpening() && !isOpen() && !isLocked()) {
			setOpening();
			lockAtOpenPosition = true;
		} else if (isOpen() && !sensorBounds.contains(fly.getPosCenter().x, fly.getPosCenter().y) && !isClosing() && !isLocked()
				&& !lockAtOpenPosition) {
			setClosing();
			setLocked(true);
		}
		
		// The key check runs on every call after the sensor check; if the sensor has just started
		// opening, isOpening is true and the key stays stored for a later call.
		if(ActivatedObjects.getInstance().canUnlock(getId()) && !isOpening() && !isOpen()){
		    setOpening();
                    ActivatedObjects.getInstance().removeKey(getId());
                    lockAtOpenPosition = true;
                } else if(ActivatedObjects.getInstance().canUnlock(getId()) && !isOpening() && isOpen()){
                    setClosing();
                    ActivatedObjects.getInstance().removeKey(getId());
                    setLocked(true);
                }
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		// animTimer returns to zero at each finished transition so the next phase measures its own
		// 0.3 seconds, which at 0.05 per frame is six frames.
		if (isOpening() && animTimer >= 0.3f) {
			setOpened();
			animTimer = 0;
		}
		if (isClosing() && animTimer >= 0.3f) {
			setClosed();
			animTimer = 0;
		}
	}
	
	public static final String CODE_OPEN = "mechanicdooropen";
	
	public static final String CODE_CLOSE = "mechanicdoorclose";
	
	public final static float animationFrameDuration = 0.05f;
}
