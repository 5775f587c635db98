package app.ui;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata(mv = {1, 1, 13}, d1 = "\0\u0016\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\u0018\u0002\n\0\b6\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\b\u0010\u0003\u001a\u00020\u0004H&\u0082\u0001\u0001\u0005\u00a8\u0006\u0006", d2 = {"Lcom/dradatro/android/balance/tracking/apm/ApmMetric;", "", "()V", "reportNow", "", "Lcom/dradatro/android/balance/tracking/apm/ApmBooleanMetric;", "app_productionRelease"})
public abstract class ApmMetric {
    private ApmMetric() {
    }

    public ApmMetric(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
