/*
 * A tile that shows a zero-padded number above a text label, inflated from its own layout into
 * this LinearLayout. Each property setter stores its value and writes it to its TextView at once,
 * and the init block seeds both from XML attributes or from 0 and empty.
 */
package cz.mitalor.app.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cz.mitalor.app.R

class CountdownTileView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Declared before the init block so it is inflated first, because initializers run in order and
   * the setters called from init read the lazy views.
   */
  private val view: View =
    LayoutInflater.from(context).inflate(R.layout.view_countdown_tile, this, true)

  private val tvNumber: TextView by lazy { view.findViewById<TextView>(R.id.tv_number) }
  private val tvLabel: TextView by lazy { view.findViewById<TextView>(R.id.tv_label) }

  var number: Int = 0
    set(value) {
      field = value
      setupNumber(value)
    }

  var label: String = ""
    set(value) {
      field = value
      setupLabel(value)
    }

  init {
    attrs?.let {
      val attributes =
        context.obtainStyledAttributes(attrs, R.styleable.CountdownTileView, 0, 0)
      number = attributes.getInt(R.styleable.CountdownTileView_number, 0)
      label = attributes.getString(R.styleable.CountdownTileView_label) ?: ""
      // The typed array must be recycled after the reads.
      attributes.recycle()
    } ?: run {
      number = 0
      label = ""
    }
  }

  private fun setupNumber(value: Int) {
    tvNumber.text = formatNumber(value)
  }

  private fun setupLabel(value: String) {
    tvLabel.text = value
  }

  /**
   * Pads to two digits: 7 gives "07", 123 stays "123".
   */
  private fun formatNumber(value: Int): String {
    return "%02d".format(value)
  }
}
