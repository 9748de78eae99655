/*
 * Declares one no-argument callback, onExit, for implementers to supply.
 */
package com.valdeno.listeners;

public interface OnExitListener {
	
	public void onExit();

}
