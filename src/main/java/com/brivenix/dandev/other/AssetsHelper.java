/*
 * Picks a resolution bucket from screen height and density, then keeps a name-keyed map of
 * textures loaded from that bucket's folder. Call load or loadDefaults first: it chooses the
 * bucket, sets assumedWidth and assumedHeight, and creates the empty map that add, get, addFile
 * and remove use. convertWidth and convertHeight rescale coordinates written for the mdpi 320 by
 * 480 layout into the chosen bucket. All state is static and shared by every caller.
 */
package com.brivenix.dandev.other;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.HashMap;

public class AssetsHelper {

	static boolean landscape = false;
	public static Vector2Int currentDpi;
	public static int assumedWidth;
	public static int assumedHeight;
	/**
	 * Each bucket keeps its short side in x and its long side in y; assumedWidth takes y and
	 * assumedHeight takes x.
	 */
	public static final Vector2Int Ldpi = new Vector2Int(240, 320);
	public static final Vector2Int Mdpi = new Vector2Int(320, 480);
	public static final Vector2Int Hdpi = new Vector2Int(480, 800);
	public static final Vector2Int Xdpi = new Vector2Int(640, 960);
	final static String usesXdpi = "xdpi";
	final static String usesHdpi = "hdpi";
	final static String usesMdpi = "mdpi";
	final static String usesLdpi = "ldpi";
	/**
	 * Folder prefix used by add; it is compared by reference against the four constants above.
	 */
	static String usesDpi;
	public static TextureAtlas allTexture;
	public static HashMap<String, Texture> textures;

	public static Vector2Int load(boolean land) {
		landscape = land;
		// Placeholder only, since fixAssetResolutions assigns currentDpi in every branch.
		currentDpi = Ldpi;
		fixAssetResolutions();
		loadAssets();
		return currentDpi;
	}

	public static void add(String name, String file) {
		// Throws NullPointerException if load or loadDefaults has not yet created the map.
		textures.put(name, new Texture(usesDpi + "\\" + file));
	}

	public static Texture get(String name) {
		return textures.get(name);
	}

	private static void loadAssets() {
		textures = new HashMap<String, Texture>();
	}

	private static void fixAssetResolutions() {
		float width = Gdx.graphics.getWidth();
		float height;
		if (landscape)
			height = Gdx.graphics.getWidth();
		else
			height = Gdx.graphics.getHeight();
		float density = Gdx.graphics.getDensity();

		// Example: height 480 at density 1.5 falls in the second block and is not below 1, not
		// equal to 1 and not at least 2, so hdpi is chosen and assumedWidth, assumedHeight become
		// 800, 480.
		if (height <= Ldpi.y) {
			if (density <= 1) {
				usesDpi = usesLdpi;
				currentDpi = Ldpi;
			} else {
				usesDpi = usesMdpi;
				currentDpi = Mdpi;
			}
		}

		else if (height <= Mdpi.y) {
			if (density < 1) {
				usesDpi = usesLdpi;
				currentDpi = Ldpi;

			} else {
				if (density == 1) {
					usesDpi = usesMdpi;
					currentDpi = Mdpi;
				} else {
					if (density >= 2) {
						usesDpi = usesXdpi;
						currentDpi = Xdpi;
					}

					else {
						usesDpi = usesHdpi;
						currentDpi = Hdpi;
					}
				}
			}
		} else {
			if (height <= Hdpi.y) {
				if (density <= 1) {
					usesDpi = usesHdpi;
					currentDpi = Hdpi;
				} else {
					usesDpi = usesXdpi;
					currentDpi = Xdpi;
				}
			} else {
				if (density < 1) {
					usesDpi = usesHdpi;
					currentDpi = Hdpi;
				} else {
					usesDpi = usesXdpi;
					currentDpi = Xdpi;
				}
			}
		}

		if (usesDpi == usesLdpi) {
			assumedWidth = Ldpi.y;
			assumedHeight = Ldpi.x;
		} else {
			if (usesDpi == usesMdpi) {
				assumedWidth = Mdpi.y;
				assumedHeight = Mdpi.x;
			} else {
				if (usesDpi == usesHdpi) {
					assumedWidth = Hdpi.y;
					assumedHeight = Hdpi.x;
				} else {
					if (usesDpi == usesXdpi) {
						assumedWidth = Xdpi.y;
						assumedHeight = Xdpi.x;
					} else {
						loadDefaults(landscape);
					}
				}
			}
		}

	}

	public static Vector2Int loadDefaults(boolean land) {
		landscape = land;
		assumedWidth = Xdpi.y;
		assumedHeight = Xdpi.x;
		usesDpi = usesXdpi;
		currentDpi = Xdpi;
		loadAssets();
		return currentDpi;
	}

	/**
	 * Scales by the bucket's long side over 480; for hdpi, 240 becomes 240 / 480 * 800 = 400.
	 * Returns 0 if no bucket has been chosen.
	 */
	public static float convertWidth(float width) {
		float retValue = 0f;
		if (usesDpi == usesLdpi)
			retValue = (width / Mdpi.y) * Ldpi.y;
		else if (usesDpi == usesMdpi)
			retValue = width;
		else if (usesDpi == usesHdpi)
			retValue = (width / Mdpi.y) * Hdpi.y;
		else if (usesDpi == usesXdpi)
			retValue = (width / Mdpi.y) * Xdpi.y;
		return retValue;
	}

	/**
	 * Like convertWidth but uses the short sides and divides by 320; for hdpi, 160 becomes 160 /
	 * 320 * 480 = 240.
	 */
	public static float convertHeight(float height) {
		float retValue = 0f;
		if (usesDpi == usesLdpi)
			retValue = (height / Mdpi.x) * Ldpi.x;
		else if (usesDpi == usesMdpi)
			retValue = height;
		else if (usesDpi == usesHdpi)
			retValue = (height / Mdpi.x) * Hdpi.x;
		else if (usesDpi == usesXdpi)
			retValue = (height / Mdpi.x) * Xdpi.x;
		return retValue;
	}

	public static void dispose() {
		// Disposes every texture but leaves the entries in the map, so get still returns them
		// afterwards.
		for (Texture texture : textures.values())
			texture.dispose();
	}

	public static void addFile(String name, FileHandle fh) {
		textures.put(name, new Texture(fh));
	}

	public static void remove(String name) {
		// Unknown names are ignored; a found texture is disposed before its entry is removed.
		if (textures.get(name) != null) {
			textures.get(name).dispose();
			textures.remove(name);
		}
	}
}
