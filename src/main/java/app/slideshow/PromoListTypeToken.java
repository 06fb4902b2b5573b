/*
 * Captures the List<AppBean> type for Gson parsing of a list reply; the handler field plays no
 * part in the type it reports.
 */
package app.slideshow;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.download.AppBean;

final class PromoListTypeToken extends TypeToken<List<AppBean>> {

    /**
     * ListHandler
     */
    final PromoListHandler handler;

    PromoListTypeToken(final PromoListHandler handler) {
        this.handler = handler;
    }
}
