/*
 * Holds typed references to the views of the fragment_player_tv layout, so callers can use final
 * fields instead of repeated lookups. Callers either call an inflate overload, which inflates the
 * layout and hands its root to bind, or call bind directly on a root view they already have. bind
 * looks up all sixteen required children by ID in a fixed order. It builds the object only when
 * every one is found, and otherwise throws an exception naming the first missing ID. Every field
 * is final and set once in the private constructor, so a built instance never changes which views
 * it points to.
 */
package com.velretia.streamflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velretia.streamflix.R;
import com.velretia.streamflix.fragments.player.settings.PlayerSettingsTvView;
import com.velretia.streamflix.ui.PlayerTvView;

/**
 * TV-specific player fragment binding that uses PlayerTvView.
 */
public final class FragmentPlayerTvBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
     * rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnNextEpisodeAction;

    @NonNull
    public final ImageView btnNextEpisodeDismiss;

    @NonNull
    public final ImageView ivNextEpisodePoster;

    @NonNull
    public final LinearLayout layoutNextEpisodeOverlay;

    @NonNull
    public final LinearLayout llBrightness;

    @NonNull
    public final LinearLayout llVolume;

    @NonNull
    public final ProgressBar pbBrightness;

    @NonNull
    public final ProgressBar pbVolume;

    /**
     * Declared as the app's PlayerTvView, so bind throws ClassCastException, not the missing-view
     * error, if the view at pv_player is of another class.
     */
    @NonNull
    public final PlayerTvView pvPlayer;

    /**
     * Declared as PlayerSettingsTvView, so the view found at the settings ID must be of that class
     * or bind fails with ClassCastException.
     */
    @NonNull
    public final PlayerSettingsTvView settings;

    @NonNull
    public final TextView tvBrightnessPercentage;

    @NonNull
    public final TextView tvNextEpisodeCountdown;

    @NonNull
    public final TextView tvNextEpisodeLabel;

    @NonNull
    public final TextView tvNextEpisodeMeta;

    @NonNull
    public final TextView tvNextEpisodeTitle;

    @NonNull
    public final TextView tvVolumePercentage;

    /**
     * Private, so the only way to get an instance is through bind, which passes a non-null view
     * for every argument.
     */
    private FragmentPlayerTvBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView btnNextEpisodeAction,
            @NonNull ImageView btnNextEpisodeDismiss,
            @NonNull ImageView ivNextEpisodePoster,
            @NonNull LinearLayout layoutNextEpisodeOverlay,
            @NonNull LinearLayout llBrightness,
            @NonNull LinearLayout llVolume,
            @NonNull ProgressBar pbBrightness,
            @NonNull ProgressBar pbVolume,
            @NonNull PlayerTvView pvPlayer,
            @NonNull PlayerSettingsTvView settings,
            @NonNull TextView tvBrightnessPercentage,
            @NonNull TextView tvNextEpisodeCountdown,
            @NonNull TextView tvNextEpisodeLabel,
            @NonNull TextView tvNextEpisodeMeta,
            @NonNull TextView tvNextEpisodeTitle,
            @NonNull TextView tvVolumePercentage) {
        this.rootView = rootView;
        this.btnNextEpisodeAction = btnNextEpisodeAction;
        this.btnNextEpisodeDismiss = btnNextEpisodeDismiss;
        this.ivNextEpisodePoster = ivNextEpisodePoster;
        this.layoutNextEpisodeOverlay = layoutNextEpisodeOverlay;
        this.llBrightness = llBrightness;
        this.llVolume = llVolume;
        this.pbBrightness = pbBrightness;
        this.pbVolume = pbVolume;
        this.pvPlayer = pvPlayer;
        this.settings = settings;
        this.tvBrightnessPercentage = tvBrightnessPercentage;
        this.tvNextEpisodeCountdown = tvNextEpisodeCountdown;
        this.tvNextEpisodeLabel = tvNextEpisodeLabel;
        this.tvNextEpisodeMeta = tvNextEpisodeMeta;
        this.tvNextEpisodeTitle = tvNextEpisodeTitle;
        this.tvVolumePercentage = tvVolumePercentage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPlayerTvBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayerTvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than parent, and bind
        // needs that root; a non-null parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_player_tv, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayerTvBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; after a break it still names the view that was
        // not found, and the error message below relies on that.
        int id;
        // Each lookup breaks out of this labeled block at the first null, so later IDs are never
        // tried. For example, if both ll_volume and pb_brightness are missing, the exception names
        // only ll_volume because it is checked first.
        missingId: {
            id = R.id.btn_next_episode_action;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment; a view of the wrong class throws ClassCastException here instead of
            // being reported as missing.
            TextView btnNextEpisodeAction = ViewBindings.findChildViewById(rootView, id);
            if (btnNextEpisodeAction == null) { break missingId; }

            id = R.id.btn_next_episode_dismiss;
            ImageView btnNextEpisodeDismiss = ViewBindings.findChildViewById(rootView, id);
            if (btnNextEpisodeDismiss == null) { break missingId; }

            id = R.id.iv_next_episode_poster;
            ImageView ivNextEpisodePoster = ViewBindings.findChildViewById(rootView, id);
            if (ivNextEpisodePoster == null) { break missingId; }

            id = R.id.layout_next_episode_overlay;
            LinearLayout layoutNextEpisodeOverlay = ViewBindings.findChildViewById(rootView, id);
            if (layoutNextEpisodeOverlay == null) { break missingId; }

            id = R.id.ll_brightness;
            LinearLayout llBrightness = ViewBindings.findChildViewById(rootView, id);
            if (llBrightness == null) { break missingId; }

            id = R.id.ll_volume;
            LinearLayout llVolume = ViewBindings.findChildViewById(rootView, id);
            if (llVolume == null) { break missingId; }

            id = R.id.pb_brightness;
            ProgressBar pbBrightness = ViewBindings.findChildViewById(rootView, id);
            if (pbBrightness == null) { break missingId; }

            id = R.id.pb_volume;
            ProgressBar pbVolume = ViewBindings.findChildViewById(rootView, id);
            if (pbVolume == null) { break missingId; }

            id = R.id.pv_player;
            PlayerTvView pvPlayer = ViewBindings.findChildViewById(rootView, id);
            if (pvPlayer == null) { break missingId; }

            id = R.id.settings;
            PlayerSettingsTvView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) { break missingId; }

            id = R.id.tv_brightness_percentage;
            TextView tvBrightnessPercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvBrightnessPercentage == null) { break missingId; }

            id = R.id.tv_next_episode_countdown;
            TextView tvNextEpisodeCountdown = ViewBindings.findChildViewById(rootView, id);
            if (tvNextEpisodeCountdown == null) { break missingId; }

            id = R.id.tv_next_episode_label;
            TextView tvNextEpisodeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvNextEpisodeLabel == null) { break missingId; }

            id = R.id.tv_next_episode_meta;
            TextView tvNextEpisodeMeta = ViewBindings.findChildViewById(rootView, id);
            if (tvNextEpisodeMeta == null) { break missingId; }

            id = R.id.tv_next_episode_title;
            TextView tvNextEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNextEpisodeTitle == null) { break missingId; }

            id = R.id.tv_volume_percentage;
            TextView tvVolumePercentage = ViewBindings.findChildViewById(rootView, id);
            if (tvVolumePercentage == null) { break missingId; }

            // Reached only when all sixteen lookups found a view; the cast throws
            // ClassCastException if rootView is not a ConstraintLayout.
            return new FragmentPlayerTvBinding((ConstraintLayout) rootView, btnNextEpisodeAction, btnNextEpisodeDismiss,
                    ivNextEpisodePoster, layoutNextEpisodeOverlay, llBrightness, llVolume, pbBrightness, pbVolume,
                    pvPlayer, settings, tvBrightnessPercentage, tvNextEpisodeCountdown, tvNextEpisodeLabel,
                    tvNextEpisodeMeta, tvNextEpisodeTitle, tvVolumePercentage);
        }
        // Turns the numeric ID into its resource name (package:id/entry form), so the message
        // shows a readable name instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
