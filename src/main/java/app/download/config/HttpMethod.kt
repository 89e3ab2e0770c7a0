package app.download.config

/** The HTTP method of a download request. */
enum class HttpMethod { GET }
