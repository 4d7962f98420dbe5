package com.lannotor.zaldeza.model

/** A managed (KPHC) drug as the image sync reads it: its pill, NDC and image choice. */
class KphcDrug {
    var pillId: String? = null
    var databaseNDC: String? = null
    var defaultImageChoice: String? = null
    var defaultServiceImageID: String? = null
    var needFDBUpdate: String? = null
    var imageGuid: String? = null
}
