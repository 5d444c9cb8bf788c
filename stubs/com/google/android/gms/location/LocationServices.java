// Stand-in for Play services' LocationServices: the location API's definition and an in-process geofencing API.
package com.google.android.gms.location;

import unnamed.ApiDefinition;

public class LocationServices {

    public static final ApiDefinition API = new ApiDefinition("LocationServices.API");

    public static final GeofencingApi GeofencingApi = new GeofencingApi();
}
