/*
 * Builds the sign-in screen from a two-page pager with linked tabs, and moves on to the dashboard
 * once the activity-shared login state reports authentication. Page 0 is the login form and page 1
 * the sign-up form. The tab labels use the same position test as the pages, so the two must change
 * together.
 */
package com.quavivel.scheduler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.quavivel.scheduler.databinding.FragmentLogRegBinding
import com.quavivel.scheduler.viewmodels.LoginViewModel

/**
 * The sign-in screen: Login and Sign up tabs. Once authenticated, the dashboard opens.
 */
class LogRegFragment : Fragment() {
    private lateinit var binding: FragmentLogRegBinding
    /**
     * Taken from the activity, so the login and sign-up pages hosted here share this instance, and
     * their sign-in results reach the observer below.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLogRegBinding.inflate(inflater, container, false)
        (activity as AppCompatActivity).supportActionBar?.hide()
        // The adapter is given this fragment, so the pages are child fragments that follow its
        // lifecycle.
        binding.viewpager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment =
                if (position == 0) LoginFragment() else RegistrationFragment()
        }
        // attach links the tabs to the pager; without it the tabs stay empty and swiping does not
        // move the selection.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { tab, position ->
            tab.text = if (position == 0) "Login" else "Sign up"
        }.attach()
        // Tied to the view's lifecycle owner, so the observer goes away with the view and a
        // recreated view does not register a second one.
        loginViewModel.authStateLD.observe(viewLifecycleOwner) {
            if (it == LoginViewModel.AuthState.AUTHENTICATED) {
                // Any other auth value leaves the user on this screen.
                findNavController().navigate(R.id.action_logRegFragment_to_dashboardFragment)
            }
        }
        return binding.root
    }
}
