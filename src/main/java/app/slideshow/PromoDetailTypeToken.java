/*
 * Captures the AppBean type for Gson parsing of a detail reply; the handler field plays no part in
 * the type it reports.
 */
package app.slideshow;

import com.google.gson.reflect.TypeToken;

import app.download.AppBean;

final class PromoDetailTypeToken extends TypeToken<AppBean> {

    /**
     * DetailHandler
     */
    final PromoDetailHandler handler;

    PromoDetailTypeToken(final PromoDetailHandler handler) {
        this.handler = handler;
    }
}
