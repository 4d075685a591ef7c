/*
 * Shows the notification history for the "month" period as a list, for the user id stored under
 * user_id in preferences. onCreateView inflates the tab layout, wires its views and at once calls
 * apiCallForOneMonthNotifications. That method either shows an offline view or sends an
 * asynchronous request whose callback fills the list through initNotificationList, or shows an
 * empty or error state. The progress dialog is shared state: the callback touches views only while
 * the dialog is showing, and onDestroyView dismisses it and cancels the request, so a late answer
 * changes nothing.
 */
package com.renvaro.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.R;
import com.renvaro.adapter.NotificationRecyclerAdapter;
import com.renvaro.model.notification.NotificationHistoryData;
import com.renvaro.model.notification.NotificationHistoryResponse;
import com.renvaro.rest.RestClient;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.CustomTextView;
import com.renvaro.util.Preferences;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OneMonthNotificationFragment extends Fragment {

    private RecyclerView.LayoutManager rvLayoutManager;
    RecyclerView rvNotifications;
    private NotificationRecyclerAdapter notificationRecyclerAdapter;
    /**
     * Starts empty and is replaced, not appended to, by the list from a 200 answer; the adapter is
     * given this same list object.
     */
    ArrayList<NotificationHistoryData> oneMonthNotificationList = new ArrayList<>();
    ImageView ivNoNotifications;
    CustomTextView tvNoNotification;
    /**
     * Created anew for each request; whether it is still showing decides whether the response
     * callback may touch the views.
     */
    ProgressDialog progressDialog;
    /**
     * The pending history request, cancelled with its dialog in onDestroyView.
     */
    private Call<NotificationHistoryResponse> call;
    private Context mContext;
    /**
     * Sent as the period argument of getNotificationHistory; the week and year tabs send their own
     * values to the same call.
     */
    public static final String NOTIFICATION_TYPE_LAST_MONTH = "month";
    @Bind(R.id.ivNoInternet)
    ImageView ivNoInternet;
    @Bind(R.id.tvNoInternet)
    CustomTextView tvNoInternet;
    @Bind(R.id.llnotification)
    LinearLayout llnotification;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_notifications_tab, container, false);
        rvNotifications = (RecyclerView) rootView.findViewById(R.id.rvNotifications);
        ivNoNotifications = (ImageView) rootView.findViewById(R.id.ivNoNotifications);
        tvNoNotification = (CustomTextView) rootView.findViewById(R.id.tvNoNotification);
        // Fills the three @Bind fields; this must happen before the request below, because the
        // offline branch uses those views at once.
        ButterKnife.bind(this, rootView);
        // The RecyclerView's own size does not depend on its rows, so changes to the adapter's
        // content do not force a new layout of the list itself.
        rvNotifications.setHasFixedSize(true);
        rvLayoutManager = new LinearLayoutManager(getActivity());
        rvNotifications.setLayoutManager(rvLayoutManager);
        mContext = getActivity();
        // Runs on each view creation, so coming back to this tab after its view was destroyed
        // fetches the list again.
        apiCallForOneMonthNotifications(mContext);
        return rootView;
    }

    /**
     * Api call for one month notification list.
     */
    private void apiCallForOneMonthNotifications(final Context context) {
        if (CommonUtils.isNetworkAvailable(context)) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("loading...");
            // Not cancelable, so the user cannot back out while the request runs; only the
            // callbacks or onDestroyView dismiss it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The user id is read from preferences on each request, and the call is kept in the
            // field so onDestroyView can cancel it.
            call = RestClient.getMyWebservice().getNotificationHistory(Preferences.getPreference(context, "user_id"), NOTIFICATION_TYPE_LAST_MONTH);
            // enqueue runs the request in the background; on Android, Retrofit delivers these
            // callbacks on the main thread, where views may be changed.
            call.enqueue(new Callback<NotificationHistoryResponse>() {
                @Override
                public void onResponse(Call<NotificationHistoryResponse> call, Response<NotificationHistoryResponse> response) {
                    // onDestroyView dismisses the dialog, so an answer that arrives after the view
                    // is gone skips all view work. Codes other than 200 and 400 only dismiss the
                    // dialog and leave the screen as it was.
                    if ((progressDialog != null) && (progressDialog.isShowing())) {
                        progressDialog.dismiss();
                        if (response.code() == 200) {
                            // For example, a 200 answer holding three entries replaces the field
                            // with a three-item list, which becomes three rows.
                            oneMonthNotificationList = response.body().getData();
                            initNotificationList(context, oneMonthNotificationList);
                        } else if (response.code() == 400) {
                            // Show the no-notifications view
                            ivNoNotifications.setVisibility(View.VISIBLE);
                            tvNoNotification.setVisibility(View.VISIBLE);
                            rvNotifications.setVisibility(View.GONE);
                            llnotification.setBackgroundColor(getResources().getColor(R.color.white));
                        }
                    }
                }

                @Override
                public void onFailure(Call<NotificationHistoryResponse> call, Throwable t) {
                    // A call cancelled by onDestroyView ends here, with no screen left to tell.
                    if (call.isCanceled())
                        return;
                    // Reached for real failures, such as no connection or a body that cannot be
                    // read; the dialog goes away before the toast appears.
                    if ((progressDialog != null) && (progressDialog.isShowing()))
                        progressDialog.dismiss();
                    Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // No internet: show the offline view
            ivNoInternet.setVisibility(View.VISIBLE);
            tvNoInternet.setVisibility(View.VISIBLE);
            rvNotifications.setVisibility(View.GONE);
            llnotification.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Initializes the notification list to populate on notification screen.
     */
    final void initNotificationList(Context context, ArrayList<NotificationHistoryData> notificationList) {
        // A null list leaves the RecyclerView without a new adapter, so no rows appear; an empty
        // list gives an adapter with no rows.
        if (rvNotifications != null && notificationList != null) {
            // A new adapter is built on each call rather than updating an existing one.
            notificationRecyclerAdapter = new NotificationRecyclerAdapter(context, notificationList);
            rvNotifications.setAdapter(notificationRecyclerAdapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the @Bind fields; the list and empty-state views found by id are still
        // referenced afterwards.
        ButterKnife.unbind(this);
        // The answer would have no view to fill, and the dialog would outlive its window.
        if (call != null)
            call.cancel();
        // Dismissing here also makes isShowing false, which makes a response still waiting to be
        // delivered skip its view work.
        if ((progressDialog != null) && (progressDialog.isShowing()))
            progressDialog.dismiss();
    }
}
