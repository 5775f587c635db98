/*
 * Configures the sample endpoint's communication layer: log tag, cache folder and size, resource
 * serializer, and Gson setup. The Gson builder gets a deserializer that reads SampleStructure with
 * sample-specific error and meta classes, a serializer for SampleError, and a rule that leaves
 * SampleType out of serialized output.
 */
package app.ui;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.GsonBuilder;
import com.dradatro.android.network.base.data.CommunicationError;
import com.dradatro.android.network.base.data.Meta;
import com.dradatro.android.network.base.serializer.CommunicationDeserializer;
import com.dradatro.android.network.base.serializer.ResourceSerializer;
import com.dradatro.android.network.sample.SampleEndpoint;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.communication.SampleMetaInfo;
import com.dradatro.android.network.sample.data.communication.SampleStructure;
import com.dradatro.android.network.sample.data.errors.SampleError;
import com.dradatro.android.network.sample.serializer.BaseResourceSerializer;
import com.dradatro.android.network.sample.serializer.SampleErrorSerializer;

public final class SampleCommunicationConfig extends BaseCommunication<SampleEndpoint> {
	SampleCommunicationConfig(NetworkConfiguration networkConfiguration) {
		super(SampleEndpoint.class, networkConfiguration);
	}

	@Override
	protected String getTag() {
		// The tag and the cache subfolder use the same string.
		return "SampleCommunication";
	}

	@Override
	protected String getCacheSubFolder() {
		return "SampleCommunication";
	}

	@Override
	protected long getCacheSize() {
		// 10485760 is 10 × 1024 × 1024.
		return 10485760L;
	}

	@Override
	protected ResourceSerializer getResourceSerializer() {
		return new BaseResourceSerializer();
	}

	@Override
	protected void setupGsonBuilder(GsonBuilder builder) {
		// Sample types are never serialized
		ExclusionStrategy exclusionStrategy = new ExclusionStrategy() {
			@Override
			public boolean shouldSkipField(FieldAttributes field) {
				// No field is skipped by name or attributes, so the class check below is the only
				// filter.
				return false;
			}

			@Override
			public boolean shouldSkipClass(Class<?> sampleClass) {
				// Uses equals, so only SampleType itself matches; subclasses are still written.
				return sampleClass.equals(SampleType.class);
			}
		};
		// Tells the generic deserializer which classes to build for the error and meta parts of a
		// SampleStructure payload.
		builder.registerTypeAdapter(SampleStructure.class, new CommunicationDeserializer<SampleStructure>(SampleStructure.class) {
			@Override
			public Class<? extends CommunicationError> getErrorClass() {
				return SampleError.class;
			}

			@Override
			public Class<? extends Meta> getMetaClass() {
				return SampleMetaInfo.class;
			}
		});

		builder.registerTypeAdapter(SampleError.class, new SampleErrorSerializer());
		// Registered for serialization only, so SampleType is still read when deserializing.
		builder.addSerializationExclusionStrategy(exclusionStrategy);
	}
}
