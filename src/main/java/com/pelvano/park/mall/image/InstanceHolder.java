/*
 * Holds the single ImageLoaderManager, created when this class first loads.
 */
package com.pelvano.park.mall.image;

class InstanceHolder {
	static ImageLoaderManager instance = new ImageLoaderManager();
}
