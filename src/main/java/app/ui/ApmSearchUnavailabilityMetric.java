package app.ui;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, d1 = "\0\u0012\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000b\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004\u00a8\u0006\u0005", d2 = {"Lcom/dradatro/android/balance/tracking/apm/ApmSearchUnavailabilityMetric;", "Lcom/dradatro/android/balance/tracking/apm/ApmBooleanMetric;", "success", "", "(Z)V", "app_productionRelease"})
public final class ApmSearchUnavailabilityMetric extends ApmBooleanMetric {
    public ApmSearchUnavailabilityMetric(boolean z) {
        super("unavailability_rate", "Search", z);
    }
}
