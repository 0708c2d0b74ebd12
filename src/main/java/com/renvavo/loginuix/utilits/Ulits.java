/*
 * Static helpers: a timed crossfade between two ImageViews, small string trimmers and an encoder,
 * reads and writes on two SharedPreferences files, switching activities by class name, and
 * building a device summary and a device id. getData, saveData, isKeyAvailable and
 * deleteKeyrebrand use the file named RTXRebrand. deleteKey and isKeyAvailableapp use the file
 * named by mURL.packagename, so they do not see keys written through saveData. getDeviceId prefers
 * a wlan0 or eth0 hardware address and otherwise turns an MD5 of ANDROID_ID into the same
 * colon-separated form.
 */
package com.renvavo.loginuix.utilits;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.widget.ImageView;

import com.renvavo.loginuix.mURL;
import com.renvavo.loginuix.task.ItemModel;

import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class Ulits {
    /**
     * Static, so one list is shared by every caller for the life of the process.
     */
    public static List<ItemModel> itemList = new ArrayList<>();

    /**
     * Needs at least two resources, because both views are loaded up front from indexes 0 and 1.
     * Every 8000 ms the hidden view gets the next image and the two views crossfade over 5000 ms,
     * which leaves about 3000 ms of still image. With three images, the first tick shows index 1
     * (already loaded), then 2, then 0. new Handler() binds to the calling thread's Looper, so
     * call this from a thread that has one.
     */
    public static void RandomImage(final ImageView imageView1, final ImageView imageView2, Context context, int[] imageResources) {
        Handler handler = new Handler();
        // One-element arrays act as mutable state that the anonymous Runnable can change, since it
        // may only capture effectively final locals.
        final int[] currentIndex = {0};
        final boolean[] isImageView1 = {true};

        // Start with ImageView1 visible and ImageView2 hidden
        imageView1.setAlpha(1.0f);
        imageView2.setAlpha(0.0f);
        imageView1.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView2.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView1.setImageResource(imageResources[0]); // Set initial image in ImageView1
        imageView2.setImageResource(imageResources[1]); // Set next image in ImageView2

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Increment the index and wrap around using modulus
                currentIndex[0] = (currentIndex[0] + 1) % imageResources.length;

                // Determine which ImageView is currently visible and the next one to show
                ImageView visibleImageView = isImageView1[0] ? imageView1 : imageView2;
                ImageView nextImageView = isImageView1[0] ? imageView2 : imageView1;

                // Prepare the next image
                nextImageView.setImageResource(imageResources[currentIndex[0]]);

                // Add a slight zoom effect for the incoming image
                nextImageView.setScaleX(1.01f);
                nextImageView.setScaleY(1.01f);

                // Start the fade-out animation for the visible image
                visibleImageView.animate()
                        .alpha(0.0f)
                        .setDuration(5000)
                        .start();

                // Start the fade-in animation with slight zoom for the next image
                nextImageView.animate()
                        .alpha(1.0f)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(5000)
                        .start();

                // Swap the view for the next iteration
                isImageView1[0] = !isImageView1[0];

                // Schedule the next image change
                handler.postDelayed(this, 8000);
            }
        };

        // Start the image switching
        handler.postDelayed(runnable, 8000);
    }



    /**
     * Form-encodes the value as UTF-8, so a space becomes '+' and "a&b" becomes "a%26b". If the
     * encoding is rejected, the input comes back unchanged.
     */
    public static String URLEndice(String value){
        String encodedValue = value;
        try {
            encodedValue = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {

        }
        return encodedValue;
    }
    /**
     * Returns the last five characters, or the whole string when it has five or fewer, and an
     * empty string for null; "ABCDEFG" gives "CDEFG".
     */
    public static String last3(String input) {
        String last3 = "";
        if (input == null) {
            return last3;
        }

        int len = input.length();
        if (len <= 5) {
            last3 = input;
        } else {
            last3 = input.substring(input.length() - 5);
        }
        return last3;
    }

    /**
     * An absent key yields the string "no", so a stored "no" looks the same as a missing key here;
     * isKeyAvailable tells them apart.
     */
    public static String getData(Activity context,String Key) {
        SharedPreferences preferences = context.getSharedPreferences("RTXRebrand", Context.MODE_PRIVATE);
        return preferences.getString(Key, "no");
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following getData already sees the new value.
     */
    public static void saveData(Context context, String Key, String url) {
        SharedPreferences preferences = context.getSharedPreferences("RTXRebrand", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        editor.putString(Key, url);
        editor.apply();
    }


    public static boolean isKeyAvailable(Activity context,String Key) {
        SharedPreferences preferences = context.getSharedPreferences("RTXRebrand", Context.MODE_PRIVATE);
        return preferences.contains(Key);
    }
    public static void deleteKey(Activity context,String Key) {
        SharedPreferences preferences = context.getSharedPreferences(mURL.packagename, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(Key);
        editor.apply();
    }
    public static boolean isKeyAvailableapp(Activity context,String Key) {
        SharedPreferences preferences = context.getSharedPreferences(mURL.packagename, Context.MODE_PRIVATE);
        return preferences.contains(Key);
    }

    public static void deleteKeyrebrand(Activity context,String Key) {
        SharedPreferences preferences = context.getSharedPreferences("RTXRebrand", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(Key);
        editor.apply();
    }



    /**
     * Resolves a fully qualified class name by reflection and starts that activity, and the caller
     * finishes only after startActivity returns. An unknown name prints the stack trace and leaves
     * the caller open.
     */
    public static void openActivity(Activity context, String activityName) {
        Class<?> targetActivity = null;
        try {
            targetActivity = Class.forName(activityName);
            Intent intent = new Intent(context, targetActivity);
            context.startActivity(intent);
            context.finish();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Upper-cases just the first character and leaves the rest as given, so "hELLO" becomes
     * "HELLO"; null and empty strings come back as they are.
     */
    public static String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }

        if (str.length() == 1) {
            return str.toUpperCase();
        }

        String firstChar = str.substring(0, 1).toUpperCase();
        String restOfString = str.substring(1);
        return firstChar + restOfString;
    }


    /**
     * Returns at most the first twelve characters; null becomes an empty string.
     */
    public static String first12(String input) {
        String first12 = "";
        if (input == null) {
            return first12;
        }
        if (input.length() <= 12) {
            return input;
        }
        return input.substring(0,12);
    }


    /**
     * Trims the value and maps null or blank input to the marker "not found", which
     * getDeviceSummarySingleLine compares against.
     */
    public static String safe(String value) {
        if (value == null) return "not found";
        value = value.trim();
        return value.length() == 0 ? "not found" : value;
    }

    /**
     * Returns: Manufacturer + Model (Manufacturer overwritten if Model starts with Manufacturer),
     * followed by the raw manufacturer and model.
     */
    public static String getDeviceSummarySingleLine() {
        String manufacturerRaw = safe(Build.MANUFACTURER);
        String modelRaw = safe(Build.MODEL);

        // Build summary with overwrite rule
        String summary;

        String manufacturerLower = manufacturerRaw.trim().toLowerCase();
        String modelLower = modelRaw.trim().toLowerCase();

        boolean modelStartsWithManufacturer = modelLower.startsWith(manufacturerLower);

        // For example, manufacturer "maker" with model "Z1" gives "Maker Z1 | Manufacturer: maker
        // | Model: Z1", while model "maker z1" gives "Maker z1 | Manufacturer: maker | Model:
        // maker z1". The prefix test is case-insensitive.
        if (!"not found".equals(manufacturerRaw) && !"not found".equals(modelRaw)) {
            if (modelStartsWithManufacturer) {
                // If model already contains manufacturer (e.g. "Samsung Galaxy S21"), don't add it again
                summary = capitalize(modelRaw);
            } else {
                // If model doesn't contain manufacturer (e.g. "Android 12"), combine them
                summary = capitalize(manufacturerRaw) + " " + modelRaw;
            }
        } else if (!"not found".equals(modelRaw)) {
            summary = capitalize(modelRaw);
        } else if (!"not found".equals(manufacturerRaw)) {
            summary = capitalize(manufacturerRaw);
        } else {
            summary = "not found";
        }

        // Summary plus manufacturer and model in one line
        return summary +
                " | Manufacturer: " + manufacturerRaw +
                " | Model: " + modelRaw;
    }

    /**
     * Returns hardware MAC (usually wlan0/eth0) like "AA:BB:CC:DD:EE:FF"
     * If not available, generates a MAC-like id from ANDROID_ID (MD5).
     */
    public static String getDeviceId(Context context) {
        // Any non-empty address other than the two fixed values below is returned as it is.
        String mac = getHardwareMacAddress();
        if (mac != null && mac.length() > 0 && !"02:00:00:00:00:00".equalsIgnoreCase(mac) && !"00:00:00:00:00:00".equalsIgnoreCase(mac)) {
            return mac;
        }

        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Without ANDROID_ID the seed includes the current time, so the result then differs
        // between calls.
        if (androidId == null) androidId = "rtxunknown_" + System.currentTimeMillis();

        String md5 = md5(androidId);

        // Keeps the first 14 hex characters, which the loop below splits into seven upper-case
        // pairs joined by six colons, so "0a1b2c3d4e5f60" becomes "0A:1B:2C:3D:4E:5F:60".
        md5 = md5.substring(0, 14);

        md5 = md5.toUpperCase();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < md5.length(); i += 2) {
            sb.append(md5.charAt(i)).append(md5.charAt(i + 1));
            if (i < md5.length() - 2) sb.append(":");
        }
        return sb.toString();
    }

    /**
     * Returns the first interface named wlan0 or eth0 (any case), in enumeration order, that
     * reports a non-empty hardware address, written as upper-case hex pairs; a six-byte address
     * gives 17 characters. Any exception, or no such interface, yields null.
     */
    public static String getHardwareMacAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            if (interfaces == null) return null;

            while (interfaces.hasMoreElements()) {
                NetworkInterface ni = interfaces.nextElement();
                String iface = ni.getName();
                if (iface == null) continue;

                if ("wlan0".equalsIgnoreCase(iface) || "eth0".equalsIgnoreCase(iface)) {
                    byte[] bytes = ni.getHardwareAddress(); // may be null on new Android
                    if (bytes == null || bytes.length == 0) continue;

                    StringBuilder sb = new StringBuilder();
                    for (byte b : bytes) sb.append(String.format("%02X:", b & 0xFF));
                    if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
                    return sb.toString();
                }
            }
        } catch (Exception ignored) {}
        return null;
    }

    /**
     * Hex-encodes the 16-byte digest as 32 lower-case characters and pads bytes below 0x10 with a
     * leading zero. On any exception it returns an empty string.
     */
    private static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hash = digest.digest(s.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                String h = Integer.toHexString(0xFF & b);
                if (h.length() == 1) hex.append('0');
                hex.append(h);
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }



}
