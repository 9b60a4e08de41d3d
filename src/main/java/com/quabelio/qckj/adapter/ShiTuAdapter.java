/*
 * Fills RecyclerView rows from a list of ShiTuBean.DataDTO records, and each row's three text
 * views show labels built from the record's price and getGetReview values. items is public and has
 * no default value, so it must be set before the RecyclerView asks for a count.
 */
package com.quabelio.qckj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvano.clsz.R;

import com.common.bean.ShiTuBean;

import java.util.List;

public class ShiTuAdapter extends RecyclerView.Adapter<ShiTuAdapter.ShiTuItemHolder> {

    public List<ShiTuBean.DataDTO> items;


    @NonNull
    @Override
    public ShiTuItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's context, so the adapter needs no context of its own.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shitu, parent, false);
        return new ShiTuItemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShiTuItemHolder holder, int position) {

        // Price and getGetReview are joined as they are returned; with price 10 and review 2, the
        // third view reads +2 followed by the suffix in the code.
        holder.getTotalView().setText("累计提现" + items.get(position).getPrice() + "元");
        holder.getDetailView().setText("徒弟提现" + items.get(position).getPrice() + "元，师父得" + items.get(position).getGetReview() + "元");
        holder.getRewardView().setText("+" + items.get(position).getGetReview() + "元");
    }

    @Override
    public int getItemCount() {
        // Reads items without a null check, so the list must already be assigned.
        return items.size();
    }

    public class ShiTuItemHolder extends RecyclerView.ViewHolder {

        public TextView totalView;
        public TextView detailView;
        public TextView rewardView;

        public ShiTuItemHolder(@NonNull View itemView) {
            super(itemView);
            totalView = itemView.findViewById(R.id.shitu_tv1);
            detailView = itemView.findViewById(R.id.shitu_tv2);
            rewardView = itemView.findViewById(R.id.shitu_tv3);
        }

        public TextView getTotalView() {
            return totalView;
        }

        public TextView getDetailView() {
            return detailView;
        }

        public TextView getRewardView() {
            return rewardView;
        }
    }


}
