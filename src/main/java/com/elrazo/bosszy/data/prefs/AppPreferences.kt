/*
 * Keeps the signed-in user's session, profile and settings in Android SharedPreferences, split
 * over three private files: "zhanye" for user and session data, "env_pref" for the environment
 * type and "liveness_times" for a counter. Each getter reads one key and returns a fixed default
 * when the key is absent, so callers never need a prior write. Writes go through the androidx edit
 * block, which applies each change to memory at once and saves it to disk in the background. Login
 * data enters through saveLoginInfo or saveSalesmanAuth, and screens read it back through the
 * property aliases at the end.
 */
package com.elrazo.bosszy.data.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.elrazo.bosszy.data.response.LoginResponse
import com.elrazo.bosszy.data.response.SalemanAuthResponse
import com.elrazo.bosszy.presentation.utils.view.emptyString
import com.elrazo.bosszy.presentation.utils.view.lazyNone

class AppPreferences(private val app: Application) {

    /**
     * envPrefName, prefsName and livenessTimesPrefName name files; every other string here is a
     * key, and all of them live in "zhanye" except sharedEnvName, which lives in "env_pref".
     */
    private val envPrefName = "env_pref"
    private val sharedEnvName = "shared_env"
    private val prefsName = "zhanye"
    private val loggedInKey = "user_logged_in"
    private val tokenKey = "user_token"
    private val userNameKey = "user_name"
    private val realNameKey = "real_name"
    private val loginNameKey = "login_name"
    private val userKeyKey = "user_key"
    private val userLevelKey = "user_level"
    private val userApproveKey = "user_approve"
    private val salesHeadPictureKey = "salesheadpicture"
    private val changeUserKey = "change_user"
    private val userCodeKey = "user_code"
    private val passwordKey = "user_password"
    private val rememberPasswordKey = "remember_password"
    private val merchantNoKey = "merchantNo"
    private val terminalTypeKey = "terminaltype"
    private val livenessTimesPrefName = "liveness_times"


    /**
     * Opened on the first read through getPreferencesLazy; that same handle is reused for every
     * later typed getter and setter.
     */
    private val sharedPreferencesLazy = lazyNone {
        app.getSharedPreferences(
                prefsName,
                Context.MODE_PRIVATE
        )
    }

    // The environment type is stored under the "shared_env" key in the "env_pref" file
    private val sharedEnvPreferencesLazy = lazyNone {
        app.getSharedPreferences(
                envPrefName,
                Context.MODE_PRIVATE
        )
    }


    /**
     * This uses MODE_PRIVATE too, so it opens the same "zhanye" file as the lazy
     * handle, and getString, getBoolean and getInt read what the setters above write.
     */
    fun getPreferences(): SharedPreferences =
            app.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    fun getEnvType(): Int {
        // With no stored value this falls back to 3; only setEnvType writes this key.
        return getEnvPreferencesLazy().getInt(sharedEnvName, 3)
    }

    fun isLoggedIn(): Boolean {
        return getPreferencesLazy().getBoolean(loggedInKey, false)
    }

    fun getPassword(): String {
        return getPreferencesLazy().getString(passwordKey, emptyString)
    }

    fun getUserName(): String {
        return getPreferencesLazy().getString(userNameKey, emptyString)
    }

    fun getRealName(): String {
        return getPreferencesLazy().getString(realNameKey, emptyString)
    }

    fun getLoginName(): String {
        return getPreferencesLazy().getString(loginNameKey, emptyString)
    }

    fun getUserLevel(): Int {
        // A user with no saved login reads as level 2; roleType and userLevel go through here too.
        return getPreferencesLazy().getInt(userLevelKey, 2)
    }

    fun isApprove(): Boolean {
        return getPreferencesLazy().getBoolean(userApproveKey, false)
    }

    fun getSalesHeadPicture(): String {
        // Unlike the other string getters, this default is the literal "" rather than emptyString.
        return getPreferencesLazy().getString(salesHeadPictureKey, "")
    }

    fun getUserKey(): String {
        return getPreferencesLazy().getString(userKeyKey, emptyString)
    }

    fun getUserCode(): String {
        return getPreferencesLazy().getString(userCodeKey, emptyString)
    }

    fun isRememberPassword(): Boolean {
        return getPreferencesLazy().getBoolean(rememberPasswordKey, false)
    }

    fun setUserName(userName: String) {
        getPreferencesLazy().edit {
            putString(userNameKey, userName)
        }
    }

    /**
     * Each field is saved in its own edit block, so each change is applied separately; a getter
     * called right after this returns sees the new values.
     */
    fun saveLoginInfo(loginResponse: LoginResponse) {
        getPreferencesLazy().edit {
            putInt(userLevelKey, loginResponse.level)
        }
        getPreferencesLazy().edit {
            putString(userCodeKey, loginResponse.salesCode)
        }
        getPreferencesLazy().edit {
            putBoolean(userApproveKey, loginResponse.approve)
        }
        getPreferencesLazy().edit {
            putString(realNameKey, loginResponse.realName)
        }
        getPreferencesLazy().edit {
            putString(salesHeadPictureKey, loginResponse.salesHeadPicture)
        }
        getPreferencesLazy().edit {
            putString(realNameKey, loginResponse.realName)
        }
        getPreferencesLazy().edit {
            putBoolean(changeUserKey, loginResponse.changeUser)
        }
    }

    /**
     * This writes the same key that saveLoginInfo fills from salesHeadPicture, so whichever of the
     * two runs last wins.
     */
    fun setAvatarUrl(avatarUrl: String) {
        getPreferencesLazy().edit {
            putString(salesHeadPictureKey, avatarUrl)
        }
    }

    /**
     * This overwrites only the user code and the approve flag that a login stored; every other
     * login field stays as it was.
     */
    fun saveSalesmanAuth(salemanAuthResponse: SalemanAuthResponse) {
        getPreferencesLazy().edit {
            putString(userCodeKey, salemanAuthResponse.salesCode)
        }
        getPreferencesLazy().edit {
            putBoolean(userApproveKey, salemanAuthResponse.approve!!.toBoolean())
        }
    }

    fun setLoginName(loginName: String) {
        getPreferencesLazy().edit {
            putString(loginNameKey, loginName)
        }
    }

    /**
     * This goes to "env_pref", so clear() leaves the environment choice in place.
     */
    fun setEnvType(envType: Int) {
        getEnvPreferencesLazy().edit {
            putInt(sharedEnvName, envType)
        }
    }

    fun setRememberPassword(remember: Boolean) {
        getPreferencesLazy().edit {
            putBoolean(rememberPasswordKey, remember)
        }
    }

    fun setUserKey(key: String) {
        getPreferencesLazy().edit {
            putString(userKeyKey, key)
        }
    }

    fun setPassword(password: String) {
        getPreferencesLazy().edit {
            putString(passwordKey, password)
        }
    }

    /**
     * The flag is stored as false rather than removed; isLoggedIn reports false in both cases.
     */
    fun clearLoggedIn() {
        getPreferencesLazy().edit {
            putBoolean(loggedInKey, false)
        }
    }

    fun setLoggedIn() {
        getPreferencesLazy().edit {
            putBoolean(loggedInKey, true)
        }
    }

    /**
     * A null value removes the key, so getString then returns "".
     */
    fun putString(key: String, value: String?) {
        // Keys written through these generic putters land in "zhanye", so clear() erases them
        // along with the user data.
        getPreferencesLazy().edit {
            putString(key, value)
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        getPreferencesLazy().edit {
            putBoolean(key, value)
        }
    }

    fun putInt(key: String, value: Int) {
        getPreferencesLazy().edit {
            putInt(key, value)
        }
    }

    fun getString(key: String): String {
        // These generic readers open the file by name on each call; a missing key gives "", false
        // or -1.
        return getPreferences().getString(key, "")
    }

    fun getBoolean(key: String): Boolean {
        return getPreferences().getBoolean(key, false)
    }

    fun getInt(key: String): Int {
        // For example, getInt(userLevelKey) on a fresh install returns -1, while getUserLevel()
        // returns 2 for the same missing key.
        return getPreferences().getInt(key, -1)
    }

    fun incrementLivenessTimes() {
        // The current count is read and then written back plus one: a missing key becomes 1, and a
        // stored 2 becomes 3.
        getLivenessPreferences().edit { putInt("livenessTimes", getLivenessTimes() + 1) }
    }

    fun getLivenessTimes(): Int {
        return getLivenessPreferences().getInt("livenessTimes", 0)
    }

    fun getLivenessPreferences(): SharedPreferences =
            app.getSharedPreferences(livenessTimesPrefName, Context.MODE_PRIVATE)

    fun clearLivenessTimes() {
        // The key is removed rather than set to zero, so getLivenessTimes falls back to its
        // default of 0.
        getLivenessPreferences().edit { remove("livenessTimes") }
    }

    // The names the screens read these values by. Each stands for the getter or setter above; the
    // JvmName keeps a property's JVM accessor apart from the getter function of the same name.
    val roleType: Int get() = getUserLevel()
    @get:JvmName("userLevelValue") val userLevel: Int get() = getUserLevel()
    @get:JvmName("realNameValue") val realName: String get() = getRealName()
    @get:JvmName("userCodeValue") val userCode: String get() = getUserCode()
    /**
     * This reads the same key as userCode, so the two always agree.
     */
    val salesId: String get() = getUserCode()
    @get:JvmName("salesHeadPictureValue") val salesHeadPicture: String get() = getSalesHeadPicture()
    val username: String get() = getUserName()
    @get:JvmName("passwordValue") val password: String get() = getPassword()
    /**
     * Setting this property stores the value through setAvatarUrl, and reading it returns the head
     * picture.
     */
    var avatarUrl: String
        get() = getSalesHeadPicture()
        @JvmName("avatarUrlValue") set(value) = setAvatarUrl(value)

    /**
     * These aliases only pass the call on, so any change to the wrapped method also changes them.
     */
    fun saveLogin(loginResponse: LoginResponse) = saveLoginInfo(loginResponse)

    fun isAuthenticated(): Boolean = isApprove()

    /**
     * 0 once the real-name check is passed, 1 while it is still due.
     */
    fun authState(): Int = if (isApprove()) 0 else 1

    /**
     * Drops everything kept in "zhanye" (session, user data, remembered password); the
     * environment and the liveness counter stay.
     */
    fun clear() {
        // Inside the edit block, this refers to the SharedPreferences.Editor, so the call clears
        // the editor's file. It does not call this clear() method again.
        getPreferencesLazy().edit { this.clear() }
    }

    /**
     * This handle and getPreferences() open the same "zhanye" file, so a value written through one
     * can be read through the other.
     */
    private fun getPreferencesLazy() = sharedPreferencesLazy.value

    private fun getEnvPreferencesLazy() = sharedEnvPreferencesLazy.value
}
