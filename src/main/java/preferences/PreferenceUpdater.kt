package preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import com.selteza.nmms.utilities.Constants
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/** Helper class to update DataStore Preferences using RxJava
 * @param preferenceValue : Pass the value that should be updated on the Preferences
 * @param switchCaseValue : Pass the id to trigger respective case in Kotlin "when" case
 * @return : A Single with the updated preferences
 *
 * **/

class PreferenceUpdater(
    val preferenceValue: Any?,
    val switchCaseValue: Int
) : Function<Preferences, Single<Preferences>> {

    override fun apply(t: Preferences): Single<Preferences> {
        // Edits a mutable copy; the incoming Preferences is left unchanged.
        val mutablePreferences = t.toMutablePreferences()
        // 0 sets language, 1 user details, any other id the verified flag. The value must match
        // that key's type; a mismatch or null fails the cast.
        when (switchCaseValue) {
            0 -> {
                mutablePreferences[Constants.languageKey] = preferenceValue as String
            }
            1->{
                mutablePreferences[Constants.userDetailsKey]=preferenceValue as String
            }
            else -> mutablePreferences[Constants.isVerifiedKey] = preferenceValue as Boolean
        }
        // Only wraps the edited copy; nothing is written to DataStore here.
        return Single.just(mutablePreferences)
    }
}
