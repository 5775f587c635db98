/*
 * Carries an event trace as raw JSON text together with a version number. The version maps to the
 * JSON key "update_version". The two key constants are shared with BaseResourceSerializer, which
 * embeds the trace text as JSON and reads it back.
 */
package com.dradatro.android.network.sample.data.trace;

import com.google.gson.annotations.SerializedName;
import com.dradatro.android.network.base.data.Attributes;

public class TraceAttributes extends Attributes
{
	public static final String JSON_TAG_VERSION = "update_version";
	public static final String JSON_TAG_TRACE 	= "trace";

	private String trace;
	@SerializedName(JSON_TAG_VERSION)
	private Long version;

	public String getTrace()
	{
		return trace;
	}

	public Long getVersion()
	{
		return version;
	}

	public void setTrace(String trace)
	{
		this.trace = trace;
	}

	public void setVersion(Long version)
	{
		this.version = version;
	}

	@Override
	public String toString()
	{
		return "TraceAttributes [trace=" + trace + ", version=" + version + "]";
	}
}
