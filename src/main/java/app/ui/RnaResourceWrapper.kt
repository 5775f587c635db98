/*
 * Wraps archive attributes that passed validation and derives the local file for their zip.
 * Instances come only from build, which returns null for attributes that lack a version, checksum
 * or valid download URL, or whose platform is not the default. zippedRna is null when the bundle
 * directory is unavailable or the URL yields no file name.
 */
package app.ui

import android.webkit.URLUtil
import com.google.gson.GsonBuilder
import com.dradatro.android.network.assets.data.bundles.ReactNativeArchiveAttributes
import java.io.File

class RnaResourceWrapper private constructor(
    val rnaAttributes: ReactNativeArchiveAttributes
){
    val rnaFromLocalStorage = RnaFromLocalStorage.create(rnaAttributes.version)
    val zippedRna = ReactManager
        .getInstance()
        .bundleManager
        .rnaDirectory
        ?.let { dir -> fileName?.let { File(dir, it) } }

    private val fileName : String?
        get() = rnaAttributes.downloadUrl
            ?.takeIf { it.isNotEmpty() }
            ?.let { path ->
                val startIndex: Int = path.lastIndexOf("/")
                val endIndex: Int? =
                        path.indexOf("?")
                        .takeIf {
                            it != -1
                                    && it >= startIndex
                        }
                path.substring(
                        startIndex + 1,
                        endIndex ?: path.length
                    )
            }

    /**
     * Serializes the attributes with the same Gson instance that build(String) uses to parse.
     */
    fun toJSON(): String = gson.toJson(rnaAttributes)


    companion object {


        fun build(rnaResource: String) =

            build(
                gson.fromJson(rnaResource, ReactNativeArchiveAttributes::class.java)
            )

        fun build(rnaResource: ReactNativeArchiveAttributes) : RnaResourceWrapper? =

            rnaResource

                //Are all values present?

                .takeIf { it.version?.isNotBlank() ?: false }
                ?.takeIf { it.platform == RnaPlatform.defaultPlatformName() }
                ?.takeIf { it.md5Checksum?.isNotBlank() ?: false }
                ?.takeIf { it.downloadUrl?.isNotBlank() ?: false &&
                        URLUtil.isValidUrl(it.downloadUrl)
                }

                //If yes then it's all good

                ?.let { RnaResourceWrapper(
                    rnaAttributes = it
                ) }

        private val gson = GsonBuilder().create()

    }
}
