/*
 * Handles the app center's close button by dismissing the Dialog held in AppCenterDialog.dialog,
 * which exists only after show() has run.
 */
package app.slideshow;

import android.view.View;

/**
 * 关闭监听器
 */
final class AppCenterCloseListener implements View.OnClickListener {

    /**
     * AppCenterDialog
     */
    final AppCenterDialog dialog;

    AppCenterCloseListener(final AppCenterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        dialog.dialog.dismiss();
    }
}
