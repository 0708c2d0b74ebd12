/*
 * Binds the views of the activity_login_tube layout to typed fields, so callers reach them without
 * repeated lookups. Either inflate overload reads the layout and hands its root to bind. bind
 * resolves every required child by id and builds the holder, whose fields are all final. bind can
 * also be used alone on a view that is already inflated. A missing child stops construction with
 * an exception naming its resource, so the layout and this class must change together.
 */
package com.velretia.streamflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velretia.streamflix.R;

public final class ActivityLoginTubeBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; baselayout refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView authimage;

  @NonNull
  public final RelativeLayout authlayout;

  @NonNull
  public final TextView authtext;

  @NonNull
  public final ImageView baseImageview;

  @NonNull
  public final ImageView baseImageviewsec;

  /**
   * Not looked up by id: bind sets it from the root itself, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout baselayout;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edUsername;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final FrameLayout layoutPasswordHolder;

  @NonNull
  public final FrameLayout layoutUsernameHolder;

  @NonNull
  public final RelativeLayout loading;

  @NonNull
  public final ImageView passshow;

  @NonNull
  public final ImageView promlogo;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView titalNoOne;

  @NonNull
  public final TextView titalNoTow;

  @NonNull
  public final TextView version;

  /**
   * Private, so instances come only from bind, which reaches this call only after every argument
   * has been found non-null; the constructor just stores the references.
   */
  private ActivityLoginTubeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView authimage,
      @NonNull RelativeLayout authlayout, @NonNull TextView authtext,
      @NonNull ImageView baseImageview, @NonNull ImageView baseImageviewsec,
      @NonNull RelativeLayout baselayout, @NonNull Button btnLogin, @NonNull EditText edPassword,
      @NonNull EditText edUsername, @NonNull ImageView imageView19, @NonNull ImageView imageView20,
      @NonNull FrameLayout layoutPasswordHolder, @NonNull FrameLayout layoutUsernameHolder,
      @NonNull RelativeLayout loading, @NonNull ImageView passshow, @NonNull ImageView promlogo,
      @NonNull TextView subtext, @NonNull TextView titalNoOne, @NonNull TextView titalNoTow,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.authimage = authimage;
    this.authlayout = authlayout;
    this.authtext = authtext;
    this.baseImageview = baseImageview;
    this.baseImageviewsec = baseImageviewsec;
    this.baselayout = baselayout;
    this.btnLogin = btnLogin;
    this.edPassword = edPassword;
    this.edUsername = edUsername;
    this.imageView19 = imageView19;
    this.imageView20 = imageView20;
    this.layoutPasswordHolder = layoutPasswordHolder;
    this.layoutUsernameHolder = layoutUsernameHolder;
    this.loading = loading;
    this.passshow = passshow;
    this.promlogo = promlogo;
    this.subtext = subtext;
    this.titalNoOne = titalNoOne;
    this.titalNoTow = titalNoTow;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout rather than View, narrowing the ViewBinding return type so callers
    // can use the root's own type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityLoginTubeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached; the
    // caller must place it, for instance with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginTubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here, so the inflater can still build layout params
    // from parent while leaving the root detached; the addView below is the only place the root
    // gets attached.
    View root = inflater.inflate(R.layout.activity_login_tube, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginTubeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Any break skips the return and lands on the throw after the block, with id still holding the
    // lookup that failed. For example, if ed_password is absent, id equals R.id.ed_password and
    // the message ends with that resource's name.
    missingId: {
      id = R.id.authimage;
      ImageView authimage = ViewBindings.findChildViewById(rootView, id);
      if (authimage == null) {
        break missingId;
      }

      id = R.id.authlayout;
      RelativeLayout authlayout = ViewBindings.findChildViewById(rootView, id);
      if (authlayout == null) {
        break missingId;
      }

      id = R.id.authtext;
      TextView authtext = ViewBindings.findChildViewById(rootView, id);
      if (authtext == null) {
        break missingId;
      }

      id = R.id.baseImageview;
      ImageView baseImageview = ViewBindings.findChildViewById(rootView, id);
      if (baseImageview == null) {
        break missingId;
      }

      id = R.id.baseImageviewsec;
      ImageView baseImageviewsec = ViewBindings.findChildViewById(rootView, id);
      if (baseImageviewsec == null) {
        break missingId;
      }

      // The root itself is used here rather than a lookup. If the layout root is not a
      // RelativeLayout, this cast throws ClassCastException before btn_login or any later child is
      // checked.
      RelativeLayout baselayout = (RelativeLayout) rootView;

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.ed_username;
      EditText edUsername = ViewBindings.findChildViewById(rootView, id);
      if (edUsername == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.layout_password_holder;
      FrameLayout layoutPasswordHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordHolder == null) {
        break missingId;
      }

      id = R.id.layout_username_holder;
      FrameLayout layoutUsernameHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsernameHolder == null) {
        break missingId;
      }

      id = R.id.loading;
      RelativeLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.passshow;
      ImageView passshow = ViewBindings.findChildViewById(rootView, id);
      if (passshow == null) {
        break missingId;
      }

      id = R.id.promlogo;
      ImageView promlogo = ViewBindings.findChildViewById(rootView, id);
      if (promlogo == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.tital_no_one;
      TextView titalNoOne = ViewBindings.findChildViewById(rootView, id);
      if (titalNoOne == null) {
        break missingId;
      }

      id = R.id.tital_no_tow;
      TextView titalNoTow = ViewBindings.findChildViewById(rootView, id);
      if (titalNoTow == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so all constructor arguments are non-null.
      return new ActivityLoginTubeBinding((RelativeLayout) rootView, authimage, authlayout,
          authtext, baseImageview, baseImageviewsec, baselayout, btnLogin, edPassword, edUsername,
          imageView19, imageView20, layoutPasswordHolder, layoutUsernameHolder, loading, passshow,
          promlogo, subtext, titalNoOne, titalNoTow, version);
    }
    // getResourceName turns the numeric id into its package:type/entry name; it throws
    // Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
