/*
 * Downloads a zipped archive described by the wrapper's attributes, saves it to the wrapper's zip
 * file and checks its MD5 against the given checksum. The URL is split once at construction into a
 * base for Retrofit and a relative path with query. download() runs these steps in order and stops
 * at the first failure, storing a State in errorMessage and returning null. Success returns the
 * same wrapper.
 */
package app.ui

import android.net.Uri
import com.dradatro.android.content.net.download.DownloadInterface
import com.dradatro.android.content.rna.updateService.RnaUpdateService
import java.io.File
import retrofit2.Retrofit

class RnaDownloader(private val rnaResourceWrapper: RnaResourceWrapper) {
    var errorMessage: RnaUpdateService.State? = null
        private set

    private val rnaUri: Uri? = Uri.parse(rnaResourceWrapper.rnaAttributes.downloadUrl)
    private val baseDownloadUrl: String? = rnaUri?.let { "${rnaUri.scheme}://${rnaUri.authority}" }
    private val downloadPath = rnaUri?.let {
        val path = rnaUri.path?.substring(1)
        val query = rnaUri.query
        if (query != null) "$path?$query" else "$path"
    }

    fun download(): RnaResourceWrapper? {
        val zippedRna = rnaResourceWrapper.zippedRna
            ?: return onError(RnaUpdateService.State.DownloadDirNotAvailable)
        val response = downloadFile()?.body()
            ?: return onError(RnaUpdateService.State.ZipDownloadFailed)
        val file = FileHashKt.streamToFile(response.byteStream(), zippedRna)
            ?: return onError(RnaUpdateService.State.ZipSaveFailed)
        return if (isDownloadValid(file)) rnaResourceWrapper
        else onError(RnaUpdateService.State.ZipInvalidChecksum)
    }

    private fun downloadFile() = try {
        baseDownloadUrl?.let { baseUrl ->
            downloadPath?.let { path ->

                val retrofit = Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .build()

                val call = retrofit.create(DownloadInterface::class.java).download(path)

                val response = call.execute()

                if (response.isSuccessful) response else null
            }
        }
    } catch (e: Exception) {
        // Any exception, such as a malformed base URL, also ends as ZipDownloadFailed.
        null
    }

    private fun isDownloadValid(file: File): Boolean {
        val calculatedChecksum: String = FileHashKt.md5(file).toUpperCase()
        // Both sides are upper-cased, so the letter case of the hex digits does not matter.
        val providedChecksum: String = rnaResourceWrapper.rnaAttributes.md5Checksum.toUpperCase()
        return calculatedChecksum == providedChecksum
    }

    // Records the error state and yields null as the download result
    private fun <T> onError(error: RnaUpdateService.State): T? {
        errorMessage = error
        return null
    }
}
