/*
 * Hosts the pharmacy screens in one fragment container and handles navigation between them. On
 * creation it sets up and then hides the toolbar, and reads the joined user and reminder rows from
 * the local database. It then opens either a locator built from the launch intent's extras or, on
 * a first start, the default locator. showPharmacyLocator swaps in a locator with a back stack
 * entry, and both Back and the Up item pop that stack before falling back to default handling. The
 * shared SessionState has ready set to false while the activity is resumed and true once it
 * pauses.
 */
package com.lannotor.zaldeza.android

import android.database.Cursor
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.lannotor.mymeds.R
import com.lannotor.zaldeza.android.rxrefill.model.RxRefillUserData
import app.listeners.BaseStateActivity
import app.listeners.PharmacyLocatorFragment as MedicationFragment
import app.listeners.SessionState
import app.config.AppConfig
import app.dao.DrugDataManager
import app.database.PillRepository
import app.settings.AppSettings
import app.util2.AppUtils

class RxRefillHomeContainerActivity : BaseStateActivity(), PharmacyLocatorFragment.Listener {
    /**
     * Set in onCreate and cleared in onDestroy, so it is null outside that span.
     */
    var toolbar: Toolbar? = null

    /**
     * The given bundle becomes the fragment's arguments unchanged; a null bundle leaves it with no
     * arguments.
     */
    override fun showPharmacyLocator(args: Bundle?) {
        val locatorDetails = MedicationFragment()
        locatorDetails.arguments = args

        val tx = supportFragmentManager.beginTransaction()
        // replace removes whatever sits in the container, so only the new locator stays attached
        // there.
        tx.replace(R.id.fragment_container, locatorDetails, locatorDetails.tag)
        tx.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // The entry is named after the locator, so Back pops the details and returns to the
        // previous fragment instead of finishing the activity.
        tx.addToBackStack(PharmacyLocatorFragment::class.java.name)
        tx.commit()
    }


    override fun onBackPressed() {
        val fm = supportFragmentManager
        // If fragment history is empty, do default back handling
        if (fm.backStackEntryCount == 0) {
            super.onBackPressed()
            // Applied after default handling so the closing screen slides out to the right, the
            // reverse of the entry slide.
            overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out)
        } else {
            if (AppSettings.instance == null) {
                AppSettings.instance = AppSettings()
            }
            if (AppSettings.instance != null) {
                // Pops only the newest entry, so each Back undoes one showPharmacyLocator call.
                fm.popBackStack()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // The slide-in entry animation is set only for a details launch; a plain launch keeps the
        // default transition.
        if (intent != null && intent.getBooleanExtra(
                "launchPharmacyLocatorDetails", false
            )
        ) overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out)
        setContentView(R.layout.rx_refill_home)
        toolbar = findViewById<View?>(R.id.loading_screen_tool_bar) as Toolbar?
        setSupportActionBar(toolbar)
        if (getSupportActionBar() != null) {
            getSupportActionBar()!!.title = "Pharmacy"
            getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        }
        if (AppSettings.instance == null) {
            AppSettings.instance = AppSettings()
        }
        if (AppSettings.instance != null) {
            DrugDataManager.initialize(this)
            var cursor: Cursor? = null
            val pharmacyUserLst = ArrayList<RxRefillUserData>()
            try {
                // Joins every user to their reminder rows, giving one row per matching pair,
                // sorted by USERTYPE and then FIRSTNAME.
                cursor =
                    PillRepository.database
                        .rawQuery("SELECT * from USER U,USERREMINDERS UR WHERE U.USERID = UR.USERID ORDER BY USERTYPE, FIRSTNAME")
                // moveToFirst returns false on an empty result, so no row is read and the list
                // stays empty.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        val pharmacyUser = RxRefillUserData(
                            cursor.getString(cursor.getColumnIndexOrThrow("USERID")),
                            cursor.getString(cursor.getColumnIndexOrThrow("RELID")),
                            cursor.getString(cursor.getColumnIndexOrThrow("FIRSTNAME")),
                            cursor.getString(cursor.getColumnIndexOrThrow("USERTYPE")),
                            cursor.getString(cursor.getColumnIndexOrThrow("LASTNAME")),
                            cursor.getString(cursor.getColumnIndexOrThrow("MRN"))
                        )
                        pharmacyUserLst.add(pharmacyUser)
                    } while (cursor.moveToNext())
                }
            } catch (cursorError: Exception) {
                // Any exception from the query or a missing column ends the loop. Rows read before
                // it stay in the list, and creation carries on.
                cursorError.message
                AppConfig.TAG
            } finally {
                // Runs whether the loop finished or failed; a failure while closing is caught as
                // well.
                if (cursor != null && !cursor.isClosed) {
                    try {
                        cursor.close()
                        cursor = null
                    } catch (finalError: Exception) {
                        finalError.message
                        AppConfig.TAG
                    }
                }
            }
        }

        // The launch extras become the locator's arguments. This branch commits on every creation,
        // recreation included, and adds no back stack entry, so Back then finishes the activity.
        if (intent != null && intent.getBooleanExtra(
                "launchPharmacyLocatorDetails",
                false
            )
        ) {
            val locatorFragment1 = MedicationFragment()
            locatorFragment1.setArguments(intent.extras)
            val fragManager = this.supportFragmentManager
            val fragTransaction = fragManager.beginTransaction()
            fragTransaction.replace(
                R.id.fragment_container,
                locatorFragment1,
                locatorFragment1.tag
            )
            fragTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            fragTransaction.commit()
        } else if (savedInstanceState == null) {
            // Otherwise the screen opens on the pharmacy locator, whose picks showPharmacyLocator shows.
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, PharmacyLocatorFragment()).commit()
        }
        //Toolbar hide
        if (toolbar != null) {
            // The toolbar stays the support action bar; GONE only takes it out of the layout.
            toolbar!!.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        toolbar = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemSelected = item.itemId
        if (itemSelected == android.R.id.home) {
            // The keyboard is hidden before any pop, so it does not stay open over the previous
            // fragment.
            AppUtils.hideSoftKeyboard(this)

            if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                getSupportFragmentManager().popBackStack()
            } else {
                // If fragment history is empty, do default back handling
                onBackPressed()
            }
        }
        // Returns false for every item, home included.
        return false

    }


    public override fun onPause() {
        super.onPause()
        val sessionState: SessionState = SessionState.getInstance()
        // Marks the session ready while the activity is off screen; onResume clears it again.
        sessionState.ready = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Forwards the result to each attached fragment, since fragments are not notified of
        // results the activity received.
        val fragments: MutableList<Fragment?> = this.supportFragmentManager.fragments
        for (i in fragments) {
            if (i != null) {
                try {
                    i.onRequestPermissionsResult(requestCode, permissions, grantResults)
                } catch (e: Exception) {
                    // A fragment that throws is skipped, so the fragments after it still get the
                    // result.
                    AppConfig.TAG
                }
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        val sessionState: SessionState = SessionState.getInstance()
        sessionState.ready = false
    }
}
