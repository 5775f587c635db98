package app.ui;

import kotlin.Metadata;

@Metadata(mv = {1, 1, 13}, d1 = "\0 \n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0010\u0002\n\0\b\u0016\u0018\u00002\u00020\u0001B\u001d\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u0012\u0006\u0010\u0005\u001a\u00020\u0006\u00a2\u0006\u0002\u0010\u0007J\b\u0010\b\u001a\u00020\tH\u0016R\u000e\u0010\u0004\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0002\u001a\u00020\u0003X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\n", d2 = {"Lcom/dradatro/android/balance/tracking/apm/ApmBooleanMetric;", "Lcom/dradatro/android/balance/tracking/apm/ApmMetric;", "name", "", "category", "success", "", "(Ljava/lang/String;Ljava/lang/String;Z)V", "reportNow", "", "app_productionRelease"})
public class ApmBooleanMetric extends ApmMetric {
    private final String category;
    private final String name;
    private final boolean success;

    public ApmBooleanMetric(String str, String str2, boolean z) {
        super(null);
        this.name = str;
        this.category = str2;
        this.success = z;
    }

    public void reportNow() {
        NewRelicReporter.recordFlagMetric(this.name, this.category, this.success);
    }
}
