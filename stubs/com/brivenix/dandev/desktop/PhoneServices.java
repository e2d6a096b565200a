// Stand-in, not the real services: on the phone the Android activity showed ads, signed in to
// Google Play games, opened the store to rate and shared on twitter. None of that is rebuilt on
// the desktop; each call is only logged, and nobody is ever signed in.
package com.brivenix.dandev.desktop;

import com.badlogic.gdx.Gdx;
import com.brivenix.dandev.interfaces.IActivityRequestHandler;
import com.brivenix.dandev.interfaces.IGoogleServices;

public class PhoneServices implements IActivityRequestHandler, IGoogleServices {

	static final String TAG = "PhoneServices";

	@Override
	public void showAds(int type) {
		Gdx.app.log(TAG, "showAds " + type);
	}

	@Override
	public void shareScreen(String screenShotPath, int seed) {
		Gdx.app.log(TAG, "shareScreen " + screenShotPath + " " + seed);
	}

	@Override
	public boolean isSignedIn() {
		Gdx.app.log(TAG, "isSignedIn");
		return false;
	}

	@Override
	public void signIn() {
		Gdx.app.log(TAG, "signIn");
	}

	@Override
	public void signOut() {
		Gdx.app.log(TAG, "signOut");
	}

	@Override
	public void rateGame() {
		Gdx.app.log(TAG, "rateGame");
	}

	@Override
	public void submitScore(long score) {
		Gdx.app.log(TAG, "submitScore " + score);
	}

	@Override
	public void showScores() {
		Gdx.app.log(TAG, "showScores");
	}

	@Override
	public void adsGame(String adsId) {
		Gdx.app.log(TAG, "adsGame " + adsId);
	}

	@Override
	public void twitterGame() {
		Gdx.app.log(TAG, "twitterGame");
	}
}
