/*
 * Holds typed references to the fragment_providers_mobile layout: eight plain views plus one
 * nested binding for the included loading layout. inflate creates the layout and hands its root to
 * bind, which resolves each ID in a fixed order. When bind reaches the loading view, it wraps that
 * view in a LayoutIsLoadingMobileBinding instead of storing the raw view. Any missing ID stops the
 * lookups and throws an exception naming that ID, so callers either get a complete object or none.
 */
package com.velretia.streamflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velretia.streamflix.R;

/**
 * Instances come only from inflate or bind, which check every view before construction.
 */
public final class FragmentProvidersMobileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flProfileAvatar;

    /**
     * A nested binding rather than a View, so the included layout's own views are reached through
     * this object, for example isLoading.getRoot().
     */
    @NonNull
    public final LayoutIsLoadingMobileBinding isLoading;

    @NonNull
    public final ImageView ivProfileAvatar;

    @NonNull
    public final LinearLayout llProfile;

    @NonNull
    public final RecyclerView rvProviders;

    @NonNull
    public final Spinner sProvidersLanguage;

    @NonNull
    public final TextView tvProfileInitial;

    @NonNull
    public final TextView tvProfileName;

    @NonNull
    public final TextView tvProvidersLabel;

    /**
     * Private; bind supplies each argument after checking it, including the nested binding built
     * from the is_loading view.
     */
    private FragmentProvidersMobileBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flProfileAvatar,
            @NonNull LayoutIsLoadingMobileBinding isLoading,
            @NonNull ImageView ivProfileAvatar,
            @NonNull LinearLayout llProfile,
            @NonNull RecyclerView rvProviders,
            @NonNull Spinner sProvidersLanguage,
            @NonNull TextView tvProfileInitial,
            @NonNull TextView tvProfileName,
            @NonNull TextView tvProvidersLabel) {
        this.rootView = rootView;
        this.flProfileAvatar = flProfileAvatar;
        this.isLoading = isLoading;
        this.ivProfileAvatar = ivProfileAvatar;
        this.llProfile = llProfile;
        this.rvProviders = rvProviders;
        this.sProvidersLanguage = sProvidersLanguage;
        this.tvProfileInitial = tvProfileInitial;
        this.tvProfileName = tvProfileName;
        this.tvProvidersLabel = tvProvidersLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProvidersMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no container layout params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProvidersMobileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false returns the inflated layout root rather than parent; bind needs that root,
        // and parent is used only for layout params.
        View root = inflater.inflate(R.layout.fragment_providers_mobile, parent, false);
        // When this flag is true, parent must be non-null, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProvidersMobileBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so after a break it names the view that was not found.
        int id;
        // Each null lookup leaves this block at once and skips the rest; if ll_profile is absent,
        // the message names ll_profile and rv_providers is never tried.
        missingId: {
            id = R.id.fl_profile_avatar;
            FrameLayout flProfileAvatar = ViewBindings.findChildViewById(rootView, id);
            if (flProfileAvatar == null) { break missingId; }

            id = R.id.is_loading;
            // Looked up as a plain View because the found view is handed to the nested binding's
            // bind, not stored directly.
            View isLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (isLoadingView == null) { break missingId; }
            // Runs only after the null check above; the returned binding, not the raw view, is
            // what the constructor receives.
            LayoutIsLoadingMobileBinding isLoading = LayoutIsLoadingMobileBinding.bind(isLoadingView);

            id = R.id.iv_profile_avatar;
            ImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivProfileAvatar == null) { break missingId; }

            id = R.id.ll_profile;
            LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
            if (llProfile == null) { break missingId; }

            id = R.id.rv_providers;
            RecyclerView rvProviders = ViewBindings.findChildViewById(rootView, id);
            if (rvProviders == null) { break missingId; }

            id = R.id.s_providers_language;
            // The generic lookup casts to Spinner on assignment, so a view of another class here
            // throws ClassCastException.
            Spinner sProvidersLanguage = ViewBindings.findChildViewById(rootView, id);
            if (sProvidersLanguage == null) { break missingId; }

            id = R.id.tv_profile_initial;
            TextView tvProfileInitial = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileInitial == null) { break missingId; }

            id = R.id.tv_profile_name;
            TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
            if (tvProfileName == null) { break missingId; }

            id = R.id.tv_providers_label;
            TextView tvProvidersLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvProvidersLabel == null) { break missingId; }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new FragmentProvidersMobileBinding((ConstraintLayout) rootView, flProfileAvatar, isLoading,
                    ivProfileAvatar, llProfile, rvProviders, sProvidersLanguage, tvProfileInitial, tvProfileName,
                    tvProvidersLabel);
        }
        // Converts the missing numeric ID to its resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
