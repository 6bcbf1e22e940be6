package com.alvolia.www.lawyerclient.adapter;

import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base for list adapters that only build rows: holds the list, counts and returns its items.
 * Subclasses read rows through listData, whose get returns the element as whatever type the caller
 * needs, since the subclasses extend this class without a type.
 */
public abstract class ABSAdapter extends BaseAdapter {

    protected ListData listData = new ListData(null);

    public void setListData(List<?> list) {
        listData = new ListData(list);
    }

    /**
     * Replaces the list and redraws.
     */
    public void upData(List<?> list) {
        setListData(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Read-only view of the adapter's list; no list counts as empty.
     */
    public static class ListData {
        private final List<?> list;

        ListData(List<?> list) {
            this.list = list;
        }

        @SuppressWarnings("unchecked")
        public <E> E get(int position) {
            return (E) list.get(position);
        }

        public int size() {
            return list == null ? 0 : list.size();
        }
    }
}
