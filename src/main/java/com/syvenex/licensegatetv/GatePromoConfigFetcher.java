/*
 * run blocks on the HTTP call, so it belongs on a worker thread, and the view is touched only
 * through runOnUiThread after the texts are committed. Any failure (connection, non-200, bad JSON,
 * success false) leaves the stored texts and the view as they were.
 */
package com.syvenex.licensegatetv;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Fetches the gate's promo texts from the panel (GET baseUrl?api=promo&app=appId), stores them in
 * the "promo_cfg" preferences and applies them to the gate on its UI thread.
 */
class GatePromoConfigFetcher implements Runnable {

    static final String[] KEYS = {
        "title", "badge", "bullet1", "bullet2", "bullet3", "close", "activate", "hint", "invalid",
        "renew_title", "renew_message", "support_readmore", "renew_action"
    };

    private final PromoGateActivity activity;
    private final String baseUrl;
    private final String appId;
    /**
     * Used as both the connect and the read timeout; the read timeout bounds each read, not the
     * whole body.
     */
    private final int timeoutMs;

    GatePromoConfigFetcher(PromoGateActivity activity, String baseUrl, String appId, int timeoutMs) {
        this.activity = activity;
        this.baseUrl = baseUrl;
        this.appId = appId;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        try {
            // baseUrl is used as given and must carry no query of its own; only appId is
            // form-encoded, so appId "tv box" gives baseUrl + "?api=promo&app=tv+box".
            String url = baseUrl + "?api=promo&app=" + URLEncoder.encode(appId, "UTF-8");
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(timeoutMs);
            conn.setReadTimeout(timeoutMs);
            conn.setRequestProperty("Accept", "application/json");
            // getResponseCode sends the request; any status but 200 stores nothing, and a network
            // failure throws into the catch.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                return;
            }
            StringBuilder sb = new StringBuilder();
            // readLine drops line breaks, which leaves the JSON's meaning intact, since JSON
            // strings cannot hold raw line breaks.
            try (BufferedReader br = new BufferedReader(
                    new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = br.readLine()) != null) sb.append(line);
            }
            conn.disconnect();

            JSONObject json = new JSONObject(sb.toString());
            JSONObject config = json.optJSONObject("config");
            // Both "success": true and a "config" object are required; a parse error throws into
            // the catch.
            if (!json.optBoolean("success", false) || config == null) return;

            SharedPreferences.Editor ed =
                activity.getSharedPreferences("promo_cfg", Context.MODE_PRIVATE).edit();
            // Missing or empty values are skipped, so a field left blank keeps the text stored by
            // an earlier fetch.
            for (String key : KEYS) {
                String value = config.optString(key, "");
                if (!value.isEmpty()) ed.putString(key, value);
            }
            // commit writes synchronously on this thread, so the texts are stored before the view
            // update is posted.
            ed.commit();
            activity.runOnUiThread(() -> activity.applyPromoConfigToView(activity.promoRoot));
        } catch (Exception ignore) {
            // The gate keeps its own texts.
        }
    }
}
