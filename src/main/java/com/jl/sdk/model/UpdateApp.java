package com.jl.sdk.model;

public class UpdateApp extends Msg {
    private boolean announcemenstatus;
    private String announcementurl;
    private String updatecontent;
    private boolean newversion;
    private String versionurl;
    private String updatetype;

    public void setAnnouncemenstatus(boolean announcemenstatus) {
        this.announcemenstatus = announcemenstatus;
    }

    public void setAnnouncementurl(String announcementurl) {
        this.announcementurl = announcementurl;
    }

    public void setUpdatecontent(String updatecontent) {
        this.updatecontent = updatecontent;
    }

    public void setNewversion(boolean newversion) {
        this.newversion = newversion;
    }

    public void setVersionurl(String versionurl) {
        this.versionurl = versionurl;
    }

    public void setUpdatetype(String updatetype) {
        this.updatetype = updatetype;
    }
}
