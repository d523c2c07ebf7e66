/*
 * Shows one user's tasks for a chosen day under a horizontal calendar, with a donut chart and
 * counts over all of that user's tasks, and a form that adds one task or seven daily copies.
 * onCreateView wires everything: the row callback marks overdue pending tasks missed, schedules
 * reminders and sets press handlers, while swipes change status. When the user record arrives,
 * selected_date is set to today and that day is loaded. getTask replaces the observed day list, so
 * only the latest date feeds the adapter. The form's pickers write the shared fields startDate,
 * startTime and endTime, which the OK handler turns into Task objects.
 */
package com.quavivel.scheduler

import android.app.AlertDialog
import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.futured.donut.DonutSection

import com.quavivel.scheduler.adapters.TaskAdapter
import com.quavivel.scheduler.databinding.FragmentTaskBinding
import com.quavivel.scheduler.models.Task
import com.quavivel.scheduler.utils.WorkmanagerUtils
import com.quavivel.scheduler.utils.getDateTimeInMillis
import com.quavivel.scheduler.utils.getFormattedDateTime
import com.quavivel.scheduler.viewmodels.TaskViewModel
import com.quavivel.scheduler.viewmodels.UserViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.Gson
import com.thecode.aestheticdialogs.AestheticDialog
import com.thecode.aestheticdialogs.DialogAnimation
import com.thecode.aestheticdialogs.DialogStyle
import com.thecode.aestheticdialogs.DialogType

import devs.mulham.horizontalcalendar.HorizontalCalendar
import devs.mulham.horizontalcalendar.utils.HorizontalCalendarListener

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import unnamed.CustomAlertDialog
import unnamed.DatePickerDialogFragment
import unnamed.TimePickerDialogFragment

class TaskFragment : Fragment() {

    /**
     * Set in onCreateView; the delete callbacks use it to refresh a row by position.
     */
    lateinit var adapter: TaskAdapter
    /**
     * Picked clock times in millis; 0 means not picked yet and blocks the insert. They are not
     * cleared after an insert or a cancel, so the next form starts with the last picks.
     */
    var startTime: Long = 0
    var endTime: Long = 0
    /**
     * Day of the task being added; it is preset to selected_date each time the form opens and can
     * be changed by the date picker.
     */
    var startDate: Long = 0

    /**
     * Written by the pickers; both time pickers write hour and minute, so those hold whichever
     * time was picked last.
     */
    private var year:Int = 0
    private var month:Int = 0
    private var day:Int = 0
    var hour:Int = 0
    var minute:Int = 0

    private lateinit var binding: FragmentTaskBinding
    lateinit var horizontalCalendar: HorizontalCalendar
    /**
     * Millis of the day the list shows; it is set to today on user load and by each calendar pick,
     * and swipes and deletes reload it.
     */
    var selected_date:Long = 0
    var timeInMillis:Long = System.currentTimeMillis()
    /**
     * The day list currently observed; getTask detaches it before observing a new one.
     */
    private var dayTasks: LiveData<List<Task>>? = null
    private val userViewModel: UserViewModel by activityViewModels()
    internal val taskViewModel: TaskViewModel by activityViewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTaskBinding.inflate(inflater, container, false)

        // Runs for each bound row with its position, item binding and task, so everything here
        // repeats whenever a row is rebound.
        adapter = TaskAdapter { position, itemBinding, task ->

            if (task.status.equals("pending")){

                // A pending task whose end time has passed is written as missed, and the row is
                // refreshed once the write reports back.
                if (task.endTime!! < System.currentTimeMillis()){
                    taskViewModel.updateTaskStatus(task.taskId!!,"missed", { adapter.notifyItemChanged(position) })
                }

            }

            // The dashes link rows into a timeline: the first row hides its upper dash and the
            // last row its lower one. Example with three rows: row 0 hides up, row 2 hides down
            // and row 1 shows both. With one row the two checks above both show the dashes, so the
            // check below hides both.
            if (position == 0 && adapter.itemCount > 1){
                itemBinding.upDash.visibility = View.INVISIBLE
            }
            else{
                itemBinding.upDash.visibility = View.VISIBLE
            }
            if (position ==  adapter.itemCount -1 && adapter.itemCount > 1){
                itemBinding.downDash.visibility = View.INVISIBLE

            }
            else{
                itemBinding.downDash.visibility = View.VISIBLE
            }
            if (position ==  adapter.itemCount -1 && adapter.itemCount == 1){
                itemBinding.upDash.visibility = View.INVISIBLE
                itemBinding.downDash.visibility = View.INVISIBLE
            }



            val json = Gson().toJson(task)

            // A reminder is scheduled 5 minutes (300000 ms) before the start, only when the start
            // is more than 5 minutes away. Example: a start 20 minutes ahead gives a delay of
            // 900000 ms. This runs on every bind, so the same task id can be scheduled more than
            // once.
            if (task.startTime!! - System.currentTimeMillis() > 300000){
                WorkmanagerUtils(
                    requireContext(),
                    task.taskId!!,
                    json,
                    task.startTime!! - System.currentTimeMillis() - 300000
                ).scheduleTask()
            }

            // press start time, shared by both touch targets of this item
            var timer:Long = 0

            // A press held longer than 1000 ms from down to up asks to delete the task, and a
            // shorter press shows its full text. Returning true consumes every event, so the view
            // does no click handling of its own.
            itemBinding.tvTask.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    timer = System.currentTimeMillis()
                } else if (event.action == MotionEvent.ACTION_UP) {

                    if ((System.currentTimeMillis() - timer) > 1000) {
                        // On Yes a wait dialog that outside taps can't close is shown, and the
                        // delete starts; the callback closes it and reloads the day.
                        CustomAlertDialog(R.drawable.warning,"Delete Alert!","Are you sure want to delete \"${task.taskDes}\" ?","Yes","No", {
                            val progressDialog = ProgressDialog(requireActivity())
                            progressDialog.setMessage("Please Wait...")
                            progressDialog.setCanceledOnTouchOutside(false)
                            progressDialog.show()
                            taskViewModel.removeTaskById(task.taskId!!, DeleteTextTaskResultCallback(this, progressDialog, position))
                        }).show(childFragmentManager, "custom_dialog")

                    } else {

                        val alertDialog = AlertDialog.Builder(requireActivity())
                            .setMessage(task.taskDes)
                            .show()

                        // The message view exists only after show() has built the dialog; its text
                        // size is set to 24sp.
                        alertDialog.findViewById<TextView>(android.R.id.message)!!.textSize = 24f

                    }
                }

                true
            }

            // Same long-press rule as the text above; only the result callback class differs.
            itemBinding.taskCard.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    timer = System.currentTimeMillis()
                } else if (event.action == MotionEvent.ACTION_UP) {

                    if ((System.currentTimeMillis() - timer) > 1000) {

                        CustomAlertDialog(R.drawable.warning,"Delete Alert!","Are you sure want to delete \"${task.taskDes}\" ?","Yes","No", {
                            val progressDialog = ProgressDialog(requireActivity())
                            progressDialog.setMessage("Please Wait...")
                            progressDialog.setCanceledOnTouchOutside(false)
                            progressDialog.show()
                            taskViewModel.removeTaskById(task.taskId!!, DeleteCardTaskResultCallback(this, progressDialog, position))
                        }).show(childFragmentManager, "custom_dialog")

                    } else {

                        val alertDialog = AlertDialog.Builder(requireActivity())
                            .setMessage(task.taskDes)
                            .show()

                        alertDialog.findViewById<TextView>(android.R.id.message)!!.textSize = 24f

                    }
                }

                true
            }


        }


        binding.taskRecycler.layoutManager = LinearLayoutManager(requireActivity(),LinearLayoutManager.VERTICAL,false)
        binding.taskRecycler.adapter = adapter


        // Rows can be swiped left or right but not dragged; onSwiped uses the row's view tag, as
        // text, as the task id.
        val simpleCallback = object : ItemTouchHelper.SimpleCallback(
            0, ItemTouchHelper.RIGHT or
                    ItemTouchHelper.LEFT
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                return false
            }

            override fun onSwiped(
                viewHolder: RecyclerView.ViewHolder,
                direction: Int
            ) {

                // Left sets the status back to pending, right sets it to completed; each reloads
                // selected_date when the update reports back.
                if (direction == ItemTouchHelper.LEFT) {
                    taskViewModel.updateTaskStatus(viewHolder.itemView.tag.toString(),"pending", { getTask(selected_date) })
                }else{
                    taskViewModel.updateTaskStatus(viewHolder.itemView.tag.toString(),"completed", { getTask(selected_date) })

                }

                // Every row is rebound, so the swiped row is drawn again while the status write is
                // pending.
                adapter.notifyDataSetChanged()

            }
        }

        val itemTouchHelper = ItemTouchHelper(simpleCallback)
        itemTouchHelper.attachToRecyclerView(binding.taskRecycler)

        // Each time the user record arrives, the greeting is set and the list is reset to today:
        // today is formatted with "d MMMM, yyyy", which keeps only the day, then parsed back into
        // selected_date.
        userViewModel.getUser(userViewModel.userUID).observe(viewLifecycleOwner){
            binding.greetingName.text = "Hi, ${it.userName}!"

            val calendar = Calendar.getInstance()
            val today = getFormattedDateTime(calendar.timeInMillis, "d MMMM, yyyy")
            selected_date = getDateTimeInMillis(today, "d MMMM, yyyy")
            binding.todaysDate.text = getFormattedDateTime(selected_date, "d MMMM, yyyy")

            getTask(selected_date)

        }



        // The calendar spans one month before to one month after today and shows five dates at a
        // time.
        val rangeStart = Calendar.getInstance()
        rangeStart.add(Calendar.MONTH, -1)
        val rangeEnd = Calendar.getInstance()
        rangeEnd.add(Calendar.MONTH, 1)

        horizontalCalendar = HorizontalCalendar.Builder(binding.root, R.id.calendarView)
            .range(rangeStart, rangeEnd)
            .datesNumberOnScreen(5)
            .build()

        // A picked date becomes selected_date and is loaded; later swipes, deletes and a newly
        // opened form all use it.
        horizontalCalendar.setCalendarListener(object: HorizontalCalendarListener(){
            override fun onDateSelected(date: Calendar?, position: Int) {
                selected_date = date!!.timeInMillis
                getTask(selected_date)
            }
        })

        binding.resetDate.setOnClickListener(){
            horizontalCalendar.goToday(false)
        }

        binding.iButton.setOnClickListener(){
            val tooltip = SimpleTooltip.Builder(requireActivity())
                .anchorView(binding.iButton)
                .text("Swipe right to complete\nSwipe left to incomplete\nLong press to delete task")
                .backgroundColor(Color.parseColor("#F5F7FC"))
                .arrowColor(Color.parseColor("#F5F7FC"))
                .textColor(Color.parseColor("#555555"))
                .gravity(Gravity.END)
                .animated(true)
                .transparentOverlay(false)
                .build()
            tooltip.show()
        }

        // Opens the add form; its date starts as selected_date while the two times keep their
        // earlier values.
        binding.btnAdd.setOnClickListener(){

            val builder = AlertDialog.Builder(activity)
            val mView: View = requireActivity().layoutInflater.inflate(R.layout.task_dialog,null)

            builder.setView(mView)
            val customAlertDialog = builder.create()

            customAlertDialog.setCanceledOnTouchOutside(false)
            customAlertDialog.show()
            // The window background is made transparent, so only the layout's own background
            // shows.
            customAlertDialog.getWindow()!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));

            val taskDes = mView.findViewById<TextInputEditText>(R.id.et_task)
            val btnOK = mView.findViewById<MaterialButton>(R.id.btn_ok)
            val btnCancel = mView.findViewById<MaterialButton>(R.id.btn_cancel)
            val taskDate = mView.findViewById<MaterialButton>(R.id.task_date)
            val startTimeBtn = mView.findViewById<MaterialButton>(R.id.startTime)
            val endTimeBtn = mView.findViewById<MaterialButton>(R.id.endTime)
            val checkBox = mView.findViewById<CheckBox>(R.id.extend_time_check_box)

            taskDate.text = getFormattedDateTime(selected_date,"d MMMM, yyyy")
            startDate = selected_date

            // The picker writes straight into the fragment's fields, so a pick stays even if the
            // form is then cancelled.
            taskDate.setOnClickListener(){
                DatePickerDialogFragment({ pickedYear, pickedMonth, pickedDay, pickedDate ->
                    year = pickedYear
                    month = pickedMonth
                    day = pickedDay
                    startDate = pickedDate
                    taskDate.text = getFormattedDateTime(startDate, "d MMMM, yyyy")
                }).show(childFragmentManager,null)
            }

            // Only the hour and minute of pickedTime are used later, when OK joins them with
            // startDate.
            startTimeBtn.setOnClickListener(){
                TimePickerDialogFragment({ pickedHour, pickedMinute, pickedTime ->
                    hour = pickedHour
                    minute = pickedMinute
                    startTime = pickedTime
                    startTimeBtn.text = getFormattedDateTime(startTime, "hh:mm a")
                }).show(childFragmentManager, "time_picker")
            }

            endTimeBtn.setOnClickListener(){
                TimePickerDialogFragment({ pickedHour, pickedMinute, pickedTime ->
                    hour = pickedHour
                    minute = pickedMinute
                    endTime = pickedTime
                    endTimeBtn.text = getFormattedDateTime(endTime, "hh:mm a")
                }).show(childFragmentManager, "time_picker")
            }

            btnOK.setOnClickListener(){

                val task = taskDes.text.toString().trim()

                // Only one message is shown, checked in the order date, start time, end time,
                // text. startDate comes from selected_date, so it is 0 only if no day has been set
                // yet.
                if (task.isEmpty() || startTime == 0L || endTime == 0L || startDate == 0L){

                    if (startDate == 0L){

                        AestheticDialog.Builder(requireActivity(), DialogStyle.TOASTER, DialogType.ERROR)
                            .setTitle("Missing")
                            .setGravity(Gravity.CENTER)
                            .setAnimation(DialogAnimation.SHRINK)
                            .setMessage("You have not select date")
                            .show()

                    }
                    else if (startTime == 0L){
                        AestheticDialog.Builder(requireActivity(), DialogStyle.TOASTER, DialogType.ERROR)
                            .setTitle("Missing")
                            .setGravity(Gravity.CENTER)
                            .setAnimation(DialogAnimation.SHRINK)
                            .setMessage("You have not select start time")
                            .show()
                    }
                    else if (endTime == 0L){
                        AestheticDialog.Builder(requireActivity(), DialogStyle.TOASTER, DialogType.ERROR)
                            .setTitle("Missing")
                            .setGravity(Gravity.CENTER)
                            .setAnimation(DialogAnimation.SHRINK)
                            .setMessage("You have not select end time")
                            .show()
                    }
                    else if (task.isEmpty()){
                        AestheticDialog.Builder(requireActivity(), DialogStyle.TOASTER, DialogType.ERROR)
                            .setTitle("Empty")
                            .setGravity(Gravity.CENTER)
                            .setAnimation(DialogAnimation.SHRINK)
                            .setMessage("You have not write anything")
                            .show()
                    }

                }
                else {

                    val progressDialog = ProgressDialog(requireActivity())
                    progressDialog.setMessage("Please Wait...")
                    progressDialog.setCanceledOnTouchOutside(false)
                    progressDialog.show()
                    // The spinner is tinted; finding its view works only after show().
                    progressDialog.findViewById<ProgressBar>(android.R.id.progress).indeterminateDrawable.setColorFilter(
                        Color.parseColor("#953FFF"), PorterDuff.Mode.SRC_IN
                    )


                    // startDate is passed through the day-only pattern to drop any time of day.
                    // Each time below is then rebuilt by joining that day's text with the picked
                    // clock time, for example the day text plus " 09:30 AM", and parsing the whole
                    // as "d MMMM, yyyy hh:mm a". An end earlier on the clock than the start stays
                    // on the same day.
                    startDate = getDateTimeInMillis(
                        getFormattedDateTime(
                            startDate,
                            "d MMMM, yyyy"
                        ), "d MMMM, yyyy"
                    )

                    startTime = getDateTimeInMillis(
                        getFormattedDateTime(
                            startDate,
                            "d MMMM, yyyy"
                        ) + " " + getFormattedDateTime(startTime, "hh:mm a")
                        , "d MMMM, yyyy hh:mm a"
                    )

                    endTime = getDateTimeInMillis(
                        getFormattedDateTime(
                            startDate,
                            "d MMMM, yyyy"
                        ) + " " + getFormattedDateTime(endTime, "hh:mm a")
                        , "d MMMM, yyyy hh:mm a"
                    )

                    // The status of the single task; each daily copy below gets its own from its end
                    // time.
                    val status = if (endTime < System.currentTimeMillis()) "missed" else "pending"


                    // Seven tasks are inserted, one per day from startDate. Only the seventh gets
                    // the callback that closes the dialogs; the first six ignore their results.
                    if (checkBox.isChecked) {

                        // seven daily copies, starting on the selected date
                        var offset: Long = 0

                        for (i in 1..7) {

                            // The offset used here was computed at the end of the previous pass: 0
                            // for the first copy, then one to six calendar days.
                            val nextDate = startDate + offset
                            val nextStartTime = startTime + offset
                            val nextEndTime = endTime + offset

                            val taskObj = Task(
                                null,
                                nextDate,
                                nextStartTime,
                                nextEndTime,
                                task,
                                if (nextEndTime < System.currentTimeMillis()) "missed" else "pending",
                                userViewModel.userUID
                            )

                            // The break skips the offset update after the last insert.
                            if (i == 7) {
                                taskViewModel.insertNewTask(taskObj, InsertRepeatTaskCallback(this@TaskFragment,progressDialog,customAlertDialog))

                                break
                            } else {
                                taskViewModel.insertNewTask(taskObj, { })
                            }

                            // i calendar days after the first date, so a daylight-saving change
                            // keeps the copies' local clock time.
                            offset = Calendar.getInstance().apply { timeInMillis = startDate; add(Calendar.DATE, i) }.timeInMillis - startDate

                        }

                    }
                    else {

                        // A single task takes the status computed above from its own end time.
                        val taskObj  = Task(
                            null,
                            startDate,
                            startTime,
                            endTime,
                            task,
                            status,
                            userViewModel.userUID
                        )

                        taskViewModel.insertNewTask(taskObj, InsertSingleTaskCallback(this@TaskFragment,progressDialog,customAlertDialog))

                    }


                }

            }

            // Cancel closes the form without clearing the values the pickers wrote.
            btnCancel.setOnClickListener(){
                customAlertDialog.dismiss()
            }

        }

        // Each time the user's full task list arrives, the chips, counts and donut are rebuilt
        // from it; old chips are removed first so they don't pile up.
        taskViewModel.getAllTaskDate(userViewModel.userUID).observe(viewLifecycleOwner){


            val totalTask = it.size

            binding.chipTask.removeAllViews()
            binding.taskCount.text = "${it.size}"

            var dateList = ArrayList<Long?>()

            var pendingTask:Long = 0
            var missedTask:Long = 0
            var completeTask:Long = 0

            for (item in it){

                // A status other than these three counts in the total but in no bucket.
                if (item.status.equals("completed")){
                    completeTask += 1

                }
                else if (item.status.equals("missed")){
                    missedTask += 1

                }
                else if (item.status.equals("pending")){
                    pendingTask += 1

                }

                val currentTime = Calendar.getInstance()
                // A task whose startDate is 30 days (2592000000 ms, 30 × 86400000) or more in the
                // past is deleted with no result handling; it is still counted and charted in this
                // pass.
                if (item.startDate!! <= (currentTime.timeInMillis - 2592000000)){

                    taskViewModel.removeTaskById(item.taskId!!, { })

                }

                // One chip per distinct startDate: dateList holds the dates already seen, so a
                // repeated date adds no chip. Dates are compared as exact millis, and a chip shows
                // only the day of the month.
                if (!dateList.contains(item.startDate)){
                    val chip = Chip(requireActivity())
                    chip.text =  getFormattedDateTime(item.startDate!!, "d")
                    chip.setChipBackgroundColorResource(R.color.purple)
                    chip.setTextColor(ContextCompat.getColor(requireActivity(),R.color.white))

                    binding.chipTask.addView(chip)

                    // A tap parses the chip's date back into a Calendar and selects it; if parsing
                    // fails, the calendar keeps the current time, so today is selected.
                    chip.setOnClickListener(){
                        val calendar = Calendar.getInstance()

                        val sdf = SimpleDateFormat("d MMM yyyy", Locale.ENGLISH)
                        try {
                            val date = sdf.parse(getFormattedDateTime(item.startDate!!,"d MMM yyyy"))
                            calendar.time = date!!
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        horizontalCalendar.selectDate(calendar, false)
                    }

                }

                dateList.add(item.startDate)
            }

            setProgress(totalTask,completeTask,missedTask,pendingTask)

            // The three count texts are updated only when there are tasks, so an emptied list
            // leaves the last counts shown.
            if (it.isNotEmpty()) {
                binding.tvCom.text = "$completeTask Completed"
                binding.tvMis.text = "$missedTask Missed"
                binding.tvPen.text = "$pendingTask Pending"
            }

            dateList.clear()

        }



            return binding.root
    }


    /**
     * Loads one day's tasks for the user and sends them to the adapter. viewLifecycleOwner throws
     * when there is no view, which is why the result callbacks return early once the view is gone.
     */
    internal fun getTask(today:Long) {

        // Only the day asked for last is observed.
        dayTasks?.removeObservers(viewLifecycleOwner)
        dayTasks = taskViewModel.getTaskByDate(userViewModel.userUID, today)
        dayTasks!!.observe(viewLifecycleOwner, Observer{ it1 ->

            if (it1.isEmpty()) {

                binding.tvProgress.visibility = View.GONE
                binding.progressLayout.visibility = View.GONE
                binding.mProgressBar.visibility = View.GONE

                binding.taskLayout.visibility = View.GONE
                binding.relaxIcon.visibility = View.VISIBLE
                binding.emptyTask.visibility = View.VISIBLE

                binding.mProgressBar.visibility = View.GONE
            } else {

                binding.tvProgress.visibility = View.VISIBLE
                binding.progressLayout.visibility = View.VISIBLE
                binding.taskLayout.visibility = View.VISIBLE

                binding.mProgressBar.visibility = View.GONE
                binding.relaxIcon.visibility = View.GONE
                binding.emptyTask.visibility = View.GONE

            }

            // The list is submitted in both cases, so an empty day clears the rows.
            adapter.submitList(it1)

        })

    }

    /**
     * Each share is rounded half up by adding 0.5 before truncating: 1 of 3 completed gives 33.33
     * + 0.5, so 33, and 2 of 3 gives 67. The three results need not add up to 100. With no tasks,
     * 0 * 100f / 0 is NaN and toInt() turns NaN into 0.
     */
    private fun setProgress(totalTask:Int, completeTask:Long, missedTask:Long, pendingTask:Long){

        val compPercentage = (completeTask * 100f / totalTask + 0.5f).toInt()
        val misPercentage = (missedTask * 100f / totalTask + 0.5f).toInt()
        val penPercentage = (pendingTask * 100f / totalTask + 0.5f).toInt()

        var list = ArrayList<DonutSection>()

        var completeSection = DonutSection(
            name = "completed",
            color =  Color.parseColor("#58d68d"),
            amount = compPercentage.toFloat(),
        )

        var missedSection = DonutSection(
            name = "missed",
            color =  Color.parseColor("#ff5252"),
            amount = misPercentage.toFloat(),
        )

        var pendingSection = DonutSection(
            name = "pending",
            color =  Color.parseColor("#f7dc6f"),
            amount = penPercentage.toFloat(),
        )

        list.add(completeSection)
        list.add(missedSection)
        list.add(pendingSection)

        // Sections that round to 0 are dropped, so the donut draws no empty slice; with no tasks
        // all three go.
        if (compPercentage <= 0){list.remove(completeSection)}
        if (misPercentage <= 0){list.remove(missedSection)}
        if (penPercentage <= 0){list.remove(pendingSection)}

        // A cap of 100 makes the percentage amounts shares of the full ring.
        binding.donutView.cap = 100f
        binding.donutView.submitData(list)

        // The centre text shows only the completed share.
        binding.tvProgressPercentage.text = "$compPercentage%"
    }

}
