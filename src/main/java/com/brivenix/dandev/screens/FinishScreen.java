/*
 * Draws a fixed layout on a pale blue background: a logo, a centered image and two button sprites.
 * Input goes to a FinishController built from this screen. The constructor fetches its textures
 * from AssetsHelper, so those entries must already be loaded. It places everything once in the
 * Madgic.w by Madgic.h camera space, and because resize does nothing, the layout never changes.
 * show disposes the splash screen the first time it finds one, then routes input to the
 * controller.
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
import com.brivenix.dandev.controllers.FinishController;
import com.brivenix.dandev.other.AssetsHelper;

public class FinishScreen implements Screen{

		public Madgic game;
		public OrthographicCamera camera;
		public SpriteBatch batch;
		public Texture textureLogo;
		public Sprite slogo;
		public Texture tcenter;
		public Sprite stwitter;
		public Sprite srate;
		public FinishController controller;
		public FinishScreen(Madgic game) {
			this.game=game;
			camera=new OrthographicCamera();
			camera.setToOrtho(false,Madgic.w,Madgic.h);
			batch=new SpriteBatch();
			controller = new FinishController(this);
			textureLogo = AssetsHelper.get("logo");
			slogo=new Sprite(textureLogo);
			slogo.setOrigin(0.f , 0.f);
			tcenter=AssetsHelper.get("centerlogo");
			stwitter=new Sprite(AssetsHelper.get("twitter"));
			srate=new Sprite(AssetsHelper.get("rate"));
			float midx = Madgic.w/2f;
			// Centers the logo horizontally with its bottom edge two logo heights below the top,
			// leaving one logo height of gap above it.
			slogo.setPosition(midx-slogo.getWidth()/2, Madgic.h-slogo.getHeight()*2);
		    // Both buttons sit one of their own heights below vertical center, centered on the
		    // quarter and three-quarter widths.
		    stwitter.setPosition(Madgic.w / 4f-stwitter.getWidth()/2, Madgic.h / 2f-stwitter.getHeight()/2-stwitter.getHeight());
		    srate.setPosition(Madgic.w * 3f / 4f-srate.getWidth()/2, Madgic.h / 2f-srate.getHeight()/2-srate.getHeight());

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
			batch.draw(tcenter,Madgic.w/2f-tcenter.getWidth()/2,Madgic.h/2f-tcenter.getHeight()/2);
			stwitter.draw(batch);
		    srate.draw(batch);
			
			batch.end();

		}

		@Override
		public void resize(int width, int height) {

			
		}

		@Override
		public void show() {
			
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
			
		}

}
