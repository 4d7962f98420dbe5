package org.kp.tpmg.ttg.views.pharmacylocator.model

/** A named phone number of a pharmacy department. */
class PharmacyContactObj {
    var contactName: String? = null
    var contactNumber: String? = null
}
