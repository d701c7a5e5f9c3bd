/*
 * Wraps Universal Image Loader behind one shared instance reached through InstanceHolder.
 * initImageLoader configures the global ImageLoader, with a 50 MB, 150-file MD5-named disc cache,
 * a weak 8 MB memory cache and a LIFO queue of three threads, and the display methods depend on it
 * having run first. Every display call converts local absolute paths to file URIs, builds options
 * that cache in memory and on disc, and can add a fallback image for empty or failed URIs.
 */
package com.pelvano.park.mall.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.pelvano.bs.utils.FileUtils;

import java.io.File;
import java.io.IOException;

public class ImageLoaderManager {
	ImageLoaderManager() {
	}
	
	public static ImageLoaderManager getInstance() {
		return InstanceHolder.instance;
	}
	
	public void initImageLoader(Context context) {
		
		File cacheDir = new File(FileUtils.getDir("yimi_mall_cache"));
		
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
		// Decoded images kept in memory are limited to 480 by 800 pixels.
		config.memoryCacheExtraOptions(480, 800);
		config.threadPoolSize(3);
		// Runs the loader threads at priority 3, below normal, so the UI thread keeps precedence.
		config.threadPriority(Thread.NORM_PRIORITY - 2);
        config.denyCacheImageMultipleSizesInMemory();
        config.memoryCache(new WeakMemoryCache());
        config.memoryCacheSize(8 * 1024 * 1024);
        config.discCacheSize(50 * 1024 * 1024);
        config.discCacheFileNameGenerator(new Md5FileNameGenerator());
        // LIFO loads the most recently requested images first, which suits fast-scrolling lists.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.discCacheFileCount(150);
        // A disc cache set here overrides the size, file-count and file-name settings above, so it
        // is given them itself; failing that, the loader builds its own cache from those settings.
        try {
            // The reserve-directory argument is null; on IOException the trace is printed and the
            // build continues without this cache.
            config.discCache(new LruDiscCache(cacheDir, null, new Md5FileNameGenerator(), 50 * 1024 * 1024, 150));
        } catch (IOException e) {
            e.printStackTrace();
        }
        config.defaultDisplayImageOptions(DisplayImageOptions.createSimple()); 
        // Connect timeout is 5000 ms and read timeout 30000 ms.
        config.imageDownloader(new BaseImageDownloader(context, 5000, 30000));
        ImageLoaderConfiguration conf = config.build();
        
        ImageLoader.getInstance().init(conf);
	}

	DisplayImageOptions.Builder createDisplayOptions() {
		DisplayImageOptions.Builder displayOptions = new DisplayImageOptions.Builder();
		displayOptions.cacheInMemory(true);
		displayOptions.cacheOnDisc(true);
		displayOptions.imageScaleType(ImageScaleType.EXACTLY);
		displayOptions.bitmapConfig(Bitmap.Config.ARGB_8888);
		// Clears the target view before loading, so a recycled ImageView does not briefly show an
		// earlier image.
		displayOptions.resetViewBeforeLoading(true);
		
		return displayOptions;
	}
	
	public void displayImageIfEnable(String uri, ImageView view) {
		displayImageIfEnable(uri, view, 0);
	}
	
	public void displayImageIfEnable(String uri, ImageView view, int defaultResource) {
			displayImage(uri, view, defaultResource);
	}
	
	public void displayImage(String uri, ImageView view) {
		displayImage(uri, view, 0);
	}
	public void displayIcon(String uri, ImageView view, int resId) {
		uri = toImageUri(uri);
		DisplayImageOptions.Builder displayOptions = createDisplayOptions();
		// A resId of zero or less adds no fallback, so an empty or failed URI leaves the view as
		// the reset left it.
		if (resId > 0) {
			displayOptions.showImageForEmptyUri(resId);
			displayOptions.showImageOnFail(resId);
		}
		ImageLoader.getInstance().displayImage(uri, view, displayOptions.build());
	}
	
	/**
	 * Behaves the same as displayIcon.
	 */
	public void displayImage(String uri, ImageView view, int resId) {

		uri = toImageUri(uri);
		DisplayImageOptions.Builder displayOptions = createDisplayOptions();
		if (resId > 0) {
			displayOptions.showImageForEmptyUri(resId);
			displayOptions.showImageOnFail(resId);
		}
		
		ImageLoader.getInstance().displayImage(uri, view, displayOptions.build());
	}
	
	// local absolute paths become file:// URIs
	String toImageUri(String uri) {
		if(!TextUtils.isEmpty(uri) && uri.toLowerCase().startsWith("/")) {
			uri = "file://" + uri;
		}
		return uri;
	}
}
