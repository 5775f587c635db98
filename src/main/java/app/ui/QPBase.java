package app.ui;

/**
 * Time resolution of the quantized (per-segment) traces.
 */
public final class QPBase {

	public static final int QUANTIZED_TIMERESOLUTION_MINUTES = 15;

	private QPBase() {
	}
}
