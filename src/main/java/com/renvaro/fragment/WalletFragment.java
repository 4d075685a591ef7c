/*
 * Shows the user's wallet: a header card with locked and unlocked amounts and a redeem action,
 * above a list of wallet history. Creating the view starts one request behind a modal progress
 * dialog. On a 200 response for an unblocked user, the callback adds the header, fills the list,
 * stores the amounts in preferences and updates the HomeActivity toolbar; a total of zero or less
 * swaps the card for a no-money panel. Redeem leads to the profile screen until the profile is
 * marked updated, and after that to recharge. The host must be a HomeActivity.
 */
package com.renvaro.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.renvaro.RenvaRoApp;
import com.renvaro.R;
import com.renvaro.activity.BaseActivity;
import com.renvaro.activity.HomeActivity;
import com.renvaro.adapter.WalletAdapter;
import com.renvaro.dialog.RedeemUpdateProfileDialog;
import com.renvaro.dialog.listeners.RedeemUpdateProfileDialogListener;
import com.renvaro.model.Wallet;
import com.renvaro.model.wallet.WalletHistory;
import com.renvaro.model.wallet.WalletResponse;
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

public class WalletFragment extends BaseFragment {

    @Bind(R.id.lvWallet)
    public ListView lvWallet;
    @Bind(R.id.llNoMoney)
    public LinearLayout llNoMoney;
    @Bind(R.id.ll_nointernet)
    public LinearLayout llNointernet;
    Context mContext;
    WalletAdapter walletAdapter;
    List<WalletHistory> walletItems = new ArrayList<>();
    /**
     * Views inside the header card. They stay null until initHeader() runs on a successful
     * response.
     */
    CustomTextView tvLockWallet,tvUnlockWallet,tvReedem;
    CardView walletCardView;
    int lockedWallet = 0;
    int totalWallet = 0;
    int unlockedWallet = 0;
    /**
     * The wallet from the last successful response.
     */
    Wallet wallet;
    private ProgressDialog mProgressDialog;
    /**
     * The pending wallet request, cancelled with the dialog in onDestroyView.
     */
    private Call<WalletResponse> call;

    /**
     * No reload happens on reconnect. The wallet is requested only from onCreateView.
     */
    @Override
    public void onNetworkConnected() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wallet, container, false);
        ButterKnife.bind(this, rootView);
        mContext = getContext();
        // Starts the request each time the view is created, after binding, because the callback
        // writes to the bound list.
        apiCallForWalletList();
        return rootView;
    }

    private void apiCallForWalletList() {
        // Without a network, nothing is requested and no dialog appears. onResume shows the
        // no-internet panel instead.
        if (CommonUtils.isNetworkAvailable(mContext)) {
            isNetworkConnected = true;
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage("Loading...");
            // The dialog cannot be dismissed by the user. It stays up until a callback or
            // onDestroyView() calls dismissProgressDialog().
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.show();
            // Kept in call so that onDestroyView can cancel it.
            call = RestClient.getMyWebservice().getWalletList(Preferences.getPreference(mContext, "user_id"));
            call.enqueue(new Callback<WalletResponse>() {
                @Override
                public void onFailure(Call<WalletResponse> call, Throwable t) {
                    dismissProgressDialog();
                    // A call cancelled by onDestroyView closes the dialog without a message.
                    if (call != null && !call.isCanceled())
                    Toast.makeText(mContext, "Something went wrong", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                    // Only a 200 reads the body. Any other code closes the dialog and shows
                    // Failed.
                    if (response.code() == 200) {
                        if (!response.body().isIsUserBlocked()) {

                            // Adds the header before setAdapter below, an order that older Android
                            // versions require for ListView headers. Each successful response adds
                            // another header.
                            initHeader();

                            // Appends the history to walletItems, which keeps any earlier entries,
                            // then gives the list a new adapter over it.
                            walletItems.addAll(response.body().getWalletHistory());
                            walletAdapter = new WalletAdapter(mContext, walletItems);
                            lvWallet.setAdapter(walletAdapter);

                            // add values to wallet
                            wallet = response.body().getWallet();
                            lockedWallet = wallet.getLocked();
                            unlockedWallet = wallet.getUnlocked();
                            // Example: locked 0 and unlocked 0 give a total of 0, which shows the
                            // no-money panel below. Locked 20 and unlocked 0 give 20, and the card
                            // stays.
                            totalWallet = lockedWallet + unlockedWallet;
                            Preferences.setPreference_int(mContext, "lock_wallet", lockedWallet);
                            Preferences.setPreference_int(mContext, "unlock_wallet", unlockedWallet);
                            Preferences.setPreference_int(mContext, "total_wallet", totalWallet);

                            ((HomeActivity) getActivity()).tvToolbarRechargeMoney.setText(Preferences.getPreference_int(getActivity(), "unlock_wallet") + "");
                            ((HomeActivity) getActivity()).tvRechargeMoney.setText(unlockedWallet + "");

                            // The header texts are read back from the preferences just written, so
                            // they match the local values.
                            tvLockWallet.setText(Preferences.getPreference_int(mContext, "lock_wallet") + "");
                            tvUnlockWallet.setText(Preferences.getPreference_int(mContext, "unlock_wallet") + "");

                            dismissProgressDialog();
                            // A total of zero or less hides the card and shows llNoMoney. The
                            // history list itself stays in place.
                            if (totalWallet <= 0) {
                                llNoMoney.setVisibility(View.VISIBLE);
                                walletCardView.setVisibility(View.GONE);
                            } else {
                                llNoMoney.setVisibility(View.GONE);
                                walletCardView.setVisibility(View.VISIBLE);
                            }

                        }  else {
                            dismissProgressDialog();
                            // The blocked dialog appears only when the host extends BaseActivity.
                            if (getActivity() instanceof BaseActivity)
                                ((BaseActivity)getActivity()).showUserBlockedDialog();

                        }
                    } else {
                        dismissProgressDialog();
                        Toast.makeText(getActivity(), "Failed", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Inflates the card with lvWallet as parent for its layout params, with attachToRoot false
     * because addHeaderView attaches it. It then finds the card's views and wires the redeem
     * click.
     */
    final void initHeader() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        @SuppressLint("InflateParams") View headerView = inflater.inflate(R.layout.layout_wallet_card,
                lvWallet, false);
        if (headerView != null) {
            if (lvWallet != null) {
                lvWallet.addHeaderView(headerView);
            }
        }
        // These lookups run even if the header was not added, and they set the fields that
        // onResponse fills next.
        tvLockWallet = (CustomTextView) headerView.findViewById(R.id.tvLockWallet);
        tvUnlockWallet = (CustomTextView) headerView.findViewById(R.id.tvUnlockWallet);
        tvReedem = (CustomTextView) headerView.findViewById(R.id.tvReedem);
        walletCardView = (CardView) headerView.findViewById(R.id.cardView);


        // redeem click
        tvReedem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If user_profile_updated is false, the update-profile dialog opens. If it is
                // true, recharge opens directly.
                if(!Preferences.getPreference_boolean(getActivity(), "user_profile_updated")) {
                    RedeemUpdateProfileDialog redeemUpdateProfile =  new RedeemUpdateProfileDialog(getActivity(), new RedeemUpdateProfileDialogListener() {
                        @Override
                        public void onCancelClick(Dialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onOkClick(Dialog dialog) {
                            dialog.dismiss();
                            // ProfileFragment receives isFrom set to Redeem. The replace gets no
                            // back-stack entry.
                            Fragment profileFragment = new ProfileFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("isFrom","Redeem");
                            profileFragment.setArguments(bundle);
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.replace(R.id.fl_content, profileFragment, "");
                            ft.commit();
                        }
                    });
                    redeemUpdateProfile.show();
                }else {
                    // open recharge fragment
                    Fragment rechargeFragment = new RechargeFragment();
                    // Replaces the content area directly, with no back-stack entry.
                    FragmentTransaction ft = getFragmentManager().beginTransaction();
                    ft.replace(R.id.fl_content, rechargeFragment, "");
                    ft.commit();
                }

            }
        });

    }

    public void dismissProgressDialog() {
        // The dialog exists only once a request has started, so it may be null here. Checking
        // isShowing lets repeated calls from the callbacks and onDestroyView pass quietly.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Adds nothing to the base behaviour. All setup happens in onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound fields.
        ButterKnife.unbind(this);
        // The answer would have no list to fill, and the dialog would outlive its window. The
        // cancelled call ends in onFailure, which only closes the dialog.
        if (call != null)
            call.cancel();
        dismissProgressDialog();
    }


    /**
     * Needs a HomeActivity host. Sets up its toolbar for this screen and shows the stored unlocked
     * amount, which may come from an earlier response.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).ivSearch.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).btnfab.setVisibility(View.GONE);
        ((HomeActivity) getActivity()).ivWallet.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).ivNotification.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).tvToolbarRechargeMoney.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).tvRupeesSymbol.setVisibility(View.VISIBLE);
        ((HomeActivity) getActivity()).tvProjecttitle.setText(R.string.wallet);
        ((HomeActivity) getActivity()).tvToolbarRechargeMoney.setText(Preferences.getPreference_int(getActivity(), "unlock_wallet") + "");
        // Only toggles the panel. No request is retried here.
        if (!CommonUtils.isNetworkAvailable(mContext)) {
            llNointernet.setVisibility(View.VISIBLE);
        } else {
            llNointernet.setVisibility(View.GONE);
        }


        // Shows the notification dot when notification_on is true. This method does not hide it
        // otherwise.
        if (Preferences.getPreference_boolean(mContext, "notification_on"))
            ((HomeActivity) getActivity()).ivNotificationStatus.setVisibility(View.VISIBLE);

        // report the screen view to analytics
        Tracker t = ((RenvaRoApp)getActivity().getApplication()).getDefaultTracker();
        t.setScreenName("Wallet Screen");
        t.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
