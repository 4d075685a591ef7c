/*
 * Checks that removing an offer app's package records an unsynced uninstall callback carrying that
 * offer's transaction id. SendUninstallCallbacksService then marks the row synced, and the backend
 * logs the uninstall under the same id.
 */
package com.renvaro.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.renvaro.AppTestBase;
import com.renvaro.model.localdb.AppUninstallCallbacks;
import com.renvaro.model.localdb.OfferDetail;
import com.renvaro.receiver.AppInstallUninstallReceiver;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SendUninstallCallbacksServiceTest extends AppTestBase {

    @Test
    public void removingAnOfferAppReportsItsUninstall() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        OfferDetail offer = offerInstalledThroughApp("o5", "u9000000001");
        new AppInstallUninstallReceiver().onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.safelock")));
        List<AppUninstallCallbacks> callbacks = AppUninstallCallbacks.listAll(AppUninstallCallbacks.class);
        assertEquals(offer.getTransactionID(), callbacks.get(0).getTransactionID());
        assertFalse(callbacks.get(0).isSynced());

        runService(SendUninstallCallbacksService.class);
        // The row is read again by id because the service changes the stored row, not the object
        // listed above.
        assertTrue(AppUninstallCallbacks.findById(AppUninstallCallbacks.class, callbacks.get(0).getId()).isSynced());
        assertTrue(server.log().contains("Uninstall of SafeLock recorded on " + offer.getTransactionID()));
    }
}
