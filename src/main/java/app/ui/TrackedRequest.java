/*
 * Request subclass that stores a category and a Priority2 listener passed in at construction and
 * returns them from overrides, marking every instance as cacheable.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

public class TrackedRequest extends BaseRequest {

    protected String category;
    protected Priority2 listener;

    /**
     * Passes the first five arguments straight to BaseRequest and keeps only category and listener
     * here.
     */
    public TrackedRequest(Context context, String url, double id, String session, Map<String, String> oldOrDefault, String category, Priority2 listener) {
        super(context, url, id, session, oldOrDefault);
        this.category = category;
        this.listener = listener;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public Priority2 getListener() {
        return listener;
    }
}
