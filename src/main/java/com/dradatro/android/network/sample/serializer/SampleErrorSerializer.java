/*
 * Builds a SampleError from a single JSON error object. The code, detail and status are read as
 * strings, and the source is deserialized through the Gson context as an ErrorSource. Meta is kept
 * only when the code is SERVICE_UNAVAILABLE, read as LoadTooHighErrorMeta. deserialize simply
 * forwards to parseSampleError.
 */
package com.dradatro.android.network.sample.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.dradatro.android.network.sample.data.errors.ErrorMeta;
import com.dradatro.android.network.sample.data.errors.ErrorSource;
import com.dradatro.android.network.sample.data.errors.LoadTooHighErrorMeta;
import com.dradatro.android.network.sample.data.errors.SampleError;

import java.lang.reflect.Type;

public class SampleErrorSerializer implements JsonDeserializer
{
	@Override
	public Object deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException
	{
		return parseSampleError(jsonElement, type, context);
	}

	public SampleError parseSampleError(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException
	{
		JsonObject jsonObject = jsonElement.getAsJsonObject();

		// code, detail and status must be present: a missing key makes get return null, and
		// getAsString then throws.
		String code = jsonObject.get("code").getAsString();
		String detail = jsonObject.get("detail").getAsString();
		String status = jsonObject.get("status").getAsString();
		JsonElement source = jsonObject.get("source");
		JsonElement meta = jsonObject.get("meta");

		SampleError sampleError = new SampleError();
		sampleError.setCode(code);
		sampleError.setDetail(detail);
		sampleError.setStatus(status);
		sampleError.setSource(context.<ErrorSource>deserialize(source, ErrorSource.class));
		// The comparison is exact. For any other code, meta is discarded even if the JSON contains
		// it.
		if (code.equals("SERVICE_UNAVAILABLE"))
		{
			sampleError.setMeta(context.<ErrorMeta>deserialize(meta, LoadTooHighErrorMeta.class));
		}
		else
		{
			sampleError.setMeta(null);
		}

		return sampleError;
	}
}
