/*
 * Lists tool rows in a RecyclerView, each showing a tool's name and icon and handing clicks to a
 * ToolClickListener built from this adapter and the tool. The host fragment is cast to both
 * ToolsCallback and ToolsFragment. While the adapter is being built, that fragment registers two
 * activity-result launchers, whose results go to ActivityResultHandler and AdapterResultCallback.
 */
package app.tools

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ActivityResultHandler
import app.adapter.AdapterResultCallback
import models.ToolItem
import com.pelveno.reader.viewer.convert.image.to.pdf.R
import com.pelveno.reader.viewer.convert.image.to.pdf.fragments.toolsfrag.ToolsFragment

class ToolsAdapter(
    @JvmField
    var activity: AppCompatActivity,
    @JvmField
    var toolsList: ArrayList<ToolItem>,
    private var fragInstance: Fragment
) : RecyclerView.Adapter<ToolsAdapter.ToolViewHolder>() {

    /**
     * Throws ClassCastException during construction if the fragment does not implement
     * ToolsCallback.
     */
    @JvmField
    val callback: ToolsCallback = fragInstance as ToolsCallback
    /**
     * Registration happens in the constructor, and registerForActivityResult throws
     * IllegalStateException once the fragment is started, so the adapter must be created before
     * that.
     */
    @JvmField
    val toolLauncher: ActivityResultLauncher<Intent> = (fragInstance as ToolsFragment).registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this,TOOL_REQUEST) as ActivityResultCallback<ActivityResult>
    )
    private var filterText: String = ""
    private val imagesToPdfLauncher : ActivityResultLauncher<Intent>
    /**
     * Runs after the property initializers above, so imagesToPdfLauncher is always registered
     * after toolLauncher.
     */
    init {
        imagesToPdfLauncher =
            (fragInstance as ToolsFragment).registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
                AdapterResultCallback(this))
    }

    companion object{
        private const val TOOL_REQUEST = 1
    }

    class ToolViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.tool_name_id)
        val iconView: ImageView = view.findViewById(R.id.tools_img_icon_id)
        companion object {
            const val DEFAULT_TYPE = 0
        }
    }

    /**
     * A new listener is set on every bind because rows are recycled; otherwise a reused row would
     * still act on its previous tool.
     */
    override fun onBindViewHolder(holder: ToolViewHolder, position: Int) {
        val tool = toolsList[position]
        holder.nameText.text = tool.name
        // tool.icon is used as a drawable resource id and resolved against the activity.
        holder.iconView.setImageDrawable(ContextCompat.getDrawable(activity,tool.icon))
        holder.itemView.setOnClickListener(ToolClickListener(this,tool))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tools_frag_item,parent,false)
        return ToolViewHolder(view)
    }

    override fun getItemCount(): Int {
        return toolsList.size
    }

    interface ToolsCallback {
        fun onOperationFinished()
    }
}
