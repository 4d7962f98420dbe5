package com.lannotor.zaldeza.android

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listeners.DistanceComparator
import app.listeners.PharmacyLocationHandler
import app.listeners.SearchTextHandler
import app.listeners.SearchTextWatcher
import app.pharmacy.locator.PharmacyLocatorStore
import app.session.SessionManager
import app.util3.LocationService
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.rxrefill.views.pharmacylocator.model.PharmacyLocatorObj

/**
 * The pharmacy locator (PharmacyHost): the pharmacies of the member's region from the downloaded
 * locations database, nearest first from the device's location, narrowed by the typed text. A
 * picked pharmacy opens in the host's details through its [Listener].
 */
class PharmacyLocatorFragment : Fragment(), PharmacyLocatorAdapter.OnPharmacySelectedListener {

    /** The screen that shows a picked pharmacy, with the pharmacy under [PHARMACY] in the args. */
    interface Listener {
        fun showPharmacyLocator(args: Bundle?)
    }

    lateinit var mClearSearch: ImageView
    lateinit var mLocatorSearchEditText: EditText
    @JvmField var mPharmacyList: List<PharmacyLocatorObj>? = null
    @JvmField var mPharmacyLocatorListAdapter: PharmacyLocatorAdapter? = null
    @JvmField var searchQuery: MutableLiveData<String>? = MutableLiveData()
    private lateinit var listView: RecyclerView
    private var pharmacies = ArrayList<PharmacyLocatorObj?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.pharmacy_locator_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mClearSearch = view.findViewById(R.id.clear_search)
        mLocatorSearchEditText = view.findViewById(R.id.locator_search_edit_text)
        listView = view.findViewById(R.id.pharmacy_list)
        listView.layoutManager = LinearLayoutManager(requireContext())
        mLocatorSearchEditText.addTextChangedListener(SearchTextWatcher(this))
        val searchHandler = SearchTextHandler(this)
        searchQuery?.observe(viewLifecycleOwner) { searchHandler(it) }
        // Emptying the field hides the button and lists them all again, through SearchTextHandler.
        mClearSearch.setOnClickListener { mLocatorSearchEditText.setText("") }

        val store = PharmacyLocatorStore.sInstance ?: PharmacyLocatorStore(requireContext()).also { PharmacyLocatorStore.sInstance = it }
        pharmacies = store.loadPharmacies(SessionManager.getInstance().getRegionCode(requireContext())) ?: ArrayList()
        val activity = requireActivity()
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            locate()
        } else {
            showPharmacies(pharmacies)
            // The answer comes back through the host's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                LOCATION_REQUEST
            )
        }
    }

    /** Distances come from the last known location at once, and again with each update while the view lasts. */
    private fun locate() {
        val service = LocationService(requireContext())
        val handler = PharmacyLocationHandler(this, pharmacies)
        val last = service.lastLocation
        if (last != null) handler(last) else showPharmacies(pharmacies)
        service.locationLiveData.observe(viewLifecycleOwner) { handler(it) }
        // The updates end with the view that shows them; a new view asks again.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) service.locationManager?.removeUpdates(service)
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == LOCATION_REQUEST && grantResults.any { it == PackageManager.PERMISSION_GRANTED } && view != null) {
            locate()
        }
    }

    /** Sets the pharmacy's distance from the location, in miles. */
    fun updateDistance(pharmacy: PharmacyLocatorObj, location: Location) {
        val latitude = pharmacy.latitude ?: return
        val longitude = pharmacy.longitude ?: return
        val meters = FloatArray(1)
        Location.distanceBetween(location.latitude, location.longitude, latitude, longitude, meters)
        pharmacy.distance = meters[0] / METERS_PER_MILE
    }

    /** Lists the pharmacies nearest first, under the typed filter. */
    fun showPharmacies(list: ArrayList<PharmacyLocatorObj?>) {
        val sorted = list.filterNotNull().sortedWith(DistanceComparator())
        mPharmacyList = sorted
        val adapter = PharmacyLocatorAdapter(context, sorted, this)
        mPharmacyLocatorListAdapter = adapter
        listView.adapter = adapter
        val query = mLocatorSearchEditText.text.toString()
        if (query.isNotEmpty()) adapter.PharmacyFilter().filter(query)
    }

    override fun onPharmacySelected(obj: PharmacyLocatorObj) {
        (activity as? Listener)?.showPharmacyLocator(Bundle().apply { putParcelable(PHARMACY, obj) })
    }

    companion object {
        const val PHARMACY = "pharmacyLocatorObj"
        const val LOCATION_REQUEST = 105
        const val METERS_PER_MILE = 1609.344
    }
}
