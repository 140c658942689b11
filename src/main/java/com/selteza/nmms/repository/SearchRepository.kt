/*
 * Looks up villages and job cards for the signed-in user's state and panchayat, and returns each
 * result as a LiveData list of Search items for the caller to observe. Both methods first
 * subscribe to the stored user details from DataStoreManager and parse that JSON into UserDetails.
 * Only then do they send a network request. Villages come through an RxJava call on the XML
 * Retrofit client and are decrypted and parsed as XML. Job cards come through a Retrofit Callback
 * on the JSON client. If the user details are missing, any request fails or the response is
 * unsuccessful, an empty list is set rather than leaving the LiveData without a value.
 */
package com.selteza.nmms.repository

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.selteza.nmms.core.data_store.DataStoreManager
import com.selteza.nmms.core.network.NetworkAPI
import com.selteza.nmms.core.network.NetworkService
import com.selteza.nmms.models.JobCardDetails
import com.selteza.nmms.models.Jobcard
import com.selteza.nmms.models.Search
import com.selteza.nmms.models.VillageDetails
import com.selteza.nmms.utilities.CommonResponse
import com.selteza.nmms.utilities.Helper
import com.selteza.nmms.utilities.UserDetails
import com.selteza.nmms.utilities.Utility
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.StringReader
import javax.inject.Inject
import org.simpleframework.xml.core.Persister
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchRepository @Inject constructor() {

    /**
     * This client is used only by getVillages, whose response is read as a CommonResponse wrapper.
     */
    private val villageApi: NetworkAPI = NetworkService.getXmlRetrofit().create(
        NetworkAPI::class.java
    )

    /**
     * This client is used only by getJobCards, whose body is deserialised straight into
     * JobCardDetails.
     */
    private val jobCardApi: NetworkAPI = NetworkService.getJsonRetrofit().create(
        NetworkAPI::class.java
    )

    /**
     * Returns at once with an empty LiveData, so callers must observe it rather than read its
     * value. The village list is set later, on the main thread, after the user details and the
     * network response arrive.
     */
    fun getVillages(context: Context): MutableLiveData<List<Search>> {
        val data = MutableLiveData<List<Search>>()

        // The first Consumer runs for each value the user-details source emits, so every emission
        // starts a fresh request and overwrites data. The second Consumer handles a failed read.
        DataStoreManager.getInstance(context).getUserDetails()!!.subscribe(Consumer { res ->

            var userDetails: UserDetails? = null

            // A null or empty stored string leaves userDetails null, which leads to the empty-list
            // branch below instead of passing empty text to Gson.
            if (!TextUtils.isEmpty(res))
                userDetails =
                    Gson().fromJson(
                        res, UserDetails::class.java
                    )

            if (userDetails != null) {

                val stateCode = userDetails!!.stateCode
                val panchayatCode = userDetails!!.panchayatCode

                // The endpoint is built from the state code and the literal "village". The state
                // and panchayat codes are also sent as request arguments.
                val secureUrl =
                    Utility.getSecureUrl(stateCode, "village")

                val call: Observable<CommonResponse> =
                    villageApi.getVillages(secureUrl, stateCode, panchayatCode)

                // The request runs on the IO scheduler and results arrive on the main thread,
                // which is why the callbacks below can set data.value directly.
                call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(
                        object: Observer<CommonResponse> {

                            override fun onSubscribe(d: Disposable) {
                            }

                            override fun onNext(villageResponse: CommonResponse) {
                                // The response value is passed with the key from Helper.getKEY()
                                // to Utility.decryptHexSymmetric, and only the resulting text is
                                // parsed as XML.
                                val encryptedHex = villageResponse.response.getValue()

                                val key = Helper.getKEY()

                                val decryptedXml =
                                    Utility.decryptHexSymmetric(key, encryptedHex)

                                try {

                                    val serializer = Persister()

                                    // Persister.read is called with strict set to false, so XML
                                    // content that VillageDetails does not map is ignored instead
                                    // of failing the parse.
                                    val villageDetails: VillageDetails =
                                        serializer.read(VillageDetails::class.java,
                                            StringReader(decryptedXml), false
                                        )

                                    val villages = villageDetails.villages

                                    val list = ArrayList<Search>()

                                    // Each village becomes one Search holding its code, its name
                                    // and the full village object. The list keeps the order the
                                    // villages have in the XML.
                                    for (village in villages) {

                                        val search = Search(
                                            village.villageCode,
                                            village.villageName,
                                            village
                                        )

                                        list.add(search)

                                    }

                                    data.value = list


                                } catch (e: Exception) {
                                    // A failure during parsing or mapping also sets an empty list,
                                    // so observers see the same result as for a panchayat with no
                                    // villages.
                                    data.value = ArrayList()
                                }


                            }

                            // Network and HTTP errors end with an empty list as well. onSubscribe
                            // and onComplete take no action.
                            override fun onError(e: Throwable) {
                                val emptyList: MutableList<Search> = ArrayList()
                                data.value = emptyList
                            }

                            override fun onComplete() {
                            }


                        }
                    )


            } else {

                val list = ArrayList<Search>()

                data.value = list

            }
        }, Consumer { e ->

            val list = ArrayList<Search>()

            // A failure while reading the stored user details likewise yields an empty list.
            data.value = list

        })

        return data
    }

    /**
     * Follows the same pattern as getVillages, but for one village. The job cards of villageCode
     * are fetched through a Retrofit Callback on the JSON client, with no decryption step.
     */
    fun getJobCards(context: Context, villageCode: String): MutableLiveData<List<Search>> {
        val data = MutableLiveData<List<Search>>()

        DataStoreManager.getInstance(context).getUserDetails()!!.subscribe(Consumer { res ->

            var userDetails: UserDetails? = null

            if (!TextUtils.isEmpty(res))
                userDetails =
                    Gson().fromJson(
                        res, UserDetails::class.java
                    )

            if (userDetails != null) {

                val stateCode = userDetails!!.stateCode
                val panchayatCode = userDetails!!.panchayatCode

                val secureUrl =
                    Utility.getSecureUrl(stateCode, "getJobCard")

                // The village code is trimmed, so surrounding spaces do not change the lookup.
                val call =
                    jobCardApi.getJobCardDetails(
                        secureUrl, stateCode, panchayatCode,
                        villageCode.trim()
                    )

                // enqueue runs the request asynchronously, and on Android Retrofit delivers
                // onResponse and onFailure on the main thread, so setting data.value there is
                // allowed.
                call.enqueue(object : Callback<JobCardDetails> {
                    override fun onResponse(
                        call: Call<JobCardDetails>,
                        response: Response<JobCardDetails>
                    ) {

                        // Only a successful response with a body is mapped. A non-2xx status or a
                        // missing body sets an empty list.
                        if(response.isSuccessful && response.body() != null) {

                            // From here on, this local value shadows the Retrofit Response
                            // parameter of the same name.
                            val response = response.body()

                            val jobcardList: List<Jobcard> = response?.jobcardList!!

                            // The list is presized to the number of job cards. Each Search uses
                            // the job card number as both its first and second field and carries
                            // the Jobcard object as its third.
                            val list = ArrayList<Search>(jobcardList.size)

                            for (jobcard in jobcardList) {

                                val search = Search(
                                    jobcard.jobcard,
                                    jobcard.jobcard,
                                    jobcard
                                )

                                list.add(search)
                            }

                            data.value = list

                        }else{
                            data.value = ArrayList()
                        }

                    }

                    // Transport or conversion failures reported by Retrofit also end in an empty
                    // list.
                    override fun onFailure(call: Call<JobCardDetails>, t: Throwable) {

                        val list = ArrayList<Search>()

                        data.value = list

                    }

                })

            } else {data.value = ArrayList()}
        }, Consumer { e ->

            val list = ArrayList<Search>()

            data.value = list

        })

        return data
    }
}
