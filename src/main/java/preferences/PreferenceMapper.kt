package preferences

import androidx.datastore.preferences.core.Preferences
import com.selteza.nmms.utilities.Constants
import io.reactivex.rxjava3.functions.Function

/** Reads a value out of the DataStore Preferences for RxJava's map
 * @param switchCaseValue : the id of the value; 1 (the only one read) is the verified flag
 * @return : the verified flag, false when it was never stored
 *
 * **/

class PreferenceMapper(
    val switchCaseValue: Int
) : Function<Preferences, Boolean> {

    override fun apply(t: Preferences): Boolean = t[Constants.isVerifiedKey] ?: false
}
