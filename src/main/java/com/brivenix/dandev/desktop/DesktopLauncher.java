/*
 * Starts the game in a 480 by 800 desktop window titled with the game's name, giving it
 * PhoneServices for its ad and service calls.
 */
package com.brivenix.dandev.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.brivenix.dandev.Madgic;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(Madgic.GameName);
		config.setWindowedMode(480, 800);
		new Lwjgl3Application(new Madgic(new PhoneServices()), config);
	}
}
