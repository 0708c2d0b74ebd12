/*
 * Binds item_setting_mobile to typed fields. inflate builds the tree and bind resolves eight
 * children by id: two Barrier helpers, three images, two texts and a plain View. Every one of the
 * eight, Barriers included, must be present, or bind throws naming the first absent id. On
 * success, the private constructor stores them all in final fields that never change.
 */
package com.velretia.streamflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velretia.streamflix.R;

public final class ItemSettingMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers are looked up and required like the widgets, so removing one from the layout makes
   * bind throw.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView ivSettingEnter;

  @NonNull
  public final ImageView ivSettingIcon;

  @NonNull
  public final ImageView ivSettingIsSelected;

  @NonNull
  public final TextView tvSettingMainText;

  @NonNull
  public final TextView tvSettingSubText;

  /**
   * Typed as plain View, so any widget with the v_setting_color id passes the lookup.
   */
  @NonNull
  public final View vSettingColor;

  private ItemSettingMobileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier1, @NonNull Barrier barrier2, @NonNull ImageView ivSettingEnter,
      @NonNull ImageView ivSettingIcon, @NonNull ImageView ivSettingIsSelected,
      @NonNull TextView tvSettingMainText, @NonNull TextView tvSettingSubText,
      @NonNull View vSettingColor) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.ivSettingEnter = ivSettingEnter;
    this.ivSettingIcon = ivSettingIcon;
    this.ivSettingIsSelected = ivSettingIsSelected;
    this.tvSettingMainText = tvSettingMainText;
    this.tvSettingSubText = tvSettingSubText;
    this.vSettingColor = vSettingColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. Attachment comes from addView below, run only for
    // attachToParent true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_setting_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingMobileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Eight lookups run in the order barrier1, barrier2, enter, icon, is_selected, main text, sub
    // text, color. If iv_setting_icon and v_setting_color are both absent, the break happens at
    // the icon, so only R.id.iv_setting_icon is reported.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.iv_setting_enter;
      ImageView ivSettingEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingEnter == null) {
        break missingId;
      }

      id = R.id.iv_setting_icon;
      ImageView ivSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting_is_selected;
      ImageView ivSettingIsSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingIsSelected == null) {
        break missingId;
      }

      id = R.id.tv_setting_main_text;
      TextView tvSettingMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingMainText == null) {
        break missingId;
      }

      id = R.id.tv_setting_sub_text;
      TextView tvSettingSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingSubText == null) {
        break missingId;
      }

      id = R.id.v_setting_color;
      View vSettingColor = ViewBindings.findChildViewById(rootView, id);
      if (vSettingColor == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, or it throws ClassCastException.
      return new ItemSettingMobileBinding((ConstraintLayout) rootView, barrier1, barrier2,
          ivSettingEnter, ivSettingIcon, ivSettingIsSelected, tvSettingMainText, tvSettingSubText,
          vSettingColor);
    }
    // Reached only through a break, so id is the first missing view, and its resource name goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
