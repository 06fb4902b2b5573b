/*
 * Receives the server's reply to a banner-list request. The reply is either "none" or a JSON array
 * of AppBean; an array is parsed into a list and posted to the UI thread, where PromoListRunnable
 * builds and places the banner.
 */
package app.slideshow;

import android.app.Activity;

import com.google.gson.Gson;

import java.util.List;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

import app.download.AppBean;

final class PromoListHandler extends IoHandlerAdapter {

    /**
     * PromoManager
     */
    final PromoManager manager;

    /**
     * Activity
     */
    final Activity activity;

    PromoListHandler(final PromoManager manager, final Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public final void exceptionCaught(IoSession session, Throwable cause)
            throws Exception {
        super.exceptionCaught(session, cause);
    }

    @Override
    public final void messageReceived(IoSession session, Object message)
            throws Exception {
        super.messageReceived(session, message);
        // The session is closed after the first message, so one reply is handled per request.
        session.close(true);
        if (manager.debugMode.equals("y")) {
            System.out.println("b" + message);
        }
        // Only a reply equal to "none" is skipped; any other text is parsed as JSON and must be a
        // String.
        if (!message.equals("none")) {
            Gson gson = new Gson();
            // An anonymous TypeToken subclass keeps the generic List<AppBean> type, which a plain
            // class literal would lose.
            List<AppBean> apps = gson.fromJson((String) message, new PromoListTypeToken(this).getType());
            activity.runOnUiThread(new PromoListRunnable(this, apps));
        }
    }
}
