package at.dradatro.server.comm.resources.data.socialmedia;

/**
 * Gson data class of the legacy API.
 */
public class CombinedSocialMediaRequest {
}
