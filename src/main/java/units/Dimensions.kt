package units

import display.DisplayUtils

/** This many density-independent pixels, in pixels on this device. */
val Int.dp: Int
    get() = DisplayUtils.dp2px(this)
