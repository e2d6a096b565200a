/*
 * Platform operations for sign-in, score submission and display, plus rating, ad and twitter
 * actions.
 */
package com.brivenix.dandev.interfaces;

public interface IGoogleServices {
	    public boolean isSignedIn();
	    public void signIn();
	    public void signOut();
	    public void rateGame();
	    public void submitScore(long score);
	    public void showScores();
	    public void adsGame(String adsId);
	    public void twitterGame();
}
