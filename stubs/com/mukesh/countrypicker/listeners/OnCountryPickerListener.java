package com.mukesh.countrypicker.listeners;

import com.mukesh.countrypicker.Country;

/** Stand-in for the country picker's listener (see CountryPicker). */
public interface OnCountryPickerListener {
    void onSelectCountry(Country country);
}
