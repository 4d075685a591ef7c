package com.renvaro.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvaro.R;

/**
 * Looks up the four row views of item_notifications once per holder so binding does not search
 * again.
 */
public class NotificationRecyclerAdapter$ViewHolder extends RecyclerView.ViewHolder {
  final NotificationRecyclerAdapter adapter;

  ImageView ivAppImgNotifications;

  TextView tvAppNameNotifications;

  TextView tvDescNotification;

  TextView tvDateTimeNotification;

  public NotificationRecyclerAdapter$ViewHolder(NotificationRecyclerAdapter adapter, View view) {
    super(view);
    this.adapter = adapter;
    ivAppImgNotifications = (ImageView) view.findViewById(R.id.iv_appImgNotifications);
    tvAppNameNotifications = (TextView) view.findViewById(R.id.tv_appNameNotifications);
    tvDescNotification = (TextView) view.findViewById(R.id.tv_descNotification);
    tvDateTimeNotification = (TextView) view.findViewById(R.id.tv_dateTimeNotification);
  }
}
