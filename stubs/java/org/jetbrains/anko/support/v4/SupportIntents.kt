/*
 * Stand-in for Anko's support-fragment intents (not served): starts activity T from a fragment,
 * with each pair put into the intent's extras.
 */
package org.jetbrains.anko.support.v4

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import java.io.Serializable

inline fun <reified T : Activity> Fragment.startActivity(vararg params: Pair<String, Any?>) {
    val intent = Intent(requireActivity(), T::class.java)
    for ((key, value) in params) {
        // Parcelable or Bundle values, which Anko accepts, fail this Serializable cast.
        when (value) {
            is Int -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            else -> intent.putExtra(key, value as Serializable?)
        }
    }
    startActivity(intent)
}
