/*
 * Projects a 3D vector onto 2D using three fixed axis vectors, then scales x by w and y by h;
 * until w and h are set, every result is (0, 0).
 */
package com.brivenix.dandev.other;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class Utils {
	static Vector2 vectx= new Vector2(0.5f,-0.25f);
	static Vector2 vecty=new Vector2(-0.5f,-0.25f);
	static Vector2 vectz=new Vector2(0f,0.5f);
	
	public static float h=0;
	public static float w=0;
	/**
	 * Example: with w = 64 and h = 32, (1, 0, 0) maps to (32, -8) and (0, 0, 1) maps to (0, 16).
	 */
	public static Vector2 coords(Vector3 vect){
		
		return new Vector2(w*(vect.x*vectx.x+vect.y*vecty.x+vect.z*vectz.x),h*(vect.x*vectx.y+vect.y*vecty.y+vect.z*vectz.y));
	}

}
