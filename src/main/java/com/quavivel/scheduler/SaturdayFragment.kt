/*
 * Shows the routines stored for Saturday in a one-column list and lets each row switch a reminder
 * on or off. Routines come from the RoutineViewModel shared with the host activity, filtered by
 * its routineKey and the day name, and are observed for the life of the view. Switching on
 * schedules delayed work through WorkmanagerUtils and stores true under the routineId in PrefUtils
 * preferences. Switching off cancels work tagged with that id and stores false, and that stored
 * flag decides which of the row's two buttons is shown.
 */
package com.quavivel.scheduler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.work.WorkManager
import com.quavivel.scheduler.adapters.RoutineAdapter
import com.quavivel.scheduler.databinding.FragmentSaturdayBinding
import com.quavivel.scheduler.databinding.RoutineItemBinding
import com.quavivel.scheduler.models.Routine
import com.quavivel.scheduler.utils.getDateTimeInMillis
import com.quavivel.scheduler.utils.getFormattedDateTime
import com.quavivel.scheduler.utils.PrefUtils
import com.quavivel.scheduler.utils.WorkmanagerUtils
import com.quavivel.scheduler.viewmodels.RoutineViewModel
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

class SaturdayFragment : Fragment() {

    private lateinit var binding: FragmentSaturdayBinding
    private val routineViewModel: RoutineViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSaturdayBinding.inflate(inflater, container, false)
        // Run by the adapter for each row; a routine with no stored flag reads as false, so it
        // starts with the activate button setAlarm0 visible.
        val bindRoutine: (RoutineItemBinding, Routine) -> Unit =
            { routineItemBinding, routine ->
            if (PrefUtils(requireActivity()).sharedPreference.getBoolean(routine.routineId,false)){
                routineItemBinding.setAlarm1.visibility = View.VISIBLE
                routineItemBinding.setAlarm0.visibility = View.GONE
            }else{
                routineItemBinding.setAlarm0.visibility = View.VISIBLE
                routineItemBinding.setAlarm1.visibility = View.GONE
            }

            //Set Notification
            routineItemBinding.setAlarm0.setOnClickListener {
                // The whole routine goes to the scheduled work as a JSON string.
                val gson = Gson()
                val data = gson.toJson(routine)
                //get start time as HH:mm
                var currentDate =  getFormattedDateTime(
                    routine.startTime!!,
                    "HH:mm"
                )
                //get start time in milliseconds
                val start = getDateTimeInMillis(
                    currentDate,
                    "HH:mm"
                )
                //get current time as HH:mm
                currentDate = getFormattedDateTime(
                    System.currentTimeMillis(),
                    "HH:mm"
                )
                //get current time in milliseconds
                val current = getDateTimeInMillis(
                    currentDate,
                    "HH:mm"
                )
                //get interval in milliseconds
                val delayTime = start - current

                // Formatting to a time pattern and parsing back drops the date, so start and
                // current are both times of day on one reference date; with start 18:30 and now
                // 17:00, delayTime is 5,400,000 ms. The same reduction with hh:mm:a below decides
                // whether the start is still ahead today.
                val startComparator = getFormattedDateTime(
                    System.currentTimeMillis(),
                    "hh:mm:a"
                )
                val startComparatorTime = getDateTimeInMillis(
                    startComparator,
                    "hh:mm:a"
                )
                val startTimeComparator = getFormattedDateTime(
                    routine.startTime!!,
                    "hh:mm:a"
                )
                val startTime = getDateTimeInMillis(
                    startTimeComparator,
                    "hh:mm:a"
                )

                // The two branches differ by exactly 24 hours, so a start time already passed
                // today gets a delay one day longer.
                if (startComparatorTime < startTime) {
                    // Start still ahead today, so delayTime is used unchanged; equal times fall to
                    // the else branch and wait a full day.
                    WorkmanagerUtils(requireContext(),routine.routineId!!,data,delayTime).schedule()
                    PrefUtils(requireActivity()).editor.putBoolean(routine.routineId,true).apply()
                } else {
                    // Example: start 08:00 and now 10:00 give delayTime -7,200,000, and adding
                    // 86,400,000 makes 79,200,000 ms, or 22 hours.
                    WorkmanagerUtils(requireContext(),routine.routineId!!,data,delayTime + TimeUnit.DAYS.toMillis(1)).schedule()
                    PrefUtils(requireActivity()).editor.putBoolean(routine.routineId,true).apply()
                }
                // The buttons are swapped here directly, so the row shows the new state without
                // waiting for a rebind.
                routineItemBinding.setAlarm1.visibility = View.VISIBLE
                routineItemBinding.setAlarm0.visibility = View.GONE
                Toast.makeText(requireActivity(),"Notification Activated",Toast.LENGTH_SHORT).show()
            }

            //Delete Notification
            routineItemBinding.setAlarm1.setOnClickListener{
                // Cancels every piece of work carrying the routineId tag, not just the most recent
                // activation.
                WorkManager.getInstance(requireContext()).cancelAllWorkByTag(routine.routineId!!)
                PrefUtils(requireActivity()).editor.putBoolean(routine.routineId,false).apply()
                routineItemBinding.setAlarm0.visibility = View.VISIBLE
                routineItemBinding.setAlarm1.visibility = View.GONE
                Toast.makeText(requireActivity(),"Notification Canceled",Toast.LENGTH_SHORT).show()
            }
        }

        val mAdapter = RoutineAdapter(bindRoutine)

        // A grid with span count 1 lays the rows out as a single column.
        val manager = GridLayoutManager(requireActivity(), 1)
        binding.routineRV.layoutManager = manager
        binding.routineRV.adapter = mAdapter

        // When routineKey is null nothing is observed, so the progress bar stays visible and the
        // list stays empty.
        routineViewModel.routineKey?.let { key -> routineViewModel.getRoutineByDay(key, "Saturday")
            .observe(viewLifecycleOwner) {
            // The progress bar is hidden on the first emission either way; an empty result also
            // shows the noClass message.
            if (it.isEmpty()) {
                binding.mProgressBar.visibility = View.GONE
                binding.noClass.visibility = View.VISIBLE
            } else {
                binding.mProgressBar.visibility = View.GONE
                binding.noClass.visibility = View.GONE
            }
            // Each emission is copied into a new list before it is handed to the adapter.
            val list = arrayListOf<Routine>()

            it.forEach { data ->
                list.add(data)
            }
            mAdapter.submitList(list)
        } }
        return binding.root
    }

}
