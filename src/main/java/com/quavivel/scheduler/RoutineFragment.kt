/*
 * Shows a six-day weekly routine, Saturday through Thursday, as swipeable pages with matching
 * tabs, and opens the page for the device's current weekday. It also moves to a page whenever the
 * routine view model's goToDay LiveData emits a matching day name. When the current user has an
 * import key, it watches that import's last modification time and shows a notice if it is newer
 * than the user's stored import time. The update button re-imports the routine and then stores the
 * import key, while the not-now button only stores the key.
 */
package com.quavivel.scheduler

import android.app.ProgressDialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quavivel.scheduler.databinding.FragmentRoutineBinding
import com.quavivel.scheduler.viewmodels.RoutineViewModel
import com.quavivel.scheduler.viewmodels.UserViewModel
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Calendar

class RoutineFragment : Fragment() {
    /**
     * Assigned in onCreateView, and every listener and observer below reads the views through it,
     * so it must not be used before that call.
     */
    lateinit var binding: FragmentRoutineBinding

    /**
     * Both view models are scoped to the host activity, so they outlive this fragment's view and
     * are shared with any fragment of that activity that also uses activityViewModels.
     */
    internal val routineViewModel: RoutineViewModel by activityViewModels()
    internal val userViewModel: UserViewModel by activityViewModels()
    /**
     * Holds the modification-time LiveData being observed, so it can be detached when the user
     * record emits again; null until a user with a non-empty import key arrives.
     */
    private var lastModification: LiveData<Long>? = null


    /**
     * The page order here must match dayOfWeek, the goToDay mapping and the calendar mapping;
     * changing one alone shows the wrong label or opens the wrong day.
     */
    private class RoutineFragmentAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        /**
         * TabLayoutMediator indexes dayOfWeek by page position, so this count must not exceed that
         * array's six entries.
         */
        override fun getItemCount(): Int = 6

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> SaturdayFragment()
                1 -> SundayFragment()
                2 -> MondayFragment()
                3 -> TuesdayFragment()
                4 -> WednesdayFragment()
                5 -> ThursdayFragment()
                else -> SaturdayFragment()
            }
        }
    }

    val dayOfWeek = arrayOf("Saturday","Sunday","Monday","Tuesday","Wednesday","Thursday")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRoutineBinding.inflate(inflater,container,false)

        val viewPager = binding.viewPager
        val adapter = RoutineFragmentAdapter(requireActivity())
        viewPager.adapter = adapter
        val tabLayout = binding.tabLayout
        // On attach, the mediator creates one tab per adapter item and runs this lambda for each,
        // so position 2 is labelled "Monday".
        val tabLayoutMediator = TabLayoutMediator(tabLayout,viewPager){tab,position->
            tab.text = dayOfWeek[position]
        }
        tabLayoutMediator.attach()


        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed; any name
        // not listed, such as "Friday", leaves the page unchanged.
        routineViewModel.goToDay().observe(viewLifecycleOwner){selectedDay->
            when(selectedDay) {
                "Saturday" -> {
                    viewPager.setCurrentItem(0)
                }
                "Sunday" -> {
                    viewPager.setCurrentItem(1)
                }
                "Monday" -> {
                    viewPager.setCurrentItem(2)
                }
                "Tuesday" -> {
                    viewPager.setCurrentItem(3)
                }
                "Wednesday" -> {
                    viewPager.setCurrentItem(4)
                }
                "Thursday" -> {
                    viewPager.setCurrentItem(5)
                }
            }
        }


        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK returns a value from Calendar.SUNDAY to Calendar.SATURDAY; on a Tuesday, for
        // example, page 3 opens without animation.
        val today = calendar.get(Calendar.DAY_OF_WEEK)


            // Open today's tab; Friday has no tab and keeps the current page
            when(today){
                Calendar.SUNDAY-> viewPager.setCurrentItem(1, false)
                Calendar.MONDAY-> viewPager.setCurrentItem(2, false)
                Calendar.TUESDAY-> viewPager.setCurrentItem(3, false)
                Calendar.WEDNESDAY-> viewPager.setCurrentItem(4, false)
                Calendar.THURSDAY-> viewPager.setCurrentItem(5, false)
                // This week starts on Saturday, so Saturday is page 0 and Sunday to Thursday are
                // pages 1 to 5.
                Calendar.SATURDAY-> viewPager.setCurrentItem(0, false)
            }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> binding.viewPager.currentItem = 0
                    1 -> binding.viewPager.currentItem = 1
                    2 -> binding.viewPager.currentItem = 2
                    3 -> binding.viewPager.currentItem = 3
                    4 -> binding.viewPager.currentItem = 4
                    5 -> binding.viewPager.currentItem = 5
                }
                super.onPageSelected(position)
            }
        })



        // With no current user id, no observers or click listeners are set, so the import buttons
        // do nothing.
        userViewModel.currentUserId?.let {
            userViewModel.getUser(it).observe(viewLifecycleOwner){users->
                // Only the latest user record's import is watched.
                lastModification?.removeObservers(viewLifecycleOwner)
                // Without an import key, the old LiveData is already detached and none replaces
                // it, so the notice keeps its last visibility.
                if (!users.importKey.isNullOrEmpty()){
                    lastModification = routineViewModel.getLastModificationTime(users.importKey!!)
                    // The notice shows only when the modification time is strictly greater than
                    // importTime: an import time of 1000 with a modification time of 1200 shows
                    // it, while equal values hide it.
                    lastModification!!.observe(viewLifecycleOwner){lastModificationTime->
                        if (lastModificationTime > users.importTime!!){
                            binding.importNotify.visibility = View.VISIBLE
                        }else{
                            binding.importNotify.visibility =View.GONE
                        }
                    }
                }


                // These listeners are reassigned on every user emission, so they always use the
                // latest users record.
                binding.btnImportUpdate.setOnClickListener{
                    val progressDialog = ProgressDialog(requireActivity())
                    progressDialog.setMessage("Please wait. Your routine is preparing...")
                    // The dialog is closed only by the dismiss calls in the import callbacks
                    // below.
                    progressDialog.setCanceledOnTouchOutside(false)
                    progressDialog.show()


                    // Looked up after show(), once the dialog has built its content view.
                    val progressBar:ProgressBar = progressDialog.findViewById(android.R.id.progress)!!
                    progressBar.indeterminateDrawable.setColorFilter(
                        Color.parseColor("#953FFF"),
                        PorterDuff.Mode.SRC_IN
                    )


                        // Runs the import 1500 ms after the dialog appears, on the looper of the
                        // thread that made the Handler, if this screen is still attached then.
                        Handler().postDelayed({
                        // Returning here avoids calling requireActivity below when the fragment is
                        // no longer attached.
                        if (!isAdded) return@postDelayed

                        // The import key is stored only after importRoutine reports the literal
                        // "Success"; any other status counts as a failure.
                        routineViewModel.routineKey?.let { key -> routineViewModel.importRoutine(users.importKey!!,key){status->
                                if (status=="Success"){
                                    routineViewModel.setImportKey(userViewModel.userUID,users.importKey!!){status->
                                        if (!isAdded) return@setImportKey
                                        if (status=="Success"){
                                            Toast.makeText(requireActivity(),"Routine Successfully Updated",Toast.LENGTH_SHORT).show()
                                            progressDialog.dismiss()
                                        }else{
                                            Toast.makeText(requireActivity(),"Something went wrong",Toast.LENGTH_SHORT).show()
                                            progressDialog.dismiss()
                                        }
                                    }

                                }else if (isAdded) {
                                    // Any non-success status from the import is shown as an
                                    // invalid key.
                                    Toast.makeText(requireActivity(),"Invalid Routine Key",Toast.LENGTH_SHORT).show()
                                    progressDialog.dismiss()
                                }
                            } }
                        }, 1500)




                }

                binding.notNow.setOnClickListener{
                    // Stores the import key without importing, using the same arguments as after a
                    // successful update; the status is not acted on.
                    routineViewModel.setImportKey(userViewModel.userUID,users.importKey!!){status->
                        if (status=="Success"){

                        }
                    }
                }
            }
        }

        // The pager, tabs and observers are all set up by this point, so the returned view is
        // ready to display.
        return binding.root
    }


}
