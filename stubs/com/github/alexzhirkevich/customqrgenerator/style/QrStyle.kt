// Stand-in for com.github.alexzhirkevich.customqrgenerator.style: the colours and shapes createQrOptions takes.
// A QrColor gives the colour of a point of the code area; RadialGradient paints its darker colour; a QrCanvasColor
// is drawn once onto a size x size bitmap and read back (points it leaves transparent are black). Shapes are kept
// but the stand-in draws square modules.
package com.github.alexzhirkevich.customqrgenerator.style

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

fun interface QrColor {
    fun colorAt(x: Int, y: Int): Int

    class RadialGradient(private val start: Int, private val end: Int) : QrColor {
        private fun luma(c: Int) = 299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)
        override fun colorAt(x: Int, y: Int) = if (luma(start) <= luma(end)) start else end
    }
}

interface QrCanvasColor {
    fun draw(canvas: Canvas)
}

fun QrCanvasColor.toQrColor(size: Int): QrColor {
    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    draw(Canvas(bitmap))
    return QrColor { x, y ->
        val c = bitmap.getPixel(x.coerceIn(0, size - 1), y.coerceIn(0, size - 1))
        if (Color.alpha(c) == 0) Color.BLACK else c
    }
}

class QrColors(val dark: QrColor, val ball: QrColor, val frame: QrColor, val background: Boolean)

interface QrFrameShape {
    class RoundCorners(val corner: Float, val outer: Boolean, val inner: Boolean) : QrFrameShape
}

interface QrPixelShape {
    class RoundCorners : QrPixelShape
}

class QrElementsShapes(val frame: QrFrameShape, val pixel: QrPixelShape)
