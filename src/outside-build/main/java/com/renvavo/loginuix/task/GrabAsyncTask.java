package com.renvavo.loginuix.task;

import android.os.AsyncTask;
import android.util.Log;

import com.renvavo.loginuix.utilits.infomation;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Fetches url and passes the body, run through infomation.main, to the listener. A timeout, error
 * or exception gives null.
 */
public class GrabAsyncTask extends AsyncTask<Void, Void, String> {
    private final String url;
    private final OnTaskCompleted listener;
    public GrabAsyncTask(String url, OnTaskCompleted listener) {
        this.url = url;
        this.listener = listener;
    }
    @Override
    protected String doInBackground(Void... voids) {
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

        long start = System.currentTimeMillis();
        // Same polling as CheckAsyncTask, but it waits up to 10 s.
        while (!done.get() && System.currentTimeMillis() - start < 10000) {
            try { Thread.sleep(50); } catch (InterruptedException ignored) { break; }
        }
        return resultHolder.get();
    }
    @Override
    protected void onPostExecute(String result) {
        if (listener != null ) {
            try {
                if (result == null) {
                    listener.onTaskCompleted(null);
                    return;
                }else{
                    String json = infomation.main(result);
                    Log.d("GrabAsyncTask",json);

                    listener.onTaskCompleted(json);
                }

            }catch (Exception e){
                // Any exception from infomation.main or the logging is reported as null, the same
                // as a failed fetch.
                listener.onTaskCompleted(null);
            }
        }
    }
    public interface OnTaskCompleted {
        void onTaskCompleted(String result);
    }

}
