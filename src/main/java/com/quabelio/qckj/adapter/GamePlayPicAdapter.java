/*
 * RecyclerView adapter for OperateBean list entries shown as pictures. Each row shows the picture
 * with 20dp rounded corners through Glide, the title, and the browse count followed by "人学过". The
 * public activity field serves both as the inflation context and as the Glide scope, so it must be
 * set, together with data, before the RecyclerView uses the adapter.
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

public class GamePlayPicAdapter extends RecyclerView.Adapter<GamePlayPicAdapter.GamePlayPicViewHolder> {

    public List<OperateBean.DataDTO.ListDTO> data;
    public FragmentActivity activity;

    /**
     * Holds the picture, title and count views from item_game_play_pic.
     */
    public class GamePlayPicViewHolder extends RecyclerView.ViewHolder {
        public ImageView picture;
        public TextView title;
        public TextView topic;
        public GamePlayPicViewHolder(@NonNull View itemView) {
            super(itemView);
            picture = itemView.findViewById(R.id.gp_pic_iv);
            title = itemView.findViewById(R.id.gp_pic_tv);
            topic = itemView.findViewById(R.id.gp_pic_topic_tv);
        }
    }

    @NonNull
    @Override
    public GamePlayPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the activity rather than the parent's context, so a null activity fails
        // when the first row is created.
        return new GamePlayPicViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_game_play_pic, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GamePlayPicViewHolder holder, int position) {

        // The 20dp radius gives these picture rows rounder corners than the 10dp video rows.
        int radiusPx = DimensUtils.dpToPx(20);
        Glide.with(activity).load(data.get(position).getPicture())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radiusPx))).into(holder.picture);
        // The browse count is joined by string concatenation; for example, 128 becomes "128人学过".
        holder.topic.setText(data.get(position).getBrowse() + "人学过");
        holder.title.setText(data.get(position).getTitle());
        // A new listener replaces the previous one on each bind, so a recycled row never keeps a
        // handler that refers to another position.
        holder.itemView.setOnClickListener( v ->{

        });
    }

    @Override
    public int getItemCount() {
        // There is no null guard, so data must be assigned before the adapter is attached.
        return data.size();
    }

    public void setOnItemOnclickListener(OnItemClickListener onItemClickListener){

    }


    public interface OnItemClickListener{

    }
}
