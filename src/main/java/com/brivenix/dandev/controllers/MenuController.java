/*
 * Turns menu-screen input into navigation: releasing the back or delete key exits the app, and a
 * touch pressed then released switches to the level screen, with the screen's touchdown flag
 * linking touchDown to touchUp.
 */
package com.brivenix.dandev.controllers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.brivenix.dandev.screens.MenuScreen;

public class MenuController extends InputAdapter {

	MenuScreen menuscreen;

	public MenuController(MenuScreen ms) {
		menuscreen=ms;
	}

	@Override
	public boolean keyUp(int keycode) {
		if (keycode==Keys.BACK || keycode==Keys.DEL) {
			Gdx.app.exit();
		}
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		menuscreen.touchdown=true;
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Only a touch that went down on this screen opens level select.
		if (menuscreen.touchdown) {
			// Cleared first, so a later release without a new press cannot switch screens again.
			menuscreen.touchdown=false;
			menuscreen.game.setScreen(menuscreen.game.levelscreen);
		}
		return false;
	}

}
