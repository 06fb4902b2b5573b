/*
 * Holds the ad settings (debug flag, banner position and edge margin) and sends the two server
 * requests. Each request serializes a TaskWrapper carrying a ChannelInfo (channel, package name,
 * device id) and a method code to JSON. The JSON is sent through MinaClient, with a handler that
 * keeps a reference to this manager. setDebugMode must be called before either request or any
 * reply, because both the requests and the handlers call equals on debugMode. position and margin
 * are read only when a list reply is processed.
 */
package app.slideshow;

import android.app.Activity;

import com.google.gson.Gson;

import app.download.ChannelInfo;
import app.download.TaskWrapper;
import app.util.AppUtils;
import app.util.MinaClient;

public final class PromoManager {

    /**
     * debugMode
     */
    String debugMode;

    /**
     * 广告位置
     */
    int position;

    /**
     * 与屏幕的距离
     */
    int margin;

    String firstPrefix = "zO40PT";
    int firstNumber = 5628;
    String firstText = firstPrefix + firstNumber;
    int secondNumber = 7567;
    String secondPrefix = "vV005";
    String secondText = secondPrefix + secondNumber;

    public PromoManager() {
    }

    /**
     * 请求广告列表
     *
     * @param activity
     */
    public final void requestList(final Activity activity) {
        TaskWrapper<ChannelInfo> task = new TaskWrapper<ChannelInfo>();
        // Method code 100 asks for the banner list, which PromoListHandler handles.
        task.setMethod(100);
        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.setChannel(AppUtils.getVersion());
        channelInfo.setPack(activity.getPackageName());
        channelInfo.setXid(AppUtils.getOrCreateId(activity));
        task.setObject(channelInfo);
        Gson gson = new Gson();
        String json = gson.toJson(task);
        if (debugMode.equals("y")) {
            System.out.println("b" + json);
        }

        // The handler reads position and margin from this manager when the reply arrives, so
        // values set after the request but before the reply still apply.
        MinaClient client = new MinaClient(AppUtils.loadConfig(activity), json,
                new PromoListHandler(this, activity));
        client.start();
    }

    /**
     * 请求广告详情
     *
     * @param activity
     */
    public final void requestDetail(final Activity activity) {
        TaskWrapper<ChannelInfo> task = new TaskWrapper<ChannelInfo>();
        // Method code 200 asks for a single promo detail, which PromoDetailHandler handles.
        task.setMethod(200);
        ChannelInfo channelInfo = new ChannelInfo();
        channelInfo.setChannel(AppUtils.getVersion());
        channelInfo.setPack(activity.getPackageName());
        channelInfo.setXid(AppUtils.getOrCreateId(activity));
        task.setObject(channelInfo);
        Gson gson = new Gson();
        String json = gson.toJson(task);
        if (debugMode.equals("y")) {
            System.out.println("p" + json);
        }

        MinaClient client = new MinaClient(AppUtils.loadConfig(activity), json,
                new PromoDetailHandler(this, activity));
        client.start();
    }

    /**
     * 设置是否开启调试模式
     *
     * @param debug
     */
    public final void setDebugMode(String debug) {
        this.debugMode = debug;
    }

    /**
     * 设置广告位置
     *
     * @param position
     */
    public final void setPosition(int position) {
        // Values 88 to 93 choose a placement in PromoListRunnable; values below 90 also select
        // BannerView over BannerView2.
        this.position = position;
    }

    /**
     * 设置与屏幕的距离
     *
     * @param margin
     */
    public final void setMargin(int margin) {
        this.margin = margin;
    }
}
