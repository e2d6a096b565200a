/*
 * Draws the logo near the top and the centerlogo texture in the middle on a pale blue background,
 * with input routed to a MenuController given this screen. Textures come from AssetsHelper, which
 * must already hold logo, centerlogo and centerlogo2. The layout is fixed in the Madgic.w by
 * Madgic.h camera space.
 */
package com.brivenix.dandev.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.brivenix.dandev.Madgic;
import com.brivenix.dandev.controllers.MenuController;
import com.brivenix.dandev.other.AssetsHelper;

public class MenuScreen implements Screen{

		public Madgic game;
		public OrthographicCamera camera;
		public SpriteBatch batch;
		public Texture textureLogo;
		public Sprite slogo;
		public Texture tcenter;
		public Texture tcenter2;
		public MenuController controller;
		public MenuScreen(Madgic game) {
			this.game=game;
			camera=new OrthographicCamera();
			camera.setToOrtho(false,Madgic.w,Madgic.h);
			batch=new SpriteBatch();
			controller = new MenuController(this);
			textureLogo = AssetsHelper.get("logo");
			slogo=new Sprite(textureLogo);
			slogo.setOrigin(0.f , 0.f);
			tcenter=AssetsHelper.get("centerlogo");
			tcenter2=AssetsHelper.get("centerlogo2");
			float midx = Madgic.w/2f;
			slogo.setPosition(midx-slogo.getWidth()/2, Madgic.h-slogo.getHeight()*2);
		}
		public boolean touchdown=false;
		public Vector3 touchPos=new Vector3();
		@Override
		public void render(float delta) {
		
			Gdx.gl.glClearColor(0.82f,0.93f,0.95f, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			slogo.draw(batch);
			// Centered on both axes; getWidth returns an int, so half the width is rounded down
			// for odd sizes.
			batch.draw(tcenter,Madgic.w/2f-tcenter.getWidth()/2,Madgic.h/2f-tcenter.getHeight()/2);
			batch.end();

		}

		@Override
		public void resize(int width, int height) {

			
		}

		@Override
		public void show() {
			
			// The splash is disposed only once because the field is then nulled; System.gc asks
			// the JVM to reclaim it.
			if (game.splashscreen != null) {
				game.splashscreen.dispose();
				game.splashscreen = null;
				System.gc();
			}
			
			Gdx.input.setInputProcessor(controller);
		}

		@Override
		public void hide() {
			
		}

		@Override
		public void pause() {
			
		}

		@Override
		public void resume() {
			
		}

		@Override
		public void dispose() {
			// Only the batch is owned here; the textures belong to AssetsHelper, whose dispose
			// releases them.
			batch.dispose();
		}

}
