/*
 * Base for enemies fixed at one position with an attack rectangle. It tracks an attack cycle as
 * four phase flags (idle, triggered, executing, executed), which subclasses move through with the
 * setter methods, plus timers that update advances. It never forwards activation events to the
 * shared map.
 */
package com.valdeno.level.model;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Rectangle;
import com.valdeno.level.event.GameEvent;

import java.util.HashMap;

public abstract class StaticEnemy extends GameObject {

	public float stateTime = 0;
	public float ratio = 2;
	public int textureDimenstionX, textureDimenstionY;
	public final int posX, posY, angle;
	public float animTimer;
	public Fly.FlyDeathType flyDeathType = Fly.FlyDeathType.STANDARD_DEATH;
	public final boolean mirror;
	public boolean drawOnTop;
	public boolean looping;
	public final Rectangle attackArea;
	public boolean isIdle;
	public boolean isAttackTriggered;
	public boolean isAttackExecuting;
	public boolean isAttackExecuted;
	public boolean isAttackClosed;
	public boolean isSoundPlaying;
	public boolean isAttackCheckMade;

	public StaticEnemy(String id, int posX, int posY, int angle, boolean mirror, float attX, float attY, float attWidth, float attHeight)
	{
		super(id);
		this.posX = posX;
		this.posY = posY;
		this.angle = angle;
		this.animTimer = 0f;
		this.mirror = mirror;
		// The attack rectangle is built from the values as given and is not offset by posX or posY
		// in this class.
		this.attackArea = new Rectangle(attX, attY, attWidth, attHeight);
		this.looping = false;
		this.setFlagValues(true, false, false, false);
	}
	
	/**
	 * Sets the four phase flags together; the constructor and the public setters always pass
	 * exactly one true value. The closed, sound and check-made flags are handled separately by the
	 * callers.
	 */
	private void setFlagValues(boolean isIdle, boolean isAttackTriggered, boolean isAttackExecuting, boolean isAttackExecuted) 
	{
		
		this.isIdle = isIdle;
		this.isAttackTriggered = isAttackTriggered;
		this.isAttackExecuting = isAttackExecuting;
		this.isAttackExecuted = isAttackExecuted;
		
	}

	public void update(float deltaTime)
	{
		animTimer += deltaTime;
		stateTime += deltaTime;
	}
	
	public abstract void attackCheck(Fly fly);

	public abstract boolean flyIsHit(Fly fly);
	
	public abstract Sprite getStaticImage();

	public abstract Animation getAnimation();

	/**
	 * Starting an attack also clears isAttackClosed, so each new cycle begins with the attack
	 * open.
	 */
	public void setAttackTriggered() {
		
		setFlagValues(false, true, false, false);
		
		isAttackClosed = false;
	}

	public void setAttackExecuting() {
		
		setFlagValues(false, false, true, false);
		
	}

	public void setAttackExecuted() {
		
		setFlagValues(false, false, false, true);
		
	}
	
	/**
	 * Going back to idle also resets isAttackClosed, isSoundPlaying and isAttackCheckMade, so the
	 * next cycle starts with no sound or check left over from the last one.
	 */
	public void setIdle() {
		
		setFlagValues(true, false, false, false);
		
		isAttackClosed = false;
		isSoundPlaying = false;
		isAttackCheckMade = false;
		
	}
	
	@Override
	public void handleBehaviourEvent() {
		
		
		
	}

	@Override
	public void transferEvents(HashMap<String, GameEvent> activationEvents) {}
	
	public boolean isLooping() {
		
		return looping;
		
	}
	
}
