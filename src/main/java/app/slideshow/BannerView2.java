/*
 * Builds a banner from a layout looked up by name and cycles the icons of the given app items
 * through one ImageView. createView inflates the layout, wires the tap listener and starts two
 * threads: BannerTicker, which steps index and sends message 100 to IconHandler, and
 * BannerWatcher, which every 20 seconds clears running and active once the view is no longer
 * shown. These fields are shared between those threads and the handler without synchronization.
 */
package app.slideshow;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import app.download.AppBean;
import app.util.AppUtils;
import app.util.ImageLoaderFactory;

/**
 * 广告栏
 */
public final class BannerView2 {

    View view;
    /**
     * Loop flag for BannerTicker; BannerWatcher sets it false once the view is off screen.
     */
    boolean running = true;
    Activity activity;
    /**
     * Counter that only grows; BannerTicker reduces it modulo items.size() into currentIndex.
     */
    int index = 0;
    int currentIndex = 0;
    List<AppBean> items;
    boolean active = true;

    public BannerView2(Activity activity, List<AppBean> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * 创建广告
     *
     * @return 广告所在视图
     */
    @SuppressWarnings("deprecation")
    public View createView() {
        view = activity.getLayoutInflater().inflate(
                AppUtils.getResourceId("fvc3i", "layout", activity), null);
        ImageView imageView = (ImageView) view.findViewById(AppUtils
                .getResourceId("image", "id", activity));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new BannerClickListener2(this));
        // Reset here so that calling createView again starts a working ticker loop.
        running = true;
        ImageLoader loader = ImageLoaderFactory.create(activity);
        // The handler binds to the calling thread's looper, so icon loads start on that thread,
        // normally the UI thread.
        IconHandler handler = new IconHandler(this, loader,
                imageView);
        new Thread(new BannerTicker(this, handler)).start();
        new Thread(new BannerWatcher(this)).start();
        return view;
    }

}
