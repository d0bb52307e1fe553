package com.obtania;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * This class parses a LAS file into the model classes and writes WITSML documents from that data.
 */
public class LasDataFile
{
	LasData objLasData = null;
	LasSectionInfo objLasSectionInfo = null;
	/**
	 * Holds a character code; readVersionInformation can change it to ',' or tab.
	 */
	int intDelimiter = ' ';
	int intWellParamSize = -1;
	int intRunNumber=0;
	String strVersion = "";//version information of the LAS 
	String strWrap ="";//wrap information of the LAS
	/**
	 * strLineData through strArrayAsocs hold the latest result of getLineFromBlock and
	 * getLineData. Each call overwrites them, so callers read them before the next call.
	 */
	String strLineData = null;
	String strMnemonic = null;
	String strUnits = null;
	String strValue = null;
	String strDescription = null;
	String strFormat = null;
	String strArrayAsocs = null;
	String strMappingFile = null;
	String strSelectionFile = null;
	ArrayList alWellData = null;
	ArrayList alSelectedCurves = null;
	ArrayList alDataArray = null;

	FileInputStream inFileInputStream = null;
	DataInputStream inDataInputStream = null;
	DocumentBuilderFactory domFactory = null;
	DocumentBuilder domBuilder = null;
	Document newDoc = null; 
	Element root = null;
	Node documentNode=null;
	Hashtable htMappingChangedElements= null;
	Vector vecGeneratedFiles = null;
	Hashtable htUnitMapping = null;
	/**
	 * Every parsing and writing method logs here; setLogger must be called before them, as the
	 * field starts null.
	 */
	PrintWriter pwPrintWriter = null;

	/**
	 * Constructor to initialize the data members.
	 */
	public LasDataFile()
	{
		try
		{
			vecGeneratedFiles = new Vector();
			htUnitMapping = new Hashtable();

			// The arrays pair by position, and keys are case-sensitive, so "F" becomes "ft" while
			// "f" is left as is.
			String[] lasUnits = {"F", "M", "DEC", "G/C3", "GAPI", "HRS", "IN", "LBS", "MV", "NAPI", "OHMM", "US/F"};
			String[] WITSMLUnits = {"ft", "m", "Euc", "g/cm3", "gAPI", "3600.s", "(1/12).ft'", "lbf", "mV", "nAPI", "ohm.m", "Us/ft"};

			for(int i = 0; i < lasUnits.length; i++)
			{
				htUnitMapping.put(lasUnits[i],  WITSMLUnits[i]);
			}
		}
		catch(Exception e)
		{
			System.out.println("The error in creating a log file "+e);
		}
	}//..end of constructor

	/* Getters and setters */
	public LasData getLasData()
	{
		return this.objLasData;
	}	
	
	public void setLasData(LasData obj)
	{
		this.objLasData = obj;
	}

	public String getVersion()
	{
		return this.strVersion;
	}	
	
	public void setVersion(String strVersion)
	{	
		this.strVersion = strVersion;
	}
	
	public String getWrap()
	{
		return this.strWrap;
	}	
	
	public void setWrap(String strWrap)
	{
		this.strWrap = strWrap;
	}

	public int getDelimiter()
	{
		return intDelimiter;
	}

	public void setDelimiter(int intDelimiter)
	{
		this.intDelimiter = intDelimiter;
	}



	/**
	 * This method counts the log data (~A) sections of the file and stores the count as the run number.
	 * @param filePath
	 */
	public void LoadFileData(String filePath)
	{
		int runCount=0;
		try
		{
			pwPrintWriter.println("The LAS file is ..."+filePath);
			objLasData = new LasData();
			alDataArray = new ArrayList();
			String strPattern="~A";  // Log Data section
			String strInput = getSrcFileDataBlock(filePath, "");
			// Matches are counted case-insensitively anywhere in the file text, so "~A" and "~a"
			// both start a run. Example: two data sections give run number 2.
			Pattern p = Pattern.compile(strPattern, Pattern.CASE_INSENSITIVE);
			Matcher m = p.matcher(strInput);
			while(m.find())
			{
				runCount++;	
			}
			setRunNumber(runCount);
		}//..end of try
		catch(Exception e)
		{
			System.out.println(e.getMessage());
		}
	}//..end of method LoadFileData()


	/**
	 * This method is used for reading the parameter information of the run parameter section
	 * @param filePath String file path
	 * @param logData LasData
	 * @param processedLine String alternative section marker used when the file has no ~P section
	 */
	public void readRunParametersSectionData(String filePath, LasData logData, String processedLine)  
	{		
		int intOffset = -1;
		String strLine = "";
		String strDuplicateLine = "";
		String strSectionMarker = "~P";//parameters section marker..to be searched and data retrievals to be done.
		String srcFileDataBlock = getSrcFileDataBlock(filePath, strSectionMarker);

		// Without a "~P" section the block is looked up by processedLine; with neither, logData is
		// left unchanged.
		if(srcFileDataBlock.length() == 0 )
		{
			if(processedLine != null)
				srcFileDataBlock = getSrcFileDataBlock(filePath, processedLine);
		
			if(srcFileDataBlock.length() == 0)
			{
				return;
			}
		}

		intOffset = getLineFromBlock(srcFileDataBlock, strDuplicateLine, intOffset+1);
		strLine = this.strLineData;
		// skip comment and section header lines, up to the end of the block
		while(intOffset != -1 && (strLine.indexOf("#") != -1  || strLine.indexOf("~") != -1))
		{
			intOffset = getLineFromBlock(srcFileDataBlock, strLine, intOffset+1);			
			strLine = this.strLineData;
		}//..end of while

		// Existing parameters are dropped, so a repeated read does not add them twice.
		if(logData.getLogParameters().size() > 0)
		{			
			logData.setLogParameters(new ArrayList());
		}

		pwPrintWriter.println("objLasData.getLogParameters().size()........"+logData.getLogParameters().size());
		while( intOffset != -1)
		{
			getLineData(strLine, strMnemonic, strUnits, strValue, strDescription, strFormat, strArrayAsocs);

			if(!strLine.startsWith("#"))
			{
				if(logData != null)
				{
					objLasSectionInfo = new LasSectionInfo();
					objLasSectionInfo.setIsSelected(new Boolean(true));
					objLasSectionInfo.setMnemonic(strMnemonic);
					objLasSectionInfo.setUnit(strUnits);
					objLasSectionInfo.setValue(strValue);
					objLasSectionInfo.setDescription(strDescription);
					logData.getParameterData().setRunParameterSectionData(objLasSectionInfo);
				}
				if(strMnemonic != "")
				{
					logData.getLogParameters().add(objLasSectionInfo);  
				}				
			}
			intOffset = getLineFromBlock(srcFileDataBlock, strLine, intOffset+1);
			strLine = this.strLineData;
		}//..end of while
		
		setLasData(logData);
	}//..end of method readRunParametersSectionData()

	public void readWellSectionData(String filePath, LasData logData, ArrayList alWellData)  
	{
		String strLine = "";
		String strDuplicateLine = "";
		int intOffset = -1;
		ArrayList alWellParams = new ArrayList();
		String strSectionMarker = "~W";
		this.strLineData="";
		this.strMnemonic="";
		this.strUnits="";
		this.strValue="";
		this.strDescription="";
		this.strFormat="";
		this.strArrayAsocs="";
		String srcFileDataBlock = getSrcFileDataBlock(filePath, strSectionMarker);
		srcFileDataBlock.trim();
		intOffset = getLineFromBlock(srcFileDataBlock, strDuplicateLine, intOffset+1);
		strLine = this.strLineData;
		
		// skip the lines before the STRT entry
		while(strLine.indexOf("STRT") == -1)
		{
			intOffset = getLineFromBlock(srcFileDataBlock, strLine, intOffset+1);
			strLine = this.strLineData;
		}//..end of while			
		
		while(intOffset != -1)
		{
			if(strLine.length() !=0)
			{				
				getLineData(strLine, strMnemonic, strUnits, strValue, strDescription, strFormat, strArrayAsocs);

				if(!strLine.startsWith("#"))
				{
					if(logData != null)
					{
						objLasSectionInfo = new LasSectionInfo();
						objLasSectionInfo.setMnemonic(strMnemonic);
						// STRT's unit becomes the index unit for the file; it is later written as
						// indexUnits and as stepIncrement's uom.
						if(strMnemonic.equals("STRT")){
							logData.setUnit(strUnits);
							objLasSectionInfo.setIsSelected(new Boolean(true));
						}
						if(strMnemonic.equals("NULL")){
							// NULL and STEP values are parsed as Double; a non-numeric value
							// throws NumberFormatException out of this method.
							logData.setNullValue(new Double(strValue));
							objLasSectionInfo.setIsSelected(new Boolean(true));
						}
						if(strMnemonic.equals("WELL")){
							logData.setWell(strValue);
						}
						// UWI and API both set the well identifier, so whichever comes later in
						// the section wins.
						if(strMnemonic.equals("UWI") || strMnemonic.equals("API")){
							logData.setUWI(strValue);
						}
						if(strMnemonic.equals("STOP")){
							objLasSectionInfo.setIsSelected(new Boolean(true));
						}
						if(strMnemonic.equals("STEP")){
							logData.setStep(new Double(strValue));
							objLasSectionInfo.setIsSelected(new Boolean(true));
						}
						objLasSectionInfo.setUnit(strUnits);
						objLasSectionInfo.setValue(strValue);
						objLasSectionInfo.setDescription(strDescription);											
						logData.getParameterData().setWellSectionData(objLasSectionInfo);	
						
						alWellParams.add(objLasSectionInfo);
					}				
				}
			}
			intOffset = getLineFromBlock(srcFileDataBlock, strLine, intOffset+1);
			strLine = this.strLineData;
		}//..END OF WHILE	
		logData.setWellSectionData(alWellParams);
		setLasData(logData);		
	}//..end of method readWellSectionData()



	/**
	 * Wrapper method for reading the Well Section Data and the Log Parameters Section Data into the given LasData.
	 * @param filePath String 
	 * @param logData LasData
	 */
	public void readParametersSectionData(String filePath, LasData logData)  
	{		
		ArrayList alWellData = new ArrayList();
		ArrayList alLogParameters = new ArrayList();
		Hashtable ht = null;
		Hashtable htLasSectionAll = null;

		//Get all Well Section data
		readWellSectionData(filePath, logData, alWellData);
		alWellData = logData.getWellSectionData();

		//Get all Log Parameters data
		readRunParametersSectionData(filePath, logData, null);
		alLogParameters = logData.getLogParameters();
		if((alWellData != null) && ( alWellData.size()> 0))
		{				
			setWellParamSize(alWellData.size());	//to get the total number of well section parameters.
			// The parameter section list holds the well entries followed by the log parameters.
			logData.setParameterSectionData(alWellData);
		}
		if((alLogParameters != null) && (alLogParameters.size() > 0))
		{
			for( int i = 0; i < alLogParameters.size(); i++)
				logData.getParameterSectionData().add(alLogParameters.get(i));
		}
		ht = logData.getParameterData().getWellSectionData();
		htLasSectionAll = logData.getParameterData().getRunParameterSectionData();		
		if((ht != null) && (ht.size() > 0))
		{
			// Hashtable enumeration order is unspecified, so entries are copied in no particular
			// order.
			for (Enumeration e = ht.keys(); e.hasMoreElements();) 
			{
				LasSectionInfo obj = (LasSectionInfo)ht.get(e.nextElement());
				logData.getParameterData().setParameterSectionData(obj);
			}//end of For >>
		}//..end of If

		if((htLasSectionAll != null) && (htLasSectionAll.size() > 0))
		{		
			for (Enumeration e = htLasSectionAll.keys(); e.hasMoreElements();) 
			{
				LasSectionInfo obj = (LasSectionInfo)htLasSectionAll.get(e.nextElement());
				logData.getParameterData().setParameterSectionData(obj);
			}//end of for
		}//..end of If
		setLasData(logData);
	}


	/**
	 * This method is used for getting data from each line to into the ArrayList alDataArray
	 * @param strLineData String 
	 * @param intDelimiter int
	 * @param alDataArray ArrayList
	 */
	public void getDataFromLine(String strLineData, int intDelimiter, ArrayList alDataArray)
	{
		// Appends the pieces of one data line to alDataArray, which also becomes this.alDataArray.
		// Empty pieces between repeated delimiters are skipped, but the piece after the last
		// delimiter is always added. Example: "1.0  2.5 3" with a space delimiter adds "1.0",
		// "2.5" and "3".
		int  startpos=0, delimpos= -1;
		String strsub = "";
		char c = (char)intDelimiter;
		delimpos = strLineData.indexOf(c, startpos);
		while(delimpos !=  -1)
		{
			strsub =  strLineData.substring(startpos, startpos+(delimpos - startpos));
			strsub.trim();
			if(strsub.startsWith("\""))
			{
				// a quoted value runs up to the delimiter after the closing quote
				delimpos = strLineData.indexOf(c, strLineData.indexOf("\"",startpos+1)+1);
				// A quoted value keeps its quotes and inner delimiters. With a space delimiter, x
				// "a b" y adds x, "a b" and y.
				strsub = strLineData.substring(startpos, startpos+(delimpos - startpos));
			}
			if (!strsub.equals("")){
				alDataArray.add(strsub);
			}
			startpos = delimpos+1;
			delimpos = strLineData.indexOf(c, startpos);			
		}
		alDataArray.add(strLineData.substring(startpos));
		this.alDataArray = alDataArray;
		this.strLineData = strLineData;
	}//..end of method getDataFromLine()


	/**
	 * This method is used for getting version information of the LAS file.
	 * @param filePath String file path
	 */
	public void readVersionInformation(String filePath, String strUniqueVersion, String strWrap, int delimiter)
	{
		String strLine = "";
		String strDuplicateLine = "";
		int intOffset = -1;
		int intNewOffset = -1;
		String strSectionMarker = "~V";
		String srcFileDataBlock = getSrcFileDataBlock(filePath, strSectionMarker);
		intOffset = getLineFromBlock(srcFileDataBlock, strDuplicateLine, intOffset+1);
		strLine = this.strLineData;

		while(strLine.indexOf("VERS") == -1)
		{
			intOffset = getLineFromBlock(srcFileDataBlock, strLine, intOffset+1);
			strLine = this.strLineData;
		}//..while
		intNewOffset = getLineFromBlock(srcFileDataBlock, strLine, intOffset+1);//to skip the field descriptor i.e VERS....
		
		String strNewLine = this.strLineData;
		
		getLineData(strNewLine, strMnemonic, strUnits, strValue, strDescription, strFormat, strArrayAsocs);
		
		setVersion(this.strValue);
		String strUVersion = this.strValue;		
		intOffset = getLineFromBlock(srcFileDataBlock, strNewLine, intNewOffset+1);
		getLineData(this.strLineData, strMnemonic, strUnits, this.strValue, strDescription, strFormat, strArrayAsocs);
		setWrap(this.strValue);
		String strNewUWrap = this.strLineData;		
	    setVersion(strUVersion);
		
		// The delimiter changes only when the version read above is neither 2 nor 2.0. Then the
		// value on the line after WRAP picks COMMA, SPACE or TAB, and any other value keeps the
		// current delimiter.
		if(!strUVersion.trim().equalsIgnoreCase("2") && !strUVersion.trim().equalsIgnoreCase("2.0")) 
		{
			getLineFromBlock(srcFileDataBlock, strNewUWrap, intOffset+1);
			getLineData(this.strLineData, strMnemonic, strUnits, this.strValue, strDescription, strFormat, strArrayAsocs);

			if(this.strValue.equalsIgnoreCase("COMMA"))
				setDelimiter(',');
			else if(this.strValue.equalsIgnoreCase("SPACE"))
				setDelimiter(' ');
			else if (this.strValue.equalsIgnoreCase("TAB"))
				setDelimiter(9);
		}
	}//..end of method readVersionInformation()

	/** This method gets the whole data from the LAS file to a string based on the section marker specified in the argument
	 * 
	 * @param fileName String name of the LAS file
	 * @param strsectionmarker section line to be searched
	 * @return String
	 */
	public String getSrcFileDataBlock(String fileName, String strsectionmarker)
	{
		// Section markers match case-sensitively anywhere in a line. The block holds the marker
		// line and the lines after it, up to but not including the next line containing "~". Every
		// line ends with '\n' because readLine strips the original line ends.
		String strLine ="";
		BufferedReader in = null;
		StringBuffer sbStringBuffer = new StringBuffer();
		String strmarker = strsectionmarker;
		try
		{
			pwPrintWriter.println("The file name is "+fileName);
			inFileInputStream = new FileInputStream(fileName);
	        in = new BufferedReader( new InputStreamReader(inFileInputStream));

	        // an empty marker returns the whole file, used to find every ~A run section
	        if(strmarker == "")
			{
		        while((strLine = in.readLine()) != null)
				{
					sbStringBuffer.append(strLine+'\n');
				}
				return sbStringBuffer.toString();
			}

	        do
			{
				// When the marker is never found, readLine returns null and indexOf throws
				// NullPointerException, caught below, so the result is empty. Callers treat an
				// empty block as a missing section.
				strLine = in.readLine();

				if(strLine.indexOf(strmarker) != -1)
				{
					sbStringBuffer.append(strLine+'\n');
					break;
				}
				else if(strLine == "")
				{
					return "";
				}
			}while(strLine != null);
            strLine = in.readLine();            
			if(strLine != null)
	            do
				{
					// the section ends at the next section marker
					if(strLine.indexOf("~") != -1)
					{
						break;
					}
	                sbStringBuffer.append(strLine+'\n');
	            }while((strLine = in.readLine()) != null);
			
	        in.close();
        }//..end of try
		catch(NullPointerException npe)
		{
			System.out.println("Null Pointer Exception is ..."+npe);
			pwPrintWriter.println("Null Pointer Exception is ..."+npe);
		}
		catch(Exception e)
		{
			System.out.println("Exception is ..."+(e));
			pwPrintWriter.println("Exception is ..."+(e));
		}
		finally
		{
			// the file is closed on every path, the early returns and exceptions included
			try
			{
				if(in != null)
					in.close();
			}
			catch(Exception e)
			{
				System.out.println("Exception is ..."+(e));
			}
		}

		return  sbStringBuffer.toString();
	}//..end of method getSrcFileDataBlock()
	
	/**
	 * This method is used for getting line dataline from the given data info block
	 * @param strDataBlock String consisting of whole blocks of a particular content.
	 * @param strLine String 
	 * @param intStart  int offset value for the position to be reads
	 * @return int 
	 */
	public int getLineFromBlock(String strDataBlock, String strLine, int intStart)
	{
		// Returns the offset of the next LF at or after intStart, and the trimmed line goes into
		// this.strLineData, not into strLine. Callers pass the previous result + 1 to step through
		// the block. Example: for "A\nB\n", start 0 returns 1 with "A", start 2 returns 3 with
		// "B", and start 4 returns -1. On -1 the field holds the whole block, so loops stop before
		// using it.
		int intPos= -1;
		
		int lfchar = 10;
		try
		{
			strLine = "";
			intPos = strDataBlock.indexOf(lfchar, intStart);
			if (( intPos == -1) )
			{
				// Without an LF, a CR anywhere in the block makes the block end the line end;
				// otherwise a form feed's position is used. Blocks from getSrcFileDataBlock end
				// every line with LF, so this branch is reached only once such a block is used up.
				intPos = strDataBlock.indexOf(13);//Carriage return
				if(intPos == -1)
					intPos = strDataBlock.indexOf(12);//form feed
				else
					intPos = strDataBlock.length();				
			}

			if (intPos == -1)
				strLine = strDataBlock;
			else
				strLine = strDataBlock.substring(intStart, intStart+(intPos - intStart));
			
			strLine = strLine.trim();
			this.strLineData = strLine;
		}//..end of try
		catch(Exception e)
		{
			System.out.println("GetLineFromBlock():::::: Exception is  "+e);
			pwPrintWriter.println("GetLineFromBlock():::::: Exception is  "+e);
		}
		return intPos;
	}//..end of method getLineFromBlock()


	/** The purpose of this method is to handle all of the various situations
	 *  where the literal or alphanumeric data immediately follows the dots 
	 *  or it could be data in the middle of the dots or it could not contain 
	 *  any dots. The message(description) part, which can by at the end of 
	 *  the line, can also contain any of these characters.
	 * @param strLineData String contents of the line
	 * @param strMnemonic String mnemonics name
	 * @param strUnits String units data
	 * @param strValue String value data
	 * @param strDescription String description of the line
	 * @param strFormat String format information
	 * @param strArrayAsocs String array association list(comma or space separated) as specified in the LAS file
	 */
	public void getLineData(String strLineData, String strMnemonic, String strUnits, String strValue, String strDescription, String strFormat, String strArrayAsocs)
	{
		// Results come back only through the fields strMnemonic, strUnits, strValue,
		// strDescription, strFormat and strArrayAsocs. The parameters are reassigned locally, so
		// callers read the fields right after the call.
		int intIndex = 0;
		int intPreviousIndex = 0;
		int intLineLength = 0;
		String strTemp = "";
		/* The format of a single curve data in a line must be follows
		 * NAME.UNITS VALUE: DESCRIPTION | ARRAY_ASSOCIATIONS
		 * An example :::::
		 * LATI    .DEG           30.139                                             : Well Surface Latitude - Y
		 */

		strMnemonic = "";
		strUnits = "";
		strValue ="";
		strDescription = "";
		strFormat = "";
		strArrayAsocs = "";

		// An empty line returns early and leaves the fields from the previous call unchanged.
		if (strLineData.length() == 0)
			return;
		else if (strLineData.substring(0,1) == "#")
			return;

/****************** Retrieve a pair of Mnemonic.Unit *********************************************************/
		intIndex = 0;
		// The search starts at index 1, so the mnemonic ends at the first dot after the first
		// character.
		intIndex = strLineData.indexOf(".",intIndex+1);
		if(intIndex != -1)
			strTemp = strLineData.substring(intPreviousIndex, intPreviousIndex+(intIndex-intPreviousIndex));

		strTemp = strTemp.trim();
		strMnemonic = strTemp;

		if(strTemp != "VERS" && strTemp != "WRAP" && strTemp != "DLM")
		{

			intPreviousIndex = intIndex;//retrieve the index of "." of mnemonic
			int intIndex1 = strLineData.indexOf(" ", intPreviousIndex+1);
			int intIndex2 = strLineData.indexOf(".", intPreviousIndex+1);
			int intIndex3 = strLineData.indexOf(":", intPreviousIndex+1);
			if(intIndex1 == -1) intIndex1 = Integer.MAX_VALUE;
			if(intIndex2 == -1) intIndex2 = Integer.MAX_VALUE;
			if(intIndex3 == -1) intIndex3 = Integer.MAX_VALUE;
			// Units end at the nearest space, dot or colon after the mnemonic dot;
			// Integer.MAX_VALUE stands for "not found". Example: "LATI    .DEG    30.139  : Well
			// Surface Latitude - Y" gives units "DEG". In "NULL.   -999.25 : ..." the space right
			// after the dot gives empty units.
			intIndex = Math.min( Math.min(intIndex1, intIndex2), intIndex3);	

			if (intPreviousIndex != -1 && intIndex != -1 && intIndex != Integer.MAX_VALUE)
				strUnits = strLineData.substring(intPreviousIndex+1, (intPreviousIndex+1)+(intIndex-intPreviousIndex-1));

			strUnits = strUnits.trim();
		}

/*****************  Retrieve value ************************************************************************/
		intPreviousIndex = intIndex;
		int intCompareValue = Integer.MAX_VALUE ;
		// The value runs from the end of the units to the first colon after it, so dots inside the
		// value, as in "30.139" or "-999.25", stay in it.
		intIndex = strLineData.indexOf(":",intPreviousIndex+1);

		/* margin for line : LONG .DEG        W87         : Long - X 	intPreviousIndex = 0  */
		if((intPreviousIndex != -1) && (intIndex != -1) && (intIndex != intCompareValue))
			strValue=strLineData.substring(intPreviousIndex+1, (intPreviousIndex+ 1)+(intIndex-intPreviousIndex-1));

		strValue = strValue.trim();

/*************** Retrieve DESC (if exists)****************************************************************/
		intIndex = strLineData.lastIndexOf(":")+1;
		int braceindex = strLineData.indexOf("{",intIndex);
		int pipeindex = strLineData.lastIndexOf("|");			
		intLineLength = strLineData.length();

		if (braceindex == -1)
			braceindex = Integer.MAX_VALUE;
		if (pipeindex == -1)
			pipeindex= Integer.MAX_VALUE;
		if (intLineLength == -1)
			intLineLength = Integer.MAX_VALUE;

		intCompareValue = Math.min( Math.min(braceindex,pipeindex),intLineLength);			
		intPreviousIndex = intIndex;

		if (intIndex != -1 && intCompareValue != Integer.MAX_VALUE)
		{
			if((intCompareValue == intLineLength ))
				strDescription=strLineData.substring(intIndex);
			else
				strDescription=strLineData.substring(intIndex, intIndex+(intCompareValue-intIndex-1));

			strDescription = strDescription.trim();
		}
/************* Retrieve TYPE(if exists)******************************************************************/
		intIndex = intCompareValue;//..because next char to be retrieved next to the '}' or strLineData.length()-1...
		// Reached only when "{" or "|" ended the description. Format is the text between "{" and
		// the next "}". Array associations are the text after "}", or, without a "}", the text
		// after the marker that ended the description.
		if(intIndex < (strLineData.length()) )
		{
			intCompareValue = strLineData.indexOf("{", intIndex);
			int intTemp = strLineData.indexOf("}",intCompareValue+ 1);
			
			if(intCompareValue != -1 && intTemp !=-1)
				strFormat=strLineData.substring(intCompareValue + 1, intCompareValue+1+(intTemp-intCompareValue-1));	
			
			strFormat = strFormat.trim();
			if(intTemp != -1)
				strArrayAsocs = strLineData.substring(intTemp+1);
			
			if   (intTemp == -1 &&  intIndex != -1)
			   strArrayAsocs = strLineData.substring(intIndex+1);
						
			strArrayAsocs = strArrayAsocs.trim();
		}


/********************Setting up all variables of the data members********************************************/
		this.strLineData = strLineData;
		this.strMnemonic = strMnemonic;
		this.strUnits = strUnits;
		this.strValue = strValue;
		this.strDescription = strDescription;
		this.strFormat = strFormat;
		this.strArrayAsocs = strArrayAsocs;
	}//..end of method getLineData()


	
	/**
	 * This method splits the file at every log data (~A) marker and processes each of these run sections
	 * into its own wellLog WITSML file.
	 * @param filePath String file to be processed
	 * @param logData LasData
	 */
	public void processLogSection(String filePath, LasData logData)
	{
		pwPrintWriter.println(" in processLogSection()");
		int i=0;
		try
		{
			String strDestFile = logData.getDestFile();
			String strPattern="~A";  // Log Data section
			String strInput = getSrcFileDataBlock(filePath, "");
			pwPrintWriter.println(" after getSrcFileDataBlock()");
			Pattern p = Pattern.compile(strPattern, Pattern.CASE_INSENSITIVE);
			// Piece 0 is the text before the first marker, so run i (counting from 1) is
			// strResult[i]. Example: a file with two ~A sections splits into three pieces and
			// yields runs 1 and 2.
			String strResult[] = p.split(strInput);
			for (int iSection=1; iSection < strResult.length; iSection++)
			{
				// Pattern.split drops the matched marker, so each run section gets "~A" back in
				// upper case. processLogData finds the data start with a case-sensitive
				// indexOf("~A"), which then also works for runs marked "~a".
				strResult[iSection] = strPattern+strResult[iSection];
				pwPrintWriter.println("result after ="+iSection+"^^^^^^^^^^"+strResult[iSection]);
			}

			Matcher m = p.matcher(strInput);
			while(m.find())
			{
				processCustomLogSection(filePath, m.group(), logData, 	  i+1, strDestFile, strResult[i+1]);	
				pwPrintWriter.println("$$$$$$$$$$ processed ");
				++i;
			}

		}
		catch(Exception e)
		{
			System.out.println("Exception is "+e.getMessage());
			pwPrintWriter.println("Exception is "+e.getMessage());
		}
	}//..end of method processLogSection()



	/**
	 * This method writes one run section of the log data into a wellLog WITSML file.
	 * @param filePath String file to be processed                 
	 * @param strOnlyData String matched log data section marker
	 * @param logData LasData  to which the all data is being stored in respective data members
	 * @param intRun int run number
	 * @param strDestFile String destination file name to where the xml output has to be generated.
	 * @param strSectionLine String text of the run section
	 */
	public void processCustomLogSection(String filePath, String strOnlyData, LasData logData, int intRun,  String strDestFile, String strSectionLine)
	{	
		try
		{
			MappingReader objMappingReader = null;
			Document domDoc= null;

			objMappingReader = new MappingReader();			
			pwPrintWriter.println("The mapping file is ??????????????????? "+getMappingFile());
			// A fresh document is built from the mapping for every run, so runs share no elements.
			domDoc = objMappingReader.createDocument("wellLogs", getMappingFile());

			pwPrintWriter.println(" ********** elements for wellLogs section in processCustomLogSection is "+objMappingReader.getMappings("wellLogs"));
			pwPrintWriter.println(" document created .."+domDoc);

			int intIndex = strOnlyData.indexOf("_");
			
			String strLine;
			
			if (intIndex != -1)
			{
				strLine = strOnlyData.substring(0, intIndex);
				if (strLine.indexOf("~") != -1)
				{
					strLine.replaceAll("~", "").trim();
				}
			}
			writeLogSectionData(filePath, strOnlyData, domDoc, logData, objMappingReader, strSectionLine, intRun);

			generateWITSML(domDoc, "wellLog", strDestFile, intRun);
		}//..end of try
		catch(Exception e)
		{
			System.out.println("error "+e.getMessage());
			pwPrintWriter.println("error "+e.getMessage());
		}
	}//..end of method processCustomLogSection()



	/**
	 * This method writes the well information, log parameters, curve and block definitions and log data
	 * of one run section into the given wellLog document.
	 * @param filePath String file path which is to be processed
	 * @param strOnlyData String matched log data section marker
	 * @param domDoc Document
	 * @param logData LasData
	 * @param objMappingReader MappingReader
	 * @param strSectionLine String text of the run section
	 * @param intRun int run number
	 */
	public void writeLogSectionData(String filePath, String strOnlyData, Document domDoc, LasData logData, MappingReader objMappingReader, String strSectionLine, int intRun) throws ConverterException
	{
		Hashtable ht=null;

		try
		{
/************* To get all LasSectionInfo data of a section and write the data for the corres element ****************/
			findElementAndWriteData(domDoc, "nameWell", logData.getWell(), "wellLog");
			findElementAndWriteData(domDoc, "nameWellbore",  logData.getWell(), "wellLog");			
			findElementAndWriteData(domDoc, "name", logData.getWell(), "wellLog");			
			// uidWellbore and uid are fixed at "1" for every run.
			findElementAndWriteAttributeData(domDoc, "wellLog", "uidWell", logData.getUWI());
			findElementAndWriteAttributeData(domDoc, "wellLog", "uidWellbore", "1");
			findElementAndWriteAttributeData(domDoc, "wellLog", "uid", "1");
			
			NodeList nlLogTypeData = domDoc.getElementsByTagName("wellLog");

			if((nlLogTypeData != null) && (nlLogTypeData.getLength() > 0))
			{
				ht = objMappingReader.getMappings("wellLogs");
				pwPrintWriter.println(" ********** number of elements for wellLogs section is "+ht.size());
				pwPrintWriter.println(" ********** elements for wellLogs section is "+ht);				
				
				String strMnemonic = "";
				ArrayList arWellData = logData.getWellSectionData();
				int intLength= arWellData.size();
				
				pwPrintWriter.println(" Well section LAS data size "+intLength);
				
				String strMappingEquivalent = "";
				if ((arWellData != null) && (arWellData.size() > 0))
				{
					for (int i = 0; i < intLength; i++)
					{
						LasSectionInfo objLasSectionInfo = (LasSectionInfo)arWellData.get(i);
						strMnemonic = objLasSectionInfo.getMnemonic();
						
							if(ht.containsKey(strMnemonic))
							{
								if(strMnemonic.equalsIgnoreCase("SRVC") || strMnemonic.equalsIgnoreCase("STRT") ||
								   strMnemonic.equalsIgnoreCase("STOP") || strMnemonic.equalsIgnoreCase("NULL") ||
								   strMnemonic.equalsIgnoreCase("STEP") || strMnemonic.equalsIgnoreCase("DATE"))
								{
									strMappingEquivalent = (String)ht.get(strMnemonic);
									
									if(strMnemonic.equalsIgnoreCase("STRT"))
									{
										// createBlockDefnElements reads the start and stop set
										// here, so this loop must run before it.
										logData.setStart( new Double(objLasSectionInfo.getValue()));
									}
									if(strMnemonic.equalsIgnoreCase("STOP"))
									{
										logData.setStop(new Double(objLasSectionInfo.getValue()));
									}
									
									String strObjValue = objLasSectionInfo.getValue();
									
									if(strMnemonic.equalsIgnoreCase("DATE"))
									{
										SimpleDateFormat sdf = new SimpleDateFormat ("dd-MMM-yyyy");
										// A DATE value not in dd-MMM-yyyy form throws
										// ParseException, caught at the end, and no wellLog
										// file is written for this run.
										Date objDate = sdf.parse(strObjValue);
										sdf.applyPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
										strObjValue = sdf.format(objDate);										 
									}									
									findElementAndWriteData(domDoc, strMappingEquivalent, strObjValue, "");
									 if (strMnemonic.equalsIgnoreCase("STEP") || strMnemonic.equalsIgnoreCase("NULL"))
									 {
										// Only the first element with the mapped name is removed;
										// step and null value reach the output through
										// createBlockDefnElements instead.
										Element e = (Element) domDoc.getElementsByTagName(strMappingEquivalent).item(0); 
										Node pn = e.getParentNode();
										pn.removeChild(e);
									 }
									 
									 if(strMnemonic.equalsIgnoreCase("STRT"))
									 {
										Element e = (Element) domDoc.getElementsByTagName(strMappingEquivalent).item(0); 
										Node pn = e.getParentNode();
										String nodename=pn.getNodeName();
										
										if (nodename.equalsIgnoreCase("wellLog"))
										{											 
											Element indexElement = domDoc.createElement("indexType");
											pn.insertBefore(indexElement, e);																	
				
											if (logData.getUnit()!= "S") 
											{
											}
										}
										// keep only the first indexType element
										NodeList indexChildList1 = domDoc.getElementsByTagName("indexType");									
										// The list is live, so removing item 1 shifts later ones
										// down; at most one element is removed per pass.
										for(int k=0;k<indexChildList1.getLength();k++)
										{
											Node node  = indexChildList1.item(k);
											if (k == 1) 
												node.getParentNode().removeChild(node);
										}												 
									 }
								}
							}//..end of if
					}//..end of for
					findElementAndWriteData(domDoc, "indexUnits", logData.getUnit(), "");
				}
				
				// Order matters: each step fills elements that the previous createDataElements
				// call added. createLogDefnElements also sets alSelectedCurves, which
				// processLogData needs.
				this.createLogParamElements(logData, domDoc, nlLogTypeData.item(0));
				Document doccurve = this.createDataElements("logCurveElements", domDoc, nlLogTypeData.item(0));
				this.createLogDefnElements(logData, doccurve, nlLogTypeData.item(0));
				Document docblock = this.createDataElements("blockInfoElements", doccurve, nlLogTypeData.item(0));
				NodeList nlBlockInfo = docblock.getElementsByTagName("blockInfo");
				if((nlBlockInfo != null) && (nlBlockInfo.getLength() > 0))
				{
					// blockId is always "0".
					findElementAndWriteAttributeData(docblock, "blockInfo", "blockId", "0");
					this.createBlockDefnElements(logData, docblock, nlBlockInfo.item(0), intRun);
				}

				domDoc = this.createDataElements("logDataElements", docblock, nlLogTypeData.item(0));
			}//..end of if(nlcheck != null)..
			
			NodeList nlData = domDoc.getElementsByTagName("logData");
			if((nlData != null) && (nlData.getLength() > 0))
			{
				processLogData(filePath, new ArrayList(), strOnlyData, 0, domDoc, strSectionLine, logData);
			}
			
			String strCreateTime = (new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")).format(new Date());
			findElementAndWriteData(domDoc, "dTimCreation", strCreateTime, "");
			findElementAndWriteData(domDoc, "sourceName", "--", "");
		}
		catch(Exception e)
		{
			System.out.println("The error in log data "+e);
			// the caller then writes no wellLog file for this run
			throw new ConverterException("The error in log data "+e);
		}
	}//..end of method writeLogSectionData()
	

	/**
	 * This method is used for creating Log Parameter elements.
	 * @param logData LasData 
	 * @param doc Document
	 * @param node Node
	 */
	public void createLogParamElements(LasData logData, Document doc, Node node) 
	{
		// index attributes count only selected parameters, from 1. Example: three parameters with
		// the second unselected get indices 1 and 2.
		int id =1;
		ArrayList alParams = logData.getLogParameters();
		
		//only selected parameters are written
		for(int iEachDef = 0; iEachDef < alParams.size(); iEachDef++)
		{
			LasSectionInfo lasParam = (LasSectionInfo)alParams.get(iEachDef);
			if (lasParam.getIsSelected())
			{
				Element logParamElement = doc.createElement("logParam");
		
				String strLogParam = lasParam.getValue();
				Text logParamText = doc.createTextNode(strLogParam);
				logParamElement.appendChild(logParamText);
		
				//set all the value of this mnemonic
				logParamElement.setAttribute("index", String.valueOf(id++));
				
				logParamElement.setAttribute("description", lasParam.getDescription());
				
				logParamElement.setAttribute("name", lasParam.getMnemonic());
				
				// A listed LAS unit is written in its WITSML form, any other unit unchanged, and
				// an empty unit as "N/A".
				if (lasParam.getUnit()!= null && !lasParam.getUnit().equals(""))
				{				
					if(htUnitMapping != null && htUnitMapping.size()> 0)
					{
						if(htUnitMapping.containsKey(lasParam.getUnit()))
						{
							logParamElement.setAttribute("uom", (String)htUnitMapping.get(lasParam.getUnit()));
						}
						else
						{
							logParamElement.setAttribute("uom", lasParam.getUnit());
						}
					}
				}
				else
				{
					logParamElement.setAttribute("uom", "N/A");
				}
								
				node.appendChild(logParamElement);
			}//..end of if			
		}//..end of for
	}//..end of method createLogParamElements()
	

	/**
	 * This method is used for creating Log Defn elements
	 * @param logData LasData
	 * @param doc Document
	 * @param node Node
	 */
	public void createLogDefnElements(LasData logData, Document doc, Node node) 
	{
		Text text = null;
		ArrayList alLogDefn = new ArrayList();
		
		ArrayList alCurves = logData.getLogDefns();
		
		if (alCurves != null)
		{			
			// Selected mnemonics keep curve-definition order; processLogData uses them to pick
			// data columns.
			alSelectedCurves = new ArrayList();
			int iCurves = alCurves.size();
			for(int iEachDef = 0; iEachDef< iCurves; iEachDef++)
			{						
				LasSectionInfo lasCurve = (LasSectionInfo)alCurves.get(iEachDef);
				if(lasCurve.getIsSelected())
				{
					alLogDefn.add(lasCurve);
					alSelectedCurves.add(lasCurve.getMnemonic());
				}
			}
		}

		pwPrintWriter.println(" >>>> No. of Curves selected .."+alLogDefn.size());

		if(alLogDefn != null)
		{
			
			int iCurves = alLogDefn.size();
		
			for(int iEachDef=0; iEachDef< iCurves; iEachDef++)
			{
				NodeList logCurveInfoList=doc.getElementsByTagName("logCurveInfo");
				
				if((logCurveInfoList!=null)&&(logCurveInfoList.getLength()>0))
				{
					Node logCurveInfoNode=logCurveInfoList.item(0);
					LasSectionInfo lasCurve = (LasSectionInfo)alLogDefn.get(iEachDef);
					
					// The first selected curve fills the template logCurveInfo in place, with uid
					// "0".
					if(iEachDef==0)
					{
						((Element)logCurveInfoList.item(0)).setAttribute("uid",new Integer(iEachDef).toString());
						if(logCurveInfoNode.hasChildNodes())
						{
							NodeList childList = logCurveInfoNode.getChildNodes();

							for(int k=0;k<childList.getLength();k++)
							{
								Node childNode = childList.item(k);
								
								if(childNode.getNodeName().equals("mnemonic"))
								{
									text=doc.createTextNode(lasCurve.getMnemonic());
									childNode.appendChild(text);
								}
								else if(childNode.getNodeName().equals("classWitsml"))
								{
									text=doc.createTextNode(lasCurve.getMnemonic().toLowerCase());
									childNode.appendChild(text);
								}
								else if(childNode.getNodeName().equals("unit"))
								{
									
									if(htUnitMapping != null && htUnitMapping.size() > 0)
									{
										if(htUnitMapping.containsKey(lasCurve.getUnit()))
										{
											text=doc.createTextNode((String)htUnitMapping.get(lasCurve.getUnit()));
										}
										else
										{
											text=doc.createTextNode(lasCurve.getUnit());
										}
									}
									childNode.appendChild(text);
								}
								else if(childNode.getNodeName().equals("nullValue"))
								{
									if(childNode.getFirstChild() instanceof Text)			
									{
										childNode.removeChild(childNode.getFirstChild());
									}
									text=doc.createTextNode(( new Double(logData.getNullValue()).toString()));
									childNode.appendChild(text);
								}
								else if(childNode.getNodeName().equals("curveDescription"))
								{
									text=doc.createTextNode(lasCurve.getDescription());
									childNode.appendChild(text);
								}
								else if(childNode.getNodeName().equals("typeLogData"))
								{
									text=doc.createTextNode("double");
									childNode.appendChild(text);
								}
							}//tesxtElement
						}//hasChildNodes
					}//IDcheck
					else
					{						
						// further curves are written into a copy of the first logCurveInfo element
						Node clonedLogCurveInfo= logCurveInfoNode.cloneNode(true);
						// The copy is taken from the already filled first element, so nullValue,
						// the same for every curve, is kept and the other children are rewritten.
						if(clonedLogCurveInfo.hasChildNodes())
						{
							NodeList ndl=((clonedLogCurveInfo).getChildNodes());
							
							if(ndl!= null)
							{
								for(int k= 0;k<ndl.getLength();k++)
								{
									Node getChildNode= ndl.item(k);
									
									if(getChildNode.getNodeName().equals("mnemonic"))
									{
										
										if(getChildNode.getFirstChild() instanceof Text)			
										{
											// In the copy each child holds two Text nodes: the
											// empty one added by createDataElements and the value
											// written for the first curve. Removing the first and
											// emptying the next clears both before the new value
											// is appended.
											getChildNode.removeChild(getChildNode.getFirstChild());
											((Text)getChildNode.getFirstChild()).setData("");
										}
										
										text=doc.createTextNode(lasCurve.getMnemonic());
										getChildNode.appendChild(text);
									}
									if(getChildNode.getNodeName().equals("classWitsml"))
									{
										if(getChildNode.getFirstChild() instanceof Text)		
										{
											getChildNode.removeChild(getChildNode.getFirstChild());
											((Text)getChildNode.getFirstChild()).setData("");
										}
										text=doc.createTextNode(lasCurve.getMnemonic().toLowerCase());
										getChildNode.appendChild(text);
									}
									if(getChildNode.getNodeName().equals("unit"))
									{
										if(getChildNode.getFirstChild() instanceof Text)			
										{
											getChildNode.removeChild(getChildNode.getFirstChild());
											((Text)getChildNode.getFirstChild()).setData("");
										}
										if(htUnitMapping != null && htUnitMapping.size() > 0)
										{
											if(htUnitMapping.containsKey(lasCurve.getUnit()))
											{
												text=doc.createTextNode((String)htUnitMapping.get(lasCurve.getUnit()));
											}
											else
											{
												text=doc.createTextNode(lasCurve.getUnit());
											}
										}

										getChildNode.appendChild(text);
									}
									if(getChildNode.getNodeName().equals("curveDescription"))
									{
										if(getChildNode.getFirstChild() instanceof Text)				
										{
											getChildNode.removeChild(getChildNode.getFirstChild());
											((Text)getChildNode.getFirstChild()).setData("");
										}
										text=doc.createTextNode(lasCurve.getDescription());

										getChildNode.appendChild(text);
									}
									if(getChildNode.getNodeName().equals("typeLogData"))
									{
										if(getChildNode.getFirstChild() instanceof Text)			
										{
											getChildNode.removeChild(getChildNode.getFirstChild());
											((Text)getChildNode.getFirstChild()).setData("");
										}
										text=doc.createTextNode("double");
										getChildNode.appendChild(text);
									}
								}//..end of for
							}//..end of if ndl
						}//hasNODES
						// The copy is appended after the others, so in the live list it sits at
						// index iEachDef when the document has no other logCurveInfo elements.
						logCurveInfoNode.getParentNode().appendChild(clonedLogCurveInfo);
						((Element)logCurveInfoList.item(iEachDef)).setAttribute("uid",new Integer(iEachDef).toString());
					}//else idcheck
				}//..end of if	
			}//..end of for
		}
	}//..end of method createLogDefnElements()

		
	/**
	 * This method is used for creating block definition elements like indexUnits, startIndex, endIndex, stepIncrement, indexType, nullValue, direction 
	 * @param logData LasData 
	 * @param doc Document 
	 * @param node Node
	 * @param intBlockNum int number of run section  being parsed 
	 */
	public void createBlockDefnElements(LasData logData, Document doc, Node node, int intBlockNum) 
	{//blockinfo
		int iCurves;
		Node nodeCopy = null;
		ArrayList alLogDefn = new ArrayList();
		if (node != null)
		{
			findElementAndWriteData(doc, "pass" ,new Integer(intBlockNum).toString(), "");
			findElementAndWriteData(doc, "description", "main log section", "");
			
			findElementAndWriteData(doc, "indexUnits", logData.getUnit(), "");
			// startIndex and endIndex need STRT and STOP to have been read in writeLogSectionData.
			findElementAndWriteData(doc, "startIndex", logData.getStart().toString(), "");
			findElementAndWriteData(doc, "endIndex", logData.getStop().toString(), "");
			findElementAndWriteData(doc, "stepIncrement", logData.getStepValue().toString(), "direction"); 
			findElementAndWriteAttributeData(doc, "stepIncrement", "uom", logData.getUnit()); 			
			
			if (!"S".equals(logData.getUnit())) 
			{
				findElementAndWriteData(doc, "indexType", "measured depth", "startIndex");
			}
			
			if ((logData != null) && (logData.getStart() != null) && (logData.getStop() != null))
			{
				// Example: STRT 5000 and STOP 1000 give "decreasing"; equal values give
				// "increasing".
				if (logData.getStart() > logData.getStop())
					findElementAndWriteData(doc, "direction", "decreasing", "");
				else 
					findElementAndWriteData(doc, "direction", "increasing", "");
			}
			findElementAndWriteData(doc, "nullValue", new Double(logData.getNullValue()).toString(), "direction");
	
			
			ArrayList alCurves = logData.getLogDefns();
			alSelectedCurves=new ArrayList();
			
			if (alCurves != null)
			{
				iCurves = alCurves.size();
				
				for(int iEachDef = 0; iEachDef< iCurves; iEachDef++)
				{						
					LasSectionInfo lasCurve = (LasSectionInfo)alCurves.get(iEachDef);
					if(lasCurve.getIsSelected())
					{
						alLogDefn.add(lasCurve);
						alSelectedCurves.add(lasCurve.getMnemonic());
					}
				}
				pwPrintWriter.println(" %%%%%%%% createBlockDefnElements selected log defn size is "+alLogDefn.size());
			}
			else
			{
				pwPrintWriter.println(" No curve definitons exist ");
			}
			
			if (alLogDefn!=null)
			{
				iCurves = alLogDefn.size();			
				for(int iEachDef=0; iEachDef< iCurves; iEachDef++)
				{
					NodeList blockCurveInfoList=doc.getElementsByTagName("blockCurveInfo");
					if((blockCurveInfoList!=null)&&(blockCurveInfoList.getLength()>0))
					{
						Node blockCurveInfoNode=blockCurveInfoList.item(0);
						if(iEachDef == 0)
						{
							if(blockCurveInfoNode.hasChildNodes())
							{
								NodeList childList = blockCurveInfoNode.getChildNodes();
								for(int k=0;k<childList.getLength();k++)
								{
									Node tempnode= childList.item(k);
									// curveId counts from 0 and columnIndex from 1, so curve k
									// gets curveId k and columnIndex k+1.
									if(0==tempnode.getNodeName().trim().compareToIgnoreCase("curveId"))
										tempnode.appendChild(doc.createTextNode(new Integer(iEachDef).toString()));
									else if(0==tempnode.getNodeName().trim().compareToIgnoreCase("columnIndex"))
										tempnode.appendChild(doc.createTextNode(new Integer(iEachDef+1).toString()));
									else if(0==tempnode.getNodeName().trim().compareToIgnoreCase("minIndex"))
									{
										if(tempnode.getNodeValue()!= null)
											tempnode.appendChild(doc.createTextNode(logData.getStart().toString()));
										else
											tempnode.appendChild(doc.createTextNode(logData.getStart().toString()));
									}
									else if(0==tempnode.getNodeName().trim().compareToIgnoreCase("maxIndex"))
									{
										if(tempnode.getNodeValue()!= null)
											tempnode.appendChild(doc.createTextNode(logData.getStop().toString()));
										else
											tempnode.appendChild(doc.createTextNode(logData.getStop().toString()));
									}
								}
							}
						}
						else
						{
							// Copies inherit minIndex and maxIndex from the first entry, since the
							// whole run shares one start and stop.
							nodeCopy= blockCurveInfoNode.cloneNode(true);
							if(nodeCopy.hasChildNodes())
							{							
								NodeList ndl=(nodeCopy.getChildNodes());
								if(ndl!= null)
								{
									for(int k= 0;k<ndl.getLength();k++)
									{
										Node getChildNode= ndl.item(k);
										if(0==getChildNode.getNodeName().trim().compareToIgnoreCase("curveId"))
										{
											if(getChildNode.getFirstChild() instanceof Text)			
											{
												// Like the curve copies, these children carry the
												// empty text from createDataElements plus the first
												// curve's number, so both are cleared before the new
												// number is appended.
												getChildNode.removeChild(getChildNode.getFirstChild());
												((Text)getChildNode.getFirstChild()).setData("");
											}
											getChildNode.appendChild(doc.createTextNode(new Integer(iEachDef).toString()));
										}
										else if(0==getChildNode.getNodeName().trim().compareToIgnoreCase("columnIndex"))
										{

											if(getChildNode.getFirstChild() instanceof Text)			
											{
												getChildNode.removeChild(getChildNode.getFirstChild());
												((Text)getChildNode.getFirstChild()).setData("");
											}
											getChildNode.appendChild(doc.createTextNode(new Integer(iEachDef+1).toString()));
										}
									}//..end of for
								}
							}
							blockCurveInfoNode.getParentNode().appendChild(nodeCopy);
						}
					}//..if blockCurveInfo
				}
			}
		}
	}//..end of method createBlockDefnElements()


	/**
	 * This method is used for parsing Line definitions and storing curve information items into the LasData class.
	 *  
	 * @param filePath String file to be processed
	 * @param alCurveLineVector ArrayList
	 * @param strSectionMarker String
	 * @param logData LasData
	 */
	public void readLogDefinitionsData(String filePath, ArrayList alCurveLineVector, String strSectionMarker, LasData logData) 
	{
		String strDuplicateLine = "";
		String strLine = "";
		int intOffset = -1;
		ArrayList arTemp = new ArrayList();
		// Without a "~C" section the block is looked up by strSectionMarker with PARAMETER
		// replaced by DEFINITION; with neither, logData is left unchanged.
		String srcFileDataBlock = getSrcFileDataBlock(filePath, "~C");
		if(srcFileDataBlock.length() == 0 )
		{

			srcFileDataBlock = getSrcFileDataBlock(filePath, strSectionMarker.replaceFirst("PARAMETER", "DEFINITION"));

			if(srcFileDataBlock.length() == 0)
			{
				return;
			}
		}

		intOffset = getLineFromBlock(srcFileDataBlock, strDuplicateLine, intOffset+1);//to skip the field descriptor i.e #MNEM UNIT....
		strLine = this.strLineData;

		while(intOffset != -1 && (strLine.indexOf("#") != -1  || strLine.indexOf("~") != -1))
		{		
			intOffset = getLineFromBlock(srcFileDataBlock, strLine, intOffset+1);			
			strLine = this.strLineData;
		}//..end of while
		
		while(intOffset != -1)
		{
			getLineData(strLine, strMnemonic, strUnits, strValue, strDescription, strFormat, strArrayAsocs);
			if(!strLine.startsWith("#"))
			{
				if(logData != null)
				{					
					objLasSectionInfo = new LasSectionInfo();
					objLasSectionInfo.setIsSelected( new Boolean(true));
					objLasSectionInfo.setMnemonic(strMnemonic);
					objLasSectionInfo.setUnit(strUnits);
					objLasSectionInfo.setValue(strValue);
					objLasSectionInfo.setDescription(strDescription);
					objLasSectionInfo.setFormat(strFormat);	
					logData.getParameterData().setCurveSectionData(objLasSectionInfo);
				}
				if(strMnemonic != "")
				{
					// alCurveLineVector gets two entries per curve, mnemonic then unit.
					if(alCurveLineVector != null)
					{
						alCurveLineVector.add(strMnemonic);
						alCurveLineVector.add(strUnits);
					}
					if(logData != null)
					{
						arTemp.add(objLasSectionInfo);
					}
				}				
			}
			intOffset = getLineFromBlock(srcFileDataBlock, strLine, intOffset+1);
			strLine = this.strLineData;
		}//..end of while	
		
		// Curve definitions keep file order, which processLogData takes as the column order of the
		// data lines.
		logData.setLogDefns(arTemp);//setting all curve data values of curve section
		setLasData(logData);//resetting back the logData
	}//..end of method readLogDefinitionsData();




	
	/**
	 * This method is used for writing log data into the WITSML document
	 * @param filePath String file to be processed
	 * @param logdata ArrayList collecting the values of the data lines
	 * @param strLogMarker String log data section marker, used to locate the data section when the run section has none
	 * @param intRunNum int run number
	 * @param domDoc Document
	 * @param strRunSection String text of the run section
	 * @param logData LasData contains log data's information like wellname and other information required. This info is used in the generation of xml tags here.
	 */		
	public void processLogData(String filePath, ArrayList logdata, String strLogMarker, int intRunNum, Document domDoc, String strRunSection, LasData logData) 	
	{
		String strDuplicateLine = "";
		String strLine = "";
		int intDelimiter =' ';
		int intOffset = -1;	
		try
		{
				// Reading the version section first sets the delimiter that splits the data lines
				// below.
				readVersionInformation(filePath, "", "", ' ');//for getting data delimiter;
				intDelimiter = getDelimiter();
				String strOnlyData = "";

				int intNewOffset = strRunSection.indexOf("~A");
				if (intNewOffset != -1)
				{
					strOnlyData = strRunSection.substring(intNewOffset);				
				}

				if(strOnlyData.length() == 0)
				{
					// When the run text holds no "~A", the data block is looked up by the log
					// marker with PARAMETER replaced by DATA; if that is missing too, nothing is
					// written.
					strOnlyData = getSrcFileDataBlock(filePath, strLogMarker.replaceFirst("PARAMETER", "DATA"));
					if(strOnlyData.length() == 0)
					{
						return;
					}
				}
			intOffset = getLineFromBlock(strOnlyData, strDuplicateLine, intOffset+1);
			strLine = this.strLineData;

			while(intOffset != -1 && ((strLine.indexOf("#") != -1 ) || (strLine.indexOf("~") != -1)))
			{
				intOffset = getLineFromBlock(strOnlyData, strLine, intOffset+1);
				strLine = this.strLineData;
			}//..while

			while(intOffset != -1)
			{

				if(logdata != null)
				{
					// Values are appended to the same list across lines, and getDataFromLine also
					// stores it in alDataArray, which the row split below reads.
					getDataFromLine(strLine, intDelimiter,logdata);
					strLine = this.strLineData;
					logdata = this.alDataArray;
				}
				intOffset = getLineFromBlock(strOnlyData, strLine, intOffset+1);				
				strLine = this.strLineData;							
			}//..while

			pwPrintWriter.println(" <<<<<<<<<< processLogData saDataArray >>>>> "+alDataArray.size());
			pwPrintWriter.println(" %%%%%%% SELECTED CURVES SIZE is "+alSelectedCurves.size());
			
			
			// alSelectedCurves is filled by createLogDefnElements or createBlockDefnElements,
			// which must run before this method; while it is null the size call throws and is
			// caught below.
			if (alSelectedCurves.size()> 0) 
			{
				char[] dbEntity = { (char)intDelimiter };
				String chkDelim = new String(dbEntity);
				StringBuffer strCurveLineData = new StringBuffer();
				
				ArrayList arCurves = logData.getLogDefns() ;
				if (arCurves != null)
				{
					for (int i=0; i < arCurves.size() ; i++)
					{
							strCurveLineData.append(((LasSectionInfo)arCurves.get(i)).getMnemonic());
							strCurveLineData.append(chkDelim);							
					}
				}
				int  intnum = -1;
				intnum  = strCurveLineData.toString().lastIndexOf(chkDelim);
				if( intnum != -1)
					strCurveLineData = new StringBuffer(strCurveLineData.toString().substring(0, intnum));
				pwPrintWriter.println("strCurveLineData after removing last delimiter"+strCurveLineData+"::::");

				StringTokenizer strtMnemonics = new StringTokenizer(strCurveLineData.toString(), chkDelim);

				// With no curve definitions the count is zero and the division below throws
				// ArithmeticException, caught at the end, so no data elements are written.
				int intNumCols = strtMnemonics.countTokens(); //getting the number of mnemonics for calculation of rows  and cols

				// Values from all data lines form one flat list in row order, and the column count
				// is the number of curve definitions, selected or not. Example: 3 curves and 12
				// values give 4 rows; values past the last full row are not used.
				int intNumRows = alDataArray.size()/intNumCols;
				pwPrintWriter.println(" number of intNumRows is "+intNumRows);

				String arCurveList[][] = new String[intNumRows][intNumCols];
				pwPrintWriter.println(" arCurveList size is .."+arCurveList.length);
				
				int a = 0;
				int b = 0;
				
				/*Now parse the datablob into rows (a) and columns (b)*/
				for(int i=0; i < alDataArray.size(); i++) 
				{
					if (a < intNumRows) 
					{
						if (b == 0)
							arCurveList[a] = new String[intNumCols];

						arCurveList[a][b] = (String)alDataArray.get(i);
						b++;
						if (b == intNumCols) 
						{
							b = 0;
							a++;
						}
					}
				}//for i


				NodeList nl=null;
				Node n=null;
				if(domDoc!=null)
				{
					nl = domDoc.getElementsByTagName("logData");	
				}
				// values of the selected curves, column by column
				String[] arrCurve = new String[intNumRows * alSelectedCurves.size()];
				String strCurveValue = null;
				StringBuffer strTemp = null;
				int intPosNext = 0;
				int intOffsetValue = 0;

				// arrCurve is filled column by column: all rows of the first selected curve, then
				// all rows of the next, in curve-definition order.
				while( strtMnemonics.hasMoreTokens())
				{
					
					strCurveValue = strtMnemonics.nextToken();
					if (alSelectedCurves.contains(strCurveValue))
					{
						for(int z=0;z< arCurveList.length;z++)
						{
							arrCurve[intOffsetValue]=arCurveList[z][intPosNext];//setting curve value
							++intOffsetValue;
						}
					}					
					++intPosNext;
				}				

				// Each data row joins the selected curves' values at row y with commas. Example:
				// selected DEPT and GR over 2 rows give arrCurve d0,d1,g0,g1, and row 0 becomes
				// "d0,g0".
				for(int y=0;y< intNumRows;y++)
				{
					if( (intNumRows+y) < arrCurve.length)
					{
					strTemp = new StringBuffer();
					strTemp.append(arrCurve[y]);		
					
					intOffsetValue=0;
					StringBuffer str = new StringBuffer();
					for(int x= 0;x < alSelectedCurves.size();x++)
					{
										
						if (x == 0)
						{
							intOffsetValue = intNumRows;
						}
						else
							intOffsetValue = intOffsetValue+intNumRows;

						if (intOffsetValue < arrCurve.length)
						{
							str=str.append(arrCurve[intOffsetValue +y]+",");
						}
					}//.. end of for

					int  inteno = str.toString().lastIndexOf(",");
					if( inteno != -1)
					{
						str = new StringBuffer(str.toString().substring(0, inteno));
					}


					strTemp.append(","+str.toString());
					
					if (nl != null)
					{
					n = domDoc.createElement("data");
					((Element)n).setAttribute("id",new Integer(0).toString());
					Text t = domDoc.createTextNode(strTemp.toString());
					n.appendChild(t);
					nl.item(0).appendChild(n);
					}
				} // if ended
				}//..end of for y
			}//..end of IF alSelectedCurves.size > 0
		}//..end of try
		catch(Exception e)
		{
			System.out.println("Exception in processLogData "+e.getMessage());
		}		
	}//..end of method processLogData()


	/** 
	 * This method writes the well section data of the given LasData into a well WITSML file.
	 * @param filePath String file to be processed
	 * @param logData LasData
	 */
	public void processWellSection(String filePath, LasData logData)
	{
		try
		{
			String strDestFile = logData.getDestFile();
			MappingReader objMappingReader = new MappingReader();
			Document doc = objMappingReader.createDocument("wells", getMappingFile());
			writeDefaultHeaderContent(doc, "wellDocument");		
			this.writeWellSectionData(doc,logData, objMappingReader);
			generateWITSML(doc, "well", strDestFile, 0);
		}//..end of try
		catch(Exception e)
		{
			System.out.println("Exception is "+e.getMessage());
		}
	}//..end of method processWellSection()

	/** 
	 * This method is used to create and write default header information like source name, file name, source version, file description..
	 * @param doc Document
	 * @param strDocumentName String
	 */
	public void writeDefaultHeaderContent(Document doc, String strDocumentName)
	{
		String strDisclaimer = "EXAMPLECORP is NOT responsible for the quality or correctness of the data contained in this file.";
		DateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd'T'HH:mm:ss.SSS");
		// One Date feeds all timestamps, so creation date and audit event date match.
		Date objDate = new Date();
		String strSoftwareName = "LAS-WITSML Data Format Converter";

		findElementAndWriteData(doc, "DocumentName", "well - " + strDocumentName, "FileCreationInformation");		
		findElementAndWriteData(doc, "dTimCreation", sdf.format(objDate), "");
		findElementAndWriteData(doc, "FileCreationDate", sdf.format(objDate), "SoftwareName");
		findElementAndWriteData(doc, "SoftwareName", strSoftwareName, "FileCreationDate");
		findElementAndWriteData(doc, "Disclaimer", strDisclaimer, "FileCreationInformation");
		
		writeAuditTrailData(doc, sdf.format(objDate), "UserName", "Created the file");
	}//..end of method writeDefaultHeaderContent()


	/**
	 * This method is used to write AuditTrail for the mandatory AuditTrail element in the WITSML xml.
	 * @param doc Document
	 * @param strDate String
	 * @param strUserName String
	 * @param strEventName  String
	 */
	public void writeAuditTrailData(Document doc, String strDate, String strUserName, String strEventName)
	{
		NodeList nlAuditTrail = doc.getElementsByTagName("Event");
		// Only the event date is written, to every EventDate element, and only when an Event
		// element exists.
		if(nlAuditTrail.getLength() > 0)
		{
			findElementAndWriteData(doc, "EventDate", strDate, "");
		}//..end IF NLAUDITTRAIL
	}//..end of method writeAuditTrailData()


	/**
	 * This method is used for updating or adding element and it's values to the corres specified path
	 * @param newDoc Document
	 * @param strPath String  tag name of the element 
	 * @param objElementData Object to get the data which has to be added into the particular element
	 * @param strParentElement String
	 */
	public void findElementAndWriteData(Document newDoc, String strPath, Object objElementData, String strParentElement)
	{
		// Writes the value into every element with this tag anywhere in the document, replacing
		// its first Text child. When none exists, a new element is appended beside each element
		// named strParentElement, as a child of that element's parent. An empty strParentElement
		// matches nothing, so nothing is added.
		Element objElement = null;
		try
		{
			NodeList nListElement = newDoc.getElementsByTagName(strPath);
			if(nListElement.getLength() > 0)
			{
				for(int a = 0; a < nListElement.getLength(); a++)
				{
					objElement = (Element)nListElement.item(a);
					if(objElement.getFirstChild() instanceof Text )
					{
						objElement.removeChild(objElement.getFirstChild());
					}
					Text t = newDoc.createTextNode((String)objElementData);
					objElement.appendChild(t);
				}
			}
			else
			{
				Element objCreatedElement = newDoc.createElement(strPath);
				objCreatedElement.appendChild(newDoc.createTextNode((String)objElementData));
				NodeList nlAllParent = newDoc.getElementsByTagName(strParentElement);
				for(int i=0; i< nlAllParent.getLength(); i++)
				{
					objElement = (Element)nlAllParent.item(i);
					Node nd = objElement.getParentNode();
					if(nd != null)
					{
						// DOM appendChild moves a node, so the single created element ends up
						// under the last matching parent only.
						nd.appendChild(objCreatedElement);
					}
				}
			}
			this.newDoc = newDoc;
		}
		catch(Exception e)
		{
			System.out.println("Exception in findElementAndWriteData() "+e);
		}
	}//..end of method findElementAndWriteData();


	/**
	 * This method is used to write data into the specified pre-existing element by adding appropriate value data and attribute
	 * @param newDoc Document
	 * @param strPath String
	 * @param strAttributeName String
	 * @param objAttributeValue Object
	 */
	public void findElementAndWriteAttributeData(Document newDoc, String strPath, String strAttributeName, Object objAttributeValue)
	{
		NodeList nListElement = newDoc.getElementsByTagName(strPath);
		Element objElement;
		Attr objAttribute;
		
		// Only the first element with the tag is changed; without one nothing is written.
		if(nListElement.getLength() > 0)	
		{
			objElement = (Element)nListElement.item(0);
			objAttribute = objElement.getAttributeNode(strAttributeName);
			if(objAttribute != null)
			{
				objAttribute.setValue((String)objAttributeValue);
			}
			else
			{
				objElement.setAttribute(strAttributeName, (String)objAttributeValue);
			}
		}
		this.newDoc = newDoc;
	}//..end of method findElementAndWriteAttributeData()




	/**
	 * This method is used for writing data pertaining to a particular section into the destination file
	 * @param domDoc Document
	 * @param logData LasData
	 * @param objMappingReader MappingReader
	 */
	public void writeWellSectionData(Document domDoc, LasData logData, MappingReader objMappingReader)
	{
		// The well uid is always "W1".
		findElementAndWriteAttributeData(domDoc, "well", "uid", "W1");
		findElementAndWriteData(domDoc, "name", logData.getWell(), "well");
		
		Hashtable ht = objMappingReader.getMappings("wells");
		Hashtable htWellSectionDatas = logData.getParameterData().getWellSectionData();

		ArrayList alWellSectionInfos = logData.getWellSectionData();

		if((alWellSectionInfos != null) && (alWellSectionInfos.size()>0))
		{
			for(int j=0; j < alWellSectionInfos.size(); j++ )
			{
				LasSectionInfo objInfo = (LasSectionInfo)alWellSectionInfos.get(j);
				String strMnemonic = objInfo.getMnemonic();
				if(strMnemonic.equalsIgnoreCase("LATI") || strMnemonic.equalsIgnoreCase("LONG")
					|| strMnemonic.equalsIgnoreCase("X") || strMnemonic.equalsIgnoreCase("Y") 
					|| strMnemonic.equalsIgnoreCase("GDAT") || strMnemonic.equalsIgnoreCase("HZCS") )
				{
					// remove the location elements of the coordinate systems the file does not provide
					String strRequiredMnemonic[] = new String[4];
					// The first complete pair wins: LATI and LONG, then X and Y, then GDAT and
					// HZCS. The location elements of the other pairs are removed from
					// wellLocation.
					if(htWellSectionDatas.containsKey("LATI") && htWellSectionDatas.containsKey("LONG"))
					{
						strRequiredMnemonic[0] = "X";
						strRequiredMnemonic[1] = "Y";
						strRequiredMnemonic[2] = "GDAT";
						strRequiredMnemonic[3] = "HZCS";
					}
					else if(htWellSectionDatas.containsKey("X") && htWellSectionDatas.containsKey("Y"))
					{
						strRequiredMnemonic[0] = "LATI";
						strRequiredMnemonic[1] = "LONG";
						strRequiredMnemonic[2] = "GDAT";
						strRequiredMnemonic[3] = "HZCS";
					}
					else if(htWellSectionDatas.containsKey("GDAT") && htWellSectionDatas.containsKey("HZCS"))
					{
						strRequiredMnemonic[0] = "LATI";
						strRequiredMnemonic[1] = "LONG";
						strRequiredMnemonic[2] = "X";
						strRequiredMnemonic[3] = "Y";
					}
					Element objLocationElement = (Element)domDoc.getElementsByTagName("wellLocation").item(0);
					
					// Without a complete pair no entry is set, and nothing is removed.
					for(int i=0; i < strRequiredMnemonic.length && strRequiredMnemonic[i] != null; i++)
					{
						NodeList nl=objLocationElement.getElementsByTagName((String)ht.get(strRequiredMnemonic[i]));
						if(nl.getLength()>0)
						{
							objLocationElement.removeChild(nl.item(0));
						}
					}
				}//..end of if
				else if(!(htWellSectionDatas.containsKey("LATI") || htWellSectionDatas.containsKey("LONG")
					|| htWellSectionDatas.containsKey("X") || htWellSectionDatas.containsKey("Y") 
					|| htWellSectionDatas.containsKey("GDAT") || htWellSectionDatas.containsKey("HZCS") ) )
				{
					Element objLocationElement = (Element)domDoc.getElementsByTagName("wellLocation").item(0);
					String strRequiredMnemonic[] = {"LATI", "LONG", "X", "Y", "GDAT", "HZCS"};
					for(int i=0; i < strRequiredMnemonic.length; i++)
					{
						NodeList nl=objLocationElement.getElementsByTagName((String)ht.get(strRequiredMnemonic[i]));
						if(nl.getLength()>0)
						{
							objLocationElement.removeChild(nl.item(0));
						}
					}
				}
				if(ht.containsKey(strMnemonic) )
				{
					String strElementName = (String)ht.get(strMnemonic);
					String strValue = objInfo.getValue();				
					// Empty values are written as "--".
					if(strValue.equals(""))
					{
						strValue = "--";
					}

					this.findElementAndWriteData(domDoc, strElementName, strValue, "");
					if(strMnemonic.equalsIgnoreCase("LATI") || strMnemonic.equalsIgnoreCase("LONG")
						|| strMnemonic.equalsIgnoreCase("X") || strMnemonic.equalsIgnoreCase("Y")
						|| strMnemonic.equalsIgnoreCase("GDAT") || strMnemonic.equalsIgnoreCase("HZCS"))
					{
						findElementAndWriteAttributeData(domDoc, strElementName, "uom", objInfo.getUnit());
					}			
				}
			}//..end of for
		}//..end of if
	}//..end of method writeWellSectionData()

	/**
	 * This method is used to generate output xml file as well log depending on the parameter(strType)
	 * @param domDoc Document containg the data
	 * @param strType String "well" or "wellLog"
	 * @param strDestFile String destination file name
	 * @param intRun int run number used in the wellLog file name
	 */	
	public void generateWITSML(Document domDoc, String strType, String strDestFile, int intRun)
	{
		try
		{
			Transformer transform = TransformerFactory.newInstance().newTransformer();
			transform.setOutputProperty(javax.xml.transform.OutputKeys.INDENT, "yes");
			transform.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "5");
			DOMSource source = new DOMSource(domDoc);
			
			String strFileSuffix = "";

			// Example: strDestFile "out" gives "out_well.xml", and run 2 gives
			// "out_wellLog_2.xml".
			if(strType.equals("well"))
				strFileSuffix = strDestFile+"_"+strType+".xml";
			else if(strType.equals("wellLog"))
				strFileSuffix = strDestFile+"_"+strType+"_"+intRun+".xml";

			StreamResult result = new StreamResult(strFileSuffix);
			transform.transform(source, result);

			// Only files written without an exception are recorded for getOutputFiles.
			vecGeneratedFiles.add(strFileSuffix);
		}//..end of try
		catch(TransformerConfigurationException tce)
		{
			System.out.println("generateWITSML() :::::::::TransformerConfigurationException .."+tce.getMessage());
		}
		catch(TransformerException e){
			System.out.println("generateWITSML() :::::::::TransformerException .."+e.getMessage());
		}
		catch(Exception e)
		{
			System.out.println("generateWITSML() :::::::::Exception .."+e);
		}
	}	//..end of method generateWITSML()

	/**
	 * This method is used to create childnodes with the element names and parents defined in the mapping file for the given type directives LogCurve, Data, etc. 
	 * @param strType String tag name of the XML element
	 * @param doc Document
	 * @param root Node
	 */
	public Document createDataElements(String strType, Document doc, Node root)
	{
		try
		{
			Document domDoc = null;//..handle for mapping file
			NodeList nodeListSpecific = null;
			String strParentElementName;

			// The mapping file is parsed again on every call, with external entities turned off.
			DocumentBuilderFactory objFactory = DocumentBuilderFactory.newInstance();
			objFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			objFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			domDoc = objFactory.newDocumentBuilder().parse(getMappingFile());

			Element objRoot =doc.getDocumentElement();
			// Picks the strType entries of the wellLogs section; each WITSML child names an
			// element (elemname) and its parent (elemparent).
			nodeListSpecific = XPathAPI.selectNodeList(domDoc, "//obtania/mappings/section[@name=\"wellLogs\"]/" + strType, objRoot);

			if(nodeListSpecific.getLength() > 0)
			{				
				for(int a=0;a < nodeListSpecific.getLength(); a++)
				{
					NodeList nl = ((Element)(nodeListSpecific.item(a))).getElementsByTagName("WITSML");

					for(int b=0;b < nl.getLength(); b++)
					{
						Element objMapEle = (Element)nl.item(b);
						String strEleName = objMapEle.getAttributeNode("elemname").getValue();
						strParentElementName = objMapEle.getAttributeNode("elemparent").getValue();
						Node objChild = doc.createElement(strEleName);//..child
						NodeList nlParent = doc.getElementsByTagName(strParentElementName);//..parent node list
						// A new element goes under the first element named by elemparent and gets
						// an empty Text node; without such a parent it goes under root with no
						// text. Parents must therefore come before their children in the mapping.
						if(nlParent.getLength() > 0)
						{
							Element ele = (Element)nlParent.item(0);
							objChild.appendChild(doc.createTextNode(""));
							ele.appendChild(objChild);
						}
						else
						{	
							root.appendChild(objChild);
						}
					}//end of for b

				}//..for loop of NodeListSpecific
			}//..end of IF

		}//..end of the try
		catch(Exception e)
		{
			System.out.println("The exception in creating log data"+e);
		}
		// The same document is returned, so calls can be chained.
		return doc;
	}//..end of the method createDataElements()

	/**
	 * Returns the Vector containing all created WITSML file names 
	 * @return Vector                            
	 */
	public Vector getOutputFiles()
	{
		return this.vecGeneratedFiles;
	}
	/**
	 * Sets the Vector holding the generated output xml file names.
	 * @param vecGeneratedFiles Vector
	 */
	public void setOutputFiles(Vector vecGeneratedFiles)
	{
		this.vecGeneratedFiles = vecGeneratedFiles;
	}//..end of method setOutputFiles()
	
	public void setMappingFile(String strMappingFile)
	{
		this.strMappingFile = strMappingFile;
	}

	public String getMappingFile()
	{
		return this.strMappingFile;
	}

	public void setSelectionFile(String strSelectionFile)
	{
		this.strSelectionFile = strSelectionFile;
	}

	public String getSelectionFile()
	{	
		return this.strSelectionFile;
	}

	public void setWellParamSize(int intWellParamSize)
	{
		this.intWellParamSize = intWellParamSize;
	}

	public int getWellParamSize()
	{
		return intWellParamSize;
	}
	/**
	 * This method is used to get the handler to logger file
	 * @return PrintWriter
	 */
	public PrintWriter getLogger()
	{
		return this.pwPrintWriter;
	}
	public void setLogger(PrintWriter pwPrintWriter)
	{
		this.pwPrintWriter = pwPrintWriter;
	}
	
	public void setRunNumber(int intRunNumber)
	{
		this.intRunNumber = intRunNumber;
	}
	public int getRunNumber()
	{
		return intRunNumber;
	}	
} // End of Class LasDataFile
