/*
 * Image producer that opens the content behind a request's source URI through the ContentResolver.
 * It passes the open stream to the base loader's readStream, while the executor and buffer factory
 * go to BaseProducerLoader.
 */
package app.ui;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public class QualifiedResourceFetchProducer extends BaseProducerLoader
{
    private final ContentResolver mContentResolver;

    public QualifiedResourceFetchProducer(Executor executor, u50f bufferFactory, ContentResolver contentResolver)
    {
        super(executor, bufferFactory);
        this.mContentResolver = contentResolver;
    }


    @Override
    protected ManagedResource produce(ImageRequest imageRequest) throws IOException {

        Uri sourceUri = imageRequest.getSourceUri();
        // openInputStream throws FileNotFoundException, an IOException, when the URI cannot be
        // opened.
        InputStream stream = this.mContentResolver.openInputStream(sourceUri);
        return readStream(stream, -1);

    }

    @Override
    protected String getProducerName()
    {
        return "QualifiedResourceFetchProducer";
    }
}
