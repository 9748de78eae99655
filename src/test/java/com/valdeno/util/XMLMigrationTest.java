/*
 * Runs the XML migration with external files sent into the test folder, then parses what it wrote
 * to migratedxml3.txt. The test checks that every object has the expected id, in order, and the
 * state active.
 */
package com.valdeno.util;

import static org.junit.Assert.assertEquals;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;
import com.valdeno.Headless;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class XMLMigrationTest {

	@Before
	public void setUp() {
		Headless.init();
	}

	@Test
	public void writesLevelThreeWithAnIdAndActiveStateOnEveryObject() {
		// The home folder is this test's own folder.
		final Files files = Gdx.files;
		// A mock that passes every call to the real Files, so that only external() behaves
		// differently.
		Gdx.files = mock(Files.class, withSettings().defaultAnswer(delegatesTo(files)));
		// external(path) becomes the absolute file path Headless.dir/path.
		doAnswer(i -> files.absolute(new File(Headless.dir, (String) i.getArgument(0)).getPath())).when(Gdx.files)
				.external(anyString());
		new XMLMigration().create();

		String written = files.absolute(new File(Headless.dir, "migratedxml3.txt").getPath()).readString();
		// The output holds several top-level elements, so it is wrapped in one root before
		// parsing.
		Element root = new XmlReader().parse("<root>" + written + "</root>");
		List<String> ids = new ArrayList<String>();
		for (int i = 0; i < root.getChildCount(); i++) {
			// In each group, the objects are the children that share the first child's name.
			for (Element object : root.getChild(i).getChildrenByName(root.getChild(i).getChild(0).getName())) {
				ids.add(object.get("id").trim());
				assertEquals("active", object.get("state").trim());
			}
		}
		// Two ids per kind in written order: coins and ladybugs start at 1, and every other kind
		// starts at 0.
		assertEquals(Arrays.asList("monster0", "monster1", "coin1", "coin2", "ladybug1", "ladybug2", "doorkey0",
				"doorkey1", "doorlock0", "doorlock1", "pickup0", "pickup1", "door0", "door1", "switch0", "switch1",
				"animation0", "animation1", "gamewindow0", "gamewindow1", "checkpoint0", "checkpoint1"), ids);
	}
}
