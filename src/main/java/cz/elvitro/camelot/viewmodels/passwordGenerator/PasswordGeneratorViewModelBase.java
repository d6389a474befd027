/*
 * Hosts the sentence-based and random generators as two child view models and keeps one shared
 * password and an optional sentence for saving. Both children report through onPasswordGenerated,
 * so the stored pair reflects whichever child produced a value last. Switching the selected child
 * copies that child's current password, and its sentence or null, into the shared state. The save
 * menu action is enabled only while the password is non-empty. Saving writes a Password built from
 * the pair into the given model and pops the screen.
 */
package cz.elvitro.camelot.viewmodels.passwordGenerator;

import android.text.TextUtils;
import android.view.Menu;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.managers.AnalyticsManager;
import cz.elvitro.camelot.models.NodeDataItemModel;
import cz.elvitro.camelot.persistence.Password;

import mvvm.CompositeViewModelBase;
import mvvm.MenuAction;
import mvvm.ViewModelBase;

public class PasswordGeneratorViewModelBase extends CompositeViewModelBase {

    public final ObservableBoolean isSaveEnabled = new ObservableBoolean(false);
    public final ObservableField<String> password = new ObservableField<>();

    /**
     * Stays null when the password came from the random child or when the sentence child had
     * saveSentence turned off.
     */
    private String sentence = null;
    private NodeDataItemModel model;

    public PasswordGeneratorViewModelBase(@Nullable ViewModelBase parentViewModel, NodeDataItemModel model) {
        super(parentViewModel);
        this.model = model;

        title.set(localize(R.string.passgen_title));

        PasswordGeneratorFromTextViewModel fromTextViewModel =
                new PasswordGeneratorFromTextViewModel(this, this::onPasswordGenerated);

        PasswordGeneratorRandomViewModel randomViewModel =
                new PasswordGeneratorRandomViewModel(this, this::onPasswordGenerated);

        childViewModels.add(fromTextViewModel);
        childViewModels.add(randomViewModel);

        menuMenuActions.add(new MenuAction(Menu.NONE, localize(R.string.general_save), o -> saveAction(), isSaveEnabled));

        // A stored value is loaded into the sentence child only when it has both a password and a
        // sentence. Setting the sentence afterwards derives the password again, so the password
        // that ends up shown is the one computed from the sentence.
        if (model.passwordValue.get() != null &&
                model.passwordValue.get().getPassword() != null &&
                model.passwordValue.get().getSentense() != null) {
            fromTextViewModel.password.set(model.passwordValue.get().getPassword());
            fromTextViewModel.sentence.set(model.passwordValue.get().getSentense());
        }

        // The listener below is registered only after the children may already have pushed a
        // loaded password, so the enabled state is set once by hand here.
        isSaveEnabled.set(!TextUtils.isEmpty(password.get()));
        password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                isSaveEnabled.set(!TextUtils.isEmpty(password.get()));
            }
        });

        // Starts in line with the sentence child, including a loaded value, since that child was
        // added first.
        password.set(fromTextViewModel.password.get());
        sentence = fromTextViewModel.sentence.get();

        selectedViewModel.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Any other kind of selected child leaves the shared password and sentence
                // unchanged.
                if (selectedViewModel.get() instanceof PasswordGeneratorFromTextViewModel) {
                    password.set(fromTextViewModel.password.get());
                    sentence = fromTextViewModel.sentence.get();
                } else if (selectedViewModel.get() instanceof PasswordGeneratorRandomViewModel) {
                    password.set(randomViewModel.password.get());
                    sentence = null;
                }
            }
        });
    }

    private void onPasswordGenerated(String password, String sentence) {
        this.password.set(password);
        this.sentence = sentence;
    }

    private void saveAction() {
        // Logs only whether a sentence is being saved, never the password or the sentence itself.
        AnalyticsManager.getInstance().logEvent("passgen_saved", "sentence", sentence != null ? "true" : "false");
        model.passwordValue.set(new Password(password.get(), sentence));
        hideKeyboard();
        getPresenter().pop();
    }

    @Override
    protected boolean takeTitleFromSelectedChild() {
        return false;
    }

    @Override
    protected boolean takeMenuActionsFromSelectedChild() {
        return false;
    }
}
