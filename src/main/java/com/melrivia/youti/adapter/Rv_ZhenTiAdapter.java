/*
 * Binds each ZhenTi paper to a row showing its name, a "finished/total 道" count and a progress bar
 * as a percentage, with a divider hidden on the last row. One click listener is shared by the
 * whole row and v_zuo. At tap time it checks the paper's wtact and either shows a toast or starts
 * ZhenTiStartActivity with the fixed title "真题模考" and the paper's corid as "id".
 */
package com.melrivia.youti.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivia.youti.R;
import com.melrivia.youti.entry.ZhenTi;
import com.melrivia.youti.ui.home.ZhenTiStartActivity;

import java.util.List;

/**
 * Mock-exam papers, drawn like the chapter sections (item_recyclerview_zhangjietwo, whose buy entry
 * stays hidden). A tap starts the paper, or only prompts while the subject is not activated
 * (wtact "0").
 */
public class Rv_ZhenTiAdapter extends RecyclerView.Adapter<Rv_ZhenTiAdapter.ViewHolder> {
    private List<ZhenTi> list;
    private Context mContext;

    public Rv_ZhenTiAdapter(Context con, List<ZhenTi> data) {
        this.list = data;
        this.mContext = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_zhangjietwo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position).getCorname());
        // The raw strings are joined as they are, so null counts would read "null/null 道".
        holder.tv_num.setText(list.get(position).getFinishCount() + "/" + list.get(position).getItemcount() + " 道");
        // The counts are Strings here; a non-number or a zero item count leaves the bar unchanged.
        try {
            // For example, 7 of 20 gives 7*100/20 = 35, and integer division truncates, so 1 of 3
            // gives 33. Multiplying before dividing keeps small ratios from rounding down to 0.
            holder.pb_s.setProgress(Integer.parseInt(list.get(position).getFinishCount()) * 100 / Integer.parseInt(list.get(position).getItemcount()));
        } catch (Exception e) {

        }
        // The else branch is needed because a recycled holder may still carry GONE from an earlier
        // last row.
        if (position == list.size() - 1) {
            holder.v_dd.setVisibility(View.GONE);
        } else {
            holder.v_dd.setVisibility(View.VISIBLE);
        }
        // As in the section rows, the whole row and v_zuo do the same.
        View.OnClickListener start = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // wtact is compared as text, so only exactly "0" blocks the paper; any other value
                // opens it, and a null wtact would throw here.
                if (list.get(position).getWtact().equals("0")) {
                    Toast.makeText(mContext, "请先购买激活科目！", Toast.LENGTH_LONG).show();
                } else {
                    Intent in = new Intent(mContext, ZhenTiStartActivity.class);
                    in.putExtra("title", "真题模考");
                    in.putExtra("id", list.get(position).getCorid());
                    mContext.startActivity(in);
                }
            }
        };
        holder.ll_all.setOnClickListener(start);
        holder.v_zuo.setOnClickListener(start);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_num;
        private View v_zuo, v_dd;
        private LinearLayout ll_all;
        private ProgressBar pb_s;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            v_zuo = view.findViewById(R.id.v_zuo);
            v_dd = view.findViewById(R.id.v_dd);
            ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
            pb_s = (ProgressBar) view.findViewById(R.id.pb_s);
        }
    }
}
