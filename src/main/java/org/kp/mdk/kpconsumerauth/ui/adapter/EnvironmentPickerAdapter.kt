/*
 * Lists server environments and lets a tap switch the session to one of them. Binding a row checks
 * whether it matches the environment SessionController uses now. If it does, the row's title and
 * five URLs are written into header text views held by the adapter's view. A tap builds an
 * EnvironmentConfig from the row's URL strings, hands it to SessionController.updateEnvironment
 * and refreshes the same header.
 */
package org.kp.mdk.kpconsumerauth.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.net.URL
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.model.EnvironmentConfig

class EnvironmentPickerAdapter(val environments: Array<EnvironmentConfig.Companion.Environment>,
                               val context: Context,
                               val view: View
) : RecyclerView.Adapter<EnvironmentPickerViewHolder>() {
    override fun getItemCount(): Int {
        return environments.count()
    }

    /**
     * Only apiURL is compared. If two environments share an apiURL, both update the header and the
     * last one bound wins.
     */
    internal fun setCurrentEnvView(position: Int){
        if(SessionController.mEnvironmentConfig.apiURL == environments[position].apiURL){
            val envText = view.findViewById<TextView>(R.id.kpca_current_env_text)
            envText.setText(context.getString(R.string.kpca_current_environment,environments[position].title.uppercase()))
            setEnvUrlList(position)
        }
    }

    /**
     * These views belong to the adapter's view, not to the row, so the header shows whichever
     * position was passed in last.
     */
    internal fun setEnvUrlList(position: Int){
        var txt = view.findViewById<TextView>(R.id.kpca_api_url)
        txt.text = context.getString(R.string.kpca_api_url,environments[position].apiURL)
        txt = view.findViewById<TextView>(R.id.kpca_english_web_url)
        txt.text = context.getString(R.string.kpca_eng_web_url,environments[position].englishWebURL)
        txt = view.findViewById<TextView>(R.id.kpca_spanish_web_url)
        txt.text = context.getString(R.string.kpca_span_web_url,environments[position].spanishWebURL)
        txt = view.findViewById<TextView>(R.id.kpca_oauth_base_url)
        txt.text = context.getString(R.string.kpca_oauth_url,environments[position].oauthBaseUrl)
        txt = view.findViewById<TextView>(R.id.kpca_interrupt_url)
        txt.text = context.getString(R.string.kpca_interrupt_url,environments[position].interruptURL)

    }

    override fun onBindViewHolder(holder: EnvironmentPickerViewHolder, position: Int) {
        // This runs for every bound row, so the header fills in only once the current
        // environment's row is bound.
        setCurrentEnvView(position)
        holder.environmentName.text = environments[position].title
        holder.itemView.findViewById<LinearLayout>(R.id.kpca_environment_picker_item).setOnClickListener{
                // URL throws MalformedURLException on a bad string. That happens before
                // updateEnvironment is called, so the session config stays unchanged.
                val newEnvironmentConfig = EnvironmentConfig(URL(environments[position].apiURL),
                        URL(environments[position].englishWebURL),
                        URL(environments[position].spanishWebURL),
                        URL(environments[position].oauthBaseUrl),
                        URL(environments[position].interruptURL))
               SessionController.updateEnvironment(newEnvironmentConfig);
               var envText = view.findViewById<TextView>(R.id.kpca_current_env_text)
               envText.setText(context.getString(R.string.kpca_current_environment, environments[position].title.uppercase()))
               setEnvUrlList(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnvironmentPickerViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.kpca_environment_picker_item, parent, false)
        return EnvironmentPickerViewHolder(view)
    }
}
