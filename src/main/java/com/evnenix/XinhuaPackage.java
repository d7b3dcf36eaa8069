/*
 * Hands React Native one native module, a XinhuaModule built on the context passed in, whenever
 * the package's modules are requested.
 */
package com.evnenix;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.Arrays;
import java.util.List;

public class XinhuaPackage implements ReactPackage {

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Arrays.asList(new XinhuaModule(reactContext));
  }
}
