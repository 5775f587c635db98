// Stand-in for google-api-services-people's model Person (not served): the genders and birthdays
// of a People API v1 person resource.
package com.google.api.services.people.v1.model;

import com.google.api.client.json.GenericJson;
import com.google.api.client.util.Key;

import java.util.List;

public final class Person extends GenericJson {
    @Key
    private List<Gender> genders;
    @Key
    private List<Birthday> birthdays;

    public List<Gender> getGenders() {
        return genders;
    }

    public List<Birthday> getBirthdays() {
        return birthdays;
    }
}
