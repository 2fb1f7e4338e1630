/*
 * Fixed list of build environments. For each one, get returns the same upper-case string as the
 * constant's name.
 */
package de.lorbevik.business.android.aldi_at_ahead.utils;

public enum BuildEnvironment {

    TEST1("TEST1"),
    TEST2("TEST2"),
    QA1("QA1"),
    QA2("QA2"),
    PROD("PROD"),
    HOTFIX("HOTFIX"),
    MOCK("MOCK");

    private final String environmentType;

    BuildEnvironment(String environmentType) {
        this.environmentType = environmentType;
    }

    public String get() {
        return environmentType;
    }
}
