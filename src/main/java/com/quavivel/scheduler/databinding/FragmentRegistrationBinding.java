/*
 * Exposes the views of the fragment_registration layout. There are name, email and password
 * fields, each with its TextInputLayout held as a separate field, plus a signup button, a terms
 * text and a bottom image. The static factories inflate R.layout.fragment_registration, or wrap an
 * existing root, through ViewDataBinding.inflateInternal and ViewDataBinding.bind. The runtime
 * supplies the concrete subclass, whose constructor assigns every field exactly once through the
 * protected constructor here. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() before delegating.
 */
package com.quavivel.scheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavivel.scheduler.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final TextInputLayout editTextEmailLayout;

  @NonNull
  public final TextInputLayout editTextNameLayout;

  @NonNull
  public final TextInputLayout editTextPassLayout;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPass;

  @NonNull
  public final MaterialButton signup;

  @NonNull
  public final TextView tvTermsCondition;

  /**
   * Each input field and its surrounding layout arrive as distinct arguments, so etName and
   * editTextNameLayout refer to different views. _localFieldCount goes to the base class for its
   * observed-field table.
   */
  protected FragmentRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bottomImage, TextInputLayout editTextEmailLayout,
      TextInputLayout editTextNameLayout, TextInputLayout editTextPassLayout,
      TextInputEditText etEmail, TextInputEditText etName, TextInputEditText etPass,
      MaterialButton signup, TextView tvTermsCondition) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomImage = bottomImage;
    this.editTextEmailLayout = editTextEmailLayout;
    this.editTextNameLayout = editTextNameLayout;
    this.editTextPassLayout = editTextPassLayout;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etPass = etPass;
    this.signup = signup;
    this.tvTermsCondition = tvTermsCondition;
  }

  /**
   * If a parent is given, the root takes layout parameters from it. The root is added to the
   * parent only when attachToParent is true.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Forwards the component unchanged, with null allowed, together with the fixed registration
   * layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, parent, attachToParent, component);
  }

  /**
   * Equivalent to a null parent with attachToParent false, so the returned root is not in any
   * container yet.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, null, false, component);
  }

  /**
   * The view must be the root of a fragment_registration inflation, because the bind lookup uses
   * that layout id and the result is cast to this type.
   */
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegistrationBinding)bind(component, view, R.layout.fragment_registration);
  }
}
