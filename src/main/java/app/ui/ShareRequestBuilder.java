/*
 * Returns an HttpTransport2 for the combined social media post. Its createRequest builds a fresh
 * CombinedSocialMediaRequest whatever params are passed. Its send parses the JSON body into a
 * CombinedSocialMediaPostResponse.
 */
package app.ui;

import at.dradatro.server.comm.resources.data.socialmedia.CombinedSocialMediaPostResponse;
import at.dradatro.server.comm.resources.data.socialmedia.CombinedSocialMediaRequest;

/**
 * Builds the request that asks the server for the posts of a shared session.
 */
public final class ShareRequestBuilder {

    private ShareRequestBuilder() {
    }

    public static HttpTransport2<CombinedSocialMediaRequest, CombinedSocialMediaPostResponse> buildCombinedRequest(final ShareData data) {
        return new HttpTransport2<CombinedSocialMediaRequest, CombinedSocialMediaPostResponse>() {
            @Override
            public CombinedSocialMediaRequest createRequest(Object... params) {
                return new CombinedSocialMediaRequest();
            }

            @Override
            public CombinedSocialMediaPostResponse send(String body) {
                // fromJson can yield null, so the next step checks it before using the result.
                CombinedSocialMediaPostResponse response = WebService.fromJson(body, CombinedSocialMediaPostResponse.class);
                if (response != null) {
                    // The raw body is kept on the parsed response; a failed parse is returned as
                    // null without it.
                    response.setRawResponse(body);
                }
                return response;
            }
        };
    }
}
