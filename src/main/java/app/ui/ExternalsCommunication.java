/*
 * Fits BaseCommunication to ExternalsEndpoint. It passes the endpoint class and
 * NetworkConfiguration to the base constructor. Its overrides give the base class a Gson setup, a
 * resource serializer and a fixed log tag. The serializer maps the resource-type string to the
 * attributes class used for that resource; it knows one type and returns null for the rest.
 */
package app.ui;

import com.google.gson.GsonBuilder;
import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.serializer.CommunicationDeserializer;
import com.dradatro.android.network.base.serializer.ResourceSerializer;
import com.dradatro.android.network.externals.ExternalsEndpoint;
import com.dradatro.android.network.externals.data.connections.UserConnectionAdidasAttributes;
import com.dradatro.android.network.externals.data.connections.UserConnectionStructure;

public final class ExternalsCommunication
extends BaseCommunication<ExternalsEndpoint> {
    private static final String TAG = "ExternalsCommunication";
    public static final Companion companion = new Companion();

    @Override
    protected void setupGsonBuilder(GsonBuilder builder) {
        // Payloads declared as UserConnectionStructure are read through CommunicationDeserializer
        // for that class instead of Gson's reflective default.
        builder.registerTypeAdapter(UserConnectionStructure.class, new CommunicationDeserializer<>(UserConnectionStructure.class));
        // With serializeNulls, Gson writes fields that hold null as explicit JSON nulls instead of
        // leaving them out.
        builder.serializeNulls();
    }

    @Override
    protected ResourceSerializer getResourceSerializer() {
        return new ResourceSerializer(){

            @Override
            public Class<? extends Attributes> getAttributesClass(String resourceType) {
                String string2 = resourceType;
                // The hash code switch only narrows the candidates and the equals check decides.
                // Any other string, including one with the same hash, falls through to null. A
                // null resourceType throws at hashCode().
                switch (string2.hashCode()) {
                    case -1368407491: {
                        if (string2.equals("user_connection_adidas")) {
                            return UserConnectionAdidasAttributes.class;
                        }
                    }
                }
                return null;
            }
        };
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    public ExternalsCommunication(NetworkConfiguration configuration) {
        super(ExternalsEndpoint.class, configuration);
    }

    /**
     * Has no members and a private constructor, so the static companion field holds its only
     * instance.
     */
    public static final class Companion {
        private Companion() {
        }
    }

}
