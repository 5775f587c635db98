// Stand-in for groupie's ViewHolder (com.xwray.groupie, not served): a RecyclerView holder that knows its item.
package com.xwray.groupie;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewHolder extends RecyclerView.ViewHolder {

    private Item item;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(getItem(), v);
            }
        }
    };

    public ViewHolder(View rootView) {
        super(rootView);
    }

    /**
     * Groupie's ViewHolder.bind also takes an OnItemLongClickListener and sets a long-click
     * listener on the row; this stub handles plain clicks only.
     */
    public void bind(Item item, OnItemClickListener onItemClickListener) {
        this.item = item;
        if (onItemClickListener != null && item.isClickable()) {
            itemView.setOnClickListener(onClickListener);
            this.onItemClickListener = onItemClickListener;
        }
    }

    public void unbind() {
        if (onItemClickListener != null && item != null && item.isClickable()) {
            itemView.setOnClickListener(null);
        }
        this.item = null;
        this.onItemClickListener = null;
    }

    public Item getItem() {
        return item;
    }

    public View getRoot() {
        return itemView;
    }

    public int getSwipeDirs() {
        return item != null ? item.getSwipeDirs() : 0;
    }

    public int getDragDirs() {
        return item != null ? item.getDragDirs() : 0;
    }
}
