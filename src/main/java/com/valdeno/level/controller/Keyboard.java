/*
 * Turns held WASD keys into per-frame changes to a fly's direction and velocity. Each held key
 * sets that axis's direction sign and pushes velocity toward it at 10 units per second, clamped to
 * the fly's maximum speed. An axis with neither of its keys held gets direction 0. Afterwards, any
 * axis whose direction is zero, or differs from the fly's previous direction, decays toward zero
 * at 6 per second and snaps to zero inside ±0.2.
 */
package com.valdeno.level.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.valdeno.level.model.Fly;

public class Keyboard implements FlyController {

    @Override
    public void reset() {

    }

    @Override
    public void handleInput(final Fly fly, final float deltaTime) {

        if (Gdx.input.isKeyPressed(Keys.A)) {
            fly.getDirection().x = -1;
            // Acceleration is only added while below the limit, and the clamp below catches a step
            // that overshoots, e.g. max 3, vx -2.95, delta 0.016 gives -3.11, which becomes -3.
            if (Math.abs(fly.getVelocity().x) < fly.maximumSpeed) {
                fly.getVelocity().x -= 10.f * deltaTime;
            }
            if (fly.getVelocity().x <= -fly.maximumSpeed) {
                fly.getVelocity().x = (-1) * fly.maximumSpeed;
            }
        }

        // If A and D are both held, D runs last, so direction.x ends at 1 and the two velocity
        // steps cancel while under the limit.
        if (Gdx.input.isKeyPressed(Keys.D)) {
            fly.getDirection().x = 1;
            if (Math.abs(fly.getVelocity().x) < fly.maximumSpeed) {
                fly.getVelocity().x += 10.f * deltaTime;
            }
            if (fly.getVelocity().x >= fly.maximumSpeed) {
                fly.getVelocity().x = fly.maximumSpeed;
            }
        }

        if (Gdx.input.isKeyPressed(Keys.W)) {
            fly.getDirection().y = 1;
            if (Math.abs(fly.getVelocity().y) < fly.maximumSpeed) {
                fly.getVelocity().y += 10.f * deltaTime;
            }
            if (fly.getVelocity().y >= fly.maximumSpeed) {
                fly.getVelocity().y = fly.maximumSpeed;
            }


        }

        if (Gdx.input.isKeyPressed(Keys.S)) {
            fly.getDirection().y = -1;
            if (Math.abs(fly.getVelocity().y) < fly.maximumSpeed) {
                fly.getVelocity().y -= 10.f * deltaTime;
            }
            if (fly.getVelocity().y <= -fly.maximumSpeed) {
                fly.getVelocity().y = (-1) * fly.maximumSpeed;
            }

        }

        // reset each axis's direction when neither of its keys is pressed
        if (!Gdx.input.isKeyPressed(Keys.A) &&
                !Gdx.input.isKeyPressed(Keys.D)) {
            fly.getDirection().x = 0;
        }
        if (!Gdx.input.isKeyPressed(Keys.W) &&
                !Gdx.input.isKeyPressed(Keys.S)) {
            fly.getDirection().y = 0;
        }

        // Damping applies only when the axis is released or reversed, so a held key in the same
        // direction keeps its speed. Example: vy 0.25 with delta 0.05 becomes -0.05, which the
        // window check then sets to 0, so velocity cannot flip sign back and forth around zero.
        if (fly.getPreviousDirection().y != fly.getDirection().y || fly.getDirection().y == 0) {
            if (fly.getVelocity().y < -0.2) {
                fly.getVelocity().y += (6.f * deltaTime);
            }
            if (fly.getVelocity().y > 0.2) {
                fly.getVelocity().y -= (6.f * deltaTime);
            }
            if (fly.getVelocity().y < 0.2 &&
                    fly.getVelocity().y > -0.2 &&
                    fly.getVelocity().y != 0) {
                fly.getVelocity().y = 0;
            }
        }
        if (fly.getPreviousDirection().x != fly.getDirection().x || fly.getDirection().x == 0) {
            if (fly.getVelocity().x < -0.2) {
                fly.getVelocity().x += (6.f * deltaTime);
            }
            if (fly.getVelocity().x > 0.2) {
                fly.getVelocity().x -= (6.f * deltaTime);
            }
            if (fly.getVelocity().x < 0.2 &&
                    fly.getVelocity().x > -0.2 &&
                    fly.getVelocity().x != 0f) {
                fly.getVelocity().x = 0;
            }
        }
    }

}
