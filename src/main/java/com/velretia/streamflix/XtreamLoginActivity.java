/*
 * Shows a login screen built entirely in code, checks the entered credentials against a remote
 * panel, and on success opens the app's main screen. onCreate builds the views, starts a
 * background fetch of branding (title, logo, background), and runs an automatic login when both a
 * username and a password were cached earlier. Network work runs on plain threads through the
 * shared httpGet helper, and each result is posted back with runOnUiThread before any view is
 * touched. A successful login writes to the same preferences that onCreate reads, then finishes
 * this activity.
 */
package com.velretia.streamflix;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONObject;

public class XtreamLoginActivity extends Activity implements View.OnClickListener {

    private EditText usernameInput;
    private EditText passwordInput;
    private Button loginButton;
    private CheckBox rememberCheck;

    private ProgressBar progressBar;
    private ImageView logoImage;
    private ImageView backgroundImage;
    private TextView titleText;

    /**
     * Backing store for cached credentials and the chosen server entries; written by saveLogin and
     * read in onCreate.
     */
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Network requests below run on worker threads; their results come back on the main thread
        StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder().permitAll().build()
        );

        // Must be set before the cached values are read below and before any authenticate call,
        // because saveLogin uses it.
        prefs = getSharedPreferences("xtream_login_cache", MODE_PRIVATE);

        buildLayout();
        loadBranding();

        String savedUsername = prefs.getString("username", "");
        String savedPassword = prefs.getString("password", "");

        // Saved values are put into the fields first, so after a failed automatic login the user
        // sees them and can edit them.
        usernameInput.setText(savedUsername);
        passwordInput.setText(savedPassword);

        // Automatic login needs both values to be non-empty; saveLogin removes both keys when the
        // user unticks the checkbox, which turns this path off on the next launch.
        if (!savedUsername.isEmpty() && !savedPassword.isEmpty()) {
            authenticate(savedUsername, savedPassword, true);
        }
    }

    private void buildLayout() {
        // Field widths are given in density-independent units: with a density of 2.0, fieldWidth
        // is 340 × 2.0 = 680 pixels; the other sizes below are raw pixels and do not scale.
        float density = getResources().getDisplayMetrics().density;
        int fieldWidth = (int) (density * 340.0F);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF0B1020);

        backgroundImage = new ImageView(this);
        backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        backgroundImage.setBackgroundColor(0xFF0B1020);
        // Added before the scroll view, so in this FrameLayout it is drawn behind the form as a
        // full-screen backdrop.
        root.addView(backgroundImage, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));

        ScrollView scrollView = new ScrollView(this);
        // Fill-viewport lets the centred content stretch to the screen height when it is shorter
        // than the screen, while still scrolling on small screens.
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        root.addView(scrollView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        ));

        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        scrollView.addView(content, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        ));

        logoImage = new ImageView(this);
        logoImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        logoImage.setAdjustViewBounds(true);
        // The logo is a fixed 320 by 320 pixels; FIT_CENTER with adjusted bounds keeps its aspect
        // ratio inside that box.
        content.addView(logoImage, new LinearLayout.LayoutParams(320, 320));

        titleText = new TextView(this);
        titleText.setText("StreamFlix");
        titleText.setTextSize(32);
        titleText.setTextColor(0xFFFFFFFF);
        titleText.setGravity(Gravity.CENTER);
        content.addView(titleText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.setGravity(Gravity.CENTER);
        form.setPadding(40, 40, 40, 40);
        content.addView(form, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));

        TextView instructions = new TextView(this);
        instructions.setText("Enter Your Vista/Apollo Login Details");
        instructions.setTextSize(25);
        instructions.setTextColor(0xFFFFFFFF);
        instructions.setGravity(Gravity.CENTER);
        instructions.setPadding(0, 0, 0, 30);
        form.addView(instructions);

        usernameInput = new EditText(this);
        usernameInput.setHint("Username");
        usernameInput.setTextColor(0xFFE0E0E0);
        usernameInput.setHintTextColor(0xFFBDBDBD);
        usernameInput.setBackground(makeFocusBackground());
        usernameInput.setPadding(24, 16, 24, 16);
        usernameInput.setMinimumHeight(64);
        usernameInput.setFocusable(true);
        usernameInput.setFocusableInTouchMode(true);
        usernameInput.setSingleLine(true);
        usernameInput.setInputType(InputType.TYPE_CLASS_TEXT);

        LinearLayout.LayoutParams userParams = new LinearLayout.LayoutParams(
                fieldWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        userParams.setMargins(0, 0, 0, 18);
        form.addView(usernameInput, userParams);

        passwordInput = new EditText(this);
        passwordInput.setHint("Password");
        passwordInput.setTextColor(0xFFE0E0E0);
        passwordInput.setHintTextColor(0xFFBDBDBD);
        passwordInput.setBackground(makeFocusBackground());
        passwordInput.setPadding(24, 16, 24, 16);
        passwordInput.setMinimumHeight(64);
        passwordInput.setFocusable(true);
        passwordInput.setFocusableInTouchMode(true);
        passwordInput.setSingleLine(true);
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        LinearLayout.LayoutParams passParams = new LinearLayout.LayoutParams(
                fieldWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        passParams.setMargins(0, 0, 0, 18);
        form.addView(passwordInput, passParams);

        rememberCheck = new CheckBox(this);
        rememberCheck.setText("Remember login");
        rememberCheck.setTextColor(0xFFFFFFFF);
        rememberCheck.setBackground(makeFocusBackground());
        rememberCheck.setPadding(24, 12, 24, 12);
        rememberCheck.setFocusable(true);
        rememberCheck.setFocusableInTouchMode(true);
        // Ticked by default, so a login is remembered unless the user opts out before submitting.
        rememberCheck.setChecked(true);

        LinearLayout.LayoutParams rememberParams = new LinearLayout.LayoutParams(
                fieldWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        rememberParams.setMargins(0, 0, 0, 18);
        form.addView(rememberCheck, rememberParams);

        loginButton = new Button(this);
        loginButton.setText("LOGIN");
        loginButton.setTextColor(0xFFFFFFFF);
        loginButton.setBackground(makeFocusBackground());
        loginButton.setPadding(24, 16, 24, 16);
        loginButton.setMinimumHeight(64);
        loginButton.setFocusable(true);
        loginButton.setFocusableInTouchMode(true);
        loginButton.setOnClickListener(this);

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                fieldWidth,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        buttonParams.setMargins(0, 18, 0, 0);
        form.addView(loginButton, buttonParams);

        progressBar = new ProgressBar(this);
        // Starts GONE so it takes no space until a check begins; setLoading later switches between
        // VISIBLE and INVISIBLE.
        progressBar.setVisibility(View.GONE);
        form.addView(progressBar);

        setContentView(root);
    }

    private void loadBranding() {
        // Runs off the main thread because it makes blocking HTTP calls; any exception, including
        // a failed logo download, ends the whole block, so later items such as the background are
        // skipped and the defaults stay on screen.
        new Thread(() -> {
            try {
                String raw = httpGet("https://panel.example/panels/streamflix/v1.1/api/");
                JSONObject json = new JSONObject(raw);
                JSONObject settings = json.optJSONObject("settings");

                if (settings == null) {
                    return;
                }

                // A missing app_name keeps the built-in title; the text is set on the UI thread
                // because views may only be changed there.
                String appName = settings.optString("app_name", "StreamFlix");
                if (titleText != null) {
                    runOnUiThread(() -> titleText.setText(appName));
                }

                String logoUrl = settings.optString("logo_url", "");
                if (!logoUrl.isEmpty()) {
                    // Downloads run one after the other on this same worker thread, so the
                    // background is fetched only after the logo has finished.
                    Bitmap logo = loadBitmap(logoUrl);
                    if (logo != null) {
                        runOnUiThread(() -> logoImage.setImageBitmap(logo));
                    }
                }

                String backgroundUrl = settings.optString("background_url", "");
                if (!backgroundUrl.isEmpty()) {
                    Bitmap background = loadBitmap(backgroundUrl);
                    if (background != null) {
                        runOnUiThread(() -> backgroundImage.setImageBitmap(background));
                    }
                }
            } catch (Exception e) {
            }
        }).start();
    }

    /**
     * Returns null when the bytes cannot be decoded as an image, which is why callers check for
     * null before setting it.
     */
    private Bitmap loadBitmap(String url) throws Exception {
        InputStream input = new URL(url).openStream();
        Bitmap bitmap = BitmapFactory.decodeStream(input);
        input.close();
        return bitmap;
    }

    private StateListDrawable makeFocusBackground() {
        StateListDrawable drawable = new StateListDrawable();
        // A StateListDrawable uses the first entry whose states match, so a view that is both
        // focused and pressed shows the focused look; the empty state set is last so it acts as
        // the fallback.
        drawable.addState(new int[]{android.R.attr.state_focused}, makeRoundBackground(0xDD1E88E5, 5, 0xFFFFFFFF));
        drawable.addState(new int[]{android.R.attr.state_pressed}, makeRoundBackground(0xCC1565C0, 4, 0xFFFFFFFF));
        drawable.addState(new int[]{}, makeRoundBackground(0x66000000, 2, 0x99FFFFFF));
        return drawable;
    }

    /**
     * Builds one rounded rectangle with a 14-pixel corner radius; the stroke width and colours set
     * by the caller mark which state it stands for.
     */
    private GradientDrawable makeRoundBackground(int fillColor, int strokeWidth, int strokeColor) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(fillColor);
        background.setCornerRadius(14);
        background.setStroke(strokeWidth, strokeColor);
        return background;
    }

    @Override
    public void onClick(View v) {
        // Input is trimmed here, so entries made only of spaces count as empty and never reach the
        // server.
        String user = usernameInput.getText().toString().trim();
        String pass = passwordInput.getText().toString().trim();

        if (user.isEmpty() || pass.isEmpty()) {
            setStatus("Please enter username and password.");
            return;
        }

        authenticate(user, pass, false);
    }

    /**
     * Disabling the inputs and the button at once stops a second submission while the worker
     * thread is still running; every outcome below re-enables them.
     */
    private void authenticate(String username, String password, boolean autoLogin) {
        setLoading(true);
        setStatus("Checking Credentials");

        // valid is assigned once before it is captured by the lambda; the IOException branch
        // returns early, so the result block below only runs after a completed check.
        new Thread(() -> {
            boolean valid;
            try {
                valid = checkPanelUser(username, password);
            } catch (IOException e) {
                // Only I/O failures get the unreachable-server message; other failures come back
                // from checkPanelUser as false and are shown as an invalid login.
                runOnUiThread(() -> {
                    setLoading(false);
                    setStatus("Cannot reach the server. Please try again.");
                });
                return;
            }
            runOnUiThread(() -> {
                if (valid) {
                    // Preferences are written before the next screen opens, so the new entries are
                    // already queued when the main activity starts.
                    saveLogin(username, password, "token_auth", "Server Auth");
                    setLoading(false);
                    openOriginalActivity("token_auth", username, password);
                    return;
                }

                setLoading(false);
                setStatus("Invalid login or account not active.");
            });
        }).start();
    }

    /**
     * Both values are URL-encoded so characters such as & or spaces in a password do not break the
     * query string.
     */
    private boolean checkPanelUser(String username, String password) throws IOException {
        try {
            String url = "https://panel.example/panels/streamflix/v1.1/api/auth.php"
                    + "?username=" + URLEncoder.encode(username, "UTF-8")
                    + "&password=" + URLEncoder.encode(password, "UTF-8");

            String raw = httpGet(url);
            JSONObject json = new JSONObject(raw);

            // A true success flag wins on its own; otherwise the account must have auth 1 and a
            // status matching Active in any letter case, so {"auth":1,"status":"active"} also
            // returns true.
            if (json.optBoolean("success", false)) {
                return true;
            }

            int auth = json.optInt("auth", 0);
            String status = json.optString("status", "");
            return auth == 1 && status.equalsIgnoreCase("Active");
        } catch (IOException e) {
            // Rethrown so authenticate can tell an unreachable server apart from a rejected login.
            throw e;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean checkXtreamServer(String serverUrl, String username, String password) {
        try {
            String url = serverUrl + "/player_api.php"
                    + "?username=" + URLEncoder.encode(username, "UTF-8")
                    + "&password=" + URLEncoder.encode(password, "UTF-8");

            String raw = httpGet(url);
            JSONObject json = new JSONObject(raw);
            JSONObject userInfo = json.optJSONObject("user_info");

            if (userInfo == null) {
                return false;
            }

            int auth = userInfo.optInt("auth", 0);
            String status = userInfo.optString("status", "");
            return auth == 1 && status.equalsIgnoreCase("Active");
        } catch (Exception e) {
            return false;
        }
    }

    private String normalizeUrl(String url) {
        if (url == null) {
            return "";
        }

        String value = url.trim();
        while (value.endsWith("/")) {
            if (value.length() <= 1) {
                break;
            }
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    /**
     * Returns the body of a 2xx reply with line breaks removed, since readLine drops them and
     * nothing is added back; that is enough for the JSON replies parsed here.
     */
    private String httpGet(String address) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("User-Agent", "Mozilla/5.0");

            // Reading the status code is what sends the request; with the timeouts above, a silent
            // host gives up after 10 seconds for connecting and 15 for reading.
            int code = connection.getResponseCode();
            InputStream input;

            if (code >= 200 && code < 300) {
                input = connection.getInputStream();
            } else {
                // For non-2xx codes the error body is read fully before throwing, and the
                // exception carries only the code, not the body.
                input = connection.getErrorStream();
                if (input == null) {
                    throw new Exception("HTTP " + code);
                }
            }

            StringBuilder builder = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(input))) {
                String line;

                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            }

            if (code < 200 || code >= 300) {
                throw new Exception("HTTP " + code);
            }

            return builder.toString();
        } finally {
            // Runs on every exit path, including the thrown exceptions, so the connection is
            // released after each call.
            connection.disconnect();
        }
    }

    private void openOriginalActivity(String serverUrl, String username, String password) {
        String activityName;

        // Devices that report the leanback feature, usually TV devices, get the TV main screen;
        // all others get the mobile one.
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_LEANBACK)) {
            activityName = "com.velretia.streamflix.activities.main.MainTvActivity";
        } else {
            activityName = "com.velretia.streamflix.activities.main.MainMobileActivity";
        }

        Intent intent = new Intent();
        // The target is named by class name within this package, so renaming either activity only
        // shows up as a failure when it is launched.
        intent.setComponent(new ComponentName(getPackageName(), activityName));
        startActivity(intent);
        // Finishing removes the login screen from the back stack, so pressing Back in the main
        // screen does not return here.
        finish();
    }

    private void saveLogin(String username, String password, String serverUrl, String serverName) {
        SharedPreferences.Editor editor = prefs.edit();

        // The checkbox is read at save time, not when the login started, so unticking it during a
        // check still clears the stored credentials.
        if (rememberCheck.isChecked()) {
            editor.putString("username", username);
            editor.putString("password", password);
        } else {
            editor.remove("username");
            editor.remove("password");
        }

        // The server entries are written whether or not the credentials are remembered.
        editor.putString("server_url", serverUrl);
        editor.putString("server_name", serverName);
        // apply writes to disk in the background and does not block the UI thread that calls this.
        editor.apply();
    }

    private void setLoading(boolean loading) {
        // INVISIBLE rather than GONE keeps the bar's space in the form after the first check, so
        // the layout does not jump between attempts.
        progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
        loginButton.setEnabled(!loading);
        usernameInput.setEnabled(!loading);
        passwordInput.setEnabled(!loading);
    }

    private void setStatus(String message) {
        // Status messages are shown only as long toasts; there is no status view on screen, so a
        // later message can queue behind an earlier one.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
