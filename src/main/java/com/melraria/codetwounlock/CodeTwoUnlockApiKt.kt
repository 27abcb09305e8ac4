/*
 * Default base URL for the API client; request paths are appended to it.
 */
package com.melraria.codetwounlock

const val SERVER_API_URL = "https://server.example/api/v1/"
