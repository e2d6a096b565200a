/*
 * Draws the base sprite, then an arrow for each true entry of availableMoves on a circle around
 * the base's centre, then the joystick at joystickx, joysticky while joystickOn holds. The
 * joystick fields are public so input code can set them between frames.
 */
package com.brivenix.dandev.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brivenix.dandev.Madgic;

/**
 * The on-screen control at the bottom middle: one arrow for each open slot, clockwise from up,
 * and the joystick under the finger while a drag lasts.
 */
public class Control {

	public boolean joystickOn = false;
	public float joystickx = 0;
	public float joysticky = 0;
	Sprite control;
	Sprite arrow;
	Sprite joystick;

	public Control(Texture control, Texture arrow, Texture joystick) {
		this.control = new Sprite(control);
		this.arrow = new Sprite(arrow);
		this.joystick = new Sprite(joystick);
		this.control.setPosition(Madgic.w / 2f - control.getWidth() / 2f, 0);
	}

	public void draw(SpriteBatch batch, boolean[] availableMoves) {
		control.draw(batch);
		float cx = control.getX() + control.getWidth() / 2f;
		float cy = control.getY() + control.getHeight() / 2f;
		// Half the base's width less half the arrow's height, so each arrow sits just inside the
		// base's rim.
		float radius = control.getWidth() / 2f - arrow.getHeight() / 2f;
		for (int i = 0; i < availableMoves.length; i++) {
			if (availableMoves[i]) {
				// Slot i sits 60*i degrees clockwise from up: sine gives x and cosine gives y, so
				// slot 0 is straight up and slot 2, at 120 degrees, is down-right. The rotation of
				// -60*i turns the arrow clockwise to match.
				double angle = Math.toRadians(60 * i);
				arrow.setRotation(-60 * i);
				arrow.setCenter(cx + radius * (float) Math.sin(angle), cy + radius * (float) Math.cos(angle));
				arrow.draw(batch);
			}
		}
		if (joystickOn) {
			joystick.setCenter(joystickx, joysticky);
			joystick.draw(batch);
		}
	}
}
