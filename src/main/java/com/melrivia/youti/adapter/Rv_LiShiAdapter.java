/*
 * Shows one row per KemuBean with its subname, and on a tap starts LianTiLiShiActivity with that
 * subject's id under the extra "id". The adapter keeps a reference to the caller's list, so the
 * item count and row contents follow whatever the list holds when RecyclerView asks.
 */
package com.melrivia.youti.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrivia.youti.R;
import com.melrivia.youti.entry.ZongHe;
import com.melrivia.youti.ui.home.LianTiLiShiActivity;

import java.util.List;

/**
 * One row per chosen subject; a tap opens that subject's practice history.
 */
public class Rv_LiShiAdapter extends RecyclerView.Adapter<Rv_LiShiAdapter.ViewHolder> {
    private List<ZongHe.KemuBean> list;
    private Context mContext;

    public Rv_LiShiAdapter(Context con, List<ZongHe.KemuBean> data) {
        this.list = data;
        this.mContext = con;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recyclerview_kemu, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_name.setText(list.get(position).getSubname());
        holder.rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time is looked up again at tap time, so the list
                // must not change between the two without a notify call.
                Intent intent = new Intent(mContext, LianTiLiShiActivity.class);
                intent.putExtra("id", list.get(position).getId());
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private RelativeLayout rl_all;

        public ViewHolder(View view) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            rl_all = (RelativeLayout) view.findViewById(R.id.rl_all);
        }
    }
}
