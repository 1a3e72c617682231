package io.cloudx.sdk

/**
 * NONE marks the empty result; the others are the platforms a bid may come from.
 */
enum class CloudXArbiterPlatform { NONE, CLOUDX, MAX, LEVELPLAY }
