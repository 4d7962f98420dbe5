package com.lannotor.zaldeza.android.home

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.activation.login.UserListAdapter
import app.emoji.ActionRunnable
import app.home.ui.DiscontinuedMedicationAdapter
import app.home.ui.DisplayableItem
import app.home.ui.FullscreenVisibilityListener
import com.lannotor.mymeds.R
import org.kp.tpmg.mykpmeds.activation.model.RunTimeData

/**
 * Full-screen detail of one home card. The card comes in the intent under EXTRA_CARD; its
 * getSortOrder layout is shown with the card bound as variable 20, and showDetails gets this
 * activity; the discontinued-drugs card lists its drugs there, the manage-members card its members. The close view posts the close step (ActionRunnable kind 7).
 */
class HomeCardDetailActivity : AppCompatActivity() {
    @JvmField
    var activity: HomeCardDetailActivity? = null

    @JvmField
    var decorView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity = this
        RunTimeData.getInstance().setAppInExpandedCard(true)
        val card = intent.getParcelableExtra<Parcelable>(EXTRA_CARD) as DisplayableItem
        card.showDetails(this)
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, card.sortOrder) as ViewDataBinding?
        binding?.setVariable(20, card)
        binding?.executePendingBindings()
        if (card is KPHCDiscontinueCard) {
            findViewById<RecyclerView>(R.id.recycler_kphc_discontinue_list).adapter = DiscontinuedMedicationAdapter(this, card.discontinuedDrugs.orEmpty())
        }
        if (card is ManageMemberCard) {
            val members = findViewById<RecyclerView>(R.id.membersRecyclerView)
            members.layoutManager = LinearLayoutManager(this)
            members.adapter = UserListAdapter(card.users, card.observableCount, this)
        }
        decorView = window.decorView
        decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView?.setOnSystemUiVisibilityChangeListener(FullscreenVisibilityListener(this))
        findViewById<View>(R.id.card_detail_close)?.setOnClickListener {
            it.post(ActionRunnable(this, 7))
        }
    }

    fun finishCard() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val EXTRA_CARD = "card"
    }
}
