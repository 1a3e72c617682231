/*
 * Turns one params set, adm included, into a new adapter instance.
 */
package io.cloudx.sdk.adapter

/**
 * Each network's adapter module provides one, as an object at the class name AdapterFactories
 * looks up.
 */
interface CloudXNativeAdAdapterFactory {
    fun create(params: CloudXNativeAdAdapterParams): CloudXNativeAdAdapter
}
