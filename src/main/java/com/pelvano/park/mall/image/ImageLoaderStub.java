/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pelvano.park.mall.image;

class ImageLoaderStub {
	
	
	
}
