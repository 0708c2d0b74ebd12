/*
 * Gates the start of the app's main screen behind a license code checked against a remote panel.
 * onCreate inflates a layout found by name, links D-pad focus between the input and two buttons,
 * fills the promo texts from the promo_cfg prefs and starts a refresh of them, then validates any
 * saved code on a worker thread. A success caches the expiry and forwards to the main activity, an
 * unreachable panel falls back to a three-day offline grace window, and any other outcome shows
 * the renewal dialog. Pressing activate posts the typed code with api=activate and retries once if
 * the panel gave no definite answer. The volatile fields carry each call's outcome from
 * remoteVerify back to its caller, so they must be read after that call and before another one
 * starts.
 */
package com.syvenex.licensegatetv;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.masterpanel.config.Brand;
import com.masterpanel.config.UrlCodec;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

// ======================================================================
// PromoGateActivity
// - API: POST check_code.php?api=validate|activate
// - validate al abrir, activate al pulsar Activar,
//   offline-grace solo si el panel no respondió.
// ======================================================================
public class PromoGateActivity extends Activity {

    /**
     * Request URLs are built from this base through UrlCodec.decode; fetchPromoConfig decodes it
     * alone, while both verify paths decode it with "?api=" already appended.
     */
    private static final String BASE_API_URL  = "https://panel.example/api/check_code.php";
    /**
     * Sent as the "app" form field and as the "app" query parameter, and uppercased to build the
     * default promo title.
     */
    private static final String APP_ID = "streamflix";
    /**
     * Used as both the connect and the read timeout of the REST call, and handed to the promo
     * config fetcher.
     */
    private static final int HTTP_TIMEOUT_MS = 20000;
    /**
     * HMAC-SHA256 key, taken as UTF-8 bytes, that verifyLicense uses to check a code's signature.
     */
    private static final String LOCAL_HMAC_SECRET = "CHANGE_ME_SECRET_32";
    /**
     * Loaded by name with Class.forName in openMainActivity; if the class cannot be loaded, the
     * package's launcher intent is used instead.
     */
    private static final String MAIN_ACTIVITY_CLASS = "com.velretia.streamflix.activities.main.MainTvActivity";
    private static final String TAG = "PromoGate";

    private EditText promoInput;
    private TextView promoStatus;
    /**
     * The promo card. It is hidden during the silent check, shown again when renewal is needed,
     * and used as the parent of the hidden WebView when it is a ViewGroup.
     */
    View promoRoot;

    /**
     * Written by remoteVerify on worker threads and by the WebView callbacks on the UI thread, and
     * read by other threads. volatile makes each write visible to the thread that reads the
     * result.
     */
    volatile boolean remoteAuthorized = false;
    volatile boolean remoteReachable = false;
    volatile String remoteError = "";

    /**
     * Number of days after the last successful verify during which a cached, unexpired license
     * still admits the user while the panel cannot be reached.
     */
    private static final int OFFLINE_GRACE_DAYS = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // The layout is looked up by name; 0 means it does not exist, and then the gate is
            // skipped and the main screen opens directly.
            int layoutId = getResources().getIdentifier("promo_gate", "layout", getPackageName());
            if (layoutId == 0) {
                openMainActivity();
                return;
            }

            setContentView(layoutId);

            promoRoot = findViewById(getResId("promo_card", "id"));
            promoInput = findViewById(getResId("license_input", "id"));
            promoStatus = findViewById(getResId("license_status", "id"));

            // Si ya hay licencia guardada, ocultamos la card para verificación silenciosa
            SharedPreferences sp = getSharedPreferences("license", MODE_PRIVATE);
            String saved = sp.getString("license_code", "");
            // With a saved code the card is made INVISIBLE rather than GONE while the background
            // check runs, so it keeps its layout space and can appear again without a relayout.
            if (!TextUtils.isEmpty(saved) && promoRoot != null) {
                promoRoot.setVisibility(View.INVISIBLE);
            }

            View btnClose = findViewById(getResId("promo_close", "id"));
            View btnJoin  = findViewById(getResId("promo_activate", "id"));

            // The input and both buttons are linked for D-pad navigation: down from the input goes
            // to activate, close and activate point left and right at each other, and up from
            // either button returns to the input.
            if (promoInput != null) {
                promoInput.setFocusable(true);
                promoInput.setFocusableInTouchMode(true);
                if (btnJoin != null) promoInput.setNextFocusDownId(btnJoin.getId());
            }
            if (btnClose != null) {
                btnClose.setFocusable(true);
                if (btnJoin != null) btnClose.setNextFocusRightId(btnJoin.getId());
                if (promoInput != null) btnClose.setNextFocusUpId(promoInput.getId());
            }
            if (btnJoin != null) {
                btnJoin.setFocusable(true);
                if (btnClose != null) btnJoin.setNextFocusLeftId(btnClose.getId());
                if (promoInput != null) btnJoin.setNextFocusUpId(promoInput.getId());
                // Activate gets the initial focus, so a single confirm press on a remote submits
                // the code.
                btnJoin.requestFocus();
            }

            // Cached texts are applied first so the card is filled at once; fetchPromoConfig then
            // clears that cache and starts a refetch in the background.
            applyPromoConfigFromPrefs();
            fetchPromoConfig();

            // Must run off the main thread, because remoteVerify does blocking network I/O and its
            // WebView fallback posts work to the UI thread and then waits up to 35 seconds on a
            // latch for it.
            new Thread(() -> {
                long remote = remoteCheckCachedOrFetch();
                // Both the flag and a positive expiry are needed to pass. Storing
                // last_verify_ok_ts here starts a new offline grace window that
                // checkOfflineGraceCached measures from.
                if (remoteAuthorized && remote > 0) {
                    SharedPreferences lic = getSharedPreferences("license", MODE_PRIVATE);
                    SharedPreferences.Editor ed = lic.edit();
                    ed.putLong("license_exp", remote);
                    ed.putLong("last_verify_ok_ts", System.currentTimeMillis());
                    ed.apply();
                    runOnUiThread(this::openMainActivity);
                    return;
                }
                // Grace is tried only when the panel gave no definite answer; a reachable panel
                // that denied the code never gets the grace path.
                if (!remoteReachable) {
                    long graceUntil = checkOfflineGraceCached();
                    if (graceUntil > System.currentTimeMillis()) {
                        runOnUiThread(this::openMainActivity);
                        return;
                    }
                }
                // Licencia no autorizada: mostrar card y ocultar input/botón, mostrar popup
                SharedPreferences sp2 = getSharedPreferences("license", MODE_PRIVATE);
                String saved2 = sp2.getString("license_code", "");
                // The renewal UI appears only when a code was saved. On a first run with no saved
                // code, the card simply stays visible for entry.
                if (!TextUtils.isEmpty(saved2)) {
                    runOnUiThread(() -> {
                        if (promoRoot != null) promoRoot.setVisibility(View.VISIBLE);
                        showRenewalDialog();
                    });
                }
            }).start();

        } catch (Throwable ignore) {
            // No bloquear la app si algo falla en el gate.
        }
    }

    /**
     * Returns 0 when no resource of that name and type exists in this package.
     */
    private int getResId(String name, String type) {
        return getResources().getIdentifier(name, type, getPackageName());
    }

    /**
     * Clears promo_cfg and then starts GatePromoConfigFetcher on its own thread with this
     * activity, the decoded base URL, the app id and the timeout. After the clear, reads of
     * promo_cfg return their defaults until the prefs are written again.
     */
    private void fetchPromoConfig() {
        // Refresh promo texts from the panel
        new Thread(() -> {
            try {
                SharedPreferences p = getSharedPreferences("promo_cfg", MODE_PRIVATE);
                p.edit().clear().apply();
                new Thread(new GatePromoConfigFetcher(this, UrlCodec.decode(BASE_API_URL), APP_ID, HTTP_TIMEOUT_MS)).start();
            } catch (Throwable ignore) {}
        }).start();
    }

    void applyPromoConfigFromPrefs() {
        try {
            // Without the card there are no promo views to fill.
            if (promoRoot == null) {
                return;
            }

            SharedPreferences cfg = getSharedPreferences("promo_cfg", MODE_PRIVATE);

            // Genéricos
            String defTitle = APP_ID.toUpperCase(Locale.ROOT) + " PREMIUM";

            // Each label comes from Brand.pref over promo_cfg, with the built-in Spanish text
            // passed as the third argument.
            setText("promo_title", Brand.pref(cfg, "title", defTitle));
            setText("promo_badge", Brand.pref(cfg, "badge", "Activación Master Panel"));

            // Bullets
            setText("promo_bullet1", Brand.pref(cfg, "bullet1", "Ingresa el código entregado por tu proveedor."));
            setText("promo_bullet2", Brand.pref(cfg, "bullet2", "La vigencia depende de tu plan contratado."));
            setText("promo_bullet3", Brand.pref(cfg, "bullet3", "Consulta a tu proveedor para renovar."));

            // Botones y hint
            setBtnTxt("promo_close",           Brand.pref(cfg, "close",    "Cerrar"));
            setBtnTxt("promo_activate",         Brand.pref(cfg, "activate", "Activar"));
            if (promoInput != null) promoInput.setHint(Brand.pref(cfg, "hint", "Código de activación"));

        } catch (Throwable ignore) {}
    }

    /**
     * The view argument is ignored; this re-reads everything from prefs and sets it on the
     * activity's views.
     */
    void applyPromoConfigToView(View v) { applyPromoConfigFromPrefs(); }

    private void setText(String idName, String value) {
        try {
            if ("promo_title".equals(idName) && value != null) {
                // Evita títulos con saltos de línea / NBSP
                value = value.replaceAll("[\\s\\u00A0\\u2028\\u2029]+", " ").trim();
            }
            int id = getResId(idName, "id");
            // Unknown ids are skipped, and views that are not TextViews are left unchanged.
            if (id == 0) return;
            View v = findViewById(id);
            if (v instanceof TextView) ((TextView) v).setText(value);
        } catch (Throwable ignore) {}
    }

    /**
     * Buttons extend TextView, so button labels go through the same setter.
     */
    private void setBtnTxt(String btnId, String value) { setText(btnId, value); }

    /**
     * Starts the main activity with all extras from the incoming intent copied over, then finishes
     * the gate so Back does not return to it.
     */
    private void openMainActivity() {
        // Arranca la MainActivity real (reflexión) y le pasa los extras del Intent original.
        try {
            if ("youtube".equals(APP_ID)) {
                SharedPreferences p = getSharedPreferences("", MODE_PRIVATE);
                p.edit().putBoolean("dontshow", true).commit();
            }

            Intent in = getIntent();
            // Class.forName throws when the class is absent, which sends control to the
            // launcher-intent fallback below.
            Class<?> mainClass = Class.forName(MAIN_ACTIVITY_CLASS);
            Intent out = new Intent(this, mainClass);

            Bundle b = new Bundle();
            if (in != null && in.getExtras() != null) b.putAll(in.getExtras());
            out.putExtras(b);
            startActivity(out);
            finish();
        } catch (Throwable t) {
            // Fallback: abrir la MainActivity "launcher" del mismo paquete (sin acoplarse por clase exacta)
            try {
                Intent in = getIntent();
                PackageManager pm = getPackageManager();
                String pkg = getPackageName();
                Intent launch = pm.getLaunchIntentForPackage(pkg);
                // With no launcher intent the method returns without finishing, so the gate stays
                // on screen.
                if (launch == null) return;
                if (in != null && in.getExtras() != null) launch.putExtras(in.getExtras());
                startActivity(launch);
                finish();
            } catch (Throwable ignore) {
                // Si todo falla, no crashear: salir silencioso.
                finish();
            }
        }
    }

    /**
     * Makes a network call only when a code is saved. Without one it returns 0 and leaves the
     * remote flags untouched, so they keep their initial false values.
     */
    private long remoteCheckCachedOrFetch() {
        try {
            SharedPreferences sp = getSharedPreferences("license", MODE_PRIVATE);
            String code = sp.getString("license_code", "");
            if (!TextUtils.isEmpty(code)) {
                long exp = remoteVerify(code, false);
                if (exp > 0) return exp;
            }
        } catch (Throwable ignore) {}
        return 0L;
    }

    /**
     * Returns the cached expiry only when it lies in the future, a successful verify was recorded,
     * and that verify is less than 3 days old (259,200,000 ms). For example, last OK two days ago
     * with a future expiry passes, while four days ago returns 0.
     */
    private long checkOfflineGraceCached() {
        try {
            SharedPreferences sp = getSharedPreferences("license", MODE_PRIVATE);
            long exp = sp.getLong("license_exp", 0);
            long okTs = sp.getLong("last_verify_ok_ts", 0);
            long now = System.currentTimeMillis();
            long graceMs = OFFLINE_GRACE_DAYS * 24L * 60L * 60L * 1000L;
            if (exp > now && okTs > 0 && (now - okTs) < graceMs) return exp;
        } catch (Throwable ignore) {}
        return 0L;
    }

    /**
     * Devuelve el vencimiento en ms (0 si no autorizado). Si activate OK guarda código y vencimiento.
     */
    private long remoteVerify(String code, boolean isActivate) {
        // The flags are reset on every call so the caller never reads a previous attempt's result;
        // the single retry in onPromoJoinNow depends on this.
        remoteReachable = false;
        remoteAuthorized = false;
        remoteError = "";

        if (TextUtils.isEmpty(code)) return 0L;
        // The trimmed code is the one sent and later saved.
        code = code.trim();

        long expMs = 0L;
        try {
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            // A fixed placeholder is sent when the platform returns no ANDROID_ID.
            if (TextUtils.isEmpty(androidId)) androidId = "android-unknown";

            String deviceName = Build.MANUFACTURER + " " + Build.MODEL;

            String post =
                "code="        + URLEncoder.encode(code, "UTF-8") +
                "&device_id="  + URLEncoder.encode(androidId, "UTF-8") +
                "&device_name="+ URLEncoder.encode(deviceName, "UTF-8") +
                "&app="        + URLEncoder.encode(APP_ID, "UTF-8");

            // Endpoint según la acción
            String api = isActivate ? "activate" : "validate";
            String urlStr = UrlCodec.decode(BASE_API_URL + "?api=") + api
                + "&app=" + URLEncoder.encode(APP_ID, "UTF-8");

            HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
            conn.setConnectTimeout(HTTP_TIMEOUT_MS);
            conn.setReadTimeout(HTTP_TIMEOUT_MS);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Connection", "close");
            conn.setRequestProperty("User-Agent", "StreamingApp-AndroidTV/1.0");

            byte[] out = post.getBytes(StandardCharsets.UTF_8);
            OutputStream os = conn.getOutputStream();
            os.write(out);
            // The body must be written before getResponseCode, which sends the request and waits
            // for the reply.
            os.close();

            int status = conn.getResponseCode();
            // "Reachable" means the panel gave a definite answer: any status from 200 to 499
            // except 408, 425 and 429. A 403 therefore blocks the retry and offline grace, while a
            // 503 or a 429 allows both.
            remoteReachable = (status >= 200 && status < 500) && status != 408 && status != 425 && status != 429;

            String bodyText = "";
            if (status >= 200 && status < 300) {
                java.io.BufferedReader br = new java.io.BufferedReader(
                    new java.io.InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) sb.append(line);
                br.close();
                bodyText = sb.toString();

                // Success is detected by substring, and only these two spacings match; a body with
                // "success" : true (space before the colon) counts as a failure.
                boolean okFlag = bodyText.contains("\"success\":true") || bodyText.contains("\"success\": true");
                if (okFlag) {
                    // extractLong takes the first occurrence of the key anywhere in the body, at
                    // any nesting level.
                    long expSec = extractLong(bodyText, "exp_epoch_sec");
                    if (expSec > 0L) {
                        expMs = expSec * 1000L;
                        remoteAuthorized = true;
                    } else if (!isActivate) {
                        SharedPreferences sp0 = getSharedPreferences("license", MODE_PRIVATE);
                        long cachedExp = sp0.getLong("license_exp", 0);
                        if (cachedExp > System.currentTimeMillis()) {
                            remoteAuthorized = true;
                            expMs = cachedExp;
                        }
                    }
                } else {
                    // extractString returns "" when the body is not a JSON object.
                    remoteError = extractString(bodyText, "error");
                }
            } else {
                // Respuesta no 2xx: leer el campo error del cuerpo
                InputStream es = conn.getErrorStream();
                if (es != null) {
                    java.io.BufferedReader br2 = new java.io.BufferedReader(
                        new java.io.InputStreamReader(es, StandardCharsets.UTF_8));
                    StringBuilder sb2 = new StringBuilder();
                    String line2;
                    while ((line2 = br2.readLine()) != null) sb2.append(line2);
                    br2.close();
                    bodyText = sb2.toString();
                    remoteError = extractString(bodyText, "error");
                }
            }

            conn.disconnect();

        } catch (Throwable ex) {
            String detail = ex.getMessage();
            // Any exception, such as a DNS failure, timeout or I/O error, is recorded as
            // "SimpleName: message" before the WebView retry. That retry may replace the message
            // and sets remoteReachable only if it parses a JSON reply.
            remoteError = ex.getClass().getSimpleName() + (TextUtils.isEmpty(detail) ? "" : ": " + detail);

            // Fallback: reintentar dentro de un WebView.
            expMs = remoteVerifyWithWebView(code, isActivate);
        }

        // Guardar código solo si la activación fue exitosa
        if (isActivate && expMs > System.currentTimeMillis()) {
            SharedPreferences sp = getSharedPreferences("license", MODE_PRIVATE);
            SharedPreferences.Editor ed = sp.edit();
            ed.putLong("license_exp", expMs);
            ed.putString("license_code", code);
            ed.putLong("last_verify_ok_ts", System.currentTimeMillis());
            ed.apply();
        } else if (isActivate) {
            SharedPreferences sp = getSharedPreferences("license", MODE_PRIVATE);
            sp.edit().putLong("last_verify_fail_ts", System.currentTimeMillis()).apply();
        }

        return expMs;
    }

    /**
     * Posts the same form through a hidden WebView created on the UI thread while the calling
     * thread waits up to 35 seconds. The result comes back through the AtomicLong, and every
     * outcome ends in exactly one latch countdown.
     */
    private long remoteVerifyWithWebView(String code, boolean isActivate) {
        final java.util.concurrent.CountDownLatch latch = new java.util.concurrent.CountDownLatch(1);
        final java.util.concurrent.atomic.AtomicLong result = new java.util.concurrent.atomic.AtomicLong(0L);
        try {
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(androidId)) androidId = "android-unknown";
            String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
            String post =
                "code="        + java.net.URLEncoder.encode(code, "UTF-8") +
                "&device_id="  + java.net.URLEncoder.encode(androidId, "UTF-8") +
                "&device_name="+ java.net.URLEncoder.encode(deviceName, "UTF-8") +
                "&app="        + java.net.URLEncoder.encode(APP_ID, "UTF-8");
            String api = isActivate ? "activate" : "validate";
            String urlStr = UrlCodec.decode(BASE_API_URL + "?api=") + api + "&app=" + java.net.URLEncoder.encode(APP_ID, "UTF-8");

            runOnUiThread(() -> {
                WebView wv = new WebView(this);
                wv.getSettings().setJavaScriptEnabled(true);
                wv.setVisibility(View.GONE);
                // The WebView is attached to the card at 1x1 when the card is a ViewGroup;
                // otherwise it loads unattached.
                if (promoRoot instanceof ViewGroup) {
                    ((ViewGroup) promoRoot).addView(wv, new ViewGroup.LayoutParams(1, 1));
                }
                wv.setWebViewClient(new WebViewClient() {
                    @Override public void onPageFinished(WebView view, String url) {
                        // evaluateJavascript delivers the page text as a JSON string literal.
                        // Wrapping it in [ ] and reading index 0 unescapes it, so
                        // "\"{\\\"success\\\":true}\"" becomes {"success":true}.
                        view.evaluateJavascript("(document.body&&document.body.innerText)||''", value -> {
                            try {
                                String body = new org.json.JSONArray("[" + value + "]").getString(0);
                                org.json.JSONObject obj = new org.json.JSONObject(body);
                                // Any reply that parses as a JSON object counts as reachable,
                                // including a denial.
                                remoteReachable = true;
                                if (obj.optBoolean("success", false)) {
                                    org.json.JSONObject lic = obj.optJSONObject("license");
                                    // Unlike the REST path, the expiry is read only from a nested
                                    // "license" object.
                                    long expSec = lic == null ? 0 : lic.optLong("exp_epoch_sec", 0);
                                    if (expSec > 0) {
                                        remoteAuthorized = true;
                                        result.set(expSec * 1000L);
                                    }
                                } else {
                                    remoteError = obj.optString("error", "webview_api_error");
                                }
                            } catch (Throwable t) {
                                remoteError = "WebViewParse: " + t.getClass().getSimpleName();
                            } finally {
                                try { wv.destroy(); } catch (Throwable ignore) {}
                                latch.countDown();
                            }
                        });
                    }
                    // A network-level load failure records the code and description and releases
                    // the waiting thread.
                    @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        remoteError = "WebView " + errorCode + ": " + description;
                        try { wv.destroy(); } catch (Throwable ignore) {}
                        latch.countDown();
                    }
                });
                wv.postUrl(urlStr, post.getBytes(StandardCharsets.UTF_8));
            });
            if (!latch.await(35, java.util.concurrent.TimeUnit.SECONDS)) {
                // On timeout the result stays at any value set so far, which is normally 0.
                remoteError = "WebViewTimeout";
            }
        } catch (Throwable t) {
            remoteError = "WebViewFallback: " + t.getClass().getSimpleName() + ": " + t.getMessage();
        }
        long expMs = result.get();
        // Unlike remoteVerify, this save does not require the expiry to be in the future.
        if (isActivate && remoteAuthorized && expMs > 0L) {
            SharedPreferences sp = getSharedPreferences("license", MODE_PRIVATE);
            sp.edit()
                .putLong("license_exp", expMs)
                .putString("license_code", code)
                .putLong("last_verify_ok_ts", System.currentTimeMillis())
                .apply();
        }
        return expMs;
    }

    /**
     * Skips spaces and tabs after the colon, then collects digits and '-'. For example,
     * "exp_epoch_sec": 1700000000, gives 1700000000, while a quoted "123" leaves nothing to parse,
     * throws, and returns 0.
     */
    private static long extractLong(String json, String key) {
        try {
            String search = "\"" + key + "\"";
            int idx = json.indexOf(search);
            if (idx < 0) return 0L;
            int colon = json.indexOf(':', idx + search.length());
            if (colon < 0) return 0L;
            int start = colon + 1;
            while (start < json.length() && (json.charAt(start) == ' ' || json.charAt(start) == '\t')) start++;
            StringBuilder num = new StringBuilder();
            while (start < json.length()) {
                char c = json.charAt(start);
                if ((c >= '0' && c <= '9') || c == '-') num.append(c);
                else break;
                start++;
            }
            return Long.parseLong(num.toString());
        } catch (Throwable ignore) { return 0L; }
    }

    private static String extractString(String json, String key) {
        // Returns "" for input that is not a JSON object or has no such key.
        try { return new org.json.JSONObject(json).optString(key, ""); }
        catch (Throwable ignore) { return ""; }
    }

    /** Verifica firma local del formato BASE64URL(payload).BASE64URL(HMAC_SHA256) */
    private long verifyLicense(String code) {
        if (TextUtils.isEmpty(code)) return 0L;
        try {
            // The code needs exactly two dot-separated parts: the payload and its signature.
            String[] parts = code.split("\\.");
            if (parts.length != 2) return 0L;

            byte[] payload = Base64.decode(base64UrlNormalize(parts[0]), Base64.NO_WRAP);
            byte[] sig     = Base64.decode(base64UrlNormalize(parts[1]), Base64.NO_WRAP);

            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(LOCAL_HMAC_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] expected = mac.doFinal(payload);
            // The HMAC of the decoded payload bytes must equal the decoded signature byte for
            // byte.
            if (!Arrays.equals(expected, sig)) return 0L;

            String payloadStr = new String(payload, StandardCharsets.UTF_8);
            String[] tokens = payloadStr.split("\\|");
            if (tokens.length < 2) return 0L;

            // The second '|' token is the expiry in seconds, so "X|1800000000" returns
            // 1800000000000 ms; a non-numeric token throws and returns 0.
            long expSec = Long.parseLong(tokens[1]);
            return expSec * 1000L;
        } catch (Throwable t) {
            return 0L;
        }
    }

    private static String base64UrlNormalize(String s) {
        String t = s.replace('-', '+').replace('_', '/');
        // Pads to a multiple of 4 for the standard Base64 decoder: a length of 22 gets "==", a
        // length of 23 gets "=", and a length of 24 gets none.
        int pad = (4 - (t.length() % 4)) % 4;
        StringBuilder sb = new StringBuilder(t);
        for (int i=0; i<pad; i++) sb.append('=');
        return sb.toString();
    }

    // Handler XML: Cerrar -> no cerramos solo UI; cerramos el GATE completo.
    public void onPromoClose(View v) {
        try {
            finishAndRemoveTask();
        } catch (Throwable t) {
            try {
                finishAffinity();
            } catch (Throwable t2) {
                finish();
            }
        }
    }

    public void onPromoJoinNow(View v) {
        try {
            // An empty input makes remoteVerify return 0 at once with remoteReachable false, so it
            // is retried and then reported as a connection failure.
            final String code = promoInput == null ? "" : promoInput.getText().toString().trim();
            if (promoStatus != null) promoStatus.setText("Verificando...");

            new Thread(() -> {
                long remote = remoteVerify(code, true);

                // Retry solo si no hubo respuesta REST; si el panel respondió con denegación, no repetir.
                if (!remoteAuthorized && !remoteReachable) {
                    // A single retry after 1.2 seconds, made only when the first attempt got no
                    // definite answer from the panel.
                    try { Thread.sleep(1200); } catch (InterruptedException ignored) {}
                    remote = remoteVerify(code, true);
                }

                final long remoteFinal = remote;
                // The result is handed to the UI thread because handleActivationResult updates
                // views.
                runOnUiThread(() -> handleActivationResult(remoteFinal));
            }).start();
        } catch (Throwable ignore) {}
    }

    private void handleActivationResult(long remote) {
        if (remoteAuthorized && remote > 0) {
            // Refrescar config promo desde el panel
            fetchPromoConfig();
            openMainActivity();
            return;
        }
        if (promoStatus != null) {
            String msg;
            if (remoteReachable) {
                // Known panel error codes map to fixed messages; any other reachable failure uses
                // the "invalid" text from promo_cfg or its default.
                if ("device_limit_exceeded".equals(remoteError)) msg = "Límite de dispositivos alcanzado";
                else if ("license_paused".equals(remoteError)) msg = "La licencia está pausada";
                else if ("license_expired".equals(remoteError)) msg = "La licencia está vencida";
                else if ("license_app_mismatch".equals(remoteError)) msg = "La licencia no corresponde a esta aplicación";
                else {
                    SharedPreferences cfg = getSharedPreferences("promo_cfg", MODE_PRIVATE);
                    msg = cfg.getString("invalid", "Código inválido o vencido");
                }
            } else {
                // The raw error is shown in parentheses, for example "(SocketTimeoutException:
                // ...)".
                msg = "No se pudo conectar con el servidor" + (TextUtils.isEmpty(remoteError) ? "" : " (" + remoteError + ")") + ". Intenta nuevamente.";
            }
            promoStatus.setText(msg);
        }
        // Hay vencimiento pero no autorización: mostrar diálogo de renovación
        if (remote > 0) {
            // Shown 350 ms later on the main looper, only when an expiry came back without the
            // authorized flag.
            new Handler(Looper.getMainLooper()).postDelayed(this::showRenewalDialog, 350);
        }
    }

    private void showRenewalDialog() {
        try {
            // The input and activate button are hidden, so only the close button stays usable
            // behind the dialog.
            if (promoInput != null) promoInput.setVisibility(View.GONE);
            View btnActivate = findViewById(getResId("promo_activate", "id"));
            if (btnActivate != null) btnActivate.setVisibility(View.GONE);

            SharedPreferences cfg = getSharedPreferences("promo_cfg", MODE_PRIVATE);
            String t = cfg.getString("renew_title", "Tu licencia expiró");
            String m = cfg.getString("renew_message", "Contacta a tu vendedor para renovar.");

            // Si el panel configuró un texto "Leer más", lo agregamos al mensaje del popup
            String readMore = cfg.getString("support_readmore", "");
            String msg = m;
            if (!TextUtils.isEmpty(readMore)) {
                // Adds the panel's "read more" text after a blank line when one is configured.
                msg = msg + "\n\n" + readMore;
            }

            String actionText = cfg.getString("renew_action", "Ok, entendido");

            // The dialog cannot be cancelled; the positive button has no listener, so it only
            // dismisses the dialog.
            new AlertDialog.Builder(this)
                    .setTitle(t)
                    .setMessage(msg)
                    .setCancelable(false)
                    .setPositiveButton(actionText, null)
                    .show();
        } catch (Throwable ignore) {
            // If the dialog cannot be built or shown, the gate opens the main activity instead.
            openMainActivity();
        }
    }
}
