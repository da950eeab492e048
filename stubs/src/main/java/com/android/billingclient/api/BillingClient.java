// Stand-in for Google Play Billing (a billing service is not rebuilt here), with only the members that the game
// calls. Its store lists the products of stubs/products.txt with their prices. It answers unpaid: a billing flow
// ends as cancelled by the user, unless a test's own call sets `paying`; then the flow delivers a purchased
// Purchase of that product, owned until it is consumed (and not sold again while owned).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final Map<String, String> PRODUCTS = new LinkedHashMap<>();
    public static final List<Purchase> OWNED = Collections.synchronizedList(new ArrayList<>());
    public static boolean paying = false;

    static {
        try {
            for (String line : Files.readAllLines(Paths.get("stubs/products.txt"))) {
                String[] field = line.trim().split("\\s+", 2);
                if (field.length == 2 && !field[0].startsWith("#"))
                    PRODUCTS.put(field[0], field[1]);
            }
        } catch (IOException e) {
            throw new IllegalStateException("stubs/products.txt", e);
        }
    }

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class ProductType {
        public static final String INAPP = "inapp";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Answers OK at once on the caller's thread; the library connects to the Play service and
     * calls back later.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(ok());
    }

    public void endConnection() {
    }

    private static BillingResult ok() {
        return new BillingResult(BillingResponseCode.OK);
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.products) {
            String price = PRODUCTS.get(product.productId);
            if (price != null)
                details.add(new ProductDetails(product.productId, product.productType, price));
        }
        detailsListener.onProductDetailsResponse(ok(), details);
    }

    /**
     * The product type is ignored and every owned purchase is listed; the library lists only
     * purchases of the asked type.
     */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        purchasesListener.onQueryPurchasesResponse(ok(), new ArrayList<>(OWNED));
    }

    /**
     * The listener is called before this returns and no purchase screen opens; the library shows
     * its screen and reports the outcome later.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String productId = params.productDetails.getProductId();
        if (paying && OWNED.stream().anyMatch(p -> p.getProducts().contains(productId))) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.ITEM_ALREADY_OWNED), null);
        } else if (paying) {
            Purchase purchase = new Purchase(productId);
            OWNED.add(purchase);
            listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase));
        } else {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        }
        return ok();
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        boolean owned = OWNED.removeIf(p -> p.getPurchaseToken().equals(params.purchaseToken));
        consumeListener.onConsumeResponse(new BillingResult(owned ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED),
                params.purchaseToken);
    }
}
