/*
 * Holds a password together with a sentence. Equality compares both strings with TextUtils.equals,
 * where two nulls count as equal. getExportText exports only the password and leaves the sentence
 * out.
 */
package cz.elvitro.camelot.persistence;

import android.text.TextUtils;

import androidx.annotation.Nullable;

public class Password extends PasswordBase {
    public Password(String password, String sentence) {
        this.password = password;
        this.sentense = sentence;
    }

    private String password;
    private String sentense;

    public String getPassword() {
        return password;
    }

    public String getSentense() {
        return sentense;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSentense(String sentense) {
        this.sentense = sentense;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Any object that is not a Password, including null, is unequal.
        if (!(obj instanceof Password)) return false;
        Password obj2 = (Password)obj;
        if (!TextUtils.equals(password, obj2.password)) return false;
        if (!TextUtils.equals(sentense, obj2.sentense)) return false;
        return true;
    }

    @Override
    public String getExportText() {
        return password;
    }
}
