/*
 * Converts every LAS file in an input folder to WITSML output in one run, driven from main with
 * four paths: input folder, destination folder, mapping file and curve selection file.
 * performConversion validates the paths with checkArguments, opens a log file and lists candidate
 * files with getLASFiles. For each file it loads the data through LasDataFile, reads the parameter
 * and curve definition sections, marks curves with applySelection, and writes output only when
 * enough curves are selected. The objLasDataFile field is replaced for each file and read by
 * applySelection, so applySelection must run after the current file's curve definitions are read.
 */
package com.obtania;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * OBTANIA - This converter lets you transform LAS (*.las) files to
 * WITSML files as a batch.
 * The program takes 4 arguments
 * 1. Input LAS Folder
 * 2. Destination WITSML Folder
 * 3. Mapping File
 * 4. Curve Selection File
 */

public class LasWitsmlBatch {

  /**
   * Paths supplied by the caller; they are public and not checked until checkArguments runs, so
   * they can still be changed between construction and performConversion.
   */
  public String INPUT_LAS_DIRECTORY;
  public String DEST_FILE_DIRECTORY;
  public String MAPPING_FILE;
  public String SELECTION_FILE;

  /**
   * Per-file working state: performConversion assigns a new objLasDataFile and new lists for each
   * LAS file, and applySelection reaches the current file's curve definitions through
   * objLasDataFile.
   */
  LasDataFile objLasDataFile = null;
  LasData objLasData = null;
  ArrayList alParameterData = null;
  ArrayList alCurveData = null;


  /**
   * Only stores the four paths and echoes them to standard output; validation is left to
   * checkArguments.
   */
  public LasWitsmlBatch(String a_strInputDir, String a_strDestinationDir, String a_strMappingFile, String a_strSelectionFile) {

    INPUT_LAS_DIRECTORY = a_strInputDir;
    DEST_FILE_DIRECTORY = a_strDestinationDir;
    MAPPING_FILE = a_strMappingFile;
    SELECTION_FILE = a_strSelectionFile;


    System.out.println(" Input LAS Folder .." + INPUT_LAS_DIRECTORY);
    System.out.println(" Destination WITSML Folder .." + DEST_FILE_DIRECTORY);
    System.out.println(" Mapping File .." + MAPPING_FILE);
    System.out.println(" Selection File.." + SELECTION_FILE);
  }

  /**
   * Checks the paths in a fixed order and stops at the first problem. All four values must be
   * non-null and non-empty, the input and destination must be existing directories, and the
   * mapping and selection files must exist and not be directories. Each failure is thrown and
   * caught right here, so the caller never sees the exception; only the printed message and a
   * false return report it.
   */
  public boolean checkArguments() throws ConverterException {
    File objFile = null;
    boolean boolChkFlag = true;
    try {
      if (INPUT_LAS_DIRECTORY == null || INPUT_LAS_DIRECTORY.equals("")) {
        boolChkFlag = false;
        throw new ConverterException("Please provide an input LAS Folder ");
      } else if (DEST_FILE_DIRECTORY == null || DEST_FILE_DIRECTORY.equals("")) {
        boolChkFlag = false;
        throw new ConverterException("Please provide Destinator Folder ");
      } else if (MAPPING_FILE == null || MAPPING_FILE.equals("")) {
        boolChkFlag = false;
        throw new ConverterException("Please provide mapping file ");
      } else if (SELECTION_FILE == null || SELECTION_FILE.equals("")) {
        boolChkFlag = false;
        throw new ConverterException("Please provide selection file ");
      } else if (INPUT_LAS_DIRECTORY != null && !(new File(INPUT_LAS_DIRECTORY).isDirectory())) {

        boolChkFlag = false;
        throw new ConverterException("Not a valid input LAS File folder ");
      } else if (DEST_FILE_DIRECTORY != null && !(new File(DEST_FILE_DIRECTORY).isDirectory())) {

        boolChkFlag = false;
        throw new ConverterException("Not a valid destination folder ");
      } else if (MAPPING_FILE != null) {
        objFile = new File(MAPPING_FILE);
        if (objFile.isDirectory()) {
          boolChkFlag = false;
          throw new ConverterException(" Not a valid mapping file");
        } else if (!objFile.exists()) {
          boolChkFlag = false;
          throw new ConverterException("Mapping file does not exist");
        }
      }
      // A separate if rather than another else-if, so the selection file is checked only after the
      // mapping-file branch completes without throwing.
      if (SELECTION_FILE != null) {
        objFile = new File(SELECTION_FILE);
        if (objFile.isDirectory()) {
          boolChkFlag = false;
          throw new ConverterException(" Not a valid selection file");
        } else if (!objFile.exists()) {
          boolChkFlag = false;
          throw new ConverterException("Selection file does not exist");
        }
      }
    } catch (ConverterException converterException) {
      System.out.println("Exception in check arguments .." + converterException.getMessage());
    } catch (Exception ex) {
      System.out.println("Exception in check arguments .." + ex.getMessage());
    }
    return boolChkFlag;
  }

  /* perform conversion for a given input folder */
  public void performConversion() {
    // The whole run sits in one try block, so any exception from validation, log setup or a single
    // file ends processing of all remaining files. The finally block closes the log writer if it
    // was opened.
    PrintWriter objLogWriter = null;
    try {
      boolean isDefaultCurveFound = false;
      // take complete path of the current directory and take its parent to write
      // the log into the log file
      File objFile = null;

      Vector vRetValue = null;
      String strLasFileName = null;
      // checkArguments has already printed its own reason; this exception only stops the run
      // before any log file is created.
      if (!checkArguments()) {
        throw new ConverterException("Please provide valid inputs for conversion ");
      } else {
        // The log goes under the parent of the canonical working directory: running from
        // /opt/tool/bin writes /opt/tool/log/LASWITSML_BATCH.log. The log folder must already
        // exist, and the false flag overwrites the file on each run.
        objFile = new File(".");
        objFile = new File(objFile.getCanonicalPath());
        String strInstallPath = objFile.getParent();

        FileWriter fileWriter = new FileWriter(strInstallPath + "/log/LASWITSML_BATCH.log", false);
        // Auto-flush is on, so each println reaches the log file at once.
        objLogWriter = new PrintWriter(fileWriter, true);


        // getLASFiles returns null when the folder cannot be listed and an empty Vector when no
        // names match; both end the run.
        vRetValue = getLASFiles();
        if (vRetValue == null) {
          throw new ConverterException("Input LAS folder is empty ");
        } else if (vRetValue.size() == 0) {
          throw new ConverterException("No LAS files exists in the selected input folder ");
        } else {
          System.out.println("Total Number of LAS files in input file directory " + vRetValue.size());
          // loop till all files in the input file directory are converted

          for (int intFileCounter = 0; intFileCounter < vRetValue.size(); intFileCounter++) {
            strLasFileName = (String) vRetValue.elementAt(intFileCounter);
            // Each new LasDataFile gets the run's single log writer, so messages from all files
            // land in one log.
            objLasDataFile = new LasDataFile();
            objLasDataFile.setLogger(objLogWriter);
            alParameterData = new ArrayList();
            alCurveData = new ArrayList();
            if (objLasDataFile != null) {
              // mapping file setup
              objLasDataFile.setMappingFile(MAPPING_FILE);
              objLasDataFile.LoadFileData(strLasFileName);
              LasData objLasData = objLasDataFile.getLasData();

              objLasData.setInputLasFile(strLasFileName);
              // destination file setup

              String strDestFileName = strLasFileName;
              // The destination keeps only the base name before the extension. For /in/WELL1.las
              // the name is WELL1.las, indexOf(".LAS") is -1 and indexOf(".las") is 5, so the
              // destination becomes DEST/WELL1. A name with neither ".LAS" nor ".las" leaves the
              // destination unset.
              strDestFileName = (new File(strDestFileName)).getName();

              System.out.println("The fileName is >>>>>>>>>>>>>>>>>>> " + strDestFileName);
              int intDotCount = 0;
              intDotCount = strDestFileName.indexOf(".LAS");
              if (intDotCount == -1)
                intDotCount = strDestFileName.indexOf(".las");


              System.out.println("intFileNameIndex" + intDotCount);
              if (intDotCount != -1) {

                objLasData.setDestFile(DEST_FILE_DIRECTORY + "/" + strDestFileName.substring(0, intDotCount));

              }
              objLasDataFile.setSelectionFile(SELECTION_FILE);
              System.out.print(" INPUT " + objLasData.getInputLasFile());

              System.out.print(">>>DESTINATION " + objLasData.getDestFile());

              System.out.print(">>>MAPPING " + objLasDataFile.getMappingFile());

              System.out.println(">>>SELECTION " + objLasDataFile.getSelectionFile());

              // default parameters & curve selections
              objLasDataFile.readParametersSectionData(objLasData.getInputLasFile(), objLasData);
              alParameterData = objLasDataFile.getLasData().getParameterSectionData();
              System.out.println("Parameter data size .." + alParameterData.size());
              // The curve definitions come from the ~C section and must be loaded here, because
              // applySelection marks entries in this list.
              objLasDataFile.readLogDefinitionsData(objLasData.getInputLasFile(), null, "~C", objLasData);
              // selections are applied here
              applySelection(objLasDataFile.getSelectionFile());
              // Read after applySelection, so each entry carries the flag set there.
              alCurveData = objLasDataFile.getLasData().getLogDefns();
              System.out.println("Curve Defns after applying selections is " + alCurveData.size());

              // check for a selected default curve DEPT / TIME
              isDefaultCurveFound = false;
              // A file can be converted only if DEPT or TIME, in any letter case, is among the
              // selected curves; this scan sets that flag.
              LasSectionInfo objLasLogSectionInfo = null;
              for (int k = 0; k < alCurveData.size(); k++) {
                objLasLogSectionInfo = (LasSectionInfo) alCurveData.get(k);
                if (objLasLogSectionInfo.getIsSelected()) {
                  String strTemp = objLasLogSectionInfo.getMnemonic();
                  if (strTemp.equalsIgnoreCase("DEPT") || strTemp.equalsIgnoreCase("TIME")) {
                    isDefaultCurveFound = true;
                  }
                }
              }
              // Counts the selected curves. A file with fewer than two is skipped with a log
              // message rather than an exception, so the loop moves on to the next file.
              int countOfFileConverted = 0;

              // count the selected curves
              for (int k = 0; k < alCurveData.size(); k++) {
                objLasLogSectionInfo = (LasSectionInfo) alCurveData.get(k);
                if (objLasLogSectionInfo.getIsSelected()) {
                  countOfFileConverted++;
                }
              }

              if (countOfFileConverted < 2) {
                if (countOfFileConverted < 2) {
                  objLogWriter.println("Atleast two curves should  be selected for conversion.\n Please proceed manually or modify the selections file");
                  System.out.println("Atleast two curves should  be selected for conversion.\n Please proceed manually or modify the selections file");
                } else {
                  throw new ConverterException("Cannot convert the LAS file " + objLasData.getInputLasFile());
                }

              } else {
                // The well section is processed before the log section, and setOutputFiles gives
                // each file a new empty Vector.
                if (isDefaultCurveFound) {
                  objLasDataFile.setOutputFiles(new Vector());
                  objLasDataFile.processWellSection(objLasData.getInputLasFile(), objLasData);
                  objLasDataFile.processLogSection(objLasData.getInputLasFile(), objLasData);
                } else {
                  objLogWriter.println("Default Curves(DEPT/TIME) not selected for conversion.\n Please proceed manually or modify the selections file");
                  System.out.println("Default Curves(DEPT/TIME) not selected for conversion.\n Please proceed manually or modify the selections file");
                }


              }
            }

          }


        }

      }
    } catch (ConverterException converterException) {
      System.out.println("ConverterException in performConversion .." + converterException.getMessage());
    } catch (Exception ex) {
      System.out.println("Exception in performConversion .." + ex.getMessage());
    } finally {
      if (objLogWriter != null)
        objLogWriter.close();
    }
  }

  /**
   * Lists the input folder's entry names and keeps those ending in "las" or "LAS" as full paths
   * built as folder + "/" + name. The test looks only at the last three characters, so "x.las" and
   * "x.LAS" match but "x.Las" does not. Any failure, including a missing folder, is printed and
   * turned into a null return.
   */
  public Vector getLASFiles() {
    try {
      String strFileName = "";
      File objFile = null;
      if (INPUT_LAS_DIRECTORY != null) {
        objFile = new File(INPUT_LAS_DIRECTORY);
        if (objFile.isDirectory()) {
          // collect all LAS files in the input file directory
          Vector objVector = new Vector();
          String[] strRetVal = objFile.list();
          String strFullFileName = "";
          if (objVector.size() > 0) {
            // reset the existing entries
            objVector.clear();
          }
          for (int i = 0; i < strRetVal.length; i++) {
            // Entry names from list() carry no path, so getName returns them unchanged.
            objFile = new File(strRetVal[i]);
            strFileName = objFile.getName();

            // get full path
            strFullFileName = INPUT_LAS_DIRECTORY + "/" + strFileName;
            if (strFullFileName != null) {
              if (strFullFileName.endsWith("las") || strFullFileName.endsWith("LAS")) {
                objVector.add(strFullFileName);
              }
            }

          }
          return objVector;
        } else {
          throw new ConverterException("Input LAS folder is not a valid folder ");
        }
      } else {
        throw new ConverterException("Input LAS folder is not a valid folder ");
      }

    } catch (Exception ex) {
      System.out.println("Exception in getLASFiles " + ex.getMessage());
      return null;
    }
  }

  /**
   * Reads the selection XML and sets the flag on every curve definition of the current
   * objLasDataFile. The flag is true when the curve's mnemonic appears on a logCurveInfo element
   * with selected='Y' under obtania/selections, and false otherwise. Matching uses List.contains,
   * so it is exact and case-sensitive: a selection of "dept" does not mark a curve named "DEPT".
   * Parse or query errors are printed and leave the flags untouched.
   */
  public void applySelection(String a_strCurveSelFileName) {
    // selected curve mnemonics
    ArrayList alLocal = new ArrayList();

    try {

      DocumentBuilderFactory aDBF = DocumentBuilderFactory.newInstance();
      // do not resolve external entities
      aDBF.setFeature("http://xml.org/sax/features/external-general-entities", false);
      aDBF.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      DocumentBuilder aDB = aDBF.newDocumentBuilder();
      Document aSelDoc = aDB.parse(a_strCurveSelFileName);
      System.out.println(" selected document " + aSelDoc);
      // Uses org.apache.xpath.XPathAPI to get a selection of nodes
      NodeList aNodes_selections = null;
      // Get the nodeList
      String strQuery;

      // The leading // matches an obtania element at any depth of the document.
      strQuery = "//obtania/selections/logCurveInfo[@selected='Y']";

      aNodes_selections = XPathAPI.selectNodeList(aSelDoc, strQuery);
      System.out.println(" Number of Curves selected  .." + aNodes_selections.getLength());
      if (aNodes_selections != null && aNodes_selections.getLength() > 0)
        for (int n = 0; n < aNodes_selections.getLength(); n++) {
          Element nodeCurrent = (Element) aNodes_selections.item(n);
          // Gets the mnemonic attribute from the node
          Attr attribCurrent = nodeCurrent.getAttributeNode("mnemonic");
          String strSelectedCurve = attribCurrent.getValue();
          if (strSelectedCurve != null)
            alLocal.add(strSelectedCurve);

        }

      System.out.println(" LOAD SELECTIONS CURVE SIZE .." + alLocal.size());
      ArrayList alLocalDefns = objLasDataFile.getLasData().getLogDefns();
      if (alLocalDefns != null && alLocalDefns.size() > 0) {
        for (int intCounter = 0; intCounter < alLocalDefns.size(); intCounter++) {
          LasSectionInfo objLasLogSectionInfo_l = (LasSectionInfo) alLocalDefns.get(intCounter);
          if (alLocal.contains(objLasLogSectionInfo_l.getMnemonic())) {
            objLasLogSectionInfo_l.setIsSelected(new Boolean(true));
          } else
          {
            objLasLogSectionInfo_l.setIsSelected(new Boolean(false));
          }
          alLocalDefns.set(intCounter, objLasLogSectionInfo_l);
        }
      }

    } catch (ParserConfigurationException e) {
      System.out.println("Error loading selections .ParserConfigurationException .." + e.getMessage());
    } catch (SAXException se) {
      System.out.println("Error loading selections .SAXException.." + se.getMessage());
    } catch (TransformerException es) {
      System.out.println("Error loading selections .TransformerException.." + es);
    } catch (Exception ex) {
      System.out.println("Exception in applying selections ");
    }

  }


  /**
   * Needs at least four arguments. With fewer it prints the usage and returns normally; any
   * arguments beyond the fourth are ignored.
   */
  public static void main(String[] args) throws ConverterException {

    String strInputDir = "";
    String strDestinationDir = "";
    String strMappingFileName = "";
    String strSelectionFileName = "";
    try {
      System.out.println(" Number of arguments provided " + args.length);
      if (args.length < 4) {
        System.err.println("Usage: LasWitsmlBatch InputLASFolder DestinationWITSMLFolder " +
            "MappingFile CurveSelectionFile");
      } else {
        if (args[0] != null) {
          strInputDir = args[0];
        }
        if (args[1] != null) {
          strDestinationDir = args[1];
        }
        if (args[2] != null) {
          strMappingFileName = args[2];
        }
        if (args[3] != null) {
          strSelectionFileName = args[3];
        }

        LasWitsmlBatch objBatchConversion = new LasWitsmlBatch(strInputDir, strDestinationDir, strMappingFileName, strSelectionFileName);
        objBatchConversion.performConversion();
      }
    } catch (Exception ex) {
      System.out.println("Exception in main method .." + ex.getMessage());
    }
  }

}
