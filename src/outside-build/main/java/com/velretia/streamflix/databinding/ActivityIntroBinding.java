/*
 * View binding for the activity_intro layout. The inflated root is a FrameLayout that also serves
 * as the field main, and the only child it looks up is the VideoView with id rtx_splash. inflate
 * inflates without attaching and adds the root to the parent itself when asked, so the binding's
 * root is the inflated view and not the parent; attachToParent set to true therefore needs a
 * non-null parent. bind casts the root to FrameLayout and throws NullPointerException naming the
 * resource when rtx_splash is absent.
 */
package com.velretia.streamflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velretia.streamflix.R;

/**
 * A view binding class for the view 'activity_intro.xml'.
 */
public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final VideoView rtxSplash;

  private ActivityIntroBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main,
      @NonNull VideoView rtxSplash) {
    this.rootView = rootView;
    this.main = main;
    this.rtxSplash = rtxSplash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.rtx_splash;
      VideoView rtxSplash = ViewBindings.findChildViewById(rootView, id);
      if (rtxSplash == null) {
        break missingId;
      }

      return new ActivityIntroBinding((FrameLayout) rootView, main, rtxSplash);
    }
    // getResourceName gives the "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
