/*
 * Lists the two operating modes, each carrying a fixed byte identifier returned by getUniqueId.
 */
package com.belsavik.ticket.schema;

import ids.UniqueIdentifiable;

public enum OperatingModeConstants implements UniqueIdentifiable {
    UNIT_WITH_SCANNER((byte) 0),
    HEADLESS_SCAN_SERVER((byte) 1);
    
    /**
     * The identifier is set explicitly, so reordering the constants does not change it.
     */
    private final byte uniqueId;

    private OperatingModeConstants(byte uniqueId) {
        this.uniqueId = uniqueId;
    }

    @Override // ids.UniqueIdentifiable
    public byte getUniqueId() {
        return this.uniqueId;
    }
}
