/*
 * Shows the routines the view model returns for Monday in a single-column list and lets the user
 * turn a reminder on or off for each one. The adapter callback binds each row, reading a
 * per-routine boolean from PrefUtils to choose which of two alarm buttons is visible. Turning a
 * reminder on serializes the routine to JSON and schedules work through WorkmanagerUtils, with a
 * delay that runs to the routine's next start time, then stores true under the routine id. Turning
 * it off cancels work tagged with that id and stores false.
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
import com.quavivel.scheduler.databinding.FragmentMondayBinding
import com.quavivel.scheduler.models.Routine
import com.quavivel.scheduler.utils.getDateTimeInMillis
import com.quavivel.scheduler.utils.getFormattedDateTime
import com.quavivel.scheduler.utils.PrefUtils
import com.quavivel.scheduler.utils.WorkmanagerUtils
import com.quavivel.scheduler.viewmodels.RoutineViewModel
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

class MondayFragment : Fragment() {

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * routineKey.
     */
    private val routineViewModel: RoutineViewModel by activityViewModels()
    private lateinit var binding: FragmentMondayBinding
    private lateinit var adapter: RoutineAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentMondayBinding.inflate(inflater, container, false)

        // Runs for each bound row; a routine with no stored flag reads as false, so it shows
        // setAlarm0.
        adapter = RoutineAdapter { bind, routine ->

            if(PrefUtils(requireActivity()).sharedPreference.getBoolean(routine.routineId,false)){
                bind.setAlarm1.visibility = View.VISIBLE
                bind.setAlarm0.visibility = View.GONE
            }
            else{
                bind.setAlarm0.visibility = View.VISIBLE
                bind.setAlarm1.visibility = View.GONE
            }

            bind.setAlarm0.setOnClickListener {

                val routineInString = Gson().toJson(routine)

                // Start and current time go through the same "HH:mm" format-and-parse round trip,
                // so the subtraction below compares like values.
                val modifiedStartTime = getFormattedDateTime(routine.startTime!!, "HH:mm")
                    .let { getDateTimeInMillis(it, "HH:mm") }

                val currentTime = getFormattedDateTime(System.currentTimeMillis(),"HH:mm")
                    .let { getDateTimeInMillis(it,"HH:mm") }

                // The gap in millis, e.g. a 09:30 start at 07:15 gives 2h15m.
                val timeDifference = modifiedStartTime-currentTime

                // The branch is chosen from this 12-hour "hh:mm:a" pair, while the delay itself
                // comes from timeDifference.
                val timeNow = getFormattedDateTime(System.currentTimeMillis(),"hh:mm:a")
                    .let { getDateTimeInMillis(it,"hh:mm:a") }
                val startTime = getFormattedDateTime(routine.startTime!!,"hh:mm:a")
                    .let { getDateTimeInMillis(it,"hh:mm:a") }

                if(timeNow<startTime){
                    // Start time is still ahead today
                    WorkmanagerUtils(
                        requireContext(),
                        routine.routineId!!,
                        routineInString,
                        timeDifference
                    ).schedule()

                    // The flag is written after scheduling, so the row shows setAlarm1 when it is
                    // bound again.
                    PrefUtils(requireActivity()).editor.putBoolean(routine.routineId,true).apply()

                }
                else{
                    // Start time has passed; the delay reaches into the next day
                    val initialDelayInMillis = timeDifference + TimeUnit.DAYS.toMillis(1)

                    // Example: a 07:00 start at 21:30 gives a timeDifference of -14h30m, and
                    // adding a day makes it 9h30m.
                    WorkmanagerUtils(
                        requireContext(),
                        routine.routineId!!,
                        routineInString,
                        initialDelayInMillis
                    ).schedule()

                    PrefUtils(requireActivity()).editor.putBoolean(routine.routineId,true).apply()
                }

                // Swaps the buttons at once, because the click does not rebind the row.
                bind.setAlarm1.visibility = View.VISIBLE
                bind.setAlarm0.visibility = View.GONE
                Toast.makeText(requireActivity(), "Notification Activated", Toast.LENGTH_SHORT).show()
            }

            bind.setAlarm1.setOnClickListener {
                // Cancels every work request carrying the routine id as a tag, then clears the
                // flag so later binds show setAlarm0.
                WorkManager.getInstance(requireContext()).cancelAllWorkByTag(routine.routineId!!)
                PrefUtils(requireActivity()).editor.putBoolean(routine.routineId,false).apply()
                bind.setAlarm0.visibility = View.VISIBLE
                bind.setAlarm1.visibility = View.GONE
                Toast.makeText(requireActivity(), "Notification Canceled", Toast.LENGTH_SHORT).show()
            }
        }

        // A span count of 1 lays the grid out as one column.
        binding.routineRV.layoutManager = GridLayoutManager(requireActivity(),1)
        binding.routineRV.adapter = adapter

        // With a null routineKey nothing is observed, so the progress bar stays visible and the
        // list stays empty.
        routineViewModel.routineKey?.let {
            routineViewModel.getRoutineByDay(it,"Monday").observe(viewLifecycleOwner){ sub ->

                if(sub.isEmpty()){
                    // The progress bar is hidden on every emission, and noClass is shown only for
                    // an empty result.
                    binding.mProgressBar.visibility = View.GONE
                    binding.noClass.visibility = View.VISIBLE
                }
                else{
                    binding.mProgressBar.visibility = View.GONE
                    binding.noClass.visibility = View.GONE
                }
                // Copying into a new list hands submitList a new instance, so ListAdapter runs its
                // diff rather than skipping an identical list reference.
                val routineList = mutableListOf<Routine>()
                routineList.addAll(sub)
                adapter.submitList(routineList)
            }
        }

        return binding.root
    }
}
