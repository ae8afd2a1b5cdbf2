// Stand-in for BaseRecyclerViewAdapterHelper BaseQuickAdapter, written for this project.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int HEADER_TYPE = 0x10000111, EMPTY_TYPE = 0x10000222;
    private final int layoutResId;
    private final List<T> data = new ArrayList<>();
    private Context context;
    private View headerView, emptyView;
    private boolean headerWithEmpty;
    private OnItemClickListener onItemClickListener;
    private OnItemChildClickListener onItemChildClickListener;
    private OnItemChildLongClickListener onItemChildLongClickListener;
    private final List<Integer> childClickIds = new ArrayList<>(), childLongClickIds = new ArrayList<>();
    private BaseLoadMoreModule loadMoreModule;

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    public BaseQuickAdapter(int layoutResId, List<T> list) {
        this.layoutResId = layoutResId;
        if (list != null) data.addAll(list);
    }

    protected abstract void convert(VH holder, T item);

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public void setList(Collection<? extends T> list) {
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
        if (loadMoreModule != null) loadMoreModule.loadMoreComplete();
    }

    public void addData(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        notifyDataSetChanged();
    }

    /** Like the library, tells the list nothing: callers that change the data notify it themselves. */
    public void removeEmptyView() {
        emptyView = null;
    }

    public void setHeaderView(View view) {
        headerView = view;
        notifyDataSetChanged();
    }

    public void setHeaderWithEmptyEnable(boolean enable) {
        headerWithEmpty = enable;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public void setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        onItemChildLongClickListener = listener;
    }

    public void addChildClickViewIds(int... ids) {
        for (int id : ids) childClickIds.add(id);
    }

    public void addChildLongClickViewIds(int... ids) {
        for (int id : ids) childLongClickIds.add(id);
    }

    public BaseLoadMoreModule getLoadMoreModule() {
        if (loadMoreModule == null) loadMoreModule = new BaseLoadMoreModule();
        return loadMoreModule;
    }

    private boolean showEmpty() {
        return emptyView != null && data.isEmpty();
    }

    private int headerCount() {
        return headerView != null && (headerWithEmpty || !showEmpty()) ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return headerCount() + (showEmpty() ? 1 : data.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) return HEADER_TYPE;
        return showEmpty() ? EMPTY_TYPE : getDefItemViewType(position - headerCount());
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        context = recyclerView.getContext();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER_TYPE || viewType == EMPTY_TYPE) {
            // A fresh full-width box each time, so the one view never has two parents.
            View view = viewType == HEADER_TYPE ? headerView : emptyView;
            if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
            FrameLayout box = new FrameLayout(parent.getContext());
            StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setFullSpan(true);
            box.setLayoutParams(lp);
            box.addView(view);
            return (VH) new BaseViewHolder(box);
        }
        VH holder = (VH) new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = dataPosition(holder);
            if (onItemClickListener != null && position >= 0) onItemClickListener.onItemClick(this, v, position);
        });
        for (int id : childClickIds) {
            View child = holder.itemView.findViewById(id);
            if (child != null) child.setOnClickListener(v -> {
                int position = dataPosition(holder);
                if (onItemChildClickListener != null && position >= 0) onItemChildClickListener.onItemChildClick(this, v, position);
            });
        }
        for (int id : childLongClickIds) {
            View child = holder.itemView.findViewById(id);
            if (child != null) child.setOnLongClickListener(v -> {
                int position = dataPosition(holder);
                return onItemChildLongClickListener != null && position >= 0 && onItemChildLongClickListener.onItemChildLongClick(this, v, position);
            });
        }
        return holder;
    }

    private int dataPosition(VH holder) {
        int position = holder.getBindingAdapterPosition();
        return position == RecyclerView.NO_POSITION || showEmpty() ? -1 : position - headerCount();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        int type = holder.getItemViewType();
        if (type == HEADER_TYPE || type == EMPTY_TYPE) return;
        int index = position - headerCount();
        convert(holder, data.get(index));
        if (loadMoreModule != null && index == data.size() - 1) loadMoreModule.lastRowShown();
    }
}
