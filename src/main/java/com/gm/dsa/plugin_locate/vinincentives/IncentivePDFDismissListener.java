/*
 * Adds no members to DialogInterface.OnDismissListener; implementers provide only onDismiss.
 */
package com.gm.dsa.plugin_locate.vinincentives;

import android.content.DialogInterface;

public interface IncentivePDFDismissListener extends DialogInterface.OnDismissListener{

}
