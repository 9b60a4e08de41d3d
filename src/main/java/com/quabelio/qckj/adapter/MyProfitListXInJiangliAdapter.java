/*
 * Shows a list of profit records in a RecyclerView. onCreateViewHolder inflates one row from the
 * stored context, the holder finds three text views by id, and onBindViewHolder writes each
 * record's creation time and amount into the first two. The caller assigns items directly, and
 * while it is null getItemCount reports zero, so no row is created or bound.
 */
package com.quabelio.qckj.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.pelvano.clsz.R;

import com.common.bean.MyProfitXinJiangliBean;

import java.util.List;

public class MyProfitListXInJiangliAdapter extends RecyclerView.Adapter<MyProfitListXInJiangliAdapter.MyProfitItemHolder> {


    public Context context;

    /**
     * Rows to display, read by position during binding; after replacing it, the caller must notify
     * the adapter so RecyclerView redraws.
     */
    public List<MyProfitXinJiangliBean.DataBean.ListBean> items;


    public MyProfitListXInJiangliAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull MyProfitItemHolder holder, @SuppressLint("RecyclerView") int position) {

        holder.getDateView().setText(items.get(position).getCreate_at());
        holder.getAmountView().setText(items.get(position).getAmount());
    }

    @NonNull
    @Override
    public MyProfitItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the row to RecyclerView, while the parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.list_view_my_profit_jiangli, parent, false);
        return new MyProfitItemHolder(view);
    }

    @Override
    public int getItemCount() {
        // Null counts as an empty list.
        return items == null ? 0 : items.size();
    }

    public class MyProfitItemHolder extends RecyclerView.ViewHolder {

        public TextView dateView;
        public TextView amountView;
        public TextView extraView;

        public MyProfitItemHolder(@NonNull View itemView) {
            super(itemView);
            dateView = itemView.findViewById(R.id.tv1);
            amountView = itemView.findViewById(R.id.tv2);
            extraView = itemView.findViewById(R.id.tv3);
        }

        public TextView getDateView() {
            return dateView;
        }

        public TextView getAmountView() {
            return amountView;
        }
    }

}
