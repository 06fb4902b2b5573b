/*
 * Caches one list row's icon, name, description and download button so getView looks each child up
 * only once per inflated row. Ids are resolved by resource name against the adapter's activity.
 */
package app.slideshow;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

/**
 * 列表视图
 */
final class AppViewHolder {

    /**
     * 图标
     */
    public ImageView icon;

    /**
     * 名称
     */
    public TextView name;

    /**
     * 描述
     */
    public TextView desc;

    /**
     * 下载按钮
     */
    public Button downloadButton;

    /**
     * AppCenterAdapter
     */
    final AppCenterAdapter adapter;

    /**
     * @param adapter AppCenterAdapter
     */
    public AppViewHolder(final AppCenterAdapter adapter, final View view) {
        // Each lookup resolves an id by name at runtime. If the row layout lacks a child with that
        // name, the field is left null or the cast fails.
        this.adapter = adapter;
        icon = (ImageView) view.findViewById(AppUtils
                .getResourceId("icon", "id", adapter.activity));
        name = (TextView) view.findViewById(AppUtils
                .getResourceId("name", "id", adapter.activity));
        desc = (TextView) view.findViewById(AppUtils
                .getResourceId("desc", "id", adapter.activity));
        downloadButton = (Button) view.findViewById(AppUtils
                .getResourceId("downbtn", "id", adapter.activity));
    }
}
