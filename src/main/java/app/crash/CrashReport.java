/*
 * Holds the details of one crash (title, message, cause, crash configuration, start and end
 * dates), filled through setters. The title and the CrashConfig sit in separate fields, and only
 * title, cause and configuration have getters.
 */
package app.crash;

import app.crashinfo.CrashConfig;

import java.util.Date;

public class CrashReport {

    /**
     * Holds the title string, not the CrashConfig; setTitle writes it and getTitle reads it back.
     */
    private String config;
    private String message;
    private Throwable cause;
    private CrashConfig crashConfig;
    private Date startDate;
    private Date endDate;

    public CrashConfig getConfig() {
        return crashConfig;
    }

    public String getTitle() {
        return config;
    }

    public Throwable getCause() {
        return cause;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public void setConfig(CrashConfig config) {
        this.crashConfig = config;
    }

    public void setTitle(String title) {
        this.config = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setCause(Throwable cause) {
        this.cause = cause;
    }
}
