package com.nordeto.barobaro.ui.opensource;

import app.licenselist.LicenseAdapter;

import ua.a_2;

import va.i_2;

/**
 * Factory class to create an adapter instance for handling open-source items.
 * This class abstracts the creation of the adapter for the RecyclerView in the OpenSourceActivity.
 */
public final class AdapterFactory extends i_2 implements a_2 {

    // A singleton instance of the AdapterFactory.
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    /**
     * Constructor for the AdapterFactory.
     * Calls the superclass constructor with an arity of 0.
     */
    public AdapterFactory() {
        super(0);
    }

    /**
     * Creates and returns an instance of the LicenseAdapter.
     *
     * @return A new instance of the LicenseAdapter.
     */
    @Override
    public final Object a() {
        // Each call yields a fresh, empty adapter. The caller fills it itself.
        return new LicenseAdapter();
    }
}
