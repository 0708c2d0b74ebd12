/*
 * Binds item_provider_mobile to typed fields. inflate builds the row from the layout and passes
 * its root to bind. bind fetches two image views, favorite and logo, and two text views, language
 * and name, by id. A binding exists only if all four are present, and its fields then stay fixed
 * to those views.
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

public final class ItemProviderMobileBinding implements ViewBinding {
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

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemProviderMobileBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemProviderMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached, with no parent LayoutParams; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent for LayoutParams here. Attachment happens in the next step,
    // and only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_provider_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderMobileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Four lookups run in the order favorite, logo, language, name. For a layout that lacks only
    // tv_provider_language, the break leaves id equal to R.id.tv_provider_language, and
    // tv_provider_name is never looked up.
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

      // Requires a ConstraintLayout root; any other root type fails this cast with
      // ClassCastException.
      return new ItemProviderMobileBinding((ConstraintLayout) rootView, ivProviderFavorite,
          ivProviderLogo, tvProviderLanguage, tvProviderName);
    }
    // id holds the failed lookup's id, turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
