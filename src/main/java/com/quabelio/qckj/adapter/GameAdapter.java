/*
 * RecyclerView adapter that lists games, each row showing a title and an icon loaded by Glide with
 * 10dp rounded corners. The caller assigns the public data and context fields directly. Both must
 * be set before the adapter is used, because getItemCount and onBindViewHolder dereference data
 * and every bind passes context to Glide.with.
 */
package com.quabelio.qckj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvano.clsz.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.common.bean.GameBean;
import com.common.ext.DimensUtils;

import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<GameAdapter.GameViewHolder> {

    /**
     * Read by getItemCount with no null check, so a null list throws as soon as the RecyclerView
     * asks for the count.
     */
    public List<GameBean.DataDTO> data;
    public Context context;

    /**
     * Caches the icon, title and start button from item_game so that binding does not search the
     * view tree again.
     */
    public class GameViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView title;
        public TextView startButton;
        public GameViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.game_iv);
            title = itemView.findViewById(R.id.game_txt_tv);
            startButton = itemView.findViewById(R.id.game_start_bt);
        }
    }


    @NonNull
    @Override
    public GameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView attaches
        // the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false);
        return new GameViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull GameViewHolder holder, int position) {

        holder.title.setText(data.get(position).getTitle());
        // The radius is converted from 10dp to pixels on every bind, so the corners follow the
        // screen density.
        int radiusPx = DimensUtils.dpToPx(10);
        Glide.with(context).load(data.get(position).getIcon())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radiusPx))).into(holder.icon);
        // Every bind installs a new listener on the start button, replacing the one left by the
        // holder's previous row.
        holder.startButton.setOnClickListener(v ->{
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setOnClickOperatingLister(OnOperatingListener onOperatingListener){

    }

    public interface OnOperatingListener{

    }


}
