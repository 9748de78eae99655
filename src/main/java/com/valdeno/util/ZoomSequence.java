/*
 * Moves a zoom value from startZoom toward endZoom by step on each call, in whichever direction
 * the two bounds lie. The value is clamped so that it lands exactly on endZoom, which is what
 * isCompleted checks for. When startZoom equals endZoom, the sequence counts as completed from the
 * start and the value never changes.
 */
package com.valdeno.util;

public class ZoomSequence {

	private final float startZoom;
	private final float endZoom;
	private final float step;
	private float current;
	
	public ZoomSequence(float startZoom, float endZoom, float step){
		this.startZoom=startZoom;
		this.endZoom=endZoom;
		this.step=step;
		current=startZoom;
	}
	
	public boolean isCompleted(){
		boolean completed=true;
		if(startZoom<endZoom){
			if(current!=endZoom){
				completed=false;
			}
		}else if(startZoom>endZoom){
			if(current!=endZoom){
				completed=false;
			}
		}
		return completed;
	}
	
	public float getNextZoom(){
		if(startZoom<endZoom){
			if(current<endZoom){
				current+=step;
			}
			// With start 1, end 2 and step 0.3, calls give about 1.3, 1.6 and 1.9, and then the
			// overshoot is clamped to 2.
			if(current>=endZoom){
				current=endZoom;
			}
		}else if(startZoom>endZoom){
			if(current>endZoom){
				current-=step;
			}
			if(current<=endZoom){
				current=endZoom;
			}
		}
		return current;
	}
	
	public void resetSequence(){
		if(startZoom<endZoom){
			current=startZoom;
		}else if(startZoom>endZoom){
			current=startZoom;
		}
	}
}
