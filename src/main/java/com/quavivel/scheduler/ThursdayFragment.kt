/*
 * Shows the Thursday routines for the current routine key in a single-column list and lets each
 * row switch a reminder on or off. The activity-scoped view model supplies the routines as
 * observable data, which the fragment hands to the adapter. The adapter callback sets each row's
 * two alarm buttons from a shared-preference flag stored under the routine id. Switching on
 * schedules work through WorkmanagerUtils and sets that flag; switching off cancels work tagged
 * with the routine id and clears the flag.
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
import com.quavivel.scheduler.databinding.FragmentThursdayBinding
import com.quavivel.scheduler.models.Routine
import com.quavivel.scheduler.utils.getDateTimeInMillis
import com.quavivel.scheduler.utils.getFormattedDateTime
import com.quavivel.scheduler.utils.PrefUtils
import com.quavivel.scheduler.utils.WorkmanagerUtils
import com.quavivel.scheduler.viewmodels.RoutineViewModel
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

class ThursdayFragment : Fragment() {

    /**
     * Scoped to the host activity, so this fragment reads the same routineKey as the activity's
     * other users of the view model.
     */
    private val routineViewModel : RoutineViewModel by activityViewModels()
    private lateinit var binding: FragmentThursdayBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View? {
        binding = FragmentThursdayBinding.inflate(inflater, container, false)
        // Runs for each bound row; the stored flag, false when absent, decides which button shows,
        // so a visible setAlarm1 means a reminder is on.
        val adapter = RoutineAdapter { itemBinding, routine ->

            if (PrefUtils(requireActivity()).sharedPreference.getBoolean(routine.routineId, false)) {
                itemBinding.setAlarm1.visibility = View.VISIBLE
                itemBinding.setAlarm0.visibility = View.GONE
            } else {
                itemBinding.setAlarm0.visibility = View.VISIBLE
                itemBinding.setAlarm1.visibility = View.GONE
            }

            itemBinding.setAlarm0.setOnClickListener {

                // Convert a Class object to a JSON string
                val classToJson = Gson().toJson(routine)

                // Formatting to "HH:mm" and parsing back keeps only the time of day, so now and
                // the class start compare without their dates.
                val timeNow = System.currentTimeMillis()
                val hourNow = getFormattedDateTime(timeNow, "HH:mm")
                val hourNowInMillis = getDateTimeInMillis(hourNow, "HH:mm")

                val classStartTime = routine.startTime
                // Throws if the routine has no start time.
                val classStartHour = getFormattedDateTime(classStartTime!!, "HH:mm")
                val classStartHourInMillis = getDateTimeInMillis(classStartHour, "HH:mm")

                // Example: now 14:30 and class at 09:00 gives minus 5.5 hours, which the else
                // branch turns into 18.5 hours.
                val timeDiffInMill = classStartHourInMillis - hourNowInMillis


                // The branch is chosen on time-of-day values rebuilt with a 12-hour pattern
                // carrying the AM/PM marker.
                val nowInString = getFormattedDateTime(System.currentTimeMillis(), "hh:mm:a")
                val nowInMillis = getDateTimeInMillis(nowInString, "hh:mm:a")

                val classStartTimeInString = getFormattedDateTime(classStartTime, "hh:mm:a")
                val classStartTimeInMillis = getDateTimeInMillis(classStartTimeInString, "hh:mm:a")

                if (nowInMillis < classStartTimeInMillis) {
                    // The delay is the time difference itself.
                    WorkmanagerUtils(
                        requireContext(),
                        routine.routineId!!,
                        classToJson,
                        timeDiffInMill
                    ).schedule()
                    PrefUtils(requireActivity()).editor.putBoolean(routine.routineId, true).apply()

                } else {
                    // The same difference moved one day later.
                    val delay = timeDiffInMill + TimeUnit.DAYS.toMillis(1)

                    // Also reached when now equals the start time, giving a delay of exactly one
                    // day.
                    WorkmanagerUtils(
                        requireContext(),
                        routine.routineId!!,
                        classToJson,
                        delay
                    ).schedule()
                    PrefUtils(requireActivity()).editor.putBoolean(routine.routineId, true).apply()
                }

                // The buttons are swapped here directly because nothing rebinds the row after the
                // click.
                itemBinding.setAlarm1.visibility = View.VISIBLE
                itemBinding.setAlarm0.visibility = View.GONE

                Toast.makeText(requireActivity(), "Notification Activated", Toast.LENGTH_SHORT)
                    .show()
            }


            itemBinding.setAlarm1.setOnClickListener {

                // Cancels every piece of work carrying this routine id as its tag; throws if the
                // id is null.
                WorkManager.getInstance(requireContext()).cancelAllWorkByTag(routine.routineId!!)
                PrefUtils(requireActivity()).editor.putBoolean(routine.routineId, false).apply()
                itemBinding.setAlarm0.visibility = View.VISIBLE
                itemBinding.setAlarm1.visibility = View.GONE

                Toast.makeText(requireActivity(), "Notification Canceled", Toast.LENGTH_SHORT)
                    .show()
            }

        }

        binding.routineRV.apply {
            // One span makes the grid a plain single column.
            layoutManager = GridLayoutManager(requireActivity(), 1)
            this.adapter = adapter
        }

        // With no routine key nothing is observed, so the list stays empty.
        routineViewModel.routineKey?.let {
            routineViewModel.getRoutineByDay(it, "Thursday")
                .observe(viewLifecycleOwner) { routines ->
                    if (routines.isEmpty()) {
                        binding.mProgressBar.visibility = View.GONE
                        binding.noClass.visibility = View.VISIBLE
                    } else {
                        binding.mProgressBar.visibility = View.GONE
                        binding.noClass.visibility = View.GONE
                    }

                    // Copies the emission so the adapter receives a fresh list instance each time
                    // rather than the observed one.
                    val tempList = mutableListOf<Routine>()
                    for (r in routines) {
                        tempList.add(r)
                    }
                    adapter.submitList(tempList)
                }
        }

        return binding.root
    }

}
