/*
 * Handles the promo dialog's close icon by dismissing the Dialog field that PromoDialog.show
 * created.
 */
package app.slideshow;

import android.view.View;

/**
 * 关闭点击监听
 */
final class PromoCloseListener implements View.OnClickListener {

    /**
     * PromoDialog
     */
    final PromoDialog dialog;

    PromoCloseListener(final PromoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        dialog.dialog.dismiss();
    }
}
