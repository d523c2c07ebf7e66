/*
 * Resolves data-binding classes for the app's 22 layouts and translates binding tags and variable
 * ids. A layout resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP to get a small LAYOUT_
 * constant. A switch on that constant then checks the root view's tag string and builds the
 * matching generated binding class. getLayoutId goes the other way, from tag string back to
 * resource id, through the InnerLayoutIdLookup map, and convertBrIdToString turns BR ids into
 * names through InnerBrLookup. All tables are static, filled once in static initializers and only
 * read afterwards.
 */
package com.quavivel.scheduler;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavivel.scheduler.databinding.ActivityMainBindingImpl;
import com.quavivel.scheduler.databinding.FragmentAboutBindingImpl;
import com.quavivel.scheduler.databinding.FragmentAddRoutineBindingImpl;
import com.quavivel.scheduler.databinding.FragmentDashboardBindingImpl;
import com.quavivel.scheduler.databinding.FragmentEditRoutineBindingImpl;
import com.quavivel.scheduler.databinding.FragmentLogRegBindingImpl;
import com.quavivel.scheduler.databinding.FragmentLoginBindingImpl;
import com.quavivel.scheduler.databinding.FragmentManageRoutineBindingImpl;
import com.quavivel.scheduler.databinding.FragmentMondayBindingImpl;
import com.quavivel.scheduler.databinding.FragmentMoreBindingImpl;
import com.quavivel.scheduler.databinding.FragmentRegistrationBindingImpl;
import com.quavivel.scheduler.databinding.FragmentRoutineBindingImpl;
import com.quavivel.scheduler.databinding.FragmentSaturdayBindingImpl;
import com.quavivel.scheduler.databinding.FragmentSundayBindingImpl;
import com.quavivel.scheduler.databinding.FragmentTaskBindingImpl;
import com.quavivel.scheduler.databinding.FragmentThursdayBindingImpl;
import com.quavivel.scheduler.databinding.FragmentTuesdayBindingImpl;
import com.quavivel.scheduler.databinding.FragmentWednesdayBindingImpl;
import com.quavivel.scheduler.databinding.KeyBottomSheetBindingImpl;
import com.quavivel.scheduler.databinding.ManageRoutineItemBindingImpl;
import com.quavivel.scheduler.databinding.RoutineItemBindingImpl;
import com.quavivel.scheduler.databinding.TaskItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper, so it answers the binding lookups below; collectDependencies hands
 * over one more mapper, from the base adapters library.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * These are private switch labels, not resource ids. Each value from 1 to 22 appears once, and
     * every value must stay above 0, because getDataBinder treats 0 or less as an unknown layout.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;
    private static final int LAYOUT_FRAGMENTABOUT = 2;
    private static final int LAYOUT_FRAGMENTADDROUTINE = 3;
    private static final int LAYOUT_FRAGMENTDASHBOARD = 4;
    private static final int LAYOUT_FRAGMENTEDITROUTINE = 5;
    /**
     * Declared out of order, with LOGREG 6 and LOGIN 7; only the value counts, and it must agree
     * with the put calls and case labels below.
     */
    private static final int LAYOUT_FRAGMENTLOGIN = 7;
    private static final int LAYOUT_FRAGMENTLOGREG = 6;
    private static final int LAYOUT_FRAGMENTMANAGEROUTINE = 8;
    private static final int LAYOUT_FRAGMENTMONDAY = 9;
    private static final int LAYOUT_FRAGMENTMORE = 10;
    private static final int LAYOUT_FRAGMENTREGISTRATION = 11;
    private static final int LAYOUT_FRAGMENTROUTINE = 12;
    private static final int LAYOUT_FRAGMENTSATURDAY = 13;
    private static final int LAYOUT_FRAGMENTSUNDAY = 14;
    private static final int LAYOUT_FRAGMENTTASK = 15;
    private static final int LAYOUT_FRAGMENTTHURSDAY = 16;
    private static final int LAYOUT_FRAGMENTTUESDAY = 17;
    private static final int LAYOUT_FRAGMENTWEDNESDAY = 18;
    private static final int LAYOUT_KEYBOTTOMSHEET = 19;
    private static final int LAYOUT_MANAGEROUTINEITEM = 20;
    private static final int LAYOUT_ROUTINEITEM = 21;
    private static final int LAYOUT_TASKITEM = 22;
    /**
     * Maps a real R.layout id to its LAYOUT_ constant; 22 is the starting capacity, equal to the
     * number of entries put below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(22);

    static {
        // The value stored for each layout is its LAYOUT_ constant, the case label used in the
        // switch below.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_routine, LAYOUT_FRAGMENTADDROUTINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dashboard, LAYOUT_FRAGMENTDASHBOARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_routine, LAYOUT_FRAGMENTEDITROUTINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_reg, LAYOUT_FRAGMENTLOGREG);
        // fragment_log_reg and fragment_login are separate keys; swapping their constants here
        // would send each layout to the other's tag check and throw IllegalArgumentException.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manage_routine, LAYOUT_FRAGMENTMANAGEROUTINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_monday, LAYOUT_FRAGMENTMONDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_registration, LAYOUT_FRAGMENTREGISTRATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_routine, LAYOUT_FRAGMENTROUTINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_saturday, LAYOUT_FRAGMENTSATURDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sunday, LAYOUT_FRAGMENTSUNDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task, LAYOUT_FRAGMENTTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_thursday, LAYOUT_FRAGMENTTHURSDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tuesday, LAYOUT_FRAGMENTTUESDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wednesday, LAYOUT_FRAGMENTWEDNESDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.key_bottom_sheet, LAYOUT_KEYBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manage_routine_item, LAYOUT_MANAGEROUTINEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.routine_item, LAYOUT_ROUTINEITEM);
        // Adding a layout needs a new constant, a put here, a case in getDataBinder and a tag
        // entry in InnerLayoutIdLookup; without the put, getDataBinder returns null for that
        // layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.task_item, LAYOUT_TASKITEM);
    }

    /**
     * Builds the binding for a single-root layout: resource id to LAYOUT_ constant, then tag
     * check, then constructor. A null result means the layout is not one of this mapper's 22.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a key that was never put, so any layout id outside the
        // table yields 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // An unknown layout gives null rather than an exception, and the view's tag is not read in
        // that case.
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Read only once the layout is known to be in the table; it is compared below with strings
        // of the form layout/<name>_0.
        Object tag = view.getTag();
        // A known layout whose root has no tag is an error, unlike an unknown layout id, which
        // just returns null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must match the layout the binding class was generated for
        switch (localizedLayoutId) {
            // Example: for R.layout.activity_main the lookup gives 1 and this case runs, so a tag
            // equal to layout/activity_main_0 yields an ActivityMainBindingImpl.
            case LAYOUT_ACTIVITYMAIN:
                // equals is called on the literal, so a tag that is not an equal String, for
                // instance an Integer, fails the test and falls through to the throw.
                if ("layout/activity_main_0".equals(tag)) {
                    return new ActivityMainBindingImpl(dataBindingComponent, view);
                }
                // The message includes the received tag; a tag that belongs to another of the 22
                // layouts also lands here.
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTABOUT:
                if ("layout/fragment_about_0".equals(tag)) {
                    return new FragmentAboutBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTADDROUTINE:
                if ("layout/fragment_add_routine_0".equals(tag)) {
                    return new FragmentAddRoutineBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_add_routine is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTDASHBOARD:
                if ("layout/fragment_dashboard_0".equals(tag)) {
                    return new FragmentDashboardBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTEDITROUTINE:
                if ("layout/fragment_edit_routine_0".equals(tag)) {
                    return new FragmentEditRoutineBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_edit_routine is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTLOGREG:
                if ("layout/fragment_log_reg_0".equals(tag)) {
                    return new FragmentLogRegBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_log_reg is invalid. Received: " + tag);
            // Example: R.layout.fragment_login maps to 7 and lands here; only the tag
            // layout/fragment_login_0 passes, so a root tagged layout/fragment_log_reg_0 throws.
            case LAYOUT_FRAGMENTLOGIN:
                if ("layout/fragment_login_0".equals(tag)) {
                    return new FragmentLoginBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTMANAGEROUTINE:
                if ("layout/fragment_manage_routine_0".equals(tag)) {
                    return new FragmentManageRoutineBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_manage_routine is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTMONDAY:
                if ("layout/fragment_monday_0".equals(tag)) {
                    return new FragmentMondayBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_monday is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTMORE:
                if ("layout/fragment_more_0".equals(tag)) {
                    return new FragmentMoreBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTREGISTRATION:
                if ("layout/fragment_registration_0".equals(tag)) {
                    return new FragmentRegistrationBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_registration is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTROUTINE:
                if ("layout/fragment_routine_0".equals(tag)) {
                    return new FragmentRoutineBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_routine is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSATURDAY:
                if ("layout/fragment_saturday_0".equals(tag)) {
                    return new FragmentSaturdayBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_saturday is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTSUNDAY:
                if ("layout/fragment_sunday_0".equals(tag)) {
                    return new FragmentSundayBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sunday is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTASK:
                if ("layout/fragment_task_0".equals(tag)) {
                    return new FragmentTaskBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTHURSDAY:
                if ("layout/fragment_thursday_0".equals(tag)) {
                    return new FragmentThursdayBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_thursday is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTTUESDAY:
                if ("layout/fragment_tuesday_0".equals(tag)) {
                    return new FragmentTuesdayBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tuesday is invalid. Received: " + tag);
            case LAYOUT_FRAGMENTWEDNESDAY:
                if ("layout/fragment_wednesday_0".equals(tag)) {
                    return new FragmentWednesdayBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_wednesday is invalid. Received: " + tag);
            case LAYOUT_KEYBOTTOMSHEET:
                if ("layout/key_bottom_sheet_0".equals(tag)) {
                    return new KeyBottomSheetBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for key_bottom_sheet is invalid. Received: " + tag);
            case LAYOUT_MANAGEROUTINEITEM:
                if ("layout/manage_routine_item_0".equals(tag)) {
                    return new ManageRoutineItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for manage_routine_item is invalid. Received: " + tag);
            case LAYOUT_ROUTINEITEM:
                if ("layout/routine_item_0".equals(tag)) {
                    return new RoutineItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for routine_item is invalid. Received: " + tag);
            // Last case, value 22; the static table holds values 1 to 22 only, and each of them
            // has a case above.
            case LAYOUT_TASKITEM:
                if ("layout/task_item_0".equals(tag)) {
                    return new TaskItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for task_item is invalid. Received: " + tag);
            // A value with no case label gives null, the same not-found result as the check at the
            // top of the method.
            default:
                return null;
        }
    }

    /**
     * Multi-root variant: it never builds a binding, and only returns null or throws.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        // Checks run left to right, so views.length is read only for a non-null array and views[0]
        // only for a non-empty one; a known layout whose first view has a tag returns null.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Reached only for a known layout id whose first view has no tag; later views in the array
        // are never examined.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Inverse of the tag check: turns a tag such as layout/task_item_0 back into
     * R.layout.task_item, or into 0 when the tag is unknown.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer layoutId;
        // The map lookup runs only for a non-null tag; a null tag and a tag missing from the map
        // both return 0.
        if (tag == null || (layoutId = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        // Unboxes the stored value, which is the R.layout id and not the LAYOUT_ constant the
        // switch uses.
        return layoutId.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // Maps a BR id to its name, for example 2 to task; an id not in InnerBrLookup gives null,
        // as SparseArray.get does for missing keys.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        // A fresh list on every call, sized for its single entry, so changes a caller makes do not
        // reach later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // The only dependency is the base adapters mapper, newly created on each call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class: as a nested class it is initialized on its own, so its table is built on first
     * use of sKeys rather than when the outer mapper loads.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys;

        static {
            // Capacity 3 matches the three BR constants _all, routine and task, whose values 0, 1
            // and 2 are the keys.
            sKeys = new SparseArray<>(3);
            sKeys.put(BR._all, "_all");
            sKeys.put(BR.routine, "routine");
            sKeys.put(BR.task, "task");
        }

        private InnerBrLookup() {
        }
    }

    /**
     * Holder for the tag-to-layout map, built the first time getLayoutId reads it.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        static {
            // Holds the same 22 tag strings that the getDataBinder switch accepts; a tag added
            // there but not here makes getLayoutId return 0 for it.
            sKeys = new HashMap<>(22);
            // Values are R.layout ids, so a layout id from getLayoutId passed through
            // INTERNAL_LAYOUT_ID_LOOKUP reaches the case that accepts that same tag.
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
            sKeys.put("layout/fragment_add_routine_0", R.layout.fragment_add_routine);
            sKeys.put("layout/fragment_dashboard_0", R.layout.fragment_dashboard);
            sKeys.put("layout/fragment_edit_routine_0", R.layout.fragment_edit_routine);
            sKeys.put("layout/fragment_log_reg_0", R.layout.fragment_log_reg);
            sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
            sKeys.put("layout/fragment_manage_routine_0", R.layout.fragment_manage_routine);
            sKeys.put("layout/fragment_monday_0", R.layout.fragment_monday);
            sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
            sKeys.put("layout/fragment_registration_0", R.layout.fragment_registration);
            sKeys.put("layout/fragment_routine_0", R.layout.fragment_routine);
            sKeys.put("layout/fragment_saturday_0", R.layout.fragment_saturday);
            sKeys.put("layout/fragment_sunday_0", R.layout.fragment_sunday);
            sKeys.put("layout/fragment_task_0", R.layout.fragment_task);
            sKeys.put("layout/fragment_thursday_0", R.layout.fragment_thursday);
            sKeys.put("layout/fragment_tuesday_0", R.layout.fragment_tuesday);
            sKeys.put("layout/fragment_wednesday_0", R.layout.fragment_wednesday);
            sKeys.put("layout/key_bottom_sheet_0", R.layout.key_bottom_sheet);
            sKeys.put("layout/manage_routine_item_0", R.layout.manage_routine_item);
            sKeys.put("layout/routine_item_0", R.layout.routine_item);
            sKeys.put("layout/task_item_0", R.layout.task_item);
        }

        /**
         * Private constructor: no instances are made, only the static map is read.
         */
        private InnerLayoutIdLookup() {
        }
    }
}
