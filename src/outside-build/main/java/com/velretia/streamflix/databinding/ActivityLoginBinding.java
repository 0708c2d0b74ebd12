/*
 * View binding for the activity_login layout. bind looks up twelve views under a ConstraintLayout
 * root, including three MaterialButtons, the email and password fields, and a ProgressBar, and
 * stores them in final public fields for the activity to use. inflate inflates without attaching,
 * adds the root to the parent itself when asked, and then goes through bind, so both entry points
 * check every required id in the same way.
 */
package com.velretia.streamflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.velretia.streamflix.R;

/**
 * A view binding class for the view 'activity_login.xml'.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonContinue;

  @NonNull
  public final MaterialButton buttonSignUp;

  @NonNull
  public final LinearLayout div;

  @NonNull
  public final MaterialButton googleButton;

  @NonNull
  public final LinearLayout inputFieldsContainer;

  @NonNull
  public final ImageView logoImageAuth;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textviewForgotPassword;

  @NonNull
  public final TextInputEditText txEmail;

  @NonNull
  public final TextInputEditText txPassword;

  @NonNull
  public final TextView txSubtitle;

  @NonNull
  public final TextView txTitle;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonContinue, @NonNull MaterialButton buttonSignUp,
      @NonNull LinearLayout div, @NonNull MaterialButton googleButton,
      @NonNull LinearLayout inputFieldsContainer, @NonNull ImageView logoImageAuth,
      @NonNull ProgressBar progressBar, @NonNull TextView textviewForgotPassword,
      @NonNull TextInputEditText txEmail, @NonNull TextInputEditText txPassword,
      @NonNull TextView txSubtitle, @NonNull TextView txTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonSignUp = buttonSignUp;
    this.div = div;
    this.googleButton = googleButton;
    this.inputFieldsContainer = inputFieldsContainer;
    this.logoImageAuth = logoImageAuth;
    this.progressBar = progressBar;
    this.textviewForgotPassword = textviewForgotPassword;
    this.txEmail = txEmail;
    this.txPassword = txPassword;
    this.txSubtitle = txSubtitle;
    this.txTitle = txTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root that need a parent to resolve are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps the returned root as the inflated layout
    // itself. With attachToParent true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, after a break, it still holds the id that
      // failed.
      id = R.id.button_continue;
      MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_sign_up;
      MaterialButton buttonSignUp = ViewBindings.findChildViewById(rootView, id);
      if (buttonSignUp == null) {
        break missingId;
      }

      id = R.id.div;
      LinearLayout div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.google_button;
      MaterialButton googleButton = ViewBindings.findChildViewById(rootView, id);
      if (googleButton == null) {
        break missingId;
      }

      id = R.id.input_fields_container;
      LinearLayout inputFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldsContainer == null) {
        break missingId;
      }

      id = R.id.logo_image_auth;
      ImageView logoImageAuth = ViewBindings.findChildViewById(rootView, id);
      if (logoImageAuth == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textview_forgot_password;
      TextView textviewForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (textviewForgotPassword == null) {
        break missingId;
      }

      id = R.id.tx_email;
      TextInputEditText txEmail = ViewBindings.findChildViewById(rootView, id);
      if (txEmail == null) {
        break missingId;
      }

      id = R.id.tx_password;
      TextInputEditText txPassword = ViewBindings.findChildViewById(rootView, id);
      if (txPassword == null) {
        break missingId;
      }

      id = R.id.tx_subtitle;
      TextView txSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txSubtitle == null) {
        break missingId;
      }

      id = R.id.tx_title;
      TextView txTitle = ViewBindings.findChildViewById(rootView, id);
      if (txTitle == null) {
        break missingId;
      }

      // The root itself is cast here, so a layout whose top view is not a ConstraintLayout throws
      // ClassCastException, even after all twelve children were found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, buttonContinue, buttonSignUp,
          div, googleButton, inputFieldsContainer, logoImageAuth, progressBar,
          textviewForgotPassword, txEmail, txPassword, txSubtitle, txTitle);
    }
    // The message names the missing view by its full resource name, ending for example in
    // "id/tx_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
