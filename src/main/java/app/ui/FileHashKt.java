/*
 * Static file and byte helpers that forward to FileOperations.instance: copying a stream into a
 * file, hex-encoding a file's bytes, and computing MD5 or SHA-1 digests. Each helper rejects null
 * arguments first.
 */
package app.ui;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileHashKt {

    public static final File streamToFile(InputStream inputStream, File outputFile) {
        Intrinsics.checkParameterIsNotNull(inputStream, "receiver$0");
        Intrinsics.checkParameterIsNotNull(outputFile, "outputFile");
        return FileOperations.instance.streamToFile(inputStream, outputFile);
    }

    /**
     * Reads the whole file into memory before encoding it, so memory use grows with file size; any
     * IOException from reading propagates to the caller.
     */
    public static final String readFileToHex(File receiver) throws IOException {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        byte[] bytes = FilesKt.readBytes(receiver);
        return toHex(bytes);
    }

    /**
     * A null digest is returned as an empty string, so callers never receive null.
     */
    public static final String md5(File receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        String digest = FileOperations.instance.digestFile(receiver, "MD5");
        if (digest == null) {
            digest = "";
        }

        return digest;
    }

    public static final String sha1(File receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        String digest = FileOperations.instance.digestFile(receiver, "SHA-1");
        if (digest == null) {
            digest = "";
        }

        return digest;
    }

    public static final String toHex(byte[] receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
        return FileOperations.instance.toHex(receiver);
    }
}
