/*
 * Lists income records, one per row, showing the remark, the creation time and the amount followed
 * by "金币". The public data field must be set before the RecyclerView queries the adapter.
 */
package com.quabelio.qckj.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvano.clsz.R;

import com.common.bean.IncomeBean;

import java.util.List;

public class IncomeAdapter extends RecyclerView.Adapter<IncomeAdapter.IncomeViewHolder> {

    public class IncomeViewHolder extends RecyclerView.ViewHolder {

        /**
         * The bag view holds the record's remark rather than anything named bag.
         */
        public TextView bag;
        public TextView time;
        public TextView coins;

        public IncomeViewHolder(@NonNull View itemView) {
            super(itemView);
            bag = itemView.findViewById(R.id.income_bag_tv);
            time = itemView.findViewById(R.id.income_time_tv);
            coins = itemView.findViewById(R.id.income_coins_tv);
        }
    }

    /**
     * Assigned directly by the caller; a null list throws in getItemCount.
     */
    public List<IncomeBean.DataDTO.ListDTO> data;
    @NonNull
    @Override
    public IncomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the parent's context for inflation, so this adapter needs no context field of its
        // own.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_income, parent, false);
        return new IncomeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull IncomeViewHolder holder, int position) {
        holder.bag.setText(data.get(position).getRemark());
        holder.time.setText(data.get(position).getCreate_at());
        // The amount is concatenated with the unit; for example, 50 becomes "50金币".
        holder.coins.setText(data.get(position).getAmount() + "金币");
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
