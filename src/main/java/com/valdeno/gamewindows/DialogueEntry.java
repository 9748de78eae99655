/*
 * Immutable pair of a participant id and a dialogue id, parsed from one XML entry element.
 */
package com.valdeno.gamewindows;

import com.badlogic.gdx.utils.XmlReader;

public class DialogueEntry {
	private final String participantId;
	private final String dialogueId;
	
	// entry text has the form "participant:dialogue"
	public DialogueEntry(XmlReader.Element entry) {
		// Text without a colon gives a one-element array, so value[1] throws. For "a:b:c" only "a"
		// and "b" are kept.
		String[] value = entry.getText().split(":");
		participantId = value[0];
		dialogueId = value[1];
	}

	public String getParticipantId() {
		return participantId;
	}

	public String getDialogueId() {
		return dialogueId;
	}
}
