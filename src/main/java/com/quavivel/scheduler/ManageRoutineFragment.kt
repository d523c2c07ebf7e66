/*
 * Shows the routines for the view model's current routine key in a vertical list, and lets the
 * user filter them by day chips, open one for editing, or delete one after confirming.
 * onCreateView builds the adapter with edit and delete callbacks, wires the chips and loads the
 * first list. Each chip click calls getRoutineByDay or getAllRoutine, which swap the observed
 * LiveData and push each emission into the adapter, and records the choice in checkChip. After a
 * successful delete, refreshRoutineData reads checkChip to reload the same filter.
 */
package com.quavivel.scheduler

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavivel.scheduler.adapters.ManageRoutineAdapter
import com.quavivel.scheduler.databinding.FragmentManageRoutineBinding
import com.quavivel.scheduler.models.Routine
import com.quavivel.scheduler.viewmodels.RoutineViewModel
import unnamed.CustomAlertDialog

class ManageRoutineFragment : Fragment() {

    private lateinit var binding: FragmentManageRoutineBinding
    /**
     * Shared with the host activity rather than owned by this fragment; its routineKey decides
     * which routines are queried, and no list loads while it is null.
     */
    private val routineViewModel: RoutineViewModel by activityViewModels()
    lateinit var adapter: ManageRoutineAdapter
    /**
     * Holds "All" or a weekday from Saturday to Thursday; refreshRoutineData maps it back to a
     * query, and any other value, including null, means all routines.
     */
    private var checkChip: String? = "All"
    // The list shown: only the filter picked last is observed.
    private var routines: LiveData<List<Routine>>? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentManageRoutineBinding.inflate(inflater, container, false)

        // The host must be an AppCompatActivity with an action bar, otherwise the cast or the !!
        // throws here.
        (activity as AppCompatActivity).supportActionBar!!.show()

        // The first callback opens the edit screen with the routine's day, id and key in the
        // arguments bundle; the second asks for delete confirmation.
        adapter = ManageRoutineAdapter(
            { routine ->
                val bundle = Bundle()

                bundle.putString("day", routine.day)
                bundle.putString("routineId", routine.routineId)
                bundle.putString("routineKey", routine.routineKey)
                findNavController().navigate(
                    R.id.action_manageRoutineFragment_to_editRoutineFragment,
                    bundle
                )
            }, {
                // The trailing lambda runs on the Yes button; the dialog is shown on
                // childFragmentManager, so it belongs to this fragment.
                val dialog = CustomAlertDialog(
                    R.drawable.warning, "Delete Alert!", "Are you sure want to delete " +
                            "\"${it.courseName}\" ?", "Yes", "No"
                ) {
                    //Yes button
                    val progressDialog = ProgressDialog(requireActivity())
                    // Touches outside the dialog don't close it, so it stays up until the delete
                    // callback dismisses it.
                    progressDialog.setMessage("Please Wait...")
                    progressDialog.setCanceledOnTouchOutside(false)
                    progressDialog.show()
                    // The platform progress dialog's bar has the id android.R.id.progress, and its
                    // spinner is tinted with the given color.
                    val progressBar = progressDialog.findViewById<ProgressBar>(android.R.id.progress)
                    progressBar.indeterminateDrawable.setColorFilter(
                        Color.parseColor("#953FFF"),
                        PorterDuff.Mode.SRC_IN
                    )

                    // Both day and routineId must be non-null, or the !! throws before the request
                    // is made.
                    routineViewModel.removeRoutineById(
                        it.day!!, it.routineId!!
                    ) { value ->

                        if (!isAdded) return@removeRoutineById
                        // The reply may arrive after the fragment has been detached, hence the
                        // isAdded check above. Only the exact string "Success" counts as success,
                        // and any other reply shows the failure toast.
                        if (value == "Success") {
                            progressDialog.dismiss()
                            Toast.makeText(requireActivity(), "Delete Successfully", Toast.LENGTH_SHORT)
                                .show()
                            // Re-subscribes using checkChip, so a deletion while "Monday" is
                            // picked reloads only Monday's routines.
                            refreshRoutineData()
                        } else {
                            progressDialog.dismiss()
                            Toast.makeText(requireActivity(), "Something went wrong", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }

                }
                dialog.show(childFragmentManager, "custom_dialog")
            }

        )
        val linearLayoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        binding.routineRV.layoutManager = linearLayoutManager
        binding.routineRV.adapter = adapter

        // checkChip starts as "All", so the first load is getAllRoutine, and the next line checks
        // the All chip to match.
        refreshRoutineData()

        binding.all.isChecked = true

        // Tapping All always ends with All checked and the full list loaded, even when the tap
        // unchecked it.
        binding.all.setOnClickListener {

            if(binding.all.isChecked) {
                getAllRoutine()
                checkChip = "All"
            } else {
                getAllRoutine()
                binding.all.isChecked = true
                checkChip = "All"

            }
        }

        binding.saturday.setOnClickListener {

            // Checking a day chip filters to that day; unchecking it falls back to All and
            // re-checks the All chip, so some filter is always shown. The other day chips below
            // follow the same pattern.
            if(binding.saturday.isChecked) {
                getRoutineByDay("Saturday")
                checkChip = "Saturday"
            } else {
                getAllRoutine()
                binding.all.isChecked = true
                checkChip = "All"
            }
        }

        binding.sunday.setOnClickListener {

            if(binding.sunday.isChecked) {
                getRoutineByDay("Sunday")
                checkChip = "Sunday"
            } else {
                getAllRoutine()
                binding.all.isChecked = true
                checkChip = "All"
            }
        }

        binding.monday.setOnClickListener {

            if(binding.monday.isChecked) {
                getRoutineByDay("Monday")
                checkChip = "Monday"
            } else {
                getAllRoutine()
                binding.all.isChecked = true
                checkChip = "All"
            }
        }

        binding.tuesday.setOnClickListener {

            if(binding.tuesday.isChecked) {
                getRoutineByDay("Tuesday")
                checkChip = "Tuesday"
            } else {
                getAllRoutine()
                binding.all.isChecked = true
                checkChip = "All"
            }
        }

        binding.wednesday.setOnClickListener {

            if(binding.wednesday.isChecked) {
                getRoutineByDay("Wednesday")
                checkChip = "Wednesday"
            } else {
                getAllRoutine()
                binding.all.isChecked = true
                checkChip = "All"
            }
        }

        binding.thursday.setOnClickListener {

            if(binding.thursday.isChecked) {
                getRoutineByDay("Thursday")
                checkChip = "Thursday"
            } else {
                getAllRoutine()
                binding.all.isChecked = true
                checkChip = "All"
            }
        }

        return binding.root
    }

    /**
     * For example, a checkChip of "Tuesday" runs getRoutineByDay("Tuesday"), while "All" or null
     * falls to else, which also checks the All chip.
     */
    private fun refreshRoutineData() {
        when(checkChip) {
            "Saturday" -> {
                getRoutineByDay("Saturday")
            }
            "Sunday" -> {
                getRoutineByDay("Sunday")
            }
            "Monday" -> {
                getRoutineByDay("Monday")
            }
            "Tuesday" -> {
                getRoutineByDay("Tuesday")
            }
            "Wednesday" -> {
                getRoutineByDay("Wednesday")
            }
            "Thursday" -> {
                getRoutineByDay("Thursday")
            }
            else -> {
                binding.all.isChecked = true
                getAllRoutine()
            }
        }
    }


    /**
     * Does nothing while routineViewModel.routineKey is null. Observers on the previous LiveData
     * are removed first; otherwise the earlier filter's query would keep pushing lists into the
     * adapter alongside the new one.
     */
    fun getRoutineByDay(day: String) {
        routineViewModel.routineKey?.let { it ->
            routines?.removeObservers(viewLifecycleOwner)
            routines = routineViewModel.getRoutineByDay(it, day)
            // Observed with viewLifecycleOwner, so updates stop when the view is destroyed. Each
            // emission hides the progress bar and shows the empty notice only when the list is
            // empty.
            routines!!.observe(viewLifecycleOwner, {
                    routineList ->
                if (routineList.isEmpty()) {
                    binding.mProgressBar.visibility = View.GONE
                    binding.noRoutine.visibility = View.VISIBLE
                } else {
                    binding.mProgressBar.visibility = View.GONE
                    binding.noRoutine.visibility = View.GONE
                }

                // Copies the emitted items into a new ArrayList, so the adapter receives a
                // separate list object on every emission.
                val finalList = ArrayList<Routine>()

                routineList.forEach {
                    finalList.add(it)
                }
                adapter.submitList(finalList)

            })
        }
    }

    /**
     * Follows the same flow as getRoutineByDay but queries every routine under the key, with no
     * day filter.
     */
    fun getAllRoutine() {
        routineViewModel.routineKey?.let { it ->
            routines?.removeObservers(viewLifecycleOwner)
            routines = routineViewModel.getAllRoutine(it)
            routines!!.observe(viewLifecycleOwner, {
                    routineList ->
                if (routineList.isEmpty()) {
                    binding.mProgressBar.visibility = View.GONE
                    binding.noRoutine.visibility = View.VISIBLE
                } else {
                    binding.mProgressBar.visibility = View.GONE
                    binding.noRoutine.visibility = View.GONE
                }

                val finalList = ArrayList<Routine>()

                routineList.forEach {
                    finalList.add(it)
                }
                adapter.submitList(finalList)
            })
        }
    }
}
