/*
 * Wraps the server's JSON endpoints in blocking HTTP calls that return an ApiResponse instead of
 * throwing. Each public method builds a relative path and an optional JSON body and passes them to
 * request, which sends installToken as a bearer token unless told otherwise. bootstrap passes no
 * token, so it works before installToken is set; the other calls read whatever installToken holds
 * at call time.
 */
package com.melraria.codetwounlock

import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

import org.json.JSONObject

class CodeTwoUnlockApi(private val baseUrl: String = SERVER_API_URL) {
  /**
   * Volatile so a value set on one thread reaches requests on other threads; null or blank sends
   * no Authorization header.
   */
  @Volatile var installToken: String? = null

  /**
   * Never throws: a connection failure or a non-JSON body becomes ok=false, NETWORK_ERROR and
   * httpCode 0.
   */
  private fun request(path: String, method: String = "GET", body: JSONObject? = null, bearer: String? = installToken): ApiResponse {
    return try {
      // A base ending in v1/ plus progress.php gives v1/progress.php, with no double slash.
      val url = URL(baseUrl.trimEnd('/') + "/" + path)
      val conn = (url.openConnection() as HttpURLConnection).apply {
        requestMethod = method
        connectTimeout = 10_000
        readTimeout = 10_000
        setRequestProperty("Accept", "application/json")
        if (!bearer.isNullOrBlank()) setRequestProperty("Authorization", "Bearer $bearer")
        if (body != null) {
          doOutput = true
          setRequestProperty("Content-Type", "application/json; charset=utf-8")
          outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
        }
      }
      val code = conn.responseCode
      // A null errorStream becomes empty text.
      val stream = if (code in 200..299) conn.inputStream else conn.errorStream
      val text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()
      val o = if (text.isBlank()) JSONObject() else JSONObject(text)
      // An ok field in the body wins over the status; a 404 with a blank body gives ok false.
      val ok = o.optBoolean("ok", code in 200..299)
      val error = o.optString("error").takeIf { it.isNotBlank() }
      ApiResponse(ok, o, error, code)
    } catch (t: Throwable) {
      ApiResponse(false, error = "NETWORK_ERROR: ${t.javaClass.simpleName}", httpCode = 0)
    }
  }

  /**
   * bearer is null here, so no token is needed yet.
   */
  fun bootstrap(mobileId: String, appVersion: String, deviceLabel: String = "Android"): ApiResponse =
    request("bootstrap.php", "POST", JSONObject().put("mobile_id", mobileId).put("username", "").put("app_version", appVersion).put("device_label", deviceLabel), bearer = null)

  fun licenseStatus(): ApiResponse = request("license_status.php")
  fun activate(regKey: String): ApiResponse = request("license_activate.php", "POST", JSONObject().put("registration_key", regKey))
  fun setUsername(username: String): ApiResponse = request("profile_username.php", "POST", JSONObject().put("username", username))
  fun getProgress(): ApiResponse = request("progress.php")
  fun setProgress(nature: Int, science: Int, games: Int): ApiResponse = request("progress.php", "POST", JSONObject().put("nature_facts_unlocked", nature).put("science_facts_unlocked", science).put("games_facts_unlocked", games))
  fun submitScore(theme: String, difficulty: String, mode: String, score: Int, attempts: Int, elapsed: Int, appVersion: String, dailyDate: String? = null): ApiResponse {
    val body = JSONObject().put("theme", theme).put("difficulty", difficulty).put("mode", mode).put("score", score).put("attempts", attempts).put("elapsed_seconds", elapsed).put("app_version", appVersion)
    if (dailyDate != null) body.put("daily_date", dailyDate)
    return request("score_submit.php", "POST", body)
  }
  fun top10(theme: String, difficulty: String, mode: String = "classic"): ApiResponse {
    // Encoding keeps spaces or ampersands in values from breaking the query.
    val t = URLEncoder.encode(theme, "UTF-8"); val d = URLEncoder.encode(difficulty, "UTF-8"); val m = URLEncoder.encode(mode, "UTF-8")
    return request("leaderboard_top10.php?theme=$t&difficulty=$d&mode=$m")
  }
}
