/*
 * Shows a countdown as four CountdownTileView tiles for days, hours, minutes and seconds. Setting
 * each property pushes its value into the matching tile. The day and seconds tiles share a slot: a
 * positive day count shows days and hides seconds, and otherwise the reverse. Because init always
 * assigns day, this choice is made at construction even without XML attributes.
 */
package cz.mitalor.app.common.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import cz.mitalor.app.R

class CountdownView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * Inflated before init runs, so the lazy tile lookups find their views when init calls the
   * setters.
   */
  private val view: View =
    LayoutInflater.from(context).inflate(R.layout.view_countdown, this, true)

  private val cdDays: CountdownTileView by lazy { view.findViewById<CountdownTileView>(R.id.countdown_day) }
  private val cdHours: CountdownTileView by lazy { view.findViewById<CountdownTileView>(R.id.countdown_hour) }
  private val cdMinutes: CountdownTileView by lazy { view.findViewById<CountdownTileView>(R.id.countdown_minute) }
  private val cdSeconds: CountdownTileView by lazy { view.findViewById<CountdownTileView>(R.id.countdown_second) }

  var day: Int = 0
    set(value) {
      field = value
      setupDays(value)
    }

  var hour: Int = 0
    set(value) {
      field = value
      setupHours(value)
    }

  var minute: Int = 0
    set(value) {
      field = value
      setupMinutes(value)
    }

  var second: Int = 0
    set(value) {
      field = value
      setupSeconds(value)
    }

  init {
    attrs?.let {
      val attributes =
        context.obtainStyledAttributes(attrs, R.styleable.CountdownView, 0, 0)
      day = attributes.getInt(R.styleable.CountdownView_day, 0)
      hour = attributes.getInt(R.styleable.CountdownView_hour, 0)
      minute = attributes.getInt(R.styleable.CountdownView_minute, 0)
      second = attributes.getInt(R.styleable.CountdownView_second, 0)
      // Recycle only after all four reads.
      attributes.recycle()
    } ?: run {
      day = 0
      hour = 0
      minute = 0
      second = 0
    }
  }

  /**
   * For example, day = 2 shows the days tile as "02" and hides seconds, while day = 0 hides days
   * and shows seconds. Hours and minutes keep their own visibility.
   */
  private fun setupDays(value: Int) {
    cdDays.number = value
    if (value > 0) {
      cdDays.visibility = View.VISIBLE
      cdSeconds.visibility = View.GONE
    } else {
      cdDays.visibility = View.GONE
      cdSeconds.visibility = View.VISIBLE
    }
  }

  private fun setupHours(value: Int) {
    cdHours.number = value
  }

  private fun setupMinutes(value: Int) {
    cdMinutes.number = value
  }

  private fun setupSeconds(value: Int) {
    cdSeconds.number = value
  }
}
