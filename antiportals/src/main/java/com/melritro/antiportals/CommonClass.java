package com.melritro.antiportals;

import com.melritro.antiportals.platform.Services;

/**
 * Code shared by every loader; each loader's entry point calls init once.
 */
public class CommonClass {

    public static void init() {

        Constants.LOG.info("Loading {} on {} in a {} environment", Constants.MOD_NAME,
                Services.PLATFORM.getPlatformName(), Services.PLATFORM.getEnvironmentName());
    }
}
