/*
 * A modal dialog that lists the XML files in a "selections" directory and applies the chosen one
 * to the owner's log definitions. The constructor only builds the table and the buttons, so
 * loadSelections must be called before the table shows any rows. On Apply, the chosen file is
 * parsed and the mnemonics of its logCurveInfo elements with selected='Y' are collected. Each
 * LasSectionInfo from objLasWitsml.objLasDataFile.getLasData().getLogDefns() is then marked
 * selected or not, after which the dialog closes and calls back into the owner. Escape and Cancel
 * only dispose the dialog.
 */
package com.obtania;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * The dialog is its own listener for both buttons, and actionPerformed tells them apart by
 * comparing the event source with each button field.
 */
public class MappingSelector extends JDialog implements ActionListener {
    JButton btnApplySelection = null;
    JButton btnCancel = null;
    LasWitsml objLasWitsml;
    Container cContainer;
    JTable jtLoadSelection;
    JPanel pnLoadSelection = null;
    JPanel pnButton = null;
    /**
     * getColumn("Select") looks the column up by this header text, so renaming the third header
     * breaks the renderer and editor setup in the constructor and in loadSelections.
     */
    String strSelectionHeader[] = { "S.No.", "Selection File", "Select" };
    DefaultTableModel dmLoadSelection;
    Color clActiveButton;
    JScrollPane scrollPane = null;
    /**
     * Holds the full path of the file applied by the Apply button and stays null until a row has
     * been applied.
     */
    String strSelectionFile = null;

    public MappingSelector(LasWitsml objLasWitsml, String strTitle) {
        // The true flag makes the dialog modal, so the owner takes no input until dispose is
        // called.
        super(objLasWitsml, strTitle, true);
        try {
            clActiveButton = new Color(255, 255, 201);
            this.objLasWitsml = objLasWitsml;
            JRootPane root = getRootPane();
            // The binding uses WHEN_ANCESTOR_OF_FOCUSED_COMPONENT on the root pane, so Escape
            // closes the dialog whichever child has focus.
            root.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                    .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "escape");
            root.getActionMap().put("escape", new AbstractAction() {
                public void actionPerformed(ActionEvent e) {
                    dispose();
                }
            });
            cContainer = this.getContentPane();
            File fil = new File(".");
            // Images are looked up beside the parent of the canonical working directory; for
            // example, a working directory of /app/bin gives /app/images/.
            String strTemp = new File(fil.getCanonicalPath()).getParent();
            String strImgPath = strTemp + "/images/";
            Color panelColor = new Color(109, 102, 154);
            Font tabHeaderFont = new Font("Arial", Font.BOLD, 12);
            JLabel jlSelection = new JLabel(" Available Selections ", JLabel.LEFT);
            jlSelection.setForeground(Color.white);
            jlSelection.setFont(tabHeaderFont);
            cContainer.setLayout(new BorderLayout());
            pnLoadSelection = new JPanel();
            pnLoadSelection.setLayout(new GridLayout(1, 1));
            pnLoadSelection.setBackground(panelColor);
            pnLoadSelection.add(jlSelection);
            cContainer.add(pnLoadSelection, BorderLayout.NORTH);

            pnButton = new JPanel();
            pnButton.setLayout(new FlowLayout());
            btnApplySelection = new JButton();
            btnApplySelection.setIcon(new ImageIcon(strImgPath + "apply_selection.gif"));
            btnApplySelection.setToolTipText("Apply Selection");
            btnApplySelection.setBorder(null);
            btnCancel = new JButton();
            btnCancel.setIcon(new ImageIcon(strImgPath + "cancel.gif"));
            btnCancel.setToolTipText("cancel");
            btnCancel.setBorder(null);
            btnApplySelection.setMnemonic('A');
            btnApplySelection.addActionListener(this);
            btnCancel.addActionListener(this);
            pnButton.add(btnApplySelection);
            pnButton.add(btnCancel);
            pnButton.setBackground(Color.white);
            // The model starts with zero rows and the three headers above; rows are added only by
            // loadSelections.
            dmLoadSelection = new DefaultTableModel(strSelectionHeader, 0);
            jtLoadSelection = new JTable(dmLoadSelection) {
                // Only column 2 (Select) is editable so that its cell editor can take clicks,
                // while the number and path columns stay read-only.
                public boolean isCellEditable(int iRow, int iCol) {
                    if (iCol == 2)
                        return true;
                    else
                        return false;
                }

                // Columns 1 and 2 get their cell text as a tooltip, so a long path that is cut off
                // in the cell can still be read in full.
                public Component prepareRenderer(TableCellRenderer renderer, int row, int column) {
                    Component comp = super.prepareRenderer(renderer, row, column);
                    if ((comp instanceof JComponent)) {
                        JComponent jc = (JComponent) comp;
                        if ((column == 1) || (column == 2)) {

                            String s = (String) getValueAt(row, column);
                            jc.setToolTipText(s);
                        }
                    }
                    if (isCellSelected(row, 3)) {

                        comp.setBackground(clActiveButton);
                        if ((comp instanceof JRadioButton))
                            ((JRadioButton) comp).setSelected(true);
                    } else {
                        comp.setBackground(getBackground());
                        if ((comp instanceof JRadioButton))
                            ((JRadioButton) comp).setSelected(false);
                    }
                    return comp;
                }

            };
            // Column reordering is turned off so that view column indices match model columns;
            // prepareRenderer and the getValueAt(row, 1) call in actionPerformed rely on index 1
            // being the file path.
            jtLoadSelection.getTableHeader().setReorderingAllowed(false);
            // Single selection, so getSelectedRow in actionPerformed refers to exactly one chosen
            // file.
            jtLoadSelection.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            jtLoadSelection.setRowSelectionAllowed(true);
            JTableHeader th = jtLoadSelection.getTableHeader();
            th.setForeground(Color.blue);
            th.setFont(tabHeaderFont);
            th.setBackground(new Color(255, 204, 153));
            // The Select column gets its renderer and editor by header name, so the header text
            // must match strSelectionHeader.
            jtLoadSelection.getColumn("Select").setCellRenderer(new ButtonRenderer());
            jtLoadSelection.getColumn("Select").setCellEditor(new ButtonEditor(new JCheckBox()));

            TableColumn column = null;
            column = jtLoadSelection.getColumnModel().getColumn(0);

            // Setting the minimum, maximum and preferred width to the same 40 pixels fixes the
            // width of the S.No. column.
            int WIDTH = 40;
            column.setMinWidth(WIDTH);
            column.setMaxWidth(WIDTH);
            column.setPreferredWidth(WIDTH);
            scrollPane = new JScrollPane(jtLoadSelection);
            scrollPane.getViewport().setBackground(new Color(246, 231, 215));
            jtLoadSelection.setPreferredScrollableViewportSize(new Dimension(400, 200));
            cContainer.add(scrollPane, BorderLayout.CENTER);
            cContainer.add(pnButton, BorderLayout.SOUTH);
        } catch (Exception e) {
            System.out.println("Exception in MappingSelector .." + e.getMessage());
        }
    }

    /**
     * Each call appends rows without clearing the model, so calling it twice lists every file
     * twice. If the selections directory is missing, no rows are added and no message is shown.
     */
    public void loadSelections() {
        try {
            File fil = new File(".");
            String strTemp = new File(fil.getCanonicalPath()).getParent();
            String strSelectionPath = strTemp + "/selections";
            File fSelecions = new File(strSelectionPath);
            if (fSelecions.isDirectory()) {

                // File.list gives no guaranteed order, so the row numbering follows whatever order
                // the file system returns.
                String[] fileName = fSelecions.list();
                int iRow = 0;
                for (int i = 0; i < fileName.length; i++) {
                    File fil_element = new File(fileName[i]);
                    String strAbsPath = strSelectionPath + "/" + fil_element.getName();
                    // The suffix test is case-sensitive and checks no dot: "a.xml" and "B.XML"
                    // match, "c.Xml" does not, and "fooxml" does.
                    if ((strAbsPath != null)
                            && ((strAbsPath.endsWith("xml")) || (strAbsPath.endsWith("XML")))) {
                        // iRow counts only matched files, so the numbers run 1, 2, 3 with no gaps
                        // for skipped entries.
                        iRow++;
                        Object[] obj = { new Integer(iRow).toString(), strAbsPath, "" };

                        jtLoadSelection.getColumn("Select").setCellRenderer(new ButtonRenderer());
                        jtLoadSelection.getColumn("Select").setCellEditor(new ButtonEditor(new JCheckBox()));

                        dmLoadSelection.addRow(obj);
                    }
                }
                // Starting keyboard focus on Cancel happens only when the directory exists.
                btnCancel.requestFocusInWindow();

            }
        } catch (IOException ioe) {
            System.out.println(" MappingSelector .. IOException is " + ioe.getMessage());
        }

    }

    public void actionPerformed(ActionEvent ae) {
        if (ae.getSource() == btnApplySelection) {
            try {
                ArrayList alSelectedLogs = new ArrayList();
                // getSelectedRow returns -1 when no row is selected, which leads to the error
                // message below instead of applying anything.
                int iSelectedRow = jtLoadSelection.getSelectedRow();
                if (iSelectedRow != -1) {
                    strSelectionFile = (String) jtLoadSelection.getValueAt(iSelectedRow, 1);
                    // Drops the directory part and the last four characters, so
                    // ".../selections/wellA.xml" becomes "wellA"; the cut assumes a four-character
                    // ".xml" style ending.
                    String strSelectionFileName = strSelectionFile.substring(strSelectionFile.lastIndexOf("/") + 1,
                            strSelectionFile.length() - 4);
                    objLasWitsml.objLasDataFile.setSelectionFile(strSelectionFileName);
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    // external entities are not resolved when reading selection files
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                    DocumentBuilder documentbuilder = factory.newDocumentBuilder();
                    Document doc = documentbuilder.parse(strSelectionFile);
                    // Only logCurveInfo elements under obtania/selections whose selected attribute
                    // is exactly 'Y' are returned; entries marked 'N' or with no selected
                    // attribute are ignored.
                    NodeList nodeList = org.apache.xpath.XPathAPI.selectNodeList(doc,
                            "//obtania/selections/logCurveInfo[@selected='Y']", doc.getDocumentElement());
                    if ((nodeList != null) && (nodeList.getLength() > 0)) {
                        for (int iNode = 0; iNode < nodeList.getLength(); iNode++) {
                            Element eCurveInfo = (Element) nodeList.item(iNode);
                            org.w3c.dom.Attr attrMnemonic = eCurveInfo.getAttributeNode("mnemonic");
                            String strMnemonic = attrMnemonic.getValue();
                            if (strMnemonic != null) {
                                alSelectedLogs.add(strMnemonic);
                            }
                        }
                    }
                    // Every definition is overwritten, not only the matching ones. For example, if
                    // the file selects GR and RHOB and the definitions are GR, DT and RHOB, the
                    // flags become true, false and true. contains uses String.equals, so the
                    // mnemonic match is case-sensitive.
                    ArrayList alLogDefinitions = objLasWitsml.objLasDataFile.getLasData().getLogDefns();
                    if ((alLogDefinitions != null) && (alLogDefinitions.size() > 0)) {
                        for (int iLog = 0; iLog < alLogDefinitions.size(); iLog++) {
                            LasSectionInfo sinfo = (LasSectionInfo) alLogDefinitions.get(iLog);
                            if (alSelectedLogs.contains(sinfo.getMnemonic())) {
                                sinfo.setIsSelected(new Boolean(true));
                            } else {
                                sinfo.setIsSelected(new Boolean(false));
                            }
                            // This writes the same object back into its own slot, so the list
                            // keeps its size and order.
                            alLogDefinitions.set(iLog, sinfo);
                        }
                    }
                    // The dialog is disposed before the owner is updated; the owner then sets
                    // MAND_DATA_SELECTED, runs ParameterDetails and switches jlMandData to index
                    // 1.
                    this.dispose();
                    objLasWitsml.MAND_DATA_SELECTED = "->Curve Data";
                    objLasWitsml.ParameterDetails();
                    objLasWitsml.jlMandData.setSelectedIndex(1);

                } else {
                    JOptionPane.showMessageDialog(null, "Please select a selection file ", "Load Selection",
                            JOptionPane.ERROR_MESSAGE);
                }
            } catch (ParserConfigurationException pce) {
                System.out.println("Error loading selections .ParserConfigurationException .." + pce.getMessage());
            } catch (SAXException se) {
                System.out.println("Error loading selections .SAXException.." + se.getMessage());
            } catch (javax.xml.transform.TransformerException te) {
                System.out.println("Error loading selections .TransformerException.." + te);
            } catch (Exception e) {
                System.out.println("Error loading selections ..." + e.getMessage());
            }
        } else if (ae.getSource() == btnCancel) {
            System.out.println(" Clicked Cancel button");
            this.dispose();
        }
    }

}
