/*
 * An immutable name and number pair for a contact.
 */
package com.valtavio.mnld.model;

public class ContactModel {
    private final String name;
    private final String number;

    public ContactModel(String name, String number) {
        // Null inputs become empty strings, so both getters never return null.
        this.name = name == null ? "" : name;
        this.number = number == null ? "" : number;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
