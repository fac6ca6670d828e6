/*
 * A button that applies the regular font through setRegularFont once at construction; it is open,
 * so subclasses get it too.
 */
package cz.mitalor.app.common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import cz.mitalor.app.common.ext.setRegularFont

open class FontedButton @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

  init {
    setRegularFont()
  }
}
