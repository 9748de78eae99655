/*
 * A plant enemy that snaps at the fly once its centre enters the attack rectangle. attackCheck
 * starts the attack and its sound at the moment of entry. It then moves the attack through
 * executing, closed and executed on fixed offsets from the start time. Finally it returns to idle
 * and clears the start time so the plant can trigger again. flyIsHit gives a single hit test per
 * attack once the closed flag is set.
 */
package com.valdeno.level.model.staticenemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

public class CarnivorousPlant extends StaticEnemy {

    /**
     * Length of one frame of the attack animation; each stage offset below is a whole multiple of
     * it.
     */
    public static float animAttackFrameDuration = 0.04f;

    public final float attackDelay = 0.1f;
    public float attackInitiatedTimer;

    public CarnivorousPlant(String id, int x, int y, int angle, boolean mirror, float attackX, float attackY, float attackWidth, float attackHeight) {
        super(id, x, y, angle, mirror, attackX, attackY, attackWidth, attackHeight);
        this.textureDimenstionX = 125;
        this.textureDimenstionY = 100;
    }

    @Override
    public void attackCheck(Fly fly) {
        if (attackArea.x < fly.getPosCenter().x && attackArea.x + attackArea.width > fly.getPosCenter().x
                && attackArea.y < fly.getPosCenter().y && attackArea.y + attackArea.height > fly.getPosCenter().y) {
            // A dead or spawning fly does not start an attack, and a start time that is already
            // set blocks a second trigger.
            if (attackInitiatedTimer == 0 && fly.getState() != Fly.FlyState.DEAD && fly.getState() != Fly.FlyState.SPAWN) {
                attackInitiatedTimer = stateTime;
                setAttackTriggered();
                // The sound starts at trigger time, before the 0.1 s delay, unlike most enemies
                // here.
                SoundsContainer.getInstance().playSound("caplant");
                isSoundPlaying = true;
            }
        }

        // With t as the start time: executing at t+0.1, closed at t+0.5 (10 frames of 0.04 s),
        // executed at t+0.7, idle at t+0.78.
        if (isAttackTriggered && stateTime >= attackInitiatedTimer + attackDelay) {
            animTimer = 0;
            setAttackExecuting();
        }
        if (isAttackExecuting && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 10 && !isAttackClosed) {
            isAttackClosed = true;
        }
        if (isAttackExecuting && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 15) {
            setAttackExecuted();
        }

        if (isAttackExecuted && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 17) {
            setIdle();
            animTimer = 0;
            attackInitiatedTimer = 0;
        }
    }

    @Override
    public boolean flyIsHit(Fly fly) {
        boolean result = false;
        // The check flag is set before testing, so after the first call, hit or miss, later calls
        // return false until the flag is cleared again.
        if (isAttackClosed && !isAttackCheckMade) {

            isAttackCheckMade = true;

            if (attackArea.contains(fly.getPosCenter().x, fly.getPosCenter().y)) {
                return true;
            } else {
                return false;
            }
        }
        return result;
    }

    @Override
    public Animation getAnimation() {
        return GraphicContainer.getInstance().getAnimation("caplant");
    }

    @Override
    public Sprite getStaticImage() {
        return GraphicContainer.getInstance().getSprite("caplant");
    }

}
