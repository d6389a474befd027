/*
 * Wraps one Play Billing client for the app. The instance is created lazily and connects when it
 * is built. Requests for SKU details or purchase flows are wrapped as Runnables that either run at
 * once or wait in a queue until setup succeeds. On a successful setup the manager first reports
 * restored in-app and subscription purchases to the listener, then marks itself connected and runs
 * the queue in insertion order. Purchase results come back through onPurchasesUpdated and go one
 * by one to the same listener, and a disconnect clears the connected flag and starts a new
 * connection.
 */
package cz.elvitro.camelot.billing;

import android.content.Context;

import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import cz.elvitro.camelot.CamelotApplication;
import cz.elvitro.camelot.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class InAppBillingManager implements PurchasesUpdatedListener {

    /**
     * Receives purchases and restore results. Every callback is skipped while this is null, so
     * restore results produced before it is set are dropped; requestRestorePurchases can be called
     * again later.
     */
    private IPurchaseListener purchaseListener;

    public IPurchaseListener getPurchaseListener() {
        return purchaseListener;
    }

    public void setPurchaseListener(IPurchaseListener value) {
        purchaseListener = value;
    }

    private Context context;
    private BillingClient billingClient;
    /**
     * True only between a successful setup and the next disconnect; queryOnConnectedRunnable reads
     * it to choose between running a task now and queuing it.
     */
    boolean isConnected = false;
    /**
     * Tasks waiting for a successful setup; onBillingSetupFinished runs them and then clears the
     * list.
     */
    private List<Runnable> onConnectedRunnables = new ArrayList<>();

    private static InAppBillingManager instance;

    /**
     * Private so getInstance is the only way to get a manager. The client is built with this
     * manager as its purchase listener, and connecting starts immediately.
     */
    private InAppBillingManager() {
        context = CamelotApplication.getContext();
        billingClient = BillingClient.newBuilder(context).setListener(this).build();
        startBilling();
    }

    /**
     * Creates the instance on the first call, so the billing connection begins then rather than at
     * app start.
     */
    public static InAppBillingManager getInstance() {
        if (InAppBillingManager.instance == null) {
            InAppBillingManager.instance = new InAppBillingManager();
        }
        return InAppBillingManager.instance;
    }

    private void queryOnConnectedRunnable(Runnable runnable) {
        // Run the task now if connected, otherwise queue it until the client connects.
        if (this.isConnected) {
            runnable.run();
        } else {
            this.onConnectedRunnables.add(runnable);
        }
    }

    private void startBilling() {
        this.billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(int responseCode) {
                // A non-OK setup code leaves isConnected false and the queue untouched, so queued
                // tasks stay queued.
                if (responseCode == BillingClient.BillingResponse.OK) {
                    requestRestorePurchases();
                    InAppBillingManager.this.isConnected = true;
                    // Client is ready, run queued tasks.
                    onConnectedRunnables.forEach(Runnable::run);
                    onConnectedRunnables.clear();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Reconnects before clearing the flag; tasks submitted in between are queued until
                // the new setup reports OK.
                startBilling();
                InAppBillingManager.this.isConnected = false;
            }
        });
    }

    @Override
    public void onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases) {
        // ITEM_ALREADY_OWNED is handled like OK, so an owned item is reported as a purchase. A
        // null list or any other code produces no callback.
        if ((responseCode == BillingClient.BillingResponse.OK || responseCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED)&&
            purchases!=null) {
            for(Purchase purchase: purchases) {
                if (this.purchaseListener != null) {
                    this.purchaseListener.onPurchase(purchase);
                }
            }
        }
    }

    /**
     * Looks up details for the given SKUs of one type once connected. Completion runs only for an
     * OK response with a non-null list, so callers get no callback on errors.
     */
    private void query(String type, List<String> requestedSKU, Consumer<List<SkuDetails>> completion) {
        queryOnConnectedRunnable(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
                builder.setSkusList(requestedSKU).setType(type);
                InAppBillingManager.this.billingClient.querySkuDetailsAsync(builder.build(), new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetails) {
                        if (responseCode == BillingClient.BillingResponse.OK) {
                            if (skuDetails!=null) {
                                completion.accept(skuDetails);
                            }
                        }
                    }
                });
            }
        });
    }

    public void queryInApps(List<String> skuIds, Consumer<List<SkuDetails>> completion) {
        this.query(BillingClient.SkuType.INAPP, skuIds, completion);
    }

    public void querySubsriptions(List<String> skuIds, Consumer<List<SkuDetails>> completion) {
        this.query(BillingClient.SkuType.SUBS, skuIds, completion);
    }

    /**
     * Reads owned purchases through queryPurchases, which returns its result directly: in-app
     * first, then subscriptions. Does nothing when there is no listener.
     */
    public void requestRestorePurchases() {
        if (this.purchaseListener != null) {
            this.purchaseListener.onInAppsRestored(this.billingClient.queryPurchases(BillingClient.SkuType.INAPP));
            this.purchaseListener.onSubscriptionsRestored(this.billingClient.queryPurchases(BillingClient.SkuType.SUBS));
        }
    }

    /**
     * Launches the billing flow on MainActivity.getInstance() once connected; the outcome arrives
     * later through onPurchasesUpdated.
     */
    private void purchase(String type, String sku) {
        queryOnConnectedRunnable(new Runnable() {
            @Override
            public void run() {
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setSku(sku)
                        .setType(type)
                        .build();
                InAppBillingManager.this.billingClient.launchBillingFlow(MainActivity.getInstance(), flowParams);
            }
        });
    }

    public void purchaseInApp(String sku) {
        this.purchase(BillingClient.SkuType.INAPP, sku);
    }

    public void purchaseSubscription(String sku) {
        this.purchase(BillingClient.SkuType.SUBS, sku);
    }

    /**
     * Each restore method is called once per requestRestorePurchases, with the raw result for its
     * SKU type.
     */
    public interface IPurchaseListener {
        void onPurchase(Purchase purchase);
        void onInAppsRestored(Purchase.PurchasesResult result);
        void onSubscriptionsRestored(Purchase.PurchasesResult result);
    }
}
