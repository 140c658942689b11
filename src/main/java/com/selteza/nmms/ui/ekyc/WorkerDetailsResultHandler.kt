/*
 * Routes results from the eKYC flow back into DialogWorkersDetails according to the type fixed at
 * construction. Aadhaar text that passes a twelve-digit check is stored on the selected worker and
 * face capture starts; a worker list fills the adapter and reveals the dialog's layout. A face
 * response is decoded from XML and its transaction id kept. Then either a non-cancelable bottom
 * sheet offers retry or save, or the error code becomes a status message shown in an alert. Each
 * branch that completes without throwing hides the progress indicator.
 */
package com.selteza.nmms.ui.ekyc

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selteza.nmms.R
import com.selteza.nmms.adapter.WorkersAdapter
import com.selteza.nmms.databinding.DialogWorkerEkycDetailBinding
import com.selteza.nmms.databinding.DialogWorkersDetailsBinding
import com.selteza.nmms.javamethods.XstreamCommonMethos
import com.selteza.nmms.model.FaceAuthResponse
import com.selteza.nmms.models.ActiveWorkers
import com.selteza.nmms.utilities.DialogData
import com.selteza.nmms.utilities.Status
import com.selteza.nmms.utilities.Utility

/**
 * Callback for the eKYC worker dialog. `type` picks how `value` is read: 0 means Aadhaar entry text,
 * 1 means the active-workers list, and any other value means a face-authentication response. A
 * `value` of the wrong class for the chosen branch throws ClassCastException.
 */
class WorkerDetailsResultHandler(private val dialog: DialogWorkersDetails, val type: Int) :
    Function1<Any?, Unit> {
    /**
     * This callback touches views, toasts and dialogs, so it must be invoked on the Android main
     * thread.
     */
    override fun invoke(value: Any?) {
        when (type) {
            0 -> { // Aadhaar entry
                // A non-String value, including null, throws at this cast before any validation
                // runs.
                val uid = value as String
                // Accepts exactly twelve characters, each a digit: "123456789012" passes, while
                // "1234 5678 9012" (fourteen characters) or an eleven-digit string fails.
                // Char.isDigit also accepts non-ASCII Unicode digits.
                if (uid.length == 12 && uid.all { it.isDigit() }) {
                    // selectedWorker must already be set or the !! throws. The stored value is
                    // what the face branch later checks for emptiness.
                    dialog.selectedWorker!!.unmaskedUid = uid
                    dialog.baseActivity.hideProgress()

                    // Face capture starts only after the unmasked number is stored, so the
                    // response branch below can read it.
                    dialog.startFaceCapture()
                } else {
                    dialog.baseActivity.hideProgress()
                    // A string that fails the check is treated as error text and shown as the
                    // alert body under the Aadhaar Service Error title. Button index 0 in
                    // WorkerDetailsClickListener only dismisses the alert.
                    dialog.baseActivity.showAlertDialog(
                        Status.OTHER,
                        DialogData("Aadhaar Service Error", uid),
                        WorkerDetailsClickListener(
                            dialog,
                            0,
                        )
                    )
                }
            }

            // Worker-list branch: fills the adapter and makes the dialog content visible.
            1 -> {
                // This is an unchecked cast. Only the list class is checked at runtime, so
                // elements of another type pass here and fail later when items are read. A null
                // value throws here.
                val workers = value as ArrayList<ActiveWorkers>
                val adapter = dialog.workersAdapter
                adapter.differ.submitList(workers)
                // The root layout becomes visible only once a list has been handed to the adapter.
                dialog.binding.rootLayout.visibility =
                    View.VISIBLE
                dialog.baseActivity.hideProgress()
            }

            else -> { // Face Capture response
                // A nullable cast: null leads to the Some error occurred toast, while a non-null
                // value of another class throws here.
                val response = value as FaceAuthResponse?
                if (response != null) {
                    // result must be non-null or the !! throws. It is turned into text with
                    // toString and then parsed as XML.
                    val dataObject: Any = response.result!!

                    // Parses the response text into an object. A null return throws at the !! on
                    // the next statement.
                    val faceAuthResponse =
                        XstreamCommonMethos.respDecodedXmlToPojoEkyc(
                            dataObject.toString()
                        )

                    // The transaction id is stored for every parsed response, success or failure,
                    // before the outcome is checked.
                    dialog.transactionId = faceAuthResponse!!.txn

                    // isSuccess() is checked before isFailure. A response for which neither holds
                    // falls through to the Invalid Response toast.
                    if (faceAuthResponse.isSuccess()) {
                        // Clearing the message means a success carries no error text from an
                        // earlier failed attempt.
                        dialog.statusMessage = ""

                        // poi must be present or !! throws. A missing name falls back to the
                        // literal "N", and that value is what the save button receives.
                        val name =
                            faceAuthResponse.uidData.poi!!.name ?: "N"
                        // Gender follows the same "N" fallback as name.
                        val gender =
                            faceAuthResponse.uidData.poi!!.gender ?: "N"
                        // dob likewise becomes "N" when absent, so the save listener never
                        // receives null for these three values.
                        val dob = faceAuthResponse.uidData.poi!!.dob ?: "N"
                        // capturedImageFile must have been set by the capture step or !! throws.
                        // Its path is kept, and the bitmap is reloaded through loadRotatedBitmap
                        // for display.
                        dialog.imagePath = dialog.capturedImageFile!!.absolutePath
                        dialog.faceBitmap = Utility.loadRotatedBitmap(dialog.imagePath)

                        // The time shown on the sheet is taken when the response is handled, not
                        // when the face was captured.
                        val currentDateTime: String = Utility.getCurrentDateTime()
                        val bottomSheetDialog =
                            BottomSheetDialog(dialog.requireContext())
                        // Inflated with a null parent and attachToParent false, because the sheet
                        // takes the root itself on the next statement.
                        val workerEkycDetailBinding = DataBindingUtil.inflate<DialogWorkerEkycDetailBinding>(
                            LayoutInflater.from(dialog.requireContext()),
                            R.layout.dialog_worker_ekyc_detail, null, false,
                        )
                        bottomSheetDialog.setContentView(workerEkycDetailBinding.root)
                        // Cancelable is turned off here and outside taps are disabled on the next
                        // line, so back presses and taps around the sheet do not close it; only
                        // code can dismiss it.
                        bottomSheetDialog.setCancelable(false)
                        bottomSheetDialog.setCanceledOnTouchOutside(false)

                        // Glide loads the already-decoded bitmap into the worker image view.
                        Glide.with(dialog.requireContext()).load(dialog.faceBitmap)
                            .into(workerEkycDetailBinding.workerImage)

                        // The ?. calls leave these fields with null text if no worker is selected,
                        // but the !! further down would then throw.
                        workerEkycDetailBinding.detailText2.text = dialog.selectedWorker?.applicantName
                        workerEkycDetailBinding.detailText3.text = dialog.selectedWorker?.maskedUid
                        // The header can read Verified unconditionally because this block runs
                        // only for a successful response.
                        workerEkycDetailBinding.nameText.text = "Verified"

                        // detailText1 holds the handling time taken above.
                        workerEkycDetailBinding.detailText1.text = currentDateTime

                        // With an empty unmasked number, the masked number and detailText4 are
                        // hidden. INVISIBLE keeps their space in the layout, so the sheet's
                        // arrangement does not shift.
                        if (dialog.selectedWorker!!.unmaskedUid.isEmpty()) {
                            workerEkycDetailBinding.detailText4.visibility = View.INVISIBLE
                            workerEkycDetailBinding.detailText3.visibility = View.INVISIBLE
                        }

                        // The first button is wired to `FaceAuthRetryClickListener` with this
                        // sheet.
                        workerEkycDetailBinding.firstButton.setOnClickListener(
                            FaceAuthRetryClickListener(bottomSheetDialog, dialog)
                        )

                        // Name, gender and dob from the parsed response, including any "N"
                        // fallbacks, are passed along with the sheet and the dialog to the save
                        // listener.
                        workerEkycDetailBinding.secondButton.setOnClickListener(
                            SaveWorkerDetailsClickListener(
                                dialog, bottomSheetDialog,
                                name,
                                gender,
                                dob
                            )
                        )
                        // The sheet is shown before hideProgress runs at the end of this branch.
                        bottomSheetDialog.show()
                    } else if (faceAuthResponse.isFailure) {

                        // Maps the error code string to a fixed description. Codes 930 to 939
                        // share one text, and any code not listed becomes NA followed by the raw
                        // code: "583" has no case of its own and gives "NA - 583".
                        when(faceAuthResponse.err) {
                            "100" -> {
                                // Each case only sets statusMessage; the alert is built once,
                                // after the when, from whichever text was chosen.
                                dialog.statusMessage = "100 - Pi (basic) attributes of demographic data did not match."
                            }
                            "200" -> {
                                dialog.statusMessage = "200 - Pa (address) attributes of demographic data did not match"
                            }
                            "300" -> {
                                dialog.statusMessage = "300 - Biometric data did not match"
                            }
                            "310" -> {
                                dialog.statusMessage = "310 - Duplicate fingers used"
                            }
                            "311" -> {
                                dialog.statusMessage = "311 - Duplicate Irises used."
                            }
                            "312" -> {
                                dialog.statusMessage = "312 - FMR and FIR cannot be used in same transaction"
                            }
                            "313" -> {
                                dialog.statusMessage = "313 - Single FIR record contains more than one finger"
                            }
                            "314" -> {
                                dialog.statusMessage = "314 - Number of FMR/FIR should not exceed 10"
                            }
                            "315" -> {
                                dialog.statusMessage = "315 - Number of IIR should not exceed 2"
                            }
                            "400" -> {
                                dialog.statusMessage = "400 - Invalid OTP value"
                            }
                            "401" -> {
                                dialog.statusMessage = "401 - Invalid TKN value"
                            }
                            "500" -> {
                                dialog.statusMessage = "500 - Invalid encryption of Skey"
                            }
                            "501" -> {
                                dialog.statusMessage = "501 - Invalid certificate identifier in ci" + " attribute of Skey"
                            }
                            "502" -> {
                                dialog.statusMessage = "502 - Invalid encryption of Pid"
                            }
                            "503" -> {
                                dialog.statusMessage = "503 - Invalid encryption of Hmac"
                            }
                            "504" -> {
                                // Adjacent literals joined with + form one string, and the only
                                // separators in the result are the spaces written inside the
                                // literals.
                                dialog.statusMessage = "504 - Session key re-initiation required due t" + "expiry or key out of sync"
                            }
                            "505" -> {
                                dialog.statusMessage = "505 - Synchronized Key usage not allowed for the AUA"
                            }
                            "510" -> {
                                dialog.statusMessage = "510 - Invalid Auth XML format"
                            }
                            "511" -> {
                                dialog.statusMessage = "511 - Invalid PID XML format"
                            }
                            "520" -> {
                                dialog.statusMessage = "520 - Invalid device"
                            }
                            "521" -> {
                                dialog.statusMessage = "521 - Invalid FDC code under Meta tag"
                            }
                            "522" -> {
                                dialog.statusMessage = "522 - Invalid IDC code under Meta tag"
                            }
                            "530" -> {
                                dialog.statusMessage = "530 - Invalid authenticator code"
                            }
                            "540" -> {
                                dialog.statusMessage = "540 - Invalid Auth XML version"
                            }
                            "541" -> {
                                dialog.statusMessage = "541 - Invalid PID XML version"
                            }
                            "542" -> {
                                dialog.statusMessage = "542 - AUA not authorized for ASA. This error" + " will be returned if AUA and ASA d" + "not have linking in the portal"
                            }
                            "543" -> {
                                dialog.statusMessage = "543 - Sub-AUA not associated with AUA. This error" + " will be returned if Sub-AUA specified in sa" + " attribute is not added as Sub-AUA in portal"
                            }
                            "550" -> {
                                dialog.statusMessage = "550 - Invalid Uses element attributes"
                            }
                            "551" -> {
                                dialog.statusMessage = "551 - Invalid tid value for registered device"
                            }
                            "552" -> {
                                dialog.statusMessage = "552 - Invalid registered device key, please reset"
                            }
                            "553" -> {
                                dialog.statusMessage = "553 - Invalid registered device HOTP, please reset"
                            }
                            "554" -> {
                                dialog.statusMessage = "554 - Invalid registered device encryption"
                            }
                            "555" -> {
                                dialog.statusMessage = "555 - Mandatory reset required for registered device"
                            }
                            "561" -> {
                                // These longer descriptions are split across literals only to
                                // shorten the source line; the stored message is a single line of
                                // text.
                                dialog.statusMessage = "561 - Request expired (Pid->ts value is older than N hours where " + "N is a configured threshold in authentication server)"
                            }
                            "562" -> {
                                dialog.statusMessage = "562 - Timestamp value is future time (value specified " + "Pid->ts is ahead of authentication server time beyond " + "acceptable threshold)"
                            }
                            "563" -> {
                                dialog.statusMessage = "563 - Duplicate request (this error occurs when exactly " + "same authentication request was re-sent by AUA)"
                            }
                            "564" -> {
                                dialog.statusMessage = "564 - HMAC Validation failed"
                            }
                            "565" -> {
                                dialog.statusMessage = "565 - AUA license has expired"
                            }
                            "566" -> {
                                dialog.statusMessage = "566 - Invalid non-decryptable license key"
                            }
                            "567" -> {
                                dialog.statusMessage = "567 - Invalid input (this error occurs when some" + " unsupported characters were found in Indian language" + " values, lname or lav)"
                            }
                            "568" -> {
                                dialog.statusMessage = "568 - Unsupported Language"
                            }
                            "569" -> {
                                dialog.statusMessage = "569 - Digital signature verification failed (means that" + " authentication request XML was modified after it was" + " signed)"
                            }
                            "570" -> {
                                dialog.statusMessage = "570 - Invalid key infin digital signature (this means" + " that certificate used for signing the" + " authentication request is not valid \u2013 it is either" + " expired, or does not belong tthe AUA or is not" + " created by a well-known Certification Authority)"
                            }
                            "571" -> {
                                dialog.statusMessage = "571 - PIN Requires reset (this error will be returned" + " if resident is using the default PIN which needs t" + "be reset before usage)"
                            }
                            "572" -> {
                                dialog.statusMessage = "572 - Invalid biometric position"
                            }
                            "573" -> {
                                dialog.statusMessage = "573 - Pi usage not allowed as per license"
                            }
                            "574" -> {
                                dialog.statusMessage = "574 - Pa usage not allowed as per license"
                            }
                            "575" -> {
                                dialog.statusMessage = "575 - Pfa usage not allowed as per license"
                            }
                            "576" -> {
                                dialog.statusMessage = "576 - FMR usage not allowed as per license"
                            }
                            "577" -> {
                                dialog.statusMessage = "577 - FIR usage not allowed as per license"
                            }
                            "578" -> {
                                dialog.statusMessage = "578 - IIR usage not allowed as per license"
                            }
                            "579" -> {
                                dialog.statusMessage = "579 - OTP usage not allowed as per license"
                            }
                            "580" -> {
                                dialog.statusMessage = "580 - PIN usage not allowed as per license"
                            }
                            "581" -> {
                                dialog.statusMessage = "581 - Fuzzy matching usage not allowed as per" + " license"
                            }
                            "582" -> {
                                dialog.statusMessage = "582 - Local language usage not allowed as per" + " license"
                            }
                            "584" -> {
                                dialog.statusMessage = "584 - Invalid pincode in LOV attribute under Meta tag"
                            }
                            "585" -> {
                                dialog.statusMessage = "585 - Invalid geo-code in LOV attribute under Meta tag"
                            }
                            "710" -> {
                                dialog.statusMessage = "710 - Missing Pi data as specified in Uses"
                            }
                            "720" -> {
                                dialog.statusMessage = "720 - Missing Pa data as specified in Uses"
                            }
                            "721" -> {
                                dialog.statusMessage = "721 - Missing Pfa data as specified in Uses"
                            }
                            "730" -> {
                                dialog.statusMessage = "730 - Missing PIN data as specified in Uses"
                            }
                            "740" -> {
                                dialog.statusMessage = "740 - Missing OTP data as specified in Uses"
                            }
                            "800" -> {
                                dialog.statusMessage = "800 - Invalid biometric data"
                            }
                            "810" -> {
                                dialog.statusMessage = "810 - Missing biometric data as specified in Uses"
                            }
                            "811" -> {
                                dialog.statusMessage = "811 - Missing biometric data in CIDR for the given Aadhaar number"
                            }
                            "812" -> {
                                dialog.statusMessage = "812 - Resident has not done Best Finger Detection. Application" + " should initiate BFD application thelp resident identify their " + "best fingers. See Aadhaar Best Finger Detection API specification."
                            }
                            "820" -> {
                                dialog.statusMessage = "820 - Missing or empty value for bt attribute in Uses element"
                            }
                            "821" -> {
                                dialog.statusMessage = "821 - Invalid value in the bt attribute of Uses element"
                            }
                            "901" -> {
                                dialog.statusMessage = "901 - Nauthentication data found in the request (this " + "corresponds ta scenariwherein none of the auth data \u2013 " + "Demo, Pv, or Bios \u2013 is present)"
                            }
                            "902" -> {
                                dialog.statusMessage = "902 - Invalid dob value in the Pi element (this corresponds ta " + "scenarios wherein dob attribute is not of the format YYYY or " + "YYYY-MM-DD, or the age of resident is not in valid range)"
                            }
                            "910" -> {
                                dialog.statusMessage = "910 - Invalid mv value in the Pi element"
                            }
                            "911" -> {
                                dialog.statusMessage = "911 - Invalid mv value in the Pfa element"
                            }
                            "912" -> {
                                dialog.statusMessage = "912 - Invalid ms value"
                            }
                            "913" -> {
                                dialog.statusMessage = "913 - Both Pa and Pfa are present in the authentication " + "request (Pa and Pfa are mutually exclusive)"
                            }
                            "930", "931", "932", "933", "934", "935", "936", "937", "938", "939" -> {
                                // Ten codes share this text. The specific code still reaches the
                                // user because the output built below prints err itself.
                                dialog.statusMessage = "930 t939 - Technical error that are internal t" + "authentication server"
                            }
                            "940" -> {
                                dialog.statusMessage = "940 - Unauthorized ASA channel"
                            }
                            "941" -> {
                                dialog.statusMessage = "941 - Unspecified ASA channel"
                            }
                            "980" -> {
                                dialog.statusMessage = "980 - Unsupported option"
                            }
                            "997" -> {
                                dialog.statusMessage = "997 - Invalid Aadhaar status (Aadhaar is not in " + "authenticatable status)"
                            }
                            "998" -> {
                                dialog.statusMessage = "998 - Invalid Aadhaar Number"
                            }
                            "999" -> {
                                dialog.statusMessage = "999 - Unknown error"
                            }
                            else -> {
                                // err is concatenated as is, so a null code prints as "NA - null".
                                dialog.statusMessage = "NA - " + faceAuthResponse.err
                            }
                        }

                        // Worked example: err "300" yields "Error Code - 300" and then
                        // "Description - 300 - Biometric data did not match". Listed codes
                        // therefore appear twice, once on each line.
                        val output = "Error Code - ${faceAuthResponse.err}" + "\nDescription - ${dialog.statusMessage}"
                        // Button index 3 in WorkerDetailsClickListener only dismisses the alert;
                        // no retry or logout starts from here.
                        dialog.baseActivity.showAlertDialog(
                            Status.OTHER,
                            DialogData("Face Authentication : Failed", output),
                            WorkerDetailsClickListener(
                                dialog,
                                3,
                            )
                        )
                    } else {
                        // Reached when the parsed response is neither success nor failure.
                        // statusMessage keeps whatever value it held before.
                        Toast.makeText(dialog.requireContext(), "Invalid Response", Toast.LENGTH_SHORT).show()
                    }
                    // Runs after all three outcomes of a non-null response; an exception earlier
                    // in the branch skips it and leaves progress showing.
                    dialog.baseActivity.hideProgress()
                } else {
                    // A null response skips parsing entirely, hides progress and reports a generic
                    // error.
                    dialog.baseActivity.hideProgress()
                    Toast.makeText(dialog.requireContext(), "Some error occurred", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
