// Stand-in for React Native's WritableMap.
package com.facebook.react.bridge;

import java.util.Map;

/**
 * A java.util.Map here, unlike React Native's interface.
 */
public interface WritableMap extends Map<String, Object> {

  default void putBoolean(String key, boolean value) {
    put(key, value);
  }

  default void putInt(String key, int value) {
    put(key, value);
  }

  default void putDouble(String key, double value) {
    put(key, value);
  }

  default void putString(String key, String value) {
    put(key, value);
  }

  default void putArray(String key, WritableArray value) {
    put(key, value);
  }
}
