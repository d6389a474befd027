/*
 * Storage plan store screen. It lists three subscription tiers and asks the billing manager for
 * their prices, which arrive later through the inherited updatePrices callback. It marks the owned
 * tier from UserDataManager.storagePlan, again on every change of that value. Selecting a tier
 * starts a subscription purchase.
 */
package cz.elvitro.camelot.viewmodels.purchases;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.billing.InAppBillingManager;
import cz.elvitro.camelot.managers.UserDataManager;
import cz.elvitro.camelot.models.PurchaseItemModel;

import java.util.stream.Collectors;

import mvvm.ViewModelBase;

public class StoragePlansPurchasesViewModel extends PurchasesViewModel {
    // #region Lifecycle

    public StoragePlansPurchasesViewModel(@Nullable ViewModelBase presenter) {
        super(presenter);
        title.set(localize(R.string.plans_title));

        // Keep these three items in this order: updatePurchased treats storagePlan as a 1-based
        // position in this list. The numbers 1, 5 and 15 are format arguments for the localized
        // title and description.
        dataSource.add(new PurchaseItemModel(context, "cz.elvitro.subscriptions.tier.1", localize(R.string.subscriptions_plan_title, 1), localize(R.string.subscriptions_plan_description, 1), R.drawable.image_plan_bronze));
        dataSource.add(new PurchaseItemModel(context, "cz.elvitro.subscriptions.tier.2", localize(R.string.subscriptions_plan_title, 5), localize(R.string.subscriptions_plan_description, 5), R.drawable.image_plan_silver));
        dataSource.add(new PurchaseItemModel(context, "cz.elvitro.subscriptions.tier.3", localize(R.string.subscriptions_plan_title, 15), localize(R.string.subscriptions_plan_description, 15), R.drawable.image_plan_gold));

        // The query uses the ids of the items just added, so it must come after them.
        InAppBillingManager.getInstance().querySubsriptions(dataSource.stream().map(m -> m.getId()).collect(Collectors.toList()), updatePricesRunnable);

        // The callback marks the item again on later plan changes, while the direct call below
        // covers the value already set.
        UserDataManager.getInstance().storagePlan.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                updatePurchased();
            }
        });
        updatePurchased();
    }

    // #endregion

    // #region private

    private void updatePurchased() {
        // Example: storagePlan 2 gives index 1, the tier.2 item. A value of 0 or less marks
        // nothing. This only sets a flag, so an item marked earlier stays marked.
        int index = UserDataManager.getInstance().storagePlan.get() - 1;
        if (index >= 0) {
            dataSource.get(index).isPurchased.set(true);
        }
    }

    // #endregion

    // #region Selectors

    @Override
    public void itemSelected(PurchaseItemModel item) {
        super.itemSelected(item);
        // An item without an id still goes through the base selection handling but starts no
        // purchase.
        if (item.getId() != null) {
            InAppBillingManager.getInstance().purchaseSubscription(item.getId());
        }
    }

    // #endregion
}
