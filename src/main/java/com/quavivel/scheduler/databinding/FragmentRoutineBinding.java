/*
 * Gives typed access to the fragment_routine views. These are a notice card with an image, a "not
 * now" text and an import button, plus a TabLayout and a ViewPager2. The static factories inflate
 * R.layout.fragment_routine, or bind an existing root, by delegating to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The runtime creates the concrete
 * subclass, which passes the located views to the protected constructor. Overloads without a
 * component first fetch DataBindingUtil.getDefaultComponent().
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
import androidx.viewpager2.widget.ViewPager2;

import com.quavivel.scheduler.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentRoutineBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnImportUpdate;

  @NonNull
  public final ImageView imgUpdate;

  @NonNull
  public final MaterialCardView importNotify;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the six located views in final fields. _localFieldCount is forwarded for the base
   * class's observed-field bookkeeping.
   */
  protected FragmentRoutineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnImportUpdate, ImageView imgUpdate, MaterialCardView importNotify,
      TextView notNow, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImportUpdate = btnImportUpdate;
    this.imgUpdate = imgUpdate;
    this.importNotify = importNotify;
    this.notNow = notNow;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * parent supplies layout parameters for the inflated root. attachToParent controls whether the
   * root is also added to that parent.
   */
  @NonNull
  public static FragmentRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the possibly null component and the fixed routine layout id to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static FragmentRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRoutineBinding>inflateInternal(inflater, R.layout.fragment_routine, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRoutineBinding>inflateInternal(inflater, R.layout.fragment_routine, null, false, component);
  }

  /**
   * Expects a root inflated from R.layout.fragment_routine. The lookup is keyed by that id before
   * the result is cast.
   */
  @NonNull
  public static FragmentRoutineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRoutineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRoutineBinding)bind(component, view, R.layout.fragment_routine);
  }
}
