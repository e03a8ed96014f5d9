/*
 * Declares an empty listener interface with no callback methods.
 */
package com.syvavan.library.sdk.listener

interface DownloadListener
