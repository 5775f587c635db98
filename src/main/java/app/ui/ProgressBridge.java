/*
 * Passes each ZipCompressor progress percentage to FileUtils.reportProgress, along with the
 * FileUtils instance given at construction.
 */
package app.ui;

class ProgressBridge implements ZipCompressor.ProgressListener {

    private final FileUtils target;

    public ProgressBridge(FileUtils target) {
        this.target = target;
    }

    @Override
    public void onProgress(int percent) {
        FileUtils.reportProgress(target, percent);
    }

}
