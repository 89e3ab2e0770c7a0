package app.download.config

/** Whether a download guesses the content type from its bytes; downloads here never do. */
enum class SniffingMode { DISABLED }
