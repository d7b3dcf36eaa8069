// Stand-in for React Native's WritableNativeMap.
package com.facebook.react.bridge;

import java.util.TreeMap;

public class WritableNativeMap extends TreeMap<String, Object> implements WritableMap {}
