/*
 * Shows a list of channels as image cells in a RecyclerView and reports taps back through a
 * listener. The adapter keeps the caller's list itself rather than a copy, so the caller changes
 * that list and then calls notifyDataSetChanged for the grid to follow. Each cell shows only the
 * channel's image, which Picasso loads.
 */
package com.renlanex.khmertv.homeNavigation;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renlanex.khmertv.Model.response.TvResponse;
import com.renlanex.khmertv.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class tvAdapter extends
        RecyclerView.Adapter<tvAdapter.MyViewHolder> {
    public ArrayList<TvResponse> dataList;
    public Context context;
    public onItemClickListener mOnItemClickListener;

    public tvAdapter(Context context,ArrayList<TvResponse> list,onItemClickListener mOnItemClickListener) {
        this.dataList = list;
        this.context = context;
        this.mOnItemClickListener = mOnItemClickListener;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tv_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // getImage must be non-null here, since equals is called on its result.
        final TvResponse tvRes = dataList.get(position);
        // An empty image path skips Picasso and clears the cell, which may be a recycled one that
        // shows or still loads another channel's logo. Otherwise the thumbnail drawable shows while
        // loading and on error.
        if(!tvRes.getImage().equals("")) {
            Picasso.get().load(tvRes.getImage()).placeholder(R.drawable.ic_tv_thumbail).error(R.drawable.ic_tv_thumbail).into(holder.tvIcon);
        } else {
            Picasso.get().cancelRequest(holder.tvIcon);
            holder.tvIcon.setImageDrawable(null);
        }
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public interface onItemClickListener{
        public void onClick(Context context, TvResponse item);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView tvIcon;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvIcon = itemView.findViewById(R.id.tv_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is NO_POSITION while the cell is being removed or before
                    // a layout pass, so such taps are dropped instead of reading a wrong index.
                    if(mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
                        // The item is read at tap time, not at bind time, so it matches the list
                        // after later updates.
                        mOnItemClickListener.onClick(context,dataList.get(getAdapterPosition()));
                    }
                }
            });
        }
    }


}
