/*
 * Gives typed access to the views of the fragment_manage_routine layout: a ChipGroup, seven Chip
 * fields (all, plus six named for the days saturday to thursday), a RecyclerView, a ProgressBar
 * and an ImageView. Static inflate overloads inflate R.layout.fragment_manage_routine through
 * ViewDataBinding.inflateInternal, and bind overloads wrap an already inflated root. Overloads
 * without a component argument forward DataBindingUtil's default component.
 * FragmentManageRoutineBindingImpl fills each final field once through the protected constructor.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * View references for the fragment_manage_routine layout; fields in alphabetical order.
 */
public abstract class FragmentManageRoutineBinding extends ViewDataBinding {
  @NonNull
  public final Chip all;

  @NonNull
  public final ChipGroup chipLayout;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final Chip monday;

  @NonNull
  public final ImageView noRoutine;

  @NonNull
  public final RecyclerView routineRV;

  @NonNull
  public final Chip saturday;

  @NonNull
  public final Chip sunday;

  @NonNull
  public final Chip thursday;

  @NonNull
  public final Chip tuesday;

  @NonNull
  public final Chip wednesday;

  /**
   * Seven of the eleven parameters are Chip, interleaved alphabetically with the other views. The
   * subclass must pass them in exactly this order, because a swap compiles but binds a chip to the
   * wrong day field.
   */
  protected FragmentManageRoutineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip all, ChipGroup chipLayout, ProgressBar mProgressBar, Chip monday, ImageView noRoutine,
      RecyclerView routineRV, Chip saturday, Chip sunday, Chip thursday, Chip tuesday,
      Chip wednesday) {
    super(_bindingComponent, _root, _localFieldCount);
    this.all = all;
    this.chipLayout = chipLayout;
    this.mProgressBar = mProgressBar;
    this.monday = monday;
    this.noRoutine = noRoutine;
    this.routineRV = routineRV;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  /**
   * Pass the container as parent so the root's layout params are resolved; attachToParent decides
   * whether the root is also added.
   */
  @NonNull
  public static FragmentManageRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding whose root is the new inflation; with attachToParent false the caller adds
   * that root itself.
   */
  @Deprecated
  @NonNull
  public static FragmentManageRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentManageRoutineBinding>inflateInternal(inflater, R.layout.fragment_manage_routine, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentManageRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false, so the returned root is never attached.
   */
  @Deprecated
  @NonNull
  public static FragmentManageRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentManageRoutineBinding>inflateInternal(inflater, R.layout.fragment_manage_routine, null, false, component);
  }

  @NonNull
  public static FragmentManageRoutineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a fragment_manage_routine inflation, as the lookup is keyed by that
   * layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentManageRoutineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentManageRoutineBinding)bind(component, view, R.layout.fragment_manage_routine);
  }
}
