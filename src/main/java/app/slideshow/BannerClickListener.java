/*
 * Handles a tap on the banner image by acting on the item at the banner's current slide index.
 * Type 1 opens a PromoDialog, type 2 opens a web page and type 3 starts a download.
 */
package app.slideshow;

import android.view.View;

import app.download.AppBean;
import app.download.DownloadReceiver;

/**
 * 轮播图片点击监听器
 */
final class BannerClickListener implements View.OnClickListener {

    /**
     * BannerView
     */
    final BannerView banner;

    BannerClickListener(final BannerView banner) {
        this.banner = banner;
    }

    @Override
    public final void onClick(final View view) {
        // currentIndex must be a valid index into banner.items when the tap arrives. The switch
        // has no default branch, so other types do nothing.
        AppBean app = banner.items.get(banner.currentIndex);
        switch (app.getType()) {
            case 1:
                PromoDialog promo = new PromoDialog(banner.activity, app);
                promo.show();
                break;
            case 2: // web
                DownloadReceiver.openWeb(banner.activity, app);
                break;
            case 3:
                DownloadReceiver.startDownload(banner.activity, app);
                break;
        }
    }
}
