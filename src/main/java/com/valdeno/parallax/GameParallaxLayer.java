package com.valdeno.parallax;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.math.collision.BoundingBox;
import com.valdeno.util.Assets;

/**
 * Layer provides its own code for rendering tiles. The first layer (index 0)
 * renders only the tiles inside the camera frustum; the other layers render
 * all tiles offset by half the screen size.
 * 
 */
public class GameParallaxLayer {

	// this is fixed to size of the textures given!!
	private static final int textureDimension = 1024;
	/**
	 * Used for tile placement and culling; tiles are assumed to be 1024 square.
	 */
	private static final int textureDimensionbg = 1024;

	private Texture[] tiles;
	private final int width;
	private final int height;
	private String[] filenames;
	private final int index;


	private final BoundingBox bounds;

	public GameParallaxLayer(String[] filenames, int index, int width, int height) {
		this.filenames = filenames;
		this.height = height;
		this.width = width;
		// One slot per filename; width times height must not exceed this length or renderTile
		// reads past the array.
		tiles = new Texture[this.filenames.length];
		this.index = index;
		bounds = new BoundingBox();
		loadGameTiles();
	}

	/**
	 * Extracts textures from global manager and sets them up for rendering on
	 * screen.
	 * 
	 */
	public void loadGameTiles() {
		int i = 0;
		for (String filename : filenames) {
			tiles[i] = Assets.getInstance().getManager().get(filename, Texture.class);
			i++;
		}
	}

	/**
	 * Renders the layer's tiles. For the first layer only the tiles visible in
	 * the camera frustum are drawn; the other layers are drawn offset by half
	 * the screen size.
	 * 
	 */
	public void renderLayer(SpriteBatch spriteBatch, Camera cam) {
		// Row-major tile index: tile (w, h) is h * width + w, e.g. width 3 puts (1, 2) at 7.
		int tc = 0;
		for (int h = 0; h < this.height; h++) {
			for (int w = 0; w < this.width; w++) {
				bounds.set(new Vector3(w * textureDimensionbg, h * textureDimensionbg, 0),
						new Vector3((w + 1) * textureDimensionbg, (h + 1) * textureDimensionbg, 0));
				// Only layer 0 is culled against the frustum; other layers draw every tile.
				if (index == 0) {
					if (cam.frustum.boundsInFrustum(bounds))
						renderTile(tc, w * textureDimensionbg, h * textureDimensionbg, spriteBatch);
				} else {
					// Shift by half the screen, e.g. 400 and 240 on an 800x480 screen.
					renderTile(tc, w * textureDimensionbg - Gdx.graphics.getWidth() / 2, h * textureDimensionbg
							- Gdx.graphics.getHeight() / 2, spriteBatch);
				}
				tc++;
			}
		}
	}

	public void renderTile(int tile, int posX, int posY, SpriteBatch spriteBatch) {
		spriteBatch.draw(tiles[tile], posX, posY, 0, 0, tiles[tile].getWidth(), tiles[tile].getHeight());
	}

	public void dispose() {
		// Drops the references only; textures belong to the asset manager and are not disposed
		// here.
		tiles = null;
		Gdx.app.log("3flys", "Disposed parallax layer..."+index);
	}

}
