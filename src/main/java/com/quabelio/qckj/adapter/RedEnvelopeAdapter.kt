/*
 * Shows a red-envelope feed in a RecyclerView with three row kinds: chat messages, red envelopes
 * and native ads. The init block registers one listener per kind, and each row's kind comes from
 * its bean's type field, so that value decides which holder inflates and binds the row.
 * Red-envelope rows can also take a partial rebind through a payload that swaps their icon. Ad
 * rows start a native ad load on every bind and broadcast the ad's JSON through EventBus once it
 * arrives. The nullable activity is read only by ad rows.
 */
package com.quabelio.qckj.adapter

import adcallback.AdCallback
import adconfig.AdPlacementHelper
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import cn.pelvano.clsz.R
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.common.bean.NativeArrivedEvent
import com.common.bean.PlaceType
import com.common.bean.RedEnvelopeBean
import com.common.ext.runSafely
import com.common.utils.ImageLoader
import com.quabelio.qckj.ad.BannerAd2
import com.quabelio.qckj.databinding.ItemRedEnvelopeAdBinding
import com.quabelio.qckj.databinding.ItemRedEnvelopeChatBinding
import com.quabelio.qckj.databinding.ItemRedEnvelopeRedBinding
import org.greenrobot.eventbus.EventBus

class RedEnvelopeAdapter(val activity: AppCompatActivity?) :
    BaseMultiItemAdapter<RedEnvelopeEntity>() {


    init {
        // Chat rows take name, message and avatar from the bean; a null entity binds nothing and
        // leaves whatever the recycled views last showed.
        addItemType(
            RedEnvelopeEntity.typeChat,
            object : OnMultiItemAdapterListener<RedEnvelopeEntity, ItemChatViewHolder> {
                override fun onBind(holder: ItemChatViewHolder, position: Int, item: RedEnvelopeEntity?) {
                    holder.bindData(item?.bean)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemChatViewHolder {
                    return ItemChatViewHolder(
                        ItemRedEnvelopeChatBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )
                }
            })

        addItemType(RedEnvelopeEntity.typeRed,
            object : OnMultiItemAdapterListener<RedEnvelopeEntity, ItemRedViewHolder> {
                override fun onBind(holder: ItemRedViewHolder, position: Int, item: RedEnvelopeEntity?) {
                    holder.bindData(item?.bean)
                }

                // Used for partial notifications. After the super call, only the first payload is
                // looked at, and it is cast to String. Any value containing "receiver" swaps the
                // button to the no-receiver image, and an empty payload list leaves the icon
                // unchanged.
                override fun onBind(
                    holder: ItemRedViewHolder,
                    position: Int,
                    item: RedEnvelopeEntity?,
                    payloads: List<Any>,
                ) {
                    super.onBind(holder, position, item, payloads)
                    runSafely {
                        if (payloads.isNotEmpty() && (payloads[0] as String).contains("receiver")) {
                            holder.showNoReceiverIcon()
                        }
                    }
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemRedViewHolder {
                    return ItemRedViewHolder(ItemRedEnvelopeRedBinding.inflate(LayoutInflater.from(context),
                        parent,
                        false))
                }
            })

        // Ad rows hand the bean to bindAd, which loads nothing without the adapter's activity.
        addItemType(RedEnvelopeEntity.typeAd,
            object : OnMultiItemAdapterListener<RedEnvelopeEntity, ItemAdViewHolder> {
                override fun onBind(holder: ItemAdViewHolder, position: Int, item: RedEnvelopeEntity?) {
                    holder.bindAd(item?.bean)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemAdViewHolder {
                    return ItemAdViewHolder(ItemRedEnvelopeAdBinding.inflate(LayoutInflater.from(context),
                        parent,
                        false))
                }
            })

        // The bean's type must equal typeRed, typeAd or typeChat, the only keys registered above;
        // for example, a bean with type 2 is laid out as an ad row.
        onItemViewType { position, list -> list[position].bean.type }

    }


    /**
     * Only delegates to the base class; nothing here releases a holder's ad or images.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }


    inner class ItemChatViewHolder(val binding: ItemRedEnvelopeChatBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: RedEnvelopeBean?) {
            item?.let {
                runSafely {
                    binding.name.text = it.nickname
                    binding.desc.text = it.msg
                    ImageLoader.loadAvatar(binding.ivAvatar, it.avatar, false)
                }
            }

        }
    }

    inner class ItemRedViewHolder(val binding: ItemRedEnvelopeRedBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(item: RedEnvelopeBean?) {
            item?.let {
                runSafely {
                    binding.name.text = it.nickname
                    ImageLoader.loadAvatar(binding.ivAvatar, it.avatar, false)
                    // Resets the button to the receiver image on every full bind, so a recycled
                    // row never keeps the no-receiver image left by an earlier payload update.
                    ImageLoader.loadResource(R.mipmap.icon_red_envelope_receiver, binding.ivRedClick)
                }
            }
        }

        /**
         * Called only from the payload bind; a later full bind puts the receiver image back.
         */
        fun showNoReceiverIcon() {
            ImageLoader.loadResource(R.mipmap.icon_red_envelope_no_receiver, binding.ivRedClick)
        }
    }

    /**
     * Inner so that it can read the adapter's activity, which the ad loader needs.
     */
    inner class ItemAdViewHolder(val binding: ItemRedEnvelopeAdBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * When activity is null the row stays as inflated, with no name, avatar or ad set.
         */
        fun bindAd(item: RedEnvelopeBean?) {
            if (activity != null) {
                // Posting defers the work until after layout, so layoutAd.width below holds the
                // measured width instead of zero on a freshly inflated row.
                binding.root.post {

                    //加载头像昵称
                    binding.tvName.text = item?.nickname
                    ImageLoader.loadAvatar(binding.ivAvatar, item?.avatar, isHead = false)

                    // Clears the ad left by this holder's previous item and re-shows a container
                    // that an earlier error may have hidden; each bind starts a fresh load.
                    binding.layoutAd.removeAllViews()
                    binding.layoutAd.visibility = View.VISIBLE
                    BannerAd2.loadNative(activity, AdPlacementHelper.getPlacement(PlaceType.NATIVE),
                        binding.layoutAd, binding.layoutAd.width, callback = object : AdCallback() {
                            override fun onError(code: Int?, msg: String?) {
                                super.onError(code, msg)
                                Log.d("tag", "红包信息流error： $msg")
                                // Hides the container on failure, so the row shows only name and
                                // avatar.
                                binding.layoutAd.visibility = View.GONE
                            }

                            // On success the raw JSON is posted as a NativeArrivedEvent, so
                            // subscribers elsewhere learn that an ad arrived.
                            override fun onSuccess(json: String) {
                                super.onSuccess(json)
                                //发送加载成功事件
                                EventBus.getDefault().post(NativeArrivedEvent(json))
                                Log.d("tag", "红包信息流success： $json")
                            }
                        })
                }
            }
        }
    }
}
