package com.lannotor.zaldeza.model

/** A managed (KPHC) drug as the image sync and the health-record list read it: its pill, NDC and image choice, name, dose, instruction and prescription. */
class KphcDrug {
    var pillId: String? = null
    var databaseNDC: String? = null
    var defaultImageChoice: String? = null
    var defaultServiceImageID: String? = null
    var needFDBUpdate: String? = null
    var imageGuid: String? = null
    var pillName: String? = null
    var dose: String? = null
    var instruction: String? = null
    var prescriptionId: String? = null
}
