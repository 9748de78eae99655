/*
 * Dialogue pop-up game object that opens when a fly enters its trigger area. It steps through a
 * DialogueContent one entry per tap. Each frame it draws the taking-part flys, the non-fly
 * speaker, a window frame, and the current entry's dialogueId as lines split on "@". When the
 * entries run out it closes for good and turns INACTIVE, and transferEvents then hands its
 * activation events on once.
 */
package com.valdeno.gamewindows;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;
import com.valdeno.level.event.GameEvent;
import com.valdeno.level.model.GameObject;
import com.valdeno.util.FontContainer;
import com.valdeno.util.GraphicContainer;

import java.util.HashMap;

public class DialogueWindow extends GameObject {
	
	private DialogueContent content;
	private DialogueEntry currentEntry;
	private boolean visible;
	private boolean closed;
	/**
	 * Lines of the current entry. They are replaced each time the dialogue advances.
	 */
	private String[] text;
	
	private final Rectangle triggerArea;
	
	/**
	 * Stays true until the first handleTouch call, which only clears it and never advances the
	 * dialogue.
	 */
	private boolean firstTouch;
	/**
	 * These three flags mark which flys take part. determineFlys sets them once in the
	 * constructor.
	 */
	private boolean bazz;
	private boolean azizi;
	private boolean fuzzy;

	
	public DialogueWindow(String id, String flys, DialogueContent content, Rectangle triggerArea) {
		super(id);
		this.content = content;
		// The first entry is taken at once, so the content must hold at least one entry. With
		// none, getNext returns null and this line throws NullPointerException.
		currentEntry = content.getNext();
		text = currentEntry.getDialogueId().split("@");
		this.triggerArea = triggerArea;
		firstTouch = true;
		bazz = false;
		azizi = false;
		fuzzy = false;
		determineFlys(flys);
	}
	
	public void draw(SpriteBatch batch, Camera cam) {
		// Later draws cover earlier ones, so the frame goes over the portraits and the text goes
		// over the frame.
		if(visible && !closed){
			drawFlys(batch, cam);
			drawNPC(batch, cam);
			drawDialogue(batch, cam);
			drawText(batch, cam);
		}
	}

	private void drawText(SpriteBatch batch, Camera cam) {
		// Lines stack downward 30 units apart, starting 80 above the camera centre, in a 200-wide
		// centred box. For example, three lines sit at y+80, y+50 and y+20.
		for(int i = 0; i < text.length; i++){
			FontContainer
				.getInstance()
				.getSmallFont()
				.draw(batch, text[i], cam.position.x - 105,
						cam.position.y + 80 - i*30, 200, Align.center, false);
		}
	}

	private void drawDialogue(SpriteBatch batch, Camera cam) {
		batch.draw(GraphicContainer
				.getInstance()
				.getSimpleGameWindow(), cam.position.x - 200,
				cam.position.y - 150);
	}

	private void drawFlys(SpriteBatch batch, Camera cam) {
		// Each fly has a fixed slot: bazz at +55, azizi at -35, fuzzi at -125. The speaking fly
		// uses its ON image and the other taking-part flys use OFF. A non-fly speaker, or a fly
		// that does not take part, falls to the last branch, where every taking-part fly is drawn
		// OFF.
		if(currentEntry.getParticipantId().equals("bazz") && bazz){
			batch.draw(GraphicContainer.getInstance()
					.getDialogueBazzON(), cam.position.x + 172, cam.position.y + 55);
			if(azizi)batch.draw(GraphicContainer.getInstance()
					.getDialogueAziziOFF(), cam.position.x + 172, cam.position.y - 35);
			if(fuzzy)batch.draw(GraphicContainer.getInstance()
					.getDialogueFuzziOFF(), cam.position.x + 172, cam.position.y - 125);
		}else if(currentEntry.getParticipantId().equals("azizi") && azizi){
			if(bazz)batch.draw(GraphicContainer.getInstance()
					.getDialogueBazzOFF(), cam.position.x + 172, cam.position.y + 55);
			batch.draw(GraphicContainer.getInstance()
										.getDialogueAziziON(), cam.position.x + 172, cam.position.y - 35);
			if(fuzzy)batch.draw(GraphicContainer.getInstance()
					.getDialogueFuzziOFF(), cam.position.x + 172, cam.position.y - 125);
		}else if(currentEntry.getParticipantId().equals("fuzzi") && fuzzy){
			if(bazz)batch.draw(GraphicContainer.getInstance()
					.getDialogueBazzOFF(), cam.position.x + 172, cam.position.y + 55);
			if(azizi)batch.draw(GraphicContainer.getInstance()
					.getDialogueAziziOFF(), cam.position.x + 172, cam.position.y - 35);
			batch.draw(GraphicContainer.getInstance()
								.getDialogueFuzziON(), cam.position.x + 172, cam.position.y - 125);
		}else{
			if(bazz)batch.draw(GraphicContainer.getInstance()
					.getDialogueBazzOFF(), cam.position.x + 172, cam.position.y + 55);
			if(azizi)batch.draw(GraphicContainer.getInstance()
					.getDialogueAziziOFF(), cam.position.x + 172, cam.position.y - 35);
			if(fuzzy)batch.draw(GraphicContainer.getInstance()
					.getDialogueFuzziOFF(), cam.position.x + 172, cam.position.y - 125);
		}
	}

	private void drawNPC(SpriteBatch batch, Camera cam) {
		// The portrait and caption are chosen by the first non-fly participant's id. An
		// unrecognised id falls back to the final pair of images, and a dialogue with no non-fly
		// participant draws no portrait at all.
		if(content.getNPCparticipant() != null && !content.getNPCparticipant().isEmpty()){
			if(content.getNPCparticipant().equals("OldMan")){
				batch.draw(GraphicContainer.getInstance()
						.getDialogueOldManON(), cam.position.x - 300, cam.position.y + 30);
				batch.draw(GraphicContainer.getInstance()
						.getDialogueOldManTXT(), cam.position.x - 296, cam.position.y - 25);
			}else if(content.getNPCparticipant().equals("Ladymom")){
				batch.draw(GraphicContainer.getInstance()
						.getDialogueLadymomON(), cam.position.x - 300, cam.position.y + 30);
				batch.draw(GraphicContainer.getInstance()
						.getDialogueLadymomTXT(), cam.position.x - 296, cam.position.y - 25);
			}else if(content.getNPCparticipant().equals("Family1")){
				batch.draw(GraphicContainer.getInstance()
						.getFamily1(), cam.position.x - 300, cam.position.y + 30);
				batch.draw(GraphicContainer.getInstance()
						.getLadyBugNPCTXT(), cam.position.x - 296, cam.position.y - 25);
			}else if(content.getNPCparticipant().equals("Family2")){
				batch.draw(GraphicContainer.getInstance()
						.getFamily2(), cam.position.x - 300, cam.position.y + 30);
				batch.draw(GraphicContainer.getInstance()
						.getLadyBugNPCTXT(), cam.position.x - 296, cam.position.y - 25);
			}else if(content.getNPCparticipant().equals("Ladybug1")){
				batch.draw(GraphicContainer.getInstance()
						.getLadybug1(), cam.position.x - 300, cam.position.y + 30);
				batch.draw(GraphicContainer.getInstance()
						.getLadyBugNPCTXT(), cam.position.x - 296, cam.position.y - 25);
			}else if(content.getNPCparticipant().equals("Ladybug2")){
				batch.draw(GraphicContainer.getInstance()
						.getLadybug2(), cam.position.x - 300, cam.position.y + 30);
				batch.draw(GraphicContainer.getInstance()
						.getLadyBugNPCTXT(), cam.position.x - 296, cam.position.y - 25);
			}else if(content.getNPCparticipant().equals("Zelda")){
				batch.draw(GraphicContainer.getInstance()
						.getZelda(), cam.position.x - 300, cam.position.y + 30);
				batch.draw(GraphicContainer.getInstance()
						.getLadyBugNPCTXT(), cam.position.x - 296, cam.position.y - 25);
			}else{
				batch.draw(GraphicContainer.getInstance()
						.getDialogueZedON(), cam.position.x - 300, cam.position.y + 30);
				batch.draw(GraphicContainer.getInstance()
						.getDialogueZedTXT(), cam.position.x - 296, cam.position.y - 25);
			}
		}
	}

	// no list given means all three flys take part
	private void determineFlys(String flys) {
		if(flys == null){
			bazz = true;
			azizi = true;
			fuzzy = true;
		}else{
			// Names must match exactly, so "bazz, azizi" with a space leaves azizi out. Unknown
			// names are skipped, and an empty string marks no fly at all.
			String[] flyNames = flys.split(",");
			for(int i = 0; i < flyNames.length; i++){
				if(flyNames[i].equals("bazz")){
					bazz = true;
				}else if(flyNames[i].equals("azizi")){
					azizi = true;
				}else if(flyNames[i].equals("fuzzi")){
					fuzzy = true;
				}
			}
		}
	}
	
	public boolean handleTouch() {
		boolean handled = false;
		// This first call only clears the flag, even if the window is not yet visible.
		if(firstTouch){
			firstTouch = false;
		}else if(visible && !closed && Gdx.input.justTouched()){
			currentEntry = content.getNext();
			// Running out of entries closes the window for good. closed stops
			// flyEnteredTriggerArea from reopening it and lets transferEvents run. Only this case
			// returns true; moving to another entry returns false.
			if(currentEntry == null){
				closed = true;
				visible = false;
				setState(GameObjectState.INACTIVE);
				handled = true;
			}else{
				text = currentEntry.getDialogueId().split("@");
			}
		}
		
		return handled;
	}
	
	@Override
	public void handleBehaviourEvent() {}

	@Override
	public void transferEvents(HashMap<String, GameEvent> activationEvents) {
		// Runs only once the dialogue has ended, and the eventsTransferred flag keeps it to a
		// single run. An event replaces any event already in the map for the same target id.
		if(closed && !isEventsTransferred()){
			for(GameEvent event : getActivationEvents()){
				activationEvents.put(event.getTargetObjectId(), event);
				Gdx.app.log("3flys", "transferred: " + event.getTargetObjectId());
			}
			setEventsTransferred(true);
		}
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public boolean isClosed() {
		return closed;
	}

	public void setClosed(boolean closed) {
		this.closed = closed;
	}

	public boolean flyEnteredTriggerArea(float x, float y) {
		boolean entered = true;
		// Opens only when not shown, not closed, active, and the point lies inside the trigger
		// area. It returns true only on the call that opens it.
		if(!visible && !closed && triggerArea.contains(x, y) && isActive()){
			visible = true;
			closed = false;
		}else{
			entered = false;
		}
		return entered;
	}
}
