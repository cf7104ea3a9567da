/*
 * Binds each SmsData to a row showing its title and creation date. On a tap it passes the title
 * and the body text (getTxt) to SmsInfoActivity as the extras "title" and "data". Binding and
 * getItemCount read straight from the list reference given to the constructor.
 */
package com.melrivia.youti.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrivia.youti.R;
import com.melrivia.youti.entry.SmsData;
import com.melrivia.youti.ui.my.SmsInfoActivity;

import java.util.List;

/**
 * Message rows (title and date). It keeps the caller's list, which the caller appends to before
 * notifyDataSetChanged; a tap shows the message's HTML in SmsInfoActivity.
 */
public class Rv_SmsAdapter extends RecyclerView.Adapter<Rv_SmsAdapter.ViewHolder> {
    private List<SmsData> list;
    private Context mContext;

    public Rv_SmsAdapter(Context con, List<SmsData> data) {
        this.list = data;
        this.mContext = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_sms, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_title.setText(list.get(position).getMsgTitle());
        // getCreaDate is shown exactly as received; no date formatting happens here.
        holder.tv_time.setText(list.get(position).getCreaDate());
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // list.get(position) is read inside the click rather than at bind time, so the tap
                // uses whatever entry sits at that index when it happens.
                Intent intent = new Intent(mContext, SmsInfoActivity.class);
                intent.putExtra("title", list.get(position).getMsgTitle());
                intent.putExtra("data", list.get(position).getTxt());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because size() is called on it directly; an empty list shows
        // no rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_all;
        private TextView tv_title;
        private TextView tv_time;

        public ViewHolder(View view) {
            super(view);
            ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
        }
    }
}
