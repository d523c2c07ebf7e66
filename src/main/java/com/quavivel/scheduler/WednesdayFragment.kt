/*
 * Lists the Wednesday routines from the activity-scoped view model and lets the user switch a
 * reminder on or off for each one. Each row shows one of two alarm icons, chosen by a boolean kept
 * in shared preferences under the routine id. Tapping the off icon turns the routine into JSON and
 * schedules delayed work. Tapping the on icon cancels all work tagged with that id. Each tap
 * updates the stored flag and the icons together, so the row shows the same state the next time it
 * is bound.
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
import com.quavivel.scheduler.databinding.FragmentWednesdayBinding
import com.quavivel.scheduler.databinding.RoutineItemBinding
import com.quavivel.scheduler.models.Routine
import com.quavivel.scheduler.utils.getDateTimeInMillis
import com.quavivel.scheduler.utils.getFormattedDateTime
import com.quavivel.scheduler.utils.PrefUtils
import com.quavivel.scheduler.utils.WorkmanagerUtils
import com.quavivel.scheduler.viewmodels.RoutineViewModel
import com.google.gson.Gson
import java.util.concurrent.TimeUnit

class WednesdayFragment : Fragment() {

    private lateinit var binding: FragmentWednesdayBinding

    /**
     * Scoped to the host activity, so this fragment reads the same routineKey and data as the
     * activity's other users of the view model.
     */
    private val routineViewModel: RoutineViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWednesdayBinding.inflate(inflater, container, false)


        // The callback runs once per bound row, and row views are recycled. Both branches
        // therefore set both icons, and an id with no stored flag counts as off.
        val adapter = RoutineAdapter { singleView: RoutineItemBinding, routineData: Routine ->

            if (PrefUtils(requireActivity()).sharedPreference.getBoolean(routineData.routineId, false)) {
                singleView.setAlarm1.visibility = View.VISIBLE
                singleView.setAlarm0.visibility = View.GONE
            }else{
                singleView.setAlarm0.visibility = View.VISIBLE
                singleView.setAlarm1.visibility = View.GONE
            }

            singleView.setAlarm0.setOnClickListener {
                val gson = Gson()
                val dataPost = gson.toJson(routineData)
                // Both times are cut down to HH:mm and parsed back, so only the time of day is
                // compared and the date drops out. The difference can be negative: a start of
                // 09:30 with now at 14:00 gives -16,200,000 ms.
                val timeOfClock = getFormattedDateTime(routineData.startTime!!, "HH:mm")
                val classStartTimeInMill = getDateTimeInMillis(timeOfClock, "HH:mm")
                val clockNow = getFormattedDateTime(System.currentTimeMillis(), "HH:mm")
                val timeDifference = classStartTimeInMill - getDateTimeInMillis(clockNow, "HH:mm")

                // schedule the work
                val currentTime = getFormattedDateTime(System.currentTimeMillis(), "hh:mm:a")
                val timeNow = getDateTimeInMillis(currentTime, "hh:mm:a")
                val classTime = getFormattedDateTime(routineData.startTime!!, "hh:mm:a")
                // This chooses between today and tomorrow. A start time equal to now falls to the
                // else branch. In the example above, the negative value becomes 19.5 h there.
                if(timeNow < getDateTimeInMillis(classTime, "hh:mm:a")) {
                    // The delay is the difference itself.
                    WorkmanagerUtils(requireContext(), routineData.routineId!!, dataPost, timeDifference).schedule()
                    PrefUtils(requireActivity()).editor.putBoolean(routineData.routineId, true).apply()
                }else{
                    // The class time has passed today, so the delay is 24 h more.
                    val delay = timeDifference + TimeUnit.DAYS.toMillis(1)
                    WorkmanagerUtils(requireContext(), routineData.routineId!!, dataPost, delay).schedule()
                    PrefUtils(requireActivity()).editor.putBoolean(routineData.routineId, true).apply()
                }
                singleView.setAlarm1.visibility = View.VISIBLE
                singleView.setAlarm0.visibility = View.GONE
                Toast.makeText(requireActivity(), "Notification Activated", Toast.LENGTH_SHORT).show()
            }

            singleView.setAlarm1.setOnClickListener {
                // This removes every pending job tagged with the routine id before the flag is
                // cleared.
                WorkManager.getInstance(requireContext()).cancelAllWorkByTag(routineData.routineId!!)
                PrefUtils(requireActivity()).editor.putBoolean(routineData.routineId, false).apply()

                singleView.setAlarm0.visibility = View.VISIBLE
                singleView.setAlarm1.visibility = View.GONE
                Toast.makeText(requireActivity(), "Notification Canceled", Toast.LENGTH_SHORT).show()
            }

        }

        // A span count of 1 makes the grid a single column.
        val glm = GridLayoutManager(requireActivity(), 1)
        binding.routineRV.layoutManager = glm
        binding.routineRV.adapter = adapter


        // With a null routineKey nothing is observed, so the progress bar and empty message keep
        // whatever visibility the layout gives them.
        routineViewModel.routineKey?.let {key ->
            routineViewModel.getRoutineByDay(key, "Wednesday").observe(viewLifecycleOwner) {list ->
                if (list.isEmpty()){
                    binding.mProgressBar.visibility = View.GONE
                    binding.noClass.visibility = View.VISIBLE
                }else{
                    binding.mProgressBar.visibility = View.GONE
                    binding.noClass.visibility = View.GONE
                }
                // The adapter receives a new list object on every emission.
                val routineList: MutableList<Routine> = ArrayList()
                for (routine in list) {
                    routineList.add(routine)
                }
                adapter.submitList(routineList)
            }
        }

        return binding.root
    }


}
