/*
 * Shared base for store list screens. It shows each PurchaseItemModel in a purchasable-product
 * cell on the base list page. Prices are filled in once the billing library returns SkuDetails.
 * Subclasses fill dataSource and hand updatePricesRunnable to a billing query, which routes the
 * result to updatePrices.
 */
package cz.elvitro.camelot.viewmodels.purchases;

import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;

import cz.elvitro.camelot.BR;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.models.PurchaseItemModel;
import cz.elvitro.camelot.viewmodels.base.BaseListViewModel;

import java.util.List;
import java.util.function.Consumer;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import mvvm.ViewModelBase;

public abstract class PurchasesViewModel extends BaseListViewModel<PurchaseItemModel> {
    /**
     * Lets subclasses pass price updating as a callback to billing queries; an override of
     * updatePrices changes what this callback does.
     */
    protected Consumer<List<SkuDetails>> updatePricesRunnable = new Consumer<List<SkuDetails>>() {
        @Override
        public void accept(List<SkuDetails> skuDetails) {
            updatePrices(skuDetails);
        }
    };

    public PurchasesViewModel(@Nullable ViewModelBase presenter) {
        super(presenter);
    }

    @Override
    public int getViewId() {
        return R.layout.page_base_list;
    }

    @Override
    protected void setItemBinding(ItemBinding itemBinding, int i, PurchaseItemModel object) {
        // Every item uses the same cell layout, and this view model is bound as an extra so each
        // cell can reach it.
        itemBinding.set(BR.model, R.layout.cell_purchasable_product).bindExtra(BR.viewModel, this);
    }

    protected void updatePrices(List<SkuDetails> skuDetails) {
        for (SkuDetails sku : skuDetails) {
            // Matches by id: the first item whose id equals the SKU string takes the price, and
            // the break ends the search for that SKU. A SKU with no matching item is skipped.
            for (PurchaseItemModel item : dataSource) {
                if (sku.getSku().equals(item.getId())) {
                    // A purchased item keeps its current priceFormatted.
                    if (!item.isPurchased.get()) {
                        item.priceFormatted.set(sku.getPrice());
                    }
                    break;
                }
            }
        }
    }
}
