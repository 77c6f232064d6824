package app.ui.listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.nordeto.barobaro.ui.search.SearchActivity
import app.ui.listeners.q_2

/**
 * When kind is 0, target must be a q_2. Any other kind expects a SearchActivity, and a wrong
 * target throws ClassCastException on the first focus change.
 */
class FocusListener(private val kind: Int, private val target: Any) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                val contact = target as q_2
                contact.l = hasFocus
                contact.q()
                if (!hasFocus) {
                    contact.t(false)
                    contact.m = false
                }
            }
            else -> {
                val c = target as SearchActivity
                if (hasFocus) {
                    c.setSearchMode(false)
                    val imm = c.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    // Asks for the soft keyboard on the search field each time it gains focus.
                    imm.showSoftInput(c.allSearchViewEditText, 0)
                }
            }
        }
    }
}
