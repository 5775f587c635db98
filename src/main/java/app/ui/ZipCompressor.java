package app.ui;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Class which is able to zip a single file or a folder to a zip file.
 */
public class ZipCompressor {

    public interface ProgressListener {

        void onProgress(int percent);

    }

    private FileFilter filter;

    private final ProgressListener listener;
    /**
     * doneCount is files written so far. totalCount is files counted before writing. Progress is
     * their ratio.
     */
    private int doneCount = 0;
    private int totalCount = 0;

    public ZipCompressor(ProgressListener listener) {
        this.listener = listener;
    }

    /**
     * To filter out certain files. Only files and folders for which
     * FileFilter#accept(File) returns true are included. If no filter is set,
     * a default filter is used.
     *
     * @param filter the specific file filter to set
     */
    public void setFileFilter(FileFilter filter) {
        this.filter = filter;
    }

    /**
     * Zip the input files into a single zip file. The resulting zip archive
     * keeps the input folder structure of all files. Empty folders are skipped.
     *
     * @param zipFile   the output file
     * @param inputSrcs the inputFiles to compress, only files and folders
     *                  accepted by the file filter are included in the zipFile
     * @throws Exception if zipping the file or folder failed
     */
    public void zip(File zipFile, File... inputSrcs) throws Exception {
        if (zipFile == null || inputSrcs == null || inputSrcs.length == 0)
            throw new IllegalArgumentException("passed arguments are invalid");

        File folder = zipFile.getParentFile();
        if (!folder.exists()) {
            if (!folder.mkdirs()) {
                throw new IllegalAccessException("could not create folder: " + folder);
            }
        }

        if (zipFile.exists()) {
            // remove old zip file
            if (!zipFile.delete()) {
                throw new IllegalAccessException("could not remove old file: " + zipFile);
            }
        }

        // create new zip file
        if (!zipFile.createNewFile()) {
            throw new IllegalAccessException("could not create file: " + zipFile);
        }

        // Once the default filter is set here, it stays on this instance for later zip calls
        // unless setFileFilter replaces it.
        if (filter == null) {
            filter = getDefaultFilter();
        }

        // do we need to pack any files at all?
        boolean found = false;
        // Plain files always count as content. Only inputs that are all directories with nothing
        // accepted beneath them end in "nothing to zip". This check runs after the output file was
        // created, so that exception leaves an empty file behind.
        for (File inputSrc : inputSrcs) {
            if (!isEmptyDirectory(inputSrc)) {
                found = true;
                break;
            }
        }

        if (!found) {
            throw new IllegalArgumentException("nothing to zip");
        }

        // Counted with the same filter writeEntry uses, so the last file reports 100. Example: 4
        // files report 25, 50, 75, 100.
        totalCount = countFiles(inputSrcs);
        doneCount = 0;
        ZipOutputStream zout = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFile)));
        try {
            for (File inputSrc : inputSrcs) {
                writeEntry(zout, inputSrc, null);
            }
        } finally {
            // finish writes the archive's closing directory even when an entry failed. close then
            // releases the file.
            try {
                zout.finish();
            } finally {
                zout.close();
            }
        }
    }

    /** Recursively counts files. */
    private int countFiles(File[] inputSrcs) {
        int count = 0;
        if (inputSrcs == null) {
            return count;
        }
        for (File file : inputSrcs) {
            if (file.isDirectory()) {
                count += countFiles(file.listFiles(filter));
            } else {
                count++;
            }
        }
        return count;
    }

    private void writeEntry(ZipOutputStream zout, File srcFile, String filename) throws Exception {
        if (srcFile.isDirectory()) {
            if (isEmptyDirectory(srcFile)) {
                return;
            }

            // Entry paths start at the input folder's own name, so each input folder becomes a
            // top-level folder in the archive. A single input file becomes a top-level entry.
            filename = filename == null ? srcFile.getName() : filename + File.separator + srcFile.getName();

            File[] folder = srcFile.listFiles(filter);
            // recursive
            if (folder != null) {
                for (File sub : folder) {
                    writeEntry(zout, sub, filename);
                }
            }

        } else {
            ZipEntry entry = filename == null ? new ZipEntry(srcFile.getName()) :
                    new ZipEntry(filename + File.separator + srcFile.getName());

            zout.putNextEntry(entry);
            byte[] buffer = new byte[10 * 1024];
            int i;
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(srcFile));
            try {
                while ((i = in.read(buffer)) != -1) {
                    zout.write(buffer, 0, i);
                }
            } finally {
                in.close();
            }
            zout.closeEntry();
            if (listener != null) {
                doneCount++;
                // Float division keeps partial results from truncating to 0. Example: 1 of 3 files
                // gives 33.
                int progress = (int) (100f * ((float) doneCount / totalCount));
                listener.onProgress(progress);
            }
        }
    }

    /**
     * True for a directory with no accepted file anywhere beneath it. False for anything that is
     * not a directory, so plain files count as content.
     */
    private boolean isEmptyDirectory(File file) {
        if (file.isDirectory()) {
            File[] folder = file.listFiles(filter);
            if (folder != null) {
                for (File f : folder) {
                    if (f.isFile()) {
                        return false;
                    } else if (f.isDirectory()) {
                        if (!isEmptyDirectory(f)) {
                            return false;
                        }
                    }
                }
            }
            // okay - no compressable files found
            return true;
        }
        return false;
    }

    private FileFilter getDefaultFilter() {
        return FileAcceptFilter.INSTANCE;
    }

    static boolean acceptAll(File file) {
        return true;
    }

}
