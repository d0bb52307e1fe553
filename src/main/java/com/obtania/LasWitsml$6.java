package com.obtania;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class LasWitsml$6 extends MouseAdapter {
  private final LasWitsml this$0;

  LasWitsml$6(LasWitsml _this) {
    this$0 = _this;
  }

  public void mouseClicked(MouseEvent e) {
    try {
      if (e.getClickCount() == 1) {

        // For an empty list, locationToIndex returns -1; only items 0 and 1 switch the view.
        int index = this$0.jlMandData.locationToIndex(e.getPoint());
        if (index == 0) {
          this$0.pwPrintWriter.println("Double clicked on Item " + index);
          this$0.MAND_DATA_SELECTED = this$0.strMandParameter;
        } else if (index == 1) {
          this$0.pwPrintWriter.println("Double clicked on Item " + index);
          this$0.MAND_DATA_SELECTED = this$0.strMandCurveData;
        }
        // This runs on every single click, including when neither item was hit.
        this$0.ParameterDetails();
      }
    } catch (Exception a_exp) {
      // Errors set bnErrorFlag and are logged instead of propagating.
      this$0.bnErrorFlag = true;
      System.out.println(" Exception in fnMandList  " + a_exp);
      this$0.pwPrintWriter.println(" Exception in fnMandList  " + a_exp);
    }
  }
}
