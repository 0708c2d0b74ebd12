/*
 * Shows a code-entry screen built entirely in code, checks an access code against a remote
 * endpoint, and opens MainMobileActivity when the check passes. onCreate builds the card UI, then
 * either re-checks a code saved earlier in private SharedPreferences or waits for the button; both
 * paths call validateCode. validateCode locks the inputs and hands the request to one background
 * thread, where postForm sends the code and readAll collects the reply. The JSON reply is parsed
 * there, and its server day count is checked next to a count that computeLocalDaysLeft works out
 * from the expiry date on the device clock. The result goes back to the UI thread, which either
 * saves the code and moves on, or picks a status message. The widget fields are only set inside
 * buildDialogUi, so it must run before the listener, setLoading or any validation touches them.
 */
package com.welsalia.code;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.velretia.streamflix.activities.main.MainMobileActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import uff9eu2bcu2cau2beufe73u2be.u640u2beu2beu2beu2cbu2ce.u5d9u1d54u2bcufe73u1427u1d35.u2bcu2071u1d35u1d62u674u1d62.u2cbu1d4eu2d1u1427u2cf.u2c8u2bbu2bbu2cbu2071u2d1.u2bfu2bbu2c6u1d62u2c6u2be;

/**
 * Plain Activity with no layout resource. The single executor field lives as long as the activity
 * and is stopped in onDestroy, so validations share one worker across the screen's life.
 */
public class SplashLoginActivitY extends Activity {

    /**
     * Each of these static strings is computed once, when the class loads, by passing a payload
     * token and a key token to the helper. All four fields share the same key token.
     */
    private static String TAG =
            u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                    "ScKit-66189c8788f38e018b00c142604d3ff6",
                    "ScKit-b41be05e24ae02ec"
            );

    private static String PREFS =
            u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                    "ScKit-0301c74d606686fecf813be7f674bb54",
                    "ScKit-b41be05e24ae02ec"
            );

    private static String KEY_CODE =
            u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                    "ScKit-77e71a7ba854ba8a01dddba95425dc08",
                    "ScKit-b41be05e24ae02ec"
            );

    private static String CHECK_URL =
            u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                    "ScKit-32c385e797510b8c9960eda6543b866c42e9fa2ad15b540836d98139b79c2388cd64604db9a80313e074f30586fb747d678209e2c6620a4a9070138c4bc402ec",
                    "ScKit-b41be05e24ae02ec"
            );

    /**
     * Widget references assigned in buildDialogUi and read later by onCreate, setLoading and the
     * validation callbacks. They stay null until onCreate has called buildDialogUi.
     */
    private EditText edtCode;
    private Button btnValidate;
    private ProgressBar progress;
    private TextView txtStatus;

    /**
     * One worker thread, so requests run one at a time in submission order. setLoading disables
     * the button while a request is in flight, so the cached check and a manual click do not
     * overlap in normal use.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before the saved-code branch below. That branch writes to edtCode, and
        // validateCode uses progress, btnValidate and txtStatus, all of which are created inside
        // buildDialogUi.
        View dialog = buildDialogUi();
        setContentView(dialog);

        String logTag = u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-1ed31641725e137ae108e6d4a600924c",
                "ScKit-5a9452f662bafc70"
        );

        // Logs the endpoint built by getRealUrl, so its Base64 decode runs here once at startup in
        // addition to once per request.
        Log.d(logTag, u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-9d71c5edf50f2bcc2729d8d2d547eee9",
                "ScKit-5a9452f662bafc70"
        ) + getRealUrl());

        // Reads the stored code with an empty-string default, so a first launch with nothing saved
        // goes to the else branch and simply waits for input.
        SharedPreferences prefs = getPrefs();
        String saved = prefs.getString(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-2a8835806b7353d3944d67e655b38ae6",
                "ScKit-5a9452f662bafc70"
        ), "");

        // Whitespace-only values count as absent. A stored value of "  ab12 " is trimmed to "ab12"
        // before it is shown in the field and sent again.
        if (saved != null && !saved.trim().isEmpty()) {
            String code = saved.trim();
            // Prefills the field so that, if the re-check fails, the user can edit the same code
            // or resubmit it with one tap.
            edtCode.setText(code);
            Log.d(logTag, u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                    "ScKit-a95bd91fb69e69403011d24c7cfd480699dce0bc46b50d23f143b68b5581c5a6",
                    "ScKit-5a9452f662bafc70"
            ) + maskCode(code));
            // fromCache=true changes the status text. It also allows the stored code to be removed
            // when the reply's message equals the specific string checked in the UI callback.
            validateCode(code, true);
        } else {
            Log.d(logTag, u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                    "ScKit-eb0a440c235fa3b307e2bc448d469e79",
                    "ScKit-5a9452f662bafc70"
            ));
        }

        // Manual path: the field text is trimmed, so "  X  " is sent as "X". An empty result only
        // shows a status message and never reaches the network or the executor.
        btnValidate.setOnClickListener(v -> {
            String code = edtCode.getText().toString().trim();
            // maskCode keeps most of the code out of the log. Codes of four characters or fewer
            // are replaced entirely by the mask.
            Log.d(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                    "ScKit-ee684763bba092dab250a3faac0175ba",
                    "ScKit-5af7fa3155e04ce1"
            ), u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                    "ScKit-7ea7b53ea3be9036ea1667dd2739a8dbba352e377778668432a67f92841d9b76",
                    "ScKit-5af7fa3155e04ce1"
            ) + maskCode(code));

            if (code.isEmpty()) {
                txtStatus.setText(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-2af03e11cab7c4f433341e2f4192319665044882de24f598f3a46b370cb6bc0c",
                        "ScKit-5af7fa3155e04ce1"
                ));
                return;
            }
            validateCode(code, false);
        });
    }

    /**
     * Builds a full-screen FrameLayout holding a centered vertical card that is 320dp wide, and
     * assigns edtCode, btnValidate, progress and txtStatus as a side effect. The returned root is
     * what onCreate passes to setContentView.
     */
    private View buildDialogUi() {
        FrameLayout root = new FrameLayout(this);
        root.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        String bgName = u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-09bcda2e18fbf5a83f6abe0b37f59b68",
                "ScKit-47c17f9bc887e042"
        );
        // getIdentifier finds a resource by name and type at run time and returns 0 when this
        // package has no such resource. The branch below handles that case.
        int bgId = getResources().getIdentifier(
                bgName,
                u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-36b09b4f0df367c329afe19bc3f99f9f",
                        "ScKit-47c17f9bc887e042"
                ),
                getPackageName()
        );

        if (bgId != 0) {
            root.setBackgroundResource(bgId);
        } else {
            // Fallback opaque dark background, used when the named background resource is not
            // found.
            root.setBackgroundColor(0xFF121212);
        }

        LinearLayout card = new LinearLayout(this);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(18), dp(18), dp(18), dp(18));

        FrameLayout.LayoutParams cardLp = new FrameLayout.LayoutParams(
                dp(320),
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        cardLp.gravity = Gravity.CENTER;
        card.setLayoutParams(cardLp);

        GradientDrawable cardBg = new GradientDrawable();
        // The 0xCC alpha leaves the card slightly see-through over the background. The 1dp stroke
        // uses a 0x33 alpha of the same green that borders the input at full opacity.
        cardBg.setColor(0xCC121212);
        cardBg.setCornerRadius(dp(16));
        cardBg.setStroke(dp(1), 0x331DB954);
        card.setBackground(cardBg);

        ImageView logo = new ImageView(this);
        String logoName = u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-6ed49ef63cf411c10c2577d63e9f1416",
                "ScKit-47c17f9bc887e042"
        );
        // Same run-time lookup for the logo. When logoId is 0 the ImageView stays empty but still
        // takes its 128x80dp slot and its 20dp bottom margin.
        int logoId = getResources().getIdentifier(
                logoName,
                u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-f8825bb9c09fa2e837116ace30a15725",
                        "ScKit-47c17f9bc887e042"
                ),
                getPackageName()
        );
        if (logoId != 0) {
            logo.setImageResource(logoId);
            logo.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        LinearLayout.LayoutParams logoLp =
                new LinearLayout.LayoutParams(dp(128), dp(80));
        logoLp.gravity = Gravity.CENTER;
        logoLp.bottomMargin = dp(20);
        logo.setLayoutParams(logoLp);

        TextView title = new TextView(this);
        title.setText(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-8742b7e003195fe1bd001ced77c8aca0",
                "ScKit-47c17f9bc887e042"
        ));
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        title.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams titleLp =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        titleLp.bottomMargin = dp(10);
        title.setLayoutParams(titleLp);

        TextView sub = new TextView(this);
        sub.setText(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-343edb0cb7ce83b2350f9c6372cbba025b1fa7f1f495c07c4a34d6bf7d41a1ce",
                "ScKit-47c17f9bc887e042"
        ));
        sub.setTextColor(0xFFB3B3B3);
        sub.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        sub.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams subLp =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        subLp.bottomMargin = dp(14);
        sub.setLayoutParams(subLp);

        edtCode = new EditText(this);
        edtCode.setHint(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-5a47ae0a37cda382c3494cd8d419b8de",
                "ScKit-47c17f9bc887e042"
        ));
        // Plain text input, so the code stays visible while typed. setSingleLine keeps the field
        // on one line.
        edtCode.setInputType(InputType.TYPE_CLASS_TEXT);
        edtCode.setTextColor(Color.WHITE);
        edtCode.setHintTextColor(0x66B3B3B3);
        edtCode.setPadding(dp(12), dp(12), dp(12), dp(12));
        edtCode.setSingleLine(true);

        GradientDrawable inputBg = new GradientDrawable();
        inputBg.setColor(0xFF1A1A1A);
        inputBg.setCornerRadius(dp(12));
        inputBg.setStroke(dp(1), 0xFF1DB954);
        edtCode.setBackground(inputBg);

        LinearLayout.LayoutParams inputLp =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        edtCode.setLayoutParams(inputLp);

        btnValidate = new Button(this);
        GradientDrawable btnBg = new GradientDrawable();
        // Two-stop vertical gradient that runs from opaque red at the top to opaque black at the
        // bottom, drawn with 20dp corners.
        btnBg.setColors(new int[]{0xFFFF0000, 0xFF000000});
        btnBg.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        btnBg.setCornerRadius(dp(20));
        btnValidate.setBackground(btnBg);
        btnValidate.setTextColor(Color.WHITE);
        btnValidate.setText(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-36d6c2aa9ba9fc65aa22825b0fb5a85b",
                "ScKit-2321d5dcad98536c"
        ));

        LinearLayout.LayoutParams lpBtn =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        lpBtn.topMargin = dp(12);
        btnValidate.setLayoutParams(lpBtn);

        // Hidden with GONE rather than INVISIBLE, so it takes no space until setLoading shows it.
        progress = new ProgressBar(this);
        progress.setVisibility(View.GONE);
        LinearLayout.LayoutParams lpPg =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        lpPg.gravity = Gravity.CENTER_HORIZONTAL;
        lpPg.topMargin = dp(10);
        progress.setLayoutParams(lpPg);

        txtStatus = new TextView(this);
        txtStatus.setTextColor(0xFFB3B3B3);
        txtStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        txtStatus.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams statusLp =
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        statusLp.topMargin = dp(12);
        txtStatus.setLayoutParams(statusLp);

        // The order of these addView calls is the on-screen order from top to bottom: logo, title,
        // subtitle, input, button, spinner, status.
        card.addView(logo);
        card.addView(title);
        card.addView(sub);
        card.addView(edtCode);
        card.addView(btnValidate);
        card.addView(progress);
        card.addView(txtStatus);

        root.addView(card);
        return root;
    }

    /**
     * Converts density-independent pixels to pixels and truncates the result. For example, dp(18)
     * at density 2.75 gives (int) 49.5 = 49, and dp(1) at density 0.75 gives 0.
     */
    private int dp(int value) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (value * density);
    }

    /**
     * Opens the private preferences file, whose name comes from a helper call made on each
     * invocation. onCreate and the success and failure callbacks all go through this method.
     */
    private SharedPreferences getPrefs() {
        return getSharedPreferences(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-8e575425dd8c96973d467ce9a36a25b3",
                "ScKit-c58d31a52d59511e"
        ), MODE_PRIVATE);
    }

    /**
     * Runs on the UI thread up to the executor call. It locks the inputs, sets a status text
     * chosen by fromCache, logs the masked code, and then queues the network work. Every path of
     * the worker task calls setLoading(false) on the UI thread before anything else, so the inputs
     * are unlocked after success, rejection and exceptions alike.
     */
    private void validateCode(String code, boolean fromCache) {
        setLoading(true);
        txtStatus.setText(fromCache
                ? u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-b2c51163395b448475d40c9462ad2ef6",
                "ScKit-5af7fa3155e04ce1"
        )
                : u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-5e2a1ac746759ab37cdcc82ce2d3ead7164f5df2ea0be54d2921148356ea9796",
                "ScKit-5af7fa3155e04ce1"
        ));

        String httpLog = u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-f2f31391aacdb70bd02361a609e0f5d39a2837c76bec59dcb5d8feb9aa3f7eb1",
                "ScKit-5af7fa3155e04ce1"
        )
                + fromCache
                + u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-68c96c9aece5043fe17fa77b2b67e44b",
                "ScKit-5af7fa3155e04ce1"
        )
                + maskCode(code);

        Log.d(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-ee684763bba092dab250a3faac0175ba",
                "ScKit-5af7fa3155e04ce1"
        ), httpLog);

        // Everything inside this task runs on the worker thread and touches no widgets directly.
        // UI changes are posted through runOnUiThread.
        executor.execute(() -> {
            String tag = u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                    "ScKit-57f5299e0272c297c9ee1fee8fb12a4e",
                    "ScKit-834deb1a0bcccc33"
            );
            // Starting values for the catch block. -1 and null mean the failure happened before a
            // status code or body was read, and the error log shows them as they are.
            int httpCode = -1;
            String body = null;
            try {
                // Sends a single form field: its name comes from the helper and its value is the
                // code. A non-2xx reply is not an exception; postForm returns the error body, and
                // it is parsed like any other reply.
                HttpResult r = postForm(
                        getRealUrl(),
                        u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                                "ScKit-30ba0bfc8af36fb4c7db687080f6392f",
                                "ScKit-834deb1a0bcccc33"
                        ),
                        code
                );
                httpCode = r.httpCode;
                body = r.body;

                Log.d(tag, u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-a5e2514bf9845252dec811224adbbbe3",
                        "ScKit-834deb1a0bcccc33"
                ) + httpCode);

                Log.d(tag, u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-8900007031998a3bd6e201da26c6d34b3cdf082cf503db4a0974444219f0ed13",
                        "ScKit-834deb1a0bcccc33"
                ) + trimForLog(body, 500));

                // new JSONObject throws on any body that is not a JSON object, such as an empty or
                // HTML body. That jumps to the catch block, which shows the generic failure
                // message.
                JSONObject obj = new JSONObject(body);

                // Missing fields fall back to defaults: false, an empty message, an empty expiry,
                // and Integer.MIN_VALUE for the day count. A reply without a day count can
                // therefore never pass the >= 0 check in the UI callback.
                boolean ok = obj.optBoolean(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-d9535e930e597c5b6cc2c3f7d384c7cd",
                        "ScKit-834deb1a0bcccc33"
                ), false);

                String msg = obj.optString(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-7e8f41afde465fc4577b5252297c5991",
                        "ScKit-834deb1a0bcccc33"
                ), "");

                String expiresAt = obj.optString(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-ee2028eb4738eac6dfae04a32ba59666",
                        "ScKit-834deb1a0bcccc33"
                ), "");

                int daysLeft = obj.optInt(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-9bc9f16e431db2205a8f1a99940b653e",
                        "ScKit-834deb1a0bcccc33"
                ), Integer.MIN_VALUE);

                // Works out the remaining days again from the expiry string using the device
                // clock. An empty or unparseable expiry gives Integer.MIN_VALUE, which also blocks
                // entry.
                int daysLeftLocal = computeLocalDaysLeft(expiresAt);

                String dbg = u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-4e643de57b25ce62a4a10540e0b075b4abc79553f06018889a91b1283483b4e7",
                        "ScKit-834deb1a0bcccc33"
                )
                        + ok
                        + u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-1808ac3c454d0bc7b04f2550a732bb6e",
                        "ScKit-834deb1a0bcccc33"
                )
                        + msg
                        + u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-acd1e50abbea0936bb2446f0a82e3fcd",
                        "ScKit-834deb1a0bcccc33"
                )
                        + expiresAt
                        + u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-5d948e10690f3cf07c861790ae21b53ad7bc786edd00671955fb356cc5341a4c",
                        "ScKit-834deb1a0bcccc33"
                )
                        + daysLeft
                        + u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-59d54a549b919445d4bd825ab9a9339e",
                        "ScKit-834deb1a0bcccc33"
                )
                        + daysLeftLocal
                        + u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-0a807fcaed971352146f8859976cfddf",
                        "ScKit-834deb1a0bcccc33"
                )
                        + getDeviceNow();
                Log.d(tag, dbg);

                // Effectively-final copies, so the UI lambda below can capture them.
                final int fdaysLeft = daysLeft;
                final int fdaysLeftLocal = daysLeftLocal;
                final String fmsg = msg;
                final String fexpiresAt = expiresAt;
                final boolean fok = ok;

                // Posted to the main thread because this block updates widgets, writes preferences
                // and starts an activity.
                runOnUiThread(() -> {
                    setLoading(false);

                    String prefKey = u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-c2132bdc17429a3c8d9f8bff23b539c6",
                            "ScKit-59b5129b5a851e77"
                    );
                    String uiTag = u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-56933fcc485e15282ee530995236718e",
                            "ScKit-59b5129b5a851e77"
                    );

                    // 1) Se der sucesso e ainda tiver dias, SEMPRE entra
                    if (fok && fdaysLeft >= 0 && fdaysLeftLocal >= 0) {
                        // Entry needs all three conditions. For example, ok=true with server 3 and
                        // local 2 enters, but ok=true with server 3 and local -1 (device date past
                        // the expiry) falls through to the messages below. The code is saved only
                        // here, so the next launch checks it again automatically; apply queues the
                        // write without blocking the UI thread.
                        getPrefs().edit().putString(prefKey, code).apply();

                        String okMsg =
                                u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                                        "ScKit-a72b07b81470f04714dda272fa7875d1e295e88c5ed7248d3e3ee93b683a47da",
                                        "ScKit-59b5129b5a851e77"
                                )
                                        + fexpiresAt;

                        txtStatus.setText(okMsg);

                        Log.d(uiTag, u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                                "ScKit-536b024754300e86fa27aae6791d0732cd753c5bd8c12a9857b0154bfb4ae9420122b9acee98aec27f09cc2126500135",
                                "ScKit-59b5129b5a851e77"
                        ));

                        // finish removes this screen so that Back from the main activity does not
                        // return here. return skips the failure messaging below.
                        startActivity(new Intent(this, MainMobileActivity.class));
                        finish();
                        return;
                    }

                    // 2) Caso contrário: limpa o código guardado se necessário e mostra a mensagem
                    String dropCodeMsg =
                            u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                                    "ScKit-a54c00a02f1ce492d354c633f387b50d",
                                    "ScKit-59b5129b5a851e77"
                            );

                    // Only a code that was loaded from storage can be removed, and only when the
                    // reply's message equals this one helper-produced string. A typed code is not
                    // stored at all unless it passes.
                    if (fromCache && dropCodeMsg.equals(fmsg)) {
                        Log.d(uiTag, u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                                "ScKit-81bdb99fb24a55cb2b0dd4966c483cb6d7342513c94f200d502ca9a948c17b915a6bba046b2e187b2cc41f707aed9f86",
                                "ScKit-59b5129b5a851e77"
                        ));
                        getPrefs().edit().remove(prefKey).apply();
                    }

                    // Flags used only to choose the message text. They are read only when the
                    // reply carries an expiry date.
                    boolean localIsNegative = fdaysLeftLocal < 0;
                    boolean serverIsNegative = fdaysLeft < 0;
                    boolean dateMsgMatch = u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-88cf211be8fcad34794abd1b4d45ffb8",
                            "ScKit-59b5129b5a851e77"
                    ).equals(fmsg);

                    String finalMsg;
                    // Three outcomes. With no expiry, one fixed message is shown. With an expiry,
                    // if either count is negative or the message equals the date-related string,
                    // the message includes the expiry. Otherwise a fixed text is picked by
                    // matching msg against three known strings, with a default. Example: expiry
                    // set, ok=false, server 5, local 5, msg equal to dropCodeMsg → first inner
                    // message.
                    if (fexpiresAt != null && !fexpiresAt.trim().isEmpty()) {
                        if (!localIsNegative && !serverIsNegative && !dateMsgMatch && (!fok || !localIsNegative)) {
                            if (dropCodeMsg.equals(fmsg)) {
                                // Same dropCodeMsg string that decides removal above, so a cached
                                // code that is dropped and the message shown for it always go
                                // together.
                                finalMsg = u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                                        "ScKit-b11feca6125825adb76542b93f6f5be08a12663859a3f68572f05c64061c6634",
                                        "ScKit-59b5129b5a851e77"
                                );
                            } else if (u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                                    "ScKit-2847a0ad7a9c2520db4d338b0fb14889",
                                    "ScKit-59b5129b5a851e77"
                            ).equals(fmsg)) {
                                finalMsg = u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                                        "ScKit-337952c082a026d7d8947a69426d16d270b10202a4e5ae92ba45dc8a0de1712d",
                                        "ScKit-59b5129b5a851e77"
                                );
                            } else if (u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                                    "ScKit-ddf0fc6b77b54e97e18927480f7d2aa2",
                                    "ScKit-59b5129b5a851e77"
                            ).equals(fmsg)) {
                                finalMsg = u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                                        "ScKit-b4c074cd36c06d342e77fb6fa094ffeb0685a6387ab985142d4918c67262fc92",
                                        "ScKit-59b5129b5a851e77"
                                );
                            } else {
                                // Default text for a reply that has an expiry and non-negative
                                // counts but a message matching none of the three known strings.
                                finalMsg =
                                        u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                                                "ScKit-bda3bed7c8edb90af847ec084bdc0a26f7d496677caebd5fa0668fcf23ab0d06",
                                                "ScKit-59b5129b5a851e77"
                                        );
                            }
                        } else {
                            // Reached when a count is negative or msg is the date-related string.
                            // For example, server -2 shows this message followed by expiresAt
                            // exactly as the server sent it.
                            finalMsg =
                                    u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                                            "ScKit-fcff50e57f1fe40ebe56e24f7957be47f1aae0ec463ceea647fb311da608a1a32b353faf85d54bd1aa11576850559053",
                                            "ScKit-59b5129b5a851e77"
                                    )
                                            + fexpiresAt;
                        }
                    } else {
                        // No expiry in the reply, for example an error body without that field.
                        // This fixed message is shown whatever ok and msg hold.
                        finalMsg = u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                                "ScKit-a93911f073e91fe7753438bbabf958166e34696fb137cc0c407a4ca3dc58b238020aeb80394780cee6f4b8d3b1249f37",
                                "ScKit-59b5129b5a851e77"
                        );
                    }

                    Log.d(uiTag, u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-44af37c784280b129b626641aacba2d792185928d1edff3e9e3deb8a7f9917d1",
                            "ScKit-59b5129b5a851e77"
                    ) + finalMsg);

                    // The field keeps its text and was unlocked by setLoading(false) at the top of
                    // this block, so the user can retry straight away.
                    txtStatus.setText(finalMsg);
                });

            } catch (Exception e) {
                // One catch handles network, stream and JSON errors. It logs the status and up to
                // 300 characters of the body when these were obtained, with e attached so the
                // stack trace is kept.
                Log.e(tag, u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-4d423f4b49fb71107a12499728009c7c42a635f925d7d264b79b5634b3945754",
                        "ScKit-834deb1a0bcccc33"
                ) + httpCode
                        + u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-03c52b7d80f2478228cb53df8c3382a8",
                        "ScKit-834deb1a0bcccc33"
                )
                        + (body != null ? trimForLog(body, 300)
                        : u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-242c2244f1a1b7649e36d37fcb59483f",
                        "ScKit-5a9452f662bafc70"
                )), e);
                // On an exception the saved code is left in place, so a network failure during the
                // startup check does not erase it.
                runOnUiThread(() -> {
                    setLoading(false);
                    txtStatus.setText(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-ef358525e49582d42cdd193ba4b4ba1e958d2d72994fffb5fa64b67ff4c7063334369e299ecbb769d57841aa5ee36db5",
                            "ScKit-834deb1a0bcccc33"
                    ));
                });
            }
        });
    }

    /**
     * Parses the expiry in strict mode with a fixed pattern in Locale.US. It moves both that date
     * and today to local midnight and divides the millisecond gap by 86,400,000. For example,
     * expiry on the 10th and today the 7th gives 3, expiry today gives 0, and yesterday gives -1.
     * null or any parse failure returns Integer.MIN_VALUE.
     */
    private int computeLocalDaysLeft(String isoExpiresAt) {
        if (isoExpiresAt == null) return Integer.MIN_VALUE;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(
                    u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-df61b03e6c299c6f53af9f274e26881b",
                            "ScKit-2321d5dcad98536c"
                    ),
                    Locale.US
            );
            // With lenient parsing off, out-of-range field values throw a ParseException instead
            // of rolling over into the next unit. parse(String) reads from the start of the text.
            sdf.setLenient(false);
            Date expDate = sdf.parse(isoExpiresAt);

            Calendar expCal = Calendar.getInstance();
            expCal.setTime(expDate);
            // Both calendars use the device's default time zone, so the comparison is by calendar
            // day as seen on the device.
            setStartOfDay(expCal);

            Calendar today = Calendar.getInstance();
            setStartOfDay(today);

            long diff = expCal.getTimeInMillis() - today.getTimeInMillis();
            // Both sides sit at midnight, so on ordinary days the gap is an exact multiple of one
            // day and the integer division loses nothing.
            return (int) (diff / (24L * 60L * 60L * 1000L));
        } catch (Exception e) {
            Log.e(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                    "ScKit-9c52f9cc3c0d4d0b8bbae6ca4366cb4b",
                    "ScKit-2321d5dcad98536c"
            ), u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                    "ScKit-4e7f8a218c5fe8664c1d88140f6781ab9630b6934e8c23c641c50ce9b578742871bcef491cca4d184d2507ba7e104cce",
                    "ScKit-2321d5dcad98536c"
            ) + isoExpiresAt, e);
            return Integer.MIN_VALUE;
        }
    }

    /**
     * Clears the time-of-day fields in place on the calendar passed in, leaving its date fields
     * unchanged.
     */
    private void setStartOfDay(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Base64-decodes a helper-produced string on every call. It builds the String with the
     * platform default charset, which is UTF-8 on Android.
     */
    private String getRealUrl() {
        byte[] data = Base64.decode(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-f817684f41058679a6fad58f9c767951af3e3d1b0aa6a90cacccbc519024a303f6fc826bab77565134efbf2c69ec64841e92d353c040f70ee810f3bef36a4265752dd0e21912ce3c57acf074bb47a794",
                "ScKit-c58d31a52d59511e"
        ), Base64.DEFAULT);
        return new String(data);
    }

    /**
     * The single switch for busy state: when on, it shows the spinner and disables both the button
     * and the field; when off, it reverses all three.
     */
    private void setLoading(boolean on) {
        progress.setVisibility(on ? View.VISIBLE : View.GONE);
        btnValidate.setEnabled(!on);
        edtCode.setEnabled(!on);
    }

    /**
     * Trims, then keeps the first two and last two characters around the mask text; for example,
     * "ABCDEFG" becomes "AB" + mask + "FG". Lengths 0 to 4 return only the mask, so short codes
     * reveal nothing, and null returns a separate fixed string.
     */
    private String maskCode(String code) {
        if (code == null) return u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-b1129f756d4a1b8c5ce4919bd988a746",
                "ScKit-c58d31a52d59511e"
        );
        String t = code.trim();
        int len = t.length();
        String mask = u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-6d4eb3659fe0061f86ae0f7f876f62f0",
                "ScKit-c58d31a52d59511e"
        );
        if (len <= 4) return mask;
        return t.substring(0, 2) + mask + t.substring(t.length() - 2);
    }

    /**
     * Sends one request whose body is the URL-encoded field name, a separator and the URL-encoded
     * code, using the charset the helper gives. It sets 15-second connect and read timeouts and
     * fixed headers, then reads the whole reply as text. The request method and all header names
     * and values come from helper calls, and the same header value is sent under two header names.
     */
    private HttpResult postForm(String url, String payloadV, String code) throws Exception {
        HttpURLConnection conn = null;
        InputStream in = null;
        String header =
                u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-1f5acb2756b0a0b03d510fd1dc792758",
                        "ScKit-c58d31a52d59511e"
                );
        try {
            String charset =
                    u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-bb1ad5143cba6194e991bd9a5e03f8c7",
                            "ScKit-c58d31a52d59511e"
                    );
            // URLEncoder escapes reserved characters and turns spaces into "+". A code like "a
            // b&c" is sent as "a+b%26c", so it cannot break the field separator.
            String body = URLEncoder.encode(payloadV, charset)
                    + u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                    "ScKit-d4032beea49a2fcae15f81c22fae9aad",
                    "ScKit-c58d31a52d59511e"
            )
                    + URLEncoder.encode(code, charset);

            String logPrefix =
                    u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-27fa397a3faf97062e1d10e55e167c53",
                            "ScKit-c58d31a52d59511e"
                    );
            String qsTag =
                    u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-2fcbdd08b3a72d34a89b2029dd85b127",
                            "ScKit-c58d31a52d59511e"
                    );

            // The debug line shows the field name in full but passes the code through maskCode.
            String log = logPrefix + url + qsTag + payloadV +
                    u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-d4032beea49a2fcae15f81c22fae9aad",
                            "ScKit-c58d31a52d59511e"
                    ) + maskCode(code);

            Log.d(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                    "ScKit-2852c98777bc7797bba513e03da5e3fd",
                    "ScKit-c58d31a52d59511e"
            ), log);

            // openConnection does not connect yet. Every setting below must be applied before
            // getOutputStream, which starts the request.
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setUseCaches(false);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            conn.setRequestMethod(
                    u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-d81536c24bad46567fb35c2f4103917c",
                            "ScKit-c58d31a52d59511e"
                    )
            );
            conn.setDoInput(true);
            // setDoOutput(true) is required for HttpURLConnection to accept a request body.
            conn.setDoOutput(true);

            conn.setRequestProperty(
                    u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-012bce6031533218afc41cf0c62014d8",
                            "ScKit-c58d31a52d59511e"
                    ),
                    u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-b8c7606f8058330a62f2271e932f5f5752eaf80f8c7992cab00479eabb2b0932dd4f9117b47e0c544007d1fcb430666638d6a8aada8a320dcd99772ee332db03",
                            "ScKit-c58d31a52d59511e"
                    )
            );

            conn.setRequestProperty(
                    u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-463c6bd97abe86908578007ba94047df",
                            "ScKit-c58d31a52d59511e"
                    ),
                    u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-0da1be5ec86c8b9d46b08ca85a36b91a38d6a8aada8a320dcd99772ee332db03",
                            "ScKit-c58d31a52d59511e"
                    )
            );

            conn.setRequestProperty(
                    u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-aa738175ba5c52cfe8cb8cf172ae1510",
                            "ScKit-c58d31a52d59511e"
                    ),
                    header
            );

            conn.setRequestProperty(
                    u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-16e75f0a22d7043431a871b7354a4d9d",
                            "ScKit-c58d31a52d59511e"
                    ),
                    header
            );

            conn.setRequestProperty(
                    u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-01503e342f6ae9d3e09de753cf1b3873",
                            "ScKit-5af7fa3155e04ce1"
                    ),
                    u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                            "ScKit-b2d8ab63001273d1e4ecfb09d3575acd",
                            "ScKit-5af7fa3155e04ce1"
                    )
            );

            // The body is written in the same charset that was used for URL encoding. It must be
            // fully written and closed before getResponseCode waits for the reply.
            OutputStream os = conn.getOutputStream();
            BufferedWriter writer = new BufferedWriter(
                    new OutputStreamWriter(os, charset)
            );
            writer.write(body);
            writer.flush();
            writer.close();
            os.close();

            // A status from 200 to 299 reads the normal stream. Anything else reads the error
            // stream, because getInputStream throws for error statuses; this way the server's
            // error body still reaches the caller. If no error body exists, getErrorStream returns
            // null and readAll throws.
            int code2 = conn.getResponseCode();
            if (code2 >= 200 && code2 < 300) {
                in = conn.getInputStream();
            } else {
                in = conn.getErrorStream();
            }

            String resp = readAll(in);
            return new HttpResult(code2, resp);
        } finally {
            if (in != null) try { in.close(); } catch (Exception ignored) {}
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Reads line by line and joins the lines with no separator, so line breaks in the reply are
     * dropped; for example, "{\"a\":1,\n\"b\":2}" becomes one line, which JSON parsing does not
     * need. A null stream throws a NullPointerException to the caller.
     */
    private String readAll(InputStream in) throws Exception {
        BufferedReader br = new BufferedReader(new InputStreamReader(in,
                u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-72b19c2da9bd8b50e5c15c1f706cc3fd",
                        "ScKit-5af7fa3155e04ce1"
                )));
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = br.readLine()) != null) sb.append(line);
        br.close();
        return sb.toString();
    }

    /**
     * Current device time, formatted with a fixed pattern in Locale.US. It appears only in the
     * debug line, so the device clock can be read next to expiresAt.
     */
    private String getDeviceNow() {
        SimpleDateFormat sdf = new SimpleDateFormat(
                u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-9b3bf8d7dfa9584b70a7e7e75ecb88992186a8fcfee302afc33a0d5fcb5860da",
                        "ScKit-c58d31a52d59511e"
                ),
                Locale.US
        );
        return sdf.format(new Date());
    }

    /**
     * Removes every occurrence of two helper-given substrings, then cuts the text to max
     * characters plus a suffix. For example, with max 500 a 700-character body keeps its first 500
     * characters; text within the limit is returned without the suffix. null returns a fixed
     * placeholder.
     */
    private String trimForLog(String s, int max) {
        if (s == null) return u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-951b2b14931f7bacdf15330bcdc4893f",
                "ScKit-5af7fa3155e04ce1"
        );
        String clean = s.replace(
                u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-633c1c6358c190d58d755b2e7e988c3c",
                        "ScKit-5af7fa3155e04ce1"
                ),
                ""
        ).replace(
                u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                        "ScKit-dbc948d246a4e4c863a8b653a766eb72",
                        "ScKit-5af7fa3155e04ce1"
                ),
                ""
        );
        if (clean.length() <= max) return clean;
        return clean.substring(0, max)
                + u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-df52c8224bd3b189de7abb8b5e9cedda",
                "ScKit-5af7fa3155e04ce1"
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-1ed31641725e137ae108e6d4a600924c",
                "ScKit-5a9452f662bafc70"
        ), u2bfu2bbu2c6u1d62u2c6u2be.ـˊʾˆיʽⁱˊˎﹶʾﹳᵔˎʽـﹳᵔˏˏ(
                "ScKit-699eb9cdceba3789635fd2618d3d2fb50067b3da98ae1887457bd7b88858db8f",
                "ScKit-5a9452f662bafc70"
        ));
        // shutdownNow stops queued tasks from starting and interrupts the running one. A socket
        // read already blocked does not react to the interrupt, so a request in flight ends
        // through its 15-second timeout.
        executor.shutdownNow();
    }

    /**
     * Immutable pair of status code and body text returned by postForm. body holds the
     * error-stream text when the status is outside 2xx.
     */
    private static class HttpResult {
        final int httpCode;
        final String body;

        HttpResult(int httpCode, String body) {
            this.httpCode = httpCode;
            this.body = body;
        }
    }
}
