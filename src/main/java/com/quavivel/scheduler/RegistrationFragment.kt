/*
 * Shows the sign-up form. On each tap of the sign-up button it marks every empty field and, only
 * when name, email and password are all filled, passes them to the activity-shared login view
 * model, whose callback message appears as a toast. Reaching the dashboard after success is left
 * to the sign-in screen, which watches the shared auth state.
 */
package com.quavivel.scheduler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.quavivel.scheduler.databinding.FragmentRegistrationBinding
import com.quavivel.scheduler.viewmodels.LoginViewModel

class RegistrationFragment : Fragment() {
    private lateinit var binding: FragmentRegistrationBinding
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRegistrationBinding.inflate(inflater, container, false)
        binding.signup.setOnClickListener {
            val name = binding.etName.text.toString().trim()
            val email = binding.etEmail.text.toString().trim()
            // Name and email are trimmed, while the password is kept as typed, so leading or
            // trailing spaces stay part of it.
            val password = binding.etPass.text.toString()
            // Each error is set or cleared on every tap, so a field the user has filled loses its
            // mark the next time the button is pressed.
            binding.editTextNameLayout.error = if (name.isEmpty()) "*Required field" else null
            binding.editTextEmailLayout.error = if (email.isEmpty()) "*Required field" else null
            binding.editTextPassLayout.error = if (password.isEmpty()) "*Required field" else null
            if (name.isNotEmpty() && email.isNotEmpty() && password.isNotEmpty()) {
                loginViewModel.register(name, email, password) {
                    // requireActivity throws if the fragment has been detached by the time the
                    // callback runs.
                    Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }
        return binding.root
    }
}
