package com.masterpanel.config;

/** The panel URLs that the app names. They are plain here, so a URL comes back as it is. */
public final class UrlCodec {

    private UrlCodec() {}

    public static String decode(String url) {
        return url;
    }
}
