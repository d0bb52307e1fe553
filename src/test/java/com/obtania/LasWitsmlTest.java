/*
 * Tests the LasWitsml window by opening it through Gui and stepping through its screens as a user
 * does: file selection, parameter data, curve data and conversion, plus the save, load, mapping
 * and help dialogs. Each test runs its events on the Swing event thread and answers every option
 * pane a handler opens, since a modal pane would otherwise hold up the action started with
 * Gui.later or Gui.click. Some tests write into the application's selections and mappings folders;
 * tearDown deletes those files and closes every window, so the next test starts with a new window
 * and without them.
 */
package com.obtania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.junit.After;
import org.junit.Test;

/**
 * The window's jobs, run under a display as a user runs them: type, press Enter, click.
 */
public class LasWitsmlTest
{
	/**
	 * Set by each test through Gui.open; tearDown closes it with every other window, not through
	 * this field.
	 */
	LasWitsml frame;

	@After
	public void tearDown() throws Exception
	{
		Gui.closeAll();
		// These are the files the tests below create under the application folder; delete returns
		// false without error when a test did not create one.
		new File(Gui.appFolder(), "selections/TESTWELL_1.xml").delete();
		new File(Gui.appFolder(), "selections/loadtest.xml").delete();
		new File(Gui.appFolder(), "mappings/TestLoc.xml").delete();
	}

	@Test
	public void startOpensFileSelectionWithDefaultMapping() throws Exception
	{
		frame = Gui.open();
		assertEquals("LAS to WITSML Converter", frame.getTitle());
		assertTrue(Gui.get(() -> frame.lblFileSelHeader.isShowing()));
		// The mapping combo box starts on Default.xml, given as a full path under the application
		// folder.
		assertEquals(new File(Gui.appFolder(), "mappings/Default.xml").getPath(), frame.cbnMappingFiles.getSelectedItem());
		// A width above zero shows that layout has placed the button, which isShowing alone does
		// not.
		assertTrue(Gui.get(() -> frame.btnNext.isShowing() && frame.btnNext.getWidth() > 0));
	}

	@Test
	public void inputFolderListsLasFilesOrGivesItsMessage() throws Exception
	{
		frame = Gui.open();
		File objFolder = Gui.lasFolder("well1.las", "runs2.las");
		new File(objFolder, "notes.txt").createNewFile();
		Gui.edt(() -> {
			frame.txtInputFile.setText(objFolder.getPath());
			frame.txtInputFile.postActionEvent();
		});
		// Two rows, so notes.txt is not listed, and the destination field takes the input folder.
		assertEquals(2, frame.dmCurrentData.getRowCount());
		assertEquals(objFolder.getPath(), frame.txtDestFile.getText());

		File objEmpty = Files.createTempDirectory("nolas").toFile();
		// Gui.later is used here instead of edt because the handler opens a modal pane, and
		// invokeAndWait would not return until that pane closed.
		Gui.later(() -> {
			frame.txtInputFile.setText(objEmpty.getPath());
			frame.txtInputFile.postActionEvent();
		});
		assertTrue(Gui.answer(JOptionPane.OK_OPTION).startsWith("No LAS files exists"));
		// After the no-files message a file chooser opens; cancelling it clears both the input
		// field and the table.
		Gui.cancelChooser();
		assertEquals(0, frame.dmCurrentData.getRowCount());
		assertEquals("", frame.txtInputFile.getText());

		Gui.later(() -> {
			frame.txtInputFile.setText(objEmpty.getPath() + "/missing");
			frame.txtInputFile.postActionEvent();
		});
		assertTrue(Gui.answer(JOptionPane.OK_OPTION).startsWith("Please select a valid folder"));
	}

	@Test
	public void destinationFolderIsCheckedAndComparedWithApplicationFolder() throws Exception
	{
		frame = Gui.open();
		File objFolder = Gui.lasFolder("well1.las");
		Gui.edt(() -> {
			frame.txtInputFile.setText(objFolder.getPath());
			frame.txtInputFile.postActionEvent();
		});
		Gui.later(() -> {
			frame.txtDestFile.setText(objFolder.getPath() + "/missing");
			frame.txtDestFile.postActionEvent();
		});
		assertTrue(Gui.answer(JOptionPane.OK_OPTION).startsWith("Specified destination folder doesn't exist"));

		Gui.later(() -> {
			frame.txtDestFile.setText(objFolder.getPath());
			frame.txtDestFile.postActionEvent();
		});
		// A folder that exists but is not the application folder is accepted with a notice about
		// stylesheets, and it is stored in canonical form.
		assertTrue(Gui.answer(JOptionPane.OK_OPTION).contains("stylesheets will not be applied"));
		assertEquals(objFolder.getCanonicalPath(), frame.DEST_FILE_DIRECTORY);

		String strApp = Gui.appFolder().getPath();
		Gui.later(() -> {
			frame.txtDestFile.setText(strApp);
			frame.txtDestFile.postActionEvent();
		});
		// The application folder gives no pane, so settle alone lets the handler finish before the
		// field is read.
		Gui.settle();
		assertEquals(strApp, frame.DEST_FILE_DIRECTORY);
	}

	@Test
	public void nextShowsParameterDataWithWellRowsLocked() throws Exception
	{
		frame = Gui.open();
		File objFolder = Gui.lasFolder("well1.las");
		Gui.edt(() -> {
			frame.txtInputFile.setText(objFolder.getPath());
			frame.txtInputFile.postActionEvent();
		});
		// Next with no file row selected only gives a message; Gui.next then selects row 0, column
		// 2, before pressing Next.
		Gui.click(frame.btnNext);
		assertTrue(Gui.answer(JOptionPane.OK_OPTION).startsWith("Please select a file"));

		Gui.next(frame, objFolder);
		assertEquals(frame.strMandParameter, frame.MAND_DATA_SELECTED);
		assertEquals(" Parameter Data ", frame.lblParameterSelection.getText());
		assertEquals(15, frame.jtMandatory.getRowCount());
		assertEquals("STRT", frame.jtMandatory.getValueAt(0, 1));
		assertEquals("START DEPTH  : 1670.0000", frame.jtMandatory.getValueAt(0, 2));
		assertEquals("BHT", frame.jtMandatory.getValueAt(13, 1));
		// Row 12 is the last of the 13 well parameter rows and stays locked, while row 13, BHT, is
		// the first editable row.
		assertFalse(frame.jtMandatory.isCellEditable(12, 0));
		assertTrue(frame.jtMandatory.isCellEditable(13, 0));

		// After the check box is clicked, the locked row 12 is ticked while row 14, MUD, is not.
		Gui.click(frame.chParameterSelection);
		assertEquals(Boolean.TRUE, frame.jtMandatory.getValueAt(12, 0));
		assertEquals(Boolean.FALSE, frame.jtMandatory.getValueAt(14, 0));
	}

	@Test
	public void curveDataKeepsIndexCurveAndNavigates() throws Exception
	{
		frame = Gui.open();
		Gui.curves(frame, Gui.lasFolder("well1.las"));
		assertEquals(frame.strMandCurveData, frame.MAND_DATA_SELECTED);
		assertEquals("DEPT", frame.jtMandatory.getValueAt(0, 1));
		assertEquals("GAPI", frame.jtMandatory.getValueAt(1, 3));
		assertEquals("GAMMA RAY", frame.jtMandatory.getValueAt(1, 2));
		// DEPT at row 0 is the index curve, so its tick is locked in curve view, while GR at row 1
		// can be changed.
		assertFalse(frame.jtMandatory.isCellEditable(0, 0));
		assertTrue(frame.jtMandatory.isCellEditable(1, 0));

		// The check box click leaves the locked DEPT row ticked and clears GR at row 1.
		Gui.click(frame.chCurveSelection);
		assertEquals(Boolean.TRUE, frame.jtMandatory.getValueAt(0, 0));
		assertEquals(Boolean.FALSE, frame.jtMandatory.getValueAt(1, 0));

		int intListeners = frame.jlMandData.getMouseListeners().length;
		Gui.click(frame.btnCurvePrev);
		assertEquals(frame.strMandParameter, frame.MAND_DATA_SELECTED);
		// Selecting list item 1, with no mouse event, is enough to return to curve data, and row 1
		// keeps the FALSE left by the check box.
		Gui.edt(() -> frame.jlMandData.setSelectedIndex(1));
		assertEquals(frame.strMandCurveData, frame.MAND_DATA_SELECTED);
		assertEquals(Boolean.FALSE, frame.jtMandatory.getValueAt(1, 0));
		// Switching views keeps one click handler on the list.
		assertEquals(intListeners, frame.jlMandData.getMouseListeners().length);
		Gui.click(frame.btnFileSelection);
		assertTrue(Gui.get(() -> frame.lblFileSelHeader.isShowing()));
	}

	@Test
	public void saveSelectionWritesCheckMarks() throws Exception
	{
		frame = Gui.open();
		Gui.curves(frame, Gui.lasFolder("well1.las"));
		// GR is unticked, so the saved file marks DEPT and RHOB Y and GR N.
		Gui.edt(() -> frame.jtMandatory.setValueAt(Boolean.FALSE, 1, 0));
		Gui.click(frame.btnSaveSelection);
		assertTrue(Gui.answer(JOptionPane.OK_OPTION).startsWith("Selections are saved with name"));
		File objSaved = new File(Gui.appFolder(), "selections/TESTWELL_1.xml");
		String strSaved = new String(Files.readAllBytes(objSaved.toPath()));
		assertTrue(strSaved.contains("mnemonic=\"DEPT\" selected=\"Y\""));
		assertTrue(strSaved.contains("mnemonic=\"GR\" selected=\"N\""));
		assertTrue(strSaved.contains("mnemonic=\"RHOB\" selected=\"Y\""));

		Gui.click(frame.btnSaveSelection);
		// A second save under the same name asks first; answering NO leaves the file as it was,
		// which the final comparison confirms.
		assertTrue(Gui.answer(JOptionPane.NO_OPTION).startsWith("Selections already exists"));
		Gui.edt(() -> frame.jtMandatory.setValueAt(Boolean.FALSE, 2, 0));
		Gui.click(frame.btnSaveSelection);
		// With only DEPT ticked the save is refused, and with nothing ticked another message is
		// given; neither writes the file.
		assertTrue(Gui.answer(JOptionPane.OK_OPTION).startsWith("Atleast two Curves"));
		Gui.edt(() -> frame.jtMandatory.setValueAt(Boolean.FALSE, 0, 0));
		Gui.click(frame.btnSaveSelection);
		assertTrue(Gui.answer(JOptionPane.OK_OPTION).startsWith("No curves are selected"));
		assertEquals(strSaved, new String(Files.readAllBytes(objSaved.toPath())));
	}

	@Test
	public void loadSelectionSetsCheckMarks() throws Exception
	{
		Files.write(new File(Gui.appFolder(), "selections/loadtest.xml").toPath(),
				("<obtania><selections><logCurveInfo mnemonic=\"DEPT\" selected=\"Y\"/>"
				+ "<logCurveInfo mnemonic=\"GR\" selected=\"N\"/><logCurveInfo mnemonic=\"RHOB\" selected=\"Y\"/>"
				+ "</selections></obtania>").getBytes());
		frame = Gui.open();
		Gui.curves(frame, Gui.lasFolder("well1.las"));
		Gui.click(frame.btnLoadSelection);
		MappingSelector objSelector = Gui.waitWindow(MappingSelector.class);
		Gui.click(objSelector.btnApplySelection);
		// Apply with no row chosen gives a message; choosing column 2 of the loadtest.xml row then
		// lets Apply close the dialog and set the ticks from that file.
		assertTrue(Gui.answer(JOptionPane.OK_OPTION).startsWith("Please select a selection file"));

		Gui.edt(() -> {
			for (int i = 0; i < objSelector.jtLoadSelection.getRowCount(); i++)
				if (((String) objSelector.jtLoadSelection.getValueAt(i, 1)).endsWith("/loadtest.xml"))
					objSelector.jtLoadSelection.changeSelection(i, 2, false, false);
		});
		Gui.click(objSelector.btnApplySelection);
		assertFalse(objSelector.isShowing());
		assertEquals(frame.strMandCurveData, frame.MAND_DATA_SELECTED);
		assertEquals(Boolean.TRUE, frame.jtMandatory.getValueAt(0, 0));
		assertEquals(Boolean.FALSE, frame.jtMandatory.getValueAt(1, 0));
		assertEquals(Boolean.TRUE, frame.jtMandatory.getValueAt(2, 0));
	}

	@Test
	public void customizeMappingSavesChoiceAsNewDefault() throws Exception
	{
		frame = Gui.open();
		File objMapping = saveLocAsRegion();
		assertEquals(objMapping.getPath(), frame.cbnMappingFiles.getSelectedItem());
		String strMapping = new String(Files.readAllBytes(objMapping.toPath()));
		// The saved mapping marks region as the default element for LOC and district as not
		// default.
		assertTrue(strMapping.contains("default=\"Y\" elemname=\"region\""));
		assertTrue(strMapping.contains("default=\"N\" elemname=\"district\""));

		File objOut = Files.createTempDirectory("out").toFile();
		new LasWitsmlBatch(Gui.lasFolder("well1.las").getPath(), objOut.getPath(), objMapping.getPath(),
				LasWitsmlBatchTest.selection("DEPT", "GR")).performConversion();
		String strWell = new String(Files.readAllBytes(new File(objOut, "well1_well.xml").toPath()));
		// A batch run with the new mapping writes the LOC value under region and writes no
		// district element.
		assertTrue(strWell.contains("<region>12-34-56</region>"));
		assertFalse(strWell.contains("<district>"));

		// A name that cannot be written gives its message and keeps the dialog open; the choice
		// put back then saves as unchanged.
		Gui.click(frame.btnCustomizeMapping);
		CustomizeMapping objDialog = Gui.waitWindow(CustomizeMapping.class);
		Gui.edt(() -> ((JComboBox) objDialog.jtCustomize.getValueAt(row(objDialog, "LOC"), 1)).setSelectedItem("district"));
		Gui.click(objDialog.btnSave);
		Gui.type("missing/TestLoc");
		assertTrue(Gui.answer(JOptionPane.OK_OPTION).startsWith("Mapping file is not saved"));
		assertFalse(new File(Gui.appFolder(), "mappings/missing").exists());
		Gui.edt(() -> ((JComboBox) objDialog.jtCustomize.getValueAt(row(objDialog, "LOC"), 1)).setSelectedItem("region"));
		Gui.click(objDialog.btnSave);
		assertTrue(Gui.answer(JOptionPane.OK_OPTION).startsWith("No mappings are changed"));
		// After the unchanged save the window's selected mapping is Default.xml, no longer the
		// TestLoc chosen earlier in this test.
		assertEquals(new File(Gui.appFolder(), "mappings/Default.xml").getPath(), frame.cbnMappingFiles.getSelectedItem());
	}

	/**
	 * Finds the row whose column 0 equals the given LAS name; gives -1 when no row matches.
	 */
	static int row(CustomizeMapping objDialog, String strLas)
	{
		for (int i = 0; i < objDialog.jtCustomize.getRowCount(); i++)
			if (strLas.equals(objDialog.jtCustomize.getValueAt(i, 0)))
				return i;
		return -1;
	}

	/** Customize Mapping on the file screen: LOC mapped to region, saved as TestLoc. */
	File saveLocAsRegion() throws Exception
	{
		Gui.click(frame.btnCustomizeMapping);
		CustomizeMapping objDialog = Gui.waitWindow(CustomizeMapping.class);
		Gui.edt(() -> ((JComboBox) objDialog.jtCustomize.getValueAt(row(objDialog, "LOC"), 1)).setSelectedItem("region"));
		Gui.click(objDialog.btnSave);
		Gui.type("TestLoc");
		// The message is compared exactly, trailing space included.
		assertEquals("Mapping file is saved ", Gui.answer(JOptionPane.OK_OPTION));
		return new File(Gui.appFolder(), "mappings/TestLoc.xml");
	}

	@Test
	public void convertScreenChecksCurvesAndCustomizesMapping() throws Exception
	{
		frame = Gui.open();
		File objMapping = saveLocAsRegion();
		// The mapping is saved before moving to curve data, so the conversion screen is expected
		// to carry TestLoc as the file's mapping.
		Gui.curves(frame, Gui.lasFolder("well1.las"));
		Gui.edt(() -> {
			frame.jtMandatory.setValueAt(Boolean.FALSE, 1, 0);
			frame.jtMandatory.setValueAt(Boolean.FALSE, 2, 0);
		});
		// With GR and RHOB unticked only DEPT remains and Next is refused; ticking GR again gives
		// two curves and opens the conversion screen.
		Gui.click(frame.btnCurveNext);
		assertTrue(Gui.answer(JOptionPane.OK_OPTION).startsWith("Atleast two Curves"));
		Gui.edt(() -> frame.jtMandatory.setValueAt(Boolean.TRUE, 1, 0));
		Gui.click(frame.btnCurveNext);
		assertTrue(Gui.get(() -> frame.lblConversionStatus.isShowing() && frame.btnProcessConversion.isShowing()));
		assertEquals(frame.LAS_FILE_SELECTED, frame.txtFileProcessed.getText());

		Gui.click(frame.btnConverCustomizeMapping);
		Gui.click(Gui.waitWindow(ConversionCustomizeMapping.class).btnClose);
		// Closing the dialog, and later saving it with no change, both leave the data file's
		// mapping as TestLoc.
		assertEquals(objMapping.getPath(), frame.objLasDataFile.getMappingFile());
		Gui.click(frame.btnConverCustomizeMapping);
		Gui.click(Gui.waitWindow(ConversionCustomizeMapping.class).btnSave);
		assertTrue(Gui.answer(JOptionPane.OK_OPTION).startsWith("No mappings are changed"));
		assertEquals(objMapping.getPath(), frame.objLasDataFile.getMappingFile());

		// Back returns to curve data with the ticks as they were left: GR on and RHOB off.
		Gui.click(frame.btnConversionBack);
		assertEquals(frame.strMandCurveData, frame.MAND_DATA_SELECTED);
		assertEquals(Boolean.TRUE, frame.jtMandatory.getValueAt(1, 0));
		assertEquals(Boolean.FALSE, frame.jtMandatory.getValueAt(2, 0));
	}

	@Test
	public void helpOpensPageAtScreenAnchor() throws Exception
	{
		frame = Gui.open();
		Gui.curves(frame, Gui.lasFolder("well1.las"));
		Gui.click(frame.btnCurveHelp);
		JEditorPane objPane = null;
		// The help window is the showing JFrame other than the main window; its editor pane is
		// opened at the anchor for the curve screen.
		for (java.awt.Frame f : java.awt.Frame.getFrames())
			if (f != frame && f.isShowing() && f instanceof JFrame)
				objPane = Gui.find(((JFrame) f).getContentPane(), JEditorPane.class);
		JEditorPane objHelp = objPane;
		assertEquals("CurveData", objHelp.getPage().getRef());
		// An editor pane may load its page in the background, so the test polls until the text
		// holds the anchor.
		Gui.waitUntil(() -> objHelp.getText().contains("name=\"CurveData\""));
	}
}
