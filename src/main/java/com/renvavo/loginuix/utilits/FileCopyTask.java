/*
 * Copies one named asset into the app's cache directory on a background thread and reports the
 * outcome on the main thread through FileCopyListener. doInBackground treats an existing file of
 * that name as success and skips the copy; otherwise it streams the asset into the cache file
 * through copyFile. onPostExecute then hands the Boolean to the listener, if one was given.
 */
package com.renvavo.loginuix.utilits;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileCopyTask extends AsyncTask<Void, Void, Boolean> {

    private static final String TAG = "FileCopyTask";
    private Context context;
    private String fileName;
    private FileCopyListener listener;

    public interface FileCopyListener {
        void onFileCopyComplete(boolean success);
    }

    public FileCopyTask(Context context, String fileName, FileCopyListener listener) {
        this.context = context;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public Boolean doInBackground(Void... voids) {
        File fileToCopy = new File(context.getCacheDir(), fileName);
        if (fileToCopy.exists()) {
            Log.d(TAG, "File already exists, no need to copy");
            // Only existence is checked, so an earlier file of this name is reused whatever its
            // size or content.
            return true;
        }
        
        try (InputStream inputStream = context.getAssets().open(fileName);
             OutputStream outputStream = new FileOutputStream(fileToCopy)) {
            copyFile(inputStream, outputStream);
            return true;
        } catch (IOException e) {
            Log.e(TAG, "Error copying file: " + e.getMessage());
            // A partial copy would pass the exists check above on the next run.
            fileToCopy.delete();
            return false;
        }
    }

    @Override
    public void onPostExecute(Boolean success) {
        if (listener != null) {
            listener.onFileCopyComplete(success);
        }
    }

    /**
     * Moves bytes in 4096-byte chunks until read returns -1; the caller's try-with-resources
     * closes both streams.
     */
    private void copyFile(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[4096];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
        }
        outputStream.flush();
    }
}
