/*
 * Shows makeup categories in a six-column grid and, in a horizontal list, the color draws of the
 * selected category as loaded from the database. Tapping a category sets selColor, reloads
 * colorDraws through getColorDraws and redraws both lists. Tapping a draw toggles it and keeps at
 * most one draw per category in oldSelDraw, and every change is reported through
 * listener.onColorDrawClick. The clear button and hiding the fragment reset all selections and
 * call onClearAll. names and icons are indexed in parallel by category position, and the database
 * type is that position plus one.
 */
package com.raldador.beautymakeup.view.trymakeup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.database.AppDatabase
import com.raldador.beautymakeup.database.DatabaseHelper
import com.raldador.beautymakeup.database.bean.MakeupColor
import com.raldador.beautymakeup.database.bean.MakeupColorDraw
import com.raldador.beautymakeup.databinding.FragmentTryMakeupColorBinding
import com.raldador.beautymakeup.databinding.ItemColorDrawBinding
import com.raldador.beautymakeup.databinding.ItemColorTypeBinding
import com.raldador.beautymakeup.dialog.MakeupGoodsFilterPopup
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.trymakeup.bean.EffectType

import java.io.File

class TryMakeupColorFragment : BaseFragment<FragmentTryMakeupColorBinding>(), View.OnClickListener,
    MakeupGoodsFilterPopup.OnItemSelectedListener {
    var listener: OnDrawClickListener? = null
    override fun initData() {
        // Loads the draws for the starting category, selColor 0, which queries database type 1.
        getColorDraws()
        binding.rvType.layoutManager = GridLayoutManager(context, 6)
        binding.rvType.adapter = ColorAdapter()
        binding.rvDraw.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Stable ids come from each draw's id through getItemId, so ids must be unique within
        // colorDraws.
        binding.rvDraw.adapter = DrawsAdapter().apply { setHasStableIds(true) }
        binding.ivClear.setOnClickListener(this)
        binding.ivTake.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.ivTake.setOnClickListener(this)
        binding.ivFilter.setOnClickListener(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Selections are cleared on hide only when a listener is set; without one, oldSelDraw and
        // the flags are kept.
        if (hidden) {
            if (listener != null) {
                listener!!.onClearAll(false)
                // oldSelDraw keys come from selColor, which only takes ColorAdapter positions, so
                // walking 0 until names.size reaches every entry.
                val size: Int = names.size
                // oldSelDraw is keyed by the 0-based category index
                for (j in 0 until size) {
                    val makeupColorDraw: MakeupColorDraw? = oldSelDraw[j]
                    if (makeupColorDraw != null) {
                        makeupColorDraw.isSelected = false
                    }

                }
                oldSelDraw.clear()
            }
        } else {
            // Rebinds both lists on show so any cleared selection flags become visible.
            binding.rvType.adapter?.notifyDataSetChanged()
            binding.rvDraw.adapter?.notifyDataSetChanged()
        }
    }

    var type: EffectType = EffectType.TYPE_ALL
    var makeupColors: ArrayList<MakeupColor> = arrayListOf()
    // selected draw per category index
    var oldSelDraw: HashMap<Int, MakeupColorDraw> = hashMapOf()
    /**
     * Index into names and icons; getColorDraws queries selColor + 1.
     */
    var selColor = 0  //默认眼妆
    var colorDraws: ArrayList<MakeupColorDraw> = arrayListOf()

    /**
     * Must match names in length and order, because ColorAdapter indexes both by position while
     * getItemCount uses names.size.
     */
    var icons = arrayOf(
        R.drawable.icon_makeup_eye,  //眼影
        R.drawable.icon_makeup_color,  //颜色
        R.drawable.icon_makeup_blush,  //腮红
        R.drawable.icon_makeup_brow,  //眉毛
        R.drawable.icon_makeup_lip,  //唇彩
        R.drawable.icon_makeup_flower,
    )
    var names = arrayOf(
        "眼妆",
        "彩绘",
        "腮红",
        "眉妆",
        "口红",
        "花钿",
    )

    inner class ColorAdapter : RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ColorViewHolder {
            return ColorViewHolder(
                ItemColorTypeBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        override fun onBindViewHolder(
            holder: ColorViewHolder,
            position: Int
        ) {
            holder.binding?.let {
                it.tvName.text = names[position]
                it.ivCover.setImageResource(icons[position])
                if (selColor == position) {
                    it.root.isSelected = true
                } else {
                    it.root.isSelected = false
                }
                // Switching category reloads its draws and rebinds the whole grid so only the new
                // position stays highlighted.
                it.root.setOnClickListener {
                    selColor = position
                    getColorDraws()
                    notifyDataSetChanged()
                }
            }
        }

        override fun getItemCount(): Int {
            return names.size
        }

        inner class ColorViewHolder(val binding: ItemColorTypeBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    inner class DrawsAdapter : RecyclerView.Adapter<DrawsAdapter.DrawsViewHolder>() {
        override fun getItemId(position: Int): Long {
            return colorDraws[position].id.toLong()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): DrawsViewHolder {
            return DrawsViewHolder(
                ItemColorDrawBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false

                )
            )
        }

        override fun onBindViewHolder(
            holder: DrawsViewHolder,
            position: Int
        ) {
            val draw = colorDraws[position]
            if (draw.isSelected) {
                holder.binding?.root?.isSelected = true
            } else {
                holder.binding?.root?.isSelected = false
            }
            holder.binding?.let {
                it.tvName.text = draw.name
                GlideUtils.setImages(requireContext(),draw.icon, it.ivCover)
                it.root.setOnClickListener {
                    // With nothing remembered for this category, the tapped draw is toggled and
                    // remembered. The same id toggles the remembered draw. A different id first
                    // deselects and reports the old draw, then toggles, remembers and reports the
                    // new one. For example, with A selected, tapping B reports A as false and then
                    // B as true.
                    val oldColorDraw = oldSelDraw[selColor]
                    if (oldColorDraw == null) {
                        draw.isSelected = !draw.isSelected
                        oldSelDraw[selColor] = draw
                        callSel(draw)
                    } else {
                        // Compared by id rather than identity, because getColorDraws builds fresh
                        // objects on each reload.
                        if (oldColorDraw.id == draw.id) {
                            oldColorDraw.isSelected = !oldColorDraw.isSelected
                            callSel(oldColorDraw)
                        } else {
                            oldColorDraw.isSelected = false
                            callSel(oldColorDraw)

                            draw.isSelected = !draw.isSelected
                            oldSelDraw[selColor] = draw
                            callSel(draw)
                        }
                    }

                    notifyDataSetChanged()
                }

            }
        }

        override fun getItemCount(): Int {
            return colorDraws.size
        }

        inner class DrawsViewHolder(val binding: ItemColorDrawBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear -> {
                if (listener != null) {
                    listener!!.onClearAll(true)
                    // Unlike the hide path, this clears only the remembered draws and rebinds only
                    // rvDraw.
                    oldSelDraw.values.forEach { it.isSelected = false }
                    oldSelDraw.clear()
                    binding.rvDraw.adapter?.notifyDataSetChanged()
                }
            }
            R.id.iv_take -> {
                listener?.onTakePhoto()
            }
        }
    }

    /**
     * Does nothing when no listener is set.
     */
    fun callSel(makeupColorDraw: MakeupColorDraw) {
        if (listener != null) {
            listener!!.onColorDrawClick(makeupColorDraw)
        }
    }

    fun getColorDraws() {
        DatabaseHelper.doDatabaseOption(object : DatabaseHelper.OnDatabaseOptionListener {
            // Replaces the contents of colorDraws and fills each draw's makeupAr from the ids in
            // its Ar. A remembered draw with a matching id passes its selection flag to the fresh
            // object, and the map entry then points at that object, so later taps change the draw
            // being shown.
            override fun onOption(appDatabase: AppDatabase): Any? {
                val selectDraw =
                    appDatabase.makeupDao().getColorDrawsByType(selColor + 1)
                colorDraws.clear()
                selectDraw?.let {
                    colorDraws.addAll(it)
                }
                colorDraws.indices.forEach { i ->
                    colorDraws[i].makeupAr.addAll(appDatabase.makeupDao().getArsByIds(colorDraws[i].Ar))
                    val selectOldDraw = oldSelDraw[selColor]
                    if (selectOldDraw != null && selectOldDraw.id == colorDraws[i].id) {
                        colorDraws[i].isSelected = selectOldDraw.isSelected
                        oldSelDraw[selColor] = colorDraws[i]
                    }
                }
                return null
            }

            // Rebinds the draw list and reports the remembered draw of the current category again,
            // whether or not it is still selected.
            override fun onGetResult(result: Any?) {
                binding.rvDraw.adapter?.notifyDataSetChanged()
                if (oldSelDraw[selColor] != null) oldSelDraw[selColor]?.let { callSel(it) }
            }
        })
    }


    /**
     * Returns the contents of dirName under the app-specific external files directory. Returns
     * null when that directory is unavailable or the folder does not exist; listFiles itself may
     * also return null.
     */
    fun getFiles(dirName: String): Array<File>? {
        val filesDir: File? = requireContext().getExternalFilesDir(null)
        if (filesDir != null) {
            val folder: File =
                File(
                    filesDir.absolutePath + File.separator
                            + dirName
                )
            if (folder.exists()) {
                return folder.listFiles()
            }
        }
        return null
    }

    /**
     * Filter selections from the popup are ignored.
     */
    override fun onItemSelected(filter1: String, filter2: String) {
    }
}
