package com.renvavo.loginuix.task;

import android.os.AsyncTask;
import android.util.Log;

import com.renvavo.loginuix.utilits.infomation;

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
        final String[] resultHolder = {null};
        final boolean[] done = {false};

        NetworkRequest request = new NetworkRequest();
        request.fetchData(url, new NetworkListener() {
            @Override
            public void onSuccess(String result, boolean isJson) {
                resultHolder[0] = result;
                done[0] = true;
            }
            @Override
            public void onError(Exception e, boolean isJson) {
                done[0] = true;
            }
        });

        long start = System.currentTimeMillis();
        // Same polling as CheckAsyncTask, but it waits up to 10 s.
        while (!done[0] && System.currentTimeMillis() - start < 10000) {
            try { Thread.sleep(50); } catch (InterruptedException ignored) { break; }
        }
        return resultHolder[0];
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
