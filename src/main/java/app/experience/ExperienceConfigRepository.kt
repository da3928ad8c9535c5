/*
 * Exposes the experience configuration API to the rest of the app. A fetch reads the installed
 * app's versionName and then runs ExperienceConfigMapper on the default dispatcher.
 * getConfiguration forwards to fetchConfig. The companion maps category id strings to ActivityMode
 * values, and the mapper uses it too.
 */
package app.experience

import android.content.Context
import android.os.Build
import app.appkit2.ActivityMode
import app.appkit2.ExperienceConfiguration
import app.compat.ApiCompat
import app.config.ExperienceConfigApi
import app.coroutines.CoroutineDispatchers
import app.policy.PolicyRecordFactory
import app.util2.getUserNameOrGuest
import kotlinx.coroutines.withContext

class ExperienceConfigRepository internal constructor(
  internal val api: ExperienceConfigApi,
  val policyRecordFactory: PolicyRecordFactory,
  val coroutineDispatchers: CoroutineDispatchers,
  val context: Context
) {
  suspend fun fetchConfig(
    licenseKey: String,
    deviceName: String,
    userId: String?
  ): ExperienceConfiguration {
    val packageManager = context.packageManager
    // On SDK 33 and above, the lookup uses the flags from ApiCompat; on older versions it uses the
    // int overload with 0. versionName may be null and is passed on as a null app version.
    val appVersionName =
      (
        if (Build.VERSION.SDK_INT >= 33) {
          packageManager.getPackageInfo(
            context.packageName,
            ApiCompat.packageInfoFlags()
          )
        } else {
          packageManager.getPackageInfo(
            context.packageName,
            0
          )
        }
      ).versionName
    // Only the mapping, including its network fetch, runs on the default dispatcher. The package
    // lookup above runs in the caller's context.
    return withContext(coroutineDispatchers.default) {
      ExperienceConfigMapper(
        this@ExperienceConfigRepository,
        licenseKey,
        deviceName,
        userId,
        appVersionName
      ).map()
    }
  }

  /**
   * The same request under the name the experiences2 fetchers use (client id, language, UMS token).
   * The config API takes no language: the product asked for is the bound headset's, as
   * ProvideExperiencesUseCase sends it (getUserNameOrGuest).
   */
  suspend fun getConfiguration(clientId: String, language: String, umsToken: String?): ExperienceConfiguration =
    fetchConfig(clientId, ble.DeviceBleManager.getInstance().getUserNameOrGuest(), umsToken)

  companion object {
    @JvmStatic
    fun categoryFromId(categoryId: String): ActivityMode {
      return when (categoryId) {
        "CAT_HF_01" -> ActivityMode.HANDS_FREE
        "CAT_EN_01" -> ActivityMode.ENTERTAIN
        "CAT_PR_01" -> ActivityMode.ACTIVITIES
        else -> ActivityMode.UNKNOWN
      }
    }
  }
}
