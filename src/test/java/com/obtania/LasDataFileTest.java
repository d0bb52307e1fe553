/*
 * Tests reading a LAS file through LasDataFile, calling LoadFileData first, then the ~P parameters
 * into a LasData, then the ~C curve definitions, then the version section. The first test checks
 * values from the well, parameter and curve sections of the well1.las resource. The second removes
 * the BHT and MUD lines through LasWitsmlBatchTest.variant and reads only the parameter section.
 */
package com.obtania;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

import org.junit.Test;

/**
 * Reading a LAS 2.0 file as Next does: the well section, the ~P parameters and the curves.
 */
public class LasDataFileTest
{
	@Test
	public void readsWellParameterAndCurveSections() throws Exception
	{
		String strFile = new File(Gui.lasFolder("well1.las"), "well1.las").getPath();
		LasDataFile objFile = new LasDataFile();
		// The logger writes into a StringWriter that is never read, so log text does not reach the
		// console.
		objFile.setLogger(new PrintWriter(new StringWriter()));
		objFile.LoadFileData(strFile);
		LasData objData = new LasData();
		objData.setInputLasFile(strFile);
		objFile.readParametersSectionData(strFile, objData);
		objFile.readLogDefinitionsData(strFile, null, "~C", objData);

		objFile.readVersionInformation(strFile, "", "", ' ');
		assertEquals("2.0", objFile.getVersion());
		assertEquals("NO", objFile.getWrap());
		assertEquals(' ', objFile.getDelimiter());

		assertEquals(1, objFile.getRunNumber());
		// The well section counts 13 while the parameter list holds 15, so entries 13 and 14, BHT
		// and MUD, lie past the well rows; row 13 is also the first row the window leaves editable
		// in parameter view.
		assertEquals(13, objFile.getWellParamSize());
		assertEquals("TESTWELL", objData.getWell());
		assertEquals("100123456789", objData.getUWI());
		assertEquals("M", objData.getUnit());
		assertEquals(-999.25, objData.getNullValue(), 0);
		// The negative step matches the decreasing depths, 1670.0 down to 1669.75, that the batch
		// test finds in the same file.
		assertEquals(-0.125, objData.getStepValue(), 0);

		ArrayList alParams = objData.getParameterSectionData();
		assertEquals(15, alParams.size());
		check((LasSectionInfo) alParams.get(4), "COMP", "", "ACME OIL", "COMPANY");
		check((LasSectionInfo) alParams.get(11), "LATI", "DEG", "30.139", "LATITUDE");
		check((LasSectionInfo) alParams.get(13), "BHT", "DEGC", "35.5000", "BOTTOM HOLE TEMPERATURE");
		check((LasSectionInfo) alParams.get(14), "MUD", "", "GEL CHEM", "MUD TYPE");

		ArrayList alCurves = objData.getLogDefns();
		assertEquals(3, alCurves.size());
		// DEPT has an empty value field, while the other curves carry their codes as values.
		check((LasSectionInfo) alCurves.get(0), "DEPT", "M", "", "DEPTH");
		check((LasSectionInfo) alCurves.get(1), "GR", "GAPI", "45 310 01 00", "GAMMA RAY");
		check((LasSectionInfo) alCurves.get(2), "RHOB", "G/C3", "45 350 02 00", "BULK DENSITY");
	}

	/** A ~P section of only its header and a comment line ends at the block end. */
	@Test(timeout = 20000)
	public void readsParameterSectionOfOnlyComments() throws Exception
	{
		File objLas = LasWitsmlBatchTest.variant(" BHT .DEGC       35.5000:                BOTTOM HOLE TEMPERATURE\n"
				+ " MUD .           GEL CHEM:               MUD TYPE\n", "");
		String strFile = new File(objLas, "well1.las").getPath();
		LasDataFile objFile = new LasDataFile();
		objFile.setLogger(new PrintWriter(new StringWriter()));
		LasData objData = new LasData();
		objFile.readParametersSectionData(strFile, objData);
		// 15 entries less the two removed lines gives 13, and with those two gone no log
		// parameters remain, so BHT and MUD are the only entries read as log parameters.
		assertEquals(13, objData.getParameterSectionData().size());
		assertEquals(0, objData.getLogParameters().size());
	}

	/**
	 * Compares all four fields of one parsed line; an expected empty string means the field was
	 * blank, as for the unit of COMP.
	 */
	static void check(LasSectionInfo objInfo, String strMnemonic, String strUnit, String strValue, String strDescription)
	{
		assertEquals(strMnemonic, objInfo.getMnemonic());
		assertEquals(strUnit, objInfo.getUnit());
		assertEquals(strValue, objInfo.getValue());
		assertEquals(strDescription, objInfo.getDescription());
	}
}
