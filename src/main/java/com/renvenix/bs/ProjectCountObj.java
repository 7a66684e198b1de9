/*
 * Gson model of a counts reply: total projects, service logs, new communications and
 * notifications, each kept as a string and null when its key is absent. The default Gson from
 * GsonConverterFactory.create() ignores @Expose, which matters only with
 * excludeFieldsWithoutExposeAnnotation. The setters let callers fill an instance without parsing.
 */
package com.renvenix.bs;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProjectCountObj {

    @Expose
    @SerializedName("total_projects")
    private String totalProjects;

    @Expose
    @SerializedName("total_servicelogs")
    private String totalServiceLogs;

    /**
     * Read from "new_communication_count", unlike the other fields, whose keys start with "total".
     */
    @Expose
    @SerializedName("new_communication_count")
    private String communication_count;

    @Expose
    @SerializedName("total_notifications")
    private String totalNotifications;

    public String getTotalProjects() {
        return totalProjects;
    }

    public void setTotalProjects(String totalProjects) {
        this.totalProjects = totalProjects;
    }

    public String getTotalServiceLogs() {
        return totalServiceLogs;
    }

    public void setTotalServiceLogs(String totalServiceLogs) {
        this.totalServiceLogs = totalServiceLogs;
    }

    public String getCommunication_count() {
        return communication_count;
    }

    public void setCommunication_count(String communication_count) {
        this.communication_count = communication_count;
    }

    public String getTotalNotifications() {
        return totalNotifications;
    }

    public void setTotalNotifications(String totalNotifications) {
        this.totalNotifications = totalNotifications;
    }
}
