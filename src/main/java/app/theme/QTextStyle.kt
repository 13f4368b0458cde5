/*
 * Pairs a TextStyle with an uppercase flag, and merge overlays a second style.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

data class QTextStyle(val style: TextStyle, val isUppercase: Boolean = false) {
    fun merge(textStyle: TextStyle, isUppercase: Boolean = true): QTextStyle {
        return QTextStyle(style.merge(textStyle), isUppercase)
    }
}
