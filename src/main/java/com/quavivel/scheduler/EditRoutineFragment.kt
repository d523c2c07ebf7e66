/*
 * A form screen for editing one saved class routine. It reads the day, routine id and routine key
 * from the fragment arguments, loads that routine and fills the form with it. The start and end
 * times come from two time pickers. Five text fields get autocomplete suggestions from the view
 * model. On save, the form is checked in order: day, start time, end time, then the text fields.
 * Any value not yet in its suggestion list is stored as a new suggestion. Then the routine is
 * updated, followed by the last-modification time. The fields startTime and endTime are shared:
 * both the loaded routine and the pickers write them, and the save handler reads them.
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
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.quavivel.scheduler.databinding.FragmentEditRoutineBinding
import com.quavivel.scheduler.models.Routine
import com.quavivel.scheduler.utils.getFormattedDateTime
import com.quavivel.scheduler.viewmodels.RoutineViewModel
import com.quavivel.scheduler.viewmodels.UserViewModel

import java.text.SimpleDateFormat
import java.util.Date

import unnamed.TimePickerDialogFragment

class EditRoutineFragment : Fragment() {
    lateinit var binding:FragmentEditRoutineBinding
    private val routineViewModel: RoutineViewModel by activityViewModels()
    private val userViewModel: UserViewModel by activityViewModels()
    /**
     * Each list holds the suggestions for one category from getAutoText and stays empty until that
     * callback runs. On save, a list decides whether a typed value is new and which key the new
     * suggestion gets. If save runs before the callback has filled a list, every value counts as
     * new and gets the key "0".
     */
    private var courseList:List<Any> = ArrayList()
    private var codeList:List<Any> = ArrayList()
    private var teacherList:List<Any> = ArrayList()
    private var initialList:List<Any> = ArrayList()
    private var roomList:List<Any> = ArrayList()

    /**
     * Comes from the "day" argument. The day dropdown is disabled, so it normally keeps that
     * value. A null or empty day blocks saving with the "Please Choose A Day" toast.
     */
    private var day: String? = null
    /**
     * A value of 0 means no time has been chosen yet, and saving is refused while either startTime
     * or endTime is 0. The loaded routine sets both; each picker then overwrites its own one.
     */
    var startTime: Long = 0L
    /**
     * Both pickers write timeInMillis, hour and minute, so they hold whichever time was picked
     * last. Of the three, only timeInMillis is read back, to copy it into startTime or endTime.
     */
    var timeInMillis = System.currentTimeMillis()
    var endTime: Long = 0L
    var hour: Int = 0
    var minute: Int = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditRoutineBinding.inflate(inflater, container, false)
        val actionBar = (activity as AppCompatActivity).supportActionBar
        // Throws if the host activity is not an AppCompatActivity or has no support action bar.
        actionBar!!.show()
        day = arguments?.getString("day")
        val routineId = arguments?.getString("routineId")
        val routineKey = arguments?.getString("routineKey")
        binding.chooseDay.setText(day)
        binding.chooseDay.isEnabled = false
        binding.chooseDayLayout.setOnClickListener {
            Toast.makeText(requireActivity(), "You can't change day", Toast.LENGTH_SHORT).show()
        }
        // All three arguments must be present, because the !! operators throw on null. The
        // callback runs each time the loaded routine emits, and each run rewrites startTime,
        // endTime and every form field. A later emission therefore replaces whatever the user has
        // edited. A stored routine without start or end times also throws here.
        routineViewModel.getRoutineById(routineKey!!,day!!,routineId!!).observe(viewLifecycleOwner){
            startTime = it.startTime!!
            endTime = it.endTime!!
            binding.etCourseName.setText(it.courseName)
            binding.etCourseCode.setText(it.courseCode)
            binding.etCourseTeacher.setText(it.courseTeacher)
            binding.etCourseTeacherInitial.setText(it.courseTeacherInitial)
            binding.etRoomNo.setText(it.roomNo)
            // "hh:mm a" gives a 12-hour time in the device's default zone and locale. For example,
            // 14:05 is shown as "02:05 PM".
            binding.startTime.setText(SimpleDateFormat("hh:mm a").format(Date(it.startTime!!)))
            binding.endTime.setText(SimpleDateFormat("hh:mm a").format(Date(it.endTime!!)))
        }
        // Six choices, from Saturday to Thursday. Picking one copies its string into day.
        val days = listOf("Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday")
        val dayAdapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, days)
        binding.chooseDay.setAdapter(dayAdapter)
        binding.chooseDay.setOnItemClickListener { _, _, position, _ -> day = "" + dayAdapter.getItem(position) }
        binding.startTime.setOnClickListener {
            // The picker reports an hour, a minute and the chosen time in milliseconds. Only the
            // milliseconds value ends up in startTime. The field shows that same value formatted
            // as "hh:mm a".
            TimePickerDialogFragment { selectedHour: Int, selectedMinute: Int, selectedMillis: Long ->
                this@EditRoutineFragment.timeInMillis = selectedMillis
                this@EditRoutineFragment.hour = selectedHour
                this@EditRoutineFragment.minute = selectedMinute
                binding.startTime.setText(getFormattedDateTime(selectedMillis,"hh:mm a"))
                startTime = this@EditRoutineFragment.timeInMillis
            }.show(childFragmentManager, "time_picker")
        }
        binding.endTime.setOnClickListener {
            // Same as the start picker, but the result goes into endTime. Both pickers use the tag
            // "time_picker".
            TimePickerDialogFragment { selectedHour: Int, selectedMinute: Int, selectedMillis: Long ->
                this@EditRoutineFragment.timeInMillis = selectedMillis
                this@EditRoutineFragment.hour = selectedHour
                this@EditRoutineFragment.minute = selectedMinute
                binding.endTime.setText(getFormattedDateTime(selectedMillis,"hh:mm a"))
                endTime = this@EditRoutineFragment.timeInMillis
            }.show(childFragmentManager, "time_picker")
        }
        // Each of the five calls loads one category ("Course", "Code", "Teacher", "Initial" or
        // "Room") and follows the same pattern. It saves the list for the duplicate check on save,
        // then attaches it as an adapter. A threshold of 1 makes suggestions appear after one
        // typed character.
        routineViewModel.getAutoText("Course"){
            courseList = it
            val autoList = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, it)
            binding.etCourseName.setThreshold(1)
            binding.etCourseName.setAdapter(autoList)
        }
        routineViewModel.getAutoText("Code"){
            codeList = it
            val autoList = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, it)
            binding.etCourseCode.setThreshold(1)
            binding.etCourseCode.setAdapter(autoList)
        }
        routineViewModel.getAutoText("Teacher"){
            teacherList = it
            val autoList = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, it)
            binding.etCourseTeacher.setThreshold(1)
            binding.etCourseTeacher.setAdapter(autoList)
        }
        routineViewModel.getAutoText("Initial"){
            initialList = it
            val autoList = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, it)
            binding.etCourseTeacherInitial.setThreshold(1)
            binding.etCourseTeacherInitial.setAdapter(autoList)
        }
        routineViewModel.getAutoText("Room"){
            roomList = it
            val autoList = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, it)
            binding.etRoomNo.setThreshold(1)
            binding.etRoomNo.setAdapter(autoList)
        }
        // The checks stop at the first failure: day, then start time, then end time, then the text
        // fields. Nothing is written until all of them pass.
        binding.btnAddRoutine.setOnClickListener(View.OnClickListener {
            val courseName = binding.etCourseName.getText().toString()
            val courseCode = binding.etCourseCode.getText().toString()
            val teacherName = binding.etCourseTeacher.getText().toString()
            val teacherInitial = binding.etCourseTeacherInitial.getText().toString()
            val roomNo = binding.etRoomNo.getText().toString()
            if (!day.isNullOrEmpty()) {
                if (startTime == 0L) {
                    Toast.makeText(requireActivity(), "Please Choose A Class Start Time", Toast.LENGTH_SHORT)
                        .show()
                } else if (endTime == 0L) {
                    Toast.makeText(requireActivity(), "Please Choose A Class End Time", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // Every empty field gets an error, and every field that is filled has its
                    // error cleared. Each empty field also requests focus, so focus ends on the
                    // last empty one in this order. For example, with the course name and room
                    // number both empty, focus lands on the room number.
                    if (courseName.isEmpty() || courseCode.isEmpty() ||teacherName.isEmpty() || teacherInitial.isEmpty() || roomNo.isEmpty()) {
                        if (courseName.isEmpty()) {
                            binding.editTextCourseName.error = "*Required field"
                            binding.editTextCourseName.requestFocus()
                        } else binding.editTextCourseName.isErrorEnabled = false
                        if (courseCode.isEmpty()) {
                            binding.editTextCourseCode.error = "*Required field"
                            binding.editTextCourseCode.requestFocus()
                        } else binding.editTextCourseCode.isErrorEnabled = false
                        if (teacherName.isEmpty()) {
                            binding.editTextCourseTeacherName.error = "*Required field"
                            binding.editTextCourseTeacherName.requestFocus()
                        } else binding.editTextCourseTeacherName.isErrorEnabled = false
                        if (teacherInitial.isEmpty()) {
                            binding.editTextCourseTeacherInitial.error = "*Required field"
                            binding.editTextCourseTeacherInitial.requestFocus()
                        } else binding.editTextCourseTeacherInitial.isErrorEnabled = false
                        if (roomNo.isEmpty()) {
                            binding.editTextCourseRoomNo.error = "*Required field"
                            binding.editTextCourseRoomNo.requestFocus()
                        } else binding.editTextCourseRoomNo.isErrorEnabled = false
                    } else {
                        // Clears errors left over from an earlier failed attempt before the save
                        // starts.
                        binding.editTextCourseName.isErrorEnabled = false
                        binding.editTextCourseCode.isErrorEnabled = false
                        binding.editTextCourseTeacherName.isErrorEnabled = false
                        binding.editTextCourseTeacherInitial.isErrorEnabled = false
                        binding.editTextCourseRoomNo.isErrorEnabled = false
                        // Touching outside the dialog does not close it. It stays up until one of
                        // the update callbacks below dismisses it.
                        val progressDialog = ProgressDialog(requireActivity())
                        progressDialog.setMessage("Please Wait...")
                        progressDialog.setCanceledOnTouchOutside(false)
                        progressDialog.show()
                        val progressBar = progressDialog.findViewById<ProgressBar>(android.R.id.progress)
                        // Tints the dialog's indeterminate spinner. It assumes the dialog layout
                        // contains android.R.id.progress, because findViewById may return null.
                        progressBar.indeterminateDrawable.setColorFilter(Color.parseColor("#953FFF"), PorterDuff.Mode.SRC_IN)
                        // The contains check needs an exact, case-sensitive match. A new value is
                        // stored under the key of its list's current size; for a list of 3
                        // entries, the new course is stored under "3". The callbacks are empty, so
                        // saving neither waits for these inserts nor checks their result.
                        if (!courseList.contains(courseName)){
                            routineViewModel.insertAutoText("" + courseList.size, "Course", courseName){

                            }
                        }
                        if (!codeList.contains(courseCode)){
                            routineViewModel.insertAutoText("" + codeList.size, "Code", courseCode){

                            }
                        }
                        if (!teacherList.contains(teacherName)){
                            routineViewModel.insertAutoText("" + teacherList.size, "Teacher", teacherName){

                            }
                        }
                        if (!initialList.contains(teacherInitial)){
                            routineViewModel.insertAutoText("" + initialList.size, "Initial", teacherInitial){

                            }
                        }
                        if (!roomList.contains(roomNo)){
                            routineViewModel.insertAutoText("" + roomList.size, "Room", roomNo){

                            }
                        }
                        // The routine keeps the original routineId and the chosen day and times.
                        // Its key field comes from routineViewModel.routineKey, not from the
                        // routineKey argument.
                        val routineModel = Routine(routineId, day, startTime, endTime, courseName, courseCode, teacherName, teacherInitial, roomNo, routineViewModel.routineKey)
                        // The routine is updated first, then the last-modification time. The
                        // dialog is dismissed on every outcome, but the screen closes only when
                        // both calls report "Success"; nothing is shown once the user has left.
                        // Requires a signed-in user; a null id throws here.
                        val userId = userViewModel.currentUserId!!
                        routineViewModel.updateRoutine(routineKey,day!!,routineId,routineModel){
                            // Only the exact string "Success" counts as success; any other value
                            // takes the failure branch.
                            if (it == "Success"){
                                routineViewModel.setLastModificationTime(userId){ result ->
                                    if (!isAdded) return@setLastModificationTime
                                    if (result == "Success") {
                                        progressDialog.dismiss()
                                        // The fragment is popped before the toast is shown. This
                                        // is fine because the isAdded check above ran in this same
                                        // callback.
                                        findNavController().popBackStack()
                                        Toast.makeText(
                                            requireActivity(),
                                            "Routine Updated Successfully",
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    } else {
                                        progressDialog.dismiss()
                                        Toast.makeText(requireActivity(), "Something went wrong", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }else if (isAdded) {
                                progressDialog.dismiss()
                                Toast.makeText(requireActivity(), "Something went wrong", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            } else {
                Toast.makeText(requireActivity(), "Please Choose A Day", Toast.LENGTH_SHORT).show()
            }
        })

        // Every listener and observer above is attached before the inflated root is returned.
        return binding.root
    }
}
