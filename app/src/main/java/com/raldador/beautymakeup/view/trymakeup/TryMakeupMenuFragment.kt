/*
 * Shows the first-level try-makeup menu: a color entry plus a horizontal list of makeup types read
 * from the database. initData attaches an adapter over the still-empty makeupTypes. It then asks
 * DatabaseHelper to run onOption, which queries and reorders the types, and to pass the result to
 * onGetResult, which swaps the list in and refreshes the adapter. Taps on the color entry or on a
 * type go only to listener, so a host must set it before clicks matter; while it is null, taps are
 * ignored.
 */
package com.raldador.beautymakeup.view.trymakeup

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.raldador.beautymakeup.R
import com.raldador.beautymakeup.base.BaseFragment
import com.raldador.beautymakeup.database.AppDatabase
import com.raldador.beautymakeup.database.DatabaseHelper
import com.raldador.beautymakeup.database.bean.MakeupType
import com.raldador.beautymakeup.databinding.FragmentTryMakeupMenuBinding
import com.raldador.beautymakeup.databinding.ItemTryMakeupTypeBinding

/**
 * 一级菜单：颜色入口和美妆类型选择
 */
class TryMakeupMenuFragment: BaseFragment<FragmentTryMakeupMenuBinding>() {

    var listener:OnMenuClickListener? = null
    var makeupTypes = arrayListOf<MakeupType>()

    /**
     * onBindViewHolder indexes this by MakeupType.id - 1, so ids 1 to 7 map to these seven icons
     * in order; for example, id 5 gets index 4, icon_type_lip.
     */
    var icons = arrayOf(R.drawable.icon_type_brow,R.drawable.icon_type_eyeliner,R.drawable.icon_type_eyelash,
        R.drawable.icon_type_eye,R.drawable.icon_type_lip,R.drawable.icon_type_blush,R.drawable.icon_type_highlight)

    override fun initData() {
        binding.rvType.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)

        // The adapter is attached before data arrives, so it first reports zero items until
        // onGetResult refreshes it.
        binding.rvType.adapter = TypeAdapter()

        binding.flColor.setOnClickListener {
            listener?.onColorMenuClick()
        }

        DatabaseHelper.doDatabaseOption(object :DatabaseHelper.OnDatabaseOptionListener{
            override fun onOption(appDatabase: AppDatabase): Any? {
                val allTypes = appDatabase.makeupDao().getMakeupType()

                // 按固定的类型 id 顺序排列
                var  idOrder = arrayOf(5,4,3,2,1,6,7)
                var newList  = arrayListOf<MakeupType>()
                // Ids missing from the table are skipped, ids not in idOrder are dropped, and only the
                // first row per id is kept.
                for (i in idOrder){
                    for (makeupType in allTypes){
                        if(makeupType.id==i){
                            newList.add(makeupType)
                            break
                        }
                    }
                }
                return newList
            }

            override fun onGetResult(result: Any?) {
                // The cast relies on onOption returning an ArrayList<MakeupType>. Replacing the
                // whole list is why a full notifyDataSetChanged is used rather than item-level
                // updates.
                makeupTypes = result as ArrayList<MakeupType>
                binding.rvType.adapter?.notifyDataSetChanged()
            }

        })
    }

    inner class TypeAdapter: RecyclerView.Adapter<TypeAdapter.TypeViewHolder>(){

        inner class TypeViewHolder(val binding: ItemTryMakeupTypeBinding):
            RecyclerView.ViewHolder(binding.root) {
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeViewHolder {
            val binding =  ItemTryMakeupTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)

            return TypeViewHolder(binding)
        }

        override fun onBindViewHolder(holder: TypeViewHolder, position: Int) {
            val info = makeupTypes[position]
            holder.binding.ivIocn.setImageResource(icons[info.id-1])
            holder.binding.tvName.text = info.name

            // The listener receives the exact MakeupType bound to this row, captured when the row
            // is bound.
            holder.binding.root.setOnClickListener {
                listener?.onMenuClick(info)
            }
        }

        override fun getItemCount(): Int {
            return makeupTypes.size
        }
    }

    interface OnMenuClickListener{
        fun onMenuClick(makeupType:MakeupType)

        fun onColorMenuClick()
    }
}
