package com.dradatro.android.network.users.data.usersearch;

import com.dradatro.android.network.base.data.Attributes;
import java.util.List;

/**
 * Attributes of a user search: the user attribute searched ("any_email", "facebook_id" or "name") and the values searched for. The found users are the "users" relationship of the answer.
 */
public class UserSearchAttributes extends Attributes {
    private String attribute;
    private List<String> values;

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }
}
