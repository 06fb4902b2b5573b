/*
 * A Handler that, on any message, loads the current banner item's show image into the banner
 * ImageView. It runs on the thread whose Looper was current when it was created;
 * BannerView.createView builds it, and that is reached from the UI-thread runnable in
 * PromoListRunnable.
 */
package app.slideshow;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.download.AppBean;

/**
 * 轮播图片
 */
final class BannerImageHandler extends Handler {

    /**
     * BannerView
     */
    final BannerView banner;

    /**
     * ImageLoader
     */
    final ImageLoader imageLoader;

    /**
     * ImageView
     */
    final ImageView imageView;

    /**
     * @param banner
     * @param imageLoader
     * @param imageView
     */
    BannerImageHandler(final BannerView banner,
                       final ImageLoader imageLoader, final ImageView imageView) {
        this.banner = banner;
        this.imageLoader = imageLoader;
        this.imageView = imageView;
    }

    @Override
    public final void handleMessage(final Message msg) {
        super.handleMessage(msg);
        // The message content is ignored; which image loads is decided only by the banner's
        // currentIndex at handling time.
        AppBean app = banner.items.get(banner.currentIndex);

        imageLoader.displayImage(app.getShow(), imageView,
                new ImageFitListener(this));
    }
}
