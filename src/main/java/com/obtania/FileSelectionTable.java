/*
 * A table over the given model where column 2 is the only editable column and is typed as
 * JComponent, so its cells can be drawn and edited as components such as radio buttons, while
 * every other column is typed as String. prepareRenderer shades each row by whether its column 2
 * cell is selected and gives column 1 its own text as a tooltip.
 */
package com.obtania;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

class FileSelectionTable extends JTable {
  private final LasWitsml laswitsml;

  FileSelectionTable(LasWitsml laswitsml, TableModel tableModel) {
    super(tableModel);
    this.laswitsml = laswitsml;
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
      // Both branches set the background and the radio state because the same renderer component
      // may paint several rows, so a shade or check mark left from a selected row would otherwise
      // show on the next.
      component.setBackground(laswitsml.clActiveButton);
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
