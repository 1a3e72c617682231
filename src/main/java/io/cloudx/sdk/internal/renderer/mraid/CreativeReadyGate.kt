package io.cloudx.sdk.internal.renderer.mraid

/**
 * Decides when the MRAID `sendCreativeReady()` call should fire.
 *
 * It may fire only once the renderer has been prepared and the initial
 * position has been sent. After it fires it stays sent until [reset].
 */
internal class CreativeReadyGate {
    private var rendererPrepared = false
    private var creativeReadySent = false

    fun markRendererPrepared() {
        rendererPrepared = true
    }

    /**
     * True only when the renderer is prepared, the initial position was sent, and it has not fired
     * yet; after firing, it stays false until reset.
     */
    fun canFire(hasSentInitialPosition: Boolean): Boolean = rendererPrepared &&
            hasSentInitialPosition &&
            creativeReadySent.not()

    fun markCreativeReadySent() {
        creativeReadySent = true
    }

    /**
     * Clears both flags, so the next creative must be prepared again before it can fire.
     */
    fun reset() {
        rendererPrepared = false
        creativeReadySent = false
    }
}
