/*
 * Builds a seven-page tutorial pager. Each page model gets a localized title, an optional message
 * and a bitmap decoded from a drawable resource, and is wrapped in a TutorialItemViewModel child.
 * Only the last child receives the close callback, so closing any earlier page only pops it.
 * selectedState pairs the selected child's index with the child count; it is refreshed on every
 * selectedViewModel change and feeds the dot indicator binding adapter. While the pager is shown,
 * the status bar takes the theme's tutorial background color, and it goes back to the theme's
 * regular color when the pager disappears.
 */
package cz.elvitro.camelot.viewmodels.tutorial;

import android.graphics.BitmapFactory;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.matthewtamlin.sliding_intro_screen_library.indicators.DotIndicator;

import cz.elvitro.camelot.MainActivity;
import cz.elvitro.camelot.R;
import cz.elvitro.camelot.models.TutorialItemModel;
import cz.elvitro.camelot.theme.ThemeManager;
import cz.elvitro.camelot.utils.SystemUtils;

import mvvm.CompositeViewModelBase;
import mvvm.ViewModelBase;

public class TutorialViewModel extends CompositeViewModelBase {

    public ObservableField<Pair<Integer, Integer>> selectedState = new ObservableField<>();

    private Runnable onClose;

    public TutorialViewModel(@Nullable ViewModelBase parent, Runnable onClose) {
        super(parent);

        this.onClose = onClose;

        // Every bitmap is decoded synchronously through the presenter's context, so getPresenter()
        // must already return a presenter with a context inside this constructor. All seven images
        // are loaded up front.
        TutorialItemModel item1 = new TutorialItemModel(
                localize(R.string.tutorial_title_1),
                localize(R.string.tutorial_message_1),
                BitmapFactory.decodeResource(this.getPresenter().getContext().getResources(), R.drawable.tutorial_android_1_podklad),
                false
        );

        TutorialItemModel item2 = new TutorialItemModel(
                localize(R.string.tutorial_title_2),
                localize(R.string.tutorial_message_2),
                BitmapFactory.decodeResource(this.getPresenter().getContext().getResources(), R.drawable.tutorial_android_2_podklad),
                false
        );

        TutorialItemModel item3 = new TutorialItemModel(
                localize(R.string.tutorial_title_3),
                localize(R.string.tutorial_message_3),
                BitmapFactory.decodeResource(this.getPresenter().getContext().getResources(), R.drawable.tutorial_android_3_podklad),
                false
        );

        TutorialItemModel item4 = new TutorialItemModel(
                localize(R.string.tutorial_title_4),
                localize(R.string.tutorial_message_4),
                BitmapFactory.decodeResource(this.getPresenter().getContext().getResources(), R.drawable.tutorial_android_4_podklad),
                false
        );

        // Pages five and seven pass a null message, so the page layout must handle a page without
        // a message.
        TutorialItemModel item5 = new TutorialItemModel(
                localize(R.string.tutorial_title_5),
                null,
                BitmapFactory.decodeResource(this.getPresenter().getContext().getResources(), R.drawable.tutorial_android_5_podklad),
                false
        );

        TutorialItemModel item6 = new TutorialItemModel(
                localize(R.string.tutorial_title_6),
                localize(R.string.tutorial_message_6),
                BitmapFactory.decodeResource(this.getPresenter().getContext().getResources(), R.drawable.tutorial_android_6_podklad),
                false
        );

        // Only this final page is built with the last flag set to true.
        TutorialItemModel item7 = new TutorialItemModel(
                localize(R.string.tutorial_title_7),
                null,
                BitmapFactory.decodeResource(this.getPresenter().getContext().getResources(), R.drawable.tutorial_android_7_podklad),
                true
        );

        this.childViewModels.add(new TutorialItemViewModel(this, item1, null));
        this.childViewModels.add(new TutorialItemViewModel(this, item2, null));
        this.childViewModels.add(new TutorialItemViewModel(this, item3, null));
        this.childViewModels.add(new TutorialItemViewModel(this, item4, null));
        this.childViewModels.add(new TutorialItemViewModel(this, item5, null));
        this.childViewModels.add(new TutorialItemViewModel(this, item6, null));
        // Only the last page gets onClose, so only closing that page runs the caller's callback.
        // Earlier pages are built with null.
        this.childViewModels.add(new TutorialItemViewModel(this, item7, this.onClose));

        // Starts as (0, 7), meaning the first page of seven, before any selection change is
        // reported.
        this.selectedState.set(new Pair<>(0, this.childViewModels.size()));

        this.selectedViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Recomputed on each selection change. Selecting the third page gives (2, 7). If
                // the selected value is not in the list, indexOf yields -1 as the first element.
                TutorialViewModel.this.selectedState.set(new Pair<>(
                        childViewModels.indexOf(TutorialViewModel.this.selectedViewModel.get()),
                        childViewModels.size()
                ));
            }
        });
    }

    @Override
    public void onAppearing() {
        super.onAppearing();

        // Runs after the base appearing logic. MainActivity.getInstance() must return the live
        // activity here.
        SystemUtils.setStatusBarColor(
                MainActivity.getInstance(),
                ThemeManager.getInstance().getCurrentTheme().getTutorialBackgroundColor()
        );
    }

    @Override
    public void onDisappearing() {
        super.onDisappearing();

        // Restores the theme's regular status bar color when the tutorial is left.
        SystemUtils.setStatusBarColor(
                MainActivity.getInstance(),
                ThemeManager.getInstance().getCurrentTheme().getStatusBarColor()
        );
    }

    @Override
    public boolean onBackPressed() {
        // Returns true only when a close callback was supplied at construction. The callback
        // itself is not run here.
        return this.onClose != null;
    }

    /**
     * The pager page hides both the tab bar and the toolbar.
     */
    @Override
    public boolean hasTabbar() {
        return false;
    }

    @Override
    public boolean hasToolbar() {
        return false;
    }

    @Override
    public int getViewId() {
        return R.layout.page_tutorial_pager;
    }

    /**
     * Binding adapter for setCurrentState. It moves the selection to first with animation, sets
     * the dot count from second, and then recolors the dots from the current theme. currentState
     * must not be null, because its fields are read directly.
     */
    @BindingAdapter("setCurrentState")
    public static void setCurrentIndex(DotIndicator dotIndicator, Pair<Integer, Integer> currentState) {
        dotIndicator.setSelectedItem(currentState.first, true);
        dotIndicator.setNumberOfItems(currentState.second);

        dotIndicator.setSelectedDotColor(ThemeManager.getInstance().getCurrentTheme().getTutorialTextColor());
        dotIndicator.setUnselectedDotColor(ThemeManager.getInstance().getCurrentTheme().getTutorialTextSemitransparentColor());
    }
}
