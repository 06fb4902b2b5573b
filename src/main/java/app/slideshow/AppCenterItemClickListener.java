/*
 * Handles a tap on a whole app-center row by dispatching on the item's type. Type 1 opens a
 * PromoDialog, type 2 opens a web page, type 3 starts a download, and any other type does nothing.
 */
package app.slideshow;

import android.view.View;
import android.widget.AdapterView;

import app.download.AppBean;
import app.download.DownloadReceiver;

/**
 * 列表条目点击监听器
 */
final class AppCenterItemClickListener implements AdapterView.OnItemClickListener {

    String tagPrefix = "zGJ38Y";
    int tagNumber = 7960;
    String tagText = tagPrefix + tagNumber;

    /**
     * AppCenterDialog
     */
    final AppCenterDialog dialog;

    AppCenterItemClickListener(final AppCenterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view,
                                  final int position, final long id) {
        // The position indexes dialog.items, the same list the adapter displays, so a tapped row
        // maps to its own item.
        AppBean item = dialog.items.get(position);
        switch (item.getType()) {
            case 1:
                PromoDialog promoDialog = new PromoDialog(dialog.activity, item);
                promoDialog.show();
                break;
            case 2: // web
                DownloadReceiver.openWeb(dialog.activity, item);
                break;
            case 3:
                DownloadReceiver.startDownload(dialog.activity, item);
                break;
            default:
                break;
        }
    }
}
