/*
 * File utilities reached through one shared instance: copying a stream into a file, hashing a
 * file, extracting a zip into a directory and deleting a tree. Failures are logged and turned into
 * null or false rather than thrown. deleteRecursively is the exception: it ignores the result of
 * each delete.
 */
package app.ui;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * File helpers: writing a stream to a file, file digests and unzipping an archive.
 */
public final class FileOperations {
    public static final FileOperations instance = new FileOperations();

    private FileOperations() {
    }

    /** Null when the file cannot be written. The stream is closed either way. */
    public File streamToFile(InputStream inputStream, File outputFile) {
        // Try-with-resources closes both streams, including the one the caller passed in.
        try (InputStream in = inputStream; OutputStream out = new FileOutputStream(outputFile)) {
            copy(in, out);
            return outputFile;
        } catch (IOException e) {
            LogFacade.e("FileOperations", "streamToFile", e);
            return null;
        }
    }

    /** The lower-case hex digest of the file, or null when it cannot be read. */
    public String digestFile(File file, String algorithm) {
        // The file is read in 8 KB chunks, so a large file is never held in memory whole.
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            LogFacade.e("FileOperations", "digestFile", e);
            return null;
        }
    }

    public String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes two lower-case digits, so 10 gives "0a" and -1 gives "ff"; a
            // 32-byte SHA-256 digest gives 64 characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Extracts the archive into the directory; entries that would land outside it are refused. */
    public boolean unzip(File zipFile, File targetDir) {
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFile))) {
            // The trailing separator stops a sibling such as "/data/out2" from passing the prefix
            // test for "/data/out".
            String root = targetDir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(targetDir, entry.getName());
                // Canonical paths resolve ".." and links, so an entry named "../x" lands outside
                // the root and the unzip returns false.
                if (!out.getCanonicalPath().startsWith(root)) {
                    throw new IOException("Entry outside of the target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // Missing parent folders are created, because an archive need not list a
                    // file's directories before the file.
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        // Only the current entry is copied, because the zip stream reports end of
                        // input at the end of each entry.
                        copy(zip, os);
                    }
                }
            }
            return true;
        } catch (IOException e) {
            LogFacade.e("FileOperations", "unzip", e);
            return false;
        }
    }

    public void deleteRecursively(File file) {
        // This is null for a plain file or an unreadable directory, and then only the file itself
        // is deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
    }
}
