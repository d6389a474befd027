/*
 * Builds random passwords from how many lowercase letters, uppercase letters, digits and special
 * characters the user picks. Each picker change runs calculateMetrics, which sums the four picked
 * counts into the length row and turns the generate button off when the sum is zero. The button
 * runs generatePasswordAction, which draws each character with SecureRandom and shuffles the
 * result into the password field. Any non-empty password is then passed to onPasswordGenerated
 * with no sentence. A separate test action writes a user-chosen number of random values from
 * CryptoHelper to a file and offers to share it.
 */
package cz.elvitro.camelot.viewmodels.passwordGenerator;

import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cz.elvitro.camelot.R;
import cz.elvitro.camelot.crypto.CryptoHelper;
import cz.elvitro.camelot.extensions.StringExtension;
import cz.elvitro.camelot.models.settings.SettingPickerItem;
import cz.elvitro.camelot.models.settings.SettingsButtonItemModel;
import cz.elvitro.camelot.models.settings.SettingsFooterItemModel;
import cz.elvitro.camelot.models.settings.SettingsHeaderItemModel;
import cz.elvitro.camelot.models.settings.SettingsItemModelBase;
import cz.elvitro.camelot.models.settings.SettingsPasswordItemModel;
import cz.elvitro.camelot.models.settings.SettingsPickerItemModel;
import cz.elvitro.camelot.models.settings.SettingsTextItemModel;
import cz.elvitro.camelot.utils.AlertUtils;
import cz.elvitro.camelot.utils.FileSystemUtils;
import cz.elvitro.camelot.utils.ShareUtils;
import cz.elvitro.camelot.viewmodels.settings.SettingsViewModelBase;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.function.BiConsumer;

import mvvm.ViewModelBase;

public class PasswordGeneratorRandomViewModel extends SettingsViewModelBase {
    public final ObservableField<String> password = new ObservableField<>();

    public final ObservableField<String> length = new ObservableField<>();

    /**
     * With these starting picks of 6, 1, 1 and 0, the length row shows 8 before anything is
     * generated.
     */
    public final ObservableField<SettingPickerItem> lowercase = new ObservableField<>(new SettingPickerItem("6", "6"));
    public final ObservableField<SettingPickerItem> uppercase = new ObservableField<>(new SettingPickerItem("1", "1"));
    public final ObservableField<SettingPickerItem> numbers = new ObservableField<>(new SettingPickerItem("1", "1"));
    public final ObservableField<SettingPickerItem> specials = new ObservableField<>(new SettingPickerItem("0", "0"));

    /**
     * Bound to the generate button. It is false exactly when the four picked counts add up to
     * zero.
     */
    public final ObservableBoolean generatorEnabled = new ObservableBoolean(true);

    /**
     * The largest count any picker offers. Each picker list runs from 0 to this value inclusive,
     * which makes 16 entries.
     */
    private final int MAX_COUNT = 15;

    /**
     * Character pools for the draws. Lowercase letters come from LETTERS by lowering case, so
     * there is no separate lowercase pool.
     */
    private final String[] LETTERS = new String[] {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private final String[] NUMBERS = new String[] {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    private final String[] SPECIALS = new String[] {"@", "%", "+", "\\", "\\\\", "/", "'", "!", "#", "$", "^", "?", ":", ".", "(", ")", "{", "}", "[", "]", "~"};

    private BiConsumer<String, String> onPasswordGenerated;

    public PasswordGeneratorRandomViewModel(@Nullable ViewModelBase parentViewModel, BiConsumer<String, String> onPasswordGenerated) {
        super(parentViewModel);
        this.onPasswordGenerated = onPasswordGenerated;

        hasCamelotButton.set(false);
        title.set(localize(R.string.passgen_random_title));

        lowercase.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                calculateMetrics();
            }
        });
        uppercase.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                calculateMetrics();
            }
        });
        numbers.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                calculateMetrics();
            }
        });
        specials.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                calculateMetrics();
            }
        });
        password.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // An empty or null password is never reported, and the sentence slot is always
                // null because this generator has no sentence.
                if (!TextUtils.isEmpty(password.get())) {
                    onPasswordGenerated.accept(password.get(), null);
                    calculateMetrics();
                }
            }
        });

        // Fills the length row and the button state from the default picks before the rows are
        // built.
        calculateMetrics();
        createSections();
    }

    private void createSections() {
        ArrayList<SettingsItemModelBase> items = new ArrayList<>();

        items.add(new SettingsHeaderItemModel(localize(R.string.passgen_random_strength_header)));
        items.add(new SettingsTextItemModel(localize(R.string.passgen_length), length));
        items.add(new SettingsPickerItemModel(localize(R.string.passgen_lowercase), getPresenter().getContext().getDrawable(R.drawable.ic_lower_case), getMetricPickerItems(0), lowercase));
        items.add(new SettingsPickerItemModel(localize(R.string.passgen_uppercase), getPresenter().getContext().getDrawable(R.drawable.ic_upper_case), getMetricPickerItems(0), uppercase));
        items.add(new SettingsPickerItemModel(localize(R.string.passgen_numbers), getPresenter().getContext().getDrawable(R.drawable.ic_numbers), getMetricPickerItems(0), numbers));
        items.add(new SettingsPickerItemModel(localize(R.string.passgen_specials), getPresenter().getContext().getDrawable(R.drawable.ic_specials), getMetricPickerItems(0), specials));

        items.add(new SettingsButtonItemModel(null, localize(R.string.passgen_random_repeat_button), () -> generatePasswordAction(), generatorEnabled));

        items.add(new SettingsHeaderItemModel(localize(R.string.passgen_random_password_header)));
        items.add(new SettingsPasswordItemModel(password));

        items.add(new SettingsHeaderItemModel(localize(R.string.passgen_random_generatortest_header)));
        items.add(new SettingsButtonItemModel(null, localize(R.string.passgen_random_generatortest_button), () -> generatorTestAction()));
        items.add(new SettingsFooterItemModel(localize(R.string.passgen_random_generatortest_footer)));

        createAndAddSections(items);
    }

    private void calculateMetrics() {
        // Each picker caption holds a plain whole number, since getMetricPickerItems builds them
        // from loop counters, so parseInt does not fail on these lists.
        int lowercase = Integer.parseInt(this.lowercase.get().getCaption());
        int uppercase = Integer.parseInt(this.uppercase.get().getCaption());
        int numbers = Integer.parseInt(this.numbers.get().getCaption());
        int specials = Integer.parseInt(this.specials.get().getCaption());

        int totalCount = lowercase + uppercase + numbers + specials;

        length.set("" + totalCount);

        generatorEnabled.set(totalCount > 0);
    }

    private void generatePasswordAction() {
        int lowercase = Integer.parseInt(this.lowercase.get().getCaption());
        int uppercase = Integer.parseInt(this.uppercase.get().getCaption());
        int numbers = Integer.parseInt(this.numbers.get().getCaption());
        int specials = Integer.parseInt(this.specials.get().getCaption());

        // Each index comes from nextInt(bound), which picks evenly among the pool entries. A fresh
        // SecureRandom is created for each generated password.
        SecureRandom random = new SecureRandom();

        StringBuilder pwd = new StringBuilder();
        for (int i = 0; i < lowercase; i++) {
            pwd.append(LETTERS[random.nextInt(LETTERS.length)].toLowerCase());
        }

        for (int i = 0; i < uppercase; i++) {
            pwd.append(LETTERS[random.nextInt(LETTERS.length)]);
        }

        for (int i = 0; i < numbers; i++) {
            pwd.append(NUMBERS[random.nextInt(NUMBERS.length)].toLowerCase());
        }

        for (int i = 0; i < specials; i++) {
            pwd.append(SPECIALS[random.nextInt(SPECIALS.length)].toLowerCase());
        }

        // The loops append characters grouped by class, so the string is shuffled to spread
        // lowercase, uppercase, digits and specials through the password. With picks 6, 1, 1 and
        // 0, six lowercase letters, one capital and one digit are mixed into eight characters.
        String generatedPassword = StringExtension.shuffle(pwd.toString());

        // Setting the field triggers the password callback, which reports the password upward and
        // refreshes the length row.
        password.set(generatedPassword);
    }

    private void generatorTestAction() {

        AlertUtils.showAlertWithInput(getPresenter().getContext(),
                localize(R.string.passgen_random_generatortest_message_title),
                localize(R.string.passgen_random_generatortest_message_message),
                InputType.TYPE_CLASS_NUMBER,
                strNum -> {
                    // Non-numeric input is ignored without a message, and so is a number outside 1
                    // to 100000. In both cases no file is written.
                    try {
                        int number = Integer.parseInt(strNum);
                        if (number > 0 && number <= 100000) {
                            String randomNumbers = generateRandomNumbers(number);

                            Uri sharedFile = FileSystemUtils.writeGeneratorTestToFile(getPresenter().getContext(), randomNumbers);
                            // A null URI from the file write means nothing is shared.
                            if (sharedFile != null) {
                                ShareUtils.shareFile(getPresenter().getContext(), sharedFile);
                            }
                        }
                    } catch (NumberFormatException ignored) {
                    }
                });
    }

    /**
     * Writes one decimal number per line, using a new CryptoHelper for each value, so a count of 3
     * gives three newline-terminated lines.
     */
    private String generateRandomNumbers(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(String.format("%d\n", new CryptoHelper().randomBigInteger()));
        }

        return builder.toString();
    }

    /**
     * Every entry uses the same string for both constructor arguments. With a startCount of 0 the
     * list is "0" through "15".
     */
    private ArrayList<SettingPickerItem> getMetricPickerItems(int startCount) {
        ArrayList<SettingPickerItem> items = new ArrayList<>();
        for (int i = startCount; i <= MAX_COUNT; i++) {
            items.add(new SettingPickerItem("" + i, "" + i));
        }

        return items;
    }
}
