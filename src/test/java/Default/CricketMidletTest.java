/*
 * Checks how CricketMidlet turns descriptor attributes into its static settings. Each launch
 * builds the midlet with getAppProperty answered from a map, then stops and joins the game it
 * started before the next launch.
 */
package Default;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import unnamed.GameEngine;
import unnamed.ServiceManager;

public class CricketMidletTest {

	/** Builds the midlet on these descriptor attributes, then ends the game it starts. */
	private static void launchWith(Map<String, String> attributes) throws InterruptedException {
		// Cleared first because the field is static and keeps the last launch's value, so a true
		// afterwards can only come from this launch.
		CricketMidlet.logoEnabled = false;
		new CricketMidlet() {
			@Override
			public String getAppProperty(String name) {
				return attributes.get(name);
			}
		};
		// Relies on constructing the midlet having built a CricketGame, which sets
		// ServiceManager.instance.
		ServiceManager.instance.shutdown();
		// Waits for the loop to return so no earlier game thread is still running at the next
		// launch.
		GameEngine.getGameThread().join();
	}

	@Test
	public void settingsReadThePrimaryKeyThenTheFallbackKey() throws InterruptedException {
		launchWith(Map.of("Logo-Enabled", "TRUE", "Glu-Logo-Enabled", "false", "More-Games-String", "More",
				"Upsell-Enabled", "true", "Upsell-URL", "http://localhost/"));
		assertTrue(CricketMidlet.logoEnabled);
		assertEquals("More", CricketMidlet.moreGamesString);
		assertTrue(CricketMidlet.upsellEnabled);
		assertEquals("http://localhost/", CricketMidlet.upsellUrl);

		// Only Glu- keys here, so these values show the fallback keys being read when the primary
		// ones are absent.
		launchWith(Map.of("Glu-Logo-Enabled", "True", "Glu-Upsell-Enabled", "TRUE", "Glu-Upsell-URL", "http://localhost/more"));
		assertTrue(CricketMidlet.logoEnabled);
		// With no More-Games-String the setting becomes empty, not null.
		assertEquals("", CricketMidlet.moreGamesString);
		// upsellEnabledValue keeps the raw attribute text, here the fallback's "TRUE".
		assertEquals("TRUE", CricketMidlet.upsellEnabledValue);
		assertEquals("http://localhost/more", CricketMidlet.upsellUrl);
		assertTrue(CricketMidlet.upsellEnabled);
	}

	@Test
	public void settingsTurnOnlyOnTheirExactValues() throws InterruptedException {
		launchWith(Map.of("Logo-Enabled", "yes", "Upsell-Enabled", "True", "Upsell-URL", "http://localhost/"));
		assertFalse(CricketMidlet.logoEnabled);
		assertFalse(CricketMidlet.upsellEnabled);

		// A URL that is present but empty still leaves upsell off.
		launchWith(Map.of("Upsell-Enabled", "true", "Upsell-URL", ""));
		assertFalse(CricketMidlet.upsellEnabled);

		launchWith(Map.of("Upsell-Enabled", ""));
		// An empty Upsell-Enabled reads as "Invalid", the same as an absent one below.
		assertEquals("Invalid", CricketMidlet.upsellEnabledValue);
		assertFalse(CricketMidlet.upsellEnabled);

		launchWith(Map.of());
		assertEquals("Invalid", CricketMidlet.upsellEnabledValue);
		// An absent Upsell-URL stays null, unlike More-Games-String.
		assertNull(CricketMidlet.upsellUrl);
		assertFalse(CricketMidlet.logoEnabled);
	}
}
