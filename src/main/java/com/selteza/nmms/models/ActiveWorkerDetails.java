/*
 * Simple XML root for an Applicants document, holding its list of ActiveWorkers entries.
 */
package com.selteza.nmms.models;

import java.util.ArrayList;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "Applicants")
public class ActiveWorkerDetails {
    public ActiveWorkerDetails() {
    }

    /**
     * inline=true places each entry element straight under Applicants, with no wrapping list
     * element around them.
     */
    @ElementList(inline = true)
    private ArrayList<ActiveWorkers> activeWorkers;

    public ActiveWorkerDetails(ArrayList<ActiveWorkers> activeWorkers) {
        this.activeWorkers = activeWorkers;
    }

    public ArrayList<ActiveWorkers> getActiveWorkers() {
        return activeWorkers;
    }

    public void setActiveWorkers(ArrayList<ActiveWorkers> activeWorkers) {
        this.activeWorkers = activeWorkers;
    }
}
