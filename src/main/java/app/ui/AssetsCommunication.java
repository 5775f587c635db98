/*
 * Configures the network client for the assets endpoint on top of BaseCommunication. It registers
 * deserializers for the video and bundle structures, maps resource type strings to attribute
 * classes, and sets the cache: no subfolder and a fixed size.
 */
package app.ui;

import android.support.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.dradatro.android.network.assets.AssetsEndpoint;
import com.dradatro.android.network.assets.data.bundles.BundlesStructure;
import com.dradatro.android.network.assets.data.bundles.ReactNativeArchiveAttributes;
import com.dradatro.android.network.assets.data.videos.VideoAttributes;
import com.dradatro.android.network.assets.data.videos.VideoStructure;
import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.serializer.CommunicationDeserializer;
import com.dradatro.android.network.base.serializer.ResourceSerializer;

public class AssetsCommunication extends BaseCommunication<AssetsEndpoint> {

    public AssetsCommunication(NetworkConfiguration networkConfiguration) {
        super(AssetsEndpoint.class, networkConfiguration);
    }

    @Override
    protected String getTag() {
        return "AssetsCommunication";
    }

    @Override
    protected void setupGsonBuilder(GsonBuilder gsonBuilder) {
        // Keeps whatever the base class sets on the builder, then adds adapters for the two asset
        // structures.
        super.setupGsonBuilder(gsonBuilder);

        gsonBuilder.registerTypeAdapter(VideoStructure.class, new CommunicationDeserializer<>(VideoStructure.class));
        gsonBuilder.registerTypeAdapter(BundlesStructure.class, new CommunicationDeserializer<>(BundlesStructure.class));
    }

    @Override
    protected ResourceSerializer getResourceSerializer() {
        return new ResourceSerializer() {
            @Override
            public Class<? extends Attributes> getAttributesClass(String type) {
                // type must be non-null, because equals is called on it.
                if (type.equals("react_native_archive")) {
                    return ReactNativeArchiveAttributes.class;
                }
                if (type.equals("results_exercise_video")) {
                    return VideoAttributes.class;
                }
                // Any other type string gets no attributes class.
                return null;
            }
        };
    }

    @Override
    @Nullable
    protected String getCacheSubFolder() {
        // Null means no cache subfolder is named for this client.
        return null;
    }

    // 10 MB cache
    @Override
    protected long getCacheSize() {
        return 10 * 1024 * 1024;
    }
}
