/*
 * Runs on the UI thread to show one detail promo as a PromoDialog with its outer margins disabled.
 */
package app.slideshow;

import android.app.Activity;

import app.download.AppBean;

final class PromoDetailRunnable implements Runnable {

    /**
     * DetailHandler
     */
    final PromoDetailHandler handler;

    /**
     * Detail
     */
    final AppBean item;

    PromoDetailRunnable(final PromoDetailHandler handler, final AppBean item) {
        this.handler = handler;
        this.item = item;
    }

    @Override
    public final void run() {
        Activity activity = handler.activity;
        PromoDialog dialog = new PromoDialog(activity, item);
        // Margins must be disabled before show(), since show() reads the flag only while building
        // the layout.
        dialog.disableMargins();
        dialog.show();
    }
}
