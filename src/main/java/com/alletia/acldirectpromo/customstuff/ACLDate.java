/*
 * Supplies a day/month/four-digit-year pattern through the overridden formatting hook.
 */
package com.alletia.acldirectpromo.customstuff;

import com.alletia.sbaseobjects.tools.DataUtils;

public class ACLDate extends DataUtils {

    @Override
    protected String getDataFormatting() {
        return "dd/MM/yyyy";
    }

}
