/*
 * Stand-in for the country picker library, which no registry here serves: a dialog listing every
 * region that libphonenumber knows, with its calling code.
 */
package com.mukesh.countrypicker;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.mukesh.countrypicker.listeners.OnCountryPickerListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class CountryPicker {
    private final OnCountryPickerListener listener;

    private CountryPicker(OnCountryPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the library, which shows a searchable list with flags, this stub shows plain "Name
     * +code" rows.
     */
    public void showDialog(Activity activity) {
        PhoneNumberUtil phoneNumbers = PhoneNumberUtil.getInstance();
        List<Country> countries = new ArrayList<>();
        for (String region : phoneNumbers.getSupportedRegions())
            countries.add(new Country(new Locale("", region).getDisplayCountry(Locale.ENGLISH),
                    String.valueOf(phoneNumbers.getCountryCodeForRegion(region))));
        countries.sort(Comparator.comparing(Country::getName));
        String[] rows = new String[countries.size()];
        for (int i = 0; i < rows.length; i++)
            rows[i] = countries.get(i).getName() + "  +" + countries.get(i).getDialCode();
        new AlertDialog.Builder(activity)
                .setTitle("Select country")
                .setItems(rows, (dialog, which) -> listener.onSelectCountry(countries.get(which)))
                .show();
    }

    public static class Builder {
        private OnCountryPickerListener listener;

        /**
         * The context is ignored here, unlike the library's builder, which keeps it.
         */
        public Builder with(Context context) {
            return this;
        }

        public Builder listener(OnCountryPickerListener listener) {
            this.listener = listener;
            return this;
        }

        public CountryPicker build() {
            return new CountryPicker(listener);
        }
    }
}
