package com.quavivel.scheduler

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.quavivel.scheduler.databinding.ActivityMainBinding
import com.quavivel.scheduler.repos.RoutineRepository
import com.quavivel.scheduler.viewmodels.LoginViewModel
import com.quavivel.scheduler.viewmodels.RoutineViewModel

/**
 * Hosts the navigation graph. The screens share this activity's view models, so the routine key
 * set here is the one they read.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private val loginViewModel: LoginViewModel by viewModels()
    private val routineViewModel: RoutineViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before the nav host's screens observe the same state, so the key is set first.
        loginViewModel.authStateLD.observe(this) {
            routineViewModel.routineKey =
                if (it == LoginViewModel.AuthState.AUTHENTICATED) RoutineRepository().getRoutineKey() else null
        }
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.mToolbar)
    }
}
