/*
 * Contract for per-frame steering of a fly from player input, with a reset hook.
 */
package com.valdeno.level.controller;

import com.valdeno.level.model.Fly;

public interface FlyController {

    void reset();

    void handleInput(final Fly fly, final float deltaTime);
}
