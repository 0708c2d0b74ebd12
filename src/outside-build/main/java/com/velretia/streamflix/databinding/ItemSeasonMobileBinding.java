/*
 * Binds item_season_mobile to typed fields. inflate builds the tree from the layout and bind looks
 * up a poster image, a watched-ribbon image and a title text by id. A binding is created only if
 * all three are found, and its fields then keep those views for good.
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

public final class ItemSeasonMobileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSeasonPoster;

  @NonNull
  public final ImageView ivSeasonWatchedRibbon;

  @NonNull
  public final TextView tvSeasonTitle;

  private ItemSeasonMobileBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemSeasonMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, no attachment; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeasonMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides LayoutParams here; attaching is left to the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_season_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeasonMobileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // Three lookups in order poster, ribbon, title. A layout without the ribbon breaks with id
    // equal to R.id.iv_season_watched_ribbon, and the title is not checked.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSeasonMobileBinding((ConstraintLayout) rootView, ivSeasonPoster,
          ivSeasonWatchedRibbon, tvSeasonTitle);
    }
    // Only a break reaches here, so id is the failed lookup and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
