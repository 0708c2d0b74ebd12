package com.masterpanel.config;

import android.content.SharedPreferences;
import android.text.TextUtils;

/** Branding texts that the panel sends, with the app's own as defaults. */
public final class Brand {

    private Brand() {}

    /** The stored text for key, or def when the panel sent none. */
    public static String pref(SharedPreferences prefs, String key, String def) {
        String value = prefs == null ? null : prefs.getString(key, null);
        return TextUtils.isEmpty(value) ? def : value;
    }
}
