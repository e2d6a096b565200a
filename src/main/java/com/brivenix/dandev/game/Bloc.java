package com.brivenix.dandev.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.brivenix.dandev.BuildConfig;
import com.brivenix.dandev.Madgic;
import com.brivenix.dandev.other.Utils;

/**
 * One cell of a level: its texture, its type ("N", "T", "E" or "P"), its place in space, where
 * that place falls on screen, and its drawing order.
 */
public class Bloc {

	static BitmapFont font;

	public Texture texture;
	public String type;
	public Vector3 vect3 = new Vector3();
	public Vector2 vect2;
	public float order;

	public Bloc(Texture texture, String type, int x, int y, int z) {
		this.texture = texture;
		this.type = type;
		setPosition(new Vector3(x, y, z));
	}

	public void setPosition(Vector3 position) {
		vect3.set(position);
		vect2 = Utils.coords(vect3);
		order = vect3.x + vect3.y + vect3.z;
	}

	public void draw(SpriteBatch batch) {
		batch.draw(texture, Madgic.w / 2f + vect2.x - texture.getWidth() / 2f, Madgic.h / 2f + vect2.y - texture.getHeight() / 2f);
	}

	public void drawfont(SpriteBatch batch) {
		if (BuildConfig.DEBUG) {
			if (font == null)
				font = new BitmapFont();
			font.draw(batch, String.valueOf(order), Madgic.w / 2f + vect2.x, Madgic.h / 2f + vect2.y);
		}
	}
}
