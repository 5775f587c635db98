/*
 * Describes a dashboard date change as an analytics event. The two date strings are stored and
 * also put into a parameter map under "ui_from_date" and "ui_date", with the interaction name
 * "dashboard.change_date". The LocalDate constructor formats both dates and delegates to the
 * string constructor, which fills the map once. Equality, hashing and toString depend only on the
 * two strings.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.threeten.bp.LocalDate;

public final class DashboardChangeDateEventData extends SearchPerformanceEventData {
    private final String from;
    private final HashMap<String, String> parameters;
    private final String to;
    private final String usageInteractionName;

    @Override
    public Map<String, String> getParameters() {
        return getParametersMap();
    }

    public DashboardChangeDateEventData(String from, String to) {
        super();
        Intrinsics.checkParameterIsNotNull(from, "from");
        Intrinsics.checkParameterIsNotNull(to, "to");
        this.from = from;
        this.to = to;
        // The map must exist before getParametersMap is called on the next line; both getters
        // return this same map object.
        this.parameters = new HashMap<>();
        HashMap<String, String> parameterMap = getParametersMap();
        parameterMap.put("ui_from_date", this.from);
        parameterMap.put("ui_date", this.to);
        this.usageInteractionName = "dashboard.change_date";
    }

    public DashboardChangeDateEventData(LocalDate from, LocalDate to) {
        this(DateFormatter.formatIsoDate(from), DateFormatter.formatIsoDate(to));
    }

    public HashMap<String, String> getParametersMap() {
        return this.parameters;
    }

    @Override
    public String getUsageInteractionName() {
        return this.usageInteractionName;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof DashboardChangeDateEventData) || !Intrinsics.areEqual((Object) this.from, (Object) ((DashboardChangeDateEventData) other).from) || !Intrinsics.areEqual((Object) this.to, (Object) ((DashboardChangeDateEventData) other).to)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.from;
        // Null strings hash as 0; for from "a" (97) and to "b" (98) the result is 97 * 31 + 98 =
        // 3105.
        int result = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.to;
        return result + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DashboardChangeDateEventData(from=" + this.from + ", to=" + this.to + ")";
    }
}
