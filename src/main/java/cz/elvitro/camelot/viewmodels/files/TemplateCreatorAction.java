/*
 * A lambda-friendly function that takes two arguments of types T and U and returns R.
 */
package cz.elvitro.camelot.viewmodels.files;

@FunctionalInterface
public interface TemplateCreatorAction<T, U, R> {
    R apply(T first, U second);
}
