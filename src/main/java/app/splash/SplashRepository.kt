package app.splash

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import app.config.AppConfig
import app.dao.PillDataAccess
import app.database.PillRepository
import app.dialogs.FontUtils
import app.dialogs.PrefsHelper
import app.network.ZaldeZaApi
import app.network.Resource
import app.network.RetrofitFactory
import app.network3.NetworkConfig
import app.network3.SsoConstants
import app.util3.AlarmManagerHelper
import app.util3.AppUtils
import app.util3.HardwareIdHelper
import com.lannotor.zaldeza.kotlin.splash.models.ActiveMemberDeviceResponse
import com.lannotor.zaldeza.kotlin.splash.models.GetAppProfileResponse
import com.lannotor.zaldeza.kotlin.splash.models.GetSystemStatusResponse
import com.lannotor.zaldeza.kotlin.splash.models.HasStatusPreferences
import com.lannotor.zaldeza.kotlin.splash.models.HasStatusUpdateRequest
import com.lannotor.zaldeza.kotlin.splash.models.HasStatusUpdateResponse
import com.lannotor.zaldeza.kotlin.splash.models.ZaldezaRequest
import com.lannotor.zaldeza.model.Preferences
import app.session.SessionManager
import java.util.Locale
import retrofit2.Response as ApiResponse
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * Each call posts Loading, then exactly one Success2 or Error, to its own LiveData. Because value
 * is assigned directly, these calls must run on the main thread.
 */
class SplashRepository {
    val systemStatusLiveData = MutableLiveData<Resource<GetSystemStatusResponse>>()
    val appProfileLiveData = MutableLiveData<Resource<GetAppProfileResponse>>()
    val activeMemberDeviceLiveData = MutableLiveData<Resource<ActiveMemberDeviceResponse>>()
    val hasStatusUpdateLiveData = MutableLiveData<Resource<HasStatusUpdateResponse>>()

    suspend fun getActiveMemberDevice(context: Context) {
        // Initialize Retrofit factory and API service
        if (RetrofitFactory.instance == null)
            RetrofitFactory.instance = RetrofitFactory()
        val service = RetrofitFactory.instance
            ?.buildRetrofit("https://qa2.medsapp.example/zaldeza/mycare/v4/services/activateMemberDevice/")
            ?.create(ZaldeZaApi::class.java)

        // If the sign-in response or its guid is null, the last argument is the literal text
        // "null".
        try {
            activeMemberDeviceLiveData.value = Resource.Loading()
            // Make API call and handle response
            val response: ApiResponse<ActiveMemberDeviceResponse>? = service?.fetchActiveMemberDevice(
                AppUtils.getConfigValue("wsSecuredBaseURL")
                    .let { if (AppUtils.isBlank(it)) "" else it } +
                        "/activateMemberDevice?" + "&deviceId=" + FontUtils.getDeviceId(
                    context
                ),
                AppUtils.getAppVersion(context),
                "android",
                AppConfig.osVersion,
                "MD-5",
                "Bearer " + FontUtils.getAccessToken(),
                SessionManager.getInstance().getSSOSessionId(context),
                RunTimeData.getInstance().signinRespObj?.guid.toString()
                )

            // A null service, a null response, a failed status and a missing body all end in the
            // same generic Error.
            if (response?.isSuccessful() == true && response.body() != null) {
                // If the response is successful and contains a body, update activeMemberDeviceLiveData
                activeMemberDeviceLiveData.value = Resource.Success2(response.body()!!)
            } else {
                // If the response is not successful, handle the error
                activeMemberDeviceLiveData.value = Resource.Error("Error Occurred!")
            }
        } catch (e: Exception) {
            // Handle any other exceptions that might occur during the API call
            activeMemberDeviceLiveData.value = Resource.Error(e.localizedMessage ?: "Error Occurred!")
        }
    }


    suspend fun getAppProfile(context: Context) {
        // Initialize Retrofit factory and API service
        if (RetrofitFactory.instance == null)
            RetrofitFactory.instance = RetrofitFactory()
        // The profile URL is used twice: as the base with "/" appended, and again as the request
        // URL argument.
        val service = RetrofitFactory.instance
            ?.buildRetrofit("${AppConfig.getAppProfileUrl()}/")?.create(ZaldeZaApi::class.java)

        try {
            appProfileLiveData.value = Resource.Loading()
            // Make API call and handle response
            val response: ApiResponse<GetAppProfileResponse>? =
                service?.fetchAppProfile(
                    AppConfig.getAppProfileUrl().toString(),
                    AppUtils.getAppVersion(context),
                    "android",
                    AppConfig.osVersion,
                    "MD-5",
                    HardwareIdHelper.getHardwareId(context),
                    AppConfig.ANDROID_DEVICE_MAKE
                )

            // Only a successful response with a non-null body counts as success.
            if (response?.isSuccessful() == true && response.body() != null) {
                // If the response is successful and contains a body, update appProfileLiveData
                appProfileLiveData.value = Resource.Success2(response.body()!!)
            } else {
                // If the response is not successful, handle the error
                appProfileLiveData.value =
                    Resource.Error("Error Occurred!")
            }
        } catch (e: Exception) {
            // Handle any other exceptions that might occur during the API call
            appProfileLiveData.value =
                Resource.Error(e.localizedMessage ?: "Error Occurred!")
        }
    }

    suspend fun getSystemStatus(context: Context) {
        // Initialize Retrofit factory and API service
        if (RetrofitFactory.instance == null)
            RetrofitFactory.instance = RetrofitFactory()
        // A missing header entry turns into the text "null", so both the base and the request URL
        // would start with "null".
        val service = RetrofitFactory.instance?.buildRetrofit(NetworkConfig.getInstance().getRequestHeaders()[SsoConstants.systemStatusTag].toString() + "/")?.create(
            ZaldeZaApi::class.java)

        try {
            systemStatusLiveData.value = Resource.Loading()
            // Make API call and handle response
            val response: ApiResponse<GetSystemStatusResponse>? = service?.fetchSystemStatus(
                    NetworkConfig.getInstance().getRequestHeaders()[SsoConstants.systemStatusTag].toString(),
                    AppUtils.getAppVersion(context),
                    "android",
                    SsoConstants.osVersion,
                    "MD-5",
            )

            // Any other outcome ends in the same generic Error, as in the other calls.
            if (response?.isSuccessful() == true && response.body() != null) {
                // If the response is successful and contains a body, update systemStatusLiveData
                systemStatusLiveData.value = Resource.Success2(response.body()!!)
            } else {
                // If the response is not successful, handle the error
                systemStatusLiveData.value = Resource.Error("Error Occurred!")
            }
        } catch (e: Exception) {
            // Handle any other exceptions that might occur during the API call
            systemStatusLiveData.value = Resource.Error(e.localizedMessage ?: "Error Occurred!")
        }
    }

    suspend fun hasStatusUpdate(context: Context) {
        // Initialize Retrofit factory and API service
        if (RetrofitFactory.instance == null)
            RetrofitFactory.instance = RetrofitFactory()
        // With no stored zaldezaNonSecureBaseURL, the base URL is just "/".
        val service = RetrofitFactory.instance?.let {
            PillDataAccess.getInstance(context)
            it.buildRetrofit(
                PrefsHelper.getInstance(context)
            .getString("zaldezaNonSecureBaseURL", "") + "/")
        }?.create(
            ZaldeZaApi::class.java)

        // Everything from here until the try runs outside the catch. A failure in these lookups
        // throws to the caller, and no Loading or Error is posted.
        val prefs = PrefsHelper.getInstance(context)

        val alarmHelper =
            AlarmManagerHelper.getInstance(context).getState(context)
        val userPreference: Preferences = alarmHelper.preferences

        // App label sent with the request, e.g. "Android-ACME-<versionName>"
        val packageManager = context.packageManager
        // Locale.US keeps the label the same on every device locale. With versionName "6.1" the
        // label is "Android-ACME-6.1". A null versionName gives "Android-ACME-null", and a failed
        // package lookup gives "Android-unknown".
        val appLabel = try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
            String.format(Locale.US, "Android-%s-%s", "ACME", packageInfo.versionName)
        } catch (e: PackageManager.NameNotFoundException) {
            "Android-unknown"
        }

        // getPrimaryUserId is read here and again for the call argument below.
        val zaldezaRequest = ZaldezaRequest(
            HasStatusPreferences(
                prefs.getString("kpGUID", ""),
                userPreference.getPreference("osVersion"),
                AppUtils.getLocaleTag(),
                userPreference.getPreference("deviceName")
            ),
            "Version 6.0.4",
            HardwareIdHelper.getHardwareId(context),
            "HasStatusUpdates",
            AppUtils.getLocaleTag(),
            "ACME",
            appLabel,
            PillRepository.getInstance(context)
                .let { PillRepository.getPrimaryUserId() },
            ""
        )

        try {
            // Loading is posted only after the request body has been built.
            hasStatusUpdateLiveData.value = Resource.Loading()
            // Make API call and handle response
            val response: ApiResponse<HasStatusUpdateResponse>? =
                service?.postHasStatusUpdate(
                    run {
                        // The block returns the stored base URL without the trailing "/" that was
                        // added to the Retrofit base.
                        PillDataAccess.getInstance(context)
                        PrefsHelper.getInstance(context)
                            .getString("zaldezaNonSecureBaseURL", "")
                    },
                    PillRepository.getInstance(context)
                        .let { PillRepository.getPrimaryUserId() },
                    HardwareIdHelper.getHardwareId(context),
                    prefs.getString("kpGUID", ""),
                    "android",
                    AppUtils.getAppVersion(context),
                    AppConfig.osVersion,
                    HasStatusUpdateRequest(zaldezaRequest)
                )

            // On an exception, the fallback message differs from the one used for a failed
            // response.
            if (response?.isSuccessful() == true && response.body() != null) {
                // If the response is successful and contains a body, update hasStatusUpdateLiveData
                hasStatusUpdateLiveData.value = Resource.Success2(response.body()!!)
            } else {
                // If the response is not successful, handle the error
                hasStatusUpdateLiveData.value = Resource.Error("Error Occurred!")
            }
        } catch (e: Exception) {
            // Handle any other exceptions that might occur during the API call
            hasStatusUpdateLiveData.value =
                Resource.Error(e.localizedMessage ?: "HasStatus Error Occurred!")
        }
    }
}
