/*
 * Holds a level's text and its button on the select screen, with the button centred horizontally
 * on x and its bottom edge at y. setY moves only the vertical place, and draw adds the lock
 * texture at the button's lower-left corner when the level is locked.
 */
package com.brivenix.dandev.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.brivenix.dandev.other.AssetsHelper;

/**
 * A level: its file's text and its button on the level select screen.
 */
public class Nivau {

	public String text;
	public Sprite sprite;

	public Nivau(Texture texture, float x, float y, String text) {
		this.text = text;
		sprite = new Sprite(texture);
		sprite.setPosition(x - sprite.getWidth() / 2f, y);
	}

	public void setY(float y) {
		sprite.setY(y);
	}

	public void draw(SpriteBatch batch, boolean locked) {
		sprite.draw(batch);
		if (locked)
			batch.draw(AssetsHelper.get("lock"), sprite.getX(), sprite.getY());
	}
}
