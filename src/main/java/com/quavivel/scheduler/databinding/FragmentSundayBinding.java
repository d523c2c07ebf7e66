/*
 * Exposes a ProgressBar, an ImageView and a RecyclerView from the fragment_sunday layout, with the
 * same field set as the Saturday binding. The static factories inflate R.layout.fragment_sunday,
 * or wrap an existing root, through ViewDataBinding.inflateInternal and ViewDataBinding.bind. The
 * runtime fills the fields through the protected constructor. Overloads without a component first
 * fetch DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentSundayBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final ImageView noClass;

  @NonNull
  public final RecyclerView routineRV;

  /**
   * Stores the three views once. _localFieldCount is forwarded to size the base class's
   * observed-field tracking.
   */
  protected FragmentSundayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar mProgressBar, ImageView noClass, RecyclerView routineRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mProgressBar = mProgressBar;
    this.noClass = noClass;
    this.routineRV = routineRV;
  }

  /**
   * The root takes layout parameters from parent when it is given, and is added to it only if
   * attachToParent is true.
   */
  @NonNull
  public static FragmentSundayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSundayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentSundayBinding>inflateInternal(inflater, R.layout.fragment_sunday, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent or attaching, so getRoot() must be placed by the caller.
   */
  @NonNull
  public static FragmentSundayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSundayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSundayBinding>inflateInternal(inflater, R.layout.fragment_sunday, null, false, component);
  }

  /**
   * Expects a root inflated from R.layout.fragment_sunday, because the lookup and cast depend on
   * that layout id.
   */
  @NonNull
  public static FragmentSundayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSundayBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSundayBinding)bind(component, view, R.layout.fragment_sunday);
  }
}
