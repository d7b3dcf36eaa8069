/*
 * Robolectric tests call the bridge module directly, as JavaScript would, against the stub React
 * and AMap classes. They check the first argument of each callback, the intents that were started
 * and the toasts that were shown.
 */
package com.evnenix;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;
import com.facebook.react.bridge.Callback;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

  private final MainApplication application = (MainApplication) RuntimeEnvironment.getApplication();
  /**
   * The stub host builds its context and modules on this first lookup, before any activity exists.
   */
  private final XinhuaModule module = (XinhuaModule) application.getReactNativeHost().getCurrentReactContext().getNativeModule("JDURNBridge");
  private final ArrayList<Object> answers = new ArrayList<>();
  /**
   * Records only first arguments, in call order.
   */
  private final Callback callBack = args -> answers.add(args[0]);

  @Test
  public void starts() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    assertEquals("xinhua-program", ((TextView) shadowOf(activity).getContentView()).getText().toString());
    assertNotNull(module);
    // Setup's onResume, in the stub ReactActivity, makes this the current activity.
    assertSame(activity, application.getReactNativeHost().getCurrentReactContext().getCurrentActivity());
  }

  @Test
  public void searchAddressRanksTheCityFirstAndPages() {
    module.searchAddress("书", "上海", "1", "1", callBack);
    module.searchAddress("书", "上海", "2", "1", callBack);
    module.searchAddress("", "上海", "1", "1", callBack);
    // Searches post to the main looper, so nothing is answered until it is idled.
    shadowOf(Looper.getMainLooper()).idle();
    // Both bookshops contain 书 and Beijing isn't excluded, so 上海书城 ranks first and the call with
    // third argument 2 gets 王府井书店.
    assertEquals("[{list=[{distance=-1, latitude=31.235, longitude=121.479, map_address=上海市上海市黄浦区福州路465号, snippet=福州路465号, title=上海书城}], ok=true}, "
        + "{list=[{distance=-1, latitude=39.914, longitude=116.411, map_address=北京市北京市东城区王府井大街218号, snippet=王府井大街218号, title=王府井书店}], ok=true}, "
        + "{code=1901, ok=true}]", answers.toString());
  }

  @Test
  public void openDirectionWithLongitude() {
    module.openDirectionWithLongitude("116.411", "39.914", "baidu", callBack);
    assertTrue(shadowOf(application).getNextStartedActivity().getDataString().endsWith("latlng:39.914,116.411"));
    module.openDirectionWithLongitude("116.411", "39.914", "gaode", callBack);
    // Baidu started an activity with no package added; gaode fails until its package is
    // registered.
    assertEquals("[{ok=false, reason=未安装高德地图}]", answers.toString());
    shadowOf(application.getPackageManager()).addPackage("com.autonavi.minimap");
    module.openDirectionWithLongitude("116.411", "39.914", "gaode", callBack);
    assertTrue(shadowOf(application).getNextStartedActivity().getDataString().contains("&lat=39.914000&lon=116.411000&"));
    module.openDirectionWithLongitude("-1", "39.914", "gaode", callBack);
    assertEquals("终点位置设置不对", ShadowToast.getTextOfLatestToast());
    // Successful opens and the bad longitude, which only toasts, never invoke the callback.
    assertEquals(1, answers.size());
  }

  @Test
  public void openAppSettings() {
    module.openAppSettings(callBack);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    module.openAppSettings(callBack);
    // The first call precedes any resumed activity, so it answers false.
    assertEquals("[false, true]", answers.toString());
    assertEquals("package:" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
  }
}
