package com.quabedor.controller;

import com.quabedor.Quabedor;

import java.util.Hashtable;

import unnamed.bg;
import unnamed.dt;

public class QuabedorController {

    /**
     * Starts, pauses and refreshes the app for the MIDlet, and holds the items
     * that the rest of the app registers.
     */
    //===================================================================================
    //                                 STATIC FIELDS
    //===================================================================================
    public static Hashtable items = new Hashtable();
    private static final String[] propertyKeys = {"MIDlet-Name", "MIDlet-Version", "MIDlet-Vendor",
            "MIDlet-Description", "MIDlet-Info-URL", "Quabedor-Param"};
    //===================================================================================
    //                                  FIELDS
    //===================================================================================
    private Quabedor midlet;
    private String[] appProperties;
    private boolean started;
    private boolean paused;

    /**
     * @param midlet The MIDlet that this controller serves.
     */
    public QuabedorController(Quabedor midlet) {
        this.midlet = midlet;
    }

    /**
     * @return The descriptor's name, version, vendor, description, info URL and
     * parameter, in that order; "" for one that is not set.
     */
    public String[] a_18() {
        String[] appProperties = new String[propertyKeys.length];
        for (int k = 0; k < propertyKeys.length; ++k) {
            String value = midlet.getAppProperty(propertyKeys[k]);
            appProperties[k] = value != null ? value : "";
        }
        return appProperties;
    }

    /**
     * Keeps the descriptor's properties.
     * @param appProperties The properties as a_18() gives them.
     */
    public void a(String[] appProperties) {
        this.appProperties = appProperties;
    }

    /**
     * @return True once the controller has been started, else false.
     */
    public boolean a_28() {
        return started;
    }

    /**
     * Starts the controller and brings up the screen with the unread count.
     */
    public void O() {
        started = true;
        Quabedor.a_5();
    }

    /**
     * Pauses or resumes; on resume the screen comes back with the current count.
     * @param pause True when the MIDlet is paused, false when it resumes.
     */
    public void b(boolean pause) {
        paused = pause;
        dt.b(pause);
        if (!pause) {
            Quabedor.a_5();
        }
    }

    /**
     * @param uid The uid the item was registered under.
     * @return The item registered under uid, else null.
     */
    public static bg a_35(String uid) {
        return (bg) items.get(uid);
    }

    /**
     * Called after each unread refresh: while paused, asks the host to bring
     * the MIDlet back so that the new count is seen.
     */
    public void f_4() {
        if (paused) {
            midlet.resumeRequest();
        }
    }
}
