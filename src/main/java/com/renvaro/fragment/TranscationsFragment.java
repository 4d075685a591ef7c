/*
 * Shows the user's transactions in a two-column grid and keeps the wallet figures current. After
 * the view is bound, init() prepares the colour cycle and pull-to-refresh, and then one
 * asynchronous request fetches the list and the wallet. On success, its callback tints each item,
 * builds the adapter, stores the locked, unlocked and total amounts in preferences, and writes the
 * unlocked amount into the toolbar. isFragmentDestroyed is set in onDestroyView and cleared in
 * onCreateView and onResume; it keeps late callbacks away from views that ButterKnife has nulled.
 * The host must be a HomeActivity.
 */
package com.renvaro.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.activity.BaseActivity;
import com.renvaro.activity.HomeActivity;
import com.renvaro.adapter.TranscationsAdapter;
import com.renvaro.model.transaction.TransactionData;
import com.renvaro.model.transaction.TransactionResponse;
import com.renvaro.rest.RestClient;
import com.renvaro.util.CommonUtils;
import com.renvaro.util.CustomTextView;
import com.renvaro.util.Preferences;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TranscationsFragment extends BaseFragment {

    @Bind(R.id.rvOfferList)
    RecyclerView rvOfferList;
    @Bind(R.id.progressBar1)
    ProgressBar progressBar1;
    @Bind(R.id.ll_transactionList)
    LinearLayout llTransList;

    private String search_tital;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.tvNoTranscation)
    CustomTextView tvNoTranscation;
    TranscationsAdapter transcattionsListAdapter;

    public List<TransactionData> transactionDataList = new ArrayList<>();
    @Bind(R.id.ll_nointernet)
    LinearLayout llNointernet;
    Context mContext;
    LinearLayoutManager mLinearLayoutManager;
    /**
     * Set from onDestroyView until the next onCreateView or onResume. Both callbacks check it
     * before touching any view.
     */
    boolean isFragmentDestroyed = false;
    /**
     * Colour resource ids, cycled over the transactions. changeColor() fills this list from
     * init().
     */
    ArrayList<Integer> randomColor = new ArrayList<>();
    /**
     * Amounts from the last successful response. totalWallet is only ever assigned locked plus
     * unlocked.
     */
    int lockedWallet = 0;
    int unlockedWallet = 0;
    int totalWallet = 0;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * The pending request, kept so that onDestroyView can cancel it.
     */
    private Call<TransactionResponse>transactionResponseCall;
    private final String TAG = "TranscationsFragment";
    public TranscationsFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_transcations, container, false);
        ButterKnife.bind(this, rootView);
        mContext = getActivity();
        // Reads the manager the RecyclerView has from its layout. The list ends up with the
        // two-column grid below, because the last setLayoutManager call wins.
        mLinearLayoutManager = (LinearLayoutManager) rvOfferList.getLayoutManager();
        rvOfferList.setHasFixedSize(true);
        rvOfferList.setLayoutManager(mLayoutManager);
        rvOfferList.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        // Cleared for a newly created view, so callbacks from requests made for it may update it.
        isFragmentDestroyed = false;

        return rootView;
    }

    /**
     * Does nothing without a connection. In that case onResume shows the no-internet panel, and
     * onNetworkConnected later requests again.
     */
    final void apiCallForTransactionsLists() {
        if (CommonUtils.isNetworkAvailable(mContext)) {
            isNetworkConnected = true;
            progressBar1.setVisibility(View.VISIBLE);
            // Sends the stored user_id and search_tital as they stand.
            transactionResponseCall = RestClient.getMyWebservice().getTrasactions(Preferences.getPreference(getActivity(), "user_id"), search_tital);
            transactionResponseCall.enqueue(new Callback<TransactionResponse>() {
                @Override
                public void onFailure(Call<TransactionResponse> call, Throwable t) {
                    // After onDestroyView the bound views are null, so the whole body is skipped.
                    if (!isFragmentDestroyed) {
                        cancleProgressBar();
                        // A cancelled call closes the progress bar without a message.
                        if (call != null && !call.isCanceled())
                            Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onResponse(Call<TransactionResponse> call, Response<TransactionResponse> response) {

                    if (!isFragmentDestroyed) {
                        // A non-200 code or a null body falls through to the final
                        // cancleProgressBar(), and the list is left unchanged.
                        if (response.code() == 200) {
                            if (response.body() != null) {

                                if (!response.body().isUserBlocked()) {
                                    // Replaces the list reference, so a later
                                    // loadDefaultListData() shows this data.
                                    transactionDataList = response.body().getData();

                                    // add values to wallet
                                    lockedWallet = response.body().getWallet().getLocked();
                                    unlockedWallet = response.body().getWallet().getUnlocked();
                                    // Example: locked 30 and unlocked 70 give a total of 100. The
                                    // toolbar then shows 70, the unlocked part only.
                                    totalWallet = lockedWallet + unlockedWallet;
                                    Preferences.setPreference_int(getActivity(), "lock_wallet", lockedWallet);
                                    Preferences.setPreference_int(getActivity(), "unlock_wallet", unlockedWallet);
                                    Preferences.setPreference_int(getActivity(), "total_wallet", totalWallet);

                                    ((HomeActivity)getActivity()).tvToolbarRechargeMoney.setText(unlockedWallet+"");
                                    ((HomeActivity)getActivity()).tvRechargeMoney.setText(unlockedWallet+"");

                                    //adding random colors
                                    int pos = 0;
                                    // Assigns colours round-robin. With the eight entries from
                                    // changeColor(), items 0 to 7 each get one colour, and item 8
                                    // starts again at the first.
                                    for (TransactionData transactionDatum : transactionDataList) {

                                        transactionDatum.setRandomColor(randomColor.get(pos));
                                        pos++;
                                        if (pos >= randomColor.size())
                                            pos = 0;
                                    }


                                    //Show values on ui
                                    transcattionsListAdapter = new TranscationsAdapter(mContext, transactionDataList);
                                    if (transcattionsListAdapter != null)
                                        rvOfferList.setAdapter(transcattionsListAdapter);
                                    cancleProgressBar();


                                    // An empty list swaps the grid for the no-transactions
                                    // message.
                                    if (transactionDataList.isEmpty()) {
                                        tvNoTranscation.setVisibility(View.VISIBLE);
                                        rvOfferList.setVisibility(View.GONE);
                                    } else {

                                        tvNoTranscation.setVisibility(View.GONE);
                                        rvOfferList.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    // A blocked user gets no list update. The blocked dialog
                                    // appears only when the host extends BaseActivity.
                                    cancleProgressBar();
                                    if (getActivity() instanceof BaseActivity)
                                        ((BaseActivity) getActivity()).showUserBlockedDialog();

                                }
                            }
                        }
                        // Reached on every path inside the guard, so the bar is hidden even for a
                        // non-200 code or a null body.
                        cancleProgressBar();
                    }


                }
            });
        }
    }

    /**
     * Appends eight colour resource ids, not resolved colours. Each call adds another eight in the
     * same order, so the colour cycle stays the same.
     */
    private void changeColor() {
        randomColor.add(R.color.colorPlum);
        randomColor.add(R.color.colorPurple);
        randomColor.add(R.color.colorTurquoise);
        randomColor.add(R.color.colorGreen);
        randomColor.add(R.color.colorOrange);
        randomColor.add(R.color.colorBrown);
        randomColor.add(R.color.colorGrey);
        randomColor.add(R.color.colorPrimary);
    }

    /**
     * Needs the bound swipeRefresh, so it must run after onCreateView. It is called from
     * onActivityCreated.
     */
    private void init() {
        changeColor();
        mContext = getContext();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The request is asynchronous. loadDefaultListData() therefore rebuilds the
                // adapter from the list as it stands before the answer arrives, and the swipe
                // spinner stops at once while progressBar1 shows the load.
                apiCallForTransactionsLists();
                loadDefaultListData();
                swipeRefresh.setRefreshing(false);
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
    }

    /**
     * Builds a new adapter over the current transactionDataList instead of notifying the existing
     * one.
     */
    final void loadDefaultListData() {
        transcattionsListAdapter = new TranscationsAdapter(mContext, transactionDataList);
        rvOfferList.setAdapter(transcattionsListAdapter);
    }

    public void cancleProgressBar() {
        // progressBar1 is null after unbind. isShown() is false when the bar or any parent is not
        // visible, and then nothing changes.
        if (progressBar1 != null && progressBar1.isShown()) {
            progressBar1.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looks up the same view that ButterKnife already bound. getView() is non-null here
        // because onCreateView returned a view.
        tvNoTranscation = (CustomTextView) getView().findViewById(R.id.tvNoTranscation);
        // init() runs before the first request, so the colour list is filled before onResponse
        // loops over it.
        init();
        apiCallForTransactionsLists();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the six bound fields. The flag set next keeps both callbacks away from them.
        ButterKnife.unbind(this);
        isFragmentDestroyed = true;
        // The request is dropped with the view; its cancelled call ends quietly in onFailure.
        if (transactionResponseCall != null)
            transactionResponseCall.cancel();
    }

    @Override
    public void onNetworkConnected() {
        // Hides the no-internet panel and requests the list again once a connection is reported.
        llNointernet.setVisibility(View.GONE);
        apiCallForTransactionsLists();

    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity)getActivity()).ivWallet.setVisibility(View.VISIBLE);
        ((HomeActivity)getActivity()).ivNotification.setVisibility(View.VISIBLE);
        ((HomeActivity)getActivity()).tvToolbarRechargeMoney.setVisibility(View.VISIBLE);
        ((HomeActivity)getActivity()).tvRupeesSymbol.setVisibility(View.VISIBLE);
        ((HomeActivity)getActivity()).tvProjecttitle.setText(R.string.my_transactions);
        ((HomeActivity)getActivity()).tvToolbarRechargeMoney.setText(Preferences.getPreference_int(getActivity(), "unlock_wallet")+"");

        isFragmentDestroyed = false;
        // Only toggles the panel. No request starts here; loading happens through
        // onActivityCreated or onNetworkConnected.
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            llNointernet.setVisibility(View.VISIBLE);
        } else {
            llNointernet.setVisibility(View.GONE);
        }

        // Shows the notification dot when notification_on is true. This method does not hide it
        // otherwise.
        if (Preferences.getPreference_boolean(mContext, "notification_on"))
            ((HomeActivity)getActivity()).ivNotificationStatus.setVisibility(View.VISIBLE);

        // report the screen view to analytics
        Tracker t = ((RenvaRoApp)getActivity().getApplication()).getDefaultTracker();
        t.setScreenName("Transaction Listing Screen");
        t.send(new HitBuilders.ScreenViewBuilder().build());

    }

}
