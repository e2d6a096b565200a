/*
 * Handles input on the level selection screen: pressing starts a gesture, dragging scrolls the
 * level grid vertically, and lifting either opens the level under the finger or just ends the
 * scroll. Every callback writes straight into LevelScreen fields (touchPos, touchdown, scroll) and
 * repositions the game's Nivau entries. The grid is rebuilt with the same three-per-row layout
 * that Madgic.create uses.
 */
package com.brivenix.dandev.controllers;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;
import com.brivenix.dandev.Madgic;
import com.brivenix.dandev.other.AssetsHelper;
import com.brivenix.dandev.screens.LevelScreen;

public class LevelController implements InputProcessor {

	 
	float x,y;
	boolean touch=false;
	/**
	 * Scroll offset captured at touch down, used on release to tell a tap from a drag.
	 */
	public float scrolled=0;
	boolean  isDrag=false;
	float dragX=0,dragY=0;
	Vector3 dragPoint=new Vector3();
	Vector3 draggingPoint=new Vector3();
	LevelScreen levelscreen;
	
	public LevelController(LevelScreen ls) {
		levelscreen=ls;
	}
	public void update() {
		
	}
	
	@Override
	public boolean keyDown(int keycode) {
		
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		// BACK or DEL returns to the menu.
		if (keycode==Keys.BACK || keycode==Keys.DEL) {  
			levelscreen.game.setScreen(levelscreen.game.menuscreen);
		}
		
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		touch=true;
		levelscreen.touchPos.set(screenX,screenY,0);
		levelscreen.camera.unproject(levelscreen.touchPos);	
		levelscreen.touchdown=true;
		// World-space point of the touch; touchDragged moves it along, so on release it holds the
		// last finger position.
		dragPoint=levelscreen.camera.unproject(dragPoint.set(screenX,screenY,0));
		x=screenX;
		y=screenY;
		scrolled = levelscreen.scroll;
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		levelscreen.touchdown=false;

		// a tap (not a scroll) selects the level under the touch point
		if (Math.abs(scrolled-levelscreen.scroll)<8) {
			for (int i=0;i<levelscreen.game.levels.size();i++) {
					if (dragPoint.x > levelscreen.game.levels.get(i).sprite.getX()) {
						if (dragPoint.x < levelscreen.game.levels.get(i).sprite.getX()+levelscreen.game.levels.get(i).sprite.getWidth()) {
							if (dragPoint.y > levelscreen.game.levels.get(i).sprite.getY()) {
								if (dragPoint.y < levelscreen.game.levels.get(i).sprite.getY()+levelscreen.game.levels.get(i).sprite.getHeight()) {
									// The screen switches, and progress is saved, only when the
									// game screen accepts the level.
									if (levelscreen.game.gamescreen.setlevel(i)) {
										levelscreen.game.setScreen(levelscreen.game.gamescreen);
										levelscreen.game.savescores();
									}
								}
							}
						}
					}
				}
		}
		scrolled = levelscreen.scroll;
		isDrag=false;
		dragX=0;
		dragY=0;
		if (levelscreen.scroll < 0) {
			levelscreen.scroll=0;
		}
		// Caps scroll at h minus one icon height, such as 473 for h=533 and icons 60 high.
		if (levelscreen.scroll > Madgic.h-AssetsHelper.get("level1").getHeight()) {
			levelscreen.scroll = Madgic.h-AssetsHelper.get("level1").getHeight();
		}
		int j=0;
		for (int i=0;i<levelscreen.game.levels.size();i++)	{
			if (i % 3 ==0) {
				j++;
			}	
			// Rows are recomputed from scratch, so the icons follow the clamped scroll.
			levelscreen.game.levels.get(i).setY(Madgic.h*0.8f-AssetsHelper.get("level1").getHeight()*j+levelscreen.scroll);

		}
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		
		isDrag=true;
		
		draggingPoint=levelscreen.camera.unproject(draggingPoint.set(screenX,screenY,0));
		// Drag delta since the last event, in world units.
		dragX=draggingPoint.x-dragPoint.x;
		dragY=draggingPoint.y-dragPoint.y;
		dragPoint.x=draggingPoint.x;
		dragPoint.y=draggingPoint.y;

		levelscreen.scroll+=dragY;
		if (levelscreen.scroll < 0) {
			levelscreen.scroll=0;
		}
		if (levelscreen.scroll > Madgic.h-AssetsHelper.get("level1").getHeight()) {
			levelscreen.scroll = Madgic.h-AssetsHelper.get("level1").getHeight();
		}
		

		int j=0;
		for (int i=0;i<levelscreen.game.levels.size();i++)	{
			if (i % 3 ==0) {
				j++;
			}	
			levelscreen.game.levels.get(i).setY(Madgic.h*0.8f-AssetsHelper.get("level1").getHeight()*j+levelscreen.scroll);

		}
		
		
		// Returning false leaves the event unconsumed.
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		
		return false;
	}

}
