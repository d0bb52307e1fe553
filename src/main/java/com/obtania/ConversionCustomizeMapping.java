/*
 * Modal dialog in which the user picks, for each LAS name, one of the WITSML elements offered by
 * the current mapping file, and saves the picks as a new mapping. The constructor reads the wells
 * and wellLogs sections through MappingReader and adds one table row per LAS name. Each row holds
 * a JComboBox of its options in column 1, drawn and edited by the JComponent renderer and editor.
 * Save compares each selection with the row's first option; on a change and a given name, it
 * copies the loaded file to mappings/<name>.xml and updates the copy. getMappingFile reports which
 * file the dialog settled on.
 */
package com.obtania;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

public class ConversionCustomizeMapping extends JDialog implements ActionListener {

  MappingReader mappingReader = null;

  JButton btnSave = null;

  JButton btnClose = null;

  JComboBox cmbLAS = null;

  /**
   * Map each LAS name to its list of WITSML options, one table per mapping section; the rows are
   * built from these.
   */
  Hashtable htCustomizeWells = null, htCustomizeWellLogs = null;

  LasWitsml laswitsml;

  Container contentPane;

  JTable jtCustomize;

  JComboBox cmbWitsml = null, cmbWitsmlLogs = null;

  JPanel pnCustomize = null, pnButton = null;

  String strCustomizeHeader[] = { "LAS Name", "WITSML Element" };

  DefaultTableModel dmCustomize;

  JScrollPane scrollPane = null;

  ArrayList arLASElements = null, arWITSMLElements = null;

  /**
   * Scratch values for the Save loop; the constructor's loops declare locals of the same names
   * instead of using these.
   */
  String LASElement = null, WITSMLElement = null;

  /**
   * LAS name to chosen WITSML element, filled on Save and passed to UpdateWITSMLElements; a LAS
   * name present in both sections keeps only the later row's choice.
   */
  Hashtable htTableElements = null;

  LasDataFile objLasDataFile = null;

  /**
   * The mapping file the dialog settled on; it stays null if the dialog is closed with Escape,
   * which disposes without setting it.
   */
  String strMappingFileName = null;

  /**
   * strFoundDifference becomes "Y" once any selection differs from its row's default;
   * strCustomizeFileName is the mapping file the dialog was opened with.
   */
  String strFoundDifference = "N", strCustomizeFileName = null;

  ConversionCustomizeMapping(LasWitsml laswitsml, String strTitle) {

    super(laswitsml, strTitle, true);
    try {
      // Escape anywhere in the dialog disposes it without recording a mapping file.
      JRootPane rootPane = this.getRootPane();
      rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
          KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "escape");

      rootPane.getActionMap().put("escape", new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
          dispose();            
        }
      });
      this.laswitsml = laswitsml;
      contentPane = getContentPane();
      File dir1 = new File(".");
      // Icons are read from an images folder beside the working directory: run from /opt/app/bin,
      // they come from /opt/app/images/.
      String projectname = new File(dir1.getCanonicalPath()).getParent();
      String imagepath = projectname + "/images/";
      mappingReader = new MappingReader();
      htCustomizeWells = new Hashtable();
      htCustomizeWellLogs = new Hashtable();
      contentPane.setLayout(new BorderLayout());
      pnCustomize = new JPanel();
      pnCustomize.setLayout(new GridLayout(1, 2));
      pnButton = new JPanel();
      pnButton.setLayout(new FlowLayout());

      btnSave = new JButton();
      btnSave.setIcon(new ImageIcon(imagepath + "save.gif"));
      btnSave.setToolTipText("Save");
      btnSave.setBorder(null);

      btnClose = new JButton();
      btnClose.setIcon(new ImageIcon(imagepath + "cancel.gif"));
      btnClose.setToolTipText("cancel");
      btnClose.setBorder(null);

      pnButton.add(btnSave);
      pnButton.add(btnClose);
      pnButton.setBackground(Color.white);

      btnClose.addActionListener(this);
      btnSave.addActionListener(this);

      btnSave.setMnemonic('S');
      btnClose.setMnemonic('C');

      strCustomizeFileName = laswitsml.objLasDataFile.getMappingFile();

      htTableElements = new Hashtable();
      dmCustomize = new DefaultTableModel(strCustomizeHeader, 0);
      // Only column 1, the WITSML choice, can be edited; LAS names in column 0 are fixed.
      jtCustomize = new JTable(dmCustomize) {
        public boolean isCellEditable(int row, int column) {
          if (column == 1)
            return true;
          else
            return false;
        }

        // The model reports Object for every column, so with no column renderer the lookup uses
        // the cell value's runtime class. JTable walks up superclasses, so a JComboBox cell
        // reaches the JComponent renderer registered below, and a String cell reaches the default
        // one.
        public TableCellRenderer getCellRenderer(int row, int column) {
          TableCellRenderer tcr = getColumnModel().getColumn(column)
              .getCellRenderer();
          if (tcr == null) {
            Class c = getColumnClass(column);
            if (c.equals(Object.class)) {
              Object o = getValueAt(row, column);
              if (o != null) {
                c = getValueAt(row, column).getClass();
              }
            }
            tcr = this.getDefaultRenderer(c);
          }
          return tcr;
        }

        // Same class-based lookup as the renderer, so combo box cells are edited by the
        // JComponentCellEditor.
        public TableCellEditor getCellEditor(int row, int column) {
          TableCellEditor tce = getColumnModel().getColumn(column)
              .getCellEditor();
          if (tce == null) {
            Class c = getColumnClass(column);
            if (c.equals(Object.class)) {
              if (getValueAt(row, column) != null) {
                c = getValueAt(row, column).getClass();
              }
            }
            tce = this.getDefaultEditor(c);
          }
          return tce;
        }
      };

      jtCustomize.setDefaultRenderer(JComponent.class, new JComponentCellRenderer());
      jtCustomize.setDefaultEditor(JComponent.class, new JComponentCellEditor());

      JTableHeader th = jtCustomize.getTableHeader();
      th.setForeground(Color.blue);
      th.setBackground(new Color(255, 204, 153));
      jtCustomize.setRowHeight(20);

      scrollPane = new JScrollPane(jtCustomize);
      jtCustomize.setPreferredScrollableViewportSize(new Dimension(400, 200));
      contentPane.add(scrollPane, BorderLayout.CENTER);
      

      htCustomizeWells = mappingReader.LASWITSMLElements("wells",
          strCustomizeFileName);

      htCustomizeWellLogs = mappingReader.LASWITSMLElements("wellLogs",
          strCustomizeFileName);

      // Hashtable key order is unspecified, so rows follow hash order rather than the file's
      // order; all wells rows come before all wellLogs rows.
      Enumeration enWells = htCustomizeWells.keys();
      Enumeration enWellLogs = htCustomizeWellLogs.keys();
     
      arLASElements = new ArrayList();
      arWITSMLElements = new ArrayList();
      // nRow counts from 1 across both loops, so nRow - 1 is the index of the row just added.
      int nRow = 1;
      while (enWells.hasMoreElements()) {
        String LASElement = (String) enWells.nextElement();

        ArrayList arWitsmlElement = (ArrayList) htCustomizeWells
            .get(LASElement);
        // The empty second cell is a placeholder, replaced by the combo box once its options are
        // added.
        String strRow[] = { LASElement, "" };
        dmCustomize.addRow(strRow);

        cmbWitsml = new JComboBox();
        for (int i = 0; i < arWitsmlElement.size(); i++) {
          cmbWitsml.addItem(arWitsmlElement.get(i));
          // All options of all rows go into one flat list.
          arWITSMLElements.add(arWitsmlElement.get(i));

        }

        jtCustomize.setValueAt(cmbWitsml, nRow - 1, 1);
        nRow++;
      }

      while (enWellLogs.hasMoreElements()) {
        String LASElement = (String) enWellLogs.nextElement();

        ArrayList arWitsmlElement = (ArrayList) htCustomizeWellLogs
            .get(LASElement);
        String strRow[] = { LASElement, "" };
        dmCustomize.addRow(strRow);

        cmbWitsmlLogs = new JComboBox();
        for (int i = 0; i < arWitsmlElement.size(); i++) {
          cmbWitsmlLogs.addItem(arWitsmlElement.get(i));
          arWITSMLElements.add(arWitsmlElement.get(i));
        }

        jtCustomize.setValueAt(cmbWitsmlLogs, nRow - 1, 1);
        nRow++;
      }

      contentPane.add(pnButton, BorderLayout.SOUTH);

    }// end of try
    catch (Exception e) {
      System.out.println("The exception is " + e);
    }
  }// end of constructor

  public void actionPerformed(ActionEvent event) {
    FileInputStream fis;
    FileOutputStream fos;

    // Local copy of the loaded file name, used for every fallback below.
    String strCustomizeFileName = this.strCustomizeFileName;
    if (event.getSource() == btnSave) {
      try {

        File dir = new File(".");
        // New mappings go to a mappings folder beside the working directory.
        String rootDir = new File(dir.getCanonicalPath()).getParent();
        String strReminder = "selectedItemReminder";
        strFoundDifference = "N";

        // Builds LAS name to selected WITSML element for every row. It flags a difference when a
        // selection differs from the row's first option, the mapping's default, ignoring case and
        // surrounding spaces.
        for (int j = 0; j < jtCustomize.getRowCount(); j++) {

          for (int m = 0; m < jtCustomize.getColumnCount(); m++) {

            if (m == 0) {
              LASElement = jtCustomize.getValueAt(j, m).toString();
            } else {
              // the selected item is read from the combo box's toString() text
              Object objVal = jtCustomize.getValueAt(j, m);
              String val = objVal.toString();
              // JComboBox.toString() contains "selectedItemReminder=<item>" and ends with ']', so
              // the text between them is the selected item. For "...,selectedItemReminder=DEPTH]",
              // the +1 skips '=' and the end index drops ']', giving DEPTH.
              int start = val.indexOf(strReminder);
              WITSMLElement = objVal.toString().substring(
                  start + strReminder.length() + 1,
                  (objVal.toString().length() - 1));

              // The flag starts at "N" on each Save.
              if (!WITSMLElement.trim().equalsIgnoreCase(
                  ((JComboBox) objVal).getItemAt(0).toString().trim()))
                strFoundDifference = "Y";
            }
          }
          // Stored once per row after both columns are read; keys repeat across Saves, so a later
          // Save overwrites earlier picks.
          htTableElements.put(LASElement, WITSMLElement);
        }
        if (strFoundDifference.trim().equalsIgnoreCase("Y")) {
          String mappingFileName = JOptionPane
              .showInputDialog("Please enter Mapping name");
          // Cancel gives null; an empty name or the text "null" is treated the same way, keeping
          // the loaded file and writing nothing.
          if ((mappingFileName == null) || (mappingFileName.equals("null"))||(mappingFileName.equals(""))) {
            strMappingFileName = strCustomizeFileName;
            setMappingFile(strMappingFileName);
            dispose();
          } else {
            // The loaded mapping is copied whole into the new file, which UpdateWITSMLElements
            // then rewrites with the table's choices.
            fis = new FileInputStream(strCustomizeFileName);
            byte[] b1 = new byte[fis.available()];
            fis.read(b1, 0, b1.length);
            fis.close();

            String szfilecontent = new String(b1);

            // For the name custom and working directory /opt/app/bin, this is
            // /opt/app/mappings/custom.xml.
            strMappingFileName = rootDir + "/mappings/" + mappingFileName
                + ".xml";
            // Recorded before writing; if a later step throws, the catch resets it to the loaded
            // file.
            setMappingFile(strMappingFileName);
            fos = new FileOutputStream(strMappingFileName);
            byte[] b = szfilecontent.getBytes();

            fos.write(b, 0, b.length);
            fos.close();
            mappingReader.UpdateWITSMLElements(strMappingFileName,
                htTableElements);

            JOptionPane.showMessageDialog(null,
                "Mapping file is saved ",
                "LAS to WITSML Conversion", JOptionPane.INFORMATION_MESSAGE);
            dispose();
          }
        } else {
          // Nothing differed, so the loaded file stays in use and no file is written.
          JOptionPane.showMessageDialog(null,
              "No mappings are changed, Previous mappings will be applied ",
              "LAS to WITSML Conversion", JOptionPane.INFORMATION_MESSAGE);
          strMappingFileName = strCustomizeFileName;
          setMappingFile(strMappingFileName);
          dispose();
        }

      } catch (Exception io) {
        // On any failure the dialog stays open and hands back the mapping it was loaded with.
        System.out.println(io.getMessage());
        setMappingFile(strCustomizeFileName);
        JOptionPane.showMessageDialog(null, "Mapping file is not saved: " + io.getMessage(),
            "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
      }
    }// end of btnSave
    else if (event.getSource() == btnClose) {
      // Closing keeps the loaded mapping file.
      strMappingFileName = strCustomizeFileName;
      setMappingFile(strMappingFileName);
      dispose();
    }

  }

  public void setMappingFile(String strMappingFileName) {
    this.strMappingFileName = strMappingFileName;
  }

  /**
   * Returns the file set by the last handled button, or null if none was handled.
   */
  public String getMappingFile() {
    return strMappingFileName;
  }
}
