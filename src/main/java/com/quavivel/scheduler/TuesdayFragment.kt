/*
 * Shows the Tuesday routines for the current routine key in a one-column list and lets the user
 * turn a reminder on or off for each row. The routines come from the activity-scoped
 * RoutineViewModel as observable data. Each row's alarm state is kept in shared preferences under
 * the routine's id. Turning a reminder on schedules one delayed WorkManager job and sets that
 * flag; turning it off cancels work tagged with the id and clears the flag.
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
import com.quavivel.scheduler.databinding.FragmentTuesdayBinding
import com.quavivel.scheduler.databinding.RoutineItemBinding
import com.quavivel.scheduler.models.Routine
import com.quavivel.scheduler.utils.PrefUtils
import com.quavivel.scheduler.utils.WorkmanagerUtils
import com.quavivel.scheduler.utils.getDateTimeInMillis
import com.quavivel.scheduler.utils.getFormattedDateTime
import com.quavivel.scheduler.viewmodels.RoutineViewModel
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

class TuesdayFragment : Fragment() {
    /**
     * Shared with the host activity, so routineKey is whatever value that same instance holds.
     */
    private val routineViewModel: RoutineViewModel by activityViewModels()

    private lateinit var binding: FragmentTuesdayBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentTuesdayBinding.inflate(inflater, container, false)

        // Called for each bound row with that row's binding and routine; the inner binding shadows
        // the fragment's own, so the changes here affect only this row.
        val adapter = RoutineAdapter { binding: RoutineItemBinding, routine: Routine ->
            // show the alarm icon matching the stored state
            if (PrefUtils(requireActivity()).sharedPreference.getBoolean(routine.routineId, false)) {
                binding.setAlarm1.visibility = View.VISIBLE
                binding.setAlarm0.visibility = View.GONE
            } else {
                binding.setAlarm0.visibility = View.VISIBLE
                binding.setAlarm1.visibility = View.GONE
            }


            // create on-click listener for enable alarm
            binding.setAlarm0.setOnClickListener {

                val routineString = Gson().toJson(routine)
                val routineTimeOnly = getFormattedDateTime(routine.startTime!!, "HH:mm")
                val routineTimeInMillis = getDateTimeInMillis(routineTimeOnly, "HH:mm")

                val currentTimeOnly = getFormattedDateTime(System.currentTimeMillis(), "HH:mm")
                // Both times are cut to hours and minutes and parsed with the same pattern, so
                // only the time of day counts. For example, a 09:30 routine at 08:00 gives 90
                // minutes, which is 5,400,000 ms.
                val delayFromMillis = routineTimeInMillis - getDateTimeInMillis(currentTimeOnly, "HH:mm")
                val currentTime = getFormattedDateTime(System.currentTimeMillis(), "hh:mm:a")


                var currentTimeInMillis=getDateTimeInMillis(currentTime, "hh:mm:a")
                val startTimeInMillis=getDateTimeInMillis(getFormattedDateTime(routine.startTime!!,"hh:mm:a"), "hh:mm:a")
                // This check uses the 12-hour AM/PM pattern, not the 24-hour values above. For
                // example, a 09:30 routine at 10:00 fails the check, so the delay of minus 30
                // minutes becomes 23 hours 30 minutes.
                if(currentTimeInMillis<startTimeInMillis){
                    // routine time is still ahead today
                        // The routine travels to the worker as Gson JSON, and routineId is the
                        // work key.
                        WorkmanagerUtils(
                            requireContext(),
                            routine.routineId!!,
                            routineString,
                            delayFromMillis
                        ).schedule()
                        // Setting the flag makes later binds of this row show the enabled icon.
                        PrefUtils(requireActivity()).editor.putBoolean(routine.routineId, true).apply()

                }
                else{
                    // routine time has passed; delay is a day longer
                    val delay=delayFromMillis+TimeUnit.DAYS.toMillis(1)
                    WorkmanagerUtils(
                        requireContext(),
                        routine.routineId!!,
                        routineString,
                        delay
                    ).schedule()
                    PrefUtils(requireActivity()).editor.putBoolean(routine.routineId, true).apply()

                }

                binding.setAlarm1.visibility = View.VISIBLE
                binding.setAlarm0.visibility = View.GONE
                Toast.makeText(requireActivity(), "Notification Activated", Toast.LENGTH_SHORT)
                    .show()

            }

            // create on-click listener for disable alarm
            binding.setAlarm1.setOnClickListener {
                // The scheduled reminder is cancelled, then the stored flag and the icons change.
                WorkManager.getInstance(requireContext()).cancelAllWorkByTag(routine.routineId!!)
                // The icons are also switched below, because nothing here rebinds the row.
                PrefUtils(requireActivity()).editor.putBoolean(routine.routineId, false).apply()


                binding.setAlarm0.visibility = View.VISIBLE
                binding.setAlarm1.visibility = View.GONE
                Toast.makeText(requireActivity(), "Notification Canceled", Toast.LENGTH_SHORT)
                    .show()


            }
        }

        val layoutManager = GridLayoutManager(requireActivity(), 1)
        binding.routineRV.layoutManager = layoutManager
        binding.routineRV.adapter = adapter

        // With a null routineKey nothing is observed, and this code changes neither the progress
        // bar nor the empty-state view.
        routineViewModel.routineKey?.let { it ->
            val routines=routineViewModel.getRoutineByDay(it, "Tuesday")
            // Tied to the view lifecycle, so updates stop when the view is destroyed.
            routines.observe(this.viewLifecycleOwner) {list ->


                if(list.isEmpty()){
                    binding.mProgressBar.visibility=View.GONE
                    binding.noClass.visibility= View.VISIBLE
                }else{
                    binding.mProgressBar.visibility=View.GONE
                    binding.noClass.visibility= View.GONE
                }


                // Each emission is copied into a new list, so the adapter gets a distinct list
                // object every time.
                val routineList: MutableList<Routine> = ArrayList()
                for (item in list) {
                    routineList.add(item)
                }
                adapter.submitList(routineList)

            }
        }
        return binding.root
    }

}
