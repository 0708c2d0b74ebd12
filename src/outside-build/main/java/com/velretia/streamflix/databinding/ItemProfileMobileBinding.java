/*
 * Binds the item_profile_mobile layout to typed fields. inflate builds the view tree from the
 * layout and passes its root to bind. bind looks up five child views by id and returns a binding
 * that holds all of them, or throws. The root and the five views are fixed in the private
 * constructor and never change, so callers reach widgets through fields instead of repeated
 * lookups.
 */
package com.velretia.streamflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velretia.streamflix.R;

public final class ItemProfileMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAvatarContainer;

  @NonNull
  public final ImageView ivProfileAvatar;

  @NonNull
  public final TextView tvProfileCurrent;

  @NonNull
  public final TextView tvProfileInitial;

  @NonNull
  public final TextView tvProfileName;

  private ItemProfileMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAvatarContainer, @NonNull ImageView ivProfileAvatar,
      @NonNull TextView tvProfileCurrent, @NonNull TextView tvProfileInitial,
      @NonNull TextView tvProfileName) {
    this.rootView = rootView;
    this.flAvatarContainer = flAvatarContainer;
    this.ivProfileAvatar = ivProfileAvatar;
    this.tvProfileCurrent = tvProfileCurrent;
    this.tvProfileInitial = tvProfileInitial;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. Attaching is
    // done by hand below, so attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_profile_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileMobileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The five lookups run in order, and the first that returns null breaks out with id still set
    // to that view's id. If both fl_avatar_container and tv_profile_name are absent, the message
    // names fl_avatar_container. The return runs only when all five are found.
    missingId: {
      id = R.id.fl_avatar_container;
      FrameLayout flAvatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarContainer == null) {
        break missingId;
      }

      id = R.id.iv_profile_avatar;
      ImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.tv_profile_current;
      TextView tvProfileCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileCurrent == null) {
        break missingId;
      }

      id = R.id.tv_profile_initial;
      TextView tvProfileInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileInitial == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view message.
      return new ItemProfileMobileBinding((ConstraintLayout) rootView, flAvatarContainer,
          ivProfileAvatar, tvProfileCurrent, tvProfileInitial, tvProfileName);
    }
    // Reached only through a break, so id is the lookup that failed, and getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
