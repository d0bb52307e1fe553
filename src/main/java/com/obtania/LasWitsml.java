/*
 * Runs a Swing wizard that leads from a folder of .las files and a destination folder, through
 * check-mark tables for parameters and curves, to a background conversion and a one-row summary.
 * Each screen tears down and refills the same content pane c, pnMainPanel and pnButtonPanel.
 * fnDisplayFileSection runs first because it sets c and the fonts and header color that later
 * screens use. actionPerformed routes each event by its source, and its branches share the folder
 * fields, LAS_FILE_SELECTED, PREV_SELECTED_LAS_FILE, MAND_DATA_SELECTED and bnErrorFlag.
 * setMandatoryData must run while MAND_DATA_SELECTED still names the view on screen, before that
 * field changes.
 */
package com.obtania;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * One frame is its own listener for its buttons, check boxes, text fields and output combo, for
 * edits to the mandatory table's model, and for keys on the Process button. Every screen lives in
 * this single window.
 */
public class LasWitsml extends JFrame implements ActionListener, TableModelListener, KeyListener
{
	/**
	 * Row index read from jtCurrentTable when Next is pressed. A value of -1 means no row was
	 * picked, and Next then shows an error instead of loading a file.
	 */
	public int ROW_SELECTED = -1;
	/**
	 * Set from the chooser or the typed field. Choosing or typing an input folder also copies it
	 * into DEST_FILE_DIRECTORY, so the destination defaults to the input folder.
	 */
	public String INPUT_FILE_DIRECTORY;
	public String DEST_FILE_DIRECTORY;
	/**
	 * Full path of the .las file being converted, taken from the FileDetails entry of the selected
	 * row. It becomes "" whenever fileSelectionTableDetails or btnNext clears a non-empty file
	 * table.
	 */
	public String LAS_FILE_SELECTED;
	/**
	 * Compared with LAS_FILE_SELECTED to decide whether cached parameter and curve lists still
	 * belong to the current file. When the two differ, cached section data is cleared and read
	 * again. It stays null until the first file is loaded.
	 */
	public String PREV_SELECTED_LAS_FILE;
	/**
	 * Holds strMandParameter or strMandCurveData. It decides which table ParameterDetails builds,
	 * which maps setMandatoryData writes to, and how btnConvert counts curves. It is null until
	 * Next loads a file, and btnConvert stays disabled until then.
	 */
	public String MAND_DATA_SELECTED;
	
	/**
	 * Prefix of the os.name property that isWindowsPlatform tests, case-sensitively.
	 */
	private static final String WIN_ID =  "Windows";
	private static final String WIN_PATH =  "rundll32";
	private static final String WIN_FLAG =  "url.dll,FileProtocolHandler";
	private static final String UNIX_PATH =  "netscape";
	private static final String UNIX_FLAG =  "-remote openURL";

	// Panels

	JPanel pnNavFileSelection = new JPanel();
	JPanel pnNavMandData = new JPanel();
	JPanel pnMainPanel = new JPanel();
	JPanel pnButtonPanel = new JPanel();
	/**
	 * Built fresh by each fnConvertFileSection call; it holds the status label and the shared
	 * progressBar.
	 */
	JPanel pnConvertStatus = null;

	// File selection panels

	JPanel pnFileSelection = new JPanel();
	JPanel pnFileSelectHdr = new JPanel();
	JPanel pnInputFileSelectDtls = new JPanel();
	JPanel pnDestFileSelectDtls = new JPanel();
	JPanel pnFileSelectDtls = new JPanel();

	// Mandatory data selection panels

	JPanel pnCurrentFile = new JPanel();
	JPanel pnCurrentFileHdr = new JPanel();

	// Customize Mapping panels
	JPanel pnCustomizeMapping = new JPanel();
	JPanel pnComboPanel = new JPanel();
	// Custom data selection panels

	JPanel pnMandData = new JPanel();
	JPanel pnCurveSelection = new JPanel();
	JPanel pnOptionalSelection = new JPanel();
	JPanel pnOptionalHeader = null;
	/**
	 * The argument is the orientation, not a starting value. The range keeps the default of 0 to
	 * 100, and doWork's last step ends at 100.
	 */
	JProgressBar progressBar = new JProgressBar(SwingConstants.HORIZONTAL);

	// Labels

	JLabel lblFileSelHeader = new JLabel(" LAS to WITSML File Selection ",SwingConstants.LEFT);
	JLabel lblConversionStatus = new JLabel(" LAS to WITSML Conversion Status ",SwingConstants.LEFT);
	JLabel lblCurrentFile = new JLabel(" Current Files ",SwingConstants.LEFT);
	JLabel lblParameterSelection;
	JLabel lblCurveSelectAll = new JLabel(" Select All ",SwingConstants.LEFT);
	JLabel lblOptionalHdr = null;
	JLabel lblEmpty = new JLabel(" ");
	JLabel lblEmptyValue = new JLabel("                 ");
	JLabel lblInputFile = new JLabel("Input LAS File Folder:    ",SwingConstants.LEFT);
	JLabel lblDestFile = new JLabel("  Destination WITSML Files Folder: ",SwingConstants.LEFT);
	JLabel lblFileProcessed = new JLabel("File being processed: ", SwingConstants.LEFT);
	JLabel lblFileStatus = new JLabel("   File completion status:", SwingConstants.LEFT);
	JLabel lblMappingFile = new JLabel("Mapping Files");
	JLabel lblMappingEmpty =  new JLabel(" ");
	// Buttons

	JButton btnFileSelection = new JButton();
	JButton btnMandData = new JButton();
	JButton btnConvert = new JButton();
	JButton btnConvertSummary = new JButton();
	JButton btnInputFile = new JButton();
	JButton btnDestFile = new JButton();
	JButton btnHelp = new JButton();
	JButton btnParameterHelp = new JButton();
        JButton btnCurveHelp = new JButton();
	JButton btnProcessHelp = new JButton();
	JButton btnSummaryHelp = new JButton();
	JButton btnConvertHelp = new JButton();
	JButton btnParamPrev = new JButton();
	JButton btnCurvePrev = new JButton();
	JButton btnOptPrev = new JButton("<< Curve Section");
	JButton btnNext = new JButton();
	JButton btnParamNext = new JButton();
	JButton btnCurveNext = new JButton();
	JButton btnProcess = new JButton("Process");
	JButton btnExit = new JButton();
	JButton btnLoadSelection = new JButton();
	JButton btnSaveSelection = new JButton();
	JButton btnCustomizeMapping =  new JButton();
	JButton btnProcessConversion = new JButton();
	JButton btnBackFileSelection = new JButton();
	JButton btnConverCustomizeMapping = new JButton();
	JButton btnConversionBack = new JButton();

	// Text areas

	JTextField txtInputFile = new JTextField(30);
	JTextField txtDestFile = new JTextField(30);
	JTextField txtFileProcessed = new JTextField(20);
	JTextField txtFileStatus = new JTextField(20);


	// CheckBoxes
	JCheckBox chCurveSelection = new JCheckBox("Select All");
	JCheckBox chParameterSelection = new JCheckBox("Select All");

	// Combo

	JComboBox cbnOutputFile = new JComboBox();
	/**
	 * Replaced by a new combo in each fnDisplayFileSection call. Its items are full paths of the
	 * form "<app>/mappings/<name>.xml", and the selected item becomes the mapping file when Next
	 * or Customize Mapping is pressed.
	 */
	JComboBox cbnMappingFiles= new JComboBox();
	// Tables
	JList jlMandData = null;
	ListSelectionModel jListSelectionModel;
	JScrollPane  scrollPane;
	JTable jtCurrentTable;
	/**
	 * One table reused for both views: column 0 is the Boolean check mark and column 1 the
	 * mnemonic, which setMandatoryData and saveSelections read back. ParameterDetails replaces it
	 * with a new table each time it builds a view.
	 */
	JTable jtMandatory;
	JTable jtSummary;

	/**
	 * Models behind the file list, the parameter or curve table, and the summary table. Each is
	 * recreated when its screen is rebuilt, which drops earlier rows.
	 */
	DefaultTableModel dmCurrentData;
	DefaultTableModel dmMandatory;
	DefaultTableModel dmSummary;

	// Data Classes

	LasData objLasData=null;
	/**
	 * Single data holder for the whole session. It is given the log writer, the mapping and
	 * selection file names and the output file list that the summary reads.
	 */
	LasDataFile objLasDataFile=null;
	CustomizeMapping jdCustomizeMapping = null;
	ConversionCustomizeMapping jdConvCustomizeMapping =  null;
	Hashtable htChangedMappings =  null;
	// Strings
	String strCurrentFileHeader[] = {"S.No","Input File","Select"};
	String strParameterHeader[] = {" ","LAS Name","Description"};
	String strCurveHeader[] = {" ","LAS Name","Description","Unit","API Code" };
	String strOptionalHeader[] = {"S.No","LAS Name","Description","Value"};
	/**
	 * Summary columns. Column 2, "Generated File", holds the output combo itself rather than text,
	 * which is why the summary table treats that column specially.
	 */
	String strSummaryHeader[] = {"S.No","Input File","Generated File","Status", "Mapping Template","Selection Template"};
	/**
	 * These two strings are both the navigation list's text and the values of MAND_DATA_SELECTED,
	 * which are compared ignoring case. Changing one changes both roles.
	 */
	String strMandParameter = "->Parameters";
	String strMandCurveData = "->Curve Data";
	String strSelectionFileName = null;
	String strSelectionName =  null;
	/**
	 * Order matters: index 0 must be the parameter entry and index 1 the curve entry, because the
	 * list listeners test indices, not text.
	 */
	String strMandData[] = {strMandParameter,strMandCurveData};
	// Containers

	Container c;

	// Swing worker

	SwingWorker objSwingWorker;
	/**
	 * Output file list read from objLasDataFile when the summary is built; each element becomes an
	 * item of the output combo.
	 */
	Vector vecFiles;

	// Vectors
	Vector  vecFileDetails = null;

	// Fonts and Colors

	Font fnHdrFont;
	Font fnMenuFont;
	Color clrHeaderBg;
	Color clActiveButton =  new Color(255,255,201);

	/**
	 * Cached section lists. displaySectionData reuses them when they are non-empty instead of
	 * reading the .las file again, and btnNext clears them when a different file is chosen.
	 */
	ArrayList alParameterData = null;
	ArrayList alCurveData = null;

	/**
	 * The log is opened in the constructor under <app>/log. The PrintWriter has autoflush on and
	 * every write here is a println, so each message reaches the file at once.
	 */
	FileWriter fwFileWriter = null;
	PrintWriter pwPrintWriter = null;
	Hashtable htWellData = null ;
	/**
	 * Set by nearly every catch block, cleared only when Process starts a run, and read by
	 * fnSummarySection to label the summary row "Done" or "Error". Any handler failure during a
	 * run, not only a conversion failure, therefore marks the row "Error".
	 */
	boolean bnErrorFlag =  false;
	/**
	 * The list mouse listener last installed by fnMandList, kept so the next call can remove it
	 * before adding its replacement.
	 */
	MouseListener mlMandData = null;
	/**
	 * Builds the first screen, registers this frame on the controls, and resolves images and the
	 * log relative to the parent of the working directory. For example, when started from
	 * /opt/app/bin, icons come from /opt/app/images/ and the log goes to
	 * /opt/app/log/LASWITSML.log.
	 */
	public LasWitsml()
	{
		try
		{

			// Setting the surface area
			pnMainPanel.setBackground(Color.white);
			pnButtonPanel.setBackground(Color.white);
			pnNavFileSelection.setBackground(Color.white);
			pnNavMandData.setBackground(Color.white);
			pnFileSelection.setBackground(Color.white);
			pnFileSelectHdr.setBackground(Color.white);
			pnFileSelectDtls.setBackground(Color.white);
			pnDestFileSelectDtls.setBackground(Color.white);
			pnInputFileSelectDtls.setBackground(Color.white);
			pnCurrentFile.setBackground(Color.white);
			pnCurrentFileHdr.setBackground(Color.white);
			pnCustomizeMapping.setBackground(Color.white);
			pnComboPanel.setBackground(Color.white);
			pnMandData.setBackground(Color.white);
			pnCurveSelection.setBackground(Color.white);
			pnOptionalSelection.setBackground(Color.white);
			// Initial call
			fnDisplayFileSection();
			btnFileSelection.setBackground(new Color(239, 247, 251));


			// SetBg checkbox

			chParameterSelection.setBackground(Color.white);
			chCurveSelection.setBackground(Color.white);

			// Setting the event handlers

			// Button clicks
			btnProcess.addActionListener(this);
			btnCurveNext.addActionListener(this);
			btnCurvePrev.addActionListener(this);
			btnLoadSelection.addActionListener(this);
			btnSaveSelection.addActionListener(this);
			btnCustomizeMapping.addActionListener(this);
			btnParamNext.addActionListener(this);
			btnParamPrev.addActionListener(this);
			btnConvert.addActionListener(this);
			btnConvertSummary.addActionListener(this);
			btnBackFileSelection.addActionListener(this);
			btnProcessConversion.addActionListener(this);
			btnProcessConversion.addKeyListener(this);
			btnConverCustomizeMapping.addActionListener(this);
			btnConversionBack.addActionListener(this);
			// File directory textfields and buttons
			btnInputFile.addActionListener(this);
			btnDestFile.addActionListener(this);
			btnFileSelection.addActionListener(this);
			btnNext.addActionListener(this);
			btnHelp.addActionListener(this);
			btnParameterHelp.addActionListener(this);
			btnCurveHelp.addActionListener(this);
			btnProcessHelp.addActionListener(this);
			btnSummaryHelp.addActionListener(this);
			btnConvertHelp.addActionListener(this);
			txtInputFile.addActionListener(this);
			txtDestFile.addActionListener(this);
			// Add  a check box listener

			chCurveSelection.addActionListener(this);
			chParameterSelection.addActionListener(this);
			cbnOutputFile.addActionListener(this);
			btnMandData.addActionListener(this);
			// At start only File Selection is usable. Next later enables the Mandatory Data and
			// Convert entries, and only a finished conversion enables Summary.
			btnFileSelection.setEnabled(true);
			btnMandData.setEnabled(false);
			btnConvert.setEnabled(false);
			btnConvertSummary.setEnabled(false);
			objLasDataFile =  new LasDataFile();
			// The parameter "Select All" box starts checked. ParameterDetails and tableChanged
			// later set it from the actual marks.
			chParameterSelection.setSelected(true);
			btnConverCustomizeMapping.setMnemonic('C');
			btnConversionBack.setMnemonic('B');
			alParameterData = new ArrayList();
			alCurveData = new ArrayList();
			// "." is resolved to a canonical path and its parent taken. That parent is the
			// application folder used for images, log, mappings, selections and help throughout
			// the class.
			File objCurFile = new File(".");
			String strCurPath = objCurFile.getCanonicalPath();
			File objDestFile = new File(strCurPath);
			String strFinalPath = objDestFile.getParent();
			String strImagesPath = strFinalPath +"/images/";
			// ImageIcon

			btnFileSelection.setIcon(new ImageIcon(strImagesPath + "fileselector_active.gif"));
			btnFileSelection.setDisabledIcon(new ImageIcon(strImagesPath + "fileselector_active.gif"));
			btnMandData.setIcon(new ImageIcon(strImagesPath + "mandatory_active.gif"));
			btnMandData.setDisabledIcon(new ImageIcon(strImagesPath + "mandatory_active.gif"));
			btnConvert.setIcon(new ImageIcon(strImagesPath + "convert_to_Las_active.gif"));
			btnConvert.setDisabledIcon(new ImageIcon(strImagesPath + "convert_to_Las_active.gif"));
			btnConvertSummary.setIcon(new ImageIcon(strImagesPath + "summary_active.gif"));
			btnConvertSummary.setDisabledIcon(new ImageIcon(strImagesPath + "summary_active.gif"));
			btnInputFile.setIcon(new ImageIcon(strImagesPath+"input_folder.gif"));
			btnInputFile.setToolTipText("Input LAS File Folder ");
			btnInputFile.setBackground(Color.white);
			btnInputFile.setBorder(null);
			btnDestFile.setIcon(new ImageIcon(strImagesPath+"destination_folder.gif"));
			btnDestFile.setToolTipText("Destination WITSML Folder ");
			btnDestFile.setBackground(Color.white);
			btnDestFile.setBorder(null);
			btnCustomizeMapping.setIcon(new ImageIcon(strImagesPath+"customize_mapping.gif"));
			btnCustomizeMapping.setToolTipText("Customize Mapping ");
			btnCustomizeMapping.setBorder(null);
			btnConverCustomizeMapping.setIcon(new ImageIcon(strImagesPath+"customize_mapping.gif"));
			btnConverCustomizeMapping.setToolTipText("Customize Mapping ");
			btnConverCustomizeMapping.setBorder(null);
			btnHelp.setIcon(new ImageIcon(strImagesPath+"help.gif"));
			btnHelp.setToolTipText(" Help ");
			btnHelp.setBorder(null);
			btnExit.setIcon(new ImageIcon(strImagesPath+"exit.gif"));
			btnExit.setToolTipText(" Exit ");
			btnExit.setBorder(null);
			btnNext.setIcon(new ImageIcon(strImagesPath+"next.gif"));
			btnNext.setToolTipText(">> Parameter Section ");
			btnNext.setBorder(null);
			btnParameterHelp.setIcon(new ImageIcon(strImagesPath+"help.gif"));
			btnParameterHelp.setToolTipText(" Help ");
			btnParameterHelp.setBorder(null);
			btnParamPrev.setIcon(new ImageIcon(strImagesPath+"file_selection.gif"));
			btnParamPrev.setToolTipText("<< File Selection ");
			btnParamPrev.setBorder(null);
			btnParamNext.setIcon(new ImageIcon(strImagesPath+"next.gif"));
			btnParamNext.setToolTipText(">> Curve Section ");
			btnParamNext.setBorder(null);
			btnCurveHelp.setIcon(new ImageIcon(strImagesPath+"help.gif"));
			btnCurveHelp.setBorder(null);
			btnLoadSelection.setIcon(new ImageIcon(strImagesPath+"load_selection.gif"));
			btnLoadSelection.setToolTipText(" Load Selection ");
			btnLoadSelection.setBorder(null);
			btnSaveSelection.setIcon(new ImageIcon(strImagesPath+"save_selection.gif"));
			btnSaveSelection.setToolTipText(" Save Selection ");
			btnSaveSelection.setBorder(null);
			btnCurvePrev.setIcon(new ImageIcon(strImagesPath+"back.gif"));
			btnCurvePrev.setToolTipText(" << Parameter Section");
			btnCurvePrev.setBorder(null);
			btnCurveNext.setIcon(new ImageIcon(strImagesPath+"next.gif"));
			btnCurveNext.setToolTipText(" << Convert LAS-WITSML");
			btnCurveNext.setBorder(null);
			btnConvertHelp.setIcon(new ImageIcon(strImagesPath+"help.gif"));
			btnConvertHelp.setToolTipText(" Help ");
			btnConvertHelp.setBorder(null);
			btnProcessHelp.setIcon(new ImageIcon(strImagesPath+"help.gif"));
			btnProcessHelp.setToolTipText(" Help ");
			btnProcessHelp.setBorder(null);
			btnSummaryHelp.setIcon(new ImageIcon(strImagesPath+"help.gif"));
			btnSummaryHelp.setToolTipText(" Help ");
			btnSummaryHelp.setBorder(null);
			btnConversionBack.setIcon(new ImageIcon(strImagesPath+"back.gif"));
			btnConversionBack.setToolTipText(" << Curve Section");
			btnConversionBack.setBorder(null);
			btnBackFileSelection.setIcon(new ImageIcon(strImagesPath+"file_selection.gif"));
			btnBackFileSelection.setToolTipText("<< File Selection ");
			btnBackFileSelection.setBorder(null);	
			btnProcessConversion.setIcon(new ImageIcon(strImagesPath+"process.gif"));
			btnProcessConversion.setToolTipText(" Click here to process ");
			btnProcessConversion.setBorder(null);
			// The false flag truncates the previous log at each launch. A missing log folder makes
			// this throw, which ends in the dialog and exit below.
			fwFileWriter = new FileWriter(strFinalPath +"/log/LASWITSML.log",false);
			pwPrintWriter = new PrintWriter(fwFileWriter,true);
			pwPrintWriter.println("In Constructor");
			// LasDataFile writes through the same PrintWriter, so its messages interleave with
			// this frame's in one file.
			objLasDataFile.setLogger(pwPrintWriter);

			// fnMenuFont was set by the fnDisplayFileSection call above; before that call it is
			// null.
			btnFileSelection.setFont(fnMenuFont);
			btnMandData.setFont(fnMenuFont);
			btnConvert.setFont(fnMenuFont);
			btnConvertSummary.setFont(fnMenuFont);
		}


		catch(ConverterException ce)
		{
			// A ConverterException is only printed. The steps after the one that threw are
			// skipped, and main still shows the frame.
			System.out.println(" Exception " + " " +ce);
		}
		catch(Exception e)
		{
			System.out.println(" Exception in opening File "+ " " + e);
			// Without its log and mappings folders the frame cannot work, so it does not open.
			JOptionPane.showMessageDialog(null,"The application folder needs its log and mappings folders.\n"+e, "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}
	}

	/**
	 * Dispatches on the identity of the event source, with one branch per control. Each branch
	 * catches its own exceptions, logs them and usually sets bnErrorFlag, so a failure in one
	 * handler leaves the frame running.
	 */
	public void actionPerformed(ActionEvent evt)
	{
		if(evt.getSource() == btnInputFile)
		{
			try
			{
				// The chooser opens at the application folder and accepts directories only. Cancel
				// leaves objFolder null and nothing changes; any other result takes the chosen
				// folder.
				JFileChooser objChooser = new JFileChooser();
				File objCurFile = new File(".");
				String strCurPath = objCurFile.getCanonicalPath();
				File objDestFile = new File(strCurPath);
				String strFinalPath = objDestFile.getParent();
				objChooser.setCurrentDirectory(new File(strFinalPath));
				objChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
				int intOption = objChooser.showOpenDialog(null);
				File objFolder = null;
				if(intOption != JFileChooser.CANCEL_OPTION)
				{

					objFolder = objChooser.getSelectedFile();
				}

				if(objFolder != null)
				{
					String strFileName = objFolder.getAbsolutePath();
					txtInputFile.setText(strFileName);
					// Picking an input folder also resets the destination to the same folder,
					// replacing any earlier destination choice.
					INPUT_FILE_DIRECTORY = strFileName;
					pwPrintWriter.println("INPUT_FILE_DIRECTORY is .."+INPUT_FILE_DIRECTORY);
					txtInputFile.setText(INPUT_FILE_DIRECTORY);
					txtDestFile.setText(INPUT_FILE_DIRECTORY);
					DEST_FILE_DIRECTORY = INPUT_FILE_DIRECTORY;
					pwPrintWriter.println("DEST_FILE_DIRECTORY is .."+DEST_FILE_DIRECTORY );
					// "Button" makes fileSelectionTableDetails clear both fields if the folder
					// turns out not to be a directory.
					fileSelectionTableDetails("Button");

				}
			}
			catch (Exception e)
			{
				bnErrorFlag = true;
				System.out.println("The exception occured on Input File button clicking " +e);
				pwPrintWriter.println( "The exception occured on Input File button clicking " +e);
			}
		}

		else if(evt.getSource()== txtInputFile)
		{
			try
			{
				// Enter in the input field takes the text as typed. The text is not checked here
				// but by fileSelectionTableDetails, which with "TextField" selects the text for
				// retyping on failure.
				String strFolder = txtInputFile.getText();
				if (strFolder != null)
				{
					INPUT_FILE_DIRECTORY = strFolder;
					System.out.println("INPUT_FILE_DIRECTORY is .."+INPUT_FILE_DIRECTORY );
					pwPrintWriter.println("INPUT_FILE_DIRECTORY is .."+INPUT_FILE_DIRECTORY );
					txtInputFile.setText(INPUT_FILE_DIRECTORY);
					txtDestFile.setText(INPUT_FILE_DIRECTORY);
					DEST_FILE_DIRECTORY = INPUT_FILE_DIRECTORY;
					pwPrintWriter.println("DEST_FILE_DIRECTORY is .."+DEST_FILE_DIRECTORY);
					fileSelectionTableDetails("TextField");
				}


			}
			catch(Exception e)
			{
				bnErrorFlag = true;
				pwPrintWriter.println("The exception occured on clicking input file text field " +e);
			}

		}
		else if(evt.getSource() == btnConvert)
		{
			// Checks that at least two curves are selected before showing the Convert screen.
			// Where the count comes from depends on which view is showing.
			try
			{
				pwPrintWriter.println("MAND_DATA_SELECTED before conversion" + MAND_DATA_SELECTED);
				progressBar.setStringPainted(false);
				int intSelectedCurves = 0;
				if(MAND_DATA_SELECTED.equalsIgnoreCase(strMandParameter))
				{
					// In the Parameters view jtMandatory holds parameter rows, so curve marks are
					// counted from the LasSectionInfo flags in getLogDefns instead. For example,
					// three flagged curves give intSelectedCurves 3, and the Convert screen opens.
					ArrayList alSectionData = objLasDataFile.getLasData().getLogDefns();
					if(alSectionData!=null) 
					{
						pwPrintWriter.println(">>>> alSectionData size ..."+ alSectionData.size());
						for(int i = 0;i<alSectionData.size();i++)
						{
							LasSectionInfo objLasSectionInfo = (LasSectionInfo)alSectionData.get(i);
							if(objLasSectionInfo.getIsSelected())
							{
								intSelectedCurves++;
							}
						}
					}
					pwPrintWriter.println("CURVE SELECTED "+ intSelectedCurves);
					// With zero or one flagged curve, the message is shown and the Curve Data view
					// is built instead of the Convert screen.
					if(intSelectedCurves<1)
					{	
						JOptionPane.showMessageDialog(null,"No curves are selected, Hence all curves will be selected by default", "LAS to WITSML Conversion", JOptionPane.INFORMATION_MESSAGE);
						MAND_DATA_SELECTED=strMandCurveData;
						ParameterDetails();
					}
					else if(intSelectedCurves<2)
					{	
						JOptionPane.showMessageDialog(null,"Atleast two Curves are to be selected, Please select another curve", "LAS to WITSML Conversion", JOptionPane.INFORMATION_MESSAGE);
						MAND_DATA_SELECTED=strMandCurveData;
						ParameterDetails();
					}


				}
				else if(MAND_DATA_SELECTED.equalsIgnoreCase(strMandCurveData))
				{
					// In the Curve Data view the on-screen marks are counted directly, since
					// setMandatoryData may not yet have written them back.
					if(jtMandatory!=null)
					{
						for(int i = 0;i< jtMandatory.getRowCount();i++)
						{
							Boolean bnCurveSelectFlag = (Boolean)jtMandatory.getValueAt(i,0);
							if(bnCurveSelectFlag.booleanValue())
							{
								intSelectedCurves++;
							}
						}
						pwPrintWriter.println("IS ROW SELECTED for curve data..."+intSelectedCurves);
					}
					if(intSelectedCurves<2)
					{	
						JOptionPane.showMessageDialog(null,"Atleast two Curves are to be selected, Please select another curve", "LAS to WITSML Conversion", JOptionPane.INFORMATION_MESSAGE);

					}


				}
				// The threshold is shared by both views: only two or more curves reach the Convert
				// screen.
				if(intSelectedCurves>=2)
				{
					pwPrintWriter.println(" Number of curves selected >= 2");
					progressBar.setValue(0);
					validate();
					fnConvertFileSection();
					btnFileSelection.setBackground(new Color(239, 247, 251));
					btnMandData.setBackground(new Color(239, 247, 251));
					jlMandData.setBackground(new Color(239, 247, 251));
					btnConvertSummary.setBackground(new Color(239, 247, 251));
					btnConvert.setBackground(new Color(239, 247, 251));
					// Focus on Process lets Enter start the run through keyPressed, the only
					// KeyListener registered.
					btnProcessConversion.requestFocusInWindow();
					validate();
				}
			}
			catch(ConverterException ce)
			{
				bnErrorFlag = true;
				System.out.println("The exception occured on clicking convert LAS to WITSML on the left hand menu " + ce);
				pwPrintWriter.println("The exception occured on clicking convert LAS to WITSML on the left hand menu " + ce);
			}


		}

		else if(evt.getSource() == btnConvertSummary)
		{
			try
			{
				// Summary can be reopened after a run; fnSummarySection rebuilds it from the
				// current output list and bnErrorFlag.
				validate();
				fnSummarySection();
				btnFileSelection.setBackground(new Color(239, 247, 251));
				btnMandData.setBackground(new Color(239, 247, 251));
				jlMandData.setBackground(new Color(239, 247, 251));
				btnConvertSummary.setBackground(new Color(239, 247, 251));
				btnConvert.setBackground(new Color(239, 247, 251));

			}
			catch(ConverterException ce)
			{
				bnErrorFlag = true;
				System.out.println("The exception occured on clicking conversion  summary button on the left hand menu " + ce);
				pwPrintWriter.println("The exception occured on clicking conversion  summary button on the left hand menu " + ce);
			}
		}

		else if(evt.getSource()== btnDestFile)
		{
			// Clearing the destination first makes showAndCheckFolder start its chooser at the
			// input folder, or at the application folder when no input folder is known.
			DEST_FILE_DIRECTORY = null;
			try
			{
				String strInputFolder =null;
				strInputFolder = txtInputFile.getText();
				if (strInputFolder != null )
				{
					// A blank input field still opens the chooser. showAndCheckFolder then asks
					// for an input folder if INPUT_FILE_DIRECTORY is null.
					if(strInputFolder.trim().equals(""))
					{	
						showAndCheckFolder();
					}
					else
					{
						INPUT_FILE_DIRECTORY = strInputFolder;
						pwPrintWriter.println("INPUT_FILE_DIRECTORY is .."+INPUT_FILE_DIRECTORY );
						txtInputFile.setText(INPUT_FILE_DIRECTORY);
						txtDestFile.setText(INPUT_FILE_DIRECTORY);
						// DEST_FILE_DIRECTORY was cleared at the top of this branch and nothing in
						// between sets it, so this test always holds and the chooser always opens.
						if(DEST_FILE_DIRECTORY==null)
						{
							showAndCheckFolder();
						}

						pwPrintWriter.println("DEST_FILE_DIRECTORY is .."+DEST_FILE_DIRECTORY);
						// After the chooser closes, the file table is reloaded from
						// INPUT_FILE_DIRECTORY.
						fileSelectionTableDetails("TextField");
					}


				}
				else if((strInputFolder != null && (DEST_FILE_DIRECTORY==null || DEST_FILE_DIRECTORY.trim().equals(""))) || (txtDestFile.getText() !=null || !txtDestFile.getText().trim().equals("")))
				{
					showAndCheckFolder();

				}
				else if(DEST_FILE_DIRECTORY!=null && !DEST_FILE_DIRECTORY.trim().equals(""))
				{

					showAndCheckFolder();

				}
				else if(strInputFolder == null)
				{
					JOptionPane.showMessageDialog(null,"Please select Input LAS File Folder ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
					txtInputFile.requestFocusInWindow();
					btnInputFile.doClick();
				}
				else
				{
					JOptionPane.showMessageDialog(null,"Please select destination File Folder ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
					txtDestFile.requestFocusInWindow();

				}
			}
			catch(Exception e)
			{
				bnErrorFlag = true;
				pwPrintWriter.println("The exception occured on clicking destination folder button " +e);
			}
		}
		else if(evt.getSource()== txtDestFile)
		{
			try
			{
				// Enter in the destination field. A non-blank entry must be an existing directory
				// and is replaced by its canonical path; then the input folder is checked and the
				// file table reloaded. Each path through this block returns.
				if(txtDestFile.getText() != null && !txtDestFile.getText().trim().equals(""))
				{
					File objDestFolder = new File(txtDestFile.getText());
					if (txtDestFile.getText() != null )
					{
						if(!objDestFolder.isDirectory())
						{
							JOptionPane.showMessageDialog(null,"Specified destination folder doesn't exist ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
							txtDestFile.requestFocusInWindow();
							return;
						}
						else
						{
							// The canonical form lets the comparison with the application folder
							// below match equal paths spelled differently, e.g. "/opt/app/bin/.."
							// becomes "/opt/app".
							String strWinDestFolder = objDestFolder.getCanonicalPath();

							txtDestFile.setText(strWinDestFolder);
							DEST_FILE_DIRECTORY = strWinDestFolder;
						}

						INPUT_FILE_DIRECTORY = txtInputFile.getText();
						if (txtInputFile.getText() != null )
						{

							File objInputFolder = new File(txtInputFile.getText());
							if(!objInputFolder.isDirectory())
							{
								JOptionPane.showMessageDialog(null,"Specified input folder doesn't exist ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
								return;

							}
							else
							{

								fileSelectionTableDetails("TextField");
								File objCurFile = new File(".");
								String strCurPath = objCurFile.getCanonicalPath();
								File objDestFile = new File(strCurPath);
								String strFinalPath = objDestFile.getParent();
								pwPrintWriter.println("The CurrentPath is >>>>>>>>>>>>>> "+ strFinalPath);

								// The comparison uses trimmed text and ignores case. A destination
								// other than the application folder only triggers the information
								// message; it is still kept.
								if(!strFinalPath.trim().equalsIgnoreCase(txtDestFile.getText().trim()))
								{

									JOptionPane.showMessageDialog(null,"Destination folder is the not the same as the Application folder("+ strFinalPath +"),\n Hence stylesheets will not be applied for the generated files ", "LAS to WITSML Conversion", JOptionPane.INFORMATION_MESSAGE);
									return;
							
								}


							}
						}
						else
						{
							JOptionPane.showMessageDialog(null,"Please select Input LAS File Folder ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
							txtDestFile.setText("");
							txtDestFile.requestFocusInWindow();
						}
						System.out.println("DEST_FILE_DIRECTORY is .."+DEST_FILE_DIRECTORY);
						pwPrintWriter.println("DEST_FILE_DIRECTORY is .."+DEST_FILE_DIRECTORY);
						return;


					}
				}
				// A blank destination stores "" and opens the chooser. With "", showAndCheckFolder
				// passes no start folder, so the chooser opens at its default directory.
				if(txtDestFile.getText() != null && txtDestFile.getText().trim().equals(""))
				{
					DEST_FILE_DIRECTORY = "";
					showAndCheckFolder();
					return;

				}
				else
				{
					JOptionPane.showMessageDialog(null,"Please select Input LAS File Folder ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
					txtDestFile.setText("");
					DEST_FILE_DIRECTORY = "";
					txtDestFile.requestFocusInWindow();

					return;
				}

			}
			catch(Exception e)
			{
				bnErrorFlag = true;
				System.out.println("The exception occured on entering  destination folder " +e);
				pwPrintWriter.println("The exception occured on entering  destination folder " +e);
			}


		}
		else if(evt.getSource() == btnNext)
		{
			// Next validates the mapping file, both folders and the chosen row, then loads the
			// .las file and switches to the Parameters view. Each failed check shows a message and
			// stays on the file screen.
			try
			{

				String strSelectedItem  =null;
				// Get the Mapping file from the Combo
				strSelectedItem = (String)cbnMappingFiles.getSelectedItem();
				// The combo's item is stored in objLasDataFile before validation, so an invalid
				// choice is still recorded as the mapping file.
				objLasDataFile.setMappingFile((String)cbnMappingFiles.getSelectedItem());
				pwPrintWriter.println("The New mapping File from ComboBox is  " + objLasDataFile.getMappingFile());
				MappingReader objMappingReader =  new MappingReader();
				// The mapping file is accepted if either the "wells" or the "wellLogs" table can
				// be read from it; only both being null rejects it.
				Hashtable htMappings = objMappingReader.LASWITSMLElements("wells",strSelectedItem);
				Hashtable htWellLogsMapping = objMappingReader.LASWITSMLElements("wellLogs",strSelectedItem);
				if(htMappings==null && htWellLogsMapping==null)
				{
					JOptionPane.showMessageDialog(null,"The selected mapping file is not valid. Please select another file", "LAS to WITSML Conversion", JOptionPane.INFORMATION_MESSAGE);

				}
				else
				{
					if (txtDestFile.getText() != null )
					{
						// The destination text is copied before it is checked; the isDirectory
						// test below decides whether it is usable.
						DEST_FILE_DIRECTORY = txtDestFile.getText();
					}

					File objInputFolder = new File(txtInputFile.getText());
					File objDestFolder = new File(txtDestFile.getText());

					if (txtInputFile.getText() != null &&  !(txtInputFile.getText()).equals("") )
					{

						if(!objInputFolder.isDirectory())
						{
							JOptionPane.showMessageDialog(null,"Specified input folder doesn't exist ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
							// When the input folder no longer exists, the old rows are dropped and
							// the selected file cleared.
							if (dmCurrentData!=null && jtCurrentTable.getRowCount() > 0)
							{
								dmCurrentData.setRowCount(0);
								LAS_FILE_SELECTED= "";
							}
							txtInputFile.selectAll();
							txtInputFile.requestFocusInWindow();

						}
						else
						{


							if (txtDestFile.getText() != null  && !(txtDestFile.getText()).equals(""))
							{
								if(!objDestFolder.isDirectory())
								{
									JOptionPane.showMessageDialog(null,"Specified destination folder doesn't exist ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
									btnDestFile.requestFocusInWindow();


								}
								else
								{

									String strDestFile = "";
									// Table rows line up with vecFileDetails indices, because
									// fileSelectionTableDetails adds one row per vector element in
									// order.
									ROW_SELECTED = jtCurrentTable.getSelectedRow();
									if(ROW_SELECTED!=-1)
									{
										File objCurFile = new File(".");
										String strCurPath = objCurFile.getCanonicalPath();
										File objDestFile = new File(strCurPath);
										String strFinalPath = objDestFile.getParent();
										pwPrintWriter.println("The CurrentPath is >>>>>>>>>>>>>> "+ strFinalPath);

										// The application folder is the parent of the working
										// directory. A different destination only produces the
										// stylesheet notice.
										if(!strFinalPath.trim().equalsIgnoreCase(txtDestFile.getText().trim()))
										{

											JOptionPane.showMessageDialog(null,"Destination folder is the not the same as the Application folder("+ strFinalPath+"),\n Hence stylesheets will not be applied for the generated files ", "LAS to WITSML Conversion", JOptionPane.INFORMATION_MESSAGE);
										}


										// Exactly one FileDetails is flagged, the one at the
										// table's selected row; all others are unflagged.
										if(vecFileDetails.size()>0)
										{
											for(int i = 0;i<vecFileDetails.size();i++)
											{
												if(i==ROW_SELECTED)
												{

													FileDetails objFileDetails = (FileDetails)vecFileDetails.elementAt(i);
													objFileDetails.setIsSelected(true);

												}
												else
												{

													FileDetails objFileDetails = (FileDetails)vecFileDetails.elementAt(i);
													objFileDetails.setIsSelected(false);
												}
											}




											// Tracks the previous and current file. On the first
											// Next, PREV is null, LAS becomes A, and PREV is then
											// set to A. On a later Next choosing B, PREV takes the
											// old LAS value A and LAS becomes B, so the two differ
											// and cached data is cleared below.
											for(int i = 0;i<vecFileDetails.size();i++)
											{

												FileDetails objFileDetails  = (FileDetails)vecFileDetails.elementAt(i);
												if(objFileDetails.getIsSelected())
												{
													if(PREV_SELECTED_LAS_FILE!=null)
													{
														PREV_SELECTED_LAS_FILE = LAS_FILE_SELECTED;
													}
													LAS_FILE_SELECTED = objFileDetails.getInputFile();
													if(PREV_SELECTED_LAS_FILE==null)
													{
														PREV_SELECTED_LAS_FILE=LAS_FILE_SELECTED;
													}
												}
											}


											System.out.println("LAS_FILE_SELECTED "+ LAS_FILE_SELECTED);
											pwPrintWriter.println("LAS_FILE_SELECTED FileSelection Next" +LAS_FILE_SELECTED);
											pwPrintWriter.println("PREV_SELECTED_LAS_FILE FileSelection Next" +PREV_SELECTED_LAS_FILE);

											// strDestFile is the constant "", so only a found
											// LAS_FILE_SELECTED lets the load go ahead.
											if(strDestFile!=null &&  LAS_FILE_SELECTED!=null)
											{

												// The LasData object is kept across files; its input
												// and destination paths are overwritten for each new
												// file.
												if(objLasData==null)
												{
													objLasData = new LasData();
												}

												objLasData.setInputLasFile(LAS_FILE_SELECTED);

												File objFile =  new  File(LAS_FILE_SELECTED);
												String strFileName =  objFile.getName();
												pwPrintWriter.println("The fileName is >>>>>>>>>>>>>>>>>>> " +strFileName);
												int intFileNameIndex = -1;
												// Only ".LAS" and ".las" are recognised. For
												// "well1.las" the index is 5 and the destination
												// base becomes DEST_FILE_DIRECTORY + "/well1".
												// indexOf takes the first match, so "a.las.las"
												// gives "a".
												intFileNameIndex = strFileName.indexOf(".LAS");
												if(intFileNameIndex==-1)
												{
													intFileNameIndex = strFileName.indexOf(".las");
												}
												pwPrintWriter.println("intFileNameIndex" + intFileNameIndex);
												if(intFileNameIndex!=-1)
												{
													objLasData.setDestFile(DEST_FILE_DIRECTORY + "/"+strFileName.substring(0,intFileNameIndex));
												}

												System.out.println(" DEST_FILE_DIRECTORY is " + DEST_FILE_DIRECTORY);
												pwPrintWriter.println(" <<<<<<< DEST_FILE_DIRECTORY is .." + DEST_FILE_DIRECTORY );

												pwPrintWriter.println("Loading InputLasFile " +objLasData.getInputLasFile());
												// The file is loaded before ParameterDetails, which
												// reads section data through getLasData.
												objLasDataFile.LoadFileData( objLasData.getInputLasFile());
												c.remove(pnNavFileSelection);

												// The west panel is switched from the plain
												// four-button column to the one that embeds the
												// Parameters/Curve Data list under the Mandatory
												// Data button.
												jlMandData.setBackground(new Color(239, 247, 251));
												jlMandData.setBorder(BorderFactory.createLineBorder(Color.black));
												pnMandData.removeAll();
												pnNavMandData.remove(pnMandData);
												validate();

												pnMandData.setLayout(new GridLayout(2,1));
												pnMandData.add(btnMandData);
												pnMandData.add(jlMandData);
												pnNavMandData.setLayout(new GridLayout(4,1));
												pnNavMandData.setBackground(new Color(255, 245, 219));
												pnNavMandData.add(btnFileSelection);
												pnNavMandData.add(pnMandData);
												pnNavMandData.add(btnConvert);
												pnNavMandData.add(btnConvertSummary);
												c.add(pnNavMandData,BorderLayout.WEST);
												pwPrintWriter.println(" @@@@@@@@@ PREV_SELECTED_LAS_FILE    "+ PREV_SELECTED_LAS_FILE + ".....");
												pwPrintWriter.println(" @@@@@@@@@ LAS_FILE_SELECTED   "+ LAS_FILE_SELECTED + ".....");
												// When a different file was chosen, the parameter,
												// run, well, log-definition and cached lists are
												// emptied, so displaySectionData reads them again
												// from the new file. Clearing the selection file
												// makes the summary fall back to "defaultSelection".
												if(PREV_SELECTED_LAS_FILE!=null && LAS_FILE_SELECTED!=null && !PREV_SELECTED_LAS_FILE.equals(LAS_FILE_SELECTED))

												{
													pwPrintWriter.println(" selections are not the same");	 
													objLasDataFile.setSelectionFile(null);
													if(objLasDataFile!=null)
													{

														if(objLasDataFile.getLasData().getParameterSectionData()!=null)
														{

															objLasDataFile.getLasData().getParameterSectionData().clear();
															objLasDataFile.getLasData().getRunParameterSectionData().clear();
															objLasDataFile.getLasData().getWellSectionData().clear();
															objLasDataFile.getLasData().getParameterData().getWellSectionData().clear();
														}
														alParameterData.clear();
														if(objLasDataFile.getLasData().getLogDefns()!=null)
														{
															objLasDataFile.getLasData().getLogDefns().clear();


														}


														alCurveData.clear();
														pwPrintWriter.println("CLEARED ALL PREVIOUS DATA ");
													    
													}
													
												}

												// Loading a file always opens the Parameters view
												// first.
												MAND_DATA_SELECTED = strMandParameter;
												ParameterDetails();
												
												btnFileSelection.setBackground(new Color(239, 247, 251));
												btnMandData.setBackground(new Color(239, 247, 251));
												jlMandData.setBackground(new Color(239, 247, 251));
												// Setting index 0 can fire
												// SharedListSelectionHandler, which rebuilds the
												// Parameters view once more when the list's
												// selection actually changes.
												jlMandData.setSelectedIndex(0);
												btnFileSelection.setEnabled(true);
												btnMandData.setEnabled(true);
												btnConvert.setEnabled(true);
												// Summary stays off until a conversion's finished
												// step enables it.
												btnConvertSummary.setEnabled(false);
												validate();
												repaint();
											}

										}
										else
										{
											JOptionPane.showMessageDialog(null,"Please enter valid inputLAS file folder to load the files ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);

										}
									}
									else
									{
										JOptionPane.showMessageDialog(null,"Please select a file for LAS WITSML conversion ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
									}



								}
							}
							else
							{
								JOptionPane.showMessageDialog(null,"Please select Destination folder ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
								txtDestFile.requestFocusInWindow();

							}


						}

					}
					else
					{

						JOptionPane.showMessageDialog(null,"Please select input LAS file folder ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
						txtInputFile.requestFocusInWindow();
					}

				}
			}
			catch(ConverterException ce)
			{

				System.out.println(" Converter Exception occured on clicking Next button  "+ce);
				pwPrintWriter.println(" Converter Exception occured on clicking Next button  "+ce);

			}
			catch(Exception e)
			{
				bnErrorFlag = true;
				System.out.println("Exception occured on clicking Next button "+ e);
				pwPrintWriter.println("Exception occured on clicking Next button "+ e);
			}
		}

		else if(evt.getSource()== btnExit)
		{


			// Exit ends the process with status 1 from any screen that shows the button.
			System.exit(1);
		}
		else if(evt.getSource()== btnMandData)
		{
			try
			{
				// MAND_DATA_SELECTED is set to the parameter view before setMandatoryData, so the
				// on-screen marks are written into the parameter maps.
				MAND_DATA_SELECTED = strMandParameter;

				setMandatoryData();
				ParameterDetails();

				progressBar.setStringPainted(false);
				btnFileSelection.setBackground(new Color(239, 247, 251));
				btnMandData.setBackground(new Color(239, 247, 251));
				jlMandData.setBackground(new Color(239, 247, 251));
				btnConvertSummary.setBackground(new Color(239, 247, 251));
				btnConvert.setBackground(new Color(239, 247, 251));
				jlMandData.setSelectedIndex(0);
				validate();
				repaint();
			}
			catch(Exception e)
			{
				bnErrorFlag = true;
				System.out.println("Exception occured on clicking Mandatory Data link "+ e);
				pwPrintWriter.println("Exception occured on clicking Mandatory Data link "+ e);
			}
		}

		else if(evt.getSource()== btnParamNext)
		{
			try
			{
				pwPrintWriter.println("clicked paramNext MAND_DATA_SELECTED" + MAND_DATA_SELECTED);
				// Marks are saved while MAND_DATA_SELECTED still names the parameter view;
				// switching it first would send parameter rows into the curve map.
				setMandatoryData();
				MAND_DATA_SELECTED = strMandCurveData;
				ParameterDetails();
				jlMandData.setSelectedIndex(1);

			}
			catch(ConverterException ce)
			{
				bnErrorFlag = true;
				System.out.println("Exception occured on clicking Next button of Parameter data screen "+ ce);
				pwPrintWriter.println("Exception occured on clicking Next button of Parameter data screen "+ ce);

			}

		}

		else if(evt.getSource() == btnParamPrev)
		{

			try
			{
				pwPrintWriter.println("clicked param Previous");
				MAND_DATA_SELECTED = strMandParameter;
				// Parameter marks are saved, then the whole pane is cleared and the file screen
				// rebuilt. fnDisplayFileSection creates a new empty file table, and the "Button"
				// reload refills it from INPUT_FILE_DIRECTORY.
				setMandatoryData();
				pnCurrentFile.removeAll();
				pnMainPanel.removeAll();
				c.removeAll();
				validate();
				fnDisplayFileSection();
				fileSelectionTableDetails("Button");
				btnFileSelection.setBackground(new Color(239, 247, 251));
				btnFileSelection.setEnabled(true);
				btnMandData.setEnabled(false);
				btnConvert.setEnabled(false);
				btnConvertSummary.setEnabled(false);
				validate();
				repaint();

			}
			catch(ConverterException ce)
			{
				bnErrorFlag = true;
				System.out.println("Exception occured on clicking Prev button of Parameter data screen "+ ce);
				pwPrintWriter.println("Exception occured on clicking Prev button of Parameter data screen "+ ce);

			}

		}

		else if(evt.getSource() == btnBackFileSelection)
		{

			try
			{
				System.out.println("Back to File Selection HomePage");
				// Setting PREV to the current file means a following Next on the same file keeps
				// cached data, while a different file clears it.
				PREV_SELECTED_LAS_FILE = LAS_FILE_SELECTED;
				pwPrintWriter.println("PREV_SELECTED_LAS_FILE    "+ PREV_SELECTED_LAS_FILE);
				pnCurrentFile.removeAll();
				pnMainPanel.removeAll();
				c.removeAll();
				validate();
				fnDisplayFileSection();
				fileSelectionTableDetails("Button");
				btnFileSelection.setBackground(new Color(239, 247, 251));
				btnFileSelection.setEnabled(true);
				btnMandData.setEnabled(false);
				btnConvert.setEnabled(false);
				btnConvertSummary.setEnabled(false);
				validate();
				repaint();

			}
			catch(ConverterException ce)
			{
				bnErrorFlag = true;
				System.out.println("Exception occured on clicking Back to File selection of Conversion summary screen "+ ce);
				pwPrintWriter.println("Exception occured on clicking Back to File selection of Conversion summary screen "+ ce);

			}

		}

		else if(evt.getSource()== btnCurvePrev)
		{
			try
			{
				pwPrintWriter.println("clicked CurvePrev MAND_DATA_SELECTED" + MAND_DATA_SELECTED);
				// Curve marks are saved while MAND_DATA_SELECTED still names the curve view, and
				// then the parameter view is built.
				setMandatoryData();
				MAND_DATA_SELECTED = strMandParameter;
				ParameterDetails();
				jlMandData.setSelectedIndex(0);

			}
			catch(ConverterException ce)
			{
				bnErrorFlag = true;
				System.out.println("Exception occured on clicking Prev button of Curve data selection "+ ce);
				pwPrintWriter.println("Exception occured on clicking Prev button of Curve data selection "+ ce);

			}
		}

		else if(evt.getSource() == btnCurveNext)
		{
			pwPrintWriter.println("clicked CurveNext MAND_DATA_SELECTED "
			        + MAND_DATA_SELECTED);
			btnProcessConversion.requestFocusInWindow();
			try
			{
			    // Counted from the on-screen curve table. Fewer than two marks keeps the user on
			    // this view with a message.
			    int intSelectedCurves=0;
			    if (jtMandatory != null)
			    {
				for (int i = 0; i < jtMandatory.getRowCount();
				        i++)
				{
				    Boolean bnCurveSelectFlag = (Boolean) jtMandatory
				            .getValueAt(i, 0);
				    if (bnCurveSelectFlag.booleanValue())
				    {
					intSelectedCurves++;
				    }
				}
				pwPrintWriter
				        .println("NUM CURVES SELECTED ..."
				                + intSelectedCurves);
			    }
			    if (intSelectedCurves < 2)
			    {
				JOptionPane
				        .showMessageDialog(
				                null,
				                "Atleast two Curves are to be selected, Please select another curve",
				                "LAS to WITSML Conversion",
				                JOptionPane.INFORMATION_MESSAGE);

			    }
			     else if(intSelectedCurves>=2)
			     {     
				progressBar.setValue(0);
				// Marks are written back before the Convert screen replaces the table, since after
				// that only the model keeps them.
				setMandatoryData();
				fnConvertFileSection();
				// Set after fnConvertFileSection so that Back from the Convert screen returns to
				// the curve view.
				MAND_DATA_SELECTED = strMandCurveData;
				btnFileSelection.setBackground(new Color(239, 247, 251));
				btnMandData.setBackground(new Color(239, 247, 251));
				jlMandData.setBackground(new Color(239, 247, 251));
				btnConvertSummary.setBackground(new Color(239,
				        247, 251));
				btnConvert.setBackground(new Color(239, 247,
				        251));
				btnProcessConversion.requestFocusInWindow();
				validate();
			    }

			} catch (ConverterException ce)
			{
			    bnErrorFlag = true;
			    System.out
				    .println("Exception occured on clicking Next button of Curve data selection "
					    + ce);
			    pwPrintWriter
			            .println("Exception occured on clicking Next button of Curve data selection "
			                    + ce);

			}
		}

		else if(evt.getSource() == btnProcessConversion)
		{
			try
			{
				pwPrintWriter.println(" VECTOR SIZE ... "+ objLasDataFile.getOutputFiles());
				progressBar.setStringPainted(true);
				// A null output list is replaced with an empty Vector, so the size check below and
				// the summary can use it.
				if(objLasDataFile.getOutputFiles()==null)
				{
					objLasDataFile.setOutputFiles(new Vector());
				}
				if(objLasDataFile.getOutputFiles().size()>0)
				{

					// Earlier results are cleared from the same Vector, so a new run's summary
					// lists only its own files.
					Vector vecTemp = objLasDataFile.getOutputFiles();
					vecTemp.clear();
					objLasDataFile.setOutputFiles(vecTemp);
				}

				setCursor(new Cursor(Cursor.WAIT_CURSOR));
				// Each run starts without an earlier error, and Process is off until it ends.
				bnErrorFlag = false;
				btnProcessConversion.setEnabled(false);
				// construct carries doWork's pacing and processing; finished restores the screen
				// and shows the summary. The returned string is not read.
				objSwingWorker = new SwingWorker()
				{

						public Object construct()
						{
							return doWork();
						}
						// Restores the default cursor, re-enables Process and fills the bar. It
						// then rebuilds the west panel with the list embedded and enables only
						// File Selection and Summary.
						public void finished() {
							setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
							btnProcessConversion.setEnabled(true);
							progressBar.setValue(100);

							progressBar.setStringPainted(false);
							btnFileSelection.setBackground(new Color(255, 245, 219));
							btnMandData.setBackground(new Color(255, 245, 219));
						
							pwPrintWriter.println("In Finished method");
							jlMandData.setBackground(new Color(255, 245, 219));
							jlMandData.setBorder(BorderFactory.createLineBorder(Color.black));
							
							pnMandData.removeAll();
							pnNavMandData.remove(pnMandData);
							validate();

							pnMandData.setLayout(new GridLayout(2,1));
							pnMandData.add(btnMandData);
							pnMandData.add(jlMandData);
							pnNavMandData.setLayout(new GridLayout(4,1));
							pnNavMandData.setBackground(new Color(255, 245, 219));
							pnNavMandData.add(btnFileSelection);
							pnNavMandData.add(pnMandData);
							pnNavMandData.add(btnConvert);
							pnNavMandData.add(btnConvertSummary);
							c.add(pnNavMandData,BorderLayout.WEST);
							btnFileSelection.setEnabled(true);
							// After a run, the Mandatory Data and Convert entries are off;
							// reaching them again means going back through File Selection and
							// Next.
							btnMandData.setEnabled(false);
							btnConvert.setEnabled(false);
							btnConvertSummary.setEnabled(true);

							try
							{
								// fnSummarySection labels the row from bnErrorFlag, which was
								// cleared when this run started.
								fnSummarySection();
							}
							catch(ConverterException ce)
							{
								bnErrorFlag = true;
								pwPrintWriter.println("The Converter Exception is " +ce);
							}
							validate();
							repaint();
						}
				};
				objSwingWorker.start();

			}

			catch(Exception e)
			{
				bnErrorFlag = true;
				System.out.println("The error in Process Conversion is " + e.getMessage());
				pwPrintWriter.println("The error in Process Conversion is " + e.getMessage());
			}
		}
		else if(evt.getSource()== btnFileSelection)
		{
			try
			{
				pwPrintWriter.println("The file selection is clicked " + vecFileDetails.size());
				pwPrintWriter.println(" @@@@@@@@@ PREV_SELECTED_LAS_FILE    "+ PREV_SELECTED_LAS_FILE + ".....");
				pwPrintWriter.println(" @@@@@@@@@ LAS_FILE_SELECTED    "+ LAS_FILE_SELECTED + ".....");
				// Returning to the file screen after choosing a different file empties the
				// parameter and log-definition data, so they are read again for the next file.
				if(PREV_SELECTED_LAS_FILE!=null && LAS_FILE_SELECTED!=null)
				{
					if(!PREV_SELECTED_LAS_FILE.equals(LAS_FILE_SELECTED) && objLasDataFile!=null)
					{
						if(objLasDataFile.getLasData().getParameterSectionData()!=null)
						{

							objLasDataFile.getLasData().getParameterSectionData().clear();
						}
						if(objLasDataFile.getLasData().getLogDefns()!=null)
						{
							objLasDataFile.getLasData().getLogDefns().clear();


						}

						pwPrintWriter.println("CLEARED ALL PREVIOUS DATA ");
					}
				}
				else if(PREV_SELECTED_LAS_FILE==null)

				{
					// On the first visit, PREV takes the current file so later comparisons have a
					// starting value.
					PREV_SELECTED_LAS_FILE = LAS_FILE_SELECTED;
				}

				pnCurrentFile.removeAll();
				pnMainPanel.removeAll();
				c.removeAll();
				validate();
				fnDisplayFileSection();
				// An empty source string means a missing input folder only refocuses the field,
				// with no error message.
				fileSelectionTableDetails("");
				btnFileSelection.setBackground(new Color(239, 247, 251));
				btnFileSelection.setEnabled(true);
				btnMandData.setEnabled(false);
				btnConvert.setEnabled(false);
				btnConvertSummary.setEnabled(false);
				validate();
				repaint();

			}
			catch(ConverterException ce)
			{
				bnErrorFlag = true;
				System.out.println("Exception occured on clicking File Selection button of the left menu "+ ce);
				pwPrintWriter.println("Exception occured on clicking File Selection button of the left menu "+ ce);

			}

		}
		else if(evt.getSource()==btnLoadSelection)
		{
			try
			{
				// The selector is given this frame and filled by loadSelections before it is
				// shown.
				MappingSelector objMapSelector = new MappingSelector(this,"Load Selection");
				objMapSelector.setBounds(250,200,550,250);
				objMapSelector.loadSelections();
				objMapSelector.show();
			}
			catch(Exception e)
			{
				bnErrorFlag = true;
				System.out.println(" Exception in loading selections " +  e.getMessage());
				pwPrintWriter.println(" Exception in loading selections " +  e.getMessage());

			}
		}
		else if(evt.getSource()==btnSaveSelection)
		{
			try
			{
				// Saving acts only in the Curve Data view; in the Parameters view the click does
				// nothing.
				if(MAND_DATA_SELECTED.equalsIgnoreCase(strMandCurveData))
				{
					int intSelectedCurves = 0;
					if(jtMandatory!=null)
					{
						for(int i = 0;i< jtMandatory.getRowCount();i++)
						{
							Boolean bnCurveSelectFlag = (Boolean)jtMandatory.getValueAt(i,0);
							if(bnCurveSelectFlag.booleanValue())
							{
								// Any single mark sets the flag to 1 here; saveSelections then
								// enforces the two-curve minimum.
								intSelectedCurves = 1;
							}

						}
					}
					if(intSelectedCurves==0)
					{

						JOptionPane.showMessageDialog(null,"No curves are selected for saving ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
					}
					else
					{
						saveSelections();
					}
				}
			}
			catch(Exception e)
			{
				bnErrorFlag = true;
				System.out.println(" Exception in saving selections " +  e.getMessage());
				pwPrintWriter.println(" Exception in saving selections " +  e.getMessage());

			}

		}

		else if(evt.getSource()==btnCustomizeMapping)
		{

			String strPrevMapping = null;
			try
			{
				if(jdCustomizeMapping!=null)
				{
					pwPrintWriter.println("The mapping in laswitsml is  :::::::::::::::::::::: "+ jdCustomizeMapping.getMappingFile());
				}
				pwPrintWriter.println( "The value is :::::::::  " + cbnMappingFiles.getSelectedItem());
				// The combo's current item is stored in objLasDataFile and remembered, so it can
				// be selected again if the dialog gives no file.
				if(cbnMappingFiles.getSelectedItem()!= null)
				{
					objLasDataFile.setMappingFile((String)cbnMappingFiles.getSelectedItem());
					strPrevMapping = (String)cbnMappingFiles.getSelectedItem();

				}
				pwPrintWriter.println( "TAfter setting the value  " + objLasDataFile.getMappingFile());
				jdCustomizeMapping =  new CustomizeMapping(this,"Customize Mapping");	
				jdCustomizeMapping.setBounds(250,200,650,250);

				jdCustomizeMapping.show();
				pwPrintWriter.println("The mapping in laswitsml is "+ jdCustomizeMapping.getMappingFile());
				// After the dialog, its mapping file replaces the stored one, whatever it returns,
				// null included.
				objLasDataFile.setMappingFile(jdCustomizeMapping.getMappingFile());
				pwPrintWriter.println("The mapping in latwitsml from lasdatafile  "+ objLasDataFile.getMappingFile());
				cbnMappingFiles.removeAllItems();
				File objCurFile = new File(".");
				String strCurPath = objCurFile.getCanonicalPath();
				File objDestFile = new File(strCurPath);
				String strFinalPath = objDestFile.getParent();
				String strMappingFolder = strFinalPath + "/mappings";
				// The mappings folder is listed again so that files written by the dialog appear.
				// A missing folder makes list() return null, and the loop's length access then
				// throws into the catch below.
				String strFiles[] = new File(strMappingFolder).list();
				for(int i = 0;i<strFiles.length;i++)
				{
					File objFile =  new File(strFiles[i]);
					String strSelectedMappingFile = strFinalPath + "/" +objFile.getName();
					// Only the suffix is tested, in two case forms: "Site.xml" and "SITE.XML"
					// pass, "Site.Xml" does not. The strFinalPath prefix does not affect the test.
					if(strSelectedMappingFile!=null && (strSelectedMappingFile.endsWith("xml") || strSelectedMappingFile.endsWith("XML")))
					{
						cbnMappingFiles.addItem(strMappingFolder + "/"+strFiles[i]);
					}
				}

				pwPrintWriter.println("The mapping file is " +jdCustomizeMapping.getMappingFile());
				pwPrintWriter.println("The file name is " +strPrevMapping);
				// Order of choice: the dialog's file if any, otherwise the previous item.
				// Default.xml is selected first and stays only when there was no previous item; a
				// null dialog result with previous ".../mappings/Site.xml" ends on Site.xml.
				if(jdCustomizeMapping.getMappingFile()!=null)
				{

					cbnMappingFiles.setSelectedItem(jdCustomizeMapping.getMappingFile());
				}
				else
				{
					cbnMappingFiles.setSelectedItem(strMappingFolder + "/Default.xml");
					if(strPrevMapping!=null)
					{

						cbnMappingFiles.setSelectedItem(strPrevMapping);
					}

				}

				validate();
				repaint();
			}
			catch(Exception e)
			{
				bnErrorFlag = true;
				System.out.println(" Exception in Customize Mapping selection "+ e);
				pwPrintWriter.println(" Exception in Customize Mapping selection "+ e);
			}
		}
		else if(evt.getSource()== cbnOutputFile)
		{

			try
			{
				String strValue =(String)cbnOutputFile.getSelectedItem();				
				// The placeholder "View Generated Files" only logs. Any other item is a generated
				// file path, opened with the platform's URL handler.
				if(strValue!=null && !strValue.equalsIgnoreCase("View Generated Files"))
				{
					boolean bnIsWindows = isWindowsPlatform();
					String strUrlFile = "file://"+strValue;
					if(bnIsWindows)
					{
						System.out.println("In windows");
						// Passing an array keeps the URL as one argument, so spaces in the path do
						// not split it.
						Runtime.getRuntime().exec(new String[] {WIN_PATH, WIN_FLAG, strUrlFile});
					}
					else
					{
						String strUnixCmd = UNIX_PATH+" "+strUrlFile;

						System.out.println("The unix path command is " +strUnixCmd);
						// The URL goes as one argument, so a path with spaces stays whole.
						Process objTempExecBrowser  = Runtime.getRuntime().exec(new String[] {UNIX_PATH, strUrlFile});
						try
						{
							// waitFor blocks the event thread until the launched command exits. A
							// non-zero exit status starts the same command once more.
							int i = objTempExecBrowser.waitFor();
							if(i!=0)
							{
								strUnixCmd = UNIX_PATH+" " +strUrlFile;
								Runtime.getRuntime().exec(new String[] {UNIX_PATH, strUrlFile});

							}
						}
						catch (InterruptedException x)
						{
							System.err.println("Error bringing up browser, cmd='" +
							        strUnixCmd + "'");
							System.err.println("Caught: " + x);
						}

					}
					System.out.println("The file is processed");
					pwPrintWriter.println("The file is processed");

				}
				else
				{
					pwPrintWriter.println("View generated files selected");
				}
				// The selection is moved to row 0, column 2, the cell that holds this combo.
				jtSummary.changeSelection(0,2,false,false);

			}
			catch(IOException ie)
			{
				System.out.println( "Error in opening the file in browser "  + ie);
				pwPrintWriter.println( "Error in opening the file in browser "  + ie);
			}

		}

		else if(evt.getSource() == chCurveSelection)
		{
			if (chCurveSelection.isSelected())
			{
				// Checking marks every row. Each setValueAt fires tableChanged, which can flip
				// this box while the loop runs, so the box is set again after it.
				for(int i = 0;i< jtMandatory.getRowCount();i++)
				{
					jtMandatory.setValueAt(new Boolean(true),i,0);
				}
				chCurveSelection.setSelected(true);

			}

			if(!chCurveSelection.isSelected())
			{
				for(int i = 0;i< jtMandatory.getRowCount();i++)
				{
					String strMnemonic = (String)jtMandatory.getValueAt(i,1);
					// Unchecking clears every row except those whose mnemonic is DEPT or TIME,
					// ignoring case; those stay marked. For rows DEPT, GR and TIME, only GR is
					// cleared.
					if(strMnemonic.equalsIgnoreCase("DEPT") || strMnemonic.equalsIgnoreCase("TIME"))
					{
						jtMandatory.setValueAt(new Boolean(true),i,0);
					}
					else
					{

						jtMandatory.setValueAt(new Boolean(false),i,0);
					}
				}
				chCurveSelection.setSelected(false);

			}
		}
		else if(evt.getSource() == chParameterSelection)
		{

			if(chParameterSelection.isSelected())
			{

				for(int i = 0;i< jtMandatory.getRowCount();i++)
				{
					jtMandatory.setValueAt(new Boolean(true),i,0);
				}
				chParameterSelection.setSelected(true);

			}

			if(!chParameterSelection.isSelected())
			{
				pwPrintWriter.println("&&&& well param size ..." +objLasDataFile.getWellParamSize());
				for(int i = 0;i< jtMandatory.getRowCount();i++)
				{
					// Unchecking keeps the first getWellParamSize rows marked and clears the rest.
					// With 5 well rows out of 12, rows 0 to 4 stay true and rows 5 to 11 become
					// false; with a size of 0 nothing changes.
					if(objLasDataFile!=null && objLasDataFile.getWellParamSize()>0)
					{
						if (i < objLasDataFile.getWellParamSize())
						{
							jtMandatory.setValueAt(new Boolean(true),i,0);
						}


						else
						{
							jtMandatory.setValueAt(new Boolean(false),i,0);
						}
					}


				}
				chParameterSelection.setSelected(false);

			}
		}
		else if(evt.getSource()== btnConverCustomizeMapping)
		{
			try
			{

				pwPrintWriter.println("The mapping in latwitsml conversion mapping >>>>>>>>>>   "+ objLasDataFile.getMappingFile());
				pwPrintWriter.println("The mapping file in conversion mapping >>>>>>>>>> is "+ jdCustomizeMapping);
				// Picks the dialog. A new CustomizeMapping is shown when none exists, when the
				// last one returned no file, or when its file is Default.xml; otherwise
				// ConversionCustomizeMapping is shown. Each dialog's result becomes the stored
				// mapping file.
				if(jdCustomizeMapping==null)
				{

					jdCustomizeMapping = new CustomizeMapping(this,"Customize Mapping");	
					jdCustomizeMapping.setBounds(250,200,650,250);

					jdCustomizeMapping.show();
					objLasDataFile.setMappingFile(jdCustomizeMapping.getMappingFile());
					pwPrintWriter.println("The mapping in latwitsml from lasdatafile  "+ objLasDataFile.getMappingFile());
				}
				else
				{
					pwPrintWriter.println("The Customize Mapping is not null ");
					if(jdCustomizeMapping.getMappingFile() ==null)
					{

						pwPrintWriter.println("The Customize Mapping  value is null and value is " + jdCustomizeMapping.getMappingFile() );
						jdCustomizeMapping = new CustomizeMapping(this,"Customize Mapping");	
						jdCustomizeMapping.setBounds(250,200,650,250);

						jdCustomizeMapping.show();
						objLasDataFile.setMappingFile(jdCustomizeMapping.getMappingFile());
						pwPrintWriter.println("The mapping in latwitsml from lasdatafile  "+ objLasDataFile.getMappingFile());
					}
					else
					{

						pwPrintWriter.println("The Customize Mapping  value is not null and value is " + jdCustomizeMapping.getMappingFile() );
						String strMappingFileName =jdCustomizeMapping.getMappingFile();
						// Paths here are built with '/', so the name is the text after the last
						// one, e.g. ".../mappings/Site.xml" gives "Site.xml". The test ignores
						// case and surrounding spaces.
						String strMappingName = strMappingFileName.substring(strMappingFileName.lastIndexOf("/")+1,strMappingFileName.length());
						pwPrintWriter.println("The Customize Mapping  File name is "+strMappingName);
						if(strMappingName.trim().equalsIgnoreCase("Default.xml"))
						{

							jdCustomizeMapping = new CustomizeMapping(this,"Customize Mapping");	
							jdCustomizeMapping.setBounds(250,200,650,250);

							jdCustomizeMapping.show();
							objLasDataFile.setMappingFile(jdCustomizeMapping.getMappingFile());
							pwPrintWriter.println("The mapping in latwitsml from lasdatafile  "+ objLasDataFile.getMappingFile());
						}
						else
						{

							pwPrintWriter.println("The mapping in latwitsml from lasdatafile  "+ objLasDataFile.getMappingFile());
							jdConvCustomizeMapping = new ConversionCustomizeMapping(this,"Customize Mapping");	
							jdConvCustomizeMapping.setBounds(250,200,650,250);

							jdConvCustomizeMapping.show();
							objLasDataFile.setMappingFile(jdConvCustomizeMapping.getMappingFile());

						}


					}
				}
				// The combo is emptied and rebuilt from the mappings folder with the same suffix
				// test as the Customize Mapping branch.
				cbnMappingFiles.removeAllItems();
				File objCurFile = new File(".");
				String strCurPath = objCurFile.getCanonicalPath();
				File objDestFile = new File(strCurPath);
				String strFinalPath = objDestFile.getParent();
				String strMappingFolder = strFinalPath + "/mappings";
				String strFiles[] = new File(strMappingFolder).list();
				for(int i = 0;i<strFiles.length;i++)
				{
					File objFile =  new File(strFiles[i]);
					String strSelectedMappingFile = strFinalPath + "/" +objFile.getName();
					if(strSelectedMappingFile!=null && (strSelectedMappingFile.endsWith("xml") || strSelectedMappingFile.endsWith("XML")))
					{
						cbnMappingFiles.addItem(strMappingFolder + "/"+strFiles[i]);
					}
				}
				cbnMappingFiles.setSelectedItem(jdCustomizeMapping.getMappingFile());
				validate();
				repaint();
			}
			catch(Exception e)
			{
				bnErrorFlag = true;
				System.out.println(" Exception in Customize Mapping selection "+ e);
				pwPrintWriter.println(" Exception in Customize Mapping selection "+ e);
			}


		}

		else if(evt.getSource()== btnConversionBack)
		{
			try
			{
				pwPrintWriter.println("btnConversionBack "+ MAND_DATA_SELECTED );
				// Marks are saved under whatever view MAND_DATA_SELECTED names, and then the curve
				// view is built and its list entry selected.
				setMandatoryData();
				MAND_DATA_SELECTED = strMandCurveData;
				ParameterDetails();
				jlMandData.setSelectedIndex(1);
				btnConvert.setBackground(new Color(255, 245, 219));
				btnMandData.setBackground(new Color(255, 245, 219));
				jlMandData.setBackground(new Color(239, 247, 251));


			}
			catch(ConverterException ce)
			{
				bnErrorFlag = true;

				System.out.println(" Exception  "+ce);
				pwPrintWriter.println(" Exception  "+ce);

			}
		}

		else if(evt.getSource()==btnHelp)
                {
                    pwPrintWriter.println("Clicked on Help in Homepage");
                    try 
                    {
			// The argument is the anchor within the help page. Each screen's help button passes
			// its own anchor name, and that anchor must exist in the HTML for the page to scroll
			// there.
			showHelp("FileSelection");
                    }
                    catch (Exception ioe) {
			bnErrorFlag = true;
			System.out.println("IOException is .."+ioe);
			pwPrintWriter.println("IOException is .."+ioe);
                    }
		}
		else if(evt.getSource()==btnParameterHelp)
		{
			pwPrintWriter.println("Clicked on Help in Homepage");
			try {
				showHelp("ParameterData");
			}
			catch (Exception ioe) {
				bnErrorFlag = true;
				System.out.println("IOException is .."+ioe);
				pwPrintWriter.println("IOException is .."+ioe);
			}
		}

		else if(evt.getSource()==btnCurveHelp)
                {
			pwPrintWriter.println("Clicked on Help in Homepage");
                        try {
			    showHelp("CurveData");
                        }
                        catch (Exception ioe) {
			    bnErrorFlag = true;
			    System.out.println("IOException is .."+ioe);
			    pwPrintWriter.println("IOException is .."+ioe);
                        }
                }

		else if(evt.getSource()==btnProcessHelp)
                {
			pwPrintWriter.println("Clicked on Help in Homepage");
                        try {
			    showHelp("ConversionStatus");
                        }
                        catch (Exception ioe) {
			    bnErrorFlag = true;
			    System.out.println("IOException is .."+ioe);
			    pwPrintWriter.println("IOException is .."+ioe);
                        }
                }

		else if(evt.getSource()==btnSummaryHelp)
		{
			pwPrintWriter.println("Clicked on Help in Homepage");
			try {
				showHelp("SummaryReport");
			}
			catch (Exception ioe) {
				bnErrorFlag = true;
				System.out.println("IOException is .."+ioe);
				pwPrintWriter.println("IOException is .."+ioe);
			}
		}
		

	} // End of Action Listener 

	 /**
	  * Returns true only when os.name starts with "Windows" with that exact case. For example,
	  * "Windows 10" gives true, while "Linux" or a missing property gives false.
	  */
	 public boolean isWindowsPlatform() {
	        String s = System.getProperty("os.name");
		System.out.println("The operating system is "+ s);
	        if (s != null && s.startsWith(WIN_ID))
		{	
	            return true;
		}
	        else
	        {   
	            return false;
	        }
    	}

	/**
	 * Runs the two processing calls between fixed progress steps. Updates come at 0, 4, 8; 11 to
	 * 43; 46 to 74; 77 to 93; and 97 to 100. That is 3+9+8+5+4 = 29 steps of 500 ms, so a run
	 * takes at least 14.5 s beyond processing. Only InterruptedException is caught here.
	 */
	Object doWork() {

		try {
			// Progress steps are paced with short sleeps around the real processing calls
			for (int i = 0; i <= 10; i = i +4) {
				updateStatus(i);

				// Thread.interrupted reads and clears the flag. An interrupt during sleep also
				// throws, so either way the run ends.
				if (Thread.interrupted()) {

					throw (new InterruptedException());
				}

				Thread.sleep(500);
			}

			// Well section processing happens after the first three steps, with the bar at 8.
			objLasDataFile.processWellSection(objLasData.getInputLasFile(),objLasData);
			for (int i = 11; i<=45; i = i + 4) {
				updateStatus(i);

				if (Thread.interrupted()) {

					throw (new InterruptedException());
				}

				Thread.sleep(500);
			}

			for (int i = 46; i <= 76; i = i + 4) {
				updateStatus(i);

				if (Thread.interrupted()) {

					throw (new InterruptedException());
				}

				Thread.sleep(500);
			}

			// Log section processing follows the step at 74.
			objLasDataFile.processLogSection(objLasData.getInputLasFile(),objLasData);
			for (int i = 77; i <= 96; i = i + 4) {
				updateStatus(i);

				if (Thread.interrupted()) {

					throw (new InterruptedException());
				}

				Thread.sleep(500);
			}


			for (int i = 97; i <= 100; i++) {
				updateStatus(i);

				if (Thread.interrupted()) {

					throw (new InterruptedException());
				}

				Thread.sleep(500);
			}
			// finished enables Summary and builds it on the event thread.
			return "All Done";

		} catch (InterruptedException e) {

			// On interruption the bar is reset to 0 and "Interrupted" is returned.
			updateStatus(0);
			return "Interrupted";
		}
	}

	/**
	 * Posts the value to the event thread with invokeLater, so progressBar is touched only there.
	 * Posted tasks run in order, so the bar follows the sequence doWork sends.
	 */
	public void updateStatus(final int x) {

		SwingUtilities.invokeLater(new Runnable() {

				public void run() {
					progressBar.setValue(x);
				}
		});
	}


	/**
	 * Rebuilds the center as a one-row summary table and the west as the plain four-button column.
	 * Column 2 is typed as JComponent so the registered renderer and editor handle the output
	 * combo placed there. It is the only editable column, so the combo can be opened.
	 */
	public void fnSummarySection() throws ConverterException
	{
		try
		{
			pnCurrentFile.removeAll();
			pnMainPanel.removeAll();
			c.remove(pnMainPanel);
			c.remove(pnNavMandData);
			pnNavMandData.remove(pnMandData);
			validate();

			pnNavFileSelection.setLayout(new GridLayout(4,1));
			pnNavFileSelection.setBackground(new Color(255, 245, 219));
			btnFileSelection.setBackground(new Color(239, 247, 251));
			btnMandData.setBackground(new Color(239, 247, 251));
			btnConvertSummary.setBackground(new Color(239, 247, 251));
			btnConvert.setBackground(new Color(239, 247, 251));
			pnNavFileSelection.add(btnFileSelection);
			pnNavFileSelection.add(btnMandData);
			pnNavFileSelection.add(btnConvert);
			pnNavFileSelection.add(btnConvertSummary);
			c.add(pnNavFileSelection,BorderLayout.WEST);
			pnCurrentFileHdr.removeAll();
			pnMainPanel.setLayout(new GridLayout(3, 1));
			if(lblParameterSelection!=null)
			{
				lblParameterSelection.setText(" ");

			}
			lblParameterSelection = new JLabel(" Summary Report ",SwingConstants.LEFT);
			lblParameterSelection.setForeground(Color.white);
			lblParameterSelection.setFont(fnHdrFont);
			pnCurrentFile.setBackground(clrHeaderBg);
			pnCurrentFileHdr.add(lblParameterSelection,BorderLayout.WEST);
			pnCurrentFile.add(pnCurrentFileHdr,BorderLayout.NORTH);

			dmSummary = new DefaultTableModel(strSummaryHeader,0);
			jtSummary = new JTable(dmSummary)
			{

					public boolean isCellEditable(int row ,int col)
					{
						if(col==2)
						{
							return true;
						}
						else
						{

							return false;
						}
					}

					public Class getColumnClass(int col)
					{
						if(col == 2 )
						{
							return JComponent.class;
						}
						else
						{

							return String.class;
						}

					}
			};

			// The table was just created with 0 rows, so this is 0 and every output file is added
			// after the placeholder.
			int intSummaryRowCount  = jtSummary.getRowCount();
			vecFiles = objLasDataFile.getOutputFiles();
			cbnOutputFile.removeAllItems();
			cbnOutputFile.addItem("View Generated Files");
			for(int i = intSummaryRowCount;i<vecFiles.size();i++)
			{
				cbnOutputFile.addItem(vecFiles.elementAt(i));

			}
			String strSelectedMapFile = objLasDataFile.getMappingFile();
			// The mapping file name is the text after the last '/', shown in the Mapping Template
			// column.
			String strMappingFileName =strSelectedMapFile.substring(strSelectedMapFile.lastIndexOf("/")+1,strSelectedMapFile.length());
			String strSelectionFile = objLasDataFile.getSelectionFile();
			// Without a saved selection, "defaultSelection.xml" is shown in the last column.
			if(strSelectionFile==null)
			{

			    strSelectionFile = "defaultSelection";
			}
			// The row always has number "1" and the current file; only the status text depends on
			// bnErrorFlag.
			if(!bnErrorFlag)
			{
				String strRow[] = {"1",LAS_FILE_SELECTED , "","Done",strMappingFileName,strSelectionFile+".xml"};

				dmSummary.addRow(strRow);
			}
			else
			{
				String strRow[] = {"1",LAS_FILE_SELECTED , "","Error",strMappingFileName,strSelectionFile+".xml"};

				dmSummary.addRow(strRow);
			}
			// The combo object itself becomes the cell value, so that cell offers the list of
			// generated files.
			jtSummary.setValueAt(cbnOutputFile,0,2);
			jtSummary.setDefaultRenderer(JComponent.class,new JComponentCellRenderer());
			jtSummary.setDefaultEditor(JComponent.class,new JComponentCellEditor());
			jtSummary.setRowHeight(25);
			jtSummary.getTableHeader().setReorderingAllowed(false);
			jtSummary.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			jtMandatory.setColumnSelectionAllowed(true);
			JTableHeader thSummary = jtSummary.getTableHeader();
			thSummary.setForeground(Color.blue);
			thSummary.setFont(fnHdrFont);
			thSummary.setBackground(new Color(255,204,153));
			scrollPane = new JScrollPane(jtSummary);
			scrollPane.getViewport().setBackground(new Color(246, 231, 215));
			jtSummary.setPreferredScrollableViewportSize(new Dimension(400,200));
			pnCurrentFile.add(scrollPane,BorderLayout.CENTER);
			pnMainPanel.add(pnCurrentFile);
			pnButtonPanel.removeAll();

			btnExit.setMnemonic('X');
			btnSummaryHelp.setMnemonic('H');
			btnBackFileSelection.setMnemonic('F');
			btnExit.addActionListener(this);
			pnButtonPanel.add(btnBackFileSelection);
			// Sixty single-space labels act as spacing in the button row between the back button
			// and Help and Exit.
			for(int i = 0;i< 60;i++)
			{
				pnButtonPanel.add(new JLabel(" "));

			}
			pnButtonPanel.add(btnSummaryHelp);
			pnButtonPanel.add(btnExit);
			pnMainPanel.add(new JLabel(""));
			pnMainPanel.add(pnButtonPanel);
			c.add(pnMainPanel,BorderLayout.CENTER);
			validate();
			repaint();

		}
		catch(Exception e)
		{
			bnErrorFlag = true;
			throw new ConverterException("Exception occured in displaying conversion summary details");
		}
	}

	/**
	 * Builds the status screen: a header, the path of the file being processed, the shared
	 * progress bar and a hint, stacked in a four-row grid. Below them is a button row with the
	 * mapping, back and process buttons.
	 */
	public void fnConvertFileSection() throws ConverterException
	{
		try
		{
			pnCurrentFile.removeAll();
			pnMainPanel.removeAll();
			c.remove(pnMainPanel);
			c.remove(pnNavMandData);

			pnNavMandData.remove(pnMandData);
			validate();

			pnNavFileSelection.setLayout(new GridLayout(4,1));
			pnNavFileSelection.setBackground(new Color(255, 245, 219));
			btnFileSelection.setBackground(new Color(239, 247, 251));
			btnMandData.setBackground(new Color(239, 247, 251));
			btnConvertSummary.setBackground(new Color(239, 247, 251));
			btnConvert.setBackground(new Color(239, 247, 251));
			pnNavFileSelection.add(btnFileSelection);
			pnNavFileSelection.add(btnMandData);
			pnNavFileSelection.add(btnConvert);
			pnNavFileSelection.add(btnConvertSummary);
			c.add(pnNavFileSelection,BorderLayout.WEST);
			pnMainPanel.setLayout(new GridLayout(3,1));


			// A new panel is made on each call; progressBar is the same component each time and
			// moves into it.
			pnOptionalSelection =  new JPanel();
			pnOptionalSelection.setLayout(new GridLayout(4,1));
			pnOptionalSelection.setBorder(BorderFactory.createLineBorder(Color.black,1));
			pnOptionalSelection.setForeground(Color.white);
			pnOptionalSelection.setBackground(Color.white);
			pnOptionalHeader =  new JPanel();
			pnOptionalHeader.setBackground(Color.white);
			pnOptionalHeader.setLayout(new BorderLayout());

			JPanel pnConvHdr = new JPanel();
			pnConvHdr.setBackground(Color.white);
			pnConvHdr.setLayout(new BorderLayout());

			JPanel pnFileStatusHdr = new JPanel();
			pnFileStatusHdr.setBackground(Color.white);
			pnFileStatusHdr.setLayout(new BorderLayout());

			JPanel pnFileProcessedHdr = new JPanel();
			pnFileProcessedHdr.setBackground(Color.white);

			pnConvertStatus = new JPanel();
			pnConvertStatus.setBackground(Color.white);
			JPanel pnProcessStarted =  new JPanel();
			pnProcessStarted.setBackground(Color.white);
			pnProcessStarted.setLayout(new GridLayout(2,1));
			pnFileProcessedHdr.setBackground(Color.white);
			pnConvertStatus.setBackground(Color.white);

			pnFileProcessedHdr.setLayout(new FlowLayout());
			pnConvertStatus.setLayout(new FlowLayout());
			JLabel lblTempNorth= new JLabel("  ");
			pnFileSelectHdr.removeAll();
			pnFileSelectHdr.setLayout(new BorderLayout());
			pnFileSelectHdr.setBackground(clrHeaderBg);
			lblConversionStatus.setForeground(Color.white);
			lblConversionStatus.setFont(fnHdrFont);
			pnFileSelectHdr.add(lblConversionStatus,BorderLayout.CENTER);
			pnProcessStarted.setBackground(Color.white);
			pnProcessStarted.add(pnFileSelectHdr);
			pnProcessStarted.add(lblTempNorth);

			pnOptionalSelection.add(pnProcessStarted);

			pnFileProcessedHdr.add(lblFileProcessed);

			for(int i = 0;i< 2;i++)
			{
				pnFileProcessedHdr.add(new JLabel("   "));
			}

			pnFileProcessedHdr.add(txtFileProcessed);

			pnOptionalSelection.add(pnFileProcessedHdr);
			// The field shows the selected .las path and is disabled so it cannot be edited.
			txtFileProcessed.setText(LAS_FILE_SELECTED);
			txtFileProcessed.setEnabled(false);
			pnConvertStatus.setSize(260,10);
			pnConvertStatus.add(lblFileStatus);
			for(int i = 0;i< 2;i++)
			{
				pnConvertStatus.add(new JLabel("   "));
			}
			
			pnConvertStatus.add(progressBar);
			for(int i = 0;i< 6;i++)
			{
				pnConvertStatus.add(new JLabel("   "));
			}
			pnOptionalSelection.add(pnConvertStatus);
			JPanel pnLbl= new JPanel();
			pnLbl.setBackground(Color.white);
			pnLbl.setLayout(new FlowLayout());
			JLabel objLabel =  new JLabel("Click on Process or press Enter key to begin the conversion process");
			objLabel.setForeground(Color.blue);
			pnLbl.add(objLabel);
			pnOptionalSelection.add(pnLbl);
			pnFileStatusHdr.add(new JLabel("         "),BorderLayout.NORTH);

			pnFileStatusHdr.add(new JLabel("             "),BorderLayout.EAST);
			pnFileStatusHdr.add(new JLabel("            "),BorderLayout.WEST);
			pnFileStatusHdr.add(pnOptionalSelection,BorderLayout.CENTER);
			pnMainPanel.add(pnFileStatusHdr);
			pnMainPanel.add(new JLabel(" "));
			pnButtonPanel.removeAll();
			btnProcessHelp.setMnemonic('H');
			btnProcessConversion.setMnemonic('P');
			btnConvertHelp.addActionListener(this);
			pnButtonPanel.add(btnConverCustomizeMapping);
			pnButtonPanel.add(btnConversionBack);
			pnButtonPanel.add(btnProcessConversion);
			// Forty blank labels space out the button row.
			for(int i = 0;i< 40;i++)
			{
				pnButtonPanel.add(new JLabel(" "));

			}
			pnButtonPanel.add(btnProcessHelp);
			pnButtonPanel.add(btnExit);
			pnMainPanel.add(pnButtonPanel);
			c.add(pnMainPanel,BorderLayout.CENTER);
			validate();
			repaint();

		}
		catch(Exception e)
		{
			bnErrorFlag = true;
			throw new ConverterException("Exception in displaying convert LAS to WITSML screen");
		}

	}
	/**
	 * Sets c, the shared fonts and the header color, then builds the west column, the folder rows,
	 * a new empty file table, the mapping combo and the button row. A new navigation list, file
	 * vector and table model are created on each call, so earlier rows and selections are dropped.
	 */
	public void fnDisplayFileSection() throws ConverterException
	{
		try
		{
			// This method displays the initial input and destination file select screen
			c = getContentPane();
			c.setFocusCycleRoot(true);
			c.setLayout(new BorderLayout());
			// The fonts and header color set here are read by every later screen builder; they
			// exist only after this method has run once.
			fnHdrFont = new Font("Arial",Font.BOLD,13);
			fnMenuFont = new Font("Arial",Font.BOLD,13);
			clrHeaderBg = new Color(109,102,154);
			btnFileSelection.setCursor(new Cursor(Cursor.HAND_CURSOR));
			btnMandData.setCursor(new Cursor(Cursor.HAND_CURSOR));
			btnConvert.setCursor(new Cursor(Cursor.HAND_CURSOR));
			btnConvertSummary.setCursor(new Cursor(Cursor.HAND_CURSOR));
			progressBar.setStringPainted(false);
			btnFileSelection.setBorder(BorderFactory.createLineBorder(Color.black));
			btnMandData.setBorder(BorderFactory.createLineBorder(Color.black));
			btnConvert.setBorder(BorderFactory.createLineBorder(Color.black));
			btnConvertSummary.setBorder(BorderFactory.createLineBorder(Color.black));
			pnCurveSelection.setLayout(new BorderLayout());
			pnCurveSelection.setBackground(clrHeaderBg);
			pnNavMandData.remove(pnMandData);
			validate();
			pnNavFileSelection.setLayout(new GridLayout(4,1));
			pnNavFileSelection.setBackground(new Color(255, 245, 219));
			btnFileSelection.setBackground(new Color(239, 247, 251));
			btnMandData.setBackground(new Color(239, 247, 251));
			btnConvert.setBackground(new Color(239, 247, 251));
			btnConvertSummary.setBackground(new Color(239, 247, 251));

			pnNavFileSelection.add(btnFileSelection);
			pnNavFileSelection.add(btnMandData);
			pnNavFileSelection.add(btnConvert);
			pnNavFileSelection.add(btnConvertSummary);
			c.add(pnNavFileSelection,BorderLayout.WEST);
			pnFileSelection.setLayout(new BorderLayout());
			pnFileSelectHdr.removeAll();
			pnFileSelectHdr.setLayout(new BorderLayout());
			pnFileSelectHdr.setBackground(clrHeaderBg);
			lblFileSelHeader.setForeground(Color.white);
			lblFileSelHeader.setFont(fnHdrFont);
			pnFileSelectHdr.add(lblFileSelHeader,BorderLayout.NORTH);
			pnFileSelection.setBorder(BorderFactory.createLineBorder(Color.black));
			pnFileSelection.add(pnFileSelectHdr,BorderLayout.NORTH);
			pnFileSelectDtls.setLayout(new BorderLayout());
			pnInputFileSelectDtls.setLayout(new FlowLayout());
			pnInputFileSelectDtls.remove(lblEmpty);
			pnInputFileSelectDtls.remove(lblEmptyValue);
			pnInputFileSelectDtls.add(lblInputFile);            
			pnInputFileSelectDtls.add(lblEmptyValue);
			pnInputFileSelectDtls.add(txtInputFile);
			pnInputFileSelectDtls.add(btnInputFile);
			for(int i = 0;i< 10;i++)
			{
				pnInputFileSelectDtls.add(lblEmpty);
			}
			pnFileSelectDtls.add(pnInputFileSelectDtls,BorderLayout.NORTH);
			pnDestFileSelectDtls.setLayout(new FlowLayout());
			pnDestFileSelectDtls.add(lblDestFile);
			pnDestFileSelectDtls.add(txtDestFile);
			pnDestFileSelectDtls.add(btnDestFile);
			for(int i = 0;i< 10;i++)
			{
				pnDestFileSelectDtls.add(lblEmpty);
			}

			pnFileSelectDtls.add(pnDestFileSelectDtls,BorderLayout.CENTER);

			pnFileSelection.add(pnFileSelectDtls,BorderLayout.WEST);
			pnMainPanel.setLayout(new GridLayout(4,1));
			pnMainPanel.add(pnFileSelection);

			// For Currentfile details

			pnCurveSelection.remove(lblCurveSelectAll);
			pnCurveSelection.removeAll();
			if(lblParameterSelection==null)
			{
				lblParameterSelection = new JLabel("  ",SwingConstants.LEFT);
			}

			pnCurrentFileHdr.remove(pnCurveSelection);
			pnCurrentFileHdr.remove(lblCurrentFile);
			pnCurrentFileHdr.remove(lblParameterSelection);
			pnCurrentFile.remove(pnCurrentFileHdr);
			validate();
			pnCurrentFile.setLayout(new BorderLayout());
			pnCurrentFile.setBorder(BorderFactory.createLineBorder(Color.black));
			pnCurrentFileHdr.setLayout(new BorderLayout());
			pnCurrentFileHdr.setBackground(clrHeaderBg);
			lblCurrentFile.setForeground(Color.white);
			lblCurrentFile.setFont(fnHdrFont);
			pnCurrentFileHdr.add(lblCurrentFile,BorderLayout.NORTH);


			// A fresh list on each call; the earlier list and its listeners are dropped with it.
			jlMandData = new JList(strMandData);
			jlMandData.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

			//Get the selection model
			jListSelectionModel = jlMandData.getSelectionModel();

			jListSelectionModel.addListSelectionListener(new SharedListSelectionHandler());
			jlMandData.setForeground(new Color(1,74,100));
			// Emptied here and refilled by fileSelectionTableDetails, so element i matches row i
			// of the new table.
			vecFileDetails = new Vector();
			dmCurrentData = new DefaultTableModel(strCurrentFileHeader,0);
			jtCurrentTable = new FileSelectionTable(this,dmCurrentData);
			jtCurrentTable.getTableHeader().setReorderingAllowed(false);
			jtCurrentTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtCurrentTable.setRowSelectionAllowed(true);
			JTableHeader thCurrentTable = jtCurrentTable.getTableHeader();
			thCurrentTable.setForeground(Color.blue);
			thCurrentTable.setFont(fnHdrFont);
			thCurrentTable.setBackground(new Color(255,204,153));
			// S.No and Select are fixed at 80 pixels, which leaves Input File the remaining width.
			TableColumn colSerialNumber = jtCurrentTable.getColumnModel().getColumn(0);
			int intColWidth = 80;
			colSerialNumber.setMinWidth(intColWidth);
			colSerialNumber.setMaxWidth(intColWidth);

			colSerialNumber.setPreferredWidth(intColWidth);

			TableColumn colSelect =  jtCurrentTable.getColumnModel().getColumn(2);
			intColWidth = 80;
			colSelect.setMinWidth(intColWidth);
			colSelect.setMaxWidth(intColWidth);

			colSelect.setPreferredWidth(intColWidth);
			scrollPane = new JScrollPane(jtCurrentTable);
			scrollPane.getViewport().setBackground(new Color(246, 231, 215));
			jtCurrentTable.setPreferredScrollableViewportSize(new Dimension(435,400));
			pnCurrentFile.remove(scrollPane);
			pnCurrentFile.removeAll();
			pnMainPanel.remove(pnCurrentFile);
			pnComboPanel.remove(cbnMappingFiles);
			pnComboPanel.remove(lblMappingFile);
			pnComboPanel.removeAll();
			pnCustomizeMapping.remove(lblMappingEmpty);
			pnCustomizeMapping.remove(pnComboPanel);
			pnCustomizeMapping.removeAll();

			pnMainPanel.remove(pnCustomizeMapping);
			pnCurrentFile.add(pnCurrentFileHdr,BorderLayout.NORTH);
			pnCurrentFile.add(scrollPane,BorderLayout.CENTER);
			pnMainPanel.add(pnCurrentFile);
			// The earlier combo and its selection are discarded, and items are rebuilt from the
			// mappings folder.
			cbnMappingFiles =  new JComboBox();
			File objCurFile = new File(".");
			String strCurPath = objCurFile.getCanonicalPath();
			File objDestFile = new File(strCurPath);
			String strFinalPath = objDestFile.getParent();
			String strMappingFolder = strFinalPath + "/mappings";
			// list() order is not specified, so item order is not guaranteed. A missing folder
			// returns null, and the loop then throws into the catch.
			String strFiles[] = new File(strMappingFolder).list();
			for(int i = 0;i<strFiles.length;i++)
			{
				File objFile =  new File(strFiles[i]);
				String strSelectedMappingFile = strFinalPath + "/" +objFile.getName();
				if(strSelectedMappingFile!=null && (strSelectedMappingFile.endsWith("xml") || strSelectedMappingFile.endsWith("XML")))
				{
					cbnMappingFiles.addItem(strMappingFolder + "/"+strFiles[i]);
				}
			}
			// If "<app>/mappings/Default.xml" is not listed, an uneditable JComboBox keeps its
			// current selection, which is the first item added.
			cbnMappingFiles.setSelectedItem(strMappingFolder + "/Default.xml");
			pnComboPanel =  new JPanel();
			pnComboPanel.setLayout(new FlowLayout());
			pnComboPanel.add(lblMappingFile);
			pnComboPanel.add(cbnMappingFiles);

			pnComboPanel.setBackground(Color.white);
			pnCustomizeMapping.setLayout(new FlowLayout());
			pnCustomizeMapping.add(pnComboPanel);
			pnCustomizeMapping.setBackground(Color.white);
			// Eighty blank labels pad the mapping row.
			for(int k = 0;k<80;k++)
			{
				pnCustomizeMapping.add(new JLabel(" "));
			}
			pnMainPanel.add(pnCustomizeMapping);
			btnNext.setMnemonic('N');
			btnExit.setMnemonic('X');
			btnHelp.setMnemonic('H');

			btnExit.addActionListener(this);
			pnButtonPanel.removeAll();
			pnMainPanel.remove(pnButtonPanel);
			btnCustomizeMapping.setMnemonic('C');
			pnButtonPanel.add(btnCustomizeMapping);
			pnButtonPanel.add(btnNext);
			for(int i = 0;i< 50;i++)
			{
				pnButtonPanel.add(new JLabel(" "));

			}
			pnButtonPanel.add(btnHelp);
			pnButtonPanel.add(btnExit);
			pnMainPanel.add(pnButtonPanel);
			c.add(pnMainPanel,BorderLayout.CENTER);

			// Closing the main window ends the application.
			setDefaultCloseOperation(EXIT_ON_CLOSE);

		}
		catch(Exception e)
		{
			bnErrorFlag = true;
			System.out.println(" Exception in fnDisplayFileSection " +  e);
			pwPrintWriter.println(" Exception in fnDisplayFileSection " +  e);
			throw new ConverterException("Converter Exception in fnDisplayFileSection");
		}

	}
	/**
	 * Fills dmMandatory with the rows of one section. When both file names are known, a non-empty
	 * cache is reused; otherwise the same file uses the model's list, and a different file reads
	 * the section again. When either name is null, no list is chosen and the table stays empty.
	 */
	public void displaySectionData(String strSection) 
	throws ConverterException
	{
		try
		{
			ArrayList alSectionData = null;
			pwPrintWriter.println(">>>>> displaySectionData strSection >>>>> " + strSection);
			pwPrintWriter.println("LAS_FILE_SELECTED in displaySectionData" + LAS_FILE_SELECTED);
			pwPrintWriter.println("PREV_SELECTED_LAS_FILE in displaySectionData" + PREV_SELECTED_LAS_FILE);
			if(strSection.equalsIgnoreCase(strMandParameter))
			{
				if (LAS_FILE_SELECTED!=null && PREV_SELECTED_LAS_FILE!=null)
				{
					if (PREV_SELECTED_LAS_FILE.equals(LAS_FILE_SELECTED))
					{
						pwPrintWriter.println("files are same..");
						if (alParameterData!=null && alParameterData.size()>0)
						{
							alSectionData = alParameterData;
						}
						else
						{
							alSectionData = objLasDataFile.getLasData().getParameterSectionData();
						}

					}
					else 
					{
						pwPrintWriter.println("files are not same..");
						if (alParameterData!=null && alParameterData.size()>0)
						{
							alSectionData = alParameterData;
						}
						else
						{
							objLasDataFile.readParametersSectionData(objLasData.getInputLasFile(),objLasData);
							alSectionData = objLasDataFile.getLasData().getParameterSectionData();
							alParameterData = alSectionData;
						}
					}
				}
				// Catches an empty list from any branch above, such as a same-file visit whose
				// model list is empty, and reads the section from the input file.
				if(alSectionData!=null && alSectionData.size()==0)
				{
					pwPrintWriter.println("alMandatoryData != null"); 
					objLasDataFile.readParametersSectionData(objLasData.getInputLasFile(),objLasData);
					alSectionData = objLasDataFile.getLasData().getParameterSectionData();
					alParameterData = alSectionData;
				}
			}
			else if(strSection.equalsIgnoreCase(strMandCurveData))
			{
				if (LAS_FILE_SELECTED!=null && PREV_SELECTED_LAS_FILE!=null)
				{
					if (PREV_SELECTED_LAS_FILE.equals(LAS_FILE_SELECTED))
					{
						pwPrintWriter.println("files are same..");
						if (alCurveData!=null && alCurveData.size()>0)
						{
							alSectionData = alCurveData;
						}
						else
						{
							alSectionData = objLasDataFile.getLasData().getLogDefns();
						}
					}
					else 
					{
						pwPrintWriter.println("files are not same..");
						if (alCurveData!=null && alCurveData.size()>0)
						{
							alSectionData = alCurveData;
						}
						else
						{
							objLasDataFile.readLogDefinitionsData(objLasData.getInputLasFile(),null,"~C",objLasData);
							alSectionData = objLasDataFile.getLasData().getLogDefns();
							alCurveData = alSectionData;
						}	
					}

				}
				if(alSectionData!=null && alSectionData.size()==0)
				{
					pwPrintWriter.println("alMandatoryData != null"); 
					objLasDataFile.readLogDefinitionsData(objLasData.getInputLasFile(),null,"~C",objLasData);
					alSectionData = objLasDataFile.getLasData().getLogDefns();
					alCurveData = alSectionData;
				}

			}
			if(alSectionData!=null)
			{
				for(int i=0;i<alSectionData.size();i++)
				{

					LasSectionInfo objLasSectionInfo = (LasSectionInfo)alSectionData.get(i);	
					Boolean bnSelected  = objLasSectionInfo.getIsSelected();
					// Each row comes from the entry's createRow, given the section name, a 1-based
					// number and the stored selection flag, so marks saved earlier reappear.
					dmMandatory.addRow(objLasSectionInfo.createRow(strSection,i + 1,bnSelected));
				}

			}

			if(strSection.equalsIgnoreCase(strMandCurveData) && alSectionData!=null)
			{

				int intSelectedCurves = 0;
				for(int i = 0;i< jtMandatory.getRowCount();i++)
				{
					Boolean bnCurveSelectFlag = (Boolean)jtMandatory.getValueAt(i,0);
					if(bnCurveSelectFlag.booleanValue())
					{
						intSelectedCurves++;
					}

				}
				// All rows marked checks the curve box. An empty table also counts as all marked,
				// since 0 equals 0.
				if(intSelectedCurves==jtMandatory.getRowCount())
				{
					chCurveSelection.setSelected(true);
				}
				else
				{
					chCurveSelection.setSelected(false);
				}
			}
		}

		catch(Exception e)
		{
			bnErrorFlag = true;
			throw new ConverterException("Exception in displaying mandatory data");
		}

	}
	/**
	 * Rebuilds the west column with the list, and the center with a new model and
	 * MandatoryDataTable for the view MAND_DATA_SELECTED names. It fills the table through
	 * displaySectionData and lays out that view's buttons. A ConverterException from a helper is
	 * logged and not rethrown; other exceptions are rethrown as ConverterException.
	 */
	public void ParameterDetails() throws ConverterException
	{
		try
		{

			// Everything from the previous screen is removed before fnMandList re-adds the west
			// column.
			pnMainPanel.remove(pnFileSelection);
			pnCurrentFile.removeAll();
			pnMainPanel.removeAll();
			pnMandData.removeAll();
			c.remove(pnNavFileSelection);
			c.remove(pnMainPanel);
			fnMandList();
			pnCurrentFileHdr.remove(lblCurrentFile);
			pnMainPanel.setLayout(new GridLayout(3,1));
			pwPrintWriter.println(" >>>>>>> parameterDetails() MAND_DATA_SELECTED   " + MAND_DATA_SELECTED );
			pwPrintWriter.println("LAS_FILE_SELECTED in parameterDetails" + LAS_FILE_SELECTED);
			pwPrintWriter.println("PREV_SELECTED_LAS_FILE in parameterDetails" + PREV_SELECTED_LAS_FILE);

			// A new model with the view's headers replaces the old one, and the old header label
			// is blanked before a new one is made.
			if(MAND_DATA_SELECTED.equalsIgnoreCase(strMandParameter) )
			{



				if(lblParameterSelection!=null)
				{
					lblParameterSelection.setText(" ");

				}
				pnCurveSelection.removeAll();
				lblParameterSelection = new JLabel(" Parameter Data ",SwingConstants.LEFT);
				dmMandatory = new DefaultTableModel(strParameterHeader,0);
			}
			else if (MAND_DATA_SELECTED.equalsIgnoreCase(strMandCurveData) )
			{

				if(lblParameterSelection!=null)
				{
					lblParameterSelection.setText(" ");

				}
				lblParameterSelection = new JLabel(" Curve Data Selection ",SwingConstants.LEFT);
				lblCurveSelectAll.setForeground(Color.white);
				lblCurveSelectAll.setFont(fnHdrFont);
				dmMandatory = new DefaultTableModel(strCurveHeader,0);


			}
			lblParameterSelection.setForeground(Color.white);
			lblParameterSelection.setFont(fnHdrFont);
			pnCurrentFile.setBackground(clrHeaderBg);
			pnCurrentFileHdr.add(lblParameterSelection,BorderLayout.NORTH);

			if (MAND_DATA_SELECTED.equalsIgnoreCase(strMandParameter) )
			{
				pnCurveSelection.removeAll();
				// This count reads the table still held in jtMandatory, the one about to be
				// replaced. For the curve view, displaySectionData counts again after the new rows
				// are added.
				if(jtMandatory!=null)
				{
					int intSelectedParamCurves = 0;
					for(int i = 0;i< jtMandatory.getRowCount();i++)
					{
						Boolean bnParamSelectFlag = (Boolean)jtMandatory.getValueAt(i,0);
						if(bnParamSelectFlag.booleanValue())
						{
							intSelectedParamCurves++;
						}

					}
					if(jtMandatory.getRowCount()==intSelectedParamCurves)
					{
						chParameterSelection.setSelected(true);

					}
					else
					{

						chParameterSelection.setSelected(false);

					}
				}
				pnCurveSelection.add(chParameterSelection);
				pnCurrentFileHdr.add(pnCurveSelection,BorderLayout.SOUTH);

			}

			if(MAND_DATA_SELECTED.equalsIgnoreCase(strMandCurveData))
			{

				pnCurveSelection.removeAll();

				if(jtMandatory!=null)
				{
					int intSelectedCurves = 0;
					for(int i = 0;i< jtMandatory.getRowCount();i++)
					{
						Boolean bnCurveSelectFlag = (Boolean)jtMandatory.getValueAt(i,0);
						if(bnCurveSelectFlag.booleanValue())
						{
							intSelectedCurves++;
						}

					}
					if(jtMandatory.getRowCount()==intSelectedCurves)
					{
						chCurveSelection.setSelected(true);
					}
					else
					{
						chCurveSelection.setSelected(false);

					}
				}
				pnCurveSelection.add(chCurveSelection);
				pnCurrentFileHdr.add(pnCurveSelection,BorderLayout.SOUTH);
			}
			pnCurrentFile.add(pnCurrentFileHdr,BorderLayout.NORTH);
			// Only column 0, the Boolean check mark, is editable, and MandatoryDataTable locks it on
			// the DEPT/TIME and well rows. Every other column is read-only text.
			jtMandatory =  new MandatoryDataTable(this,dmMandatory);

			// Column 0 gets Boolean's default editor and renderer, so the marks show and toggle as
			// check boxes.
			TableColumn colSelect = jtMandatory.getColumnModel().getColumn(0);
			colSelect.setCellEditor(jtMandatory.getDefaultEditor(java.lang.Boolean.class));
			colSelect.setCellRenderer(jtMandatory.getDefaultRenderer(java.lang.Boolean.class));

			int intColWidth = 80;
			colSelect.setMinWidth(intColWidth);
			colSelect.setMaxWidth(intColWidth);
			colSelect.setPreferredWidth(intColWidth);

			// The listener is added before displaySectionData adds rows. addRow fires INSERT
			// events, which tableChanged ignores, so only later edits update the Select All boxes.
			dmMandatory.addTableModelListener(this);
			jtMandatory.getTableHeader().setReorderingAllowed(false);
			jtMandatory.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			jtMandatory.setRowSelectionAllowed(true);
			JTableHeader thMandatory = jtMandatory.getTableHeader();
			thMandatory.setForeground(Color.blue);
			thMandatory.setFont(fnHdrFont);
			thMandatory.setBackground(new Color(255,204,153));
			if(MAND_DATA_SELECTED!=null)
			{

				displaySectionData(MAND_DATA_SELECTED);


			}
			scrollPane = new JScrollPane(jtMandatory);
			scrollPane.getViewport().setBackground(new Color(246, 231, 215));
			jtMandatory.setPreferredScrollableViewportSize(new Dimension(400,200));
			pnCurrentFile.add(scrollPane,BorderLayout.CENTER);
			pnMainPanel.add(pnCurrentFile);

			pnButtonPanel.removeAll();

			btnExit.setMnemonic('X');
			btnParameterHelp.setMnemonic('H');
			btnCurveHelp.setMnemonic('H');
			btnExit.addActionListener(this);
			// The Parameters view offers Back to files and Next to curves. The Curve Data view
			// adds Load and Save Selection and its own Back and Next.
			if(MAND_DATA_SELECTED.equalsIgnoreCase(strMandParameter))
			{
				btnParamPrev.setMnemonic('F');
				btnParamNext.setMnemonic('N');
				pnButtonPanel.add(btnParamPrev);
				pnButtonPanel.add(btnParamNext);
				for(int i = 0;i<55;i++)
				{
					pnButtonPanel.add(new JLabel(" "));

				}
				pnButtonPanel.add(btnParameterHelp);
			}
			else if(MAND_DATA_SELECTED.equalsIgnoreCase(strMandCurveData))
			{
				btnCurvePrev.setMnemonic('B');
				btnCurveNext.setMnemonic('N');
				btnLoadSelection.setMnemonic('L');
				btnSaveSelection.setMnemonic('S');
				pnButtonPanel.add(btnLoadSelection);
				pnButtonPanel.add(btnSaveSelection);
				pnButtonPanel.add(btnCurvePrev);
				pnButtonPanel.add(btnCurveNext);

				for(int i = 0;i<30;i++)
				{
					pnButtonPanel.add(new JLabel(" "));

				}
				pnButtonPanel.add(btnCurveHelp);
			}
			pnButtonPanel.add(btnExit);
			pnMainPanel.add(new JLabel(""));
			pnMainPanel.add(pnButtonPanel);
			c.add(pnMainPanel,BorderLayout.CENTER);
			validate();
			repaint();

		}
		catch(ConverterException ce)
		{
			bnErrorFlag = true;
			System.out.println(" Converter Exception "+ ce);
			pwPrintWriter.println(" Converter Exception "+ ce);

		}
		catch(Exception e)
		{
			bnErrorFlag = true;
			System.out.println(" Exception in Parameter Details data "+ e);
			throw new ConverterException("Converter Exception");
		}
	}
	/**
	 * Keeps the Select All boxes in step with the marks after each cell update: all rows marked
	 * checks both boxes, anything less clears both. For example, 9 of 10 rows marked clears them.
	 * Both boxes are set because only one is on screen at a time.
	 */
	public void tableChanged(TableModelEvent evt)
	{

		if(evt.getType()==TableModelEvent.UPDATE)
		{
			int intSelectedCurves = 0;
			for(int i = 0;i< jtMandatory.getRowCount();i++)
			{
				Boolean bnCurveSelectFlag = (Boolean)jtMandatory.getValueAt(i,0);
				if(bnCurveSelectFlag.booleanValue())
				{
					intSelectedCurves++;
				}

			}
			if(intSelectedCurves==jtMandatory.getRowCount())
			{
				chCurveSelection.setSelected(true);
				chParameterSelection.setSelected(true);
			}
			else
			{
				chCurveSelection.setSelected(false);
				chParameterSelection.setSelected(false);
			}

		}
	}
	/**
	 * Registered only on the Process button, so Enter starts the conversion only while that button
	 * has focus.
	 */
	public void keyPressed(KeyEvent evt)
	{
		if(evt.getKeyCode()== KeyEvent.VK_ENTER)
		{
			btnProcessConversion.doClick();
		}
	}
	public void keyTyped(KeyEvent evt)
	{
	}
	public void keyReleased(KeyEvent evt)
	{
	}
	/**
	 * Attaches a click listener to the navigation list, then re-adds the west column with the
	 * Mandatory Data button and the list stacked in pnMandData.
	 */
	public void fnMandList() throws ConverterException
	{
		try
		{
			MouseListener mouseListener  = new MouseListener(){

					// A click rebuilds the view even on the entry already selected, which produces
					// no selection event for SharedListSelectionHandler.
					public void mouseClicked(java.awt.event.MouseEvent e)
					{

						try
						{
							//Mandatory Data
							if(jlMandData.getSelectedIndex()==0)
							{
								pwPrintWriter.println("element 1 selected ");
								MAND_DATA_SELECTED = strMandParameter;
								ParameterDetails();

							}

							if(jlMandData.getSelectedIndex() ==1)
							{
								pwPrintWriter.println("element 2 selected ");
								MAND_DATA_SELECTED = strMandCurveData;
								ParameterDetails();
							}
						}
						catch(Exception e11)
						{
							bnErrorFlag = true;
						}

					}
					public void mouseReleased(java.awt.event.MouseEvent  e)
					{
					}
					public void mouseEntered(java.awt.event.MouseEvent  e)
					{
					}
					public void mouseExited(java.awt.event.MouseEvent  e)
					{
					}

					public void mousePressed(java.awt.event.MouseEvent  e)
					{
					}
			};
			// The listener of an earlier call goes, so one click rebuilds the view once.
			jlMandData.removeMouseListener(mlMandData);
			mlMandData = mouseListener;
			jlMandData.addMouseListener(mlMandData);
			jlMandData.setBackground(new Color(239, 247, 251));
			jlMandData.setBorder(BorderFactory.createLineBorder(Color.black));
			pnMandData.setLayout(new GridLayout(2,1));
			pnMandData.add(btnMandData);
			pnMandData.add(jlMandData);
			pnNavMandData.setLayout(new GridLayout(4,1));
			pnNavMandData.setBackground(new Color(255, 245, 219));
			pnNavMandData.add(btnFileSelection);
			pnNavMandData.add(pnMandData);
			pnNavMandData.add(btnConvert);
			pnNavMandData.add(btnConvertSummary);
			c.add(pnNavMandData,BorderLayout.WEST);

		}

		catch(Exception e)
		{
			bnErrorFlag = true;
			System.out.println(" Exception  "+e);
			pwPrintWriter.println(" Exception  "+e);
			throw new ConverterException("Converter Exception");

		}
	}

	/**
	 * Writes the check marks of jtMandatory into the LasSectionInfo objects of the matching maps,
	 * then replaces list entries with those map objects so lists and maps agree. Rows are matched
	 * by the mnemonic in column 1. With no table yet, it throws a ConverterException, which the
	 * catch wraps again.
	 */
	public void setMandatoryData() throws ConverterException
	{
		try
		{
			pwPrintWriter.println("calling set mandatory data MAND_DATA_SELECTED"  + MAND_DATA_SELECTED);
			ArrayList alMandatoryData = null;
			Hashtable htLasData =  null;
			Hashtable htWellMap = null;
			Hashtable htRunparam = null;
			if(jtMandatory!=null)
			{
				if(MAND_DATA_SELECTED.equalsIgnoreCase(strMandParameter))
				{
					htWellMap = objLasDataFile.getLasData().getParameterData().getWellSectionData();
					htRunparam = objLasDataFile.getLasData().getParameterData().getRunParameterSectionData();

				}
				else if (MAND_DATA_SELECTED.equalsIgnoreCase(strMandCurveData))
				{
					htLasData = objLasDataFile.getLasData().getParameterData().getCurveSectionData();
				}

				for(int i = 0;i< jtMandatory.getRowCount();i++)
				{
					Boolean bnSelectFlag = (Boolean)jtMandatory.getValueAt(i,0);
					String strRow = (String)jtMandatory.getValueAt(i,1);

					if(MAND_DATA_SELECTED.equalsIgnoreCase(strMandParameter))
				{
				// For parameters, the first rows belong to the well map and the rest to the
				// run-parameter map. With 6 well entries, rows 0 to 5 look up the well map and row
				// 6 onward the run map, which relies on the table listing well rows first.
				if(i<htWellMap.size())
				{
				htLasData = htWellMap;
				}
				else
				{
				htLasData = htRunparam;
				}
				}

					// Rows whose mnemonic is not a key in the chosen map are skipped.
					if(htLasData.containsKey(strRow))
					{
						LasSectionInfo objLasDefinitionInfo =  (LasSectionInfo)htLasData.get(strRow);
						if(objLasDefinitionInfo!=null)
							{
								objLasDefinitionInfo.setIsSelected(bnSelectFlag);
								if(MAND_DATA_SELECTED.equalsIgnoreCase(strMandParameter))
								{
									  htWellMap = objLasDataFile.getLasData().getParameterData().getWellSectionData();
									  htRunparam = objLasDataFile.getLasData().getParameterData().getRunParameterSectionData();
								}
								else if (MAND_DATA_SELECTED.equalsIgnoreCase(strMandCurveData))
								{
									// For curves, the updated entry is also passed to
									// setCurveSectionData.
									objLasDataFile.getLasData().getParameterData().setCurveSectionData(objLasDefinitionInfo);
								}
							}
					}
				} //  end of for loop

				if(MAND_DATA_SELECTED.equalsIgnoreCase(strMandCurveData))

				{
					htLasData =  objLasDataFile.getLasData().getParameterData().getCurveSectionData();
					alMandatoryData = objLasDataFile.getLasData().getLogDefns();
				}
				else if(MAND_DATA_SELECTED.equalsIgnoreCase(strMandParameter))
				{				
					htWellMap = objLasDataFile.getLasData().getParameterData().getWellSectionData();
					htRunparam = objLasDataFile.getLasData().getParameterData().getRunParameterSectionData();
					alMandatoryData =  objLasDataFile.getLasData().getParameterSectionData();
				}

				if(htLasData!=null && alMandatoryData!=null)
				{
					pwPrintWriter.println(">>>> alSectionData size ..."+ alMandatoryData.size());
					// A second pass over the ordered section list replaces each entry whose
					// mnemonic is a map key with the map's object. List order stays the same while
					// the updated flags are shared.
					for(int i =0;i<alMandatoryData.size();i++)
					{
						LasSectionInfo objLasMnemData = (LasSectionInfo)alMandatoryData.get(i);
						if(MAND_DATA_SELECTED.equalsIgnoreCase(strMandParameter))
				{
				if(i<htWellMap.size())
				{
				htLasData = htWellMap;
				}
				else
				{
				htLasData = htRunparam;
				}
				}

						if(htLasData.containsKey(objLasMnemData.getMnemonic()))
						{

							alMandatoryData.set(i,(LasSectionInfo)htLasData.get(objLasMnemData.getMnemonic()));
						}

					}
				}

			}
			else
			{
				throw new ConverterException("Converter Exception in setMandatoryData, No mandatory section data");

			}

		}

		catch(Exception e)
		{
			bnErrorFlag = true;
			System.out.println("Converter Exception "+e);
			pwPrintWriter.println("Converter Exception "+e);
			throw new ConverterException("Converter Exception in setMandatoryData"+e);
		}


	}
	/**
	 * Lists the input folder, keeps names ending in "las" or "LAS", and refills the file table.
	 * strSource decides the reaction to a bad folder: "Button" clears both fields and "TextField"
	 * selects the text. With no folder set, "" only refocuses the field.
	 */
	public void fileSelectionTableDetails(String strSource)
	{
		try
		{
			pwPrintWriter.println(" INPUT_FILE_DIRECTORY setting text" + INPUT_FILE_DIRECTORY);
			if(INPUT_FILE_DIRECTORY!=null && !INPUT_FILE_DIRECTORY.equals(""))
			{
				if (INPUT_FILE_DIRECTORY!=null)
				{
					File objInFile = new File(INPUT_FILE_DIRECTORY);
					if(objInFile.isDirectory())
					{
						// list() returns names only; the full path is rebuilt below by joining
						// INPUT_FILE_DIRECTORY, "/" and the name.
						String strInputFiles[] = objInFile.list();
						pwPrintWriter.println("Number of files in input file directory " +strInputFiles.length);
						int intRowNum;
						if(vecFileDetails.size()>0)
						{
							vecFileDetails.clear();
						}
						for(int i =0;i<strInputFiles.length;i++)
						{
							if(vecFileDetails!=null)
							{
								// Numbers count only kept files: if the folder lists a.txt, b.las
								// and c.LAS, b gets 1 and c gets 2.
								intRowNum = vecFileDetails.size() + 1;
							}
							else
							{

								intRowNum = 1;
							}
							File objTempFile = new File(strInputFiles[i]);
							String strInFile = INPUT_FILE_DIRECTORY + "/"+objTempFile.getName();
							// The suffix test covers two case forms and needs no dot: "x.las" and
							// "X.LAS" pass, "x.Las" fails, and a name like "atlas" passes.
							if(strInFile!=null && (strInFile.endsWith("las") || strInFile.endsWith("LAS")))
							{
								FileDetails objFileDetails = new FileDetails();
								objFileDetails.setSNo(intRowNum);
								objFileDetails.setInputFile(strInFile);

								objFileDetails.setIsSelected(false);
								vecFileDetails.add(objFileDetails);

							}
						}
						// With no matches, the fields are cleared and the input chooser is
						// reopened through doClick, which runs the input-folder branch and calls
						// this method again.
						if(vecFileDetails.size()==0)
						{
							JOptionPane.showMessageDialog(null,"No LAS files exists in the selected input folder ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
							txtInputFile.setText("");
							txtDestFile.setText("");
							txtInputFile.requestFocusInWindow();
							btnInputFile.doClick();

						}
						// If the table already had rows, they are cleared and LAS_FILE_SELECTED
						// blanked, so the match below finds no row to preselect.
						int intRowCount = jtCurrentTable.getRowCount();

						if (intRowCount > 0)
						{
							dmCurrentData.setRowCount(0);

							LAS_FILE_SELECTED= "";
							intRowCount = 0;
						} 


						int intSelectedRowNum = -1;
						for(int i=intRowCount;i<vecFileDetails.size();i++)
						{

							// "Select" must match the header in strCurrentFileHeader; the renderer
							// and editor are set again on every row.
							jtCurrentTable.getColumn("Select").setCellRenderer(new ButtonRenderer());
							jtCurrentTable.getColumn("Select").setCellEditor(
							        new ButtonEditor(new JCheckBox()));
							FileDetails objFileDetail = (FileDetails)vecFileDetails.elementAt(i);
							// The row whose path equals LAS_FILE_SELECTED, ignoring case, is
							// remembered for preselection.
							if(objFileDetail.getInputFile().equalsIgnoreCase(LAS_FILE_SELECTED))
							{

								intSelectedRowNum = i;


							}
							dmCurrentData.addRow(objFileDetail.createRow());
							if(jtCurrentTable!=null)
							{
								jtCurrentTable.changeSelection(intSelectedRowNum,2,false,false);
							}

						}
					}
					else
					{
						// When the path is not a directory, the message is shown, the fields are
						// handled by source, and any rows and the selected file are cleared.
						JOptionPane.showMessageDialog(null,"Please select a valid folder ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);

						if(strSource!=null)
						{

							if(strSource.equalsIgnoreCase("Button"))
							{
								txtInputFile.setText("");
								txtDestFile.setText("");
								txtInputFile.requestFocusInWindow();
							}
							else if(strSource.equalsIgnoreCase("TextField"))
							{
								txtInputFile.selectAll();
								txtInputFile.requestFocusInWindow();

							}
						}
						if(dmCurrentData!=null && jtCurrentTable.getRowCount() > 0)
						{
							dmCurrentData.setRowCount(0);
							LAS_FILE_SELECTED= "";
						}


					}

				}
			}
			else if(strSource!=null && !strSource.equals(""))
			{
				JOptionPane.showMessageDialog(null,"Please select input LAS file folder ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
				txtInputFile.requestFocusInWindow();

			}
			else if(strSource.equals(""))
			{
				// An empty source with no folder just returns focus to the input field.
				txtInputFile.requestFocusInWindow();
			}
		}
		catch(Exception e)
		{
			bnErrorFlag = true;
			System.out.println("Exception in fileSelectionTableDetails" +  e);
			pwPrintWriter.println("Exception in fileSelectionTableDetails" +  e);

		}
	}

	/**
	 * Opens a directory chooser for the destination, then checks the input folder. The chooser
	 * starts at DEST_FILE_DIRECTORY when it is non-empty, at its default when that is "", at
	 * INPUT_FILE_DIRECTORY when the destination is null, and at the application folder when both
	 * are null. A chosen directory becomes DEST_FILE_DIRECTORY in canonical form.
	 */
	public void showAndCheckFolder()
	{
		try
		{

			System.out.println(" in showAndCheckFolder INPUT_FILE_DIRECTORY" + INPUT_FILE_DIRECTORY +"::::");

			File objFile =  null;
			if(DEST_FILE_DIRECTORY!=null){
				System.out.println( " dest not null");
				if(!DEST_FILE_DIRECTORY.equals(""))
				{
					objFile = new File(DEST_FILE_DIRECTORY);
				}



			}
			else if(INPUT_FILE_DIRECTORY!=null)
			{
				System.out.println( " in not null");
				objFile =  new File(INPUT_FILE_DIRECTORY);

			}
			else if(INPUT_FILE_DIRECTORY==null && DEST_FILE_DIRECTORY==null)
			{
				System.out.println( " both are null");
				objFile =  new File(".");
				String strCurPath = objFile.getCanonicalPath();
				File objDestFile = new File(strCurPath);
				String strFinalPath = objDestFile.getParent();

				objFile = new File(strFinalPath);

			}
			JFileChooser objChooser = new JFileChooser();
			objChooser.setCurrentDirectory(objFile);
			objChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);

			int intOption = objChooser.showOpenDialog(null);
			File objFolder = null;
			if(intOption != JFileChooser.CANCEL_OPTION)
			{

				objFolder = objChooser.getSelectedFile();
			}
			// Cancel gives null and leaves everything as it was.
			if(objFolder != null)
			{
				if(objFolder.isDirectory())
				{

					String strFolderName = objFolder.getCanonicalPath();

					txtDestFile.setText(strFolderName);
					DEST_FILE_DIRECTORY = strFolderName;
					// With no input folder known, the user is asked for one and its chooser opens
					// right away.
					if(INPUT_FILE_DIRECTORY!=null)
					{
						File objInputFolder = new File(INPUT_FILE_DIRECTORY);
						if(!objInputFolder.isDirectory())
						{
							JOptionPane.showMessageDialog(null,"Specified input folder doesn't exist ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
							txtInputFile.requestFocusInWindow();
							return;
						}
						else
						{
							File objCurFile = new File(".");
							String strCurPath = objCurFile.getCanonicalPath();
							File objDestFile = new File(strCurPath);
							String strFinalPath = objDestFile.getParent();
							pwPrintWriter.println("The CurrentPath is >>>>>>>>>>>>>> "+ strFinalPath);

							// As elsewhere, a destination outside the application folder only
							// triggers an information message.
							if(!strFinalPath.trim().equalsIgnoreCase(txtDestFile.getText().trim()))
							{

								JOptionPane.showMessageDialog(null,"Destination folder is the not the same as the Application folder("+ strFinalPath +"), \nHence stylesheets will not be applied for the generated files ", "LAS to WITSML Conversion", JOptionPane.INFORMATION_MESSAGE);
								return;
							}

						}
					}
					else
					{
						JOptionPane.showMessageDialog(null,"Please select Input LAS File Folder ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);

						btnInputFile.requestFocusInWindow();
						btnInputFile.doClick();

					}

				}
				else
				{

					JOptionPane.showMessageDialog(null,"Specified destination folder doesn't exist ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
					txtDestFile.requestFocusInWindow();

				}
				pwPrintWriter.println("DEST_FILE_DIRECTORY is .."+DEST_FILE_DIRECTORY+".." );

			}
		}
		catch(Exception e)
		{

			bnErrorFlag = true;
			System.out.println("Exception is ..."+e);
		}
	}

	/**
	 * Writes the curve marks to <app>/selections/<well>_<run>.xml once at least two are marked.
	 * The well name comes from LasData, or from the cached parameter rows when that is null, and
	 * '"' and '#' become spaces. For example, well A#1 with run 2 gives "A 1_2.xml". An existing
	 * file needs a Yes before it is overwritten.
	 */
	public void saveSelections()
	{
		try
		{
			int intSelectedRow =  0;
			if (jtMandatory != null)
			{
				for (int i = 0; i < jtMandatory.getRowCount(); i++)
				{
					Boolean bnCurveSelectFlag = (Boolean) jtMandatory
							.getValueAt(i, 0);
					if (bnCurveSelectFlag.booleanValue())
					{
						intSelectedRow++;
					}
				}

			}
			if(intSelectedRow<2)
			{
				JOptionPane
				.showMessageDialog(
						null,
						"Atleast two Curves are to be selected, Please select another curve",
						"LAS to WITSML Conversion",
						JOptionPane.INFORMATION_MESSAGE);
				return ;

			}

		
			String strWell = objLasDataFile.getLasData().getWell();
			if(strWell==null)
			{
				// Scans the cached parameter rows for the WELL mnemonic, ignoring case; the last
				// match wins. If none is found, strWell stays null and the replace below throws
				// into the catch.
				for (int i = 0; i < alParameterData.size(); i++)
				{
					LasSectionInfo objTempLasSectionInfo = (LasSectionInfo) alParameterData
					.get(i);
					if (objTempLasSectionInfo.getMnemonic().equalsIgnoreCase(
					"WELL"))
					{
						strWell = objTempLasSectionInfo.getValue();
					}
			}
			}
			strWell = strWell.replace('"',' ');
			strWell = strWell.replace('#',' ');
			// The run number is appended after "_"; string concatenation writes a null run number
			// as "null".
			strSelectionFileName  = strWell+"_"+objLasDataFile.getRunNumber();
			if(strSelectionFileName!=null && !strSelectionFileName.equals("null") && !strSelectionFileName.equals(""))
			{


				strSelectionFileName = strSelectionFileName.trim();
				// The name recorded for the summary is the text after the last '/', kept without
				// ".xml"; the summary appends ".xml" itself, while the file path below adds the
				// selections folder and ".xml".
				strSelectionName = strSelectionFileName.substring(strSelectionFileName.lastIndexOf("/") + 1,strSelectionFileName.length());
				objLasDataFile.setSelectionFile(strSelectionName);
				if(strSelectionFileName.equals(""))
				{
					JOptionPane.showMessageDialog(null,"Enter a file name for saving selections ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
					return;
				}
				File objCurFile = new File(".");
				String strCurPath = objCurFile.getCanonicalPath();
				File objDestFile = new File(strCurPath);
				String strFinalPath = objDestFile.getParent();
				pwPrintWriter.println("The strSelectionFileName is >>>>>>>>>>>>>> "+ strSelectionFileName);	
				strSelectionFileName = strFinalPath+"/selections/"+ strSelectionFileName+".xml";
				pwPrintWriter.println("The strSelectionFileName is >>>>>>>>>>>>>> "+ strSelectionFileName);
				boolean bnSelectionFile = true ;
					int intResult = -1;
					// An existing file is overwritten only after a Yes; No or closing the dialog
					// returns without writing.
					if(new File(strSelectionFileName).exists())
					{
						intResult=JOptionPane.showConfirmDialog(null,"Selections already exists with this name\n, Previous selections will be overwritten, Do you wish to save", "LAS to WITSML Conversion", JOptionPane.YES_NO_OPTION);
						if (intResult != JOptionPane.YES_OPTION)
						{
							return;
						}
						bnSelectionFile =  true;

					}
					if(bnSelectionFile)
					{
						// This is save selection XML file for the selections
						DocumentBuilderFactory objDocumentBuilderFactory =  DocumentBuilderFactory.newInstance();
						DocumentBuilder objDocument = objDocumentBuilderFactory.newDocumentBuilder();
						Document mainDocument = objDocument.newDocument();
						// The output is <obtania><selections><logCurveInfo mnemonic=".."
						// selected="Y|N"/>...</selections></obtania>, with one element per
						// table row in table order.
						Element mainRootElement = mainDocument.createElement("obtania");
						mainDocument.appendChild(mainRootElement);
						Element selections = mainDocument.createElement("selections");
						mainRootElement.appendChild(selections);	
						// Adding the curve data
						if(jtMandatory!=null)
						{
							pwPrintWriter.println("Number of curves " + jtMandatory.getRowCount());
							for(int i = 0;i<jtMandatory.getRowCount();i++)
							{

								Element logCurveInfo = mainDocument.createElement("logCurveInfo");	
								String strMnem = (String)jtMandatory.getValueAt(i,1);
								if(strMnem!=null)
								{
									logCurveInfo.setAttribute("mnemonic" ,strMnem);
								}
								Boolean bnSelected = (Boolean)jtMandatory.getValueAt(i,0);
								String strSelected = "N";
								// The Boolean mark is unboxed: true writes "Y" and false writes
								// "N".
								if(bnSelected)
								{
								strSelected = "Y";	
								}
								logCurveInfo.setAttribute("selected" ,strSelected);
								selections.appendChild(logCurveInfo);
							}
						}
						// Saving data in XML file
						TransformerFactory objTransformerFactory = TransformerFactory.newInstance();
						Transformer transformer = objTransformerFactory.newTransformer();
						// INDENT asks for line breaks. The second key is a processor extension
						// that sets the indent width to 5 where the transformer supports it.
						transformer.setOutputProperty(OutputKeys.INDENT, "yes");
						transformer.setOutputProperty("{http://xml.apache.org/xslt}indent-amount","5");	
						DOMSource objSource =  new DOMSource(mainDocument);
						// A String passed to StreamResult is treated as a system identifier, and
						// the transform writes there.
						StreamResult objResult = new StreamResult(strSelectionFileName);
						transformer.transform(objSource,objResult);
						JOptionPane.showMessageDialog(null,"Selections are saved with name "+strSelectionFileName,"LAS to WITSML Conversion", JOptionPane.INFORMATION_MESSAGE);


					}
			}
			else if(strSelectionFileName!=null && strSelectionFileName.trim().equals(""))
			{
					JOptionPane.showMessageDialog(null,"Enter a file name for saving selections ", "LAS to WITSML Conversion", JOptionPane.ERROR_MESSAGE);
					return;
			}

		}
		catch(Exception e)
		{

			bnErrorFlag = true;
			System.out.println(" Exception in saving selections " +  e.getMessage());
			pwPrintWriter.println(" Exception in saving selections " +  e.getMessage());

		}

	}

        /**
         * Opens the help page at the anchor for the screen in a new 800x400 frame. For example,
         * "CurveData" loads <parent>/help/OBTANIAConverter_Help.html#CurveData. A missing page
         * raises the IOException caught below.
         */
        public void showHelp(String strHelpName)
        {
		try 
		{

                	File objCurFile = new File(".");
	        	String strCurPath = objCurFile.getCanonicalPath();
	        	File objDestFile = new File(strCurPath);
	        	String strFinalPath = objDestFile.getParent();
                        String strUrlLink = "file:"+strFinalPath+"/help/OBTANIAConverter_Help.html#"+strHelpName;
			JEditorPane editorPane = new JEditorPane(strUrlLink);
               		editorPane.setEditable(false);
               		JScrollPane editorScrollPane = new JScrollPane(editorPane);
 
		        JFrame fmHelp = new JFrame();

        		fmHelp.getContentPane().add(editorScrollPane,BorderLayout.CENTER);

        		fmHelp.setSize(800, 400);
        		// DISPOSE_ON_CLOSE closes only the help window; the main frame keeps running.
        		fmHelp.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
 
               		fmHelp.setVisible(true);
		}
		catch (java.io.IOException ioe) 
		{
		bnErrorFlag = true;
		System.out.println("IOException is .."+ioe);
		pwPrintWriter.println("IOException is .."+ioe);
		}
        }
	/**
	 * Builds the frame, then sizes it. setBounds after pack replaces the packed size with 900 by
	 * 650 at position 50,50.
	 */
	public static void main(String args[])
	{
		String strVersion = System.getProperty("java.version");
		System.out.println("The version is " + strVersion);
                LasWitsml objMain =  new LasWitsml();
		objMain.setTitle("LAS to WITSML Converter");
		objMain.pack();
		objMain.setBounds(50,50,900,650);
		objMain.setVisible(true);
		objMain.setDefaultCloseOperation(EXIT_ON_CLOSE);
        }


	/**
	 * Rebuilds the view when the list selection settles: index 0 shows Parameters, 1 shows Curve
	 * Data, and -1 is only logged. Adjusting events are ignored, so one change gives one rebuild.
	 */
	class SharedListSelectionHandler implements ListSelectionListener
	{
		public void valueChanged(ListSelectionEvent e)
		{

			try
			{

				ListSelectionModel lsm = (ListSelectionModel)e.getSource();

				if (!e.getValueIsAdjusting())
				{

					if (lsm.getMinSelectionIndex() == -1)
					{


						pwPrintWriter.println("no element selected ");

					}
					else if (lsm.getMinSelectionIndex() ==0)
					{
						pwPrintWriter.println("element 1 selected ");
						MAND_DATA_SELECTED = strMandParameter;
						ParameterDetails();
					}
					else if(lsm.getMinSelectionIndex() ==1)
					{
						pwPrintWriter.println("element 2 selected ");
						MAND_DATA_SELECTED = strMandCurveData;
						ParameterDetails();

					}


				}
			}
			catch(ConverterException ce)
			{
				bnErrorFlag = true;
				System.out.println(" Exception in displaying mandatory data "+ ce );
				pwPrintWriter.println(" Exception in displaying mandatory data "+ ce );

			}

		}
	}

}
