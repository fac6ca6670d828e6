/*
 * A text view that applies the regular font on creation, so every constructor overload and
 * subclass gets it.
 */
package cz.mitalor.app.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cz.mitalor.app.common.ext.setRegularFont

open class FontedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setRegularFont()
    }
}
