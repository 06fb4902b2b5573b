/*
 * Holds the state of the rotating banner: the item list, the current index, a slide counter and
 * two stop flags. createView inflates the layout and attaches the tap and close listeners. It then
 * starts two background threads, one for SlideTask (posting through BannerImageHandler) and one
 * for VisibilityWatcher. The listeners, the handler and those tasks all reach the banner through
 * these package-visible fields.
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
 * 轮播横幅
 */
public final class BannerView {

    /**
     * 应用数据
     */
    List<AppBean> items;

    /**
     * Activity
     */
    Activity activity;

    /**
     * 运行状态
     */
    boolean running = true;

    /**
     * 轮播计数器
     */
    int counter = 0;

    /**
     * 轮播索引
     */
    int currentIndex = 0;

    /**
     * 主视图
     */
    View view;

    /**
     * 是否检查可见性
     */
    boolean watching = true;

    public BannerView(final Activity activity, final List<AppBean> items) {
        this.activity = activity;
        this.items = items;
    }

    /**
     * Must run on the UI thread, because the handler it builds binds to the calling thread's
     * Looper, and inflation touches views.
     */
    public final View createView() {
        view = activity.getLayoutInflater().inflate(
                AppUtils.getResourceId("e3vr8", "layout", activity), null);
        ImageView imageView = (ImageView) view.findViewById(AppUtils
                .getResourceId("image", "id", activity));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        imageView.setOnClickListener(new BannerClickListener(this));

        ImageView closeView = (ImageView) view.findViewById(AppUtils
                .getResourceId("bclose", "id", activity));
        closeView.setOnClickListener(new BannerCloseListener(this));

        // Resetting running here lets a second createView call restart slides after a close set it
        // to false.
        running = true;

        ImageLoader imageLoader = ImageLoaderFactory.create(activity);
        BannerImageHandler handler = new BannerImageHandler(this, imageLoader,
                imageView);

        // Each call starts new threads, so calling createView twice runs two slide loops and two
        // watchers over the same fields.
        SlideTask slideTask = new SlideTask(this, handler);
        new Thread(slideTask).start();

        new Thread(new VisibilityWatcher(this)).start();

        return view;
    }

    /**
     * 停止轮播
     */
    final void stopBanner() {
        // Clears the same flag that the close button clears, but leaves the view visible.
        running = false;
    }

    /**
     * 停止可见性检查
     */
    final void stopWatching() {
        watching = false;
    }
}
