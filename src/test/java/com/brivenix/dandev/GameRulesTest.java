/*
 * Checks, inside the shared running game, the rules the jobs rest on: how a drag maps to a
 * direction, how a direction lights a control slot, when a neighbour is blocked, level gating,
 * level text parsing and size scaling. A test that changes the level or its blocks calls
 * setlevel(0) afterwards, so the screen is left on level 0.
 */
package com.brivenix.dandev;

import static com.brivenix.dandev.GameHarness.onRender;
import static com.brivenix.dandev.GameHarness.run;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.math.Vector3;
import com.brivenix.dandev.game.Bloc;
import com.brivenix.dandev.game.Move;
import com.brivenix.dandev.other.AssetsHelper;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;

import java.util.concurrent.ExecutionException;

/** The rules the jobs rest on, checked inside the running game. */
@Order(1)
class GameRulesTest {

	static Madgic game;
	static GameScreen screen;

	@BeforeAll
	static void startGame() throws Exception {
		game = GameHarness.start();
		screen = game.gamescreen;
	}

	/** isDirection after one drag of (dx, dy) world units, lifted before any frame sees it. */
	static int direction(float dx, float dy) throws Exception {
		int[] from = GameHarness.toScreen(screen.camera, Madgic.w / 2f, Madgic.h / 2f);
		int[] to = GameHarness.toScreen(screen.camera, Madgic.w / 2f + dx, Madgic.h / 2f + dy);
		// isDirection is read between the drag and touchUp inside one render task, so no frame
		// acts on the drag and no move starts.
		return onRender(() -> {
			screen.controller.touchDown(from[0], from[1], 0, 0);
			screen.controller.touchDragged(to[0], to[1], 0);
			int direction = screen.controller.isDirection;
			screen.controller.touchUp(to[0], to[1], 0, 0);
			return direction;
		});
	}

	@Test
	void dragsMapToTheSixDirectionsOutsideTheDeadZone() throws Exception {
		assertEquals(0, direction(5, 60));
		assertEquals(3, direction(-5, -60));
		// Right and down is 1, left and up is 4; the small drag of (15, -15) stays inside the dead
		// zone and gives -1.
		assertEquals(1, direction(60, -30));
		assertEquals(2, direction(-60, -30));
		assertEquals(4, direction(-60, 30));
		assertEquals(5, direction(60, 30));
		assertEquals(-1, direction(15, -15));
	}

	@Test
	void moveDirectionsLightTheirControlSlots() throws Exception {
		// Maps direction d to its index in availableMoves: direction 1, a drag right and down,
		// lights slot 2, which Control draws at 120 degrees clockwise from up, also down-right.
		// Each arrow thus points the way its drag goes.
		int[] slot = { 0, 2, 4, 3, 5, 1 };
		for (int d = 0; d < 6; d++) {
			int direction = d;
			boolean[] lit = onRender(() -> {
				screen.moves.clear();
				screen.moves.add(new Move(null, null, direction));
				screen.upMovesController();
				return screen.availableMoves.clone();
			});
			boolean[] expected = new boolean[6];
			expected[slot[d]] = true;
			assertArrayEquals(expected, lit, "direction " + d);
		}
		run(() -> screen.setlevel(0));
	}

	@Test
	void aNeighbourWithABlockOnItsFarSideIsNoMove() throws Exception {
		boolean[] found = onRender(() -> {
			Bloc floor = new Bloc(AssetsHelper.get("cube1"), "N", 0, 0, 0);
			Bloc next = new Bloc(AssetsHelper.get("cube1"), "N", 1, 0, 0);
			screen.blocs.clear();
			screen.blocs.add(floor);
			screen.blocs.add(next);
			// The floor at the origin, standing by its +z normal, reaches the neighbour at x = 1;
			// the block added at (1, 0, 1) covers the neighbour's +z side, and the move is gone.
			boolean open = !screen.getMoves(floor, new Vector3(0, 0, 1)).isEmpty();
			screen.blocs.add(new Bloc(AssetsHelper.get("cube1"), "N", 1, 0, 1));
			boolean blocked = screen.getMoves(floor, new Vector3(0, 0, 1)).isEmpty();
			screen.setlevel(0);
			return new boolean[] { open, blocked };
		});
		assertTrue(found[0]);
		assertTrue(found[1]);
	}

	@Test
	void aLevelBeyondTheReachedOneIsRefused() throws Exception {
		boolean accepted = onRender(() -> {
			game.reachedlevel = 0;
			screen.setlevel(0);
			// With reachedlevel at 0, setlevel(3) returns false and currentlevel stays at 0.
			return screen.setlevel(3);
		});
		assertFalse(accepted);
		assertEquals(0, game.currentlevel);
	}

	@Test
	void anEntryWithFewerThanFourFieldsThrows() throws Exception {
		String text = game.levels.get(0).text;
		ExecutionException thrown = assertThrows(ExecutionException.class, () -> run(() -> {
			// The second entry has only three fields. The exception thrown on the render thread
			// comes back through the future as an ExecutionException, and the finally block
			// restores the text before it leaves the task.
			game.levels.get(0).text = "0:0:0:N||1:0:0";
			try {
				screen.setlevel(0);
			} finally {
				game.levels.get(0).text = text;
			}
		}));
		assertTrue(thrown.getCause() instanceof ArrayIndexOutOfBoundsException);
		run(() -> screen.setlevel(0));
	}

	@Test
	void sizesScaleFromMdpiToTheXdpiTier() {
		// Sizes are scaled by 2 from mdpi to the xdpi tier, so 100 becomes 200 in width and in
		// height.
		assertEquals(200f, AssetsHelper.convertWidth(100f), 0.001f);
		assertEquals(200f, AssetsHelper.convertHeight(100f), 0.001f);
	}
}
