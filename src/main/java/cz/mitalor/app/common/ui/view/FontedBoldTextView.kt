/*
 * A text view that applies the bold font through setBoldFont once at construction; it is open, so
 * subclasses get it too.
 */
package cz.mitalor.app.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import cz.mitalor.app.common.ext.setBoldFont

open class FontedBoldTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  init {
    setBoldFont()
  }
}
