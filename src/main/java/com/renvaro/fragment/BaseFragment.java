/*
 * Gives fragments a callback for when a Wi-Fi network connects. While the fragment is started, a
 * receiver for Wi-Fi network state changes is registered. A CONNECTED state arriving while not yet
 * connected sets isNetworkConnected and schedules the subclass's onNetworkConnected two seconds
 * later on the main thread. A DISCONNECTED state clears the flag so the next connection fires
 * again.
 */
package com.renvaro.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

public abstract class BaseFragment extends Fragment {
	/**
	 * True between onStart and onStop, mirroring the receiver's registration.
	 */
	public boolean isRegistered;
	public boolean isNetworkConnected;

	public abstract void onNetworkConnected();

	private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive( Context context, final Intent intent ) {
			final NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
			if ( networkInfo != null ) {
				// Repeated CONNECTED broadcasts are ignored while the flag is set, so one
				// connection yields one callback.
				if ( isNetworkConnected == false && networkInfo.getState() == NetworkInfo.State.CONNECTED ) {
					isNetworkConnected = true;
					// Notify after a short delay, only while the receiver is still registered
					new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {

						@Override
						public void run() {
							if ( isRegistered ) {
								onNetworkConnected();
							}
						}
					}, 2000);
				}
				// Intermediate states such as connecting leave the flag unchanged.
				if ( networkInfo.getState() == NetworkInfo.State.DISCONNECTED ) {
					isNetworkConnected = false;
				}
			}
		}
	};

	@Override
	public void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onStart() {
		super.onStart();
		getActivity().registerReceiver(wifiReceiver, new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION));
		isRegistered = true;
	}

	@Override
	public void onStop() {
		super.onStop();
		// Pairs with the registration in onStart; the flag then stops any pending delayed callback
		// from firing.
		getActivity().unregisterReceiver(wifiReceiver);
		isRegistered = false;
	}
}
