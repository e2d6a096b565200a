package com.brivenix.dandev.controllers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.brivenix.dandev.screens.MenuScreen;

public class MenuController implements InputProcessor {

	MenuScreen menuscreen;

	public MenuController(MenuScreen ms) {
		menuscreen=ms;
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// DEL, which is Backspace on desktop, acts like Android Back.
		if (keycode==Keys.BACK || keycode==Keys.DEL) {
			Gdx.app.exit();
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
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
			menuscreen.touchdown=false;
			menuscreen.game.setScreen(menuscreen.game.levelscreen);
		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

}
