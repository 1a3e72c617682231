package io.cloudx.sdk

/**
 * In ascending order; each entry's ordinal + 2 is its android.util.Log priority.
 */
enum class CloudXLogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }
