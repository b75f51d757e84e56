/*
 * Checks under Robolectric that each string and plurals resource id the module generates resolves
 * to a text that fits its field name. The tests walk the R.string and R.plurals fields by
 * reflection. The two string tests share takesValues, which decides from the name alone whether a
 * text must contain positional %N$s placeholders.
 */
package com.yandex.pay.inapps.core.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StringsTest {
    /** The strings that take values besides those whose name ends in _format. */
    private static final Set<String> TAKE_VALUES = Set.of(
            "ypay_card_last4_small", "ypay_card_network_with_last4", "ypay_card_with_last4",
            "ypay_cart_quantity", "ypay_cashback_img_n", "ypay_cashback_info_s",
            "ypay_cashback_n_points_or_in_split", "ypay_code_challenge_sended_with_number", "ypay_dot_n",
            "ypay_n_points_or_in_split", "ypay_payment_button_checkout_title_with_amount",
            "ypay_payment_button_title_with_amount", "ypay_summary_price", "ypay_up_to_to_n_percent",
            "ypay_x_quantity");

    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    private static boolean takesValues(String name) {
        return name.endsWith("_format") || TAKE_VALUES.contains(name);
    }

    @Test
    public void everyStringIdGivesATextOfItsName() throws IllegalAccessException {
        for (Field field : R.string.class.getFields()) {
            // R fields are static ints, so reading them with a null instance gives the resource
            // id.
            int id = field.getInt(null);
            String name = field.getName();
            assertEquals(name, resources.getResourceEntryName(id));
            String text = resources.getString(id);
            assertFalse(name, text.isEmpty());
            // The (?s) flag lets the dot match line breaks, so a placeholder after a newline still
            // counts; only the positional %N$s form is looked for.
            assertEquals(name + " takes values", takesValues(name), text.matches("(?s).*%\\d+\\$s.*"));
        }
    }

    @Test
    public void stringsThatTakeValuesPrintEachValuePassed() throws IllegalAccessException {
        for (Field field : R.string.class.getFields()) {
            String name = field.getName();
            if (!takesValues(name)) continue;
            int id = field.getInt(null);
            String pattern = resources.getString(id);
            // The formatter ignores arguments the pattern does not use, so passing three covers
            // patterns with up to three placeholders.
            String text = resources.getString(id, "<1>", "<2>", "<3>");
            // Value 1 is always checked; later values are checked while the pattern holds %i$s.
            // With %1$s and %2$s, the loop checks <1> and <2> and stops at 3.
            for (int i = 1; i == 1 || pattern.contains("%" + i + "$s"); i++) {
                assertTrue(name + " prints value " + i, text.contains("<" + i + ">"));
            }
        }
    }

    @Test
    public void everyPluralsIdGivesTheFormForItsCount() throws IllegalAccessException {
        for (Field field : R.plurals.class.getFields()) {
            int id = field.getInt(null);
            String name = field.getName();
            assertEquals(name, resources.getResourceEntryName(id));
            String one = resources.getQuantityString(id, 1, 1);
            String five = resources.getQuantityString(id, 5, 5);
            assertTrue(name, one.contains("1") && five.contains("5"));
            // A plurals entry whose one-form reads "1 products" becomes "5 products" after the
            // swap, equals the other form, and fails.
            assertNotEquals(name + " has a form for one", one.replace("1", "5"), five);
        }
    }
}
