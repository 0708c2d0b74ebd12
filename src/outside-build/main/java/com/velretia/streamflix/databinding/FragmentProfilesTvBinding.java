/*
 * Holds typed references to the seven views of the fragment_profiles_tv layout, the same set of
 * IDs and view types as the mobile profiles binding but inflated from a different layout resource.
 * The inflate overloads produce the root and delegate to bind. bind checks each required ID in
 * order and either returns a fully populated instance or throws a NullPointerException that names
 * the first ID it could not find.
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
 * The only way to get an instance is through inflate or bind, so every field is guaranteed
 * non-null.
 */
public final class FragmentProfilesTvBinding implements ViewBinding {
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
     * Private; bind calls it only after checking each argument against null.
     */
    private FragmentProfilesTvBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddProfile,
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
    public static FragmentProfilesTvBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, no layout params from a container are applied to the inflated root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfilesTvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With false, inflate returns the layout's own root, which is what bind must receive;
        // parent, if given, only supplies layout params here.
        View root = inflater.inflate(R.layout.fragment_profiles_tv, parent, false);
        // A true flag with a null parent throws NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfilesTvBinding bind(@NonNull View rootView) {
        // Keeps the ID of the current lookup, so it still holds the missing one when the block is
        // left by break.
        int id;
        // Lookups stop at the first absent view; if rv_profiles is missing, the message names
        // rv_profiles and the three TextView IDs after it are never checked.
        missingId: {
            id = R.id.btn_add_profile;
            Button btnAddProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnAddProfile == null) { break missingId; }

            id = R.id.btn_manage_profiles;
            Button btnManageProfiles = ViewBindings.findChildViewById(rootView, id);
            if (btnManageProfiles == null) { break missingId; }

            id = R.id.ll_profile_buttons;
            LinearLayout llProfileButtons = ViewBindings.findChildViewById(rootView, id);
            if (llProfileButtons == null) { break missingId; }

            id = R.id.rv_profiles;
            // A view at this ID that is not a RecyclerView fails with ClassCastException on
            // assignment, not with the missing-view error.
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

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentProfilesTvBinding((ConstraintLayout) rootView, btnAddProfile, btnManageProfiles,
                    llProfileButtons, rvProfiles, tvProfilesEmpty, tvSubtitle, tvTitle);
        }
        // Resolves the numeric ID to a resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
