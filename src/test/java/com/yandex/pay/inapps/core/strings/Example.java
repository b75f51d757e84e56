package com.yandex.pay.inapps.core.strings;

import android.content.res.Resources;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What a screen does with the module's texts; run it with {@code mvn -q test -Dtest=Example}. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void printTexts() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        System.out.println(resources.getString(R.string.ypay_back));
        System.out.println(resources.getString(R.string.ypay_payment_button_title_with_amount, "$12.50"));
        System.out.println(resources.getQuantityString(R.plurals.ypay_products, 1, 1));
        System.out.println(resources.getQuantityString(R.plurals.ypay_products, 5, 5));
    }
}
