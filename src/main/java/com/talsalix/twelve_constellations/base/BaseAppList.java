/*
 * onCreateView inflates the layout and picks a linear or grid layout manager by span count. It
 * then makes an adapter that hands holder creation and binding to the subclass's abstract methods,
 * and runs init, then onLoad. Subclasses load rows in onLoad and push them in with add or addAll.
 * onRefresh empties the adapter and loads again.
 */
package com.talsalix.twelve_constellations.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easyapp.lib.recyclerView.BaseRecyclerViewAdapter;
import com.talsalix.twelve_constellations.R;

import java.util.List;

/**
 * A list screen: inflates getLayoutId() into view, shows the rows in recyclerView (a grid where
 * onGridLayoutSpanCount() says so), then calls init() and onLoad().
 */
public abstract class BaseAppList<VH extends BaseRecyclerViewAdapter.ViewHolder, T> extends BaseAppFragment {
    protected View view;
    protected RecyclerView recyclerView;
    private BaseRecyclerViewAdapter<VH, T> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(getLayoutId(), container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        int spanCount = onGridLayoutSpanCount();
        // A span count above 1 gives a grid; for example, 2 gives two columns. A value of 1 or
        // below gives a plain vertical list.
        recyclerView.setLayoutManager(spanCount > 1 ? new GridLayoutManager(getContext(), spanCount) : new LinearLayoutManager(getContext()));
        adapter = new BaseRecyclerViewAdapter<VH, T>() {
            @Override
            public VH onCreateViewHolder(ViewGroup parent, int viewType) {
                // The row is inflated against parent only for its layout params. It is not
                // attached, because the RecyclerView attaches it itself.
                return onCreateViewHolderContent(LayoutInflater.from(parent.getContext()).inflate(onViewHolderLayoutContent(), parent, false));
            }

            @Override
            public void onBindViewHolder(VH holder, int position) {
                // The subclass gets the row's item rather than the position, so it never reads the
                // adapter's list directly.
                onBindViewHolderContent(holder, getItem(position));
            }
        };
        recyclerView.setAdapter(adapter);
        // The adapter is set before init and onLoad run, so both may add rows at once.
        init();
        onLoad();
        return view;
    }

    protected int getLayoutId() {
        return R.layout.fragment_list;
    }

    /**
     * Override to return the number of grid columns.
     */
    protected int onGridLayoutSpanCount() {
        return 1;
    }

    protected abstract void init();

    protected abstract void onLoad();

    public abstract int onViewHolderLayoutContent();

    public abstract VH onCreateViewHolderContent(View view);

    public abstract void onBindViewHolderContent(VH holder, T item);

    public BaseRecyclerViewAdapter<VH, T> getAdapter() {
        return adapter;
    }

    protected void add(T item) {
        adapter.add(item);
    }

    protected void addAll(List<T> items) {
        adapter.addAll(items);
    }

    protected void onRefresh() {
        // Clearing first makes the reloaded rows replace the old ones instead of being appended
        // after them.
        adapter.clear();
        onLoad();
    }

    protected void showEmpty() {
    }

    protected void hideEmpty() {
    }
}
