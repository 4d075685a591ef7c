/*
 * Shows notification history entries in a RecyclerView, one item_notifications row each.
 * onCreateViewHolder inflates a row, and its ViewHolder finds the logo, title, message and date
 * views once. onBindViewHolder fills those views from the entry at that position. It renders the
 * message as HTML, reformats the stored date through CommonUtils.getDate and loads the logo URL
 * with Glide.
 */
package com.renvaro.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvaro.R;
import com.renvaro.model.notification.NotificationHistoryData;
import com.renvaro.util.CommonUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class NotificationRecyclerAdapter extends RecyclerView.Adapter<NotificationRecyclerAdapter.ViewHolder> {

    private static final String TAG = "NotificationAdapter";
    private CardView rvNotificationsCardView;
    Context mContext;
    /**
     * Kept by reference; getItemCount reads its current size, so additions by the caller show only
     * after the adapter is notified.
     */
    private ArrayList<NotificationHistoryData> mNotificationsSet;


    public NotificationRecyclerAdapter(Context mContext, ArrayList<NotificationHistoryData> notificationsSet) {
        this.mContext = mContext;
        this.mNotificationsSet = notificationsSet;

    }


    @Override
    public int getItemCount() {
        return mNotificationsSet.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvAppNameNotifications.setText(mNotificationsSet.get(position).getTitle());
        // The message is parsed as HTML, so tags in it render as styled text instead of appearing
        // literally.
        holder.tvDescNotification.setText(Html.fromHtml(mNotificationsSet.get(position).getMessage()));


        String oldDate = mNotificationsSet.get(position).getDate();

        // The stored date string goes to CommonUtils.getDate with a numeric day-month-year pattern
        // and a month-name pattern, and the returned string is displayed unchanged.
        String date = CommonUtils.getDate(oldDate, "dd-MM-yyyy HH:mm:ss", "MMM dd, yyyy HH:mm:ss");
        holder.tvDateTimeNotification.setText(date);


        // Load the logo, or show the default icon when there is none
        if (!TextUtils.isEmpty(mNotificationsSet.get(position).getLogo())) {
            Glide.with(mContext).load(mNotificationsSet.get(position).getLogo())
                    .asBitmap()
                    .placeholder(R.drawable.ic_default_logo)
                    .into(holder.ivAppImgNotifications);
        } else {
            // Setting the default icon explicitly matters for recycled rows, which would otherwise
            // keep the previous entry's loaded logo.
            holder.ivAppImgNotifications.setImageResource(R.drawable.ic_default_logo);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the adapter's context instead of the parent's, and not attached, since
        // RecyclerView attaches the row.
        View mainContainerView = LayoutInflater.from(mContext)
                .inflate(R.layout.item_notifications, viewGroup, false);

        return new ViewHolder(this, mainContainerView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final NotificationRecyclerAdapter adapter;

        ImageView ivAppImgNotifications;

        TextView tvAppNameNotifications;

        TextView tvDescNotification;

        TextView tvDateTimeNotification;

        public ViewHolder(NotificationRecyclerAdapter adapter, View view) {
            super(view);
            this.adapter = adapter;
            ivAppImgNotifications = (ImageView) view.findViewById(R.id.iv_appImgNotifications);
            tvAppNameNotifications = (TextView) view.findViewById(R.id.tv_appNameNotifications);
            tvDescNotification = (TextView) view.findViewById(R.id.tv_descNotification);
            tvDateTimeNotification = (TextView) view.findViewById(R.id.tv_dateTimeNotification);
        }
    }
}
