/*
 * Holds final, non-null references to the twenty identified views of the fragment_task layout, and
 * offers static factories that either inflate that layout or wrap a root view that was already
 * inflated. Each inflate or bind overload without a component argument adds DataBindingUtil's
 * default component and forwards to a deprecated overload. That overload hands the fixed layout id
 * R.layout.fragment_task to ViewDataBinding, and a concrete subclass supplies the actual views
 * through the protected constructor.
 */
package com.quavivel.scheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavivel.scheduler.R;
import com.google.android.material.button.MaterialButton;
import app.futured.donut.DonutProgressView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import devs.mulham.horizontalcalendar.HorizontalCalendarView;

/**
 * View references for the fragment_task layout; fields in alphabetical order.
 */
public abstract class FragmentTaskBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor, so it keeps pointing at the
   * same view for the life of the binding.
   */
  @NonNull
  public final ExtendedFloatingActionButton btnAdd;

  @NonNull
  public final HorizontalCalendarView calendarView;

  @NonNull
  public final ChipGroup chipTask;

  @NonNull
  public final DonutProgressView donutView;

  @NonNull
  public final TextView emptyTask;

  @NonNull
  public final TextView greetingName;

  @NonNull
  public final MaterialButton iButton;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ImageView relaxIcon;

  @NonNull
  public final MaterialButton resetDate;

  @NonNull
  public final TextView taskCount;

  @NonNull
  public final LinearLayout taskLayout;

  @NonNull
  public final RecyclerView taskRecycler;

  @NonNull
  public final TextView todaysDate;

  @NonNull
  public final TextView tvCom;

  @NonNull
  public final TextView tvMis;

  @NonNull
  public final TextView tvPen;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressPercentage;

  /**
   * Parameters follow the same alphabetical order as the fields. Nine are TextView, two are
   * MaterialButton and two are LinearLayout, so passing two views of the same type in swapped
   * order still compiles but attaches each field to the wrong view.
   */
  protected FragmentTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedFloatingActionButton btnAdd, HorizontalCalendarView calendarView, ChipGroup chipTask,
      DonutProgressView donutView, TextView emptyTask, TextView greetingName, MaterialButton iButton,
      ProgressBar mProgressBar, LinearLayout progressLayout, ImageView relaxIcon,
      MaterialButton resetDate, TextView taskCount, LinearLayout taskLayout, RecyclerView taskRecycler,
      TextView todaysDate, TextView tvCom, TextView tvMis, TextView tvPen, TextView tvProgress,
      TextView tvProgressPercentage) {
    // The superclass takes the binding component, the root view and the number of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.calendarView = calendarView;
    this.chipTask = chipTask;
    this.donutView = donutView;
    this.emptyTask = emptyTask;
    this.greetingName = greetingName;
    this.iButton = iButton;
    this.mProgressBar = mProgressBar;
    this.progressLayout = progressLayout;
    this.relaxIcon = relaxIcon;
    this.resetDate = resetDate;
    this.taskCount = taskCount;
    this.taskLayout = taskLayout;
    this.taskRecycler = taskRecycler;
    this.todaysDate = todaysDate;
    this.tvCom = tvCom;
    this.tvMis = tvMis;
    this.tvPen = tvPen;
    this.tvProgress = tvProgress;
    this.tvProgressPercentage = tvProgressPercentage;
  }

  /**
   * Passes parent and attachToParent through unchanged and only adds the default binding
   * component.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * One of the two overloads that end in ViewDataBinding.inflateInternal; the layout id here is
   * fixed to fragment_task, whatever the caller passes.
   */
  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, parent, attachToParent, component);
  }

  /**
   * Goes through the parentless overload, so the new root is not attached to any container and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Behaves like the four-argument form called with a null parent and attachToParent false.
   */
  @Deprecated
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTaskBinding>inflateInternal(inflater, R.layout.fragment_task, null, false, component);
  }

  /**
   * Wraps an existing fragment_task root instead of inflating a new tree, using the default
   * component.
   */
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed to ViewDataBinding.bind selects the binding class, so the view is
   * expected to be the root of a fragment_task layout; the result is cast to this type.
   */
  @Deprecated
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTaskBinding)bind(component, view, R.layout.fragment_task);
  }
}
