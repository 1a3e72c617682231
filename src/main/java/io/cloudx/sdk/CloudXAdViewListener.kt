/*
 * Listener type for CloudXAdView; adds nothing to the shared callbacks.
 */
package io.cloudx.sdk

interface CloudXAdViewListener : CloudXAdListener
