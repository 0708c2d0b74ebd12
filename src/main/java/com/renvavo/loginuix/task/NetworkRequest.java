package com.renvavo.loginuix.task;

import android.os.Handler;
import android.os.Looper;

import com.renvavo.loginuix.utilits.RTXSSLCerts;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

/**
 * GET helper that fetches a body on one background thread per instance and posts the outcome to
 * the main looper.
 */
public class NetworkRequest {

    /**
     * Each instance owns its executor. CheckAsyncTask and GrabAsyncTask create a new instance for
     * every fetch, so its one thread ends after a second idle.
     */
    private final ExecutorService executor =
            new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final boolean allowAllSSLCerts;

    public NetworkRequest() {
        this(false);}

    public NetworkRequest(boolean allowAllSSLCerts) {
        this.allowAllSSLCerts = allowAllSSLCerts;
    }



    /**
     * The listener always runs on the main thread. isJson is true on success and false on error,
     * whatever the body holds.
     */
    public void fetchData(final String url, final NetworkListener listener) {
        executor.execute(() -> {
            Exception error = null;
            String result = null;
            try {
                result = get(url);
            } catch (Exception e) {
                error = e;
            }

            Exception finalError = error;
            String finalResult = result;
            handler.post(() -> {
                if (finalError == null) {
                    listener.onSuccess(finalResult, true);
                } else {
                    listener.onError(finalError, false);
                }
            });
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
            // getResponseCode() performs the request, so all properties and the trust setup must
            // be set before it.
            int responseCode = connection.getResponseCode();
            if (responseCode == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    // readLine drops line breaks, so a multi-line body is joined without them.
                    sb.append(line);
                }
                return sb.toString();
            } else {
                throw new Exception("HTTP Error: " + responseCode);
            }

        } finally {
            // This cleanup runs on success and on failure. A close failure is ignored so it cannot
            // replace the result or the original error.
            if (reader != null) {
                try { reader.close(); } catch (Exception ignored) {}
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
