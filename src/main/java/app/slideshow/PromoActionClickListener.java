/*
 * Handles the promo dialog's action button. For type 1 it starts a download, for type 2 it opens a
 * web page, and any other type only closes the dialog.
 */
package app.slideshow;

import android.view.View;

import app.download.DownloadReceiver;

/**
 * 点击下载
 */
final class PromoActionClickListener implements View.OnClickListener {

    /**
     * PromoDialog
     */
    final PromoDialog dialog;

    PromoActionClickListener(final PromoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        if (dialog.item.getType() == 1) {
            new StringBuilder("k023").append(9958);
            DownloadReceiver.startDownload(dialog.activity, dialog.item);
        } else if (dialog.item.getType() == 2) { // web
            DownloadReceiver.openWeb(dialog.activity, dialog.item);
        }
        // The dialog is dismissed after either action, and also when no action matched.
        dialog.dialog.dismiss();
    }
}
