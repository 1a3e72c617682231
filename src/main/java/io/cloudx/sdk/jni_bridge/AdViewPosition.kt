/*
 * Nine screen anchors for an ad view, plus a lenient lookup for positions that arrive as strings.
 */
package io.cloudx.sdk.jni_bridge

/**
 * Where JniAdViewManager places an ad view on the screen.
 */
enum class AdViewPosition {
    TopLeft,
    TopCenter,
    TopRight,
    CenterLeft,
    Centered,
    CenterRight,
    BottomLeft,
    BottomCenter,
    BottomRight;

    companion object {
        /**
         * Matches names ignoring case, '_', '-' and spaces, so "top_center" and "TopCenter" are
         * both TopCenter. An unknown or blank name gives BottomCenter.
         */
        @JvmStatic
        fun fromString(value: String?): AdViewPosition {
            // For example, "bottom-right" becomes "bottomright" and matches BottomRight, while
            // "center" matches nothing because the entry is named Centered, so it falls back.
            val key = value.orEmpty().filterNot { it == '_' || it == '-' || it == ' ' }
            return entries.find { it.name.equals(key, ignoreCase = true) } ?: BottomCenter
        }
    }
}
