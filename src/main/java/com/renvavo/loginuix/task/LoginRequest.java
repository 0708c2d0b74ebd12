package com.renvavo.loginuix.task;

import android.os.Handler;
import android.os.Looper;

import com.renvavo.loginuix.utilits.RTXSSLCerts;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

/**
 * Runs a GET on a single background thread and delivers a parsed login verdict on the main thread.
 * Requests on one instance run in order.
 */
public class LoginRequest {
    /**
     * Status of the last response read. Stays 0 if the request failed before a response arrived.
     */
    public int responseCode;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final boolean allowAllSSLCerts;

    public LoginRequest() {
        this(false);}

    public LoginRequest(boolean allowAllSSLCerts) {
        this.allowAllSSLCerts = allowAllSSLCerts;
    }



    public void fetchData(final String url, final LoginListener listener) {
        executor.execute(() -> {
            Exception error = null;
            String result = null;
            responseCode = 0;
            try {
                result = get(url);
            } catch (Exception e) {
                error = e;
            }

            Exception finalError = error;
            String finalResult = result;
            int finalCode = responseCode;
            // Final copies let the posted lambda capture the outcome, this request's status
            // included. The listener always runs on the main thread.
            handler.post(() -> deliver(finalError, finalResult, finalCode, listener));
        });
    }

    private String get(String targetURL) throws Exception {
        HttpURLConnection connection = null;
        BufferedReader reader = null;
        try {
            URL url = new URL(targetURL);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");

            connection.setRequestProperty("User-Agent", "Mozilla/5.0");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            if (connection instanceof HttpsURLConnection) {
                HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;
                RTXSSLCerts.setUpTrustManager(httpsConnection, allowAllSSLCerts);
            }
            // getResponseCode() performs the request, so headers, timeouts and the trust setup
            // must all be set before it.
            responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line);
                }
                return sb.toString();
            } else {
                // Any status other than 200, other 2xx codes included, goes to onError with
                // responseCode.
                throw new Exception("HTTP Error: " + responseCode);
            }

        } finally {
            if (reader != null) {
                try { reader.close(); } catch (Exception ignored) {}
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void deliver(Exception e, String result, int code, LoginListener listener) {
        if (e != null) {
            listener.onError(e, false, code);
        } else {
            try {
                JSONObject src = new JSONObject(result);
                JSONObject info = src.optJSONObject("user_info");
                // Fields may sit under user_info or at the top level. The top level is used when
                // user_info is absent.
                if (info == null) info = src;

                boolean hasAuth = info.has("auth");
                int auth  = info.optInt("auth", 0);
                String status = info.optString("status", "").trim();
                // A missing or non-numeric exp_date becomes 0, meaning no expiry. Example: with
                // now at 2000, exp_date 1000 is expired and 3000 is not.
                long expSec   = parseLong(info.optString("exp_date", "0"));
                long nowSec   = System.currentTimeMillis() / 1000;
                boolean expired = expSec > 0 && expSec <= nowSec;
                String lower = status.isEmpty() ? "" : status.toLowerCase();
                boolean bad =
                        lower.equals("expired") ||
                                lower.equals("disabled") ||
                                lower.equals("banned") ||
                                lower.equals("inactive") ||
                                lower.equals("blocked");
                // login ok khi:
                // auth==1, hoặc không có "auth" và status là active
                // đồng thời status không bị khóa và chưa hết hạn
                boolean authOk   = hasAuth && auth == 1;
                boolean isActive = !status.isEmpty() && status.equalsIgnoreCase("active");
                // When auth is present it decides: auth=1 passes and any other value fails, even
                // with an active status. Without auth, status must be "active" in any case. A
                // blocked status or a past expiry always fails.
                boolean isAuth   = (authOk || (!hasAuth && isActive)) && !bad && !expired;
                if (status.isEmpty()) {
                    // Only an empty status is replaced. A past expiry reports Expired even when
                    // auth is 1.
                    status = expired ? "Expired" : (isAuth ? "Active" : "Invalid");
                }
                String message = info.optString("message", "").trim();
                if (message.isEmpty()) {
                    if (isAuth) {
                        message = "Login successfully";
                    } else if (bad || expired || status.equalsIgnoreCase("expired")) {
                        message = "Account has expired.";
                    } else {
                        message = "Invalid username/password or account inactive.";
                    }
                }
                // A parsable 200 response always arrives through onSuccess, even when isAuth is
                // false.
                listener.onSuccess(result, true, isAuth, status, message);
            } catch (Exception parseError) {
                listener.onError(parseError, false,code);
            }
        }
    }
    private long parseLong(String s) {
        try { return Long.parseLong(s); } catch (Exception e) { return 0; }}
}
