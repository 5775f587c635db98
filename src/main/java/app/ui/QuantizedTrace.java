/*
 * Mutable holder for a list of trace points with a precision value and a timestamp. The setters
 * store what they are given, including the list reference, and check nothing.
 */
package app.ui;

import java.util.List;

public class QuantizedTrace {

	private long timestamp;
	private int precision;
	private List<TracePoint> trace;

	public List<TracePoint> getTrace() {
		return trace;
	}

	public void setTrace(List<TracePoint> trace) {
		this.trace = trace;
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int precision) {
		this.precision = precision;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public String toString() {
		return "QuanizedTrace [precision=" + precision + ", trace=" + trace + "]";
	}
}
