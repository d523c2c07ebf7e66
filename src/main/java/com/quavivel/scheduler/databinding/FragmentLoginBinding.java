/*
 * Exposes the views of the fragment_login layout as final fields: email and password
 * TextInputEditTexts, two TextInputLayouts named for them, and a login button. Static inflate
 * overloads inflate R.layout.fragment_login through ViewDataBinding.inflateInternal, and bind
 * overloads wrap an already inflated root. Overloads without a component argument forward
 * DataBindingUtil's default component, and FragmentLoginBindingImpl fills the fields through the
 * protected constructor.
 */
package com.quavivel.scheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavivel.scheduler.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextInputLayout editTextEmailLayout;

  @NonNull
  public final TextInputLayout editTextPassLayout;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPass;

  @NonNull
  public final MaterialButton login;

  /**
   * Two TextInputLayout and two TextInputEditText parameters share a type, so the
   * email-before-pass order must match the subclass call. A swap compiles but exchanges the email
   * and password fields.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout editTextEmailLayout, TextInputLayout editTextPassLayout,
      TextInputEditText etEmail, TextInputEditText etPass, MaterialButton login) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editTextEmailLayout = editTextEmailLayout;
    this.editTextPassLayout = editTextPassLayout;
    this.etEmail = etEmail;
    this.etPass = etPass;
    this.login = login;
  }

  /**
   * Pass the container as parent so the root's layout params are resolved; attachToParent decides
   * whether the root is also added.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false, so the returned root is never attached.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a fragment_login inflation, as the lookup is keyed by that layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
