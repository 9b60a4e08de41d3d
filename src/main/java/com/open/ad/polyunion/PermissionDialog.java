/*
 * Shows a list of permission names in a dialog. The inner adapter inflates one
 * permissions_list_item row per entry and puts the entry's text into the row's title view. Both
 * the item count and the row text come from the static permissionsOf, and rows are inflated with
 * the context from contextOf.
 */
package com.open.ad.polyunion;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.open.ad.R;

import java.util.List;

public class PermissionDialog extends Dialog {

    protected PermissionDialog() {
        super(null);
    }

    /**
     * 权限列表展示adapter
     */
    public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.PermissionViewHolder> {

        @Override
        @NonNull
        public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PermissionViewHolder(
                    LayoutInflater.from(contextOf(null)).inflate(
                            R.layout.permissions_list_item,
                            parent,
                            false));
        }

        /**
         * The list is raw, so each element is cast to CharSequence when bound; an element of
         * another type throws ClassCastException here.
         */
        @Override
        public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
            List permissions = permissionsOf(null);
            holder.titleView.setText((CharSequence) permissions.get(position));
        }

        @Override
        public int getItemCount() {
                    return permissionsOf(null).size();
        }

        /**
         * Looks up the title TextView once, when the row is created, so binding only has to set
         * text.
         */
        public class PermissionViewHolder extends RecyclerView.ViewHolder {
            public TextView titleView;

            public PermissionViewHolder(View itemView) {
                super(itemView);
                titleView = itemView.findViewById(R.id.feed_item_title);
            }
        }
    }

    public static List permissionsOf(PermissionDialog permissionDialog) {
        throw null;
    }

    public static Context contextOf(PermissionDialog permissionDialog) {
        throw null;
    }
}
