/*
 * Holds one dialogue's entries in XML order and hands them out one at a time through getNext. It
 * also records every participant id and the first speaker who is not one of the three flys.
 */
package com.valdeno.gamewindows;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.XmlReader;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class DialogueContent {
	private String NPCparticipant;
	/**
	 * Index of the next entry to return. It only grows, so a finished dialogue cannot be replayed.
	 */
	private int pointer = 0;
	private Set<String> participants = new HashSet<String>();
	private final LinkedList<DialogueEntry> entries = new LinkedList<DialogueEntry>();
	
	public void createEntriesFromXML(Array<XmlReader.Element> elements) {
		
		DialogueEntry de;
		for(XmlReader.Element element : elements){
			de = new DialogueEntry(element);
			entries.add(de);
			participants.add(de.getParticipantId());
			// the first participant that is not one of the flys is the NPC
			if(NPCparticipant == null || NPCparticipant.isEmpty()){
				if(!(de.getParticipantId().equals("azizi") || de.getParticipantId().equals("bazz") || de.getParticipantId().equals("fuzzi")))
					NPCparticipant = de.getParticipantId();
			}
		}
	}

	public DialogueEntry getNext(){
		DialogueEntry entry;
		// For example, with three entries the calls return entries 0, 1 and 2, then null on every
		// later call. If every speaker is a fly, NPCparticipant stays null.
		if(pointer < entries.size()){
			pointer++;
			entry = entries.get(pointer -1);
		}else{
			entry = null;
		}
		
		return entry;
	}
	
	public String getNPCparticipant() {
		return NPCparticipant;
	}
}
