/*
 * Receives the server's reply to a promo-detail request. The reply is either the literal "none" or
 * a JSON AppBean; a JSON reply is parsed and handed to the UI thread to show as a margin-less
 * PromoDialog. Errors use the base adapter's handling.
 */
package app.slideshow;

import android.app.Activity;

import com.google.gson.Gson;

import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;

import app.download.AppBean;

final class PromoDetailHandler extends IoHandlerAdapter {

    /**
     * PromoManager
     */
    final PromoManager manager;

    /**
     * Activity
     */
    final Activity activity;

    PromoDetailHandler(final PromoManager manager, final Activity activity) {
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
        // The session is closed on the first message, so each request yields at most one reply.
        session.close(true);
        // Requires setDebugMode to have been called on the manager; a null debugMode throws here.
        if (manager.debugMode.equals("y")) {
            System.out.println("p" + message);
        }
        // The comparison is with a String, so only a reply equal to "none" skips showing anything.
        if (message.equals("none")) {
            new StringBuilder("qL6CFO").append(9779);
        } else {
            new StringBuilder("bHE39").append(546);
            Gson gson = new Gson();
            AppBean app = gson.fromJson((String) message, new PromoDetailTypeToken(this).getType());
            // Dialog creation touches views, so it is posted to the activity's UI thread rather
            // than run on the network thread.
            activity.runOnUiThread(new PromoDetailRunnable(this, app));
        }
    }
}
