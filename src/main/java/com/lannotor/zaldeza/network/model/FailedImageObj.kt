/*
 * Mutable holder of three nullable strings, all of which start as null.
 */
package com.lannotor.zaldeza.network.model

class FailedImageObj {
    var pillID: String? = null
    var imageId: String? = null
    var imageType: String? = null
}
