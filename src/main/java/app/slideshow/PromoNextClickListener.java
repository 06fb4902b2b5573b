/*
 * Handles the right arrow by moving the promo gallery one image forward, clamped at the last
 * image.
 */
package app.slideshow;

import android.view.View;

/**
 * 下一张
 */
final class PromoNextClickListener implements View.OnClickListener {

    /**
     * PromoDialog
     */
    final PromoDialog dialog;

    PromoNextClickListener(final PromoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        dialog.showPage(PromoDialog.nextDirection);
    }
}
