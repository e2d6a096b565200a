/*
 * Animates one texture through a timed sequence: a one-second entry in styleIn, a steady phase,
 * and a one-second exit in styleOut that ends at life seconds. isFinish is set half a second after
 * that. Time advances inside draw by the frame delta, so draw must be called exactly once per
 * frame inside an open batch.
 */
package com.brivenix.dandev.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brivenix.dandev.Madgic;
import com.brivenix.dandev.enums.SPLASH;

public class Splash {
	private float time;
	private float life = 2f;
	private Texture texture;
	private Sprite sprite;
	private SPLASH styleIn;
	private SPLASH styleOut;
	public boolean isFinish = false;

	public Splash(Texture texture, float life, SPLASH styleIn, SPLASH styleOut) {
		this.texture = texture;
		this.sprite = new Sprite(this.texture);
		this.sprite.setOrigin(210, 60);
		this.sprite.setPosition(Madgic.w / 2f - texture.getWidth() / 2,
				Madgic.h / 2f - texture.getHeight() / 2);
		this.styleIn = styleIn;
		if (this.styleIn == SPLASH.TRANS)
			this.sprite.setPosition(sprite.getX(), sprite.getY() - 40);
		this.styleOut = styleOut;
		this.time = 0;
		this.life = life;
	}

	public float getTime() {
		return time;
	}

	void draw(SpriteBatch spriteBatch) {
		
		// Example with life 3: alpha rises from 0 to 1 over the first second, stays 1 until 2 and
		// falls to 0 by 3; nothing is drawn again until 3.5 marks the splash finished.
		time += Gdx.graphics.getDeltaTime();
		if (time >= 0 && time < 1) {
			switch (styleIn) {
			case FADE:
				sprite.draw(spriteBatch, time);
				break;
			case TRANS:
				sprite.draw(spriteBatch, time);
				// A TRANS entry starts 40 units low and climbs 40 units per second, ending near
				// center.
				sprite.setPosition(sprite.getX(), sprite.getY()
						+ Gdx.graphics.getDeltaTime() * 40);
				break;
			case SOLIDE:
				sprite.draw(spriteBatch, 1);
				break;
			default:
				sprite.draw(spriteBatch, 1);
				break;
			}
		}
		if (time >= 1 && time < life - 1) {
			sprite.draw(spriteBatch, 1);
		}
		if (time >= (life - 1) && time < life) {
			switch (styleOut) {
			case FADE:
				sprite.draw(spriteBatch, life - time);
				break;
			case TRANS:
				sprite.draw(spriteBatch, life - time);
				sprite.setPosition(sprite.getX(), sprite.getY() + 1);
				break;
			case SOLIDE:
				sprite.draw(spriteBatch, 1);
				break;
			default:
				sprite.draw(spriteBatch, 1);
				break;
			}
		}

		if (time >= life + 0.5) {
			isFinish = true;
		}
	}

	public void dispose() {
		texture.dispose();
	}

}
