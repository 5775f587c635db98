/*
 * Converts attributes to and from JSON according to sample type, handling only EVENT_TRACE here.
 * Serializing writes the version and re-parses the trace text into JSON. Parsing reads the version
 * and keeps the trace array as text. For any other type, both directions return null.
 * getAttributesClass defers to SampleType.
 */
package com.dradatro.android.network.sample.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.dradatro.android.network.base.data.Attributes;
import com.dradatro.android.network.base.serializer.ResourceSerializer;
import com.dradatro.android.network.sample.data.base.SampleType;
import com.dradatro.android.network.sample.data.trace.TraceAttributes;

public class BaseResourceSerializer extends ResourceSerializer
{
	@Override
	public JsonElement serializeAttributes(String type, Attributes attributes, JsonSerializationContext context)
	{
		// serializeTrace returns null for types other than EVENT_TRACE, so this method does too.
		JsonElement attributesJson = serializeTrace(type, attributes, context);


		/**
		 * add here other sample serializers
		 */

		return attributesJson;
	}

	@Override
	public Class<? extends Attributes> getAttributesClass(String type)
	{
		return SampleType.parse(type).getAttributesClass();
	}

	@Override
	public Attributes parseAttributes(String type, JsonElement json, JsonDeserializationContext context)
	{
		Attributes attributes = null;

		// Both keys must be present. JsonObject.get returns null for a missing key, and the
		// chained call then throws. The trace must be a JSON array, and its text form is stored:
		// for example, the array [1,2] becomes the string "[1,2]".
		if (SampleType.parse(type) == SampleType.EVENT_TRACE)
		{
			attributes = new TraceAttributes();

			JsonObject jsonObject = json.getAsJsonObject();

			((TraceAttributes) attributes).setVersion(jsonObject.get(TraceAttributes.JSON_TAG_VERSION).getAsLong());

			((TraceAttributes) attributes).setTrace(jsonObject.get(TraceAttributes.JSON_TAG_TRACE).getAsJsonArray().toString());
		}

		/**
		 * add here other sample serializers
		 */

		return attributes;
	}



	protected JsonObject serializeTrace(String type, Attributes attributes, JsonSerializationContext context)
	{
		JsonObject traceJson = null;

		if (SampleType.parse(type) == SampleType.EVENT_TRACE)
		{
			traceJson = new JsonObject();

			TraceAttributes traceAttributes = (TraceAttributes) attributes;

			traceJson.addProperty(TraceAttributes.JSON_TAG_VERSION, traceAttributes.getVersion());

			// The trace text is parsed back into a JSON element, so it is embedded as structure
			// rather than as a quoted string. This reverses what parseAttributes stores.
			JsonElement traceJsonElement = new JsonParser().parse(traceAttributes.getTrace());

			traceJson.add(TraceAttributes.JSON_TAG_TRACE, traceJsonElement);
		}

		/**
		 * add here other sample serializers
		 */

		return traceJson;
	}
}
