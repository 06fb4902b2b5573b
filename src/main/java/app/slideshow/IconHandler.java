/*
 * For each message from BannerTicker, this handler loads the icon of the item at
 * owner.currentIndex into the banner ImageView on the thread that created it, and
 * IconLoadingListener sets the bitmap when the load finishes.
 */
package app.slideshow;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

final class IconHandler extends Handler {

	final BannerView2 owner;
	final ImageLoader loader;
	final ImageView imageView;

	IconHandler(BannerView2 owner, ImageLoader loader, ImageView imageView) {
		this.owner = owner;
		this.loader = loader;
		this.imageView = imageView;
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		// The message contents are ignored; each message shows whatever currentIndex holds when it
		// is handled.
		loader.displayImage(owner.items.get(owner.currentIndex).getIcon(),
				imageView, new IconLoadingListener(this));
	}
}
