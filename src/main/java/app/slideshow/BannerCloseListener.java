/*
 * Closes the banner by clearing BannerView.running, the same flag stopBanner clears, and hiding
 * the whole banner view as GONE so it takes no layout space.
 */
package app.slideshow;

import android.view.View;

/**
 * 关闭轮播
 */
final class BannerCloseListener implements View.OnClickListener {

    /**
     * BannerView
     */
    final BannerView banner;

    BannerCloseListener(final BannerView banner) {
        this.banner = banner;
    }

    @Override
    public final void onClick(final View v) {
        banner.running = false;
        banner.view.setVisibility(View.GONE);
    }
}
