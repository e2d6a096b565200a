/*
 * Clears to a light blue each frame and draws the division splash, which fades in and out over the
 * value passed to Splash. Once the splash reports that it has finished, the game switches to the
 * menu screen.
 */
package com.brivenix.dandev.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.brivenix.dandev.Madgic;
import com.brivenix.dandev.enums.SPLASH;
import com.brivenix.dandev.other.AssetsHelper;

/**
 * First screen: the "division" splash fades in and out, then the menu opens.
 */
public class SplashScreen extends ScreenAdapter{

		public Madgic game;
		public OrthographicCamera camera;
		public SpriteBatch batch;
		public Splash splash;
		public SplashScreen(Madgic game) {
			this.game=game;
			camera=new OrthographicCamera();
			// With y pointing up and the view sized to the game's world, the splash is drawn in
			// the same units as Madgic.w and Madgic.h.
			camera.setToOrtho(false,Madgic.w,Madgic.h);
			batch=new SpriteBatch();
			splash=new Splash(AssetsHelper.get("division"),2f,SPLASH.FADE,SPLASH.FADE);
		}
		@Override
		public void render(float delta) {

			Gdx.gl.glClearColor(0.82f,0.93f,0.95f, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			splash.draw(batch);
			batch.end();
			// Checked after the batch is ended, so the splash's last frame is fully drawn before
			// the menu takes over.
			if (splash.isFinish) {
				game.setScreen(game.menuscreen);
			}
		}

		@Override
		public void dispose() {
			batch.dispose();
			splash.dispose();
		}

}
