// Replacement for the Lightstreamer client (not served by any registry): the members that the
// messaging service calls, speaking a plain line protocol over TCP with the push server stand-in.
package com.lightstreamer.ls_client;

public class ExtendedTableInfo {
    final String[] items;
    final String[] fields;
    private String dataAdapter;

    /**
     * Unlike the real client, mode and snapshot are ignored.
     */
    public ExtendedTableInfo(String[] items, String mode, String[] fields, boolean snapshot) {
        this.items = items;
        this.fields = fields;
    }

    public void setDataAdapter(String dataAdapter) {
        this.dataAdapter = dataAdapter;
    }
}
