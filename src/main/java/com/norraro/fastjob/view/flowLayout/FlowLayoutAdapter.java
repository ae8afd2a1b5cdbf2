/*
 * Supplies FlowLayout with item views from a list: subclasses choose a layout per item, bind data
 * through a ViewHolder and handle taps. notifyDataSetChanged has an effect only after the adapter
 * has been passed to setAdapter, and then rebuilds every view.
 */
package com.norraro.fastjob.view.flowLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Supplies and binds the item views of a FlowLayout.
 */
public abstract class FlowLayoutAdapter<T> {
    /**
     * Held by reference, so callers change this list and then call notifyDataSetChanged.
     */
    private final List<T> list;
    /**
     * Set by FlowLayout.setAdapter; null until then.
     */
    FlowLayout flowLayout;

    public FlowLayoutAdapter(List<T> list) {
        this.list = list;
    }

    public abstract void bindDataToView(ViewHolder viewHolder, int position, T item);

    public abstract void onItemClick(int position, T item);

    public abstract int getItemLayoutID(int position, T item);

    /**
     * Before attachment this does nothing.
     */
    public void notifyDataSetChanged() {
        if (flowLayout != null) {
            flowLayout.setAdapter(this);
        }
    }

    int getCount() {
        return list.size();
    }

    View getView(ViewGroup parent, final int position) {
        final T item = list.get(position);
        // Passing the parent gives correct layout params; attachToRoot is false because FlowLayout
        // adds the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutID(position, item), parent, false);
        bindDataToView(new ViewHolder(view), position, item);
        // Captures the position and item at creation; a rebuild is needed for them to change.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position, item);
            }
        });
        return view;
    }

    public static class ViewHolder {
        private final View itemView;

        ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * The id must name a TextView in the item layout, or the cast throws.
         */
        public void setText(int id, String text) {
            ((TextView) itemView.findViewById(id)).setText(text);
        }
    }
}
