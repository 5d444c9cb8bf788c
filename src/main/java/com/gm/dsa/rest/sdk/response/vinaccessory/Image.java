/*
 * Image descriptor with a name, a type and a URL, all kept as strings.
 */
package com.gm.dsa.rest.sdk.response.vinaccessory;

import java.io.Serializable;

public class Image implements Serializable {
    public String name;
    public String type;
    public String url;

}
