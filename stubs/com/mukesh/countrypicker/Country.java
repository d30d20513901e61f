/* Stand-in for the country picker's Country (see CountryPicker). */
package com.mukesh.countrypicker;

public class Country {
    private final String name;
    private final String dialCode;

    Country(String name, String dialCode) {
        this.name = name;
        this.dialCode = dialCode;
    }

    public String getName() {
        return name;
    }

    /** The calling code's digits, without "+". */
    public String getDialCode() {
        return dialCode;
    }
}
