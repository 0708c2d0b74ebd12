/*
 * Binds item_provider_tv to typed fields through the same inflate-then-bind path as the mobile
 * provider binding; only the layout resource differs. bind requires the favorite and logo image
 * views and the language and name text views. It returns a binding only when all four are found,
 * and otherwise throws naming the first absent id.
 */
package com.velretia.streamflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velretia.streamflix.R;

public final class ItemProviderTvBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProviderFavorite;

  @NonNull
  public final ImageView ivProviderLogo;

  @NonNull
  public final TextView tvProviderLanguage;

  @NonNull
  public final TextView tvProviderName;

  private ItemProviderTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProviderFavorite, @NonNull ImageView ivProviderLogo,
      @NonNull TextView tvProviderLanguage, @NonNull TextView tvProviderName) {
    this.rootView = rootView;
    this.ivProviderFavorite = ivProviderFavorite;
    this.ivProviderLogo = ivProviderLogo;
    this.tvProviderLanguage = tvProviderLanguage;
    this.tvProviderName = tvProviderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates without a parent and leaves attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under this method's control. parent serves only for
    // LayoutParams until addView, which runs only if attachToParent is true.
    View root = inflater.inflate(R.layout.item_provider_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderTvBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Checks run favorite, logo, language, name; the first null jumps past the return with id set
    // to that view's id.
    missingId: {
      id = R.id.iv_provider_favorite;
      ImageView ivProviderFavorite = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderFavorite == null) {
        break missingId;
      }

      id = R.id.iv_provider_logo;
      ImageView ivProviderLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderLogo == null) {
        break missingId;
      }

      id = R.id.tv_provider_language;
      TextView tvProviderLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderLanguage == null) {
        break missingId;
      }

      id = R.id.tv_provider_name;
      TextView tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      // ClassCastException here if the layout's root is not a ConstraintLayout.
      return new ItemProviderTvBinding((ConstraintLayout) rootView, ivProviderFavorite,
          ivProviderLogo, tvProviderLanguage, tvProviderName);
    }
    // Converts the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
