/*
 * Handles the left arrow by moving the promo gallery one image back, clamped at the first image.
 */
package app.slideshow;

import android.view.View;

/**
 * 上一张
 */
final class PromoPrevClickListener implements View.OnClickListener {

    /**
     * PromoDialog
     */
    final PromoDialog dialog;

    PromoPrevClickListener(final PromoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        dialog.showPage(PromoDialog.prevDirection);
    }
}
