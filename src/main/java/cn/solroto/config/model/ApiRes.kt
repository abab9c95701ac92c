/*
 * Generic response wrapper pairing a typed payload with a nullable code and message.
 */
package cn.solroto.config.model

data class ApiRes<T>(
  val code: Int?,
  val data: T,
  val message: String?,
)
