/*
 * Holds typed references to the seven views of the fragment_profiles_mobile layout. inflate
 * creates the layout and passes its root to bind, and bind can also be called directly on an
 * existing root. bind resolves every ID in a fixed order and either returns a complete instance or
 * throws naming the first missing view, so a caller never receives an object with an unset field.
 */
package com.velretia.streamflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velretia.streamflix.R;

/**
 * Every field is final and non-null once built, so callers can use them without checks.
 */
public final class FragmentProfilesMobileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnAddProfile;

    @NonNull
    public final Button btnManageProfiles;

    @NonNull
    public final LinearLayout llProfileButtons;

    @NonNull
    public final RecyclerView rvProfiles;

    @NonNull
    public final TextView tvProfilesEmpty;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind after every lookup succeeded.
     */
    private FragmentProfilesMobileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddProfile,
            @NonNull Button btnManageProfiles, @NonNull LinearLayout llProfileButtons,
            @NonNull RecyclerView rvProfiles, @NonNull TextView tvProfilesEmpty, @NonNull TextView tvSubtitle,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnAddProfile = btnAddProfile;
        this.btnManageProfiles = btnManageProfiles;
        this.llProfileButtons = llProfileButtons;
        this.rvProfiles = rvProfiles;
        this.tvProfilesEmpty = tvProfilesEmpty;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfilesMobileBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root carries no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfilesMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind requires,
        // rather than returning parent.
        View root = inflater.inflate(R.layout.fragment_profiles_mobile, parent, false);
        // parent must be non-null whenever this flag is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfilesMobileBinding bind(@NonNull View rootView) {
        // Left at the last ID tried, so after a break it identifies the view that was not found.
        int id;
        // The first null lookup jumps past the return to the throw below; with tv_subtitle
        // missing, tv_title is never looked up.
        missingId: {
            id = R.id.btn_add_profile;
            // The generic lookup casts to Button on assignment, so a view of another class at this
            // ID throws ClassCastException rather than the missing-view error.
            Button btnAddProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnAddProfile == null) { break missingId; }

            id = R.id.btn_manage_profiles;
            Button btnManageProfiles = ViewBindings.findChildViewById(rootView, id);
            if (btnManageProfiles == null) { break missingId; }

            id = R.id.ll_profile_buttons;
            LinearLayout llProfileButtons = ViewBindings.findChildViewById(rootView, id);
            if (llProfileButtons == null) { break missingId; }

            id = R.id.rv_profiles;
            RecyclerView rvProfiles = ViewBindings.findChildViewById(rootView, id);
            if (rvProfiles == null) { break missingId; }

            id = R.id.tv_profiles_empty;
            TextView tvProfilesEmpty = ViewBindings.findChildViewById(rootView, id);
            if (tvProfilesEmpty == null) { break missingId; }

            id = R.id.tv_subtitle;
            TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubtitle == null) { break missingId; }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) { break missingId; }

            // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            return new FragmentProfilesMobileBinding((ConstraintLayout) rootView, btnAddProfile, btnManageProfiles,
                    llProfileButtons, rvProfiles, tvProfilesEmpty, tvSubtitle, tvTitle);
        }
        // Converts the ID to its resource name so the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
