/*
 * Table for the mandatory-data view whose behaviour depends on the mode chosen in the shared
 * LasWitsml object: curve data or parameters. Column 0 holds check boxes that are editable only
 * where the mode allows. prepareRenderer greys well-parameter rows and checked DEPT/TIME rows, and
 * shows the text of columns 1 and 2 as tooltips. Each call reads jtMandatory and objLasDataFile
 * from LasWitsml afresh.
 */
package com.obtania;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

class MandatoryDataTable extends JTable {
  private final LasWitsml laswitsml;

  MandatoryDataTable(LasWitsml laswitsml, TableModel tableModel) {
    super(tableModel);
    this.laswitsml = laswitsml;
  }

  /**
   * Rows are locked according to the mode. In curve mode, a row whose column-1 mnemonic is DEPT or
   * TIME (any case) cannot be toggled. In parameter mode the first getWellParamSize rows are
   * fixed: with 5 well parameters, rows 0 to 4 are locked and row 5 is editable.
   */
  public boolean isCellEditable(int rowIndex, int vColIndex) {
    boolean result = false;
    if (vColIndex == 0) {
      if (laswitsml.MAND_DATA_SELECTED.equalsIgnoreCase(laswitsml.strMandCurveData)) // curve data
      {
        if (laswitsml.jtMandatory != null) {
          String str = (String) (laswitsml.jtMandatory.getValueAt(rowIndex, 1));
          if (str.equalsIgnoreCase("DEPT") || str.equalsIgnoreCase("TIME"))
            result = false;
          else
            result = true;

        } else
          result = true;
      } else // parameters data
      {
        if (laswitsml.jtMandatory != null) {
          if (laswitsml.objLasDataFile != null && laswitsml.objLasDataFile.getWellParamSize() > 0 && rowIndex < laswitsml.objLasDataFile.getWellParamSize())
            result = false;
          else
            result = true;
        } else
          result = true;
      }
    } else
      result = false;

    return result;
  }

  /**
   * Reporting Boolean for column 0 makes JTable use its check-box renderer and editor there.
   */
  public Class getColumnClass(int col) {
    if (col == 0)
      return Boolean.class;
    else
      return String.class;
  }

  public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
    JComponent c;
    Component component = super.prepareRenderer(renderer, row, column);

    if (component instanceof JComponent) {
      c = (JComponent) component;
      if (laswitsml.MAND_DATA_SELECTED.equalsIgnoreCase(laswitsml.strMandCurveData)) // curve data
      {
        String str = (String) laswitsml.jtMandatory.getValueAt(row, 1);
        if (str.equalsIgnoreCase("DEPT") || str.equalsIgnoreCase("TIME")) {
          Boolean isSelected;
          int intSelected = 0;
          // Column 0 is parsed through its string form: Boolean.TRUE gives "true" and so true,
          // while null gives "null" and so false, so only checked DEPT/TIME rows turn gray.
          isSelected = Boolean.valueOf((String.valueOf(laswitsml.jtMandatory.getValueAt(row, intSelected))).trim());
          if (isSelected.booleanValue())
            component.setBackground(Color.lightGray);

        } else
          component.setBackground(laswitsml.jtMandatory.getBackground());
      }

      // well parameter rows are shown in gray
      if (laswitsml.MAND_DATA_SELECTED.equalsIgnoreCase(laswitsml.strMandParameter) && laswitsml.objLasDataFile != null
          && laswitsml.objLasDataFile.getWellParamSize() != -1) {
        if (row < laswitsml.objLasDataFile.getWellParamSize())
          component.setBackground(Color.lightGray);
        else
          component.setBackground(laswitsml.jtMandatory.getBackground());
      }

      if (laswitsml.MAND_DATA_SELECTED.equalsIgnoreCase(laswitsml.strMandParameter)) {
        if (column == 1 || column == 2)
          c.setToolTipText((String) getValueAt(row, column));
      } else if (laswitsml.MAND_DATA_SELECTED.equalsIgnoreCase(laswitsml.strMandCurveData)) // curve data
      {
        if (column == 1 || column == 2)
          c.setToolTipText((String) getValueAt(row, column));
      }
    }


    return component;
  }

}
