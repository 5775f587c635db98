package app.ui;

import com.dradatro.android.ui.components.slider.RtSlider;

import java.util.List;

import kotlin.Metadata;
import io.reactivex.functions.Function;

@Metadata(mv = {1, 1, 13}, d1 = {"\0\u0012\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010 \n\u0002\u0018\u0002\n\0\u0010\0\u001a\u00020\u00012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00040\u0003H\n\u00a2\u0006\u0002\b\u0005"}, d2 = {"<anonymous>", "Lcom/dradatro/android/balance/features/profile/calorieallowance/edit/model/RtSliderData;", "it", "", "Lcom/dradatro/android/ui/components/slider/RtSlider$SeekBarZone;", "apply"})
final class ZonesToSliderData implements Function<List<RtSlider.SeekBarZone>, RtSliderData> {
    public static final app.ui.ZonesToSliderData INSTANCE = new app.ui.ZonesToSliderData();
    
    @java.lang.Override()
    public RtSliderData apply(List<RtSlider.SeekBarZone> it) {
        return toSliderData(it);
    }
    
    @org.jetbrains.annotations.NotNull()
    public final RtSliderData toSliderData(@org.jetbrains.annotations.NotNull()
    java.util.List<com.dradatro.android.ui.components.slider.RtSlider.SeekBarZone> it) {
        return new RtSliderData(it, 10);
    }
    
    ZonesToSliderData() {
        super();
    }
}
