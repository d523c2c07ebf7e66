/*
 * Holds typed references to the views of the fragment_more layout: a profile card with name and
 * email text, and cards for routines, about and logout. The static factories either inflate that
 * layout or attach to a root that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind keyed by R.layout.fragment_more. The
 * runtime then builds the concrete subclass, which fills the final fields through the protected
 * constructor. The overloads without a component first fetch
 * DataBindingUtil.getDefaultComponent(), so callers never have to supply one.
 */
package com.quavivel.scheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavivel.scheduler.R;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardAbout;

  @NonNull
  public final MaterialCardView cardAddRoutine;

  @NonNull
  public final MaterialCardView cardImportRoutine;

  @NonNull
  public final MaterialCardView cardLogout;

  @NonNull
  public final MaterialCardView cardManageRoutine;

  @NonNull
  public final MaterialCardView cardMyRoutineKey;

  @NonNull
  public final MaterialCardView cardProfile;

  @NonNull
  public final TextView userEmail;

  @NonNull
  public final TextView userName;

  /**
   * Receives each view already found in the hierarchy and stores it once. _localFieldCount is
   * handed to the base class, which uses it to size its table of observed fields.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardAbout, MaterialCardView cardAddRoutine,
      MaterialCardView cardImportRoutine, MaterialCardView cardLogout,
      MaterialCardView cardManageRoutine, MaterialCardView cardMyRoutineKey,
      MaterialCardView cardProfile, TextView userEmail, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardAbout = cardAbout;
    this.cardAddRoutine = cardAddRoutine;
    this.cardImportRoutine = cardImportRoutine;
    this.cardLogout = cardLogout;
    this.cardManageRoutine = cardManageRoutine;
    this.cardMyRoutineKey = cardMyRoutineKey;
    this.cardProfile = cardProfile;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  /**
   * When a parent is given, it supplies layout parameters for the root. attachToParent decides
   * whether the root is also added to that parent.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the component, which may be null, straight through to inflateInternal along with the
   * fixed layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, parent, attachToParent, component);
  }

  /**
   * Inflates detached, with a null parent and attachToParent false. The caller must add getRoot()
   * to a container itself.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from R.layout.fragment_more. The lookup is keyed by
   * that layout id, so the cast only holds for such a root.
   */
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
