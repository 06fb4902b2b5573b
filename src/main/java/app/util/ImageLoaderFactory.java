/*
 * Hands out the process-wide ImageLoader singleton and initialises it with the default
 * configuration on first use, so callers need not check.
 */
package app.util;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class ImageLoaderFactory {

	/**
	 * The shared ImageLoader, initialised on first use with the default configuration.
	 */
	public static ImageLoader create(Context context) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		// Only the first call configures the loader, so a later caller's context never changes its
		// configuration.
		if (!imageLoader.isInited()) {
			imageLoader.init(ImageLoaderConfiguration.createDefault(context));
		}
		return imageLoader;
	}
}
