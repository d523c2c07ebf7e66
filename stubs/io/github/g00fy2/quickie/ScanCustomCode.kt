// Stand-in for io.github.g00fy2.quickie (ScanCustomCode, QRResult): the camera scanner is a device, so the contract
// only asks for one. createIntent: action "io.github.g00fy2.quickie.SCAN" with extras "quickie-formats" (format
// names), "quickie-overlay-string", "quickie-overlay-drawable", "quickie-haptic", "quickie-torch",
// "quickie-frame-ratio", "quickie-front-camera". parseResult: RESULT_OK with the String extra "quickie-value" (the
// scanned text) gives QRSuccess; anything else gives QRUserCanceled.
package io.github.g00fy2.quickie

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import io.github.g00fy2.quickie.config.ScannerConfig

class QRContent(val rawValue: String)

sealed class QRResult {
    class QRSuccess(val content: QRContent) : QRResult()
    object QRUserCanceled : QRResult()
    object QRMissingPermission : QRResult()
    class QRError(val exception: Exception) : QRResult()
}

class ScanCustomCode : ActivityResultContract<ScannerConfig, QRResult>() {
    override fun createIntent(context: Context, input: ScannerConfig) = Intent("io.github.g00fy2.quickie.SCAN")
        .putStringArrayListExtra("quickie-formats", ArrayList(input.formats.map { it.name }))
        .putExtra("quickie-overlay-string", input.overlayStringRes)
        .putExtra("quickie-overlay-drawable", input.overlayDrawableRes)
        .putExtra("quickie-haptic", input.hapticSuccessFeedback)
        .putExtra("quickie-torch", input.showTorchToggle)
        .putExtra("quickie-frame-ratio", input.horizontalFrameRatio)
        .putExtra("quickie-front-camera", input.useFrontCamera)

    override fun parseResult(resultCode: Int, intent: Intent?): QRResult {
        val value = intent?.getStringExtra("quickie-value")
        return if (resultCode == Activity.RESULT_OK && value != null) QRResult.QRSuccess(QRContent(value))
        else QRResult.QRUserCanceled
    }
}
