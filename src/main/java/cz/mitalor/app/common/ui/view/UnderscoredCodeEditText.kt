/*
 * Stacks an inflated row of underscores over an input field and keeps the two in step: text size
 * and letter spacing go to both views, and the length setting limits input and sets the underscore
 * count. Each property setter applies its value to the views at once, and init assigns every
 * property so the setters run for XML attributes or defaults. Data binding drives the text both
 * ways through the static adapters, and change events reach bound listeners only while the view is
 * attached.
 */
package cz.mitalor.app.common.ui.view

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.adapters.TextViewBindingAdapter
import cz.mitalor.app.R

class UnderscoredCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated and attached here before any of the lazy lookups below can run, since they search
     * inside it.
     */
    private val root = LayoutInflater.from(context).inflate(R.layout.view_underscored_code_edittext, this, true)
    private val tvUnderscores: TextView by lazy {
        root.findViewById(R.id.tv_underscores)
    }
    private val etInput: EditText by lazy {
        root.findViewById(R.id.et_input)
    }

    /**
     * Lazy, so the same instance is added on attach and removed on detach.
     */
    private val textWatcher: TextWatcher by lazy {
        object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            /**
             * The bound text-change callback runs first, then the inverse listener, which makes
             * binding read the new value through captureTextValue.
             */
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                textChangedListener?.onTextChanged(s, start, before, count)
                textAttrListener?.onChange()
            }
        }
    }

    var text: String
        get() = etInput.text.toString()
        set(value) {
            etInput.setText(value)
        }

    private var textChangedListener: TextViewBindingAdapter.OnTextChanged? = null
    private var textAttrListener: InverseBindingListener? = null

    /**
     * These backing initializers do not call the setters; the view updates come from the
     * assignments in init.
     */
    var underlinePadding: Float = 0F
        set(value) {
            field = value
            setupUnderlinePadding(value)
        }
    var letterSpacing: Float = 0F
        set(value) {
            field = value
            setupLetterSpacing(value)
        }
    var textSize: Float = 12F
        set(value) {
            field = value
            setupTextSize(value)
        }
    var maxLength: Int = 6
        set(value) {
            field = value
            setupMaxLength(value)
        }

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(
                attrs,
                R.styleable.UnderscoredCodeEditText, 0, 0
            )
            // Text is set before the watcher is attached, so bound listeners are not told of it.
            text = a.getString(R.styleable.UnderscoredCodeEditText_codeText) ?: ""
            // getDimension yields pixels, matching the pixel unit used by setupTextSize; the
            // fallback of 12 is likewise taken as pixels.
            textSize = a.getDimension(R.styleable.UnderscoredCodeEditText_codeTextSize, 12F)
            maxLength = a.getInt(R.styleable.UnderscoredCodeEditText_maxLength, 6)
            underlinePadding = a.getDimension(R.styleable.UnderscoredCodeEditText_underlinePadding, 0F)
            letterSpacing = a.getFloat(R.styleable.UnderscoredCodeEditText_letterSpacing, 0F)
            a.recycle()
        } else {
            text = ""
            textSize = 12F
            maxLength = 6
            underlinePadding = 0f
            letterSpacing = 0f
        }
        applyMonoTypeface()
    }

    private fun setupLetterSpacing(value: Float) {
        tvUnderscores.letterSpacing = value
        etInput.letterSpacing = value
    }

    private fun setupMaxLength(value: Int) {
        // Replaces the input's whole filter array, so any earlier filters are dropped.
        etInput.filters = arrayOf(InputFilter.LengthFilter(value))
        // One underscore per allowed character
        tvUnderscores.text = "_".repeat(value)
    }

    // The size is in pixels, as the dimension attribute gives it.
    private fun setupTextSize(value: Float) {
        tvUnderscores.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
        etInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, value)
    }

    /**
     * Only the top padding changes, which pushes the underscores down; the float is truncated, so
     * 4.7 gives 4 px.
     */
    private fun setupUnderlinePadding(value: Float) {
        tvUnderscores.setPadding(
            tvUnderscores.paddingLeft,
            value.toInt(),
            tvUnderscores.paddingRight,
            tvUnderscores.paddingBottom
        )
    }

    fun applyMonoTypeface() {
        val typeface = Typeface.createFromAsset(context.assets, "fonts/SpaceMono-Regular.ttf")
        // Only the input gets the mono font.
        etInput.setTypeface(typeface, Typeface.NORMAL)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        etInput.addTextChangedListener(textWatcher)
    }

    /**
     * Removing the watcher stops callbacks to bound listeners once the view leaves the window;
     * reattaching adds it back.
     */
    override fun onDetachedFromWindow() {
        etInput.removeTextChangedListener(textWatcher)
        super.onDetachedFromWindow()
    }

    companion object {

        /**
         * Lets two-way binding read the current text, and gives null when no view is passed.
         */
        @InverseBindingAdapter(
            attribute = "android:text",
            event = "android:textAttrChanged"
        )
        @JvmStatic
        fun captureTextValue(codeView: UnderscoredCodeEditText?): String? {
            return codeView?.text
        }

        @BindingAdapter("android:text")
        @JvmStatic
        fun setTextValue(
            codeView: UnderscoredCodeEditText?,
            newValue: String?
        ) {
            // Null values are ignored, and text equal to the current value is not set again, so
            // echoing back a value just captured does not rewrite the field.
            val oldValue = codeView?.text

            if (newValue != null) {
                if (newValue != oldValue) {
                    codeView?.text = newValue
                }
            }
        }

        /**
         * With requireAll false, either attribute may be absent; a missing one is stored as null,
         * which clears that listener.
         */
        @BindingAdapter(
            "android:onTextChanged",
            "android:textAttrChanged",
            requireAll = false
        )
        @JvmStatic
        fun setTextWatcher(
            view: UnderscoredCodeEditText,
            onTextChanged: TextViewBindingAdapter.OnTextChanged?,
            textAttrChanged: InverseBindingListener?
        ) {
            view.textChangedListener = onTextChanged
            view.textAttrListener = textAttrChanged
        }
    }
}
