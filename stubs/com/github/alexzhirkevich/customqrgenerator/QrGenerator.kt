// Stand-in for com.github.alexzhirkevich.customqrgenerator (QrData, createQrOptions, QrGenerator): a real QR code
// from zxing's QRCodeWriter, drawn as square modules (element shapes are not drawn) on a size x size bitmap, the
// code filling size * (1 - padding) in the middle; modules in the dark colour, finder frames and balls in theirs.
package com.github.alexzhirkevich.customqrgenerator

import android.graphics.Bitmap
import android.graphics.Color
import com.github.alexzhirkevich.customqrgenerator.style.QrColor
import com.github.alexzhirkevich.customqrgenerator.style.QrColors
import com.github.alexzhirkevich.customqrgenerator.style.QrElementsShapes
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

sealed class QrData(internal val text: String) {
    class Text(value: String) : QrData(value)
}

class QrOptionsBuilder(val size: Int, val padding: Float) {
    var colors: QrColors? = null
    var elementsShapes: QrElementsShapes? = null
}

class QrOptions internal constructor(internal val size: Int, internal val padding: Float, internal val colors: QrColors?)

fun createQrOptions(size: Int, padding: Float, block: QrOptionsBuilder.() -> Unit): QrOptions =
    QrOptionsBuilder(size, padding).apply(block).let { QrOptions(it.size, it.padding, it.colors) }

class QrGenerator {
    suspend fun generateQrCodeSuspend(data: QrData, options: QrOptions): Bitmap {
        val matrix = QRCodeWriter().encode(data.text, BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 0))
        val n = matrix.width
        val size = options.size
        val module = maxOf(1, (size * (1 - options.padding)).toInt() / n)
        val offset = (size - module * n) / 2
        val colors = options.colors
        val black = QrColor { _, _ -> Color.BLACK }
        val pixels = IntArray(size * size) { if (colors?.background == false) Color.TRANSPARENT else Color.WHITE }
        for (row in 0 until n) for (col in 0 until n) {
            if (!matrix.get(col, row)) continue
            val finder = (row < 7 || row >= n - 7) && (col < 7 || col >= n - 7) && !(row >= n - 7 && col >= n - 7)
            val r = if (row >= n - 7) row - (n - 7) else row
            val c = if (col >= n - 7) col - (n - 7) else col
            val color = when {
                colors == null -> black
                finder && r in 2..4 && c in 2..4 -> colors.ball
                finder -> colors.frame
                else -> colors.dark
            }
            for (y in row * module until (row + 1) * module) for (x in col * module until (col + 1) * module) {
                pixels[(offset + y) * size + offset + x] = color.colorAt(x, y)
            }
        }
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { setPixels(pixels, 0, size, 0, 0, size, size) }
    }
}
