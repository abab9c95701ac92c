/*
 * Wraps one nullable ok flag, so callers must handle null besides true and false.
 */
package cn.solroto.api.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OkBean(
    val ok: Boolean?
) : Serializable
