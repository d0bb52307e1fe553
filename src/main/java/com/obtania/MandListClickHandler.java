/*
 * Handles single clicks on the mandatory-data list: row 0 selects parameter data and row 1 selects
 * curve data in the shared LasWitsml, then ParameterDetails runs. Exceptions set its error flag
 * and are logged.
 */
package com.obtania;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MandListClickHandler extends MouseAdapter {
  private final LasWitsml laswitsml;

  MandListClickHandler(LasWitsml laswitsml) {
    this.laswitsml = laswitsml;
  }

  public void mouseClicked(MouseEvent e) {
    try {
      if (e.getClickCount() == 1) {

        int index = laswitsml.jlMandData.locationToIndex(e.getPoint());
        if (index == 0) {
          laswitsml.pwPrintWriter.println("Double clicked on Item " + index);
          laswitsml.MAND_DATA_SELECTED = laswitsml.strMandParameter;
        } else if (index == 1) {
          laswitsml.pwPrintWriter.println("Double clicked on Item " + index);
          laswitsml.MAND_DATA_SELECTED = laswitsml.strMandCurveData;
        }
        // This runs for every index, so a click on any other row keeps the previous selection;
        // locationToIndex gives -1 on an empty list.
        laswitsml.ParameterDetails();
      }
    } catch (Exception a_exp) {
      laswitsml.bnErrorFlag = true;
      System.out.println(" Exception in fnMandList  " + a_exp);
      laswitsml.pwPrintWriter.println(" Exception in fnMandList  " + a_exp);
    }
  }
}
