package com.obtania;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

class LasWitsml$4 extends JTable {
  private final LasWitsml this$0;

  LasWitsml$4(LasWitsml _this, TableModel a_dmCurveData) {
    super(a_dmCurveData);
    this$0 = _this;
  }

  public boolean isCellEditable(int rowIndex, int vColIndex) {
    if (vColIndex == 2)
      return true;
    else
      return false;

  }

  public Class getColumnClass(int col) {
    if (col == 2)
      return JComponent.class;
    else
      return String.class;
  }

  public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
    JComponent c;
    Component component = super.prepareRenderer(renderer, row, column);

    if (component instanceof JComponent) {
      c = (JComponent) component;
      // The cast assumes column 1 holds a String.
      if (column == 1)
        c.setToolTipText((String) getValueAt(row, column));


    }

    // highlight the row whose column 2 cell is selected
    if (isCellSelected(row, 2)) {
      component.setBackground(this$0.clActiveButton);
      if (component instanceof JRadioButton)
        ((JRadioButton) component).setSelected(true);
    } else {
      component.setBackground(this.getBackground());
      if (component instanceof JRadioButton)
        ((JRadioButton) component).setSelected(false);
    }
    return component;
  }
}
