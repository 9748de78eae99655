/*
 * A mine that reacts when the fly's centre enters its attack rectangle. It waits a fixed delay,
 * plays its closing animation and tests once for a hit, then takes itself out of play. attackCheck
 * moves the attack through the triggered, executing, closed and executed stages using the
 * inherited stateTime, and flyIsHit reads the closed flag that attackCheck sets. Unlike the other
 * static enemies here, it ends by switching to the INACTIVE state.
 */
package com.valdeno.level.model.staticenemies;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.valdeno.level.model.Fly;
import com.valdeno.level.model.GameObject;
import com.valdeno.level.model.StaticEnemy;
import com.valdeno.util.GraphicContainer;
import com.valdeno.util.SoundsContainer;

public class AntiFlyMine extends StaticEnemy {

    public static float animAttackFrameDuration = 0.1f;

    /**
     * Seconds between the fly entering the area and the attack animation starting.
     */
    public final float attackDelay = 0.5f;
    /**
     * The stateTime at which the current attack began; zero means no attack is pending, which lets
     * a new trigger start.
     */
    public float attackInitiatedTimer;

    public AntiFlyMine(String id, int x, int y, int angle, boolean mirror, float attackX, float attackY, float attackWidth, float attackHeight) {
        super(id, x, y, angle, mirror, attackX, attackY, attackWidth, attackHeight);
        this.textureDimenstionX = 30;
        this.textureDimenstionY = 30;
        this.ratio = 3.1f;

    }

    @Override
    public void attackCheck(Fly fly) {
        // The comparisons are strict, so a fly centre lying exactly on an edge of the rectangle
        // does not start the attack.
        if (attackArea.x < fly.getPosCenter().x && attackArea.x + attackArea.width > fly.getPosCenter().x
                && attackArea.y < fly.getPosCenter().y && attackArea.y + attackArea.height > fly.getPosCenter().y) {
            if (attackInitiatedTimer == 0 && fly.getState() != Fly.FlyState.DEAD && fly.getState() != Fly.FlyState.SPAWN) {
                attackInitiatedTimer = stateTime;
                setAttackTriggered();
            }
        }

        // With t as the trigger time, 0.5 s delay and 0.1 s frames: executing at t+0.5, closed at
        // t+1.0, executed at t+1.5, idle at t+1.9.
        if (isAttackTriggered && stateTime >= attackInitiatedTimer + attackDelay) {
            animTimer = 0;
            setAttackExecuting();
        }
        if (isAttackExecuting && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 5 && !isAttackClosed) {
            isAttackClosed = true;
        }
        if (isAttackExecuting && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 10) {
            setAttackExecuted();
        }
        // isSoundPlaying keeps the sound from being started again on each later call while
        // executing lasts.
        if (isAttackExecuting && !isSoundPlaying) {
            SoundsContainer.getInstance().playSound("meateaterpl");
            isSoundPlaying = true;
        }

        // Clearing attackInitiatedTimer would allow a new trigger, but the mine is also switched
        // to INACTIVE in this same step.
        if (isAttackExecuted && stateTime >= attackInitiatedTimer + attackDelay + animAttackFrameDuration * 14) {
            setIdle();
            animTimer = 0;
            attackInitiatedTimer = 0;
            setState(GameObject.GameObjectState.INACTIVE);
        }

    }

    @Override
    public boolean flyIsHit(Fly fly) {
        boolean result = false;
        // Only one test is made per attack: the check flag is set before the area test, so a miss
        // also uses up the chance.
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
        return GraphicContainer.getInstance().getAnimation("afmine");
    }

    @Override
    public Sprite getStaticImage() {
        return GraphicContainer.getInstance().getSprite("afmine");
    }

}
