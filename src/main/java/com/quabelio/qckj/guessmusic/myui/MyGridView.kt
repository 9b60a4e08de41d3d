/*
 * Shows a list of WordButton items as a grid of buttons. Each tap plays a sound and passes the
 * button's WordButton to callback. setItems replaces the list and sets the adapter again so the
 * grid reloads. When the adapter inflates a new cell, it links the item to the cell's button,
 * stores the item in the view's tag for reuse, and starts a staggered scale animation on every
 * bind.
 */
package com.quabelio.qckj.guessmusic.myui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.BaseAdapter
import android.widget.GridView
import cn.pelvano.clsz.R
import com.common.ext.onClick
import model.WordButton
import y5.SoundPlayer
import y5.ViewFactory

class MyGridView(private val mContext: Context, attrs: AttributeSet?) : GridView(mContext, attrs) {
    private var items: List<WordButton> = ArrayList()
    private val adapter: MyGridAdapter = MyGridAdapter()
    /**
     * Called with the tapped WordButton right after the sound effect plays.
     */
    var callback: ((WordButton) -> Unit)? = null
    /**
     * A single Animation is shared by all cells. It is replaced only when a new cell is inflated,
     * so a reused view starts the animation that was loaded last.
     */
    private var animation: Animation? = null
    /**
     * A null list is ignored. Setting the adapter again makes the grid ask again for the count and
     * the views.
     */
    fun setItems(list: List<WordButton>?) {
        list?.let {
            items = it
            setAdapter(adapter)
        }
    }

    init {
        setAdapter(adapter)
    }

    inner class MyGridAdapter : BaseAdapter() {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view: View
            val holder: WordButton
            if (convertView == null) {
                view = ViewFactory.inflate(mContext, R.layout.self_ui_gridview_item)
                holder = items[position]
                animation = AnimationUtils.loadAnimation(mContext, R.anim.word_scale)
                // The delay grows by 70 ms per position, so position 3 starts after 210 ms and the
                // cells pop in one after another.
                animation?.startOffset = (position * 70).toLong()
                holder.index = position
                // The button is looked up and the click handler attached only if the WordButton
                // does not already report hasButton; an item that is already bound keeps its
                // earlier button.
                if (!holder.hasButton) {
                    holder.button = view.findViewById(R.id.btn_gridview_item)
                    holder.button.onClick {
                        SoundPlayer.playEffect(mContext, 0)
                        callback?.invoke(holder)
                    }
                }
                // The else branch reads this tag back rather than items[position], so a reused
                // view keeps the WordButton it was first created for.
                view.tag = holder
            } else {
                view = convertView
                holder = view.tag as WordButton
            }
            // The text is set again on every bind, whether the view is new or reused.
            holder.button.setText(holder.text)
            view.startAnimation(animation)
            return view
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Any {
            return items[position]
        }

        override fun getItemId(position: Int): Long {
            // The ID is simply the position, so it does not stay stable when the list changes.
            return position.toLong()
        }
    }
}
