// Stand-in for React Native's WritableArray.
package com.facebook.react.bridge;

import java.util.List;

public interface WritableArray extends List<Object> {

  default void pushMap(WritableMap map) {
    add(map);
  }
}
