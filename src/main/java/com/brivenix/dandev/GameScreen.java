/*
 * Runs one level of the puzzle. It parses the current level's text into Bloc objects, works out
 * which neighbouring blocs the player may move onto, and draws everything each frame. upMoves
 * builds the moves list from the blocs next to the player through getFloor and getMoves. graphics
 * starts a player move when the controller's direction matches one of those moves, recomputes the
 * drawing order of player.fake, sorts and draws the blocs, and calls upMoves again once the player
 * comes to rest. isFinished runs at the start of upMoves and loads the next level when the player
 * stands on an end bloc.
 */
package com.brivenix.dandev;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.brivenix.dandev.game.Bloc;
import com.brivenix.dandev.game.Control;
import com.brivenix.dandev.game.Move;
import com.brivenix.dandev.game.Player;
import com.brivenix.dandev.other.AssetsHelper;
import com.brivenix.dandev.other.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GameScreen implements Screen {

	public static Player player;
	/**
	 * Six unit axis vectors, ordered so that index (i+3)%6 is the opposite of index i; getMoves
	 * relies on this to skip a normal and its reverse.
	 */
	Vector3[] directions = new Vector3[6];
	Vector3[][] vectorGrid= new Vector3[3][6];
	int[][] intGrid= new int[3][6];
	String[][] stringGrid= new String[3][6];

	public Control control=null;
	
	public Bloc[] floor=null;
	public Bloc[] tfloor=null;
	
	public boolean updateControls=true;
	float[] bgR={0.82f};
	float[] bgG={0.93f};
	float[] bgB={0.95f};
	int bgIndex=0;

	ArrayList<Move> moves = new ArrayList<Move>();
	boolean[] availableMoves = new boolean[6];

	public Madgic game;
	public OrthographicCamera camera;
	public SpriteBatch batch;
	public Texture tutorial1;
	public Texture tutorial2;

	public ArrayList<Bloc> blocs;
	GameController controller;



	public GameScreen(final Madgic game){

		this.game = game;
		camera = new OrthographicCamera();
		camera.setToOrtho(false, Madgic.w, Madgic.h);
		batch = new SpriteBatch();

		
		control=new Control(AssetsHelper.get("control"),AssetsHelper.get("arrow"),AssetsHelper.get("joystick"));		
		
		directions[0]=new Vector3(0,0,1);
		directions[1]=new Vector3(1,0,0);
		directions[2]=new Vector3(0,1,0);
		directions[3]=new Vector3(0,0,-1);
		directions[4]=new Vector3(-1,0,0);
		directions[5]=new Vector3(0,-1,0);
		
		vectorGrid[0]=new Vector3[6];
		vectorGrid[1]=new Vector3[6];
		vectorGrid[2]=new Vector3[6];
		for(int i=0;i<vectorGrid.length;i++)
		{
			for(int j=0;j<vectorGrid[i].length;j++)
			{
				vectorGrid[i][j]=null;
			}
		}
		

		// Utils.w and Utils.h take the cube3 texture size and are set here, before the Player and
		// the first level's blocs are created.
		Utils.h=AssetsHelper.get("cube3").getHeight();
		Utils.w=AssetsHelper.get("cube3").getWidth();
		tutorial1 = AssetsHelper.get("tuto1");
		tutorial2 = AssetsHelper.get("tuto2");
		blocs = new ArrayList<Bloc>();
		player = new Player(AssetsHelper.get("cube3"),"P",0,0,0);
		blocs.add(player.fake);
		setlevel(0);

		controller = new GameController(this);

	}

	public boolean setlevel(int x)
	{
		boolean out=false;
		if(x<=game.reachedlevel)
		{
			game.currentlevel=x;
			loadlevel();
			upMoves();
			bgIndex=0;		
			out=true;
		}
		return out;
	}

	void loadlevel()
	{

		blocs.clear();
		blocs.add(player.fake);
		// Voxels are separated by "||" and have the form a:b:c:type. Field 0 is passed as the
		// first coordinate, field 2 as the second and field 1 as the third. N makes a plain bloc,
		// S places the player, T makes a cube3 bloc one order lower, and E makes the end bloc; any
		// other type is ignored.
		String[] voxels = game.levels.get(game.currentlevel).text.split("\\|\\|");
		int i;

		for(i=0;i<voxels.length;i++)
		{
			String[] coords=voxels[i].split(":");
			if(coords[3].equals("N"))
			{
				blocs.add(new Bloc(AssetsHelper.get("cube1"), "N", Integer.parseInt(coords[0]), Integer.parseInt(coords[2]), Integer.parseInt(coords[1])));
			}
			if(coords[3].equals("S"))
			{	
				player.setPosition(new Vector3(Integer.parseInt(coords[0]), Integer.parseInt(coords[2]), Integer.parseInt(coords[1])));
				player.fake.order=player.order;

			}
			if(coords[3].equals("T"))
			{
				Bloc tBloc = new Bloc(AssetsHelper.get("cube3"), "T", Integer.parseInt(coords[0]), Integer.parseInt(coords[2]), Integer.parseInt(coords[1]));
				tBloc.order--;
				blocs.add(tBloc);
			}
			if(coords[3].equals("E"))
			{
				blocs.add(new Bloc(AssetsHelper.get("end"), "E", Integer.parseInt(coords[0]), Integer.parseInt(coords[2]), Integer.parseInt(coords[1])));
			}
		}
		
		int j;
		int k;
		//Choosing each tBloc's texture from its neighbours
		for(j=0;j<blocs.size();j++)
		{
			if(blocs.get(j).type=="T")
			{
				Bloc tBloc = blocs.get(j);
				// probe is a throwaway bloc moved to each of the six neighbouring cells.
				// Neighbours are matched on vect2, not vect3.
				Bloc probe=new Bloc(AssetsHelper.get("cube1"), "N", 0, 0, 0);
				boolean[] found=new boolean[6];
				
				for(i=0;i<directions.length;i++)
				{
					found[i]=false;
					probe.setPosition(tBloc.vect3.cpy().add(directions[i]));

					for(k=0;k<blocs.size();k++)
					{
						if((blocs.get(k).type=="T" || blocs.get(k).type=="N") && blocs.get(k).vect2.equals(probe.vect2))
						{
							found[i]=true;
							break;
						}
					}
				}
				
				// Neighbours on both sides of one axis pick a half texture, checked for z, then x,
				// then y. For example, found[1] and found[4] with no z pair give xhalf, and no
				// opposite pair gives cube1.
				if(found[0] && found[3])
				{
					blocs.get(j).texture=AssetsHelper.get("zhalf");
				}
				else if(found[1] && found[4])
				{
					blocs.get(j).texture=AssetsHelper.get("xhalf");
				}
				else if(found[2] && found[5])
				{
					blocs.get(j).texture=AssetsHelper.get("yhalf");
					}
				else
				{
					blocs.get(j).texture=AssetsHelper.get("cube1");
				}
				}
			}
		
		//Polishing tBloc graphics
		for(j=0;j<blocs.size();j++)
			if(blocs.get(j).type=="T")
			
				{					
				for(k=0;k<blocs.size();k++)
				{
					if(blocs.get(k).type=="T" && blocs.get(k).vect2.equals(blocs.get(j).vect2))
					{
						
					// Among T blocs sharing a vect2, any bloc with a lower order than another gets
					// the empty texture, so only the highest-order ones stay visible.
					if(blocs.get(k).order<blocs.get(j).order)
					{
						blocs.get(k).texture=AssetsHelper.get("empty");	
					}
					}
				}
			}
		}
	
	//Returns the N and T blocs adjacent to the given bloc
	public Bloc[] getFloor(Bloc bloc)
	{
		Vector3 searchTmp = new Vector3();
		// Results are packed from index 0 in direction order, and unused slots stay null; callers
		// skip the nulls.
		Bloc[] out={null,null,null,null,null,null};
		
		int i;
		int j;
		int found=0;

		for(i=0;i<directions.length;i++)
		{
			searchTmp.set(directions[i]).add(bloc.vect3);
			for(j=0;j<blocs.size();j++)
			{
				if(blocs.get(j).type=="N" || blocs.get(j).type=="T")
				{
					if(searchTmp.equals(blocs.get(j).vect3))
					{
						out[found]=blocs.get(j);
						found++;
					}
				}
			}
		}

		return(out);
	}

	//Returns the T blocs drawn at the same screen position as the given bloc
	public Bloc[] getTFloor(Bloc bloc)
	{
		Bloc[] out={null,null,null,null};
		
		int j;
		int found=0;
	
			for(j=0;j<blocs.size();j++)
			{
				if(blocs.get(j).type=="T" && blocs.get(j).vect2.equals(bloc.vect2))
				{
					out[found]=blocs.get(j);
					found++;
				}
			}
		

		return(out);
	}

	public void upMovesController()
	{
		int i;
		for(i=0;i<availableMoves.length;i++)
		{
			// Move directions map to availableMoves slots in a different order: 0 to 0, 1 to 2, 2
			// to 4, 3 to 3, 4 to 5 and 5 to 1.
			availableMoves[i]=false;
		}
		for(i=0;i<moves.size();i++)
		{
			if(moves.get(i).direction==0)
			{
				availableMoves[0]=true;
			}
			else if(moves.get(i).direction==1)
			{
				availableMoves[2]=true;
			}
			else if(moves.get(i).direction==2)
			{
				availableMoves[4]=true;
			}
			else if(moves.get(i).direction==3)
			{
				availableMoves[3]=true;
			}
			else if(moves.get(i).direction==4)
			{
				availableMoves[5]=true;
			}
			else if(moves.get(i).direction==5)
			{
				availableMoves[1]=true;
			}
		}
	}

	public void upMoves()
	{
		//Here the move controls are changed
		isFinished();

		// graphics only calls upMoves again after the player has moved and set updateControls back
		// to true.
		updateControls = false;
		moves.clear();
		floor=getFloor(player);

		int k;


		for(k=0;k<floor.length;k++)
		{
			if(floor[k]!=null)
			{

				//We get the dif between player and floor			
				Vector3 floorplayerdif=new Vector3(player.vect3);
				// Player minus floor is the normal pointing from the floor bloc to the player.
				// Because getFloor found the bloc one axis step away, the normal always matches
				// one of the directions.
				floorplayerdif.sub(floor[k].vect3);
				int dirIndex=0;
				int i;
				for(i=0;i<directions.length;i++)
				{
					if(floorplayerdif.equals(directions[i]))
					{
						dirIndex=i;
						break;
					}
				}
				//Get directions for each bloc

				ArrayList<Move> kmoves=getMoves(floor[k],directions[dirIndex]);


				for(i=0;i<kmoves.size();i++)
				{
					moves.add(kmoves.get(i));
				}
			}

		}
		upMovesController();
	}

	public ArrayList<Move> getMoves(Bloc bloc, Vector3 normal)
	{
		//Where we get the moves for an adjacent cube
		ArrayList<Move> out=new ArrayList<Move>();
		// A T bloc stands for every T bloc sharing its vect2, so moves are gathered from each of
		// them.
		Bloc[] tBloc={bloc};
		if(bloc.type=="T")
		{
			tBloc=getTFloor(bloc);
		}
		
		int i;
		int j;
		int k;
		for(i=0;i<tBloc.length;i++)
		{
		if(tBloc[i]!=null)
		{


		int dirIndex=0;

		for(j=0;j<directions.length;j++){
			if(normal.equals(directions[j]))
			{

				dirIndex=j;
				break;
			}
		}

		Vector3 floor = new Vector3();
		Vector3 closeSFloor = new Vector3();

		for(j=0;j<directions.length;j++)
		{
			// The normal direction and its opposite are skipped.
			if(j!=dirIndex && j!=(dirIndex+3)%6)				
			{

				// The candidate is an N or T bloc one step from this floor bloc along a direction
				// j that is perpendicular to the normal. The Move is built from that target, the
				// normal and j.
				floor.set(tBloc[i].vect3).add(directions[j]);

				for(k=0;k<blocs.size();k++)
				{
					if((blocs.get(k).type=="N" || blocs.get(k).type=="T") && blocs.get(k)!=player && blocs.get(k).vect3.equals(floor))
					{
						int obstacle=0;
						
						// An N target is blocked when any N or T bloc occupies the cell on its
						// normal side, where the player would land.
						if(blocs.get(k).type=="N")
						{
						for(int l=0;l<blocs.size();l++)
						{
							if((blocs.get(l).type=="N" || blocs.get(l).type=="T") && blocs.get(l).vect3.equals(floor.cpy().add(directions[dirIndex])))
								{
									obstacle=1;
								}
							}
						}
						else if(blocs.get(k).type=="T")
						{
							// For a T target, the occupancy check uses each T bloc sharing vect2
							// with the given bloc, not with the target.
							Bloc[] tCloseBlocs=getTFloor(bloc);
							for(int m=0;m<tCloseBlocs.length && obstacle!=1;m++)
							{
								if(tCloseBlocs[m]!=null)
								{	
							for(int l=0;l<blocs.size();l++)
							{
									closeSFloor.set(tCloseBlocs[m].vect3.cpy().add(directions[dirIndex]));
									if((blocs.get(l).type=="N" || blocs.get(l).type=="T") && blocs.get(l).vect3.equals(closeSFloor))
									{
											obstacle=1;
											break;
									}
								}
							}
							}
						}
						if(obstacle==0)
						{
							out.add(new Move(blocs.get(k),directions[dirIndex],j));
						}
					}
				}
			}
		}
		}
		}
		return(out);
	}

	void isFinished()
	{
		int j;
		for(j=0;j<blocs.size();j++)
		{
			if(blocs.get(j).type=="E" && blocs.get(j).vect3.equals(player.vect3))
			{
				// When a next level exists, it is loaded, with an ad when leaving an odd level
				// index (e.g. 1 to 2), and reachedlevel is raised and saved if it was passed. On
				// the last level the finish screen is shown.
				if(game.currentlevel<game.levels.size()-1)
				{
					if((game.currentlevel+1)%2==0)
					{
						game.AdsHandler.showAds(Madgic.SHOWF);
					}
					game.currentlevel++;
					if(game.currentlevel>game.reachedlevel)
					{
						game.reachedlevel=game.currentlevel;
						game.savescores();
					}
					loadlevel();
				}
				else
				{
					game.setScreen(game.finishscreen);
				}
			}
		}
	}

	@Override
	public void render(float delta) {
		graphics();
	}

	public class BlocComparator implements Comparator<Bloc>
	{
		@Override
		public int compare(Bloc o1, Bloc o2) {
			// Orders are scaled by 10 and truncated, so orders closer than 0.1 compare equal; for
			// example, 2.05 against 2.0 gives (int)0.5, which is 0. Collections.sort is stable, so
			// such blocs keep their previous relative order.
			return((int) (o1.order*10-o2.order*10));
		}
	}

	public void graphics()
	{
		int i;
		//Incoming move from controller
		if(controller.isDirection!=-1)
		{			

			for(i=0;i<moves.size();i++)
			{
				// A move starts only while the player is at rest (vect3 equals next.vect3). front
				// is true when the move's normal is a positive axis, directions 0 to 2.
				if(moves.get(i).direction==controller.isDirection && player.vect3.equals(player.next.vect3) )
				{
					boolean front = false;
					for(int j=0;j<3;j++)
					{
						if(directions[j].equals(moves.get(i).vect3))
						{
							front=true;
						}
					}

					Vector3 destination = moves.get(i).bloc.vect3.cpy();
					destination.add(moves.get(i).vect3);

					player.setMove(directions[controller.isDirection].cpy(),destination,moves.get(i).bloc.type,front);
				}



			}



		}

			player.update();
			player.fake.order=player.order;
			int k;
			Float order_front = null;
			Float order_behind = null;

			// Depth is taken from the first N or T bloc around the player's next cell; each branch
			// below breaks after handling one.
			floor=getFloor(player.next);
			
			for(k=0;k<floor.length;k++)
			{
				if(floor[k]!=null)
				{

					//We get the dif between player and floor			
					Vector3 floorplayerdif=new Vector3(player.next.vect3);
					floorplayerdif.sub(floor[k].vect3);
					int dirIndex=0;
					int j;
					for(j=0;j<directions.length;j++)
					{
						if(floorplayerdif.equals(directions[j]))
						{
							dirIndex=j;
							break;
						}
					}
					
					boolean subfront = false;
					for(j=0;j<3;j++)
					{
						if(directions[j].equals(directions[dirIndex]))
						{
							subfront=true;
						}
					}
					
					ArrayList<Move> sub;
					ArrayList<Move> subsub;

					int n;

					// kvoisinage collects T blocs reachable within three getMoves steps from this
					// floor bloc. N results are followed further but not kept.
					ArrayList<Move> kvoisin=getMoves(floor[k],directions[dirIndex]);
					ArrayList<Move> kvoisinage = new ArrayList<Move>();
					
					for(j=0;j<kvoisin.size();j++)
					{
						if(kvoisin.get(j).bloc.type=="T" || kvoisin.get(j).bloc.type=="N")
						{							
							sub=getMoves(kvoisin.get(j).bloc,kvoisin.get(j).vect3);
							
							int q;
							
							for(q=0;q<sub.size();q++)
							{
								if(sub.get(q).bloc.type=="T" || sub.get(q).bloc.type=="N")
								{
									subsub=getMoves(sub.get(q).bloc,sub.get(q).vect3);
									for(n=0;n<subsub.size();n++)
									{
										if(subsub.get(n).bloc.type=="T")
										{
											kvoisinage.add(subsub.get(n));

										}
									}
									if(sub.get(q).bloc.type=="T")
									{
									kvoisinage.add(sub.get(q));
									}
								}
							}
							if(kvoisin.get(j).bloc.type=="T")
								{
								kvoisinage.add(kvoisin.get(j));
								}
						}
					}
					
					// On a positive-axis side, order_front starts at the floor's coordinate sum
					// and takes the largest nearby T order. For example, floor (1,2,0) gives 3, a
					// T order of 4.5 raises it to 4.5, and the fake gets 5.5.
					if(subfront)
					{
					order_front=floor[k].vect3.x+floor[k].vect3.y+floor[k].vect3.z;
					//If it's going to the front, we take the higher value (and last occurence)
					int q;
					for(q=0;q<kvoisinage.size();q++)
					{						
							if(kvoisinage.get(q).bloc.order>order_front)
							{
								order_front=kvoisinage.get(q).bloc.order;
							}
					}
					break;
					}
					else
					{
					// On a negative-axis side, the smallest of the coordinate sum and the T orders
					// is kept, and the fake goes one below it.
					order_behind=floor[k].vect3.x+floor[k].vect3.y+floor[k].vect3.z;
					
					
					for(int q=0;q<kvoisinage.size();q++)
					{
								
							if(kvoisinage.get(q).bloc.order<order_behind)
							{
								order_behind=kvoisinage.get(q).bloc.order;
							}
						

					}
					break;
					}
				}
			}
			
			// With no floor around the next cell, neither value is set and the fake keeps the
			// player's order.
			if(order_front!=null)
			{
				player.fake.order=order_front+1;
			}
			else if(order_behind!=null)
			{
				player.fake.order=order_behind-1;
			}



					

		//Background color
		Gdx.gl.glClearColor(bgR[bgIndex], bgG[bgIndex], bgB[bgIndex], 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		//Start batch
		batch.setProjectionMatrix(camera.combined);
		batch.begin();



		player.update();
		player.draw(batch);


		// After sorting, blocs are drawn in ascending order, so higher orders are drawn later,
		// over lower ones.
		Collections.sort(blocs,new BlocComparator());
		for(i=0;i<blocs.size();i++)
		{
			if(blocs.get(i).type=="N")
			{
				blocs.get(i).draw(batch);
			}
			else if(blocs.get(i).type=="P")
			{
				blocs.get(i).draw(batch);
			}
			else if(blocs.get(i).type=="T")
			{
				blocs.get(i).draw(batch);
			}
			else if(blocs.get(i).type=="E")
			{
				blocs.get(i).draw(batch);
			}
		}
		for(i=0;i<blocs.size();i++)
		{

			blocs.get(i).drawfont(batch);
		}
		control.draw(batch,availableMoves);
		
		// While the player moves, updateControls is set again, so upMoves runs once when the
		// player comes to rest.
		if(player.vect3.equals(player.next.vect3))
		{
		if(updateControls)
		{
		upMoves();
		}
		}
		else
		{
			updateControls=true;
		}
		
		if(game.currentlevel==0)
		{

		batch.draw(tutorial1,(Madgic.w/2.0f)-(tutorial1.getWidth()*0.2f),(Madgic.h/3.0f) - (tutorial1.getHeight()/2));
		}
		if(game.currentlevel==1)
		{
		batch.draw(tutorial2,(Madgic.w/2.0f)-(tutorial2.getWidth()*0.4f),(Madgic.h) - (tutorial2.getHeight()*1.3f));
		}
		
		
		batch.end();

	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

		game.AdsHandler.showAds(Madgic.SHOW);
		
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
		batch.dispose();
		AssetsHelper.dispose();
	}
}
