// Stand-in for google-api-services-people's model Birthday (not served): a person's birthday date.
package com.google.api.services.people.v1.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

public final class Birthday extends GenericJson {
    @Key
    private Date date;

    public Date getDate() {
        return date;
    }
}
