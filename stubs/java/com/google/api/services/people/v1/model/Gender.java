// Stand-in for google-api-services-people's model Gender (not served): a person's gender value.
package com.google.api.services.people.v1.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class Gender extends GenericJson {
    @Key
    private String value;

    public String getValue() {
        return value;
    }
}
