/*
 * Runs each job of the game once on the harness's shared game, driving real screens and
 * controllers on the render thread and then checking the current screen, the player's cell, the
 * recorded service calls and the preferences file. The methods run in their @Order, since some
 * start from state an earlier one leaves and the last one ends the application.
 */
package com.brivenix.dandev;

import static com.brivenix.dandev.GameHarness.calls;
import static com.brivenix.dandev.GameHarness.drag;
import static com.brivenix.dandev.GameHarness.key;
import static com.brivenix.dandev.GameHarness.onRender;
import static com.brivenix.dandev.GameHarness.run;
import static com.brivenix.dandev.GameHarness.tap;
import static com.brivenix.dandev.GameHarness.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;
import com.brivenix.dandev.game.Bloc;
import com.brivenix.dandev.other.AssetsHelper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/** Each job of the game once, through its screens and controllers. */
@Order(2)
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class GameJobsTest {

	static Madgic game;

	@BeforeAll
	static void startGame() throws Exception {
		game = GameHarness.start();
	}

	/**
	 * Reads the preferences file in XML properties form, so the assertions see what reached disk
	 * rather than the in-memory fields.
	 */
	static Properties saved() throws Exception {
		Properties prefs = new Properties();
		try (FileInputStream in = new FileInputStream(new File(GameHarness.PREFS, Madgic.GameName))) {
			prefs.loadFromXML(in);
		}
		return prefs;
	}

	/** Opens a level as level select does once it is reached. */
	static void play(int level) throws Exception {
		// Raising reachedlevel first lets setlevel accept the level, since it refuses one beyond
		// the reached level; Math.max keeps a higher reached level.
		run(() -> {
			game.reachedlevel = Math.max(game.reachedlevel, level);
			game.gamescreen.setlevel(level);
			game.setScreen(game.gamescreen);
		});
	}

	static void walk(float dx, float dy) throws Exception {
		drag(game.gamescreen.camera, dx, dy);
		// Returns once the player's slide is over: Player sets vect3 to next.vect3 when a step
		// ends, so equal vectors mean no move is in progress. After a drag that starts no move
		// this is true at once.
		waitFor(() -> GameScreen.player.vect3.equals(GameScreen.player.next.vect3));
	}

	static Vector3 playerAt() throws Exception {
		// Copied on the render thread, so frames that follow cannot change the returned vector.
		return onRender(() -> GameScreen.player.vect3.cpy());
	}

	/** Puts the player on the goal cell as a last move would, and lets a frame find it. */
	static void reachGoal() throws Exception {
		run(() -> {
			for (Bloc bloc : game.gamescreen.blocs)
				if (bloc.type.equals("E"))
					GameScreen.player.setPosition(bloc.vect3);
			// If several cells are goals, the last one wins; the flag lets the next frame's update
			// see that the player is on a goal.
			game.gamescreen.updateControls = true;
		});
		// postRunnable tasks run between frames, so this empty task finishes only after one full
		// frame has passed since the first.
		run(() -> {
		});
	}

	@Test
	@Order(1)
	void splashGivesWayToTheMenuAndATouchOpensLevelSelect() throws Exception {
		// The splash takes a while to finish, so the test waits for the menu rather than checking
		// at once.
		waitFor(() -> game.getScreen() == game.menuscreen);
		// MenuController needs both touchDown and touchUp: the first sets touchdown and the second
		// opens level select.
		tap(game.menuscreen.camera, Madgic.w / 2f, Madgic.h / 2f);
		assertSame(game.levelscreen, onRender(game::getScreen));
	}

	@Test
	@Order(2)
	void levelSelectStartsOpenLevelsOnlyAndScrollsWithinBounds() throws Exception {
		run(() -> {
			// With reachedlevel at 0 only level 0 is open, so the tap on level 4 must leave level
			// select showing.
			game.reachedlevel = 0;
			game.setScreen(game.levelscreen);
		});
		Sprite locked = game.levels.get(4).sprite;
		tap(game.levelscreen.camera, locked.getX() + 10, locked.getY() + 10);
		assertSame(game.levelscreen, onRender(game::getScreen));

		float top = AssetsHelper.get("level1").getHeight();
		int[] from = GameHarness.toScreen(game.levelscreen.camera, Madgic.w / 2f, 10);
		// A drag from near the bottom to three screen heights up goes past the top limit; scroll
		// stops at Madgic.h minus the level1 button's height.
		int[] to = GameHarness.toScreen(game.levelscreen.camera, Madgic.w / 2f, Madgic.h * 3);
		run(() -> {
			game.levelscreen.controller.touchDown(from[0], from[1], 0, 0);
			game.levelscreen.controller.touchDragged(to[0], to[1], 0);
			game.levelscreen.controller.touchUp(to[0], to[1], 0, 0);
		});
		assertEquals(Madgic.h - top, game.levelscreen.scroll, 0.01f);
		// Level 0's button sits at 80% of the height, less its own height, plus scroll.
		assertEquals(Madgic.h * 0.8f - top + game.levelscreen.scroll, game.levels.get(0).sprite.getY(), 0.01f);
		run(() -> {
			game.levelscreen.controller.touchDown(to[0], to[1], 0, 0);
			game.levelscreen.controller.touchDragged(from[0], from[1], 0);
			game.levelscreen.controller.touchUp(from[0], from[1], 0, 0);
		});
		// Dragging back down by the same amount stops at the lower limit of 0.
		assertEquals(0, game.levelscreen.scroll, 0.01f);

		Sprite open = game.levels.get(0).sprite;
		tap(game.levelscreen.camera, open.getX() + 10, open.getY() + 10);
		assertSame(game.gamescreen, onRender(game::getScreen));
		assertEquals(0, game.currentlevel);
		// Opening a level also saves currentlevel to the preferences file.
		assertEquals("0", saved().getProperty("currentlevel"));
	}

	@Test
	@Order(3)
	void aDragMovesTheCubeOneBlockAndAShortOneNothing() throws Exception {
		play(0);
		Vector3 start = playerAt();
		// A drag of (10, -10) falls in the dead zone and leaves the player where it was; (60, -30)
		// is direction 1 and moves one cell along x.
		walk(10, -10);
		assertEquals(start, playerAt());
		walk(60, -30);
		assertEquals(start.cpy().add(1, 0, 0), playerAt());

		// A start cell in a corner touches four blocks: the floor, two walls and one above.
		String text = game.levels.get(1).text;
		// Entries are x:y:z:type separated by "||": the start cell S is at 1:1:1 and the goal E at
		// 0:1:1, so one direction-4 drag reaches the goal and loads level 2. The finally block
		// restores the text even if the walk fails.
		game.levels.get(1).text = "0:0:1:N||1:0:1:N||2:1:1:N||1:1:2:N||1:2:1:N||1:1:1:S||0:1:1:E";
		try {
			play(1);
			walk(-60, 30);
		} finally {
			game.levels.get(1).text = text;
		}
		assertEquals(2, game.currentlevel);
	}

	@Test
	@Order(4)
	void theTCrossingLandsOnTheFarRow() throws Exception {
		play(2);
		Bloc[] twins = onRender(() -> {
			Bloc[] t = new Bloc[2];
			for (Bloc bloc : game.gamescreen.blocs)
				if (bloc.type.equals("T"))
					t[t[0] == null ? 0 : 1] = bloc;
			return t;
		});
		// Of the two T cells, the one with the lower drawing order gets the empty texture and the
		// other gets xhalf.
		Bloc hidden = twins[0].order < twins[1].order ? twins[0] : twins[1];
		Bloc front = hidden == twins[0] ? twins[1] : twins[0];
		assertSame(AssetsHelper.get("empty"), hidden.texture);
		assertSame(AssetsHelper.get("xhalf"), front.texture);

		for (int i = 0; i < 3; i++)
			walk(60, -30);
		// Three direction-1 steps go past the crossing to (2, 1, 2), and level 2 is still the
		// current level.
		assertEquals(new Vector3(2, 1, 2), playerAt());
		assertEquals(2, game.currentlevel);
	}

	@Test
	@Order(5)
	void theGoalLoadsTheNextLevelSavesItAndAsksAnAdOnEvenLevels() throws Exception {
		run(() -> {
			game.reachedlevel = 0;
			// Resetting and saving first means the later saved reachedlevel of 1 can only come
			// from this test.
			game.savescores();
		});
		play(0);
		calls.clear();
		for (int i = 0; i < 3; i++)
			walk(60, -30);
		assertEquals(1, game.currentlevel);
		assertEquals(1, game.reachedlevel);
		assertEquals("1", saved().getProperty("reachedlevel"));
		// Three steps reach level 0's goal, so level 1 is loaded, reached and saved; level 1 is
		// odd, so no showAds 3 is recorded.
		assertFalse(calls.contains("showAds 3"));

		reachGoal();
		assertEquals(2, game.currentlevel);
		// The goal of level 1 loads level 2, which is even, and showAds 3 is asked.
		assertTrue(calls.contains("showAds 3"));

		play(31);
		reachGoal();
		// The goal of level 31 leads to the finish screen instead of another level.
		assertSame(game.finishscreen, onRender(game::getScreen));
	}

	@Test
	@Order(6)
	void theFinishScreenReachesTwitterAndRatingAndBackspaceGoesToTheMenu() throws Exception {
		run(() -> game.setScreen(game.finishscreen));
		calls.clear();
		Sprite twitter = game.finishscreen.stwitter;
		Sprite rate = game.finishscreen.srate;
		tap(game.finishscreen.camera, twitter.getX() + 5, twitter.getY() + 5);
		tap(game.finishscreen.camera, rate.getX() + 5, rate.getY() + 5);
		// The list holds exactly these two calls in tap order, so each tap reached only its own
		// sprite's service.
		assertEquals("[twitterGame, rateGame]", calls.toString());
		// DEL, Backspace on desktop, acts like Android Back.
		key(Keys.DEL);
		assertSame(game.menuscreen, onRender(game::getScreen));
	}

	@Test
	@Order(7)
	void backspaceInALevelReturnsToLevelSelect() throws Exception {
		play(0);
		key(Keys.DEL);
		assertSame(game.levelscreen, onRender(game::getScreen));
	}

	@Test
	@Order(8)
	void savedScoresAreReadBack() throws Exception {
		int[] read = onRender(() -> {
			game.reachedlevel = 7;
			game.currentlevel = 5;
			game.savescores();
			// Zeroing both fields between save and load proves the values read back come from the
			// preferences and not from memory.
			game.reachedlevel = 0;
			game.currentlevel = 0;
			game.loadscores();
			return new int[] { game.reachedlevel, game.currentlevel };
		});
		assertEquals(7, read[0]);
		assertEquals(5, read[1]);
	}

	@Test
	@Order(9)
	void backspaceOnTheMenuEndsTheGame() throws Exception {
		run(() -> game.setScreen(game.menuscreen));
		key(Keys.DEL);
		// DEL on the menu calls Gdx.app.exit, and the app thread ends once the application loop
		// stops. This test stays last because it ends the game every test shares.
		GameHarness.appThread.join(20000);
		assertFalse(GameHarness.appThread.isAlive());
	}
}
