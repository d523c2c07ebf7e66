package com.quavivel.scheduler

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.quavivel.scheduler.databinding.FragmentAboutBinding

class AboutFragment : Fragment() {

    private lateinit var binding: FragmentAboutBinding
    /**
     * Starts false, so the first click shows tvAbout.
     */
    var isExpand = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        // The cast and the !! throw if the host is not an AppCompatActivity or has no support
        // action bar.
        val actionBar = (activity as AppCompatActivity).supportActionBar!!
        actionBar.show()
            // when card view is clicked, toggle the visibility of the about text
            binding.cardScheduler.setOnClickListener {
                if (isExpand) binding.tvAbout.visibility = View.GONE
                else binding.tvAbout.visibility = View.VISIBLE

                // Flipped after the visibility change, so the next click does the opposite.
                isExpand = !isExpand

            }
        return binding.root
    }
}
