/*
 * Receives ImageLoader callbacks for banner icons and acts only on success, putting the bitmap
 * into the handler's ImageView. Start, failure and cancel do nothing, so a failed load leaves the
 * previous icon on screen.
 */
package app.slideshow;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

final class IconLoadingListener implements ImageLoadingListener {
	final IconHandler handler;

	IconLoadingListener(IconHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onLoadingCancelled(String imageUri, View view) {
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A null bitmap is skipped instead of clearing the image.
		if (loadedImage != null) {
			handler.imageView.setImageBitmap(loadedImage);
			// postInvalidate queues a redraw and can be called from any thread.
			handler.imageView.postInvalidate();
		}
	}

	@Override
	public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public final void onLoadingStarted(String imageUri, View view) {
	}
}
