/*
 * RecyclerView adapter for OperateBean list entries shown as video cards. Each card loads the
 * entry's picture with 10dp rounded corners through Glide, shows the browse count with "人学过" in
 * the topic view and shows the title in the bottom view. The caller must set the public activity
 * and data fields before use, since inflation, Glide and the item count all depend on them.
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
import com.common.bean.OperateBean;
import com.common.ext.DimensUtils;

import java.util.List;

public class GamePlayVideoAdapter extends RecyclerView.Adapter<GamePlayVideoAdapter.GamePlayVideoViewHolder> {

    public List<OperateBean.DataDTO.ListDTO> data;
    public FragmentActivity activity;

    public class GamePlayVideoViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shows the entry's picture URL as a thumbnail; this adapter plays no video.
         */
        public ImageView video;
        /**
         * Despite its name, the topic view holds the browse count and the bottom view holds the
         * title.
         */
        public TextView topic;
        public TextView bottom;
        public GamePlayVideoViewHolder(@NonNull View itemView) {
            super(itemView);
            video = itemView.findViewById(R.id.gp_video_iv);
            topic = itemView.findViewById(R.id.gp_topic_tv);
            bottom = itemView.findViewById(R.id.gp_bottom_tv);
        }
    }

    @NonNull
    @Override
    public GamePlayVideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates item_game_play_video with the activity as context, so activity must already be
        // set.
        return new GamePlayVideoViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_game_play_video
                        , parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GamePlayVideoViewHolder holder, int position) {
        // The 10dp radius is converted to pixels on each bind, which keeps the corners
        // density-aware.
        int radiusPx = DimensUtils.dpToPx(10);
        Glide.with(activity).load(data.get(position).getPicture())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radiusPx))).into(holder.video);

        // For example, a browse count of 37 is shown as "37人学过".
        holder.topic.setText(data.get(position).getBrowse() + "人学过");
        holder.bottom.setText(data.get(position).getTitle());

        // Each bind installs a new listener on the whole row, replacing the one left by the
        // previous position.
        holder.itemView.setOnClickListener( v ->{

        });
    }

    @Override
    public int getItemCount() {
        // There is no null check, so data must be assigned before the RecyclerView queries the
        // count.
        return data.size();
    }

    public void setOnItemOnclickListener(OnItemClickListener onItemClickListener){

    }


    public interface OnItemClickListener{

    }
}
