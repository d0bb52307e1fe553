package com.obtania;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

class ComponentCellTable extends JTable {
  private final LasWitsml laswitsml;

  ComponentCellTable(LasWitsml laswitsml, TableModel tableModel) {
    super(tableModel);
    this.laswitsml = laswitsml;
  }

  public boolean isCellEditable(int rowIndex, int vColIndex) {
    // Editable only for column 2
    if (vColIndex == 2)
      return true;
    else
      return false;

  }

  public TableCellRenderer getCellRenderer(int row,
                                           int column) {
    // A renderer set on the column takes priority over the class-based default.
    TableCellRenderer tcr = this.getColumnModel().getColumn(column).getCellRenderer();
    if (tcr != null)
      return tcr;
    else {
      // for Object columns, pick the renderer by the class of the cell value
      Class cl = getColumnClass(column);
      if (cl.equals(Object.class) &&
          getValueAt(row, column) != null)
        cl = getValueAt(row, column).getClass();

      // Null cells in Object columns keep the Object renderer.
      return getDefaultRenderer(cl);
    }
  }


  public TableCellEditor getCellEditor(int row,
                                       int column) {
    // An editor set on the column takes priority; otherwise the editor follows the cell's runtime
    // class, as with renderers.
    TableCellEditor tce = this.getColumnModel().getColumn(column).getCellEditor();
    if (tce != null) {
      return tce;
    } else {
      // for Object columns, pick the editor by the class of the cell value
      Class cl = getColumnClass(column);
      if (cl.equals(Object.class) &&
          getValueAt(row, column) != null)
        cl = getValueAt(row, column).getClass();

      return getDefaultEditor(cl);
    }


  }
}
