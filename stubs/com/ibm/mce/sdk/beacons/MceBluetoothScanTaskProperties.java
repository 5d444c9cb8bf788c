// Stand-in for the push SDK's missing part: the arguments of a bluetooth scan job (its task id), kept through the job's JSON.
package com.ibm.mce.sdk.beacons;

import com.ibm.mce.sdk.util.property.Property;

public class MceBluetoothScanTaskProperties {

    @Property(name = "taskId")
    public String taskId;

    public MceBluetoothScanTaskProperties() {
    }

    public MceBluetoothScanTaskProperties(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }
}
