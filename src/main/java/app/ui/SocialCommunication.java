/*
 * Configures communication for the social endpoint. It registers a Gson deserializer that reads
 * the meta of FriendshipStructure responses as FriendshipMeta. It also supplies a resource
 * serializer that maps resource type names to attribute classes, and fixes a tag string, no cache
 * subfolder and a cache size.
 */
package app.ui;

import android.support.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.data.Meta;
import com.dradatro.android.network.base.serializer.CommunicationDeserializer;
import com.dradatro.android.network.base.serializer.ResourceSerializer;
import com.dradatro.android.network.social.SocialEndpoint;
import com.dradatro.android.network.social.data.avatar.AvatarAttributes;
import com.dradatro.android.network.social.data.friendship.FriendshipAttributes;
import com.dradatro.android.network.social.data.friendship.FriendshipMeta;
import com.dradatro.android.network.social.data.friendship.FriendshipStructure;
import com.dradatro.android.network.social.data.friendship.FriendshipUserAttributes;
import com.dradatro.android.network.social.data.user.UserAttributes;

public class SocialCommunication extends BaseCommunication<SocialEndpoint> {

    public SocialCommunication(NetworkConfiguration configuration) {
        super(SocialEndpoint.class, configuration);
    }

    @Override
    protected void setupGsonBuilder(GsonBuilder gsonBuilder) {
        super.setupGsonBuilder(gsonBuilder);

        gsonBuilder.registerTypeAdapter(FriendshipStructure.class, new CommunicationDeserializer<FriendshipStructure>(FriendshipStructure.class) {
            @Override
            public Class<? extends Meta> getMetaClass() {
                return FriendshipMeta.class;
            }
        });
    }

    @Override
    protected ResourceSerializer getResourceSerializer() {
        return new ResourceSerializer() {

            @Override
            public Attributes parseAttributes(String type, JsonElement dataJson, JsonDeserializationContext context) {
                // A user resource carrying avatar_url or country_code is read as
                // FriendshipUserAttributes. Any other user resource, and every other type, falls
                // through to the base parser.
                if (type.equals("user") && (dataJson.getAsJsonObject().has("avatar_url") || dataJson.getAsJsonObject().has("country_code"))) {
                    return context.deserialize(dataJson, FriendshipUserAttributes.class);
                }

                return super.parseAttributes(type, dataJson, context);
            }

            @Override
            public Class<? extends Attributes> getAttributesClass(String type) {
                if (type.equals("avatar")) {
                    return AvatarAttributes.class;
                } else if (type.equals("friendship")) {
                    return FriendshipAttributes.class;
                } else if (type.equals("user")) {
                    return UserAttributes.class;
                }
                return null;
            }
        };
    }

    @Override
    protected String getTag() {
        return "SocialCommunication";
    }

    @Nullable
    @Override
    protected String getCacheSubFolder() {
        return null;
    }

    @Override
    protected long getCacheSize() {
        // 10485760 equals 10 × 1024 × 1024.
        return 10485760;
    }
}
