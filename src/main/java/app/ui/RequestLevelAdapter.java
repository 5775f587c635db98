/*
 * Keys each image request by the caller's request key paired with its lowest permitted request
 * level. It hands each bitmap resource passing through wrap back via BitmapResource.copyOf rather
 * than returning the original reference.
 */
package app.ui;

import android.util.Pair;

import java.io.Closeable;

public class RequestLevelAdapter extends KeyedProducer {
    private final RequestKeyFactory requestFactory;

    @Override
    protected Object getKey(RequestInfo requestInfo) {
        // Two requests for the same source that differ in lowest permitted level produce unequal
        // keys, because Pair compares both members.
        return buildRequestPair(requestInfo);
    }

    @Override
    public Closeable wrap(Closeable closeableBitmap) {
        return wrapSource((BitmapResource) closeableBitmap);
    }

    public BitmapResource<DecodedImage> wrapSource(BitmapResource<DecodedImage> bitmap) {
        return BitmapResource.copyOf(bitmap);
    }

    public RequestLevelAdapter(RequestKeyFactory requestFactory, ImageProducer nextProducer) {
        super(nextProducer);
        this.requestFactory = requestFactory;
    }

    protected Pair<RequestKey, ImageLoadRequest.RequestLevel> buildRequestPair(RequestInfo requestInfo) {
        return Pair.create(this.requestFactory.createKey(requestInfo.getRequestSource(), requestInfo.getCallerContext()), requestInfo.getLowestPermittedRequestLevel());
    }
}
