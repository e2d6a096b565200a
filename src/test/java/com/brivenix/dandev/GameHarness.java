package com.brivenix.dandev;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector3;
import com.brivenix.dandev.interfaces.IActivityRequestHandler;
import com.brivenix.dandev.interfaces.IGoogleServices;

import java.io.File;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * One game for the whole test run, started as DesktopLauncher starts it, with a handler that
 * records the ad and service calls. Tests act on the render thread and deliver input to the
 * current input processor in window coordinates, as the backend does.
 */
class GameHarness {

	static final File PREFS = new File("target/test-prefs");
	static final List<String> calls = new CopyOnWriteArrayList<String>();
	static Madgic game;
	static Thread appThread;

	static class Recorder implements IActivityRequestHandler, IGoogleServices {
		public void showAds(int type) { calls.add("showAds " + type); }
		public void shareScreen(String screenShotPath, int seed) { calls.add("shareScreen"); }
		public boolean isSignedIn() { return false; }
		public void signIn() { calls.add("signIn"); }
		public void signOut() { calls.add("signOut"); }
		public void rateGame() { calls.add("rateGame"); }
		public void submitScore(long score) { calls.add("submitScore"); }
		public void showScores() { calls.add("showScores"); }
		public void adsGame(String adsId) { calls.add("adsGame"); }
		public void twitterGame() { calls.add("twitterGame"); }
	}

	static synchronized Madgic start() throws Exception {
		if (game == null) {
			new File(PREFS, Madgic.GameName).delete();
			Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
			config.setTitle(Madgic.GameName);
			config.setWindowedMode(480, 800);
			config.setPreferencesConfig(PREFS.getPath(), Files.FileType.Local);
			game = new Madgic(new Recorder());
			appThread = new Thread(() -> new Lwjgl3Application(game, config));
			appThread.setDaemon(true);
			appThread.start();
			long end = System.currentTimeMillis() + 30000;
			while (Gdx.app == null && System.currentTimeMillis() < end)
				Thread.sleep(50);
			waitFor(() -> game.finishscreen != null);
		}
		return game;
	}

	/** Runs on the render thread, between two frames, and returns what it gives. */
	static <T> T onRender(Callable<T> task) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<T>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(task.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result.get(20, TimeUnit.SECONDS);
	}

	static void run(Runnable task) throws Exception {
		onRender(() -> {
			task.run();
			return null;
		});
	}

	static void waitFor(BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (!onRender(condition::getAsBoolean)) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not reached in time");
			Thread.sleep(20);
		}
	}

	/** The window point under a world point of the camera. */
	static int[] toScreen(Camera camera, float x, float y) {
		Vector3 p = camera.project(new Vector3(x, y, 0));
		return new int[] { Math.round(p.x), Math.round(Gdx.graphics.getHeight() - p.y) };
	}

	static void tap(Camera camera, float x, float y) throws Exception {
		int[] p = toScreen(camera, x, y);
		run(() -> Gdx.input.getInputProcessor().touchDown(p[0], p[1], 0, 0));
		run(() -> Gdx.input.getInputProcessor().touchUp(p[0], p[1], 0, 0));
	}

	static void key(int keycode) throws Exception {
		run(() -> Gdx.input.getInputProcessor().keyUp(keycode));
	}

	/**
	 * Drags from the middle of the view by (dx, dy) world units, and lifts the finger once a
	 * frame has seen the drag.
	 */
	static void drag(Camera camera, float dx, float dy) throws Exception {
		int[] from = toScreen(camera, Madgic.w / 2f, Madgic.h / 2f);
		int[] to = toScreen(camera, Madgic.w / 2f + dx, Madgic.h / 2f + dy);
		run(() -> {
			Gdx.input.getInputProcessor().touchDown(from[0], from[1], 0, 0);
			Gdx.input.getInputProcessor().touchDragged(to[0], to[1], 0);
		});
		run(() -> Gdx.input.getInputProcessor().touchUp(to[0], to[1], 0, 0));
	}
}
