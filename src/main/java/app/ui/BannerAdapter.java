/*
 * Base for banner ad adapters: getPlacementType is final and always reports BANNER, so subclasses
 * only supply loading through loadAd with a size, callback and parameter map.
 */
package app.ui;

import android.content.Context;

import java.util.Map;

public abstract class BannerAdapter implements com.facebook.ads.internal.adapters.AdAdapter {

  @Override
  public final com.facebook.ads.internal.protocol.AdPlacementType getPlacementType() {
    return com.facebook.ads.internal.protocol.AdPlacementType.BANNER;
  }

  public abstract void loadAd(Context context,
                              com.facebook.ads.AdSize size,
                              AdViewCallback adViewCallback,
                              Map<String,Object> params);
}
