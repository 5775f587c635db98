// Stand-in for google-api-services-people (com.google.api.services.people.v1.PeopleService), which is
// not served: people().get(resourceName).setRequestMaskIncludeField(..).execute() sends the GET of the
// People API v1 through the served google-http-client and parses the JSON into a Person.
package com.google.api.services.people.v1;

import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.JsonObjectParser;
import com.google.api.services.people.v1.model.Person;

import java.io.IOException;

/**
 * execute builds the GET URL from the fixed root, "v1/" and the resource name, adds
 * requestMask.includeField when it is set, sends it through a request factory made with the
 * initializer and parses the JSON body into a Person; applicationName, when set, becomes the
 * User-Agent header.
 */
public class PeopleService {
    public static final String DEFAULT_ROOT_URL = "https://people.googleapis.com/";

    private final HttpTransport transport;
    private final JsonFactory jsonFactory;
    private final HttpRequestInitializer initializer;
    private final String applicationName;

    PeopleService(Builder builder) {
        this.transport = builder.transport;
        this.jsonFactory = builder.jsonFactory;
        this.initializer = builder.initializer;
        this.applicationName = builder.applicationName;
    }

    public People people() {
        return new People();
    }

    public class People {
        public Get get(String resourceName) {
            return new Get(resourceName);
        }

        public class Get {
            private final String resourceName;
            private String includeField;

            Get(String resourceName) {
                this.resourceName = resourceName;
            }

            public Get setRequestMaskIncludeField(String includeField) {
                this.includeField = includeField;
                return this;
            }

            public Person execute() throws IOException {
                GenericUrl url = new GenericUrl(DEFAULT_ROOT_URL + "v1/" + resourceName);
                if (includeField != null) {
                    url.put("requestMask.includeField", includeField);
                }
                com.google.api.client.http.HttpRequest request = transport.createRequestFactory(initializer).buildGetRequest(url);
                request.setParser(new JsonObjectParser(jsonFactory));
                if (applicationName != null) {
                    request.getHeaders().setUserAgent(applicationName);
                }
                return request.execute().parseAs(Person.class);
            }
        }
    }

    public static final class Builder {
        private final HttpTransport transport;
        private final JsonFactory jsonFactory;
        private final HttpRequestInitializer initializer;
        private String applicationName;

        public Builder(HttpTransport transport, JsonFactory jsonFactory, HttpRequestInitializer initializer) {
            this.transport = transport;
            this.jsonFactory = jsonFactory;
            this.initializer = initializer;
        }

        public Builder setApplicationName(String applicationName) {
            this.applicationName = applicationName;
            return this;
        }

        public PeopleService build() {
            return new PeopleService(this);
        }
    }
}
