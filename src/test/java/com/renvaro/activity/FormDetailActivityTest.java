/*
 * Opens FormDetailActivity for one offer id with a user id already stored, waits until the offer's
 * app name is filled in, and then checks what the screen shows and which activity each button
 * starts. A form offer's fill button starts an ACTION_VIEW intent on the form address. An
 * advertorial offer hides that button, and its install button starts WebBrowserActivity with the
 * target address in the "targetStoreUrl" extra.
 */
package com.renvaro.activity;

import android.content.Context;
import android.content.Intent;

import com.renvaro.AppTestBase;
import com.renvaro.util.Preferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FormDetailActivityTest extends AppTestBase {

    private static FormDetailActivity open(String offerId) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The user id is stored before setup(), so it is already in preferences when onCreate and
        // onResume run.
        Preferences.setPreference(app, "user_id", "u9000000001");
        FormDetailActivity form = Robolectric.buildActivity(FormDetailActivity.class,
                new Intent(app, FormDetailActivity.class).putExtra("offerId", offerId)).setup().get();
        // setup() can return before the offer details arrive, so the wait is for a non-empty app
        // name.
        await(() -> form.tvAppname.getText().length() > 0);
        return form;
    }

    @Test
    public void fillOpensTheFormAndAdvertorialInstalls() throws Exception {
        FormDetailActivity fill = open("o9");
        assertTrue(texts(fill.llDetailscreen).containsAll(Arrays.asList("Cricket Poll", "Tell us about your favourite team.", "20")));
        assertEquals("Fill in the form completely.", fill.tvInstruction.getText().toString().trim());
        fill.btnFillForm.performClick();
        Intent browser = shadowOf(fill).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://forms.example.com/cricket-poll", browser.getDataString());

        // The advertorial shows "Adv" in place of a rupee amount, and its install opens the page
        // inside the app rather than in an outside browser.
        FormDetailActivity advertorial = open("o11");
        assertEquals("Adv", advertorial.tvTotalRupees.getText().toString());
        assertFalse(advertorial.btnFillForm.isShown());
        advertorial.btnInstall.performClick();
        Intent web = shadowOf(advertorial).getNextStartedActivity();
        assertEquals(WebBrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://citybank.example.com/card", web.getStringExtra("targetStoreUrl"));
    }
}
