/*
 * Wraps a Play BillingClient for consumable in-app products. initialize connects.
 * getSkuDetailsAsync caches ProductDetails for the ids set by resetmSkuIdList, and purchase
 * launches the flow for a cached id. Every purchase reported back, whether by the flow or by
 * queryPurchases, is consumed before PurchaseListener.onSuccess receives it. One instance lives
 * per process through getInstance until destroy clears it, and initialize must come before every
 * other call because mBillingClient is null until then.
 */
package com.evvolia.payment;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Play 결제: 골드는 소모성 상품이라 구매가 끝나면 소비한 뒤 PurchaseListener 에 넘긴다.
public class PaymentManager implements PurchasesUpdatedListener {
    /**
     * Shared instance. It is created lazily under the class lock and cleared by destroy under the
     * same lock.
     */
    private static PaymentManager sInstance;
    /**
     * Public and static so other code and tests can read it. It is set true before the connection
     * attempt finishes, so it means initialize ran without a later destroy, not that the client is
     * connected.
     */
    public static boolean bInitialized = false;

    private final Activity mActivity;
    private BillingClient mBillingClient;
    private ProductDetailsResponseListener mDetailsListener;
    private PurchaseListener mPurchaseListener;
    /**
     * Product ids queried by getSkuDetailsAsync. resetmSkuIdList replaces the whole list; it is
     * empty by default.
     */
    private List<String> mSkuIdList = new ArrayList<>();
    /**
     * Details keyed by product id. Only getSkuDetailsAsync responses fill it and purchase reads
     * it. Entries are never removed, so a later query adds or overwrites but keeps ids it no
     * longer returns.
     */
    private final Map<String, ProductDetails> mProductDetails = new HashMap<>();

    private PaymentManager(Activity activity) {
        mActivity = activity;
    }

    /**
     * The activity is used only when the first instance is made. Later calls return that instance
     * and ignore their argument until destroy resets it.
     */
    public static synchronized PaymentManager getInstance(Activity activity) {
        if (sInstance == null)
            sInstance = new PaymentManager(activity);
        return sInstance;
    }

    public void initialize(BillingClientStateListener stateListener, ProductDetailsResponseListener detailsListener,
                           PurchaseListener purchaseListener) {
        mDetailsListener = detailsListener;
        mPurchaseListener = purchaseListener;
        // This object is registered as the PurchasesUpdatedListener, so launchBillingFlow results
        // come back to onPurchasesUpdated. Pending purchases are enabled, and consumePurchases
        // skips them until they reach PURCHASED.
        mBillingClient = BillingClient.newBuilder(mActivity).setListener(this).enablePendingPurchases().build();
        bInitialized = true;
        // The connection is asynchronous and its outcome reaches only stateListener; this class
        // does not wait for it.
        mBillingClient.startConnection(stateListener);
    }

    public void resetmSkuIdList(List<String> skuIdList) {
        // Copies the list, so later changes to the caller's list do not alter the next query.
        mSkuIdList = new ArrayList<>(skuIdList);
    }

    // 소비되지 않은 구매를 찾아 소비하고 넘겨준다.
    public void queryPurchases() {
        // Only INAPP purchases are looked up. A non-OK response is dropped without telling the
        // PurchaseListener.
        mBillingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                            consumePurchases(purchases);
                    }
                });
    }

    public void getSkuDetailsAsync() {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        // Each id becomes one INAPP product entry; an empty id list gives an empty product list.
        for (String skuId : mSkuIdList) {
            products.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(skuId)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build());
        }
        mBillingClient.queryProductDetailsAsync(
                QueryProductDetailsParams.newBuilder().setProductList(products).build(),
                new ProductDetailsResponseListener() {
                    @Override
                    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> details) {
                        // The cache is filled before the caller's listener runs, so a purchase
                        // started from that listener finds its details. A null list leaves the
                        // cache unchanged and still reaches the listener.
                        if (details != null) {
                            for (ProductDetails detail : details)
                                mProductDetails.put(detail.getProductId(), detail);
                        }
                        mDetailsListener.onProductDetailsResponse(billingResult, details);
                    }
                });
    }

    public void purchase(String skuId) {
        // Only ids already returned by getSkuDetailsAsync can be bought. Any other id fails at
        // once without reaching Play.
        ProductDetails details = mProductDetails.get(skuId);
        if (details == null) {
            mPurchaseListener.onFail();
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details).build()))
                .build();
        BillingResult result = mBillingClient.launchBillingFlow(mActivity, params);
        // A non-OK launch reports failure here. An OK launch reports later through
        // onPurchasesUpdated.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK)
            mPurchaseListener.onFail();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Any non-OK code, including a user cancel, reports failure, and so does a null list. An
        // OK list goes to consumption, which reports success once per consumed purchase.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null)
            consumePurchases(purchases);
        else
            mPurchaseListener.onFail();
    }

    private void consumePurchases(List<Purchase> purchases) {
        for (final Purchase purchase : purchases) {
            // Pending or unspecified purchases are skipped with no callback. A later
            // queryPurchases can pick them up once they are PURCHASED.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
                continue;
            mBillingClient.consumeAsync(
                    ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                    new ConsumeResponseListener() {
                        @Override
                        public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                            // Success is reported only after consumption succeeds, so the product
                            // can be bought again. A failed consumption reports nothing and leaves
                            // the purchase for queryPurchases to find.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                                mPurchaseListener.onSuccess(purchase);
                        }
                    });
        }
    }

    public void destroy() {
        if (mBillingClient != null)
            mBillingClient.endConnection();
        bInitialized = false;
        // The connection is ended first, then sInstance is cleared. The next getInstance therefore
        // builds a fresh manager that needs initialize again, and the old listeners and cache go
        // with the old object.
        synchronized (PaymentManager.class) {
            sInstance = null;
        }
    }
}
