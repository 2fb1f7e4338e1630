package app.crashinfo;

/**
 * The settings a crash was reported under, kept with its CrashReport. No caller reads any
 * setting yet, so it holds none.
 */
public class CrashConfig {
}
