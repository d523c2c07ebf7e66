/*
 * Holds the views of the task_item layout and the bound Task, with static inflate and bind entry
 * points that pass the task_item layout id to the data binding base class. The concrete class
 * fills the fields through the protected constructor and writes mTask from setTask; getTask reads
 * it back. Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.quavivel.scheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavivel.scheduler.R;
import com.google.android.material.card.MaterialCardView;
import com.quavivel.scheduler.models.Task;

/**
 * View references for the task_item layout; fields in alphabetical order.
 */
public abstract class TaskItemBinding extends ViewDataBinding {
  /**
   * A plain View, not a TextView; the concrete binding never writes to it, nor to upDash or
   * taskCard.
   */
  @NonNull
  public final View downDash;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView iconStatus;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final MaterialCardView taskCard;

  @NonNull
  public final TextView tvTask;

  @NonNull
  public final View upDash;

  @Bindable
  protected Task mTask;

  /**
   * Views arrive in field order, which differs from layout order; the concrete constructor takes
   * each from its own slot.
   */
  protected TaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View downDash, TextView endTime, ImageView iconStatus, TextView startTime,
      MaterialCardView taskCard, TextView tvTask, View upDash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.downDash = downDash;
    this.endTime = endTime;
    this.iconStatus = iconStatus;
    this.startTime = startTime;
    this.taskCard = taskCard;
    this.tvTask = tvTask;
    this.upDash = upDash;
  }

  public abstract void setTask(@Nullable Task task);

  @Nullable
  public Task getTask() {
    return mTask;
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the root to parent; false only uses parent for layout parameters.
    return ViewDataBinding.<TaskItemBinding>inflateInternal(inflater, R.layout.task_item, parent, attachToParent, component);
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<TaskItemBinding>inflateInternal(inflater, R.layout.task_item, null, false, component);
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TaskItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (TaskItemBinding)bind(component, view, R.layout.task_item);
  }
}
