/*
 * Holds references to the ten views of the manage_routine_item layout, plus a Routine property
 * that a subclass supplies through the abstract setRoutine. Static factories either inflate the
 * layout or wrap an existing root view. Those without a component argument forward to deprecated
 * overloads with DataBindingUtil's default component, and the deprecated overloads pass
 * R.layout.manage_routine_item to ViewDataBinding.
 */
package com.quavivel.scheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavivel.scheduler.R;
import com.google.android.material.button.MaterialButton;
import com.quavivel.scheduler.models.Routine;

/**
 * View references for the manage_routine_item layout; fields in alphabetical order.
 */
public abstract class ManageRoutineItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it stays tied to the same view
   * for the life of the binding.
   */
  @NonNull
  public final TextView courseCode;

  @NonNull
  public final TextView courseTeacher;

  @NonNull
  public final TextView courseTeacherInitial;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView day;

  @NonNull
  public final MaterialButton delete;

  @NonNull
  public final MaterialButton edit;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView roomNo;

  @NonNull
  public final TextView startTime;

  @Bindable
  protected Routine mRoutine;

  /**
   * Eight of the ten view parameters are TextView and two are MaterialButton, so a swapped pair
   * such as delete and edit still compiles but wires each field to the other button.
   */
  protected ManageRoutineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseCode, TextView courseTeacher, TextView courseTeacherInitial,
      TextView courseTitle, TextView day, MaterialButton delete, MaterialButton edit, TextView endTime,
      TextView roomNo, TextView startTime) {
    // The superclass receives the component, the root and the observed-field count before any view
    // field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.courseCode = courseCode;
    this.courseTeacher = courseTeacher;
    this.courseTeacherInitial = courseTeacherInitial;
    this.courseTitle = courseTitle;
    this.day = day;
    this.delete = delete;
    this.edit = edit;
    this.endTime = endTime;
    this.roomNo = roomNo;
    this.startTime = startTime;
  }

  /**
   * Abstract, so the concrete binding decides how the routine is stored and when the views are
   * refreshed.
   */
  public abstract void setRoutine(@Nullable Routine routine);

  @Nullable
  public Routine getRoutine() {
    // Reads mRoutine directly, so it returns null when no routine has been stored.
    return mRoutine;
  }

  /**
   * Passes parent and attachToParent through unchanged and adds only the default component.
   */
  @NonNull
  public static ManageRoutineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManageRoutineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id is fixed to manage_routine_item here.
    return ViewDataBinding.<ManageRoutineItemBinding>inflateInternal(inflater, R.layout.manage_routine_item, parent, attachToParent, component);
  }

  /**
   * Inflates without a parent, so the root is returned unattached for the caller to place.
   */
  @NonNull
  public static ManageRoutineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManageRoutineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ManageRoutineItemBinding>inflateInternal(inflater, R.layout.manage_routine_item, null, false, component);
  }

  /**
   * Wraps a root already inflated from manage_routine_item, for example one reused from an
   * existing view, instead of inflating again.
   */
  @NonNull
  public static ManageRoutineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ManageRoutineItemBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding uses the fixed layout id to choose the binding class for the view; the
    // result is cast to this type.
    return (ManageRoutineItemBinding)bind(component, view, R.layout.manage_routine_item);
  }
}
