/*
 * Carries a PackagesAsOptions result. getResponse returns it with that narrowed type, which
 * compiles only if PackagesAsOptions is a BaseResponse subtype.
 */
package com.gm.dsa.core.sdk.event;

import com.gm.dsa.rest.sdk.response.PackagesAsOptions;

public class PackageOptionSuccessEvent extends TurboSuccessEvent {

    public PackagesAsOptions packagesAsOptions;

    public PackageOptionSuccessEvent(PackagesAsOptions packagesAsOptions) {
        this.packagesAsOptions = packagesAsOptions;
    }

    @Override
    public PackagesAsOptions getResponse() {
        return packagesAsOptions;
    }

}
