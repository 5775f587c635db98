/*
 * Holds Gson-mapped classes for a geocoding JSON response: a status string and a list of results.
 * Each result has a formatted address and address components, which carry long and short names and
 * type tags. SerializedName binds each JSON key to its field.
 */
package app.ui;

import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.List;

@Instrumented
public class GeocodeModels {
    public class GeocodeResponse {
        @SerializedName("results")
        public List<GeocodeResult> results;

        @SerializedName("status")
        public String status;
    }

    public class GeocodeResult {
        @SerializedName("address_components")
        public List<AddressComponent> addresses;

        @SerializedName("formatted_address")
        public String formattedAddress;
    }

    public class AddressComponent {
        @SerializedName("long_name")
        public String longName;

        @SerializedName("short_name")
        public String shortName;

        @SerializedName("types")
        public List<String> types;
    }
}
