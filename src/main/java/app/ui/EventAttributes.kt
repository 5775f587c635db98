package app.ui

import retrofit2.HttpException
import java.util.Locale

private const val ATTRIBUTE_ERROR_CODE = "error_code"
private const val ATTRIBUTE_ERROR_REASON = "error_reason"

/**
 * Maps key/value pairs to [KeyValuePair]s.
 */
fun attributesOf(vararg attrs: Pair<String, Any>): Array<KeyValuePair> =
    attrs
        .map { (k, v) -> KeyValuePair(k, v) }
        .toTypedArray()

/**
 * Simplifies writing strings that resemble enum-instances in lowercase.
 */
fun <E : Enum<*>> E.attrKey(): String {
    // A fixed locale keeps keys stable on every device, e.g. NETWORK_CLIENT_ERROR becomes
    // "network_client_error".
    return name.lowercase(Locale.ENGLISH)
}

/**
 * Describes an [HttpException] as [KeyValuePair]s:
 * - Status-Code
 * - Error category ([NetworkErrorReason])
 */
fun HttpException.getEventAttributes(): Array<KeyValuePair> {
    // For example, 404 yields error_code 404 and error_reason "network_client_error"; codes
    // outside 400..599 map to OTHER.
    val reason = when (code()) {
        in 400..499 -> NetworkErrorReason.NETWORK_CLIENT_ERROR
        in 500..599 -> NetworkErrorReason.NETWORK_SERVER_ERROR
        else -> NetworkErrorReason.OTHER
    }
    return attributesOf(
        ATTRIBUTE_ERROR_CODE to code(),
        ATTRIBUTE_ERROR_REASON to reason.attrKey()
    )
}
