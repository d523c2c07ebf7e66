/*
 * Exposes the three views of the fragment_saturday layout: a ProgressBar, an ImageView and a
 * RecyclerView. The static factories inflate R.layout.fragment_saturday, or bind an existing root,
 * by delegating to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The runtime builds the
 * concrete subclass, which fills the fields through the protected constructor. Overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.quavivel.scheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivel.scheduler.R;

public abstract class FragmentSaturdayBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final ImageView noClass;

  @NonNull
  public final RecyclerView routineRV;

  /**
   * Assigns each located view once. _localFieldCount sizes the base class's observed-field table.
   */
  protected FragmentSaturdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar mProgressBar, ImageView noClass, RecyclerView routineRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mProgressBar = mProgressBar;
    this.noClass = noClass;
    this.routineRV = routineRV;
  }

  /**
   * parent provides layout parameters, and attachToParent decides whether the root is added to it.
   */
  @NonNull
  public static FragmentSaturdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSaturdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSaturdayBinding>inflateInternal(inflater, R.layout.fragment_saturday, parent, attachToParent, component);
  }

  /**
   * Detached inflation with a null parent, so the caller must attach getRoot().
   */
  @NonNull
  public static FragmentSaturdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSaturdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSaturdayBinding>inflateInternal(inflater, R.layout.fragment_saturday, null, false, component);
  }

  /**
   * Works only on a root inflated from R.layout.fragment_saturday, since the lookup is keyed by
   * that id.
   */
  @NonNull
  public static FragmentSaturdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSaturdayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSaturdayBinding)bind(component, view, R.layout.fragment_saturday);
  }
}
