/*
 * Opens an AppCenterDialog listing the banner's items over the banner's activity whenever the
 * banner image is tapped.
 */
package app.slideshow;

import android.view.View;

/**
 * 广告点击监听器
 *
 */
final class BannerClickListener2 implements View.OnClickListener {
    final BannerView2 owner;

    BannerClickListener2(BannerView2 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        AppCenterDialog dialog = new AppCenterDialog(owner.activity,
                owner.items);
        dialog.show();
    }
}
