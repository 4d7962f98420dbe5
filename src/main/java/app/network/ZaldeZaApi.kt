/*
 * Declares the HTTP endpoints that Retrofit turns into requests against the base URL of the
 * Retrofit instance that creates this interface. Methods that return Call are run by the caller
 * with execute or enqueue. Suspend methods return a Response directly inside a coroutine, where an
 * HTTP error status comes back as an unsuccessful Response. Most methods take a header map, so the
 * caller supplies headers per call. Four take a @Url argument that is resolved against the base
 * URL, and an absolute one replaces it.
 */
package app.network

import app.cratoken.CraTokenResponse
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDevicePayload
import com.lannotor.zaldeza.kotlin.memberanddevice.model.MemberandDeviceResponse
import com.lannotor.zaldeza.kotlin.solicitappreview.model.InAppRatingResponseStatus
import com.lannotor.zaldeza.kotlin.solicitappreview.model.UserEligibilityResponseData
import com.lannotor.zaldeza.kotlin.splash.models.ActiveMemberDeviceResponse
import com.lannotor.zaldeza.kotlin.splash.models.GetAppProfileResponse
import com.lannotor.zaldeza.kotlin.splash.models.GetSystemStatusResponse
import com.lannotor.zaldeza.kotlin.splash.models.HasStatusUpdateRequest
import com.lannotor.zaldeza.kotlin.splash.models.HasStatusUpdateResponse
import com.lannotor.zaldeza.kotlin.telrolin.model.IntervalPillActionResponse
import com.lannotor.zaldeza.model.MemberNicknameAndImageResponse
import com.lannotor.zaldeza.network.model.GetTokenResponseObj
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

interface ZaldeZaApi {

    /**
     * "." resolves to the base URL itself, so this sends a GET to the base path with only the
     * given headers.
     */
    @GET(".")
    fun fetchRoot(@HeaderMap headers: Map<String, String>): Call<ResponseBody>

    /**
     * The leading slash makes the path resolve from the host root, dropping any path in the base
     * URL. The field map is sent as the form-encoded body.
     */
    @FormUrlEncoded
    @POST("/token")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun requestToken(@HeaderMap headers: Map<String, String>, @FieldMap fields: Map<String, String>): Call<GetTokenResponseObj>

    /**
     * Same root-relative form post as requestToken, but the body comes back raw as a ResponseBody.
     */
    @FormUrlEncoded
    @POST("/revoke")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun revokeToken(@HeaderMap headers: Map<String, String>, @FieldMap fields: Map<String, String>): Call<ResponseBody>

    /**
     * No leading slash, so the path is appended to the base URL's own path.
     */
    @GET("cratoken")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun getCraToken(@HeaderMap headers: Map<String, String>): Call<CraTokenResponse>

    /**
     * postRecord and postEvent send the same JsonObject body and expect the same response type.
     * They differ only in the path.
     */
    @POST("record")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun postRecord(@HeaderMap headers: Map<String, String>, @Body recordFields: JsonObject): Call<InAppRatingResponseStatus>

    @POST("event")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun postEvent(@HeaderMap headers: Map<String, String>, @Body recordFields: JsonObject): Call<InAppRatingResponseStatus>

    /**
     * The JsonObject is written as the request body by the converter set on the Retrofit instance.
     */
    @Headers("Content-Type: application/json")
    @POST("nickname-image")
    fun postNicknameImage(@HeaderMap headers: Map<String, String>, @Body recordFields: JsonObject): Call<MemberNicknameAndImageResponse>

    @POST("intervalpillaction")
    @Headers("Content-Type: application/json")
    suspend fun postIntervalPillAction(@HeaderMap headers: Map<String, String>, @Body body: Map<String, @JvmSuppressWildcards Any?>): Response<IntervalPillActionResponse>

    @FormUrlEncoded
    @POST
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded;charset=UTF-8"])
    suspend fun fetchActiveMemberDevice(
        @Url url: String,
        @Field("appVersion") appVersion: String,
        @Field("os") os: String,
        @Field("osVersion") osVersion: String,
        @Field("appId") appId: String,
        @Header("Authorization") authToken: String,
        @Header("ssoSessionId") ssoSessionId: String,
        @Header("guid") guid: String,
    ): Response<ActiveMemberDeviceResponse>

    /**
     * The payload object is serialized by the configured converter as the JSON body.
     */
    @POST("memberanddevice")
    @Headers(value = ["Content-Type: application/json"])
    suspend fun postMemberAndDevice(
        @HeaderMap headers: Map<String, String>,
        @Body postMemberandDevice : MemberandDevicePayload
    ) : Response<MemberandDeviceResponse>

    @GET("usereligibility")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    fun getUserEligibility(@HeaderMap headers: Map<String, String>): Call<UserEligibilityResponseData>

    /**
     * Same form fields as fetchActiveMemberDevice but with no identity headers.
     */
    @FormUrlEncoded
    @POST
    @Headers(value = ["Content-Type: application/x-www-form-urlencoded"])
    suspend fun fetchSystemStatus(@Url url: String,
                                  @Field("appVersion") appVersion: String,
                                  @Field("os") os: String,
                                  @Field("osVersion") osVersion: String,
                                  @Field("appId") appId: String): Response<GetSystemStatusResponse>

    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded;charset=UTF-8")
    @POST
    suspend fun fetchAppProfile(@Url url: String,
                                @Field("appVersion") appVersion: String,
                                @Field("os") os: String,
                                @Field("osVersion") osVersion: String,
                                @Field("appId") appId: String,
                                @Field("deviceId") deviceId: String,
                                @Field("useragentType") useragentType: String?): Response<GetAppProfileResponse>

    /**
     * Identity values travel as individual named headers rather than a header map, beside a JSON
     * body.
     */
    @POST
    @Headers(value = ["Content-Type: application/json"])
    suspend fun postHasStatusUpdate(
        @Url url: String,
        @Header("userId") userId : String,
        @Header("hardwareId") hardwareId : String,
        @Header("guid") guid : String,
        @Header("os") os : String,
        @Header("appVersion") appVersion : String,
        @Header("osVersion") osVersion : String,
        @Body body : HasStatusUpdateRequest
    ) : Response<HasStatusUpdateResponse>

}
