/*
 * ImageLoader callback that scales a loaded picture so that its width matches the
 * BannerImageHandler's ImageView, keeping the aspect ratio, and then shows it; the other callbacks
 * do nothing.
 */
package app.slideshow;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import app.util.AppUtils;

final class ImageFitListener implements ImageLoadingListener {
	final BannerImageHandler handler;

	ImageFitListener(BannerImageHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// Example: a 720-pixel-wide view and a 360-pixel-wide bitmap give scale 2.0; a view not
		// yet laid out has width 0, and scaleBitmap returns the original for ratio 0.
		float scale = (float) handler.imageView.getWidth() / loadedImage.getWidth();
		handler.imageView.setImageBitmap(AppUtils.scaleBitmap(loadedImage, scale));
		handler.imageView.postInvalidate();
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
	}
}
