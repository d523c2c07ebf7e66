/*
 * Shows a form for adding one class to a weekly routine: a weekday, start and end times, and five
 * text fields that offer suggestions loaded per category from RoutineViewModel. All wiring happens
 * in onCreateView. The day dropdown and the two time pickers write into fragment fields, and five
 * getAutoText callbacks fill the suggestion lists and their adapters. The add button checks input
 * in a fixed order, stores any text not already among the suggestions, builds a Routine, and
 * inserts it. It then records the user's modification time and navigates to the dashboard only
 * after both calls report "Success".
 */
package com.quavivel.scheduler

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.quavivel.scheduler.databinding.FragmentAddRoutineBinding
import com.quavivel.scheduler.models.Routine
import com.quavivel.scheduler.utils.getFormattedDateTime
import com.quavivel.scheduler.viewmodels.RoutineViewModel
import com.quavivel.scheduler.viewmodels.UserViewModel
import unnamed.TimePickerDialogFragment

/**
 * Both view models are scoped to the host activity, so routineKey and userUID are read from state
 * this fragment does not set.
 */
class AddRoutineFragment : Fragment() {
    lateinit var binding: FragmentAddRoutineBinding
    internal val routineViewModel: RoutineViewModel by activityViewModels()
    internal val userViewModel: UserViewModel by activityViewModels()
    /**
     * Stays null until an item in the day dropdown is clicked, and validation rejects null or
     * empty.
     */
    internal var day: String? = null
    /**
     * Zero means no start time has been picked yet, and the add button treats 0L as unset.
     */
    internal var startTime: Long = 0
    internal var endTime: Long = 0
    /**
     * Both pickers share hour, minute and timeInMillis, so these hold whichever time was picked
     * last, start or end.
     */
    internal var hour = 0
    internal var minute = 0
    var timeInMillis = System.currentTimeMillis()
    /**
     * Each list is replaced by the getAutoText result for its category. It is used for the
     * contains check on submit and its size becomes the key of a new entry.
     */
    private var courseList: MutableList<Any> = ArrayList()
    private var codeList: MutableList<Any> = ArrayList()
    private var teacherList: MutableList<Any> = ArrayList()
    private var initialList: MutableList<Any> = ArrayList()
    private var roomList: MutableList<Any> = ArrayList()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddRoutineBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).supportActionBar!!.show()
        // The chosen entry is stored in the routine exactly as written here.
        val items = listOf("Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday")
        val adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, items)
        binding.chooseDay.setAdapter(adapter)
        // Only clicking an item sets day, so typed text in the dropdown alone still fails the day
        // check.
        binding.chooseDay.setOnItemClickListener { parent, view, position, id ->
            day = adapter.getItem(position).toString()
        }
        binding.startTime.setOnClickListener {
            // The picker returns hour, minute and epoch milliseconds, and only the milliseconds
            // feed startTime.
            TimePickerDialogFragment { hour, minute, timeInMillis ->
                this.timeInMillis = timeInMillis
                this.hour = hour
                this.minute = minute
                // "hh:mm a" is a 12-hour pattern with an AM/PM marker, so 14:05 is shown as 02:05
                // PM.
                binding.startTime.setText(getFormattedDateTime(timeInMillis, "hh:mm a"))
                startTime = this.timeInMillis
            }.show(childFragmentManager, "time_picker")
        }
        binding.endTime.setOnClickListener {
            // Both pickers use the same fragment tag, so they differ only in which field and text
            // box they fill.
            TimePickerDialogFragment { hour, minute, timeInMillis ->
                this.timeInMillis = timeInMillis
                this.hour = hour
                this.minute = minute

                binding.endTime.setText(getFormattedDateTime(timeInMillis, "hh:mm a"))
                endTime = this.timeInMillis
            }.show(childFragmentManager, "time_picker")
        }
        // Threshold 1 makes the dropdown suggest matches after a single typed character.
        routineViewModel.getAutoText("Course") {
            courseList = it as MutableList<Any>
            val adapterCourse = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, it)
            binding.etCourseName.threshold = 1
            binding.etCourseName.setAdapter(adapterCourse)
        }

        routineViewModel.getAutoText("Code") {
            codeList = it as MutableList<Any>
            val adapterCode = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, it)
            binding.etCourseCode.threshold = 1
            binding.etCourseCode.setAdapter(adapterCode)
        }

        routineViewModel.getAutoText("Teacher") {
            teacherList = it as MutableList<Any>
            val adapterTeacher = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, it)
            binding.etCourseTeacher.threshold=1
            binding.etCourseTeacher.setAdapter(adapterTeacher)
        }

        routineViewModel.getAutoText("Initial") {
            initialList = it as MutableList<Any>
            val adapterInitial = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, it)
            binding.etCourseTeacherInitial.threshold=1
            binding.etCourseTeacherInitial.setAdapter(adapterInitial)
        }

        routineViewModel.getAutoText("Room") {
            roomList = it as MutableList<Any>
            val adapterRoom = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, it)
            binding.etRoomNo.threshold=1
            binding.etRoomNo.setAdapter(adapterRoom)
        }

        // Checks run in the order day, start time, end time, then the text fields, and only the
        // first failing check among the first three shows a toast.
        binding.btnAddRoutine.setOnClickListener {
            val courseName = binding.etCourseName.text.toString()
            val courseCode = binding.etCourseCode.text.toString()
            val teacherName = binding.etCourseTeacher.text.toString()
            val teacherInitial = binding.etCourseTeacherInitial.text.toString()
            val roomNo = binding.etRoomNo.text.toString()

            // The text fields are only inspected once a day and both times are set.
            if(day.isNullOrEmpty()) Toast.makeText(requireActivity(),"Please Choose A Day",Toast.LENGTH_SHORT).show()
            else if(startTime == 0L) Toast.makeText(requireActivity(),"Please Choose A Class Start Time",Toast.LENGTH_SHORT).show()
            else if(endTime == 0L) Toast.makeText(requireActivity(),"Please Choose A Class End Time",Toast.LENGTH_SHORT).show()
            else if(courseName.isEmpty() || courseCode.isEmpty() || teacherName.isEmpty() || teacherInitial.isEmpty() || roomNo.isEmpty()){
                // Every empty field gets an error and requests focus in turn, so the last empty
                // one keeps focus. For example, if course name and room are empty, the room field
                // ends focused.
                if(courseName.isEmpty()){
                    binding.editTextCourseName.error = "*Required field"
                    binding.editTextCourseName.requestFocus()
                }else binding.editTextCourseName.isErrorEnabled = false
                if(courseCode.isEmpty()){
                    binding.editTextCourseCode.error = "*Required field"
                    binding.editTextCourseCode.requestFocus()
                }else binding.editTextCourseCode.isErrorEnabled = false
                if(teacherName.isEmpty()){
                    binding.editTextCourseTeacherName.error = "*Required field"
                    binding.editTextCourseTeacherName.requestFocus()
                }else binding.editTextCourseTeacherName.isErrorEnabled = false
                if(teacherInitial.isEmpty()){
                    binding.editTextCourseTeacherInitial.error = "*Required field"
                    binding.editTextCourseTeacherInitial.requestFocus()
                }else binding.editTextCourseTeacherInitial.isErrorEnabled = false
                if(roomNo.isEmpty()){
                    binding.editTextCourseRoomNo.error = "*Required field"
                    binding.editTextCourseRoomNo.requestFocus()
                }else binding.editTextCourseRoomNo.isErrorEnabled = false
            }
            else{
                // Clears errors left on screen by an earlier failed attempt.
                binding.editTextCourseName.isErrorEnabled = false
                binding.editTextCourseCode.isErrorEnabled = false
                binding.editTextCourseTeacherName.isErrorEnabled = false
                binding.editTextCourseTeacherInitial.isErrorEnabled = false
                binding.editTextCourseRoomNo.isErrorEnabled = false
                val dialog = ProgressDialog(requireActivity())
                dialog.setMessage("Please Wait...")
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
                // The progress bar exists only once show() has built the dialog's views, so this
                // lookup must come after show().
                dialog.findViewById<ProgressBar>(android.R.id.progress).indeterminateDrawable.setColorFilter(Color.parseColor("#953FFF"), PorterDuff.Mode.SRC_IN)

                // Store new values for autocomplete suggestions
                if(!courseList.contains(courseName)){
                    // The key is the list's current size, so a course list of three entries stores
                    // the new name under "3". The callback is empty, and the local list is not
                    // updated here.
                    routineViewModel.insertAutoText("${courseList.size}", "Course", courseName) {  }
                }
                // These blocks run only when the text is absent from the loaded list. Matching is
                // exact, so different letter case counts as a new entry.
                if(!codeList.contains(courseCode)){
                    routineViewModel.insertAutoText("${codeList.size}", "Code", courseCode) {  }
                }
                if(!teacherList.contains(teacherName)){
                    routineViewModel.insertAutoText("${teacherList.size}", "Teacher", teacherName) {  }
                }
                if(!initialList.contains(teacherInitial)){
                    routineViewModel.insertAutoText("${initialList.size}", "Initial", teacherInitial) {  }
                }
                if(!roomList.contains(roomNo)){
                    routineViewModel.insertAutoText("${roomList.size}", "Room", roomNo) {  }
                }

                // routineKey comes from the shared view model, not from this form.
                val routine = Routine(
                    day = day,
                    startTime = startTime,
                    endTime = endTime,
                    courseName = courseName,
                    courseCode = courseCode,
                    courseTeacher = teacherName,
                    courseTeacherInitial = teacherInitial,
                    roomNo = roomNo,
                    routineKey = routineViewModel.routineKey
                )

                // The routine is stored first and the user's modification time second. The app
                // navigates only when both report "Success", and shows nothing once the user has
                // left this screen.
                val userId = userViewModel.userUID
                // The modification time is written only after insertNewRoutine reports "Success",
                // and any other result skips it.
                routineViewModel.insertNewRoutine(routine){
                    if(it == "Success"){
                        routineViewModel.setLastModificationTime(userId){ result ->
                            if (!isAdded) return@setLastModificationTime
                            if(result == "Success"){
                                dialog.dismiss()
                                val bundle = bundleOf("to" to "routine")
                                findNavController().navigate(R.id.action_addRoutineFragment_to_dashboardFragment, bundle)
                                // The view model is activity-scoped, so the day set here is still
                                // there after this fragment is left.
                                routineViewModel.goToDay().value = day
                                Toast.makeText(requireActivity(),"Routine Added Successfully",Toast.LENGTH_SHORT).show()
                            }
                            else{
                                dialog.dismiss()
                                Toast.makeText(requireActivity(),"Something went wrong",Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    else if (isAdded) {
                        dialog.dismiss()
                        Toast.makeText(requireActivity(),"Something went wrong",Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
        // The root is returned right away, while the suggestion lists and all save results arrive
        // later through callbacks.
        return binding.root
    }

}
