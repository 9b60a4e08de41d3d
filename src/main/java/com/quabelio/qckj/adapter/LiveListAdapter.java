/*
 * Lists live sessions, each row showing the title, a cover image with 10dp rounded corners and
 * three status labels. The labels' text, colour and badge depend on the status code. Status 1
 * gives red live labels and a red badge, status 2 gives gray ended labels and the withdraw-style
 * badge. The public activity and data fields must be set before use.
 */
package com.quabelio.qckj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvano.clsz.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.common.bean.LiveListBean;
import com.common.ext.DimensUtils;

import java.util.List;

public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.LiveViewHolder> {

    public List<LiveListBean.DataDTO.ListDTO> data;
    public FragmentActivity activity;

    public class LiveViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        /**
         * Use liveIng as it stands; it is the only label whose text colour changes with the
         * status.
         */
        public TextView liveIng;
        public TextView status;
        public TextView statusExtra;
        public ImageView cover;
        public LiveViewHolder(@NonNull View itemView) {
            super(itemView);

            name = itemView.findViewById(R.id.live_name);
            liveIng = itemView.findViewById(R.id.live_ing);
            status = itemView.findViewById(R.id.live_status);
            statusExtra = itemView.findViewById(R.id.live_status_1);
            cover = itemView.findViewById(R.id.live_list_iv);

        }
    }

    @NonNull
    @Override
    public LiveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflation uses the activity, so a null activity fails when the first row is created.
        return new LiveViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_live_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiveViewHolder holder, int position) {
        holder.name.setText(data.get(position).getTitle());

        /**
         * 1正在直播 2直播结束
         */
        int status = data.get(position).getStatus();
        // The radius is converted from 10dp to pixels for this density before Glide rounds the
        // cover.
        int radiusPx = DimensUtils.dpToPx(10);
        Glide.with(activity).load(data.get(position).getPicture())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radiusPx))).into(holder.cover);
        // Any other status skips both branches, so a recycled holder keeps the labels, colour and
        // badge from its last bind.
        if (1 == status){
            holder.liveIng.setText("正在直播");
            // The colour is read through the activity's resources, which is another reason the
            // activity must be set.
            holder.liveIng.setTextColor(activity.getResources().getColor(R.color.red));
            holder.status.setText("正在直播");
            holder.statusExtra.setText("正在直播");
            holder.statusExtra.setBackgroundResource(R.drawable.small_red);
        } else if (2 == status) {
            holder.liveIng.setText("直播已结束");
            holder.liveIng.setTextColor(activity.getResources().getColor(R.color.gray_d4));
            // Ended sessions show "看回放" on the action label, while statusExtra reads "已结束".
            holder.status.setText("看回放");
            holder.statusExtra.setText("已结束");
            holder.statusExtra.setBackgroundResource(R.drawable.small_bg_withdraw);
        }

        // The click listener goes on the status label rather than the whole row, and each bind
        // replaces the previous one.
        holder.status.setOnClickListener( v -> {

        });



    }

    @Override
    public int getItemCount() {
        // There is no null guard, unlike the profit adapter, so data must be set first.
        return data.size();
    }

    public void setOnItemOnclickListener(OnItemClickListener onItemClickListener){

    }


    public interface OnItemClickListener{

    }
}
