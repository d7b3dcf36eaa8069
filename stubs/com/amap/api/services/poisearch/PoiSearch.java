// Replacement for AMap's POI search and its server: keyword search over a small table of places.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import java.util.ArrayList;
import java.util.Comparator;

public class PoiSearch {

  private static final PoiItem[] PLACES = {
    new PoiItem("王府井书店", "北京市", "北京市", "东城区", "王府井大街218号", new LatLonPoint(39.914, 116.411)),
    new PoiItem("故宫", "北京市", "北京市", "东城区", "景山前街4号", new LatLonPoint(39.916, 116.397)),
    new PoiItem("上海书城", "上海市", "上海市", "黄浦区", "福州路465号", new LatLonPoint(31.235, 121.479)),
  };

  private final Query mQuery;
  private OnPoiSearchListener mListener;

  public PoiSearch(Context context, Query query) {
    mQuery = query;
  }

  public void setOnPoiSearchListener(OnPoiSearchListener listener) {
    mListener = listener;
  }

  public void searchPOIAsyn() {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (mQuery.mQueryString.isEmpty() && mQuery.mCategory.isEmpty()) {
        mListener.onPoiSearched(null, 1901);
        return;
      }
      ArrayList<PoiItem> pois = new ArrayList<>();
      for (PoiItem place : PLACES) {
        // Matches titles only and ignores the category, which AMap's search uses to filter places
        // by type.
        if (place.getTitle().contains(mQuery.mQueryString) && (!mQuery.mCityLimit || mQuery.isInCity(place))) {
          pois.add(place);
        }
      }
      pois.sort(Comparator.comparing(place -> !mQuery.isInCity(place)));
      int from = Math.min((mQuery.mPageNum - 1) * mQuery.mPageSize, pois.size());
      int to = Math.min(from + mQuery.mPageSize, pois.size());
      mListener.onPoiSearched(new PoiResult(mQuery, new ArrayList<>(pois.subList(from, to))), 1000);
    });
  }

  public interface OnPoiSearchListener {

    void onPoiSearched(PoiResult result, int rCode);

    void onPoiItemSearched(PoiItem item, int rCode);
  }

  public static class Query {

    private final String mQueryString;
    private final String mCategory;
    private final String mCity;
    private int mPageSize;
    private int mPageNum;
    private boolean mCityLimit;

    public Query(String query, String category, String city) {
      mQueryString = query;
      mCategory = category;
      mCity = city;
    }

    public void setPageSize(int pageSize) {
      mPageSize = pageSize;
    }

    public void setPageNum(int pageNum) {
      mPageNum = pageNum;
    }

    public void setCityLimit(boolean cityLimit) {
      mCityLimit = cityLimit;
    }

    private boolean isInCity(PoiItem place) {
      return place.getCityName().startsWith(mCity);
    }
  }
}
