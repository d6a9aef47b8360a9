/*
 * Drives an expandable list of junk-scan results, where each JunkMotherBean is a group row and
 * each entry of its junkChildrenItem is a child row, both read straight from the list given to the
 * constructor or to setItem. Group rows show the group's load state (blank, a looping loading
 * animation, or a formatted size) and a selection icon. Child rows show name, size, an optional
 * path and a selection icon, plus an icon chosen from the item's flags and media type. Tapping a
 * selection icon changes the beans' isSelected flags in place, then calls notifyDataSetChanged and
 * the optional NormalExpandableListAdapterListener so the owner can react. Rows are recycled
 * through view holders kept in each view's tag.
 */
package com.torvivan.opt.clean.junkscan.adapter

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.LinearLayout
import com.torvivan.opt.clean.R
import com.torvivan.opt.clean.databinding.ActivityScanAppCacheItmBinding
import com.torvivan.opt.clean.databinding.ActivityScanItemExpandChildBinding
import com.torvivan.opt.clean.databinding.ActivityScanItemExpandGroupNormalBinding
import com.torvivan.opt.clean.junkdata.JunkMotherBean
import com.torvivan.opt.clean.junkdata.Status
import com.torvivan.opt.clean.utils.SizeUtil
import com.torvivan.opt.mylibrary.listener.OnItemChildClickListener
import com.torvivan.opt.mylibrary.utils.LogUtils
import com.bumptech.glide.Glide
import com.cm.plugincluster.junkengine.junk.engine.MEDIA_TYPE
import org.libpag.PAGFile

/**
 * The list is held by reference, so selection changes made here land on the caller's own bean
 * objects.
 */
class JunkScanListAdapter(private var junkMotherBeens: ArrayList<JunkMotherBean>) :
    BaseExpandableListAdapter() {
    /**
     * Set through setOnGroupExpandedListener and called only from onGroupExpanded.
     */
    private var mOnGroupExpandedListener: OnGroupExpandedListener? = null
    /**
     * Receives taps on a group's permission tips area, with the tapped view and the group
     * position.
     */
    var onItemChildClickListener: OnItemChildClickListener? = null
    override fun getGroup(groupPosition: Int): Any {
        return junkMotherBeens[groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return junkMotherBeens[groupPosition].junkChildrenItem[childPosition]
    }

    /**
     * Ids are plain positions, so a child id is unique only within its group.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    /**
     * Binds a group row. A recycled convertView supplies its holder from the tag, and otherwise a
     * new holder is inflated and stored on the new root.
     */
    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        var convertView = convertView
        val holder: GroupViewHolder
        if (convertView == null) {
            holder = GroupViewHolder(parent)
            convertView = holder.binding.root
            convertView.tag = holder
        } else {
            holder = convertView.tag as GroupViewHolder
        }
        val junkBean = junkMotherBeens[groupPosition]
        holder.binding.nameTv.text = junkBean.name
        // Only groups flagged with isPermissionTips show the arrow and tips frame, but the tips
        // listener below is attached on every bind.
        if (junkBean.isPermissionTips) {
            //有权限提示
            holder.binding.upArrowIv.visibility = View.VISIBLE
            holder.binding.tipsFl.visibility = View.VISIBLE
        } else {
            holder.binding.upArrowIv.visibility = View.GONE
            holder.binding.tipsFl.visibility = View.GONE
        }
        // The listener is reattached on each bind so that the captured groupPosition matches the
        // group this recycled row now shows.
        holder.binding.tipsFl.setOnClickListener { view: View ->
            if (onItemChildClickListener != null) {
                onItemChildClickListener!!.onItemChildClick(view, groupPosition)
            }
        }
        // The drawable to the right of the name follows the expanded state: up when open, down
        // when closed.
        if (isExpanded) {
            holder.binding.nameTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ace_group_up,
                0
            )
        } else {
            holder.binding.nameTv.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ace_group_down,
                0
            )
        }
        // NOT_STARTED clears the size and disables the icon, LOADING shows the running size with
        // the animation in place of the icon, and LOADED shows the final size.
        when (junkBean.loadStatus) {
            Status.NOT_STARTED -> {
                holder.binding.rightIv.isClickable = false
                holder.binding.rightIv.visibility = View.VISIBLE
                holder.binding.loadPag.visibility = View.INVISIBLE
                holder.binding.sizeTv.text = ""
            }

            Status.LOADING -> {
                holder.binding.sizeTv.text = SizeUtil.formatSize4(junkBean.size)
                holder.binding.rightIv.visibility = View.INVISIBLE
                holder.binding.loadPag.visibility = View.VISIBLE
                // The isPlaying check stops the loading composition from being reloaded and
                // restarted on every rebind while the group is still loading.
                if (!holder.binding.loadPag.isPlaying) {
                    val pagFile = PAGFile.Load(holder.binding.loadPag.context.assets, "pag/common_loading.pag")
                    holder.binding.loadPag.composition = pagFile
                    holder.binding.loadPag.setRepeatCount(-1)
                    holder.binding.loadPag.play()
                }
            }

            Status.LOADED -> {
                holder.binding.sizeTv.text = SizeUtil.formatSize4(junkBean.size)
                holder.binding.rightIv.visibility = View.VISIBLE
                holder.binding.loadPag.visibility = View.INVISIBLE
                // A loaded group whose size is 0 is forced unselected and its icon made
                // unclickable, so an empty result cannot be ticked.
                if (junkBean.size == 0L) {
                    junkBean.isSelected = false
                    holder.binding.rightIv.isClickable = false
                } else {
                    holder.binding.rightIv.isClickable = true
                }
            }

            else -> {
                // Other statuses only fix visibility. Size text and clickability stay as the
                // previous bind of this recycled view left them.
                holder.binding.rightIv.visibility = View.VISIBLE
                holder.binding.loadPag.visibility = View.INVISIBLE
            }
        }


        // This reads the flag after the LOADED branch may have cleared it, so an empty group
        // always shows the unselected icon.
        if (junkBean.isSelected) {
            holder.binding.rightIv.setImageResource(R.drawable.ace_group_select_img)
        } else {
            holder.binding.rightIv.setImageResource(R.drawable.ace_group_unselect_img)
        }
        // setOnClickListener makes the icon clickable again, so the state chosen above is kept.
        val clickable = holder.binding.rightIv.isClickable
        holder.binding.rightIv.setOnClickListener {
            // Toggling a group flips its own flag and copies the new value to every child, on the
            // UI thread, which reads the flags and where adapter notifications must run.
            junkBean.isSelected = !junkBean.isSelected
            for (junkChildBean in junkBean.junkChildrenItem) {
                junkChildBean.isSelected = junkBean.isSelected
            }
            notifyDataSetChanged()
            listAdapterListener?.notifyData()
        }
        holder.binding.rightIv.isClickable = clickable

        // Every group but the first gets a dp_8 top margin. The margin is set to 0 explicitly
        // because a recycled view may still carry a margin from another group. The cast requires
        // groupFl's layout params to be LinearLayout.LayoutParams.
        var marginTop = 0
        if (groupPosition != 0) {
            marginTop = holder.binding.groupFl.resources
                .getDimension(com.torvivan.opt.mylibrary.R.dimen.dp_8).toInt()
        }
        val layoutParams = holder.binding.groupFl.layoutParams as LinearLayout.LayoutParams
        layoutParams.setMargins(0, marginTop, 0, 0)
        return convertView!!
    }

    /**
     * Both counts read the live list, so they follow any change to it after the next
     * notifyDataSetChanged.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return junkMotherBeens[groupPosition].junkChildrenItem.size
    }

    override fun getGroupCount(): Int {
        return junkMotherBeens.size
    }

    /**
     * Called when the list expands a group. It logs the event and forwards the position to the
     * registered listener, if there is one.
     */
    override fun onGroupExpanded(groupPosition: Int) {
        Log.d(
            TAG,
            "onGroupExpanded() called with: groupPosition = [$groupPosition]"
        )
        if (mOnGroupExpandedListener != null) {
            mOnGroupExpandedListener!!.onGroupExpanded(groupPosition)
        }
    }

    override fun onGroupCollapsed(groupPosition: Int) {
        Log.d(
            TAG,
            "onGroupCollapsed() called with: groupPosition = [$groupPosition]"
        )
    }

    /**
     * Returning true lets the list deliver clicks on any child row.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }


    /**
     * Binds a child row, using the same holder reuse as getGroupView.
     */
    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup,
    ): View {
        var convertView = convertView
        val holder: ChildViewHolder
        if (convertView == null) {
            holder = ChildViewHolder(parent)
            convertView = holder.binding.root
            convertView.tag = holder
        } else {
            holder = convertView.tag as ChildViewHolder
        }
        val binding = holder.binding
        val bean = junkMotherBeens[groupPosition]
            .junkChildrenItem[childPosition]
        binding.tvName.text = bean.name
        // Child rows use formatSize4, while the app cache sublines below use formatSize3.
        binding.tvSize.text = SizeUtil.formatSize4(bean.size)
        // The path line is hidden when the path is null or empty, since TextUtils.isEmpty treats
        // both as empty.
        if (!TextUtils.isEmpty(bean.path)) {
            binding.tvPathchild.text = bean.path
            binding.tvPathchild.visibility = View.VISIBLE
        } else {
            binding.tvPathchild.visibility = View.GONE
        }
        if (bean.isSelected) {
            binding.rightIv.setImageResource(R.drawable.ace_group_select_img)
        } else {
            binding.rightIv.setImageResource(R.drawable.ace_group_unselect_img)
        }
        // A child toggle changes only this child's flag. The group's own isSelected is not
        // recomputed here.
        binding.rightIv.setOnClickListener {
            bean.isSelected = !bean.isSelected
            notifyDataSetChanged()
            listAdapterListener?.notifyData()
        }
        // Flags are checked in this order: isApk, isBigFile, isAd, isAppCache, and the first true
        // one picks the icon. Rows are reused, so app cache lines from an earlier bind are removed
        // first, whatever this item is; only an app cache item adds its own.
        binding.llAppcacheItem.removeAllViews()
        if (bean.isApk) {
            val icon = getApkIcon(binding.root.context, bean.path)
            binding.iconIv.setImageDrawable(icon)
        } else if (bean.isBigFile) {
            // For big files, mediaType 3 or 1 loads the file itself through Glide, mediaType 8
            // reads it as an APK archive, and anything else falls back to an icon by extension.
            if (bean.mediaType == 3 || bean.mediaType == 1) {
                Glide.with(binding.root.context).load(bean.path).into(binding.iconIv)
            } else if (bean.mediaType == 8) {
                val icon = getApkIcon(binding.root.context, bean.path)
                binding.iconIv.setImageDrawable(icon)
            } else {
                binding.iconIv.setImageResource(getFileTypeByExtension(bean.name))
            }
        } else if (bean.isAd) {
            binding.iconIv.setImageResource(R.drawable.ace_document_type_unknow)
        } else if (bean.isAppCache) {
            binding.iconIv.setImageDrawable(getIconFromPackageName(bean.packageName, binding.root.context))
            val appCacheBeens = bean.appCacheBeens
            // Each cache entry inflates a fresh line with no parent and appends it, so the number
            // of sublines equals appCacheBeens.size.
            for (i in appCacheBeens.indices) {
                val appCacheBean = appCacheBeens[i]
                val itemBinding = ActivityScanAppCacheItmBinding.inflate(LayoutInflater.from(binding.root.context))
                itemBinding.tvDeep.visibility = View.GONE
                itemBinding.tvName.text = appCacheBean.name
                itemBinding.tvSize.text = SizeUtil.formatSize3(appCacheBean.size)
                itemBinding.tvPath.text = appCacheBean.path
                binding.llAppcacheItem.addView(itemBinding.root)
            }
        } else {
            LogUtils.d(bean.mediaType, MEDIA_TYPE.PHOTO.ordinal)
            // Only PHOTO or VIDEO items that are also marked isMedia get a Glide thumbnail.
            // Everything else gets an icon by extension.
            if (((bean.mediaType == MEDIA_TYPE.PHOTO.ordinal
                        || bean.mediaType == MEDIA_TYPE.VIDEO.ordinal)
                        && bean.isMedia)
            ) {
                Glide.with(binding.root.context).load(bean.path).into(binding.iconIv)
            } else {
                binding.iconIv.setImageResource(getFileTypeByExtension(bean.name))
            }
        }
        return convertView!!
    }

    /**
     * Looks up the installed app's icon. It returns null when the package is not installed, and a
     * null packageName fails at the !! before the lookup.
     */
    private fun getIconFromPackageName(
        packageName: String?,
        context: Context,
    ): Drawable? {
        var icon: Drawable? = null
        val packageManager = context.packageManager
        try {
            val info = packageManager.getApplicationInfo(packageName!!, 0)
            icon = info.loadIcon(packageManager)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return icon
    }


    /**
     * Replaces the list reference and redraws every row. Expansion state kept by the list view is
     * by position, so it stays with positions rather than beans.
     */
    fun setItem(junkMotherBeens: ArrayList<JunkMotherBean>) {
        this.junkMotherBeens = junkMotherBeens
        notifyDataSetChanged()
    }

    /**
     * Notified after every selection toggle, right after notifyDataSetChanged, on the same click.
     */
    private var listAdapterListener: NormalExpandableListAdapterListener? = null

    fun setListAdapterListener(listAdapterListener: NormalExpandableListAdapterListener?) {
        this.listAdapterListener = listAdapterListener
    }

    /**
     * Inflated against the parent without attaching, so the list view decides where the row goes.
     */
    private class ChildViewHolder(parent: ViewGroup) {
        val binding: ActivityScanItemExpandChildBinding = ActivityScanItemExpandChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }


    private class GroupViewHolder(parent: ViewGroup) {
        val binding: ActivityScanItemExpandGroupNormalBinding =
            ActivityScanItemExpandGroupNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    fun setOnGroupExpandedListener(onGroupExpandedListener: OnGroupExpandedListener?) {
        mOnGroupExpandedListener = onGroupExpandedListener
    }

    /**
     * Lets the owner respond after any group or child selection flag changes.
     */
    interface NormalExpandableListAdapterListener {
        fun notifyData()
    }

    companion object {
        private const val TAG = "NormalExpandableListAda"
        /**
         * Parses the archive at apkPath without installing it. Pointing sourceDir and
         * publicSourceDir at that path lets loadIcon read the icon from the file. It returns null
         * when the archive cannot be parsed, has no applicationInfo, or loading the icon runs out
         * of memory.
         */
        fun getApkIcon(context: Context, apkPath: String?): Drawable? {
            val pm = context.packageManager
            var icon: Drawable? = null
            val packageInfo = pm.getPackageArchiveInfo(
                apkPath!!,
                PackageManager.GET_ACTIVITIES
            )
            if (packageInfo != null) {
                val appInfo = packageInfo.applicationInfo ?: return null
                appInfo.sourceDir = apkPath
                appInfo.publicSourceDir = apkPath
                try {
                    icon = appInfo.loadIcon(pm)
                } catch (e: OutOfMemoryError) {
                    Log.e("ApkIconLoader", e.toString())
                }
            }
            return icon
        }

        /**
         * Takes the text after the last dot, or the whole name when there is no dot, because
         * lastIndexOf returns -1 and the substring then starts at 0. For example, "report.docx"
         * gives "docx" and the doc icon, and "README" gives the unknown icon. Matching is
         * case-sensitive except for PDF, so "FILE.DOCX" gets the unknown icon.
         */
        fun getFileTypeByExtension(filename: String): Int {
            val extension = filename.substring(filename.lastIndexOf(".") + 1)
            return when (extension) {
                "PDF", "pdf" -> R.drawable.ace_document_type_pdf
                "csv" -> R.drawable.ace_document_type_xls
                "doc" -> R.drawable.ace_document_type_doc
                "docx" -> R.drawable.ace_document_type_doc
                "ppt" -> R.drawable.ace_document_type_ppt
                "pptx" -> R.drawable.ace_document_type_ppt
                "xls" -> R.drawable.ace_document_type_xls
                "xlsx" -> R.drawable.ace_document_type_xls
                "arm" -> R.drawable.ace_document_type_unknow
                "mp3" -> R.drawable.ace_document_type_unknow
                "mp4" -> R.drawable.ace_document_type_unknow
                "wps" -> R.drawable.ace_document_type_doc
                "zip" -> R.drawable.ace_document_type_unknow
                else -> R.drawable.ace_document_type_unknow
            }
        }
    }
}
