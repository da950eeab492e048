/*
 * Drives gold purchases through the console using BillingClient's static PRODUCTS, OWNED and
 * paying fields. It checks the price list handed at launch, that only a paid charge hands
 * J_PURCHASE, and that every credited purchase ends up consumed.
 */
package com.evvolia.bricksbreakerking2;

import static com.evvolia.bricksbreakerking2.bricksbreakerking2.ITEM_CODE;
import static com.evvolia.bricksbreakerking2.bricksbreakerking2.J_PURCHASE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

// buying gold
public class PaymentTest extends GameTest {
    @Test
    public void launchHandsTheSixPricesInOrder() throws Exception {
        List<String> prices = new ArrayList<>();
        // Prices are read in ITEM_CODE order and joined with |, so the handed list must keep that
        // order.
        for (String item : ITEM_CODE)
            prices.add(BillingClient.PRODUCTS.get(item));
        console.launch(null, null);
        assertHanded("doneInappList " + String.join("|", prices));
    }

    @Test
    public void noPriceListWhenAProductIsMissing() throws Exception {
        // Removing one product must stop the list entirely. The finally block puts it back because
        // PRODUCTS is static and shared with later tests.
        String price = BillingClient.PRODUCTS.remove(ITEM_CODE[3]);
        try {
            console.launch(null, null);
            assertFalse(MyGame.handed.toString(), MyGame.handed.stream().anyMatch(h -> h.startsWith("doneInappList")));
        } finally {
            BillingClient.PRODUCTS.put(ITEM_CODE[3], price);
        }
    }

    @Test
    public void unpaidChargeHandsNothingAndAPaidOneIsConsumed() throws Exception {
        console.launch(null, null);
        int handed = MyGame.handed.size();
        // With paying false, a charge hands nothing at all, not even a failure.
        console.run("MSG_CHARGE 2");
        assertEquals(handed, MyGame.handed.size());
        BillingClient.paying = true;
        try {
            // Buying twice checks that a consumed product can be bought again. An empty OWNED
            // after each purchase shows consumption took place.
            for (int charge = 0; charge < 2; charge++) {
                MyGame.handed.clear();
                console.run("MSG_CHARGE 2");
                assertTrue(lastHanded().startsWith(message(J_PURCHASE, 2)));
                assertTrue(BillingClient.OWNED.isEmpty());
            }
        } finally {
            BillingClient.paying = false;
        }
    }

    @Test
    public void purchaseOwnedAndNotConsumedIsHandedOverAtStart() throws Exception {
        // A purchase owned before launch must be found, handed and consumed during launch.
        BillingClient.OWNED.add(new Purchase(ITEM_CODE[1]));
        console.launch(null, null);
        assertHanded(message(J_PURCHASE, 1));
        assertTrue(BillingClient.OWNED.isEmpty());
    }
}
