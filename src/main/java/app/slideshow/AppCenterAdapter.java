/*
 * Feeds the app list shown inside AppCenterDialog's ListView. Each row's layout is inflated only
 * when no recycled view is offered, and its child views are cached in an AppViewHolder kept as the
 * view's tag. The icon loads asynchronously through ImageLoader and IconLoadListener. The row
 * button is wired to either OpenWebClickListener or InstallClickListener, depending on the item's
 * type.
 */
package app.slideshow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import app.download.AppBean;
import app.util.AppUtils;
import app.util.ImageLoaderFactory;

/**
 * 应用列表适配器
 */
final class AppCenterAdapter extends BaseAdapter {

    /**
     * 应用数据
     */
    private List<AppBean> items = new ArrayList<AppBean>();

    /**
     * ImageLoader，用于加载图标
     */
    private ImageLoader imageLoader;

    /**
     * Activity
     */
    Activity activity;

    /**
     * AppCenterDialog
     */
    final AppCenterDialog dialog;

    /**
     * The list reference is stored as passed and replaces the field's default empty list, so
     * AppCenterDialog.items and this adapter index the same list and row positions match
     * item-click positions.
     */
    public AppCenterAdapter(final AppCenterDialog dialog,
                            final Activity activity, final List<AppBean> items) {
        this.dialog = dialog;
        this.activity = activity;
        imageLoader = ImageLoaderFactory.create(this.activity);
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(final int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(final int position) {
        // The id is simply the row position; no stable per-item id is kept.
        return position;
    }

    /**
     * 创建或更新列表条目视图
     *
     * @param position 列表索引
     * @param convertView 更新前的列表条目视图
     * @param parent 父视图
     */
    @Override
    public final View getView(final int position, View convertView,
                              final ViewGroup parent) {
        AppViewHolder holder;
        // A fresh row gets its holder built and stored as the tag. A recycled row gets its holder
        // back from the tag, which only this method sets, so the cast holds.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(
                    AppUtils.getResourceId("cyb7dl", "layout", activity),
                    null);
            holder = new AppViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (AppViewHolder) convertView.getTag();
        }

        final AppBean item = items.get(position);

        // A new listener is made on every bind, so a recycled row's icon is filled by the listener
        // for the item currently being shown.
        imageLoader.displayImage(item.getIcon(), holder.icon, new IconLoadListener(holder));

        holder.name.setText(item.getTitle());

        holder.desc.setText(item.getDesc());

        // Type 2 is the web case: it gets its own button background and opens a page. Every other
        // type value, including 0, 1 and 3, gets the install button and starts a download.
        if (item.getType() != 2) {
            new StringBuilder("l610").append(5557);
            holder.downloadButton.setBackgroundResource(AppUtils
                    .getResourceId("c8soje", "drawable", activity));
            holder.downloadButton
                    .setOnClickListener(new InstallClickListener(this, item, holder));
        } else {
            holder.downloadButton.setBackgroundResource(AppUtils
                    .getResourceId("ma14", "drawable", activity));
            holder.downloadButton
                    .setOnClickListener(new OpenWebClickListener(this, item));
        }

        new StringBuilder("uA7908").append("u092");

        return convertView;
    }
}
