/*
 * Turns a sentence the user types into a password and shows character-class counts for it. Each
 * change to a non-empty sentence runs computePasswordFromSentence, which writes the password
 * field. Each change to the password reports it, with or without the sentence, to the
 * onPasswordGenerated callback and then refreshes the five count fields. The saveSentence switch
 * decides whether the sentence goes along with the password, and toggling it reports the current
 * pair again. createSections lays these shared observable fields out as header, input, switch,
 * password and count rows.
 */
package cz.elvitro.camelot.viewmodels.passwordGenerator;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.extensions.StringExtension;
import cz.elvitro.camelot.models.settings.SettingsBoolItemModel;
import cz.elvitro.camelot.models.settings.SettingsHeaderItemModel;
import cz.elvitro.camelot.models.settings.SettingsItemModelBase;
import cz.elvitro.camelot.models.settings.SettingsLongTextItemModel;
import cz.elvitro.camelot.models.settings.SettingsPasswordItemModel;
import cz.elvitro.camelot.models.settings.SettingsTextItemModel;
import cz.elvitro.camelot.viewmodels.settings.SettingsViewModelBase;

import java.util.ArrayList;
import java.util.function.BiConsumer;

import mvvm.ViewModelBase;

public class PasswordGeneratorFromTextViewModel extends SettingsViewModelBase {
    public final ObservableField<String> password = new ObservableField<>();
    public final ObservableField<String> sentence = new ObservableField<>();
    public final ObservableBoolean saveSentence = new ObservableBoolean(true);

    /**
     * Shown in every count row while the password is null or empty, including on first display,
     * since the constructor runs setPasswordMetrics on the still-null password.
     */
    private final String NO_METRIC = "-";

    public final ObservableField<String> length = new ObservableField<>();
    public final ObservableField<String> lowercase = new ObservableField<>();
    public final ObservableField<String> uppercase = new ObservableField<>();
    public final ObservableField<String> numbers = new ObservableField<>();
    public final ObservableField<String> specials = new ObservableField<>();

    /**
     * Receives the password and either the sentence or null. It is called whenever the password
     * changes and whenever the saveSentence switch is toggled.
     */
    private BiConsumer<String, String> onPasswordGenerated;

    public PasswordGeneratorFromTextViewModel(@Nullable ViewModelBase parentViewModel, BiConsumer<String, String> onPasswordGenerated) {
        super(parentViewModel);
        this.onPasswordGenerated = onPasswordGenerated;

        hasCamelotButton.set(false);
        title.set(localize(R.string.passgen_fromtext_title));

        sentence.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // A cleared sentence does not recompute, so the last derived password stays in
                // place.
                if (!TextUtils.isEmpty(sentence.get())) {
                    computePasswordFromSentence(sentence.get());
                }

            }
        });
        password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The sentence goes along only while saveSentence is on. Reporting comes before
                // the count refresh.
                onPasswordGenerated.accept(password.get(), saveSentence.get() ? sentence.get() : null);

                setPasswordMetrics(password.get());
            }
        });
        saveSentence.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                onPasswordGenerated.accept(password.get(), saveSentence.get() ? sentence.get() : null);

            }
        });

        // The password is still null here, so every count row starts as the placeholder.
        setPasswordMetrics(password.get());
        createSections();
    }

    private void createSections() {
        ArrayList<SettingsItemModelBase> items = new ArrayList<>();

        items.add(new SettingsHeaderItemModel(localize(R.string.passgen_fromtext_text_header)));
        items.add(new SettingsLongTextItemModel(null, sentence));
        items.add(new SettingsBoolItemModel(localize(R.string.passgen_fromtext_text_savesentence), saveSentence));

        items.add(new SettingsHeaderItemModel(localize(R.string.passgen_fromtext_password_header)));
        items.add(new SettingsPasswordItemModel(password));

        items.add(new SettingsHeaderItemModel(localize(R.string.passgen_fromtext_properties_header)));
        items.add(new SettingsTextItemModel(localize(R.string.passgen_length), length));
        // The drawables come from the presenter's context, so a presenter must exist by the time
        // the constructor reaches createSections.
        items.add(new SettingsTextItemModel(localize(R.string.passgen_lowercase), lowercase, getPresenter().getContext().getDrawable(R.drawable.ic_lower_case)));
        items.add(new SettingsTextItemModel(localize(R.string.passgen_uppercase), uppercase, getPresenter().getContext().getDrawable(R.drawable.ic_upper_case)));
        items.add(new SettingsTextItemModel(localize(R.string.passgen_numbers), numbers, getPresenter().getContext().getDrawable(R.drawable.ic_numbers)));
        items.add(new SettingsTextItemModel(localize(R.string.passgen_specials), specials, getPresenter().getContext().getDrawable(R.drawable.ic_specials)));

        createAndAddSections(items);
    }

    // Keeps the first letter of each run of letters and every non-letter character.
    private void computePasswordFromSentence(String text) {
        // Trimming only drops outer spaces early. Inner whitespace is removed later from the built
        // result.
        char[] chars = text.trim().toCharArray();
        StringBuilder result = new StringBuilder("");

        // An all-blank sentence sets an empty password, which the metrics show as placeholders.
        if (chars.length == 0) {
            password.set(result.toString());
            return;
        }

        // Tracks whether the current run of letters already gave its first letter. Any non-letter
        // starts a new run, so "don't" yields "d't".
        boolean letterWasFound = false;
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];

            if (Character.isLetter(c) && !letterWasFound) {
                result.append(c);
                letterWasFound = true;
            }

            // Digits, punctuation and spaces are all kept in place. For example, "Hello world 42!"
            // builds "H w 42!" at this point.
            if (!Character.isLetter(c)) {
                result.append(c);
                letterWasFound = false;
            }
        }


        // Removing whitespace turns the example "H w 42!" into the final password "Hw42!".
        String pwd = StringExtension.removeWhitespaces(result.toString());

        password.set(pwd);
    }

    /**
     * Counts each character once per test. Letters that are neither lower nor upper case land in
     * no class, so the four counts need not add up to the length. For "Hw42!" the rows show 5, 1,
     * 1, 2 and 1.
     */
    private void setPasswordMetrics(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            length.set(NO_METRIC);
            lowercase.set(NO_METRIC);
            uppercase.set(NO_METRIC);
            numbers.set(NO_METRIC);
            specials.set(NO_METRIC);
            return;
        }

        int lowercase = 0;
        int uppercase = 0;
        int numbers = 0;
        int specials = 0;


        for (int i = 0; i < pwd.length(); i++) {
            Character c = pwd.charAt(i);
            lowercase += Character.isLowerCase(c) ? 1 : 0;
            uppercase += Character.isUpperCase(c) ? 1 : 0;
            numbers += Character.isDigit(c) ? 1 : 0;
            specials += !Character.isLetterOrDigit(c) ? 1 : 0;

        }

        this.length.set("" + pwd.length());
        this.lowercase.set("" + lowercase);
        this.uppercase.set("" + uppercase);
        this.numbers.set("" + numbers);
        this.specials.set("" + specials);
    }
}
