// Stand-in for the push SDK's missing part: marks a field that PropertyContainerJsonTemplate writes and reads, under its name.
package com.ibm.mce.sdk.util.property;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Property {
    String name();
}
