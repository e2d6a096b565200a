/*
 * Handles input on the finish screen: releasing Back or Backspace returns to the menu, and a touch
 * is checked against the twitter and rate sprites, calling the matching service. Both handlers
 * return false, so each event is reported as unhandled.
 */
package com.brivenix.dandev.controllers;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputAdapter;
import com.brivenix.dandev.Madgic;
import com.brivenix.dandev.screens.FinishScreen;

public class FinishController extends InputAdapter {

	FinishScreen finishscreen;

	public FinishController(FinishScreen fs) {
		finishscreen=fs;
	}

	@Override
	public boolean keyUp(int keycode) {
		// DEL, which is Backspace on desktop, acts like Android Back.
		if (keycode==Keys.BACK || keycode==Keys.DEL) {
			finishscreen.game.setScreen(finishscreen.game.menuscreen);
		}
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		finishscreen.touchPos.set(screenX,screenY,0);
		// Unproject turns window pixels, with y down, into the camera's world units, the same
		// units the sprites' bounding rectangles use.
		finishscreen.camera.unproject(finishscreen.touchPos);
		if (finishscreen.stwitter.getBoundingRectangle().contains(finishscreen.touchPos.x,finishscreen.touchPos.y)) {
			Madgic.googleServices.twitterGame();
		}
		if (finishscreen.srate.getBoundingRectangle().contains(finishscreen.touchPos.x,finishscreen.touchPos.y)) {
			Madgic.googleServices.rateGame();
		}
		return false;
	}

}
