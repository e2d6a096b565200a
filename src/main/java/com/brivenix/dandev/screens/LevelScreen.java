/*
 * Shows the logo above every entry of game.levels, drawing each one through its own draw method
 * with a lock flag. The layout is fixed in the Madgic.w by Madgic.h camera space set up in the
 * constructor, which needs the "logo" texture already in AssetsHelper. show releases a leftover
 * splash screen and hands input to a LevelController built with this screen.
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
import com.brivenix.dandev.controllers.LevelController;
import com.brivenix.dandev.other.AssetsHelper;

public class LevelScreen implements Screen{

		public Madgic game;
		public OrthographicCamera camera;
		public SpriteBatch batch;
		public Texture textureLogo;
		public Sprite slogo;
		public LevelController controller;
		public LevelScreen(Madgic game) {
			this.game=game;
			camera=new OrthographicCamera();
			camera.setToOrtho(false,Madgic.w,Madgic.h);
			batch=new SpriteBatch();
			controller = new LevelController(this);
			textureLogo = AssetsHelper.get("logo");
			slogo=new Sprite(textureLogo);
			slogo.setOrigin(0.f , 0.f);
			float midx = Madgic.w/2f;
			// The logo's bottom edge lies 1.5 logo heights below the top, leaving half a logo
			// height of gap above it.
			slogo.setPosition(midx-slogo.getWidth()/2, Madgic.h-slogo.getHeight()*1.5f);

		}
		public boolean touchdown=false;
		public Vector3 touchPos=new Vector3();
		public Texture tlock;
		public float scroll=0;
		@Override
		public void render(float delta) {
			
			Gdx.gl.glClearColor(0.82f,0.93f,0.95f, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			slogo.draw(batch);
			
			// levels beyond the reached one are drawn locked
			for(int i=0;i<game.levels.size();i++)
			game.levels.get(i).draw(batch, i > game.reachedlevel);
			batch.end();
		}

		@Override
		public void resize(int width, int height) {

			
		}

		@Override
		public void show() {
			
			// Nulling the reference after disposal keeps later show calls, on this or other
			// screens, from disposing the splash twice.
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
