/*
 * Sends and fetches eKYC data for the signed-in user, and returns each result in a new
 * MutableLiveData that the method hands back at once and fills in later. Three of the four public
 * methods first read the stored user record, held as JSON, from DataStoreManager. If that record
 * is missing, they post a fallback value without calling the server. Otherwise they add the user's
 * codes to the request and call the server through the JSON API, or through the XML API for the
 * worker list. Server and network failures come back to the caller as a "False" response, an empty
 * string, an empty list or null, depending on the method.
 */
package com.selteza.nmms.repository

import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.selteza.nmms.core.data_store.DataStoreManager
import com.selteza.nmms.core.network.NetworkAPI
import com.selteza.nmms.core.network.NetworkService
import com.selteza.nmms.model.FaceAuthResponse
import com.selteza.nmms.models.ActiveWorkerDetails
import com.selteza.nmms.models.ActiveWorkers
import com.selteza.nmms.models.ApplicantEKycDetails
import com.selteza.nmms.models.ApplicantEKycResponse
import com.selteza.nmms.models.request.DetokenizeReq
import com.selteza.nmms.utilities.CommonResponse
import com.selteza.nmms.utilities.Helper
import com.selteza.nmms.utilities.UserDetails
import com.selteza.nmms.utilities.Utility

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.StringReader
import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import org.simpleframework.xml.core.Persister

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EkycRepository @Inject constructor() {
    /**
     * Built from the XML Retrofit setup and used only by getWorkersDetails; the other calls go
     * through jsonApi.
     */
    private val xmlApi=NetworkService.getXmlRetrofit().create(NetworkAPI::class.java)
    private val jsonApi = NetworkService.getJsonRetrofit().create(NetworkAPI::class.java)

    /**
     * The passed details object is changed in place, and its dob is replaced by its encrypted hex,
     * so passing the same object a second time encrypts the already-encrypted dob again.
     */
    fun storeApplicantEKycDetails(context: Context, details: ApplicantEKycDetails):
            MutableLiveData<ApplicantEKycResponse?> {
        val liveData=MutableLiveData<ApplicantEKycResponse?>()

        DataStoreManager.getInstance(context).getUserDetails()
            .subscribe {returnValue->
                val userDetails = if (TextUtils.isEmpty(returnValue)) null else
                    Gson().fromJson(returnValue, UserDetails::class.java)

                if(userDetails!=null){
                    // The user id is sent only in encrypted hex form, using the key from
                    // Helper.getKEY().
                    val uName = Utility.encryptToHexSymmetric(Helper.getKEY(), userDetails.userId)
                    val state = userDetails.stateCode
                    val district = userDetails.districtCode
                    val block = userDetails.blockCode
                    val panchayat = userDetails.panchayatCode

                    details.uname=uName
                    details.state_code=state
                    details.district_code=district
                    details.block_code=block
                    details.panchayat_code=panchayat
                    details.dob = Utility.encryptToHexSymmetric(Helper.getKEY(),details.dob)


                    // The endpoint address is built from the user's state code together with the
                    // operation name.
                    val url = Utility.getSecureUrl(state, "storeApplicantEkycData")

                    Log.d("Inputs_kyc",Gson().toJson(details))

                    val call = jsonApi.storeApplicantEKycDetails(url,details)
                    call.enqueue(object : Callback<ApplicantEKycResponse> {
                        override fun onFailure(call: Call<ApplicantEKycResponse>, t: Throwable) {

                            // On a network failure the first field is "False" and the second is
                            // the throwable's message; a null message becomes the text "null"
                            // through toString().
                            val errorDetails= ApplicantEKycResponse(
                                "False",
                                t.message.toString(),
                                ""
                            )
                            liveData.value=errorDetails
                        }

                        override fun onResponse(
                            call: Call<ApplicantEKycResponse>,
                            response: Response<ApplicantEKycResponse>
                        ) {
                            if(response.isSuccessful){
                                // A successful response with no body passes null to observers.
                                val responseBody=response.body()

                                liveData.value=responseBody
                            }else{

                                // A null error body also turns into the text "null" here, because
                                // the safe call result goes through toString().
                                val responseError=ApplicantEKycResponse(
                                    "False",
                                    response.errorBody()?.string().toString(),
                                    "")
                                liveData.value=responseError
                            }
                        }

                    })
                }else{
                    // With no stored user the server is never called, and observers get "False"
                    // with two empty strings.
                    liveData.postValue(ApplicantEKycResponse("False", "", ""))
                }
            }
        return liveData
    }

    /**
     * Resolves a token to its original value on the server. Observers get the response body on
     * success and an empty string on every failure path.
     */
    fun detokenize(context: Context,token:String):MutableLiveData<String?>{
        val liveData=MutableLiveData<String?>()
        DataStoreManager.getInstance(context).getUserDetails()
            .subscribe {
                    returnValue ->

                val userDetails = if (TextUtils.isEmpty(returnValue)) null else
                    Gson().fromJson(returnValue, UserDetails::class.java)

                if(userDetails?.stateCode!=null){


                    // A stored record without a state code posts the fallback below, as no record
                    // does.
                    val state = userDetails.stateCode

                    // The request pairs the token with the fixed flag "NMMS" and the user's state
                    // code; this call takes no per-state URL.
                    val req = DetokenizeReq(token = token, flag = "NMMS", stateCode = state)

                    jsonApi.detokenize(req).enqueue(object : Callback<String> {
                        override fun onFailure(call: Call<String>, t: Throwable) {
                            liveData.value=""
                        }

                        override fun onResponse(
                            call: Call<String>,
                            response: Response<String>
                        ) {
                            // A successful response with a null body is treated like an error and
                            // yields an empty string.
                            if(response.isSuccessful && response.body()!=null){
                                liveData.value= response.body()
                            }else{
                                liveData.value=""

                            }
                        }

                    })
                }else{
                    // The data store answers off the main thread.
                    liveData.postValue("")
                }
            }
        return liveData
    }

    /**
     * Completes authenticateFaceDetails: a network failure sets null, and a response sets its body
     * even when unsuccessful, in which case Retrofit's body() is null.
     */
    private class AuthenticateFaceDetailsCallback(private val liveData: MutableLiveData<FaceAuthResponse?>)
        : Callback<FaceAuthResponse> {
        override fun onFailure(call: Call<FaceAuthResponse>, error: Throwable) {
            liveData.value=null
        }

        override fun onResponse(
            call: Call<FaceAuthResponse>,
            response: Response<FaceAuthResponse>
        ) {
            val responseBody=response.body()
            liveData.value=responseBody
        }
    }



    /**
     * Returns the workers under a job card in a village. Observers always receive a list, which is
     * empty when the user record is missing, the data store fails, the request fails or the reply
     * cannot be decrypted and parsed.
     */
    fun getWorkersDetails(context: Context,villageCode:String,jobCard:String)
            :MutableLiveData<java.util.ArrayList<ActiveWorkers>>{
        val liveData = MutableLiveData<java.util.ArrayList<ActiveWorkers>>()
        DataStoreManager.getInstance(context).getUserDetails().subscribe(
            { returnValue ->
                val userDetails = if (TextUtils.isEmpty(returnValue)) null else
                    Gson().fromJson(returnValue, UserDetails::class.java)

                if(userDetails!=null){
                    val state = userDetails.stateCode
                    val panchayat = userDetails.panchayatCode
                    // This per-user key decrypts each worker's UID; the reply as a whole is
                    // decrypted with Helper.getKEY().
                    val key = userDetails.key

                    val url = Utility.getSecureUrl(state, "getApplicants")
                    val call = xmlApi.getJobCardWorkDetails(url,state,panchayat,villageCode,jobCard)
                    // The request runs on the IO scheduler and its result is delivered on the main
                    // thread, which is why the handlers below can set the value directly.
                    call.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<CommonResponse> {
                            override fun onSubscribe(d: Disposable) {}
                            override fun onComplete() {}
                            override fun onError(e: Throwable) {
                                val workers= mutableListOf<ActiveWorkers>()
                                liveData.value = workers as java.util.ArrayList<ActiveWorkers>
                            }

                            override fun onNext(workersResponse: CommonResponse) {
                                // The server wraps an encrypted hex string that holds the XML list
                                // of workers.
                                val hex = workersResponse.response.value
                                val decryptedResponse= Utility.decryptHexSymmetric(Helper.getKEY(),hex)

                                try {
                                    val serializer = Persister()
                                    // The false argument turns off strict parsing, so XML elements
                                    // with no matching field are skipped instead of failing the
                                    // read.
                                    val details = serializer.read(
                                        ActiveWorkerDetails::class.java,
                                        StringReader(decryptedResponse),
                                        false)


                                    val activeWorkers = ArrayList<ActiveWorkers>()
                                    for (worker in details.activeWorkers) {
                                        // For example, a decrypted UID of "123456789012" becomes
                                        // "**** **** **** 9012". A UID shorter than four
                                        // characters makes substring throw, and the catch below
                                        // then empties the whole list.
                                        val uidNumber=Utility.decryptHexSymmetric(key, worker.uid)
                                        // Only the last four digits of the UID are shown
                                        val maskedUid=if(TextUtils.isEmpty(uidNumber))""
                                        else{
                                            "**** **** **** ${uidNumber!!.substring(uidNumber.length-4)}"
                                        }
                                        worker.maskedUid=maskedUid
                                        // The full UID is kept next to the masked one, with a null
                                        // decryption stored as "".
                                        worker.unmaskedUid=uidNumber ?: ""

                                        // Status is trimmed and lower-cased with Locale.ROOT so it
                                        // compares the same on every device locale; for example "
                                        // Yes " becomes "yes".
                                        val eKycStatus=worker.eKycStatus.trim().lowercase(Locale.ROOT)
                                        worker.eKycStatus=eKycStatus
                                        activeWorkers.add(worker)
                                    }

                                    liveData.value = activeWorkers
                                }
                                catch (_:Exception){
                                    // Any parse or decrypt failure discards workers already
                                    // processed and yields an empty list.
                                    liveData.value = ArrayList<ActiveWorkers>()

                                }
                            }
                        })
                }else{
                    liveData.postValue(ArrayList<ActiveWorkers>())
                }
            }) {
            // Error handler for the data store read: observers still get an empty list.
            val workers= mutableListOf<ActiveWorkers>()
            liveData.postValue(workers as java.util.ArrayList<ActiveWorkers>)
        }
        return liveData
    }

    /**
     * Unlike the other calls, this one reads no stored user record and sends the request string as
     * given to Helper.getAuthURL().
     */
    fun authenticateFaceDetails(eKycRequest: String): MutableLiveData<FaceAuthResponse?> {
        val liveData = MutableLiveData<FaceAuthResponse?>()
        jsonApi.authenticateFaceDetails(Helper.getAuthURL(), eKycRequest)
            .enqueue(AuthenticateFaceDetailsCallback(liveData))
        return liveData
    }
}
