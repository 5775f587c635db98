/*
 * Produces an encoded image from a first producer, and falls back to a second when the first fails
 * or its final image is too small for the request's resize options. Results from the first
 * producer go through a consumer that forwards images big enough for the request, or smaller ones
 * when local thumbnail previews are enabled. A result is marked final only when it is both last
 * and big enough.
 */
package app.ui;

public class ThumbnailBranchProducer implements Producer<EncodedImage> {
    private final Producer<EncodedImage> firstProducer;
    private final Producer<EncodedImage> secondProducer;

    public ThumbnailBranchProducer(Producer<EncodedImage> firstProducer,  Producer<EncodedImage> secondProducer) {
        this.firstProducer = firstProducer;
        this.secondProducer = secondProducer;
    }

    @Override
    public void produceResults(ProgressCallback<EncodedImage> consumer, RequestInfo producerContext) {
        ThumbnailBranchProducer.ThumbnailConsumer thumbnailConsumer = new ThumbnailBranchProducer.ThumbnailConsumer(consumer, producerContext);
        this.firstProducer.produceResults(thumbnailConsumer, producerContext);
    }

    class ThumbnailConsumer extends ResultCallbackAdapter {
        private RequestInfo producerContext;

        @Override
        protected void onNewResultImpl(Object newResult, boolean isLast) {
            processResult((EncodedImage) newResult, isLast);
        }

        private ThumbnailConsumer(ProgressCallback<EncodedImage> consumer, RequestInfo requestInfo) {
            super(consumer);
            producerContext = requestInfo;
        }

        protected void processResult(EncodedImage encodedImage, boolean isFinal) {
            ImageRequest request = producerContext.getRequestSource();
            boolean responseIsSufficient = ThumbnailSizeChecker.isImageBigEnough(encodedImage, request.getResizeOptions());
            // Example: with previews enabled, a small last image is forwarded as non-final. It is
            // then closed, and the second producer takes over.
            if (encodedImage != null && (responseIsSufficient || request.getLocalThumbnailPreviewsEnabled())) {
                getCallback().onSuccess(encodedImage, isFinal && responseIsSufficient);
            }

            // the first producer's final image is too small, so fall back to the second producer
            if (isFinal && !responseIsSufficient) {
                EncodedImage.closeSafely(encodedImage);
                ThumbnailBranchProducer.this.secondProducer.produceResults(getCallback(), producerContext);
            }

        }

        @Override
        protected void onFailureImpl(Throwable t) {
            // The failure is not passed on; instead, the second producer is asked to deliver to
            // the original callback.
            ThumbnailBranchProducer.this.secondProducer.produceResults(getCallback(), producerContext);
        }
    }
}
