/*
 * Turns billing purchases into user entitlements held on UserDataManager's observables. Building
 * the single instance registers it as InAppBillingManager's purchase listener, so billing events
 * reach it only after getInstance has been called once. Live purchases and restored subscriptions
 * or in-app items all pass through onPurchase, which maps each recognised product id to removeAds,
 * hasProPlan, backupPlan or storagePlan. After a restore, a migration step derives storagePlan
 * from an earlier backup plan or pro purchase.
 */
package cz.elvitro.camelot.managers;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import cz.elvitro.camelot.billing.InAppBillingManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PurchasesManager implements InAppBillingManager.IPurchaseListener {
    private Logger log = LoggerFactory.getLogger(getClass());
    /**
     * Product ids are matched exactly against Purchase.getSku in onPurchase, and purchases with
     * any other id are ignored.
     */
    public static final String INAPP_REMOVE_ADS_ID = "cz.elvitro.purchases.removeads";
    public static final String INAPP_PRO_PLAN_ID = "cz.elvitro.purchases.proplan";
    public static final String SUBSCRIPTION_BACKUP_LOW_ID = "cz.elvitro.subscriptions.backup.low";
    public static final String SUBSCRIPTION_BACKUP_MEDIUM_ID = "cz.elvitro.subscriptions.backup.medium";
    public static final String SUBSCRIPTION_BACKUP_HIGH_ID = "cz.elvitro.subscriptions.backup.high";
    public static final String SUBSCRIPTION_TIER1_ID = "cz.elvitro.subscriptions.tier.1";
    public static final String SUBSCRIPTION_TIER2_ID = "cz.elvitro.subscriptions.tier.2";
    public static final String SUBSCRIPTION_TIER3_ID = "cz.elvitro.subscriptions.tier.3";
    private static PurchasesManager instance;
    Context context;

    private PurchasesManager() {
        InAppBillingManager.getInstance().setPurchaseListener(this);
    }

    public static PurchasesManager getInstance() {
        if (instance == null)
            instance = new PurchasesManager();
        return instance;
    }

    @Override
    public void onSubscriptionsRestored(Purchase.PurchasesResult purchasesResult) {
        // A null result or purchase list skips both applying purchases and the migration.
        if (purchasesResult != null && purchasesResult.getPurchasesList() != null) {
            // Each restored purchase is applied first, so the migration below reads plan values
            // that already include it.
            for (Purchase p : purchasesResult.getPurchasesList())
                onPurchase(p);
            // Migration acts only while storagePlan is 0. A positive backupPlan is copied over, so
            // backupPlan 2 gives tier 2. With no backup plan, a pro purchase sets tier 1, and
            // without pro the tier stays 0.
            migrateLegacyPurchases(UserDataManager.getInstance().backupPlan.get(), UserDataManager.getInstance().storagePlan.get());
        }
    }

    @Override
    public void onInAppsRestored(Purchase.PurchasesResult purchasesResult) {
        if (purchasesResult != null && purchasesResult.getPurchasesList() != null) {
            for (Purchase p : purchasesResult.getPurchasesList())
                onPurchase(p);
            migrateLegacyPurchases(UserDataManager.getInstance().backupPlan.get(), UserDataManager.getInstance().storagePlan.get());
        }
    }

    @Override
    public void onPurchase(Purchase purchase) {
        // Pending or otherwise incomplete purchases grant nothing.
        if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED)
            return;

        // Flags are only ever set to true here and plans only assigned, so nothing in this class
        // clears them when a product is absent from a restore.
        if (INAPP_REMOVE_ADS_ID.equals(purchase.getSku())) {
            UserDataManager.getInstance().removeAds.set(true);

        } else if (INAPP_PRO_PLAN_ID.equals(purchase.getSku())) {
            // The pro plan also removes ads, and every subscription below does the same.
            UserDataManager.getInstance().hasProPlan.set(true);
            UserDataManager.getInstance().removeAds.set(true);

        } else if (SUBSCRIPTION_BACKUP_LOW_ID.equals(purchase.getSku())) {
            UserDataManager.getInstance().removeAds.set(true);
            UserDataManager.getInstance().backupPlan.set((short) 1);

        } else if (SUBSCRIPTION_BACKUP_MEDIUM_ID.equals(purchase.getSku())) {
            UserDataManager.getInstance().removeAds.set(true);
            UserDataManager.getInstance().backupPlan.set((short) 2);

        } else if (SUBSCRIPTION_BACKUP_HIGH_ID.equals(purchase.getSku())) {
            UserDataManager.getInstance().removeAds.set(true);
            UserDataManager.getInstance().backupPlan.set((short) 3);

        } else if (SUBSCRIPTION_TIER1_ID.equals(purchase.getSku())) {
            UserDataManager.getInstance().removeAds.set(true);
            // storagePlan values 1 to 3 select PlanLimitationManager's 1, 5 and 15 GB limits.
            UserDataManager.getInstance().storagePlan.set((short) 1);

        } else if (SUBSCRIPTION_TIER2_ID.equals(purchase.getSku())) {
            UserDataManager.getInstance().removeAds.set(true);
            UserDataManager.getInstance().storagePlan.set((short) 2);

        } else if (SUBSCRIPTION_TIER3_ID.equals(purchase.getSku())) {
            UserDataManager.getInstance().removeAds.set(true);
            UserDataManager.getInstance().storagePlan.set((short) 3);

        }
    }


    // upgrade pre-purchases
    private void migrateLegacyPurchases(short legacyBackupPlan, short tierPlan) {
        //1. If user purchased backup plan, but not and tier, upgrade coresponding tier
        if (tierPlan == 0 && legacyBackupPlan > 0)
            UserDataManager.getInstance().storagePlan.set(legacyBackupPlan);

        //2. If user did not purchase any plan set tier plan to free
        if (tierPlan == 0 && legacyBackupPlan == 0)
            UserDataManager.getInstance().storagePlan.set((short) 0);

        //3. If user purchased pro plan set tier plan to tier 1
        if (tierPlan == 0 && UserDataManager.getInstance().hasProPlan.get() && UserDataManager.getInstance().storagePlan.get() == 0)
            UserDataManager.getInstance().storagePlan.set((short) 1);
    }
}
