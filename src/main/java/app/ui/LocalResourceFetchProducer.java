/*
 * Loads images from raw resources. It turns the request URI's path into a resource id, opens that
 * resource as a stream, and hands the stream to the base loader's readStream along with its
 * length. The executor and producer context go to BaseProducerLoader.
 */
package app.ui;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

/**
 * Fetch producer that reads images from local raw resources.
 */
public class LocalResourceFetchProducer extends BaseProducerLoader {
    private final Resources mResources;

    public LocalResourceFetchProducer(Executor executor, ProducerContext producerContext, Resources resources) {
        super(executor, producerContext);
        mResources = resources;
    }

    @Override
    protected ManagedResource produce(final ImageRequest request) throws IOException {
        int resId = getResourceId(request);
        InputStream inputStream = mResources.openRawResource(resId);
        // The id is resolved a second time inside getResourceLength.
        return readStream(inputStream, getResourceLength(request));
    }

    private int getResourceLength(final ImageRequest request) {
        AssetFileDescriptor afd = null;
        try {
            afd = mResources.openRawResourceFd(getResourceId(request));
            // The long length is narrowed to int for readStream.
            return (int) afd.getLength();
        } catch (Resources.NotFoundException e) {
            // openRawResourceFd can fail for a resource that openRawResource still reads, such as
            // one stored compressed. Then -1 is passed as the length instead.
            return -1;
        } finally {
            if (afd != null) {
                try {
                    afd.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @Override
    protected String getProducerName() {
        return "LocalResourceFetchProducer";
    }

    private static int getResourceId(final ImageRequest request) {
        Uri sourceUri = request.getSourceUri();
        String path = sourceUri.getPath();
        // Drops the leading slash and parses the rest, e.g. path "/123" gives id 123. A
        // non-numeric path throws NumberFormatException.
        return Integer.parseInt(path.substring(1));
    }

}
