/*
 * Shows a modal dialog where the user picks, for each LAS name read from the current mapping file,
 * a WITSML element from a combo box, and then decides which mapping file the caller should use.
 * The constructor reads the "wells" and "wellLogs" groups through MappingReader and fills a
 * two-column MappingTable with one row per LAS name, holding a combo box in column 1. Save
 * compares each row's selection with that row's first option. With no change, or no name given, it
 * picks mappings/Default.xml; otherwise it copies Default.xml to a new named file and writes the
 * choices into it. The caller reads the result through getMappingFile once the dialog has closed.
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
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

public class CustomizeMapping extends JDialog implements ActionListener, TableModelListener
{
	MappingReader mappingReader = null;
	
	JButton btnSave = null, btnClose = null;
	JComboBox cmbLAS = null;
	/**
	 * These map each LAS name to its list of WITSML options for the "wells" and "wellLogs" groups;
	 * the constructor replaces the empty tables it creates first with the ones MappingReader
	 * returns.
	 */
	Hashtable htCustomizeWells = null, htCustomizeWellLogs = null;
	LasWitsml laswitsml;
	
	Container c;
	JTable jtCustomize;
	JComboBox cmbWitsml = null, cmbWitsmlLogs = null;
	JPanel pnCustomize = null,pnButton = null;
	String[] strCustomizeHeader = {"LAS Name","WITSML Element"};
	DefaultTableModel dmCustomize;
	
	JScrollPane scrollPane = null;
	ArrayList arLASElements = null, arWITSMLElements = null;
	String LASElement = null, WITSMLElement = null;
	/**
	 * htTableElements collects LAS name to chosen WITSML element on each Save and is handed to
	 * UpdateWITSMLElements; htChangedElements is only stored and returned by its accessor pair.
	 */
	Hashtable htTableElements = null, htChangedElements = null;
	LasDataFile objLasDataFile = null;
	
	/**
	 * strMappingFileName is the result that getMappingFile returns and stays null until Save or
	 * Close sets it; strFoundDifference holds "Y" or "N".
	 */
	String strMappingFileName = null, strFoundDifference = "N";
	/**
	 * The mapping file the dialog opened with; Close and a failed Save hand it back as the result.
	 */
	String strCustomizeFileName = null;
	
	public CustomizeMapping(LasWitsml laswitsml, String parentName) {
		super(laswitsml,parentName,true);
		try{
			// Handle ESC key close
			JRootPane rootPane = getRootPane();
			rootPane.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),"escape");
			// Escape only disposes the dialog, so unlike Close it leaves getMappingFile at its
			// earlier value, which is null if no button has set it.
			rootPane.getActionMap().put("escape", new EscapeAction(this));
			
			this.laswitsml = laswitsml;
			c = this.getContentPane();
			File file = new File(".");
		    // Resources are looked up beside the working directory: with a working directory of
		    // /opt/app/bin, images come from /opt/app/images/.
		    String strUserPath = new File(file.getCanonicalPath()).getParent();
		    String strImagePath = strUserPath + "/images/";
			mappingReader = new MappingReader();   
			htCustomizeWells = new Hashtable();
			htCustomizeWellLogs = new Hashtable();
			
			 // Create a panel where the buttons will be placed at the bottom of the screen.
			c.setLayout(new BorderLayout());
			
			pnCustomize = new JPanel();
			pnCustomize.setLayout(new GridLayout(1,2));

			pnButton = new JPanel();
			pnButton.setLayout(new FlowLayout());
	 
			btnSave = new JButton();
			btnSave.setIcon(new ImageIcon(strImagePath+"save.gif"));
			btnSave.setToolTipText("Save");
			btnSave.setBorder(null);
			btnClose = new JButton();
			btnClose.setIcon(new ImageIcon(strImagePath+"cancel.gif"));
			btnClose.setToolTipText("cancel");
			btnClose.setBorder(null);
			pnButton.add(btnSave);
	        pnButton.add(btnClose);
	        pnButton.setBackground(Color.white);
		    btnClose.addActionListener(this);
			btnSave.addActionListener(this);
			btnSave.setMnemonic('S');
			btnClose.setMnemonic('C');
			
			htTableElements = new Hashtable();
			htChangedElements = new Hashtable();
			dmCustomize = new DefaultTableModel(strCustomizeHeader,0);    
			dmCustomize.addTableModelListener(this);  
			// MappingTable picks the renderer and editor by the cell value's class, and JTable's
			// default lookup walks up superclasses, so the JComboBox cells resolve to these
			// JComponent entries.
			jtCustomize = new MappingTable(this,dmCustomize);
			jtCustomize.setDefaultRenderer(JComponent.class, new JComponentCellRenderer());
			jtCustomize.setDefaultEditor(JComponent.class, new JComponentCellEditor());					 
			// Change the color in table header
			JTableHeader tdHeader = jtCustomize.getTableHeader();
			tdHeader.setForeground(Color.blue);
			tdHeader.setBackground(new Color(255,204,153));
			// Set the row height
			jtCustomize.setRowHeight(20);
			   
			scrollPane = new JScrollPane(jtCustomize);
			jtCustomize.setPreferredScrollableViewportSize(new Dimension(400, 200));
			c.add(scrollPane,BorderLayout.CENTER);
			   
			// Read the las elements and the wells and well logs
			strCustomizeFileName = laswitsml.objLasDataFile.getMappingFile();
			// Each call returns a table from LAS name to an ArrayList of options; the loops below
			// cast to ArrayList, so a value of any other type ends in the catch block.
			htCustomizeWells = mappingReader.LASWITSMLElements("wells",strCustomizeFileName);
			htCustomizeWellLogs = mappingReader.LASWITSMLElements("wellLogs",strCustomizeFileName);
		 	   	   	   
			Enumeration enumWells = htCustomizeWells.keys();
			Enumeration enumWellLogs = htCustomizeWellLogs.keys();
		 	   
			arLASElements = new ArrayList();
			arWITSMLElements = new ArrayList();
		 				 	   
			// Add the wells to table
		 	   
			int intRow = 1;
		 	   
			while (enumWells.hasMoreElements())
			{
				// WELLS
				String str = (String)enumWells.nextElement();
				ArrayList al = (ArrayList)htCustomizeWells.get(str);
		        
				// Column 1 starts empty and is replaced at once by the combo box object itself,
				// which the model then holds as the cell value.
				String[] strArr = {str,""};
				dmCustomize.addRow(strArr);      
				cmbWitsml = new JComboBox();
				for(int i = 0; i < al.size(); i++)
				{
						cmbWitsml.addItem(al.get(i));
						arWITSMLElements.add(al.get(i));
				}
				cmbWitsml.setEditable(false);
		        
				jtCustomize.setValueAt(cmbWitsml,intRow-1,1);
				intRow ++; 
			}        
				   
			// A LAS name present in both groups gets two rows, and on Save the later well-log row
			// decides its entry in htTableElements.
			while (enumWellLogs.hasMoreElements())
			{   
				// WELL LOGS
				String str = (String)enumWellLogs.nextElement();
				ArrayList al = (ArrayList)htCustomizeWellLogs.get(str);
							   	   	   		   	   						                
				String[] strArr = {str,""};
				dmCustomize.addRow(strArr);
								
				cmbWitsmlLogs = new JComboBox();
				cmbWitsmlLogs.setEditable(false);
				for(int i = 0; i < al.size(); i++)
				{
					cmbWitsmlLogs.addItem(al.get(i));
					arWITSMLElements.add(al.get(i));
				}
				jtCustomize.setValueAt(cmbWitsmlLogs,intRow-1,1);
				intRow ++;	
			}
			   
			c.add(pnButton,BorderLayout.SOUTH);
		     
		 }catch (Exception e){
			 // A failure while building is only printed, so the dialog can still appear with only
			 // some rows, or without the button panel, which is added last.
			 System.out.println("The error is "+e);   	           
		 }        	        
	}	
		
	public void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == btnSave)
		{
			try{
				Object objJCombo = null;
				String strMappingFile = null;
				String strMsg = null;
				String strSelectedItemKeyword = "selectedItemReminder";
				// Each Save compares afresh, so choices put back after a refused name count as
				// unchanged.
				strFoundDifference = "N";
				
				File file = new File(".");
			    String strUserPath = new File(file.getCanonicalPath()).getParent();
			    // With a working directory of /opt/app/bin this becomes
			    // /opt/app/mappings/Default.xml.
			    String strDefFile = strUserPath + "/mappings/Default.xml";
				
				for(int i = 0; i < jtCustomize.getRowCount(); i++)
				{
					for(int j = 0; j < jtCustomize.getColumnCount(); j++)
					{		   
						// Column 0 sets LASElement and column 1 sets WITSMLElement before the row
						// is stored. For column 1, the selection is read from the combo box's
						// toString text, from one character past the keyword up to just before the
						// final character, so text ending in "selectedItemReminder=DEPTH]" yields
						// "DEPTH". The comparison with the first option ignores case and
						// surrounding spaces.
						if (j==0) 
						{
							LASElement =  jtCustomize.getValueAt(i,j).toString();
						}
						else
						{
							//Get the combobox in the cell.
							objJCombo = jtCustomize.getValueAt(i,j);
							
							//Get the Index of the keyword in the combobox description.
							int intIndex = objJCombo.toString().indexOf(strSelectedItemKeyword);
							
							//take the value after the keyword up to the closing bracket
							WITSMLElement = objJCombo.toString().substring(intIndex + strSelectedItemKeyword.length()+1,objJCombo.toString().length()-1);
	
							// The choice is compared with the row's first option, the mapping's
							// default.
							if (!WITSMLElement.trim().equalsIgnoreCase(((JComboBox)objJCombo).getItemAt(0).toString().trim()))
									strFoundDifference = "Y"; // Changes FOUND
						 }
						
				 	}
					//Store in the hashtabel for further reference
					htTableElements.put(LASElement,WITSMLElement);
				}
				
				// A single row that differs from its first option is enough to send Save down the
				// named-file path.
				if (strFoundDifference.trim().equalsIgnoreCase("Y"))
				{		 
						 strMappingFile = fnAlert();
						 
						 // Cancel, which makes the input dialog return null, the literal text
						 // "null" or an empty answer all fall back to Default.xml and close the
						 // dialog, and the changed choices are not written anywhere.
						 if ( strMappingFile == null || strMappingFile.equals("null") || strMappingFile.equals(""))
						 {
							 System.out.println("The file name is not entered");
							 JOptionPane.showMessageDialog(null,"No mappings name is entered, Default mappings will be applied ","LAS to WITSML Conversion",JOptionPane.INFORMATION_MESSAGE);
							 
							 strMappingFileName = strDefFile;
							 setMappingFile(strMappingFileName);
							 dispose();
							 return;
						 }
						 
						 strMappingFile = strMappingFile.trim();
						 // A name made only of spaces passes the check above but is empty once
						 // trimmed, so an error is shown and the dialog stays open for another
						 // Save.
						 if (strMappingFile.equals("")) 
						 {
							 strMsg = "Enter a file name for saving mappings ";
	            			 JOptionPane.showMessageDialog(null, strMsg, "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
	            			 return;
	            		 }
						 
						 // The new file starts as a copy of Default.xml's content, and
						 // UpdateWITSMLElements then writes the table's choices into that copy.
						 FileInputStream  fis    = new FileInputStream(strDefFile);
					     byte                     bytearr[] = new byte[fis.available()];
					     	 
					     fis.read(bytearr,0,bytearr.length);
					     fis.close();
					     String strFileContent = new String (bytearr);
					     		
					     // A name "deep" becomes <parent>/mappings/deep.xml, and an existing file
					     // with that name is overwritten.
					     strMappingFileName = strUserPath+"/mappings/"+strMappingFile+".xml";
					     // The result is set before anything is written; if a later step throws,
					     // the catch block replaces it with the opening file.
					     setMappingFile(strMappingFileName);
					    
					     FileOutputStream  fos = new FileOutputStream(strMappingFileName);
					     byte fbyte[] = strFileContent.getBytes();
					     fos.write(fbyte,0,fbyte.length);
					     fos.close();
					     // write in mapping file changed las to witsml elements
					      mappingReader.UpdateWITSMLElements(strMappingFileName, htTableElements);  
					      strMsg = "Mapping file is saved ";
					      JOptionPane.showMessageDialog(null, strMsg, "LAS to WITSML Conversion", JOptionPane.INFORMATION_MESSAGE);
					      dispose();
					      return;
				}
				else
				{
					 strMsg = "No mappings are changed, Default mappings will be applied ";
					 JOptionPane.showMessageDialog(null, strMsg, "LAS to WITSML Conversion", JOptionPane.INFORMATION_MESSAGE);
					
					 strMappingFileName = strDefFile;
					 setMappingFile(strMappingFileName);
					 dispose();
					 return;
				} 
			}catch(Exception excp){
				System.out.println(excp.getMessage());
				// The dialog stays open, and it hands back the mapping file it started with, as
				// Close does.
				setMappingFile(strCustomizeFileName);
				JOptionPane.showMessageDialog(null, "Mapping file is not saved: " + excp.getMessage(), "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
			}
		}
		else
			if (e.getSource() == btnClose)
			{
				// Close hands back the opening file whatever was selected in the table.
				setMappingFile(strCustomizeFileName);
				dispose();
			}
	  }
	
	/**
	 * Registered on the model in the constructor, so every added row and cell change reaches it,
	 * but it takes no action.
	 */
	public void tableChanged(TableModelEvent tm)
    {
		
    }
	
	public String fnAlert()
    {
        // Returns the typed text as is, or null when the prompt is cancelled.
        return JOptionPane.showInputDialog("Please enter Mapping name");
    } // end fnAlert method
	
	public void setMappingFile(String strMappingFile)
	{
		this.strMappingFileName = strMappingFile;
	}
	
	public String getMappingFile()
	{
		// Read it after the modal dialog has closed; it is null if neither Save nor Close ran.
		return strMappingFileName;
	}
	
	public void setChangedMappings(Hashtable htChangedElements)
	{
		this.htChangedElements = htChangedElements;
	}
	
	public Hashtable getChangedMappings()
	{
		return htChangedElements;
	}
 }
