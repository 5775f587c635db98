package app.ui;

import com.dradatro.android.network.sample.data.sleepsession.SleepSessionAttributes;

/**
 * The sample tables and the relationship provider call the sample helpers under this name; the
 * helpers themselves are in SampleUtils.
 */
public final class ValueUtils extends SampleUtils {

	private ValueUtils() {
	}

	/**
	 * month is zero-based, as Calendar.MONTH gives it.
	 */
	public static SleepSessionAttributes.MoonPhase calculateMoonPhase(int year, int month, int day) {
		return moonPhase(year, month, day);
	}
}
