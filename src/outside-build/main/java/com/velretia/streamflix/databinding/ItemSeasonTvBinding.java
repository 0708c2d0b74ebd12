/*
 * Binds item_season_tv in the same inflate-then-bind way as the mobile season binding, with a
 * different layout resource. bind needs the poster image, watched-ribbon image and title text. It
 * returns a binding only when all three exist, and throws otherwise.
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

public final class ItemSeasonTvBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSeasonPoster;

  @NonNull
  public final ImageView ivSeasonWatchedRibbon;

  @NonNull
  public final TextView tvSeasonTitle;

  private ItemSeasonTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSeasonPoster, @NonNull ImageView ivSeasonWatchedRibbon,
      @NonNull TextView tvSeasonTitle) {
    this.rootView = rootView;
    this.ivSeasonPoster = ivSeasonPoster;
    this.ivSeasonWatchedRibbon = ivSeasonWatchedRibbon;
    this.tvSeasonTitle = tvSeasonTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeasonTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Result is detached; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching; parent just shapes LayoutParams, and addView below
    // attaches only on request.
    View root = inflater.inflate(R.layout.item_season_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonTvBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Stops at the first of poster, ribbon, title that is not found, leaving its id in id for the
    // exception.
    missingId: {
      id = R.id.iv_season_poster;
      ImageView ivSeasonPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivSeasonPoster == null) {
        break missingId;
      }

      id = R.id.iv_season_watched_ribbon;
      ImageView ivSeasonWatchedRibbon = ViewBindings.findChildViewById(rootView, id);
      if (ivSeasonWatchedRibbon == null) {
        break missingId;
      }

      id = R.id.tv_season_title;
      TextView tvSeasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonTitle == null) {
        break missingId;
      }

      // ClassCastException if the root view is not a ConstraintLayout.
      return new ItemSeasonTvBinding((ConstraintLayout) rootView, ivSeasonPoster,
          ivSeasonWatchedRibbon, tvSeasonTitle);
    }
    // id always names the missing view, because each break comes right after its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
