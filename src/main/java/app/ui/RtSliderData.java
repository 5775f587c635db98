package app.ui;

import com.dradatro.android.ui.components.slider.RtSlider;

import java.util.List;

/**
 * What a calorie slider shows: its zones and the step between two values.
 */
public final class RtSliderData {
    private final List<RtSlider.SeekBarZone> zones;
    private final int stepping;

    public RtSliderData(List<RtSlider.SeekBarZone> zones, int stepping) {
        this.zones = zones;
        this.stepping = stepping;
    }

    public List<RtSlider.SeekBarZone> getZones() {
        return zones;
    }

    public int getStepping() {
        return stepping;
    }
}
