/*
 * Shows a bottom sheet for one key: the key as copyable text, plus a styled QR code that encodes
 * it with a "scheduler:" prefix. The QR bitmap is built off the main thread. A progress view stays
 * visible until the bitmap is posted back, and then the image and its caption replace it. The ball
 * and frame colors are drawn by the nested two-tone canvas color, with the frame using it turned
 * half a turn.
 */
package com.quavivel.scheduler

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.withRotation
import com.quavivel.scheduler.databinding.KeyBottomSheetBinding
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.QrGenerator
import com.github.alexzhirkevich.customqrgenerator.createQrOptions
import com.github.alexzhirkevich.customqrgenerator.style.QrCanvasColor
import com.github.alexzhirkevich.customqrgenerator.style.QrColor
import com.github.alexzhirkevich.customqrgenerator.style.QrColors
import com.github.alexzhirkevich.customqrgenerator.style.QrElementsShapes
import com.github.alexzhirkevich.customqrgenerator.style.QrFrameShape
import com.github.alexzhirkevich.customqrgenerator.style.QrPixelShape
import com.github.alexzhirkevich.customqrgenerator.style.toQrColor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class KeyBottomSheetFragment(val key: String) : BottomSheetDialogFragment() {

    lateinit var binding: KeyBottomSheetBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The same style id is also returned by getTheme below.
        setStyle(STYLE_NO_FRAME, R.style.BottomSheetDialogStyle)
        binding = KeyBottomSheetBinding.inflate(inflater, container, false)

        binding.root.setBackgroundResource(R.drawable.rounded_dialog)
        binding.routineCode.text = key

//Generate custom QR
        val qrOptions = createQrOptions(1024, padding = 0.2f) {
            // Ball and frame colors are drawn at size * (1 - padding) pixels: with size 1024 and
            // padding 0.2 that is 819.2, rounded to 819.
            colors = QrColors(
                dark = QrColor.RadialGradient(Color.GRAY, Color.BLACK),
                ball = CanvasColor.toQrColor((size * (1 - padding)).roundToInt()),
                // same pattern as the balls, turned upside down
                frame = object : QrCanvasColor {
                    override fun draw(canvas: Canvas) {
                        // Turning the two-tone pattern 180 degrees about the center swaps where
                        // the black and dark gray halves fall compared with the balls.
                        canvas.withRotation(180f, canvas.width / 2f, canvas.height / 2f) {
                            CanvasColor.draw(this)
                        }
                    }
                }.toQrColor((size * (1 - padding)).roundToInt()),
                background = true
            )
            // The frame corners are rounded by 0.25, and the data pixels use the default
            // rounded-corner shape.
            elementsShapes = QrElementsShapes(
                frame = QrFrameShape.RoundCorners(0.25f, false, inner = false),
                pixel = QrPixelShape.RoundCorners()
            )
        }

        // Generation runs on the IO dispatcher in GlobalScope, which is not tied to this
        // fragment's lifecycle, so closing the sheet does not cancel it.
        GlobalScope.launch(Dispatchers.IO) {
            // The encoded text is "scheduler:" followed by the key; for example, key "ab12" gives
            // "scheduler:ab12".
            val qrBitmap = QrGenerator().generateQrCodeSuspend(
                data = QrData.Text("scheduler:" + key),
                options = qrOptions
            )
            // Views may only be changed on the main thread, so the finished bitmap is handed to a
            // child coroutine on Dispatchers.Main.
            launch(Dispatchers.Main) {
                // Hiding the progress view and showing the image and caption together swaps the
                // loading state for the result in one step.
                binding.progressView.visibility = View.GONE
                binding.qrKey.visibility = View.VISIBLE
                binding.tvScanMe.visibility = View.VISIBLE
                binding.qrKey.setImageBitmap(qrBitmap)
            }
        }

        //setting on textView which will copy the text when user will click
        binding.routineCode.setOnClickListener {
            val clipboard: ClipboardManager =
                requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Only the raw key, without the "scheduler:" prefix, goes on the clipboard, as plain
            // text labelled "text".
            val clip = ClipData.newPlainText("text", key)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireActivity(), "Key copied to the clipboard", Toast.LENGTH_SHORT).show()
        }

        return binding.root
    }

    // Diagonal two-tone fill: black and dark gray halves, rotated by 135 degrees
    object CanvasColor : QrCanvasColor {

        /**
         * Both rectangles run from -width/2 to 1.5 × width, and together they span -height/2 to
         * 1.5 × height, twice the canvas in each direction. This means no corner of the canvas is
         * left unpainted after the rotation. The split between them sits at height/2, through the
         * center.
         */
        override fun draw(canvas: Canvas) {
            // The pivot is the canvas center, so the split line still passes through the middle
            // after rotating.
            canvas.withRotation(135f, canvas.width / 2f, canvas.height / 2f) {
                // Upper half
                drawRect(
                    -width / 2f,
                    -height / 2f,
                    width * 1.5f,
                    height / 2f,
                    Paint().apply { color = Color.BLACK }
                )
                // Lower half
                drawRect(
                    -width / 2f,
                    height / 2f,
                    width * 1.5f,
                    height * 1.5f,
                    Paint().apply { color = Color.DKGRAY }
                )
            }
        }
    }

    /**
     * The dialog takes its theme from this override; setStyle in onCreateView passes the same
     * style id.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogStyle

}
