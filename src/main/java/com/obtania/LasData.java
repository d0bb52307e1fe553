/*
 * Holds what is read about one LAS file for conversion: file names, header values such as version,
 * wrap, unit, well and UWI, the depth range and null value, and lists of section entries and log
 * definitions. Each field is set and read through its own accessor pair with no checks or copying,
 * so callers share the lists and tables they pass in or get back. The constructor gives some text
 * fields and all lists empty values, while the other fields start unset.
 */
package com.obtania;

import java.util.ArrayList;
import java.util.Hashtable;

/**
This class is created to store Las parameter information
*/

public class LasData
{
	/**
	 * strInputLasFile, strVersion and strWrap start as empty text; strDestFile, strUnit, strWell
	 * and strUWI stay null until set.
	 */
	private String strInputLasFile,strDestFile, strVersion, strWrap, strUnit, strWell, strUWI;
	private double dbNullValue;
	/**
	 * The null value is a primitive and reads 0.0 until set, while start, stop and step are boxed
	 * and read null until set, so they must be checked before unboxing.
	 */
	private Double dbStartValue, dbStopValue, dbStepValue;
	/**
	 * intWellDataCnt starts at 0, and the constructor sets intDelimiter to 9.
	 */
	private int intDelimiter, intWellDataCnt = 0;
	
	/**
	 * Starts as an empty LasParameterData, whose own tables are keyed by mnemonic.
	 */
	private LasParameterData objParameterData;
	private ArrayList alWellData;
	private ArrayList alRunParameterData;
	private ArrayList alParameterData;
	private ArrayList alLogDefinitions;
	private ArrayList alLogParameters;
	
	/**
	 * Stays null until setChangedMappings is called, since the constructor does not create it.
	 */
	private Hashtable htChangedElements;
	
	public LasData()
	{
        strInputLasFile = "";
        strVersion = "";
        strWrap = "";
        
        intDelimiter = 9;
		objParameterData = new LasParameterData();
        alWellData = new ArrayList();
        alRunParameterData = new ArrayList();
        alParameterData = new ArrayList();
        alLogDefinitions = new ArrayList();
        alLogParameters = new ArrayList();
	}
	
	public void setInputLasFile(String strInputLasFile)
    {
        this.strInputLasFile = strInputLasFile;
    }
	
	public String getInputLasFile()
    {
        return strInputLasFile;
    }
	
	public void setDestFile(String strDestFile)
    {
        this.strDestFile = strDestFile;
    }
	
	public String getDestFile()
    {
        return strDestFile;
    }
	
	public void setVersion(String strVersion)
    {
        this.strVersion = strVersion;
    }
	
	public String getVersion()
    {
        return strVersion;
    }
	
	public void setWRAP(String strWrap)
    {
        this.strWrap = strWrap;
    }
	
	public String getWRAP()
    {
        return strWrap;
    }
	
	public void setUnit(String strUnit)
    {
        this.strUnit = strUnit;
    }
	
	public String getUnit()
    {
        return strUnit;
    }

	public void setWell(String strWell)
    {
        this.strWell = strWell;
    }
	
	public String getWell()
    {
        return strWell;
    }
	
	public void setUWI(String strUWI)
    {
        this.strUWI = strUWI;
    }
	
	public String getUWI()
	{
	    return strUWI;
	}
	
	public void setNullValue(double dbNullValue)
    {
        this.dbNullValue = dbNullValue;
    }
	
	public double getNullValue()
    {
        return dbNullValue;
    }
	
	public void setStart(Double dbStartValue)
	{
	    this.dbStartValue = dbStartValue;
	}
	
	public Double getStart()
	{
	    return dbStartValue;
	}
	
	public void setStop(Double dbStopValue)
	{
	    this.dbStopValue = dbStopValue;
	}
	
	public Double getStop()
	{
	    return dbStopValue;
	}
	
	public void setStep(Double dbStepValue)
	{
	    this.dbStepValue = dbStepValue;
	}
	
	/**
	 * Pairs with setStep despite the different name.
	 */
	public Double getStepValue()
	{
	    return dbStepValue;
	}
	
	public void setDelimiter(int intDelimiter)
    {
        this.intDelimiter = intDelimiter;
    }
	
	public int getDelimiter()
    {
        return intDelimiter;
    }
	
	public void setWellDataCnt(int intWellDataCnt)
    {
        this.intWellDataCnt = intWellDataCnt;
    }
	
	public int getWellDataCnt()
    {
        return intWellDataCnt;
    }
	
	public void setParameterData(LasParameterData objParameterData)
	{
	    this.objParameterData = objParameterData;
	}
	
	public LasParameterData getParameterData()
	{
	    return objParameterData;
	}
	
	public void setLogDefns(ArrayList alLogDefinitions)
	{
	    // The setters keep the caller's list itself, so later changes through either reference
	    // show in both.
	    this.alLogDefinitions = alLogDefinitions;
	}
	
	public ArrayList getLogDefns()
	{
	    return alLogDefinitions;
	}
	
	public void setWellSectionData(ArrayList alWellData)
    {
        this.alWellData = alWellData;
    }
	
	public ArrayList getWellSectionData()
    {
        return alWellData;
    }
	
	public void setRunParameterSectionData(ArrayList alRunParameterData)
	{
	    this.alRunParameterData = alRunParameterData;
	}
	
	public ArrayList getRunParameterSectionData()
	{
	    return alRunParameterData;
	}
	
	public void setParameterSectionData(ArrayList alParameterData)
	{
	    this.alParameterData = alParameterData;
	}
	
	public ArrayList getParameterSectionData()
	{
	    return alParameterData;
	}
	
	public void setLogParameters(ArrayList alLogParameters)
    {
        this.alLogParameters = alLogParameters;
    }
	
	public ArrayList getLogParameters()
    {
        return alLogParameters;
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
