/*
 * Serves postprocessed bitmaps from a memory cache before falling back to the next producer in the
 * chain. Only requests whose postprocessor supplies a cache key use the cache; all others go
 * straight to nextProducer with the original consumer. On a hit, the cached result is delivered as
 * final and closed. On a miss, the original consumer is wrapped in MemoryCacheConsumer, which
 * caches results from downstream before passing them on. The listener is told of start and finish,
 * with a cached_value_found flag when it asks for an extra map.
 */
package app.ui;

/**
 * Gets the postprocessed image result directly from the cache.
 * If the result is not in the cache it delegates to the next producer in
 * sequence.
 */

public class PostprocessedMemoryCacheProducer implements Producer<BitmapResource<CloseableImage>> {
    private final MemoryCache<CacheKey, CloseableImage> memoryCache;
    private final CacheKeyFactory cacheKeyFactory;
    private final Producer<BitmapResource<CloseableImage>> nextProducer;

    public PostprocessedMemoryCacheProducer(
            MemoryCache<CacheKey, CloseableImage>  memoryCache,
            CacheKeyFactory cacheKeyFactory,
            Producer<BitmapResource<CloseableImage>>  nextProducer) {
        this.memoryCache = memoryCache;
        this.cacheKeyFactory = cacheKeyFactory;
        this.nextProducer = nextProducer;
    }

    @Override
    public void produce(ProgressCallback<BitmapResource<CloseableImage>> consumer, RequestInfo requestInfo) {
        // The producer listener is read from the request's config.
        final ProducerListener listener = requestInfo.getConfig();
        final String requestId = requestInfo.getId();
        final ImageRequest imageRequest = requestInfo.getRequestSource();
        final Object callerContext =  requestInfo.getCallerContext();

        final Postprocessor postprocessor = imageRequest.getPostprocessor();
        CacheKey cacheKey = null;
        // Both a postprocessor and its cache key are needed; a postprocessor with a null cache key
        // behaves exactly like no postprocessor.
        final boolean shouldProcessResult =
                postprocessor != null &&
                postprocessor.getPostprocessorCacheKey() != null;

        if (shouldProcessResult) {
            listener.onProducerStart(requestId, getProducerName());
            cacheKey = cacheKeyFactory.getCacheKey(
                    imageRequest,
                    callerContext);
        }

        if (shouldProcessResult) {
            final BitmapResource<CloseableImage> cachedResult = memoryCache.get(cacheKey);
            if (cachedResult != null) {
                listener.onProducerFinishWithSuccess(
                        requestId,
                        getProducerName(),
                        listener.requiresExtraMap(requestId) ?
                                ImmutableMap.of("cached_value_found", "true") : null);
                // Records this producer as the last one reached for the request, because a hit
                // ends the chain here.
                listener.onUltimateProducerReached(requestId, "PostprocessedBitmapMemoryCacheProducer", true);
                consumer.onProgress(1.0F);
                consumer.onSuccess(cachedResult, true);
                // The reference from memoryCache.get is closed once the consumer has received it.
                cachedResult.close();
            } else {
                // Repeatable postprocessors may produce several results, and the wrapper caches
                // each one rather than only the final one.
                boolean isRepeatable = (postprocessor instanceof RepeatablePostprocessor);
                MemoryCacheConsumer memCacheConsumer = new MemoryCacheConsumer(consumer, cacheKey, isRepeatable, memoryCache);
                listener.onProducerFinishWithSuccess(
                        requestId,
                        getProducerName(),
                        listener.requiresExtraMap(requestId) ?
                                ImmutableMap.of("cached_value_found", "false") : null);
                // Finish is reported before delegating, so the listener sees this producer finish
                // before the downstream work begins.
                nextProducer.produce(memCacheConsumer, requestInfo);
            }
        } else {
            nextProducer.produce(consumer, requestInfo);
        }
    }

    protected String getProducerName() {
        return "PostprocessedBitmapMemoryCacheProducer";
    }

    /**
     * Sits between the next producer and the caller's callback, storing qualifying results under
     * cacheKey and then forwarding them.
     */
    public static class MemoryCacheConsumer extends ResultCallbackAdapter {
        private final CacheKey cacheKey;
        private final boolean isRepeatable;
        private final MemoryCache<CacheKey, CloseableImage> memoryCache;

        public MemoryCacheConsumer(
                ProgressCallback<BitmapResource<CloseableImage>> consumer,
                CacheKey cacheKey,
                boolean isRepeatable,
                MemoryCache<CacheKey, CloseableImage> memoryCache) {
            super(consumer);
            this.cacheKey = cacheKey;
            this.isRepeatable = isRepeatable;
            this.memoryCache = memoryCache;
        }

        @Override
        protected void onNewResult(Object result, boolean isLast) {
            handleResult((BitmapResource) result, isLast);
        }


        protected void handleResult(
                BitmapResource<CloseableImage> newResult,
                boolean isLast) {
            // A null intermediate result is dropped; only a null final result is forwarded, as a
            // successful null.
            if (newResult == null) {
                if (isLast) {
                    getCallback().onSuccess(null, true);
                }
            } else if (isLast || isRepeatable) {
                // For example, with isLast false and isRepeatable true, the result is still cached
                // and forwarded with isLast false, whereas a non-repeatable intermediate result is
                // neither cached nor forwarded.
                BitmapResource<CloseableImage> cachedResult = memoryCache.cache(cacheKey, newResult);
                try {
                    getCallback().onProgress(1.0F);
                    getCallback().onSuccess(
                            ((cachedResult != null) ? cachedResult : newResult),
                            isLast);
                } finally {
                    // Only the cache's reference is closed here; when cache returned null,
                    // newResult is forwarded and left open.
                    BitmapResource.closeSafely(cachedResult);
                }
            }
        }
    }
}
