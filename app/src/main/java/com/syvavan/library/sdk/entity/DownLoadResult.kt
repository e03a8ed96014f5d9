/*
 * Declares an empty result class with no members or behaviour.
 */
package com.syvavan.library.sdk.entity

class DownLoadResult
