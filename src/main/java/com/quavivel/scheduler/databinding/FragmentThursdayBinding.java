/*
 * Holds final references to the progress bar, image view and RecyclerView of the fragment_thursday
 * layout, and provides static factories that either inflate that layout or wrap an existing root
 * view. Overloads without a component argument forward to deprecated overloads using
 * DataBindingUtil's default component, and those pass R.layout.fragment_thursday to
 * ViewDataBinding.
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

public abstract class FragmentThursdayBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final ImageView noClass;

  @NonNull
  public final RecyclerView routineRV;

  /**
   * Arguments must follow the field order; since all three view types differ, a swapped argument
   * fails to compile instead of silently wiring the wrong view.
   */
  protected FragmentThursdayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar mProgressBar, ImageView noClass, RecyclerView routineRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mProgressBar = mProgressBar;
    this.noClass = noClass;
    this.routineRV = routineRV;
  }

  /**
   * Parent and attachToParent pass through unchanged; only the default component is added.
   */
  @NonNull
  public static FragmentThursdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThursdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed to fragment_thursday regardless of the caller.
    return ViewDataBinding.<FragmentThursdayBinding>inflateInternal(inflater, R.layout.fragment_thursday, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the new root is not attached and the caller must place it in a
   * hierarchy.
   */
  @NonNull
  public static FragmentThursdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThursdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentThursdayBinding>inflateInternal(inflater, R.layout.fragment_thursday, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_thursday rather than creating new views.
   */
  @NonNull
  public static FragmentThursdayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentThursdayBinding bind(@NonNull View view, @Nullable Object component) {
    // The fixed layout id tells ViewDataBinding which binding class to build for this root; the
    // result is cast to this type.
    return (FragmentThursdayBinding)bind(component, view, R.layout.fragment_thursday);
  }
}
