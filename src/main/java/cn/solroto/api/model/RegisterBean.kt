/*
 * Serializable registration result holding an udid, bucket and market codes, activation time and
 * risk level, score, advice and tags.
 */
package cn.solroto.api.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RegisterBean(
    val udid: String?,
    val bucket_id: String?,
    val activation_time: String?,
    val market_code: String?,
    val risk_level: Int?,
    val risk_advice: String?,
    val risk_score: Int?,
    val risk_tags: String?,
) : Serializable {

}
