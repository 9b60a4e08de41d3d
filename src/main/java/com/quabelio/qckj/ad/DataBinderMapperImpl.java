/*
 * Data binding mapper for a module that maps no layouts of its own. Its lookup tables are empty
 * and both getDataBinder methods return null, so actual binding comes from the four mappers it
 * returns as dependencies. Layout tags resolve to 0 and BR id 0 maps to "_all".
 */
package com.quabelio.qckj.ad;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Empty, so get returns the default 0 for any id; while it stays empty, the tag checks below
     * are never reached.
     */
    public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

    public DataBinderMapperImpl() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Dependencies are listed in this order: the base adapters mapper, then the common,
        // gromore and service module mappers.
        ArrayList<DataBinderMapper> mappers = new ArrayList(4);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.common.DataBinderMapperImpl());
        mappers.add(new com.quabelio.qckj.gromore.DataBinderMapperImpl());
        mappers.add(new com.zaldadex.service.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown id yields 0, which takes the null branch.
        int localizedLayoutId = layoutIdLookup.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            return null;
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which keeps views[0] below in
        // bounds.
        if (views == null || views.length == 0) {
            return null;
        } else if (layoutIdLookup.get(layoutId) <= 0) {
            return null;
        } else {
            // Only the first view's tag is checked.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                return null;
            }
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0, the same result as a tag that is absent from the empty map.
        if (tag == null) {
            return 0;
        } else {
            Integer layoutId = (Integer)InnerLayoutIdLookup.sKeys.get(tag);
            return layoutId != null ? layoutId : 0;
        }
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Only id 0 is registered, so any other BR id returns null.
        String name = (String)InnerBrLookup.sKeys.get(brId);
        return name;
    }

    public static class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap(0);
    }
}
