/*
 * Turns touch input into a movement direction for GameScreen. touchDown converts the touch point
 * to world coordinates with the screen's camera and shows the joystick there. touchDragged
 * accumulates the drag and classifies it into isDirection, and touchUp clears both.
 * GameScreen.graphics reads isDirection each frame and matches it against its current moves. The
 * Back or Delete key returns to the level screen.
 */
package com.brivenix.dandev;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector3;

public class GameController implements InputProcessor {

	GameScreen gamescreen;
	boolean isDrag = false;
	int isDirection=-1;
	
	float dragX=0;
	float dragY=0;


	Vector3 dragPoint = new Vector3();
	Vector3 draggingPoint = new Vector3();
	Vector3 releasePoint = new Vector3();

	public GameController(GameScreen gamescreen)
	{
		this.gamescreen=gamescreen;		
		
	}

	public void update()
	{

	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		
		if(keycode==Input.Keys.BACK || keycode==Input.Keys.DEL)
		{
			gamescreen.game.setScreen(gamescreen.game.levelscreen);
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		dragPoint = gamescreen.camera.unproject(dragPoint.set(x, y, 0));
		gamescreen.control.joystickOn=true;
		gamescreen.control.joystickx=dragPoint.x;
		gamescreen.control.joysticky=dragPoint.y;
		isDrag=true;

		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {

		gamescreen.control.joystickOn=false;

		dragX=0;
		dragY=0;

		isDirection=-1;
		isDrag=false;
		releasePoint = gamescreen.camera.unproject(releasePoint.set(x, y, 0));

		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		// The drag total builds up from the touchDown point because dragPoint moves to each new
		// position after its delta is added.
		draggingPoint = gamescreen.camera.unproject(draggingPoint.set(x, y, 0));
		dragX+=(draggingPoint.x-dragPoint.x);
		dragY+=(draggingPoint.y-dragPoint.y);
		dragPoint.x=draggingPoint.x;
		dragPoint.y=draggingPoint.y;

		// Within 20 units on both axes no direction is set. A steeper drag gives 0 (up) or 3
		// (down), and a flatter one gives a diagonal; for example, dragX=30 and dragY=10 give a
		// ratio of 0.33, up and to the right, so 5.
		if(Math.abs(dragY)<=20 && Math.abs(dragX)<=20)
		{
			isDirection=-1;
		}
		else if((Math.abs(dragY)/Math.abs(dragX))>1)
		{
			if(dragY>0)
			{
				isDirection=0;
			}else{
				isDirection=3;
			}		
		}
		else
		{
			if(dragY>0)
			{
				if(dragX<0)
				{
					isDirection=4;
				}else{
					isDirection=5;
				}
			}
			else
			{
				if(dragX<0)
				{
					isDirection=2;
				}else{
					isDirection=1;
				}
			}
		}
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
