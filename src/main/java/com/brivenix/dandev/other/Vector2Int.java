/*
 * Mutable pair of ints; the no-argument constructor gives (0, 0).
 */
package com.brivenix.dandev.other;

public class Vector2Int {
	public int x, y;

	public Vector2Int(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public Vector2Int() {
		this.x = 0;
		this.y = 0;
	}
}
