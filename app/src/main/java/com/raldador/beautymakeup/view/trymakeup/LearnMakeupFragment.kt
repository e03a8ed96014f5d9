/*
 * Walks the user through a makeup look one type at a time, with each of the type's steps shown as
 * a pager page. setLook fills makeupTypes and typeDraws, which pair by index, and then runs the
 * tv_next path to select the first type. Selecting a type, through tv_next or a tap in
 * TypeAdapter, copies that type's steps into draws. StepAdapter, IndexAdapter and the last-step
 * check in onPageSelected all read draws and the pager's current item, so draws must be refilled
 * before those views are refreshed. getFiles and initDraw map each effect type to a folder under
 * the app's external files directory.
 */
package com.raldador.beautymakeup.view.trymakeup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.database.bean.MakeupDraw
import com.raldador.beautymakeup.database.bean.MakeupType
import com.raldador.beautymakeup.databinding.FragmentLearnMakeupBinding
import com.raldador.beautymakeup.databinding.ItemMakeupStepBinding
import com.raldador.beautymakeup.databinding.ItemTagBinding
import com.raldador.beautymakeup.databinding.ItemTeachTypeBinding
import com.raldador.beautymakeup.utils.GlideUtils
import com.raldador.beautymakeup.view.trymakeup.bean.EffectType

import java.io.File
import java.util.ArrayList

class LearnMakeupFragment : BaseFragment<FragmentLearnMakeupBinding>(), View.OnClickListener,
    ViewPager.OnPageChangeListener {

    /**
     * Index of the selected type in both makeupTypes and typeDraws; setLook sets it to -1 just
     * before the tv_next path raises it to 0.
     */
    var selMakeupType = 0
    var selDraw = 0

    var type = EffectType.TYPE_ALL

    var makeupTypes = ArrayList<MakeupType>()
    /**
     * Steps of the selected type only, refilled by loadDraws; its size is both the page count of
     * StepAdapter and the dot count of IndexAdapter.
     */
    var draws = ArrayList<MakeupDraw>()
    /**
     * The look's draws of each type, by the type's index in makeupTypes.
     */
    var typeDraws = ArrayList<List<MakeupDraw>>()
    var listener: OnStepClickListener? = null


    /**
     * The adapters read the fragment's lists directly, so a later change to those lists shows only
     * after the matching notifyDataSetChanged call.
     */
    override fun initData() {
        initTestData()

        binding.rvTag.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.rvTag.adapter = IndexAdapter()

        binding.rvType.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.rvType.adapter = TypeAdapter()

        binding.vpContent.adapter = StepAdapter()
        // Page changes re-mark the selected dot and show tv_next on the last step alone.
        binding.vpContent.addOnPageChangeListener(this)

        binding.ivLeft.setOnClickListener(this)
        binding.ivRight.setOnClickListener(this)
        binding.tvNext.setOnClickListener(this)
        binding.tvBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_left -> {
                // Moves back one page; on the first page the index is -1 and nothing happens.
                val index = binding.vpContent.currentItem - 1
                if (index >= 0) {
                    binding.vpContent.setCurrentItem(index, true)
                }
            }

            R.id.iv_right -> {
                // Past the last step the pager stays put and tv_next appears instead, e.g. with 4
                // steps on page 3 the index 4 equals the size.
                val index = binding.vpContent.currentItem + 1
                if (index < draws.size) {
                    binding.vpContent.setCurrentItem(index, true)
                } else {
                    //结束教程，返回妆容界面
                    binding.tvNext.visibility = View.VISIBLE
                }
            }

            R.id.tv_next -> {
                // Moves on to the next type; once the index reaches makeupTypes.size no view
                // changes, so the last type stays on screen.
                selMakeupType++
                if (selMakeupType < makeupTypes.size) {

                    // draws is refilled before the pager refresh because StepAdapter counts its
                    // pages from draws.
                    loadDraws()
                    binding.rvType.adapter?.notifyDataSetChanged()
                    binding.vpContent.adapter?.notifyDataSetChanged()
                    binding.vpContent.setCurrentItem(0, false)

                    // A single step needs no dots or back arrow, so tv_back takes the left arrow's
                    // place; INVISIBLE keeps the dot row's space in the layout, while GONE frees
                    // the arrow's.
                    if (draws.size == 1) {
                        //只有一步,且一步都有数据
                        binding.rvTag.visibility = View.INVISIBLE
                        binding.ivLeft.visibility = View.GONE
                        binding.tvBack.visibility = View.VISIBLE
                    } else {
                        binding.rvTag.visibility = View.VISIBLE
                        binding.ivLeft.visibility = View.VISIBLE
                        binding.tvBack.visibility = View.GONE
                    }

                }
            }
        }
    }

    /**
     * The note's look from the catalogue: its makeup types and, by the same index, each type's
     * draws. tv_next's path shows the first type's steps.
     */
    fun setLook(types: List<MakeupType>, steps: List<List<MakeupDraw>>) {
        // Both lists are appended to, not replaced, and must arrive with one step list per type in
        // the same order, since loadDraws looks up typeDraws by the type's position.
        makeupTypes.addAll(types)
        typeDraws.addAll(steps)
        // -1 lets the shared tv_next path raise the index to 0 and load the first type with the
        // same view setup as later types; with no types nothing is loaded.
        selMakeupType = -1
        onClick(binding.tvNext)
        // A look with one type needs no type bar or divider line.
        if (makeupTypes.size == 1) {
            binding.rvType.visibility = View.GONE
            binding.vLine.visibility = View.GONE

            //只有一步,且一步都有数据
            if (draws.size == 1) {
                binding.rvTag.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Loads the steps of the selected type into draws, refreshes the dots and hides tv_next until
     * the last step; the callers refresh the pager.
     */
    fun loadDraws() {
        // Clear then copy, so draws holds only the selected type's steps; selMakeupType must be a
        // valid index into typeDraws here.
        draws.clear()
        draws.addAll(typeDraws[selMakeupType])
        binding.rvTag.adapter?.notifyDataSetChanged()
        binding.tvNext.visibility = View.GONE
    }

    fun initTestData() {
        val makeupType = ArrayList<String>()
        makeupType.add("口红")
        makeupType.add("腮红")
        makeupType.add("修容")
        makeupType.add("眉毛")
        makeupType.add("眼影")
        makeupType.add("眼线")
        makeupType.add("睫毛")
        val lipType = EffectType.TYPE_LIP
        val blushType = EffectType.TYPE_BLUSH
        val highlightType = EffectType.TYPE_XR
        val browType = EffectType.TYPE_EYE_BROW
        val eyeShadowType = EffectType.TYPE_EYE_SHADOW
        val eyeLinerType = EffectType.TYPE_EYE_LINER
        val eyelashType = EffectType.TYPE_EYELASH
    }

    /**
     * Picks a folder for each type through getFiles: TYPE_ALL reads the same makeup_lip folder as
     * TYPE_LIP, and any type not listed falls to the empty else branch.
     */
    fun initDraw(type: EffectType, draws: ArrayList<MakeupDraw>) {
        when (type) {
            EffectType.TYPE_ALL -> {
                var files = this.getFiles("makeup_lip")
            }
            EffectType.TYPE_LIP -> {
                var files = this.getFiles("makeup_lip")
            }
            EffectType.TYPE_BLUSH -> {
                var files = this.getFiles("makeup_blush")
            }
            EffectType.TYPE_XR -> {
                var files = this.getFiles("makeup_highlight")
            }
            EffectType.TYPE_EYE_BROW -> {
                var files = this.getFiles("makeup_brow")
            }
            EffectType.TYPE_EYE_SHADOW -> {
                var files = this.getFiles("makeup_eyeshadow")
            }
            EffectType.TYPE_EYE_LINER -> {
                var files = this.getFiles("makeup_eyeliner")
            }
            EffectType.TYPE_EYELASH -> {
                var files = this.getFiles("makeup_eyelash")
            }
            else -> {}
        }
    }

    /**
     * Returns the entries of <external files dir>/dirName, e.g. <external files dir>/makeup_blush;
     * null when there is no external files directory or no such folder, and File.listFiles also
     * gives null when the path is not a directory.
     */
    public fun getFiles(dirName: String): Array<File>? {

        val filesDir = this.requireContext().getExternalFilesDir(null)
        if (filesDir != null) {
            val folder = File("${filesDir.absolutePath}${File.separator}${dirName}")
            if (folder.exists()) {
                return folder.listFiles()
            }
        }
        return null
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        // Every page change rebinds all dots so that only the one matching the new current item is
        // selected.
        binding.rvTag.adapter?.notifyDataSetChanged()
        // currentItem + 1 == size holds only on the last page. With no steps, size 0 never
        // matches. Other pages hide tv_next.
        if (draws.size == binding.vpContent.currentItem + 1) {
            //结束教程，返回妆容界面
            binding.tvNext.visibility = View.VISIBLE
        } else {
            binding.tvNext.visibility = View.GONE
        }
    }

    /**
     * One dot per step; a dot is selected when its position equals the pager's current item, e.g.
     * on page 2 of 5 only the third dot is selected.
     */
    inner class IndexAdapter : RecyclerView.Adapter<IndexAdapter.IndexViewHolder>() {
        inner class IndexViewHolder(val binding: ItemTagBinding) :
            RecyclerView.ViewHolder(binding.root)


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndexViewHolder {
            val binding = ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return IndexViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return draws.size
        }

        override fun onBindViewHolder(holder: IndexViewHolder, position: Int) {
            if (binding.vpContent.currentItem == position) {
                holder.binding.root.isSelected = true
            } else {
                holder.binding.root.isSelected = false
            }
        }
    }


    /**
     * One item per makeup type, with its name in two text views; status 2 marks the selected type,
     * and a tap switches the tutorial to the tapped type.
     */
    inner class TypeAdapter : RecyclerView.Adapter<TypeAdapter.TypeViewHolder>() {
        inner class TypeViewHolder(val binding: ItemTeachTypeBinding) :
            RecyclerView.ViewHolder(binding.root)


        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
            val binding = ItemTeachTypeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return TypeViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return makeupTypes.size
        }

        override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
            holder.binding.tvNameC.text = makeupTypes[position].name
            holder.binding.tvNameTop.text = makeupTypes[position].name

            // The selected type is marked 当前 (status 2) on every bind; the others are plain.
            if (position == selMakeupType) {
                holder.binding.status = 2
            } else {
                holder.binding.status = 0
            }

            holder.binding.root.setOnClickListener {
                // A tap sets status 1 unless the item already has status 2, until the rebind
                // below marks the tapped type 当前.
                if (holder.binding.status != 2) {
                    holder.binding.status = 1
                }
                // Same switch as the tv_next path: pick the type, refill draws, refresh the pager
                // and restart at step 0.
                selMakeupType = position
                notifyDataSetChanged()
                loadDraws()
                binding.vpContent.adapter?.notifyDataSetChanged()
                binding.vpContent.setCurrentItem(0, false)

                // Same single-step layout rule as the tv_next path.
                if (draws.size == 1) {
                    //只有一步,且一步都有数据
                    binding.rvTag.visibility = View.INVISIBLE
                    binding.ivLeft.visibility = View.GONE
                    binding.tvBack.visibility = View.VISIBLE
                } else {
                    binding.rvTag.visibility = View.VISIBLE
                    binding.ivLeft.visibility = View.VISIBLE
                    binding.tvBack.visibility = View.GONE
                }
            }
        }
    }

    /**
     * One page per entry in draws; each page inflates its own layout and loads the step's image
     * name plus .png through GlideUtils.
     */
    inner class StepAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return draws.size
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            // instantiateItem returns the page's root view as its key, so the key and the view are
            // the same object.
            return view == any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding = ItemMakeupStepBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )
            // The page is added here by hand because inflate was called with attachToParent false.
            container.addView(binding.root)

            GlideUtils.setImages(requireContext(), draws[position].image + ".png", binding.ivPhoto)

            return binding.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            // The key is the root view that instantiateItem added.
            container.removeView(any as View)
        }

        override fun getItemPosition(any: Any): Int {
            // POSITION_NONE makes the pager destroy and rebuild every page on
            // notifyDataSetChanged, so switching type also replaces pages whose positions did not
            // change.
            return POSITION_NONE
        }
    }

    interface OnStepClickListener {
        fun onStepClick(type: EffectType, draw: MakeupDraw)
    }
}
