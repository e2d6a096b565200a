package com.brivenix.dandev.game;

import com.badlogic.gdx.math.Vector3;

/**
 * A move the player can make: the bloc it lands on, the normal it stands on that bloc by, and
 * the direction index that reaches it.
 */
public class Move {
	public Bloc bloc;
	public Vector3 vect3;
	public int direction;

	public Move(Bloc bloc, Vector3 vect3, int direction) {
		this.bloc = bloc;
		this.vect3 = vect3;
		this.direction = direction;
	}
}
