package com.brivenix.dandev.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector3;

/**
 * The player's cube. It slides from its cell towards next, one block in about a quarter of a
 * second; fake stands in blocs to be drawn in depth order.
 */
public class Player extends Bloc {

	// GameScreen.graphics updates the player twice a frame, so a step takes 1/(2*SPEED) s.
	static final float SPEED = 2f;

	public Bloc fake;
	public Bloc next;
	Vector3 direction = new Vector3();
	float travelled = 1;
	Vector3 start = new Vector3();

	public Player(Texture texture, String type, int x, int y, int z) {
		super(texture, type, x, y, z);
		fake = new Bloc(texture, "P", x, y, z);
		next = new Bloc(texture, type, x, y, z);
	}

	@Override
	public void setPosition(Vector3 position) {
		super.setPosition(position);
		if (next != null) {
			next.setPosition(position);
			fake.setPosition(position);
			travelled = 1;
		}
	}

	public void setMove(Vector3 direction, Vector3 destination, String type, boolean front) {
		next.setPosition(destination);
		this.direction.set(direction);
		start.set(vect3);
		travelled = 0;
	}

	public void update() {
		if (travelled < 1) {
			travelled += Gdx.graphics.getDeltaTime() * SPEED;
			if (travelled >= 1)
				setPosition(next.vect3);
			else
				super.setPosition(direction.cpy().scl(travelled).add(start));
		}
		fake.vect3.set(vect3);
		fake.vect2 = vect2;
	}
}
