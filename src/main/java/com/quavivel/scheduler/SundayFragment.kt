/*
 * Lists the Sunday routines for the view model's routine key in a one-column grid and lets the
 * user switch a notification on or off for each routine. onCreateView attaches a RoutineAdapter
 * and observes the Sunday query, which hides the progress bar, shows or hides the empty message
 * and submits the rows. The adapter calls bindRoutine for each row. bindRoutine reads a
 * per-routine boolean, kept in preferences under routineId, to choose which of the two alarm views
 * to show. Switching on passes the routine's JSON and a delay to WorkmanagerUtils. Switching off
 * cancels work tagged with the id, and both actions write the flag back.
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
import com.quavivel.scheduler.databinding.FragmentSundayBinding
import com.quavivel.scheduler.databinding.RoutineItemBinding
import com.quavivel.scheduler.models.Routine
import com.quavivel.scheduler.utils.PrefUtils
import com.quavivel.scheduler.utils.WorkmanagerUtils
import com.quavivel.scheduler.utils.getDateTimeInMillis
import com.quavivel.scheduler.utils.getFormattedDateTime
import com.quavivel.scheduler.viewmodels.RoutineViewModel
import com.google.gson.Gson
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class SundayFragment : Fragment(){

    private lateinit var binding : FragmentSundayBinding
    /**
     * Because activityViewModels scopes the view model to the host activity, a routineKey set
     * elsewhere in that activity is visible here.
     */
    private val routineViewModel: RoutineViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View?{
        binding = FragmentSundayBinding.inflate(inflater, container, false)

        val routineAdapter = RoutineAdapter(this::bindRoutine)

        binding.routineRV.apply {
            layoutManager = GridLayoutManager(requireActivity(), 1)
            adapter = routineAdapter
        }
        // When routineKey is null, no query is observed and the adapter never receives a list.
        routineViewModel.routineKey?.let {
            // The observer is bound to viewLifecycleOwner, so it stops when this view is
            // destroyed, and a new one is added on each onCreateView.
            routineViewModel.getRoutineByDay(it, "Sunday").observe(viewLifecycleOwner, {

                if (it.isEmpty()){
                    binding.mProgressBar.visibility = View.GONE
                    binding.noClass.visibility = View.VISIBLE
                } else {
                    binding.mProgressBar.visibility = View.GONE
                    binding.noClass.visibility = View.GONE
                }
                // The rows are copied into a new ArrayList, so every emission hands the adapter a
                // different list object.
                val routines = ArrayList<Routine>()
                for (routine in it){
                    routines.add(routine)
                }
                routineAdapter.submitList(routines)
            })
        }
        return binding.root
    }
    //this function is passed to the adapter and called for each bound item;
    //it shows the alarm state and sets up the handlers to schedule or cancel the notification
    private fun bindRoutine(binding: RoutineItemBinding, routine: Routine){

        val pref = PrefUtils(requireActivity())
        // The flag defaults to false, so a routine that has never been switched on shows
        // setAlarm0.
        if (pref.sharedPreference.getBoolean(routine.routineId, false)) {
            binding.setAlarm1.visibility = View.VISIBLE
            binding.setAlarm0.visibility = View.GONE
        } else {
            binding.setAlarm0.visibility = View.VISIBLE
            binding.setAlarm1.visibility = View.GONE
        }

        binding.setAlarm0.setOnClickListener{

            val gson = Gson()
            val json = gson.toJson(routine)

            // Both values are formatted to "HH:mm" and parsed back with the same pattern, which
            // drops seconds and leaves a difference in whole minutes. For example, a start of
            // 09:30 and a current time of 14:00 give -4 h 30 min, and adding one day turns this
            // into 19 h 30 min.
            val start = getDateTimeInMillis(getFormattedDateTime(routine.startTime!!, "HH:mm"), "HH:mm")
            val current = getDateTimeInMillis(getFormattedDateTime(System.currentTimeMillis(), "HH:mm"), "HH:mm")
            val delay: Long
            val now = getDateTimeInMillis(getFormattedDateTime(System.currentTimeMillis(), "hh:mm:a"), "hh:mm:a")
            val classTime =  getDateTimeInMillis(getFormattedDateTime(routine.startTime!!, "hh:mm:a"), "hh:mm:a")

            // Both values are parsed back from "hh:mm:a" strings, so only the time of day is
            // compared. A start already passed today gets a delay one day longer.
            if (now < classTime){
                delay = start - current
            } else {
                delay = start - current + TimeUnit.DAYS.toMillis(1)
            }

            WorkmanagerUtils(
                    requireContext(),
                    routine.routineId!!,
                    json,
                    delay
            ).schedule()
            // Saving the flag under routineId makes later binds of this row show setAlarm1.
            PrefUtils(requireActivity()).editor.putBoolean(routine.routineId, true).apply()

            binding.setAlarm1.visibility = View.VISIBLE
            binding.setAlarm0.visibility = View.GONE

            Toast.makeText(requireActivity(),"Notification Activated", Toast.LENGTH_SHORT).show()
        }

        binding.setAlarm1.setOnClickListener{

            // Every work request tagged with this routine's id is cancelled, not just one request.
            WorkManager.getInstance(requireContext()).cancelAllWorkByTag(routine.routineId!!)
            PrefUtils(requireActivity()).editor.putBoolean(routine.routineId, false).apply()

            binding.setAlarm0.visibility = View.VISIBLE
            binding.setAlarm1.visibility = View.GONE

            Toast.makeText(requireActivity(),"Notification Canceled", Toast.LENGTH_SHORT).show()
        }

    }
}
