// Replacement for AMap search's PoiItem.
package com.amap.api.services.core;

public class PoiItem {

  private final String mTitle;
  private final String mProvinceName;
  private final String mCityName;
  private final String mAdName;
  private final String mSnippet;
  private final LatLonPoint mPoint;

  /**
   * AMap's PoiItem constructor instead takes an id, point, title and snippet.
   */
  public PoiItem(String title, String provinceName, String cityName, String adName, String snippet, LatLonPoint point) {
    mTitle = title;
    mProvinceName = provinceName;
    mCityName = cityName;
    mAdName = adName;
    mSnippet = snippet;
    mPoint = point;
  }

  public String getTitle() {
    return mTitle;
  }

  public String getProvinceName() {
    return mProvinceName;
  }

  public String getCityName() {
    return mCityName;
  }

  public String getAdName() {
    return mAdName;
  }

  public String getSnippet() {
    return mSnippet;
  }

  public LatLonPoint getLatLonPoint() {
    return mPoint;
  }

  public int getDistance() {
    return -1;
  }
}
