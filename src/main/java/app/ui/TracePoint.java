package app.ui;

/**
 * One point of a QuantizedTrace: its offset in milliseconds from the trace timestamp and its value.
 */
public class TracePoint {

	private int offset;
	private int value;

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "TracePoint [offset=" + offset + ", value=" + value + "]";
	}
}
