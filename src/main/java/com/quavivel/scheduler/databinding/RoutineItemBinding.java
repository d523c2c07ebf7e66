/*
 * Declares the view fields and static entry points for the routine_item layout: inflate and bind
 * hand the layout id to the data binding base class, which builds the concrete binding whose
 * constructor fills these fields. The bound Routine lives in mRoutine, written by setRoutine in
 * the concrete class and read by getRoutine. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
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
import com.quavivel.scheduler.models.Routine;

public abstract class RoutineItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView courseCode;

  @NonNull
  public final TextView courseTeacher;

  @NonNull
  public final TextView courseTeacherInitial;

  @NonNull
  public final TextView courseTitle;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView roomNo;

  @NonNull
  public final ImageView setAlarm0;

  @NonNull
  public final ImageView setAlarm1;

  @NonNull
  public final TextView startTime;

  @Bindable
  protected Routine mRoutine;

  /**
   * Parameters come in alphabetical order of field name, not layout order; the concrete
   * constructor picks each from its own slot, so both lists must change together.
   */
  protected RoutineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView courseCode, TextView courseTeacher, TextView courseTeacherInitial,
      TextView courseTitle, TextView endTime, TextView roomNo, ImageView setAlarm0,
      ImageView setAlarm1, TextView startTime) {
    // _localFieldCount is the number of observable fields the base class tracks; the concrete
    // class passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.courseCode = courseCode;
    this.courseTeacher = courseTeacher;
    this.courseTeacherInitial = courseTeacherInitial;
    this.courseTitle = courseTitle;
    this.endTime = endTime;
    this.roomNo = roomNo;
    this.setAlarm0 = setAlarm0;
    this.setAlarm1 = setAlarm1;
    this.startTime = startTime;
  }

  public abstract void setRoutine(@Nullable Routine routine);

  @Nullable
  public Routine getRoutine() {
    // Null until setRoutine is called, and null again after setRoutine(null).
    return mRoutine;
  }

  @NonNull
  public static RoutineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoutineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters and the caller must add
    // the root itself.
    return ViewDataBinding.<RoutineItemBinding>inflateInternal(inflater, R.layout.routine_item, parent, attachToParent, component);
  }

  @NonNull
  public static RoutineItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoutineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters from a container.
    return ViewDataBinding.<RoutineItemBinding>inflateInternal(inflater, R.layout.routine_item, null, false, component);
  }

  @NonNull
  public static RoutineItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RoutineItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RoutineItemBinding)bind(component, view, R.layout.routine_item);
  }
}
