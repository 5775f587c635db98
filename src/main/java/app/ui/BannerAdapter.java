package app.ui;

import android.content.Context;

import java.util.Map;

public abstract class BannerAdapter implements AdAdapter {

  /**
   * Final, so no subclass can report any type other than BANNER.
   */
  @Override
  public final AdType getAdType() {
    return AdType.BANNER;
  }

  public abstract void loadAd(Context context,
                              com.facebook.ads.u2cf size,
                              AdViewCallback adViewCallback,
                              Map<String,Object> params);
}
