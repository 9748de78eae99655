/*
 * Checks that the factory gives null for a window element it does not build: a popup type that
 * still carries an activation event.
 */
package com.valdeno.gamewindows;

import static org.junit.Assert.assertNull;

import com.badlogic.gdx.utils.XmlReader;

import org.junit.Test;

public class GameWindowFactoryTest {

	@Test
	public void aWindowTypeOtherThanHintWithEventsYieldsNoWindow() {
		XmlReader.Element element = new XmlReader().parse("<window><id>w</id><state>active</state>"
				+ "<type>popup</type><text>t</text><posX>0</posX><posY>0</posY><width>10</width><height>10</height>"
				+ "<events><event><type>activation</type><targetObject>a</targetObject></event></events></window>");
		assertNull(GameWindowFactory.getGameWindow(element));
	}
}
