/*
 * Feeds secret question strings to a spinner. Each row is inflated from the given item layout and
 * reused through a holder stored in its tag. A row whose text equals the chosen SecretQuestion is
 * marked selected, so the layout can style it differently.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.model.SecretQuestion

/**
 * Adapter for 'Secret Questions'
 */

class SecretQuestionsAdapter(context: Context, private val mSpinnerItemResource: Int, private val mSecretQuestions: List<String>, private val mSelectedQuestion: SecretQuestion?)
    : ArrayAdapter<String>(context, mSpinnerItemResource, mSecretQuestions) {

    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return mSecretQuestions.size
    }

    override fun getItem(position: Int): String {
        return mSecretQuestions[position]
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View?
        val holder: ViewHolder
        val question = getItem(position)
        // A new row is inflated without a parent and stores its holder in the tag. A recycled row
        // reads that holder back, so the tag must always be a ViewHolder. Setting isSingleLine to
        // false lets long questions wrap.
        if (convertView == null) {
            view = mInflater.inflate(mSpinnerItemResource, null)
            holder = ViewHolder()
            holder.questionView = view!!.findViewById(R.id.spinner_item_text) as TextView
            holder.questionView!!.isSingleLine = false
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        holder.questionView!!.text = question
        holder.questionView!!.isSelected = false
        if (mSelectedQuestion != null) {
            // The match is exact and case-sensitive. isSelected is cleared for every bound row above
            // and set to true only here.
            if (mSelectedQuestion.questionText.equals(question, ignoreCase = false)) {
                holder.questionView!!.isSelected = true
            }
        }
        return view
    }

    /**
     * Caches the text view so findViewById runs once per inflated row.
     */
    class ViewHolder {
        var questionView: TextView? = null
    }

    companion object {

        private val LOG_TAG = SecretQuestionsAdapter::class.java.name
    }
}
