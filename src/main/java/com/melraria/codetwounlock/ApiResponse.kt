/*
 * Result of one server call: success flag, parsed JSON body, error text and HTTP status.
 */
package com.melraria.codetwounlock

import org.json.JSONObject

data class ApiResponse(
    val ok: Boolean,
    val json: JSONObject? = null,
    val error: String? = null,
    val httpCode: Int = 0
)
