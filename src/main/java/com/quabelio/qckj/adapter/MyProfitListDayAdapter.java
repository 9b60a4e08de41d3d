/*
 * Lists daily profit entries, one row per day, with five text lines: date, total profit, promotion
 * reward, activity subsidy and invite reward. The constructor takes the context used for
 * inflation. data may stay null, in which case the count is 0 and no row is ever bound.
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

import com.common.bean.MyProfitDayBean;

import java.util.List;

public class MyProfitListDayAdapter extends RecyclerView.Adapter<MyProfitListDayAdapter.MyProfitViewHolder> {

    public List<MyProfitDayBean.DataBean.ListBean> data;
    public Context context;

    /**
     * The context is kept only for inflating rows in onCreateViewHolder.
     */
    public MyProfitListDayAdapter(Context context){this.context=context;}

    public class MyProfitViewHolder extends RecyclerView.ViewHolder {

        public TextView dayText;
        public TextView profitText;
        public TextView rewardText;
        public TextView subsidyText;
        public TextView inviteText;
        public MyProfitViewHolder(@NonNull View itemView) {
            super(itemView);

            // tv1 to tv5 map in order to date, total, reward, subsidy and invite.
            dayText = itemView.findViewById(R.id.tv1);
            profitText = itemView.findViewById(R.id.tv2);
            rewardText = itemView.findViewById(R.id.tv3);
            subsidyText = itemView.findViewById(R.id.tv4);
            inviteText = itemView.findViewById(R.id.tv5);
        }
    }

    @NonNull
    @Override
    public MyProfitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_view_my_profit_day, parent, false);
        return new MyProfitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyProfitViewHolder holder, @SuppressLint("RecyclerView") int position) {

        MyProfitDayBean.DataBean.ListBean listBean = data.get(position);

        holder.dayText.setText("日期: " + listBean.getDay());
        // The total gets a "+" prefix and a "元" suffix; for example, 12.5 gives "总收益: +12.5元".
        holder.profitText.setText("总收益: +" + listBean.getTotal() + "元");
        // Reward and subsidy are fixed "0" strings and are not read from the bean.
        holder.rewardText.setText("推广奖励: 0");
        holder.subsidyText.setText("活动补贴: 0");
        // The invite line reuses getTotal, so it shows the same number as the total line, without
        // the "+" or the unit.
        holder.inviteText.setText("邀新奖励: " + listBean.getTotal());
    }

    @Override
    public int getItemCount() {
        // Treating a null list as empty lets the adapter be attached before data arrives.
        return data == null ? 0 : data.size();
    }

    public void setOnItemOnclickListener(OnItemClickListener onItemClickListener){
    }

    public interface OnItemClickListener{

    }
}
