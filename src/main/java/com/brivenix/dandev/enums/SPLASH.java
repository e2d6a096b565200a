package com.brivenix.dandev.enums;

/**
 * How a Splash comes in and goes out.
 */
public enum SPLASH {
	FADE, TRANS, SOLIDE
}
