/*
 * Shows the login form. On each tap of the login button it checks that both fields are filled,
 * then passes the email and password to the activity-shared login view model. The message the view
 * model hands back through its callback is shown as a toast.
 */
package com.quavivel.scheduler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.quavivel.scheduler.databinding.FragmentLoginBinding
import com.quavivel.scheduler.viewmodels.LoginViewModel

class LoginFragment : Fragment() {
    private lateinit var binding: FragmentLoginBinding
    private val loginViewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        binding.login.setOnClickListener {
            // The email is trimmed but the password is used as typed, so spaces in a password
            // count, and a password of only spaces is not treated as empty.
            val email = binding.etEmail.text.toString().trim()
            val password = binding.etPass.text.toString()
            // Every empty field is marked, as the routine forms do.
            binding.editTextEmailLayout.error = if (email.isEmpty()) "*Required field" else null
            binding.editTextPassLayout.error = if (password.isEmpty()) "*Required field" else null
            // Both checks are repeated here so that an empty field marks its error without sending
            // a request.
            if (email.isNotEmpty() && password.isNotEmpty()) {
                loginViewModel.login(email, password) {
                    // requireActivity throws if the fragment is no longer attached when the
                    // callback runs.
                    Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }
        return binding.root
    }
}
