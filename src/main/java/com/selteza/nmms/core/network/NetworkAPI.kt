package com.selteza.nmms.core.network

import com.selteza.nmms.model.FaceAuthResponse
import com.selteza.nmms.models.ApplicantEKycDetails
import com.selteza.nmms.models.ApplicantEKycResponse
import com.selteza.nmms.models.JobCardDetails
import com.selteza.nmms.models.request.DetokenizeReq
import com.selteza.nmms.modules.view_uploaded_attendance.pojo.MarkerAttendanceDetails
import com.selteza.nmms.modules.view_uploaded_attendance.pojo.WorkResponse
import com.selteza.nmms.utilities.CommonResponse
import io.reactivex.rxjava3.core.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The server's endpoints. Most take their URL from Utility.getSecureUrl(state, key) as @Url; the
 * others are paths under the base URL of the Retrofit instance (NetworkService) that creates them.
 * Methods answering CommonResponse are used on the XML instance, the rest on the JSON one.
 */
interface NetworkAPI {

    /** "True" when the version is current, otherwise the version to update to. */
    @GET("checkAppVersion")
    fun checkAppVersion(@Query("version") version: String?): Call<CommonResponse>

    /** Value: an error word, or the login details encrypted with the request key (hex). */
    @FormUrlEncoded
    @POST
    fun login(
        @Url url: String,
        @Field("uname") userName: String?,
        @Field("password") password: String?,
        @Field("version") version: String?,
        @Field("imei") imei: String?,
        @Field("cheksum") checksum: String?,
        @Field("appsig") signature: String?
    ): Observable<CommonResponse>

    /** An error word, or the master data (JSON list) encrypted with the user's key (hex). */
    @FormUrlEncoded
    @POST
    fun downloadFaceData(
        @Url url: String,
        @Field("uname") userName: String?,
        @Field("password") password: String?,
        @Field("imei") imei: String?,
        @Field("finyear") financialYear: String?,
        @Field("role") role: String?,
        @Field("cheksum") checksum: String?,
        @Field("appsig") signature: String?
    ): Call<String>

    /** Value: an error word, or the works' locations (XML) encrypted with the app key (hex). */
    @FormUrlEncoded
    @POST
    fun downloadGeoLocation(
        @Url url: String,
        @Field("StateCode") stateCode: String?,
        @Field("PanchayatCode") panchayatCode: String?,
        @Field("uname") userName: String?,
        @Field("password") password: String?,
        @Field("workcodes") workCodes: String?
    ): Observable<CommonResponse>

    /** Morning (and exempted morning) upload: the encrypted Upload JSON in, an encrypted answer out. */
    @POST
    fun postMorningAttendance(@Url url: String, @Body encryptedUpload: String?): Observable<String>

    /** Afternoon upload: the encrypted UploadAfternoon JSON in, an encrypted answer out. */
    @POST
    fun postAfternoonAttendance(@Url url: String, @Body encryptedUpload: String?): Observable<String>

    /** The work codes with uploaded attendance of a block (user id). */
    @GET("getWorkData")
    fun getWorkData(
        @Query("state_code") stateCode: String?,
        @Query("block_code") blockCode: String?
    ): Observable<WorkResponse>

    /** The muster rolls with uploaded attendance of a work. */
    @GET("getMusterRoll")
    fun getMusterRoll(
        @Query("block_code") blockCode: String?,
        @Query("work_code") workCode: String?
    ): Observable<WorkResponse>

    /** The day-by-day uploaded marks of a muster roll. */
    @GET("getMsrDetail")
    fun getMsrDetail(
        @Query("block_code") blockCode: String?,
        @Query("work_code") workCode: String?,
        @Query("msr_no") musterRollNo: String?
    ): Observable<MarkerAttendanceDetails>

    /** Value: the job card's workers (XML) encrypted with the app key (hex). */
    @FormUrlEncoded
    @POST
    fun getJobCardWorkDetails(
        @Url url: String,
        @Field("state_code") stateCode: String?,
        @Field("panchayat_code") panchayatCode: String?,
        @Field("village_code") villageCode: String?,
        @Field("reg_no") jobCard: String?
    ): Observable<CommonResponse>

    @POST
    fun storeApplicantEKycDetails(
        @Url url: String,
        @Body details: ApplicantEKycDetails
    ): Call<ApplicantEKycResponse>

    /** The 12-digit UID of a token, or an error text. */
    @POST("detokenize")
    fun detokenize(@Body request: DetokenizeReq): Call<String>

    /** Value: the panchayat's villages (XML) encrypted with the app key (hex). */
    @FormUrlEncoded
    @POST
    fun getVillages(
        @Url url: String,
        @Field("state_code") stateCode: String?,
        @Field("panchayat_code") panchayatCode: String?
    ): Observable<CommonResponse>

    /** The job cards of a village. */
    @FormUrlEncoded
    @POST
    fun getJobCardDetails(
        @Url url: String,
        @Field("state_code") stateCode: String?,
        @Field("panchayat_code") panchayatCode: String?,
        @Field("village_code") villageCode: String?
    ): Call<JobCardDetails>

    /** Face authentication of a worker: the authentication request in, the response XML as result. */
    @POST
    fun authenticateFaceDetails(@Url url: String, @Body request: String?): Call<FaceAuthResponse>
}
