package com.ixtavia.papapa;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
