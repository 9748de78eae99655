/*
 * Checks that level 0's descriptor gives a width of 3 and that an absent descriptor changes
 * nothing. It also checks that the event parser files only a lower-case activation type under
 * ACTIVATION.
 */
package com.valdeno.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.utils.XmlReader;
import com.valdeno.Headless;
import com.valdeno.level.Level;
import com.valdeno.level.event.GameEvent;
import com.valdeno.level.event.GameEvent.EventType;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class XMLHelperTest {

	@Test
	public void aMissingDescriptorIsSwallowedAndOnlyLowerCaseActivationEventsCount() {
		Headless.init();
		Level level = new Level(0);
		assertEquals(3, level.width);
		// No level 9 ships; the reader keeps what it held.
		assertEquals(3, new Level(9).width);

		Map<EventType, List<GameEvent>> events = XMLHelper.getGameEvents(new XmlReader().parse(
				"<events><event><type>activation</type><targetObject>a</targetObject></event>"
						+ "<event><type>Activation</type><targetObject>b</targetObject></event></events>"));
		// The capitalised Activation event is not counted under ACTIVATION.
		assertEquals(1, events.get(EventType.ACTIVATION).size());
		assertEquals("a", events.get(EventType.ACTIVATION).get(0).getTargetObjectId());
		// A type with no events maps to an empty list, not to null.
		assertTrue(events.get(EventType.BEHAVIOUR).isEmpty());
	}
}
