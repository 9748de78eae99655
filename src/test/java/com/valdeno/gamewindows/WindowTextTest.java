/*
 * Draws a hint box and a dialogue box, each with one row too wide for its column. It then reads
 * the small font's last layouts back to check that the row was drawn whole.
 */
package com.valdeno.gamewindows;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.XmlReader;
import com.valdeno.Headless;
import com.valdeno.ValdeNo;
import com.valdeno.util.FontContainer;

import org.junit.Test;

public class WindowTextTest {

	private static final String ROW = "I will never leave poor ladybugs!";

	/** A row wider than the 200-unit column overflows it instead of breaking onto the next row. */
	@Test
	public void theHintAndDialogueBoxesDrawEachRowOnOneRow() {
		Headless.init();
		// The game is run to its main menu first, so what it loads at start is in place before the
		// windows draw.
		Headless.started(new ValdeNo());
		SpriteBatch batch = new SpriteBatch();
		OrthographicCamera cam = new OrthographicCamera(800, 480);
		batch.begin();

		HintGameWindow hint = new HintGameWindow("hint", ROW);
		hint.setVisible(true);
		hint.draw(batch, cam);
		// lastText puts a line break between glyph runs, so a row that wrapped would come back
		// with "\n" and not equal ROW.
		assertEquals(ROW, Headless.lastText(FontContainer.getInstance().getSmallFont()));

		DialogueContent content = new DialogueContent();
		// The entry is written as speaker, colon, line. Only the part after "Zed:" is expected
		// from the small font's last draw.
		content.createEntriesFromXML(new XmlReader().parse("<dialogue><entry>Zed:" + ROW + "</entry></dialogue>").getChildrenByName("entry"));
		DialogueWindow dialogue = new DialogueWindow("dialogue", "bazz", content, new Rectangle());
		dialogue.setVisible(true);
		dialogue.draw(batch, cam);
		assertEquals(ROW, Headless.lastText(FontContainer.getInstance().getSmallFont()));
		batch.end();
	}
}
