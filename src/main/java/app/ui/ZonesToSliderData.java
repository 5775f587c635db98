package app.ui;

import com.dradatro.android.ui.components.slider.RtSlider;

import java.util.List;

import io.reactivex.functions.Function;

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
