package app.listeners

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.PharmacyDetailBinding
import app.pharmacy.locator.PharmacyLocatorStore
import com.google.android.gms.maps.GoogleMap
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.rxrefill.views.pharmacylocator.model.PharmacyLocatorObj
import i8.PhoneCallHelper
import com.lannotor.zaldeza.android.PharmacyLocatorFragment as PharmacyLocator

/**
 * A pharmacy's details (the host's MedicationFragment): name, address and distance, the check box
 * that makes it the member's pharmacy, and its phone numbers, each of which offers to call.
 */
class PharmacyLocatorFragment : Fragment() {
    @JvmField var binding: PharmacyDetailBinding? = null
    lateinit var mPharmacyLocatorObj: PharmacyLocatorObj
    @JvmField var initialCheckState = 0
    @JvmField var isStateChanged = false
    @JvmField var mapDelegate: GoogleMap? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b: PharmacyDetailBinding = DataBindingUtil.inflate(inflater, R.layout.rx_refill_pharmacy_details, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding ?: return
        mPharmacyLocatorObj = requireArguments().getParcelable(PharmacyLocator.PHARMACY) ?: return
        val pharmacy = mPharmacyLocatorObj
        // The store's columns: name is the facility, id the department, city the street, address the city.
        view.findViewById<TextView>(R.id.tv_facility_name).text = pharmacy.name
        view.findViewById<TextView>(R.id.tv_dept_name).text = pharmacy.id
        view.findViewById<TextView>(R.id.tv_street).text = pharmacy.city
        view.findViewById<TextView>(R.id.tv_city_state_zip).text = "${pharmacy.address}, ${pharmacy.state} ${pharmacy.zipCode}"
        pharmacy.distance?.let { view.findViewById<TextView>(R.id.tv_distance_text).text = String.format("%.1f mi", it) }
        initialCheckState = pharmacy.rating
        b.eventCheck.isChecked = pharmacy.rating == 1
        b.eventCheck.setOnCheckedChangeListener(PharmacyCheckListener(this))
        val store = PharmacyLocatorStore.sInstance ?: PharmacyLocatorStore(requireContext()).also { PharmacyLocatorStore.sInstance = it }
        for (contact in store.loadContacts(pharmacy.email ?: "")) {
            val row = layoutInflater.inflate(R.layout.pharmacy_contact_row, b.locationLayout, false) as TextView
            row.text = "${contact.contactName}: ${contact.contactNumber}"
            row.setOnClickListener { confirmCall(contact.contactNumber ?: "") }
            b.locationLayout.addView(row)
        }
    }

    /** Asks before calling the number. */
    private fun confirmCall(number: String) {
        alertDialog = AlertDialog.Builder(requireActivity()).setMessage(number)
            .setPositiveButton(R.string.call, CallPhoneClickListener(requireActivity(), number))
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /** A call that waited for the permission starts once it is granted. */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val number = PhoneCallHelper.instance?.phoneNumber
        if (requestCode == 106 && number != null && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            PhoneCallHelper.instance?.phoneNumber = null
            startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number.replace("-", ""))))
        }
    }

    companion object {
        @JvmField var alertDialog: AlertDialog? = null
    }
}
