/*
 * Holds typed references to the views of the fragment_edit_routine layout and offers static
 * factories that produce them. The inflate overloads inflate R.layout.fragment_edit_routine
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a root that is already
 * inflated. The overloads without a component argument forward DataBindingUtil's default component
 * to the deprecated ones. FragmentEditRoutineBindingImpl fills every field by passing the views it
 * finds to the protected constructor, so each field is set once and never changes.
 */
package com.quavivel.scheduler.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavivel.scheduler.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View references for the fragment_edit_routine layout; fields in alphabetical order.
 */
public abstract class FragmentEditRoutineBinding extends ViewDataBinding {
  /**
   * Each field points at a view of the one inflation this binding was built from; inflating again
   * yields a new binding with new views.
   */
  @NonNull
  public final MaterialButton btnAddRoutine;

  @NonNull
  public final AutoCompleteTextView chooseDay;

  @NonNull
  public final TextInputLayout chooseDayLayout;

  @NonNull
  public final TextInputLayout editTextCourseCode;

  @NonNull
  public final TextInputLayout editTextCourseName;

  @NonNull
  public final TextInputLayout editTextCourseRoomNo;

  @NonNull
  public final TextInputLayout editTextCourseTeacherInitial;

  @NonNull
  public final TextInputLayout editTextCourseTeacherName;

  @NonNull
  public final TextInputEditText endTime;

  @NonNull
  public final AutoCompleteTextView etCourseCode;

  @NonNull
  public final AutoCompleteTextView etCourseName;

  @NonNull
  public final AutoCompleteTextView etCourseTeacher;

  @NonNull
  public final AutoCompleteTextView etCourseTeacherInitial;

  @NonNull
  public final AutoCompleteTextView etRoomNo;

  @NonNull
  public final TextInputEditText startTime;

  /**
   * Views arrive in the alphabetical field order. Six parameters are AutoCompleteTextView, six are
   * TextInputLayout and two are TextInputEditText, so a subclass that swaps two of the same type
   * still compiles but wires fields to the wrong views.
   */
  protected FragmentEditRoutineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnAddRoutine, AutoCompleteTextView chooseDay,
      TextInputLayout chooseDayLayout, TextInputLayout editTextCourseCode,
      TextInputLayout editTextCourseName, TextInputLayout editTextCourseRoomNo,
      TextInputLayout editTextCourseTeacherInitial, TextInputLayout editTextCourseTeacherName,
      TextInputEditText endTime, AutoCompleteTextView etCourseCode,
      AutoCompleteTextView etCourseName, AutoCompleteTextView etCourseTeacher,
      AutoCompleteTextView etCourseTeacherInitial, AutoCompleteTextView etRoomNo,
      TextInputEditText startTime) {
    // _localFieldCount is the number of observable fields the base class tracks;
    // FragmentEditRoutineBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddRoutine = btnAddRoutine;
    this.chooseDay = chooseDay;
    this.chooseDayLayout = chooseDayLayout;
    this.editTextCourseCode = editTextCourseCode;
    this.editTextCourseName = editTextCourseName;
    this.editTextCourseRoomNo = editTextCourseRoomNo;
    this.editTextCourseTeacherInitial = editTextCourseTeacherInitial;
    this.editTextCourseTeacherName = editTextCourseTeacherName;
    this.endTime = endTime;
    this.etCourseCode = etCourseCode;
    this.etCourseName = etCourseName;
    this.etCourseTeacher = etCourseTeacher;
    this.etCourseTeacherInitial = etCourseTeacherInitial;
    this.etRoomNo = etRoomNo;
    this.startTime = startTime;
  }

  /**
   * Pass the container as parent so the root's layout params are resolved against it;
   * attachToParent only decides whether the root is also added to it.
   */
  @NonNull
  public static FragmentEditRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the binding whose root is the freshly inflated layout; with attachToParent false the
   * caller must add that root to a container itself.
   */
  @Deprecated
  @NonNull
  public static FragmentEditRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditRoutineBinding>inflateInternal(inflater, R.layout.fragment_edit_routine, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEditRoutineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToParent false, so the root is never attached and gets
   * no layout params from a container.
   */
  @Deprecated
  @NonNull
  public static FragmentEditRoutineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEditRoutineBinding>inflateInternal(inflater, R.layout.fragment_edit_routine, null, false, component);
  }

  @NonNull
  public static FragmentEditRoutineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an inflated fragment_edit_routine layout, since the lookup is
   * keyed by that layout id; the cast to this type relies on that.
   */
  @Deprecated
  @NonNull
  public static FragmentEditRoutineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditRoutineBinding)bind(component, view, R.layout.fragment_edit_routine);
  }
}
