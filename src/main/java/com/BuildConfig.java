package com;

public final class BuildConfig {
  public static final String APPLICATION_ID = "meet.new.people.make.friends.free.dating.video.chat";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final boolean IS_RELEASE = true;
  public static final String FLAVOR = "idilium";
  public static final int VERSION_CODE = 47;
  public static final String VERSION_NAME = "v-1.47";
}
