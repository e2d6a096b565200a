package com.brivenix.dandev;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
