package com.renvavo.loginuix.activity;

import android.content.Context;

/** Resource names that a rebrand may override, looked up by name. */
public class ids {
    public static final String layout_intro = "activity_intro";
    public static final String id_rtxvideo = "rtx_splash";
    public static final String type_layout = "layout";
    public static final String type_ids = "id";

    /** The id of the resource name of type, or 0 when the app has none. */
    public static int getIDS(String name, Context context, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
