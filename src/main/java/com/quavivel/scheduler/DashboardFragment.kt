/*
 * Hosts the app's three main screens in a ViewPager2 with swiping turned off, so the bottom
 * navigation bar is the way to move between them. Menu selections set the pager's page, and the
 * page-change callback checks the matching menu item, which keeps the two in step. An optional
 * "to" argument picks the starting page. While the view exists, back presses are caught and open
 * an exit dialog instead of leaving the screen.
 */
package com.quavivel.scheduler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quavivel.scheduler.databinding.FragmentDashboardBinding
import unnamed.CustomAlertDialog

class DashboardFragment : Fragment() {

    lateinit var binding: FragmentDashboardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentDashboardBinding.inflate(inflater, container, false)
        val actionBar = (activity as AppCompatActivity).supportActionBar!!
        actionBar.hide()

        // Read before the pager is set up; a null or blank value leaves the pager on its first
        // page.
        val to = arguments?.getString("to")

        //sync the current viewPager Position with navigation bar icons
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // getItem uses the page index as the menu index, so the menu must list its items
                // in page order (routine, task, more), matching the ids in the navigation listener
                // below.
                binding.bottomNav.menu.getItem(position).isChecked = true
                when (position) {
                    0 -> binding.viewPager.setCurrentItem(0)
                    1 -> binding.viewPager.setCurrentItem(1)
                    2 -> binding.viewPager.setCurrentItem(2)
                }
                super.onPageSelected(position)
            }
        })
        binding.viewPager.adapter = DashboardAdapter(this)
        // With swiping disabled, page changes come only from menu selections and the starting "to"
        // value.
        binding.viewPager.isUserInputEnabled = false


        //Navigate Feature
        binding.bottomNav.setOnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.routine -> {
                    binding.viewPager.setCurrentItem(0)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.task -> {
                    binding.viewPager.setCurrentItem(1)
                    return@setOnNavigationItemSelectedListener true
                }
                R.id.more -> {
                    binding.viewPager.setCurrentItem(2)
                    return@setOnNavigationItemSelectedListener true
                }
            }
            // True marks the tapped item as selected; false for any other id leaves the selection
            // unchanged.
            return@setOnNavigationItemSelectedListener false
        }

        //Set viewPager current item according to key if there is
        if (!to.isNullOrBlank()) {
            // For example, "task" moves to page 1 and the callback above checks the task menu
            // item; a non-blank value matching no branch keeps the pager at page 0.
            when (to) {
                "more" -> {
                    binding.viewPager.setCurrentItem(2)
                }
                "task" -> {
                    binding.viewPager.setCurrentItem(1)
                }
                "routine" -> {
                    binding.viewPager.setCurrentItem(0)
                }
            }
        }


        // Passing true enables the callback at once, so the system back action is consumed while
        // this view exists.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CustomAlertDialog(
                    R.drawable.warning,
                    "Exit Alert!",
                    "Are you sure want to exit this app?",
                    "Yes",
                    "No"
                ) {
                    // The block handed to the dialog sends the task to the background, then
                    // finishes this activity and every activity below it in the same affinity.
                    requireActivity().moveTaskToBack(true)
                    requireActivity().finishAffinity()
                }.show(childFragmentManager, "custom_dialog")

            }
        }

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so other
        // screens get normal back handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
        return binding.root
    }


    // this inner class is Dashboard fragment adapter
    private inner class DashboardAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // Fixed at three, so createFragment only sees positions 0 to 2; the else branch falls
            // back to the routine page.
            return 3
        }

        /**
         * A new fragment is returned on each call; FragmentStateAdapter decides when to call this
         * and saves the state of pages it removes.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    RoutineFragment()
                }
                1 -> {
                    TaskFragment()
                }
                2 -> {
                    MoreFragment()
                }
                else -> {
                    RoutineFragment()
                }
            }
        }
    }
}
