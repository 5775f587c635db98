/*
 * Sits in a producer chain for encoded images. Requests whose lowest permitted level reaches the
 * disk cache end at once with a null, final result, and the upstream producer is never called.
 * Other requests go upstream. When the request source has the disk cache enabled, upstream results
 * pass through a DiskCacheConsumer, which writes the last non-null result to the disk cache before
 * handing it on. Otherwise results go straight to the original consumer.
 */
package app.ui;

public class DiskCacheProducer implements Producer<EncodedImage> {

    private final DiskCache diskCache;
    private final Producer<EncodedImage> upstream;

    public DiskCacheProducer(Producer<EncodedImage> upstream,
                             DiskCache diskCache) {
        this.upstream = upstream;
        this.diskCache = diskCache;
    }

    @Override
    public void produce(ProgressCallback<EncodedImage> consumer, RequestInfo requestInfo) {
        routeToDiskCache(consumer, requestInfo);
    }

    private void routeToDiskCache(ProgressCallback<EncodedImage> consumer, RequestInfo requestInfo) {
        // Levels are compared by their numeric values. Any lowest permitted level whose value is
        // at least that of DISK_CACHE stops here.
        if (requestInfo.getLowestPermittedRequestLevel().getValue() >= ImageRequest.RequestLevel.DISK_CACHE.getValue()) {
            consumer.onSuccess(null, true);
            return;
        }
        ProgressCallback<EncodedImage> diskCacheCallback =
                requestInfo.getRequestSource().isDiskCacheEnabled()
                        ? new DiskCacheConsumer(consumer, requestInfo, diskCache)
                        : consumer;
        upstream.produce(diskCacheCallback, requestInfo);

    }

    static class DiskCacheConsumer extends ResultCallbackAdapter<EncodedImage, EncodedImage> {
        private final DiskCache diskCache;
        private final RequestInfo consumerContext;

        private DiskCacheConsumer(
                ProgressCallback<EncodedImage> callback,
                RequestInfo consumerContext,
                DiskCache diskCache) {
            super(callback);
            this.consumerContext = consumerContext;
            this.diskCache = diskCache;
        }

        @Override
        public void onNewResult(EncodedImage newResult, boolean isLast) {
            storeAndForward(newResult, isLast);
        }

        public void storeAndForward(EncodedImage  newResult, boolean isLast) {
            // Only a final, non-null result is cached, so partial results are never stored. Every
            // result, null or not, is still forwarded to the wrapped callback.
            if (newResult!= null && isLast) {
                diskCache.put(newResult, consumerContext.getRequestSource(), consumerContext.getCallerContext());
            }
            getCallback().onSuccess(newResult, isLast);
        }
    }

}
