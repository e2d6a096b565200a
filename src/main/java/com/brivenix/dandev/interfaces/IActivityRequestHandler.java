/*
 * Platform hooks for showing ads and sharing a screenshot with a seed.
 */
package com.brivenix.dandev.interfaces;

public interface IActivityRequestHandler {
	public void showAds(int type);
	public void shareScreen(String screenShotPath,int seed); 

}
