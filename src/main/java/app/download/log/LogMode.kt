package app.download.log

/** The logging of a download. */
enum class LogMode { DEFAULT }
