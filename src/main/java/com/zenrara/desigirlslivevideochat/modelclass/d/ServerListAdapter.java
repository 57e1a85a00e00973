/*
 * Binds a caller-owned list of ServerItem to item_server rows, showing each name or a fallback
 * text. Row clicks go to one optional listener, which the list screens implement to return the
 * pick.
 */
package com.zenrara.desigirlslivevideochat.modelclass.d;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenrara.desigirlslivevideochat.R;
import com.zenrara.desigirlslivevideochat.modelclass.model.ServerItem;

import java.util.ArrayList;

/**
 * One row per server; a click hands the row's server to the listener.
 */
public class ServerListAdapter extends RecyclerView.Adapter<ServerListAdapter.Holder> {

    public interface ServerSelectListener {
        void onServerSelected(ServerItem item);
    }

    private final Context context;
    /**
     * The caller's list itself, not a copy; changes to it show only after the adapter is notified.
     */
    private final ArrayList<ServerItem> servers;
    // Shown in place of a server without a name.
    private final String noNameText;
    /**
     * May stay null, in which case clicks do nothing.
     */
    private ServerSelectListener listener;

    public ServerListAdapter(Context context, ArrayList<ServerItem> servers, String noNameText) {
        this.context = context;
        this.servers = servers;
        this.noNameText = noNameText;
    }

    public void setServerSelectListener(ServerSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_server, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The item is captured per bind, so a recycled holder's click always reports the server it
        // currently shows.
        final ServerItem item = servers.get(position);
        // isEmpty covers both null and "", so both get noNameText.
        holder.name.setText(TextUtils.isEmpty(item.getServerName()) ? noNameText : item.getServerName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onServerSelected(item);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return servers.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused across binds.
            name = itemView.findViewById(R.id.server_name);
        }
    }
}
