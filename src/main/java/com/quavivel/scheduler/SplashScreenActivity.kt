/*
 * Shows a full-screen splash that animates the text and logo at the same time, then after one
 * second opens MainActivity and clears this task's activities, so pressing back does not return to
 * the splash.
 */
package com.quavivel.scheduler

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import render.animations.Attention
import render.animations.Bounce
import render.animations.Render

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : AppCompatActivity() {
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags and transparent status bar are set before super.onCreate, so the layout
        // draws behind the status bar from the first frame.
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash_screen)

        val splashText: TextView = findViewById(R.id.splashText)
        val splashLogo: ImageView = findViewById(R.id.splashLogo)

        val animator1: Render = Render(this)
        val animator2: Render = Render(this)

        animator1.setAnimation(Bounce.In(splashText))
        animator2.setAnimation(Attention.Wobble(splashLogo))

        animator1.start()
        animator2.start()

        // The no-argument Handler uses the main thread's looper here; finishAffinity removes this
        // splash and any activity below it in the task.
        Handler().postDelayed({
            startActivity(Intent(this, MainActivity::class.java))
            finishAffinity()
        }, 1000)
    }
}
