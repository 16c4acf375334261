package com.melritro.antiportals.platform;

import com.melritro.antiportals.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

/**
 * Finds the loader's platform helper through java.util.ServiceLoader; this jar's
 * META-INF/services names ForgePlatformHelper.
 */
public class Services {

    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);

    public static <T> T load(Class<T> clazz) {

        return ServiceLoader.load(clazz)
                .findFirst()
                .orElseThrow(() -> new NullPointerException("Failed to load service for " + clazz.getName()));
    }
}
