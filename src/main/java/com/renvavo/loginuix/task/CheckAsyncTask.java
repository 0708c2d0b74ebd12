package com.renvavo.loginuix.task;

import android.os.AsyncTask;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

/**
 * Fetches url and reports whether user_info shows an authorised, active account. A timeout,
 * network error, bad JSON or missing user_info all give false.
 */
public class CheckAsyncTask extends AsyncTask<Void, Void, String> {

    private final String url;
    private final OnTaskCompleted listener;

    public CheckAsyncTask(String url, OnTaskCompleted listener) {
        this.url = url;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        // Atomic holders let the callback, posted to the main looper, hand its result to this
        // background thread.
        final AtomicReference<String> resultHolder = new AtomicReference<>();
        final AtomicBoolean done = new AtomicBoolean();

        NetworkRequest request = new NetworkRequest();
        request.fetchData(url, new NetworkListener() {
            @Override
            public void onSuccess(String result, boolean isJson) {
                resultHolder.set(result);
                done.set(true);
            }
            @Override
            public void onError(Exception e, boolean isJson) {
                done.set(true);
            }
        });

        // Polls every 50 ms for up to 5 s. On timeout or interrupt the result stays null, so the
        // check fails.
        long start = System.currentTimeMillis();
        while (!done.get() && System.currentTimeMillis() - start < 5000) {
            try { Thread.sleep(50); } catch (InterruptedException ignored) { break; }
        }
        return resultHolder.get();
    }

    @Override
    protected void onPostExecute(String result) {
        // Without a listener the result is dropped.
        if (listener == null) return;

        try {
            if (result == null) {
                listener.onTaskCompleted(false);
                return;
            }
            JSONObject json = new JSONObject(result);
            JSONObject userInfo = json.optJSONObject("user_info");
            if (userInfo == null) {
                listener.onTaskCompleted(false);
                return;
            }
            // auth != 0 và status == "Active"
            int auth = userInfo.optInt("auth", 0);
            String status = userInfo.optString("status");
            // A missing auth defaults to 0 and fails. Status must equal "Active" exactly, case
            // included.
            boolean ok = (auth != 0) && "Active".equals(status);
            listener.onTaskCompleted(ok);
        } catch (Exception e) {
            listener.onTaskCompleted(false);
        }
    }

    public interface OnTaskCompleted {
        void onTaskCompleted(Boolean success);
    }
}
