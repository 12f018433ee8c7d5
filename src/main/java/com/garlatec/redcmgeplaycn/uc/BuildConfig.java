package com.garlatec.redcmgeplaycn.uc;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
