/*
 * Takes one location snapshot at construction. The provider states decide canGetLocation; the GPS
 * fix is preferred, and the network fix fills in when GPS is off or has none. The getters read
 * only that snapshot and never refresh it, and showSettingsAlert offers the system location
 * settings.
 */
package com.renvaro.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Reads the last known location from the GPS or network provider when one of them is on.
 */
public class GPSTracker {

    /**
     * Kept only for the settings dialog and its intent, so it has to be an Activity for the dialog
     * to show.
     */
    private final Context mContext;
    private final boolean canGetLocation;
    private Location location;

    public GPSTracker(Context context) {
        mContext = context;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // This is true as soon as one provider is on, even when neither returns a fix, so a caller
        // can see true together with 0.0 coordinates.
        canGetLocation = gpsEnabled || networkEnabled;
        try {
            if (gpsEnabled)
                location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            // A null GPS fix, for example on a phone that has never had one, falls back to the
            // network provider.
            if (location == null && networkEnabled)
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (SecurityException e) {
            // Without the location permission, getLastKnownLocation throws; location then stays
            // null while canGetLocation keeps the value it already has.
            e.printStackTrace();
        }
    }

    public boolean canGetLocation() {
        return canGetLocation;
    }

    /**
     * @return the latitude, 0.0 while no location is known
     */
    public double getLatitude() {
        return location != null ? location.getLatitude() : 0.0;
    }

    /**
     * @return the longitude, 0.0 while no location is known
     */
    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }

    /**
     * Asks the user to turn location on, and opens the location settings if they agree.
     */
    public void showSettingsAlert() {
        new AlertDialog.Builder(mContext)
                .setTitle("GPS settings")
                .setMessage("GPS is not enabled. Do you want to go to the settings menu?")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
