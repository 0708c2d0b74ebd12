package com.renvavo.loginuix;

import com.velretia.streamflix.BuildConfig;

/** Settings of the login UI kit for this app. */
public class mURL {
    /** Whether Intro plays the intro video before the login. */
    public static boolean intro = true;
    /** Name of the app's own preferences store. */
    public static String packagename = BuildConfig.APPLICATION_ID;
}
