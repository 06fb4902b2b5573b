/*
 * Builds and shows a non-cancelable dialog that lists recommended apps. show() inflates the
 * layout, hooks the close button to AppCenterCloseListener, and gives the ListView an
 * AppCenterAdapter for row display and an AppCenterItemClickListener for row taps. The adapter and
 * the item listener both read the items list and activity held here.
 */
package app.slideshow;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import app.download.AppBean;
import app.util.AppUtils;

/**
 * 应用推荐中心
 */
public final class AppCenterDialog {

    /**
     * Activity
     */
    Activity activity;

    /**
     * 主对话框
     */
    Dialog dialog;

    /**
     * 关闭按钮
     */
    private ImageView closeButton;

    /**
     * 应用列表
     */
    List<AppBean> items = new ArrayList<AppBean>();

    /**
     * The list is kept by reference; the adapter and item-click listener later read this same
     * list.
     */
    public AppCenterDialog(final Activity activity, final List<AppBean> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * 显示
     */
    public final void show() {
        // A new Dialog is built on every call and replaces the field, so the close listener
        // dismisses whichever dialog was shown last.
        dialog = new Dialog(activity, AppUtils.getResourceId("ro02i",
                "style", activity));
        dialog.setContentView(AppUtils.getResourceId("wt569", "layout",
                activity));
        // Only the close button can end the dialog, since touches outside it are ignored.
        dialog.setCanceledOnTouchOutside(false);

        closeButton = (ImageView) dialog.findViewById(AppUtils
                .getResourceId("b12i2x", "id", activity));
        closeButton.setOnClickListener(new AppCenterCloseListener(this));

        ListView listView = (ListView) dialog.findViewById(AppUtils
                .getResourceId("appcenterlist", "id", activity));
        listView.setAdapter(new AppCenterAdapter(this, activity, this.items));
        listView.setOnItemClickListener(new AppCenterItemClickListener(this));

        // A failure while showing the window, for example when the activity is already finishing,
        // is printed and swallowed, so show() never throws from here.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
