/*
 * Exposes the TabLayout and ViewPager2 of the fragment_log_reg layout as final fields. Static
 * factories inflate R.layout.fragment_log_reg or bind an already inflated root. Overloads without
 * a component argument forward DataBindingUtil's default component to the deprecated ones, and
 * FragmentLogRegBindingImpl supplies both views through the protected constructor.
 */
package com.quavivel.scheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavivel.scheduler.R;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentLogRegBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The two views have different types, so the compiler checks the argument order.
   */
  protected FragmentLogRegBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout, ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  /**
   * Pass the container as parent so the root's layout params are resolved; attachToParent decides
   * whether the root is also added.
   */
  @NonNull
  public static FragmentLogRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLogRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentLogRegBinding>inflateInternal(inflater, R.layout.fragment_log_reg, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentLogRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false, so the returned root is unattached.
   */
  @Deprecated
  @NonNull
  public static FragmentLogRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLogRegBinding>inflateInternal(inflater, R.layout.fragment_log_reg, null, false, component);
  }

  @NonNull
  public static FragmentLogRegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a fragment_log_reg inflation, since the lookup is keyed by that
   * layout id and the cast relies on it.
   */
  @Deprecated
  @NonNull
  public static FragmentLogRegBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLogRegBinding)bind(component, view, R.layout.fragment_log_reg);
  }
}
