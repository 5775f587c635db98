/*
 * Producer keyed by the pair of a bitmap cache key and the lowest permitted request level. The key
 * factory builds the cache key from the request and the caller context. Cloning treats each value
 * as a CloseableReference and copies it with CloseableReference.cloneOrNull.
 */
package app.ui;

import android.util.Pair;

import java.io.Closeable;

public class ResultProducer extends MultiplexProducer {
    private final CacheKeyFactory dataSource;

    @Override
    public Closeable cloneOrNull(Closeable closeable) {
        return cloneReference((CloseableReference) closeable);
    }

    @Override
    protected Object getKey(ProducerContext producerContext) {
        return createKey(producerContext);
    }

    public ResultProducer(CacheKeyFactory dataSource, Producer supplier) {
        super(supplier);
        this.dataSource = dataSource;
    }

    protected Pair<CacheKey, ImageRequest.RequestLevel> createKey(ProducerContext producerContext) {
        return Pair.create(this.dataSource.getBitmapCacheKey(producerContext.getImageRequest(), producerContext.getCallerContext()), producerContext.getLowestPermittedRequestLevel());
    }

    public CloseableReference cloneReference(CloseableReference closeableReference) {
        return CloseableReference.cloneOrNull(closeableReference);
    }
}
