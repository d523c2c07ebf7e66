/*
 * Shows the signed-in user's name and email on a menu of cards that lead to other screens, a
 * logout prompt, the user's key sheet and routine import. Import has two entry points, a typed
 * code in a dialog or a scanned barcode, and both end in the same chain. Each waits 1.5 s, rejects
 * the user's own key, calls importRoutine, and only on "Success" calls setImportKey. The view
 * models are shared with the hosting activity, so login state, user id and routine key come from
 * there. An unauthenticated login state sends the user back to the sign-in screen.
 */
package com.quavivel.scheduler

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.quavivel.scheduler.databinding.FragmentMoreBinding
import com.quavivel.scheduler.viewmodels.LoginViewModel
import com.quavivel.scheduler.viewmodels.RoutineViewModel
import com.quavivel.scheduler.viewmodels.UserViewModel
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.thecode.aestheticdialogs.AestheticDialog
import com.thecode.aestheticdialogs.DialogAnimation
import com.thecode.aestheticdialogs.DialogStyle
import com.thecode.aestheticdialogs.DialogType
import io.github.g00fy2.quickie.QRResult
import io.github.g00fy2.quickie.ScanCustomCode
import io.github.g00fy2.quickie.config.BarcodeFormat
import io.github.g00fy2.quickie.config.ScannerConfig

/**
 * Host screen for account actions. It owns no data of its own apart from the view binding and the
 * chosen barcode format.
 */
class MoreFragment : Fragment() {
    private lateinit var binding: FragmentMoreBinding
    /**
     * Only this format is passed to the scanner, so changing it changes which codes the next scan
     * will accept.
     */
    var selectedBarcodeFormat = BarcodeFormat.FORMAT_QR_CODE
    /**
     * Registered as a property initializer so the launcher exists before the fragment starts, as
     * the Activity Result API requires. Scan outcomes arrive in sendScanData.
     */
    private val scanCustomCode = registerForActivityResult(ScanCustomCode(), ::sendScanData)
    /**
     * activityViewModels gives the same instances the activity and its other fragments see, so
     * logout here is visible to them too.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    internal val userViewModel: UserViewModel by activityViewModels()
    internal val routineViewModel: RoutineViewModel by activityViewModels()


    /**
     * Builds the binding on every view creation and wires observers to viewLifecycleOwner, so they
     * stop when the view is destroyed rather than when the fragment is.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMoreBinding.inflate(inflater, container, false)
        // Observing here means a logout from this screen, or from anywhere sharing the view model,
        // navigates away automatically.
        loginViewModel.authStateLD.observe(viewLifecycleOwner) {
            if (it == LoginViewModel.AuthState.UNAUTHENTICATED) {
                findNavController().navigate(R.id.action_dashboardFragment_to_logRegFragment)
            } // redirect to sign in
        }
        // currentUserId must be set before this screen opens; the !! throws otherwise. Name and
        // email refresh whenever the observed user changes.
        userViewModel.getUser(userViewModel.currentUserId!!).observe(viewLifecycleOwner){
            binding.userName.text = it.userName
            binding.userEmail.text = it.emailAddress
        }
        binding.cardAddRoutine.setOnClickListener{
            findNavController().navigate(R.id.action_dashboardFragment_to_addRoutineFragment)
        }
        binding.cardManageRoutine.setOnClickListener{
            findNavController().navigate(R.id.action_dashboardFragment_to_manageRoutineFragment)
        }
        binding.cardAbout.setOnClickListener{
            findNavController().navigate(R.id.action_dashboardFragment_to_aboutFragment)
        }
        binding.cardMyRoutineKey.setOnClickListener{
            // substring(7,14) takes the 7 characters at indices 7 to 13 and throws if the id is
            // shorter than 14 characters.
            val bottomSheet = KeyBottomSheetFragment(userViewModel.currentUserId!!.substring(7,14)) // the routine key is a slice of the user id
            bottomSheet.show(requireActivity().supportFragmentManager,bottomSheet.tag)
        }
        binding.cardLogout.setOnClickListener{
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle("Logout Alert!")
            builder.setMessage("Are you sure want to logout?")
            builder.setCancelable(false)
            // The button handler does not navigate itself; logout changes authStateLD, and the
            // observer above performs the redirect.
            builder.setPositiveButton("Yes") { _, _ ->
                Toast.makeText(
                    requireActivity(), "Logged out",
                    Toast.LENGTH_SHORT
                ).show()
                loginViewModel.logout()
            }
            builder.setNegativeButton("No") { _, _ -> }
            builder.show()
        }

        // The chooser dialog offers scan or manual entry and is closed by either button.
        binding.cardImportRoutine.setOnClickListener{
            val builder = AlertDialog.Builder(requireActivity())
            val view = requireActivity().layoutInflater.inflate(R.layout.custom_import_button,null)
            builder.setView(view)
            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()
            // window is only available once the dialog exists. A transparent background lets the
            // inflated layout's own shape show instead of the default dialog frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val btnScan = view.findViewById<MaterialButton>(R.id.btn_scan)
            val btnEnterCode = view.findViewById<MaterialButton>(R.id.btn_enter)

            btnScan.setOnClickListener {
                // The scanner is launched only when camera permission is already granted;
                // otherwise permission is requested and the user has to tap scan again.
                if(ContextCompat.checkSelfPermission(
                        requireActivity(),
                        android.Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ){
                    scanCustomCode.launch(
                        ScannerConfig.build {
                            setBarcodeFormats(listOf(selectedBarcodeFormat))
                            setOverlayStringRes(R.string.scanning) // string resource used for the scanner overlay
                            setOverlayDrawableRes(R.drawable.scan_icon) // drawable resource used for the scanner overlay
                            setHapticSuccessFeedback(false) // no haptic feedback on successful scan
                            setShowTorchToggle(true) // show torch icon
                            setHorizontalFrameRatio(1.1f) // horizontal ratio of the viewfinder frame
                            setUseFrontCamera(false)
                        }
                    )
                } else if (ContextCompat.checkSelfPermission(
                            requireActivity(),
                            android.Manifest.permission.CAMERA
                        ) == PackageManager.PERMISSION_DENIED
                ){
                    onClickRequestPermission()
                } else {
                    onClickRequestPermission()
                }
                // Runs after either branch, so the chooser is closed whether the scanner opened or
                // a permission prompt appeared.
                dialog.dismiss()
            }

           // The chooser is closed first so the entry dialog does not stack on top of it.
           btnEnterCode.setOnClickListener{
                dialog.dismiss()
                getImportRoutineDialog()
            }
        }

        return binding.root
    }
    
    /**
     * Collects a routine code by hand and runs the import chain on it. The input dialog stays open
     * until that chain reports back or the user cancels.
     */
    private fun getImportRoutineDialog(){
        val builder = AlertDialog.Builder(requireActivity())
        val view = requireActivity().layoutInflater.inflate(R.layout.custom_single_edit_dialog,null)
        builder.setView(view)
        val dialog = builder.create()
        // Outside taps are ignored here, unlike the chooser, so a typed code is not lost by a
        // stray touch.
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        
        val title = view.findViewById<TextView>(R.id.tv_title_dialog)
        val editText = view.findViewById<TextInputEditText>(R.id.et_dialog)
        val editTextLayout = view.findViewById<TextInputLayout>(R.id.editTextDialogLayout)
        val btnOk = view.findViewById<MaterialButton>(R.id.btn_ok)
        val btnCancel = view.findViewById<MaterialButton>(R.id.btn_cancel)
        title.text = "Import a Routine"
        btnOk.text = "Import"
        editTextLayout.hint = "Routine Code"
        editText.inputType = InputType.TYPE_CLASS_TEXT
        btnOk.setOnClickListener{
            // Trimming means an entry of only spaces counts as empty and leading or trailing
            // spaces never reach the import.
            val routineCode = editText.text.toString().trim()
            if(routineCode.isNullOrEmpty()){
                AestheticDialog.Builder(
                    requireActivity(),
                    DialogStyle.TOASTER,
                    DialogType.ERROR
                )
                    .setTitle("Empty")
                    .setGravity(Gravity.CENTER)
                    .setAnimation(DialogAnimation.SHRINK)
                    .setMessage("A Routine Code Must be Entered")
                    .show()
            } else {
                // Outside taps cannot close the progress dialog; only the import outcomes below
                // dismiss it.
                val progress = ProgressDialog(requireActivity())
                progress.setMessage("Please wait. Your routine is preparing...")
                progress.setCanceledOnTouchOutside(false)
                progress.show()
                // The tint is applied to the progress bar inside the progress dialog's layout,
                // looked up by its platform id after show().
                val bar = progress.findViewById<ProgressBar>(android.R.id.progress)
                bar.indeterminateDrawable.setColorFilter(Color.parseColor("#953FFF"),PorterDuff.Mode.SRC_IN)
                // Everything below runs after a 1500 ms delay, and only if the fragment is still
                // attached then; an answer that comes after the user has left shows nothing.
                Handler().postDelayed({
                    if (!isAdded) return@postDelayed
                    // routineKey holds this user's own key. Entering it is refused before any
                    // import call, and both dialogs close.
                    if (routineViewModel.routineKey == routineCode){
                        Toast.makeText(requireActivity(),"Ops! You have entered your own key",Toast.LENGTH_SHORT).show()
                        progress.dismiss()
                        dialog.dismiss()
                    } else{
                        // If routineKey is null the block is skipped and no import starts.
                        // importRoutine reports through a string callback, and only the exact
                        // value "Success" counts as success.
                        routineViewModel.routineKey?.let { key -> routineViewModel.importRoutine(routineCode,key){it ->
                            if(it == "Success"){
                                // The user's UID and the code are recorded only after
                                // importRoutine succeeds, so a rejected key never reaches
                                // setImportKey.
                                routineViewModel.setImportKey(userViewModel.userUID,routineCode){
                                    // This callback can arrive after the user has left the screen.
                                    // Without the check, requireActivity() would throw once the
                                    // fragment is detached.
                                    if (!isAdded) return@setImportKey
                                    if (it == "Success"){
                                        Toast.makeText(requireActivity(),"Routine Successfully Imported",Toast.LENGTH_SHORT).show()
                                        progress.dismiss()
                                        dialog.dismiss()
                                    } else {
                                        Toast.makeText(requireActivity(),"Something went wrong",Toast.LENGTH_SHORT).show()
                                        progress.dismiss()
                                        dialog.dismiss()
                                    }
                                }
                            } else if (isAdded) {
                                Toast.makeText(requireActivity(),"Invalid Routine Key",Toast.LENGTH_SHORT).show()
                                progress.dismiss()
                                dialog.dismiss()
                            }
                        } }
                    }

                },1500)

            }
        }
        btnCancel.setOnClickListener{
            dialog.dismiss()
        }
    }
    /**
     * Handles every scanner outcome. Only a successful read starts an import; the other cases at
     * most show a toast.
     */
    private fun sendScanData(result: QRResult){
        when(result){
            is QRResult.QRSuccess -> {
                // Only the part between the first and second colon is kept: "a:b:c" gives "b". Text
                // with no colon gives an empty code, which no user has.
                val routineCode = result.content.rawValue.split(":").getOrElse(1) { "" }
                val progress = ProgressDialog(requireActivity())
                progress.setMessage("Please wait. Your routine is preparing...")
                progress.setCanceledOnTouchOutside(false)
                progress.show()
                val bar = progress.findViewById<ProgressBar>(android.R.id.progress)
                bar.indeterminateDrawable.setColorFilter(Color.parseColor("#953FFF"),PorterDuff.Mode.SRC_IN)
                // The check and import run 1.5 s after the scan, and only if the fragment is still
                // attached then.
                Handler().postDelayed({
                    if (!isAdded) return@postDelayed
                    // Same chain as the typed path, but with only the progress dialog to close,
                    // since the chooser was dismissed before scanning.
                    if (routineViewModel.routineKey == routineCode){
                        Toast.makeText(requireActivity(),"Ops! You have entered your own key",Toast.LENGTH_SHORT).show()
                        progress.dismiss()
                    } else{
                        // As in the typed path, a null routineKey means no import is attempted.
                        routineViewModel.routineKey?.let { key -> routineViewModel.importRoutine(routineCode,key){it ->
                            if(it == "Success"){
                                // setImportKey runs only after a "Success" from importRoutine,
                                // with the code taken from the scanned text.
                                routineViewModel.setImportKey(userViewModel.userUID,routineCode){
                                    if (!isAdded) return@setImportKey
                                    if (it == "Success"){
                                        Toast.makeText(requireActivity(),"Routine Successfully Imported",Toast.LENGTH_SHORT).show()
                                        progress.dismiss()
                                    } else {
                                        Toast.makeText(requireActivity(),"Something went wrong",Toast.LENGTH_SHORT).show()
                                        progress.dismiss()
                                    }
                                }
                            } else if (isAdded) {
                                Toast.makeText(requireActivity(),"Invalid Routine Key",Toast.LENGTH_SHORT).show()
                                progress.dismiss()
                            }
                        } }
                    }
                },1500)

            }
            // Backing out of the scanner is not an error, so nothing is shown.
            QRResult.QRUserCanceled -> {
            }
            // The scanner reports this itself when it lacks the camera. The launch guard above
            // normally keeps that from happening.
            QRResult.QRMissingPermission -> {
                Toast.makeText(requireActivity(),"Missing permission",Toast.LENGTH_SHORT).show()
            }
            is QRResult.QRError -> {
                // Shows the exception's class name and message, for example
                // "IllegalStateException: ..." when the scanner fails internally.
                Toast.makeText(requireActivity(),"${result.exception.javaClass.simpleName}: ${result.exception.localizedMessage}",Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Registered at construction like the scan launcher. The result is only logged, so granting
     * permission does not open the scanner by itself.
     */
    private val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                Log.i("Permission: ", "Granted")
            } else {
                Log.i("Permission: ", "Denied")
            }
        }

    /**
     * Both cases launch the same system request. The rationale check does not change behaviour,
     * and no explanation is shown first.
     */
    private fun onClickRequestPermission() {
        when {
            ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                android.Manifest.permission.CAMERA
            ) -> {
                requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            }


            else -> {
                requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
            }
        }
    }
}
