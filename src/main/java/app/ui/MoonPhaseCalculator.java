/*
 * Estimates the lunar phase for a date from its day of year plus a year-based correction, then
 * maps the result onto eight phases.
 */
package app.ui;

class MoonPhaseCalculator {
    private static final int[] monthOffsets = {-1, -1, 30, 58, 89, 119, 150, 180, 211, 241, 272, 303, 333};
    private static final String[] phaseNames = {"New", "Waxing crescent", "First quarter", "Waxing gibbous", "Full", "Waning gibbous", "Third quarter", "Waning crescent"};

    MoonPhaseCalculator() {
    }

    // Returns the moon phase index (0..7, matching phaseNames) for the given year, month and day.
    public int moonPhaseIndex(int i, int i2, int i3) {
        if (i2 < 0 || i2 > 12) {
            i2 = 0;
        }
        // Offsets make this a zero-based day of year, e.g. 1 March in a common year gives 1 + 58 =
        // 59; out-of-range months use index 0.
        int i4 = i3 + monthOffsets[i2];
        if (i2 > 2 && isLeapYear(i)) {
            i4++;
        }
        int i5 = (i / 100) + 1;
        int i6 = (i % 19) + 1;
        int i7 = ((i6 * 11) + 20 + (((i5 * 8) + 5) / 25) - 5 - (((i5 * 3) / 4) - 12)) % 30;
        // The modulo can leave zero or a negative value, so this shifts it into 1..30.
        if (i7 <= 0) {
            i7 += 30;
        }
        return ((((i4 + ((i7 == 25 && i6 > 11) || i7 == 24 ? i7 + 1 : i7)) * 6) + 11) % 177) / 22 & 7;
    }

    public boolean isLeapYear(int i) {
        return i % 4 == 0 && (i % 400 == 0 || i % 100 != 0);
    }
}
