package com.renvaro.activity;

import com.renvaro.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class NotificationViewTest extends AppTestBase {

    @Test
    public void opensWithItsLayout() {
        NotificationView view = Robolectric.buildActivity(NotificationView.class).setup().get();
        assertEquals("[RenvaRo]", texts(view.findViewById(android.R.id.content)).toString());
    }
}
