/*
 * Steers a fly from touch input and starts its special action on a quick second tap. Each touched
 * frame compares the touch point with the fly's on-screen position, found by calc, and accelerates
 * toward it outside a 50-pixel dead zone. A touch that lands 0.12 to 0.5 s after the previous
 * touched frame, inside the box stored at that touch, starts the fly's ActionMode. It also sets a
 * power target converted back into world space. idleTime and touchedActionArea carry state between
 * frames, and the same damping rules as the keyboard controller slow axes that are released or
 * reversed.
 */
package com.valdeno.level.controller;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.valdeno.level.Level;
import com.valdeno.level.model.Fly;

public class Touch implements FlyController {

    /**
     * Seconds since the last touched frame; every touched frame resets it to 0, so during a held
     * touch it stays at one frame's delta.
     */
    private float idleTime;
    private float destX, destY;
    /**
     * Box around the previous touch point, spanning x from touchX-25 to touchX+75 and likewise in
     * y, used to tell whether the next tap hits the same spot.
     */
    private Rectangle touchedActionArea = new Rectangle();
    private boolean firstTap;
    private Vector3 pow = new Vector3();
    private Rectangle area = new Rectangle(0, 0, 50f, 50f);
    private int width;
    private int height;

    public Touch(Level lvl) {
        // Level extent in world units, taken as the level's width and height times 1024; calc uses
        // it to detect when the fly is near the far edges.
        this.width = lvl.width * 1024;
        this.height = lvl.height * 1024;
    }

    @Override
    public void reset() {

    }

    @Override
    public void handleInput(final Fly fly, final float deltaTime) {

        // Frame time is capped at 0.06 s, so a long frame (e.g. 0.2 s) counts as 0.06 for both
        // acceleration and the tap timing window.
        final float delta = Math.min(0.06f, deltaTime);
        idleTime += delta;

        if (Gdx.input.isTouched()) {

            destX = Gdx.input.getX();
            // LibGDX reports touch y from the top edge; flipping it gives bottom-up screen
            // coordinates comparable with calc's result.
            destY = Gdx.graphics.getHeight() - Gdx.input.getY();

            Vector2 relativePos = calc(fly);

            // The empty branch covers ordinary touches; the else branch is a second tap in time
            // and in place.
            if (!(idleTime > 0.12 && idleTime < 0.5 && touchedActionArea.contains(destX, destY))) {

            } else {
                // init does nothing while the action is already active or still cooling down, so
                // only a real transition to active sets a new target.
                boolean wasActive = fly.getActionMode().isActive();
                fly.getActionMode().init();
                // pow holds the world-space target, and area is a 50x50 box centered on it by the
                // -25 offset. A tap that init ignored leaves the running power's target alone.
                if (!wasActive && fly.getActionMode().isActive()) {
                    calcAziziPower(fly, relativePos, destX, destY);
                    area.setX(pow.x);
                    area.setY(pow.y);
                    fly.getActionMode().setPowerDestination(area);
                    // Interaction area is a 500x500 box centered on the fly's world center.
                    fly.getActionMode().setPowerArea(
                            new Rectangle(fly.getPosCenter().x - 250f, fly.getPosCenter().y - 250f,
                                    500f, 500f));
                }

                idleTime = 0f;
                firstTap = false;
            }
            touchedActionArea.set(destX - 25, destY - 25, 100, 100);
            // Reset on every touched frame, so the double-tap window measures the gap since the
            // finger was last down.
            idleTime = 0f;


            // While the action executes, steering stops. The fly named "azizi" is also frozen with
            // zero direction and velocity, while other flies keep their current velocity. Both
            // return before the damping below.
            if (fly.getFlyName().equals("azizi") && fly.getActionMode().isExecuting()) {
                fly.getDirection().x = 0;
                fly.getDirection().y = 0;
                fly.setVelocity(new Vector2(0, 0));
                return;
            } else if (fly.getActionMode().isExecuting()) {
                return;
            }

            // xy movement
            if ((destX < relativePos.x) && Math.abs(destX - relativePos.x) > 50) {
                fly.getDirection().x = -1;
                if (Math.abs(fly.getVelocity().x) < fly.maximumSpeed) {
                    fly.getVelocity().x -= 10 * delta;
                }
                if (fly.getVelocity().x <= -fly.maximumSpeed) {
                    fly.getVelocity().x = (-1) * fly.maximumSpeed;
                }

            } else if ((destX > relativePos.x) && Math.abs(destX - relativePos.x) > 50) {
                fly.getDirection().x = +1;
                if (Math.abs(fly.getVelocity().x) < fly.maximumSpeed) {
                    fly.getVelocity().x += +10 * delta;
                }
                if (fly.getVelocity().x >= fly.maximumSpeed) {
                    fly.getVelocity().x = fly.maximumSpeed;
                }


            } else {
                fly.getDirection().x = 0f;
            }

            if ((destY > relativePos.y) && Math.abs(destY - relativePos.y) > 50) {
                fly.getDirection().y = 1;
                if (Math.abs(fly.getVelocity().y) < fly.maximumSpeed) {
                    fly.getVelocity().y += (10.f * delta);
                }
                if (fly.getVelocity().y >= fly.maximumSpeed) {
                    fly.getVelocity().y = fly.maximumSpeed;
                }

            } else if ((destY < relativePos.y) && Math.abs(destY - relativePos.y) > 50) {
                fly.getDirection().y = -1;
                if (Math.abs(fly.getVelocity().y) < fly.maximumSpeed) {
                    fly.getVelocity().y -= 10.f * delta;
                }
                if (fly.getVelocity().y <= -fly.maximumSpeed) {
                    fly.getVelocity().y = (-1) * fly.maximumSpeed;
                }

            } else {
                fly.getDirection().y = 0;
            }

        } else {
            // With no touch, both axes decay once 0.2 s have passed since the last touch. This
            // runs in addition to the direction-based damping below, which still sees the last
            // direction set while touching.
            if (idleTime > 0.2) {
                if (fly.getVelocity().y < -0.2) {
                    fly.getVelocity().y += (6.f * delta);
                }
                if (fly.getVelocity().y > 0.2) {
                    fly.getVelocity().y -= (6.f * delta);
                }
                if (fly.getVelocity().y < 0.2 &&
                        fly.getVelocity().y > -0.2 &&
                        fly.getVelocity().y != 0) {
                    fly.getVelocity().y = 0;
                }

                if (fly.getVelocity().x < -0.2) {
                    fly.getVelocity().x += (6.f * delta);
                }
                if (fly.getVelocity().x > 0.2) {
                    fly.getVelocity().x -= (6.f * delta);
                }
                if (fly.getVelocity().x < 0.2 &&
                        fly.getVelocity().x > -0.2 &&
                        fly.getVelocity().x != 0f) {
                    fly.getVelocity().x = 0;
                }

            }

        }

        // Same release-or-reverse damping as the keyboard controller; it also runs on frames with
        // no touch.
        if (fly.getPreviousDirection().y != fly.getDirection().y || fly.getDirection().y == 0) {
            if (fly.getVelocity().y < -0.2) {
                fly.getVelocity().y += (6.f * delta);
            }
            if (fly.getVelocity().y > 0.2) {
                fly.getVelocity().y -= (6.f * delta);
            }
            if (fly.getVelocity().y < 0.2 &&
                    fly.getVelocity().y > -0.2 &&
                    fly.getVelocity().y != 0) {
                fly.getVelocity().y = 0;
            }
        }
        if (fly.getPreviousDirection().x != fly.getDirection().x || fly.getDirection().x == 0) {
            if (fly.getVelocity().x < -0.2) {
                fly.getVelocity().x += (6.f * delta);
            }
            if (fly.getVelocity().x > 0.2) {
                fly.getVelocity().x -= (6.f * delta);
            }
            if (fly.getVelocity().x < 0.2 &&
                    fly.getVelocity().x > -0.2 &&
                    fly.getVelocity().x != 0f) {
                fly.getVelocity().x = 0;
            }
        }
    }

    /**
     * Converts a screen touch into a world target: each axis gives fly center plus (touch minus
     * fly's screen position), and all three branches reduce to that. Example: center (1000,600),
     * screen position (450,350), touch (600,300) gives (1150,550), then minus 25 gives (1125,525),
     * the corner of the 50x50 box.
     */
    private void calcAziziPower(Fly fly, Vector2 relativePos, float touchX, float touchY) {

        if (touchX < relativePos.x) {
            // relativX is bigger -> we have to go left
            pow.x = fly.getPosCenter().x - (relativePos.x - touchX);
        } else if (relativePos.x < touchX) {
            // touchX is bigger -> we have to go right
            pow.x = fly.getPosCenter().x + (touchX - relativePos.x);
        } else if (relativePos.x == touchX) {
            pow.x = fly.getPosCenter().x;
        }

        if (relativePos.y > touchY) {
            // relativY is bigger -> we have to go down
            pow.y = fly.getPosCenter().y - (relativePos.y - touchY);
        } else if (relativePos.y < touchY) {
            // touchY is bigger -> we have to go up
            pow.y = fly.getPosCenter().y + (touchY - relativePos.y);
        } else if (relativePos.y == touchY) {
            pow.y = fly.getPosCenter().y;
        }
        pow.x -= 25;
        pow.y -= 25;

    }

    /**
     * Finds where the fly appears on screen if the view follows it but stops at the level edges.
     * Near the left or bottom edge, screen equals world. Near the far edge it is measured back
     * from the screen edge. Otherwise it is half the screen plus 50. Example: screen width 800,
     * level width 2048, fly x 1900 exceeds 1648, so 800-(2048-1900)=652.
     */
    private Vector2 calc(Fly fly) {
        Vector2 result = new Vector2();
        float newX = fly.getPosCenter().x;
        float newY = fly.getPosCenter().y;

        if (newX < Gdx.graphics.getWidth() / 2) {
            newX = fly.getPosCenter().x;
        } else if (newX > width - (Gdx.graphics.getWidth() / 2)) {
            newX = Gdx.graphics.getWidth() - (width - newX);
        } else {
            newX = Gdx.graphics.getWidth() / 2 + 50;
        }

        if (newY < Gdx.graphics.getHeight() / 2) {
            newY = fly.getPosCenter().y;
        } else if (newY > height - Gdx.graphics.getHeight() / 2) {
            newY = Gdx.graphics.getHeight() - (height - newY);
        } else {
            newY = Gdx.graphics.getHeight() / 2 + 50;
        }

        result.x = newX;
        result.y = newY;

        return result;
    }
}
