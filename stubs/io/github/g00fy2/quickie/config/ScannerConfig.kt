// Stand-in for io.github.g00fy2.quickie.config (ScannerConfig, BarcodeFormat): the scanner settings that
// ScanCustomCode puts in its intent.
package io.github.g00fy2.quickie.config

/**
 * Only the QR format exists here, while the library's BarcodeFormat lists many more barcode
 * formats.
 */
enum class BarcodeFormat { FORMAT_QR_CODE }

class ScannerConfig private constructor(builder: Builder) {
    internal val formats = builder.formats
    internal val overlayStringRes = builder.overlayStringRes
    internal val overlayDrawableRes = builder.overlayDrawableRes
    internal val hapticSuccessFeedback = builder.hapticSuccessFeedback
    internal val showTorchToggle = builder.showTorchToggle
    internal val horizontalFrameRatio = builder.horizontalFrameRatio
    internal val useFrontCamera = builder.useFrontCamera

    class Builder {
        internal var formats = listOf(BarcodeFormat.FORMAT_QR_CODE)
        internal var overlayStringRes = 0
        internal var overlayDrawableRes = 0
        internal var hapticSuccessFeedback = true
        internal var showTorchToggle = false
        internal var horizontalFrameRatio = 1f
        internal var useFrontCamera = false

        fun setBarcodeFormats(formats: List<BarcodeFormat>) = apply { this.formats = formats }
        fun setOverlayStringRes(res: Int) = apply { overlayStringRes = res }
        fun setOverlayDrawableRes(res: Int) = apply { overlayDrawableRes = res }
        fun setHapticSuccessFeedback(enable: Boolean) = apply { hapticSuccessFeedback = enable }
        fun setShowTorchToggle(enable: Boolean) = apply { showTorchToggle = enable }
        fun setHorizontalFrameRatio(ratio: Float) = apply { horizontalFrameRatio = ratio }
        fun setUseFrontCamera(enable: Boolean) = apply { useFrontCamera = enable }
    }

    companion object {
        fun build(block: Builder.() -> Unit) = ScannerConfig(Builder().apply(block))
    }
}
