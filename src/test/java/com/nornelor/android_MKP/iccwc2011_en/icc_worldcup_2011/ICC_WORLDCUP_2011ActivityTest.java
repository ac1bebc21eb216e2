/*
 * Drives the Android activity through Robolectric. It checks that launching starts a CricketGame
 * with the bundled descriptor settings, that pause holds and resume releases the frame loop, that
 * state survives a save and restore, and that destroy ends the game so a new launch starts fresh.
 * Engine state is static and shared between tests, so after each test any game thread is shut down
 * and joined, and the static reference is cleared.
 */
package com.nornelor.android_MKP.iccwc2011_en.icc_worldcup_2011;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import Default.CricketMidlet;
import unnamed.CricketGame;
import unnamed.GameEngine;
import unnamed.ServiceManager;

@RunWith(RobolectricTestRunner.class)
public class ICC_WORLDCUP_2011ActivityTest {

	private static ActivityController<ICC_WORLDCUP_2011Activity> launch() {
		return Robolectric.buildActivity(ICC_WORLDCUP_2011Activity.class).setup();
	}

	private static void awaitFramesAfter(GameEngine game, long frames) throws InterruptedException {
		// Polls up to 100 times 20 ms, about 2 s, for the counter to pass frames, many frame times
		// at 50 ms each.
		for (int i = 0; i < 100 && game.getFrames() <= frames; i++) {
			Thread.sleep(20);
		}
		assertTrue("the game loop advances", game.getFrames() > frames);
	}

	@After
	public void stopGame() throws InterruptedException {
		Thread thread = GameEngine.getGameThread();
		if (thread != null) {
			ServiceManager.instance.shutdown();
			thread.join();
			// Cleared so the next test's null check sees no thread until a new game starts.
			GameEngine.gameThread = null;
		}
	}

	@Test
	public void launchStartsTheGameWithTheDescriptorSettings() throws InterruptedException {
		CricketMidlet.logoEnabled = false;
		ICC_WORLDCUP_2011Activity activity = launch().get();

		assertEquals("Cricket", activity.getString(R.string.app_name));
		assertNotNull(CricketMidlet.getInstance());
		assertTrue(CricketMidlet.game instanceof CricketGame);
		// bJ is read from the host in onCreate, so the midlet must already have set this game as
		// current.
		assertSame(CricketMidlet.game, activity.bJ);
		assertSame(CricketMidlet.game, GameEngine.getInstance());
		assertTrue(GameEngine.getGameThread().isAlive());
		awaitFramesAfter(CricketMidlet.game, 0);
		assertTrue(CricketMidlet.logoEnabled);
		// These values come from the bundled descriptor, not from a test override.
		assertEquals("More Games", CricketMidlet.moreGamesString);
		assertEquals("false", CricketMidlet.upsellEnabledValue);
		assertEquals("", CricketMidlet.upsellUrl);
		assertFalse(CricketMidlet.upsellEnabled);
	}

	@Test
	public void saveAndRestoreTheGameState() {
		ActivityController<ICC_WORLDCUP_2011Activity> controller = launch();
		Bundle state = new Bundle();
		// The activity must write a byte array under "savedInstance" when state is saved.
		controller.pause().saveInstanceState(state).stop().destroy();
		assertNotNull(state.getByteArray("savedInstance"));

		Robolectric.buildActivity(ICC_WORLDCUP_2011Activity.class).setup(state);
		assertTrue(GameEngine.getGameThread().isAlive());
	}

	@Test
	public void pauseHoldsTheGameAndResumeReleasesIt() throws InterruptedException {
		ActivityController<ICC_WORLDCUP_2011Activity> controller = launch();
		GameEngine game = CricketMidlet.game;
		assertFalse(game.isPaused());
		assertEquals(0, game.getLifecycleEvent());

		controller.pause();
		assertTrue(game.isPaused());
		// 1 is the suspended event, as onLifecycleEvent documents; 2 below is resumed.
		assertEquals(1, game.getLifecycleEvent());
		long frames = game.getFrames();
		// 200 ms is four frame times, so an unchanged count shows the loop is held in wait.
		Thread.sleep(200);
		assertEquals(frames, game.getFrames());

		controller.resume();
		assertFalse(game.isPaused());
		assertEquals(2, game.getLifecycleEvent());
		awaitFramesAfter(game, frames);
	}

	@Test
	public void destroyEndsTheGameAndALaunchStartsANewOne() {
		ActivityController<ICC_WORLDCUP_2011Activity> controller = launch();
		Thread thread = GameEngine.getGameThread();
		controller.pause().stop().destroy();

		// Checked right after destroy returns, so destroy must stop and join the thread and clear
		// both statics before returning.
		assertFalse(thread.isAlive());
		assertNull(GameEngine.gameThread);
		assertNull(GameEngine.getInstance());
		assertTrue(CricketGame.exited);

		launch();
		// Building a new CricketGame resets the static exited flag.
		assertFalse(CricketGame.exited);
		assertTrue(GameEngine.getGameThread().isAlive());
	}
}
