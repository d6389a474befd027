/*
 * Empty common superclass of the persistence types; it adds no fields or behaviour.
 */
package cz.elvitro.camelot.persistence;

public class Base {
    public Base() {
        super();
    }
}
