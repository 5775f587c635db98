/*
 * Unpacks the zipped RNA archive held by an RnaResourceWrapper into its local storage directory
 * and checks the unpacked bundle, retrying up to three times. setRnaResourceWrapper must be called
 * before unzip, or an uninitialized-property exception is thrown. On success the archive is
 * deleted and the local storage object is returned. On failure unzip returns null and records a
 * State that getErrorMessage exposes.
 */
package app.ui;

import com.dradatro.android.content.rna.updateService.RnaUpdateService;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class RnaUnzipper {
    /**
     * Holds the last failure; each failed validity check sets it to JSInvalidChecksum.
     */
    private RnaUpdateService.State errorMessage;
    public RnaResourceWrapper rnaResourceWrapper;
    /**
     * Decremented on each failed check and never reset, so after three failures a later call to
     * unzip on the same object returns null at once.
     */
    private int rnaUnzippingMaxAttempts;

    public final void setRnaResourceWrapper(RnaResourceWrapper rnaResourceWrapper) {
        Intrinsics.checkParameterIsNotNull(rnaResourceWrapper, "<set-?>");
        this.rnaResourceWrapper = rnaResourceWrapper;
    }

    public final RnaUpdateService.State getErrorMessage() {
        return this.errorMessage;
    }

    public final RnaFromLocalStorage unzip() {
        // Retries unzipping until the bundle is valid or the attempts are used up
        while (this.rnaUnzippingMaxAttempts > 0) {
            this.tryUnzip();
            RnaResourceWrapper wrapper = this.rnaResourceWrapper;
            if (wrapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rnaResourceWrapper");
            }

            // Validity is checked even when tryUnzip did nothing, so a bundle that is already
            // valid on disk is returned on the first pass.
            if (!wrapper.getRnaFromLocalStorage().isBundleValid2()) {
                this.onError(RnaUpdateService.State.JSInvalidChecksum);
                --this.rnaUnzippingMaxAttempts;
            } else {
                try {
                    wrapper = this.rnaResourceWrapper;
                    if (wrapper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("rnaResourceWrapper");
                    }

                    File zippedRna = wrapper.getZippedRna();
                    if (zippedRna != null) {
                        zippedRna.delete();
                    }
                } catch (Exception ignored) {
                    // removing the archive is best effort
                }

                wrapper = this.rnaResourceWrapper;
                if (wrapper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rnaResourceWrapper");
                }

                return wrapper.getRnaFromLocalStorage();
            }
        }

        // Passes the current error back in, so errorMessage keeps its last value while null is
        // returned.
        return (RnaFromLocalStorage) this.onError(this.errorMessage);
    }

    /**
     * Does nothing when there is no archive or no target directory path. An exception from
     * FileOperations.unzip is not caught here and leaves unzip.
     */
    private final void tryUnzip() {
        RnaResourceWrapper wrapper = this.rnaResourceWrapper;
        if (wrapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rnaResourceWrapper");
        }

        File sourceApplicationZip = wrapper.getZippedRna();
        if (sourceApplicationZip != null) {
            wrapper = this.rnaResourceWrapper;
            if (wrapper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rnaResourceWrapper");
            }

            String unzippedDir = wrapper.getRnaFromLocalStorage().getUnzippedDirStr();
            if (unzippedDir != null) {
                FileOperations.instance.unzip(sourceApplicationZip, new File(unzippedDir));
            }
        }

    }

    /**
     * Returns null typed as the caller needs, so unzip can record an error and return null in one
     * step.
     */
    private final <T> T onError(RnaUpdateService.State error) {
        this.errorMessage = error;
        return null;
    }

    public RnaUnzipper() {
        this.rnaUnzippingMaxAttempts = 3;
    }
}
