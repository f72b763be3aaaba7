/*
 * Mutable holder for two String fields with plain getters and setters; both start null, and
 * nothing here compares or parses the values.
 */
package com.normevel.data.model;

public class Version {

    private String version_code;
    private String version_status;

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getVersion_status() {
        return version_status;
    }

    public void setVersion_status(String version_status) {
        this.version_status = version_status;
    }
}
