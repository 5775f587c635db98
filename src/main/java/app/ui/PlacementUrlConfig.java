package app.ui;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the configuration for a given placement together with its urls grouped by url type.
 */
public class PlacementUrlConfig {

  private final String placementId;
  private final JSONObject config;
  private final Map<UrlType, List<String>> urlsByType;

  /**
   * Constructor.
   *
   * @param placementId The placement id the config belongs to.
   * @param config      The config for a given placement.
   * @param urls        The urls, if present. Can be null.
   */
  public PlacementUrlConfig(String placementId, JSONObject config, @Nullable JSONArray urls) {
    urlsByType = new HashMap<UrlType, List<String>>();
    this.placementId = placementId;
    this.config = config;
    // With no urls the map stays empty, so getUrls returns null for every type.
    if (urls == null || urls.length() == 0) {
      return;
    }
    // Pre-creating a list for each type lets getUrls return an empty list, never null, once urls
    // exist.
    for (UrlType urlType : UrlType.values()) {
      urlsByType.put(urlType, new LinkedList<String>());
    }
    for (int i = 0; i < urls.length(); ++i) {
      try {
        JSONObject jsonObject = urls.getJSONObject(i);
        String type = jsonObject.getString("type");
        String url = jsonObject.getString("url");
        // Locale.US keeps upper-casing independent of the device locale.
        UrlType urlType = UrlType.valueOf(type.toUpperCase(Locale.US));
        if (urlType == null || TextUtils.isEmpty(url)) {
          continue;
        }
        List<String> urlList = urlsByType.get(urlType);
        urlList.add(url);
      } catch (Exception e) {
        /* ignore */
      }
    }
  }

  public String getPlacementId() {
    return placementId;
  }

  public JSONObject getConfig() {
    return config;
  }

  public List<String> getUrls(UrlType type) {
    return urlsByType.get(type);
  }
}
