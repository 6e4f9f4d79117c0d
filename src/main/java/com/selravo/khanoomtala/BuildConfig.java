package com.selravo.khanoomtala;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
