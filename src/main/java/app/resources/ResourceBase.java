/*
 * Holds resource-loading settings: a base URL that ends in a slash, a parameter map, and an
 * application context when one is available.
 */
package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import java.util.HashMap;

public final class ResourceBase {
    public static final Object lock = new Object();
    public final String baseUrl;
    public final Context context;
    public final HashMap params;

    public ResourceBase(Drawable.Callback callback, String baseUrl, HashMap params) {
        // A null or empty URL is kept as it is, while "img" becomes "img/".
        if (TextUtils.isEmpty(baseUrl) || baseUrl.charAt(baseUrl.length() - 1) == '/') {
            this.baseUrl = baseUrl;
        } else {
            this.baseUrl = baseUrl.concat("/");
        }
        this.params = params;
        // Only a View callback supplies a context. Any other callback leaves context null.
        if (!(callback instanceof View)) {
            this.context = null;
            return;
        }
        this.context = ((View) callback).getContext().getApplicationContext();
    }
}
