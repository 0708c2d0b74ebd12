/*
 * Binds the item_profile_tv layout in the same way as the mobile profile binding. inflate builds
 * the tree and bind finds the avatar container, the avatar image and three text views by id. A
 * binding is returned only when all five exist. All fields are final and set once in the private
 * constructor, so an instance can only come from inflate or bind on a tree that carries these ids.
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

public final class ItemProfileTvBinding implements ViewBinding {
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

  private ItemProfileTvBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemProfileTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here stops the inflater from attaching, while parent still supplies LayoutParams.
    // addView below attaches only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_profile_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileTvBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labelled block is the single exit for failures. Lookups go fl_avatar_container,
    // iv_profile_avatar, tv_profile_current, tv_profile_initial, tv_profile_name, and stop at the
    // first one missing, so later ids are never checked.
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

      // Holds only if the layout root is a ConstraintLayout; otherwise a ClassCastException is
      // thrown here.
      return new ItemProfileTvBinding((ConstraintLayout) rootView, flAvatarContainer,
          ivProfileAvatar, tvProfileCurrent, tvProfileInitial, tvProfileName);
    }
    // Every break follows its own assignment to id, so id names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
