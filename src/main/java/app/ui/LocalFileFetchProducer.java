/*
 * Extends z to read an image request's source file from disk, and names itself with a fixed string
 * from ᵀॱ.
 */
package app.ui;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

import app.ui.V;
import app.ui.u15ad;
import app.ui.u50f;
import app.ui.z;

public class LocalFileFetchProducer extends z {
    public LocalFileFetchProducer(Executor executor, u50f producerContext) {
        super(executor, producerContext);
    }

    @Override
    protected u15ad ᐝ(V imageRequest) throws IOException {
        // Opens the file by its path and passes the stream to ˏ, together with the file length
        // narrowed to int.
        return ˏ(new FileInputStream(imageRequest.getSourceFile().toString()), (int) imageRequest.getSourceFile().length());
    }

    @Override
    protected String ᵀॱ() {
        return "LocalFileFetchProducer";
    }
}
