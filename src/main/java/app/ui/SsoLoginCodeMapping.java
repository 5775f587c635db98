/*
 * Maps SsoCheckResult ordinals to case numbers: LOGIN_SUCCESS gets 1, and every other result stays
 * 0.
 */
package app.ui;


public final class SsoLoginCodeMapping {
	public static final int[] $EnumSwitchMapping$0 = new int[SsoCheckResult.values().length];

	static {
		$EnumSwitchMapping$0[SsoCheckResult.LOGIN_SUCCESS.ordinal()] = 1;
	}
}
