package com.melritro.antiportals;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Constants {

    public static final String MOD_ID = "antiportals";
    public static final String MOD_NAME = "antiportals";

    // This logger is used to write text to the console and the log file.
    // It is considered good practice to use your mod name as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);
}
