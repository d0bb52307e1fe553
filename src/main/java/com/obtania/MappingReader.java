/*
 * Builds an empty WITSML skeleton document for one section ("wells" or "wellLogs") from an XML
 * mapping file, and keeps, per section, which WITSML element each LAS name defaults to.
 * createDocument parses the mapping file, adds a stylesheet processing instruction, then adds root
 * attributes, relation elements, mandatory elements, header elements and default node-data
 * elements in that order, filling the matching hashtable as it goes. LASWITSMLElements reads the
 * same node-data tree but lists every candidate WITSML element per LAS name. UpdateWITSMLElements
 * writes a user's chosen defaults back into the mapping file, and getMappings returns the tables
 * filled by the last createDocument call for each section.
 */
package com.obtania;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;

/**
 * Reads a obtania mapping file, builds empty WITSML skeleton documents per section, and records
 * which WITSML element each LAS name maps to.
 */
public class MappingReader {

	/**
	 * LAS name to default WITSML element name for the "wells" section; a new table is made only
	 * when a createDocument call for that section finds nodedata, so otherwise the previous table
	 * (or null) stays.
	 */
	Hashtable htWellNodeData = null;
	/**
	 * Same mapping for the "wellLogs" section, under the same replacement rule.
	 */
	Hashtable htLogNodeData = null;

	/**
	 * Document built by the most recent createDocument call; it is also what that method returns
	 * after an exception.
	 */
	Document newXMLDoc;
	
	MappingReader(){
	}
	
	
	/**
	 * Each parent lookup below takes the first element of that tag name in document order and
	 * falls back to the root, so a parent must already have been created by an earlier step or
	 * earlier entry to receive its child.
	 */
	public Document createDocument(String strSectionName,String strMappingFileName){
		
		Element root = null;
		
		String strParentTag="";
		String strNodeName="";
		String defaultStylesheet = "";
		String strStylesheet = "";
		String strStylesheetName = "";
		try{
				
			// The install directory is the parent of the canonical working directory, so a working
			// directory of /x/bin gives mappings in /x/mappings and stylesheets in /x/stylesheets.
			File file = new File(".");
			File installDir = new File(file.getCanonicalPath());
			String strInstallDir = installDir.getParent();

			String strAppDirectory="";

			// A null, empty or literal "null" file name falls back to the default mapping file.
			if (strMappingFileName == null || strMappingFileName.equals("null") || strMappingFileName.equals(""))
				strAppDirectory = strInstallDir + "/mappings/" + "Default.xml";
			else
				strAppDirectory = strMappingFileName;

			strStylesheetName = strInstallDir + "/stylesheets/";
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document mappingData = builder.parse(strAppDirectory);
			// A fresh document is created on each call, so earlier results held by callers are not
			// modified.
			newXMLDoc=builder.newDocument();
		  
			NodeList list;
			// Create the root element only if the new document is still empty
			if (!newXMLDoc.hasChildNodes()){
				
				root = newXMLDoc.createElement(strSectionName);
				newXMLDoc.appendChild(root);
				Element el = newXMLDoc.getDocumentElement();

				// Any other section name leaves the stylesheet name empty, so the href points at
				// the stylesheets directory itself.
				if (strSectionName.equalsIgnoreCase("wells"))
					strStylesheet = "well.xsl";
				else if (strSectionName.equalsIgnoreCase("wellLogs"))
					strStylesheet = "wellLog.xsl";
				
				strStylesheetName = strStylesheetName + strStylesheet;

				defaultStylesheet = "href=" +"\"" + strStylesheetName + "\"" + " type=\"text/xsl\" media=\"screen\"";
				ProcessingInstruction pi = newXMLDoc.createProcessingInstruction("xml-stylesheet", defaultStylesheet);
				// The processing instruction is inserted before the root so it precedes the
				// document element in the output.
				el.getParentNode().insertBefore(pi, root);
			}			

			// Retrieve all the nodes in the attribute tree
			list = XPathAPI.selectNodeList(mappingData,"//obtania/mappings/section[@name='" + 
                                         strSectionName + "']/attributes/attribute", mappingData.getDocumentElement());

			int nLength = list.getLength();
			// Each attribute entry needs both name and value attributes; they are copied onto the
			// section root element.
			for(int j = 0; j < nLength; j++)
			{		
				Element elem = (Element) list.item(j);				
				root.setAttribute(elem.getAttributeNode("name").getValue(),elem.getAttributeNode("value").getValue());
			}
			
			// Retrieve all the node names in the relations Tree.
			list = XPathAPI.selectNodeList(mappingData,"//obtania/mappings/section[@name='" + 
                                         strSectionName + "']/relations/elem", mappingData.getDocumentElement());

			nLength = list.getLength();
						
			for(int j = 0; j < nLength; j++)
			{	
				
				strParentTag="";
				Element elem = (Element) list.item(j);				
				strNodeName = elem.getAttributeNode("name").getValue();
				// Relations are processed in file order, so an entry whose parent appears later in
				// the file is attached to the root instead.
				strParentTag = elem.getAttributeNode("parent").getValue();
				Element elemNew = newXMLDoc.createElement(strNodeName);
				
				NodeList parentList = newXMLDoc.getElementsByTagName(strParentTag);
				if (parentList.getLength()>0) 
				{
					Element elemParent = (Element)parentList.item(0);
					elemParent.appendChild(elemNew);
				}
				else 
					root.appendChild(elemNew);
			}
			//Add Mandatory Elements only for Wells Node
			if (strSectionName.equalsIgnoreCase("wells")){		
				list = XPathAPI.selectNodeList(mappingData, "//obtania/mappings/section[@name='" + 
                                         strSectionName + "']/mandatoryelements", mappingData.getDocumentElement());

				nLength = list.getLength();
				if(nLength > 0){
					for(int j = 0; j < nLength; j++){								
						Element elemMandatory=(Element) list.item(j);
						NodeList mandatoryElemNodes=elemMandatory.getElementsByTagName("WITSML");

						int nLength1 = mandatoryElemNodes.getLength();
											
						for(int k= 0; k<nLength1; k++){
													
							Element el=(Element) mandatoryElemNodes.item(k);
							String strElemName=el.getAttributeNode("elemname").getValue();
							String strElemParent=el.getAttributeNode("elemparent").getValue();
							Node elem=newXMLDoc.createElement(strElemName);
							NodeList parentList=newXMLDoc.getElementsByTagName(strElemParent);
							// Only elements placed under a found parent get an empty text node;
							// those falling back to the root get no child at all.
							if(parentList.getLength()>0){
								Element elemParent=(Element)parentList.item(0);
								elem.appendChild(newXMLDoc.createTextNode(""));
								elemParent.appendChild(elem);
							}
							else
								root.appendChild(elem);
						}
					
					}
				}
			}
								
			// Create the document header elements
			list = XPathAPI.selectNodeList(mappingData,"//obtania/mappings/section[@name='" + 
                                         strSectionName + "']/documentheader/elem", mappingData.getDocumentElement());
			nLength = list.getLength();
						
			for(int j = 0; j < nLength; j++){								
				Element elem = (Element) list.item(j);				
				strParentTag="";
				strNodeName = elem.getAttributeNode("name").getValue();
				strParentTag = elem.getAttributeNode("parent").getValue();
				Element elemNew = newXMLDoc.createElement(strNodeName);
				NodeList parentList = newXMLDoc.getElementsByTagName(strParentTag);
  																					
					if (parentList.getLength()>0){
						Element elemParent = (Element)parentList.item(0);
						elemParent.appendChild(elemNew);
					}
					else											
						root.appendChild(elemNew);					
			}
			
			// Retrieve all the node names in the nodedata tree
			list = XPathAPI.selectNodeList(mappingData,"//obtania/mappings/section[@name='" + 
                                         strSectionName + "']/nodedata", mappingData.getDocumentElement());

			// Node data maps each LAS name to one or more WITSML candidates; only candidates
			// marked default="Y" are created and recorded.
			nLength = list.getLength();
			if(nLength > 0){
				if (strSectionName.equalsIgnoreCase("wells"))
					htWellNodeData = new Hashtable();
				else if (strSectionName.equalsIgnoreCase("wellLogs"))
					htLogNodeData = new Hashtable();				
					
				for(int j = 0; j < nLength; j++){					
				
					Element elemNodeData=(Element) list.item(j);
					NodeList lasNodes=elemNodeData.getElementsByTagName("LAS");

					int nLength1 = lasNodes.getLength();
					
					for(int k = 0; k<nLength1; k++){
						
						Element lasNode=(Element) lasNodes.item(k);
						strNodeName = lasNode.getAttributeNode("name").getValue();
						NodeList w_List=lasNode.getElementsByTagName("WITSML");
						int nWList = w_List.getLength();
						for(int m=0; m<nWList; m++){
							Element el=(Element) w_List.item(m);
							String strElemName=el.getAttributeNode("elemname").getValue();
							String strElemParent=el.getAttributeNode("elemparent").getValue();
							// Each chosen element gets the text "--"; if several candidates for
							// one LAS name are marked Y, all are created and the last one wins in
							// the table.
							if (el.getAttributeNode("default").getValue().equalsIgnoreCase("Y")){
								Node elem=newXMLDoc.createElement(strElemName);
								NodeList parentList=newXMLDoc.getElementsByTagName(strElemParent);
								if(parentList.getLength()>0){
									Element elemParent=(Element)parentList.item(0);
									elem.appendChild(newXMLDoc.createTextNode("--"));
									elemParent.appendChild(elem);
								}
								else 
									root.appendChild(elem);  
									
								if (strSectionName.equalsIgnoreCase("wells"))
									htWellNodeData.put(strNodeName,strElemName);
								else if (strSectionName.equalsIgnoreCase("wellLogs"))
									htLogNodeData.put(strNodeName,strElemName);
							}
						}
					}
				}	
				// The table passed here is the one already held in the field, so this leaves the
				// stored mapping unchanged.
				if (strSectionName.equalsIgnoreCase("wells"))
					setMappings(htWellNodeData,strSectionName);
				else if (strSectionName.equalsIgnoreCase("wellLogs"))
					setMappings(htLogNodeData,strSectionName);
			}
			
			//create Mandatory Elements only for WellLog Node
			if (strSectionName.equalsIgnoreCase("wellLogs")){		

				list=XPathAPI.selectNodeList(mappingData, "//obtania/mappings/section[@name='" + 
                                         strSectionName + "']/mandatoryelements", mappingData.getDocumentElement());

				nLength = list.getLength();

				if(nLength > 0){
					for(int j = 0; j < nLength; j++){								
						Element elemMandatory=(Element) list.item(j);
						NodeList mandatoryElemNodes=elemMandatory.getElementsByTagName("WITSML");

						int nLength1 = mandatoryElemNodes.getLength();
						for(int k=0; k<nLength1; k++){
														
							Element el=(Element) mandatoryElemNodes.item(k);

							String strElemName=el.getAttributeNode("elemname").getValue();
							String strElemParent=el.getAttributeNode("elemparent").getValue();
							Node elem=newXMLDoc.createElement(strElemName);
							NodeList parentList=newXMLDoc.getElementsByTagName(strElemParent);
							if(parentList.getLength()>0){
								Element elemParent=(Element)parentList.item(0);
								elem.appendChild(newXMLDoc.createTextNode(""));
								elemParent.appendChild(elem);
							}
							else root.appendChild(elem);
						}
					
					}
				}
			}
			
			//Move the first three child nodes of the WELL Node to the end
			if(strSectionName.equalsIgnoreCase("wells")){
				Element well=(Element) newXMLDoc.getElementsByTagName("well").item(0);
				Node uid=well.getFirstChild();
				Node name=uid.getNextSibling();
				Node number=name.getNextSibling();
				// Each node is removed and appended again; appendChild alone would also move it,
				// and the result is the same.
				well.removeChild(uid);
				well.removeChild(name);
				well.removeChild(number);
				well.appendChild(uid);
				well.appendChild(name);
				well.appendChild(number);	
			}
		}
		catch(Exception e){
			// Errors are only printed, so callers receive a possibly partly built document.
			System.out.println(" Exception in createDocument .."+e.getMessage());
		}
				
 		return newXMLDoc;
	
	}
	
	/**
	 * Unlike createDocument, only a null file name selects the default mapping file; an empty
	 * string or "null" is used as a path.
	 */
	public Hashtable LASWITSMLElements(String strSectionName,String strMappingFileName){
				
		Document mappingData=null;
		Hashtable htableWellElements=null,htableLogElements=null;
		ArrayList alElements=null;
		try{

			String strAppDirectory="";
			if (strMappingFileName == null){
				File file = new File(".");
				File installDir = new File(file.getCanonicalPath());
				String strInstallDir = installDir.getParent();
				strAppDirectory = strInstallDir + "/mappings/" + "Default.xml";
			}
			else
				strAppDirectory = strMappingFileName;

			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = factory.newDocumentBuilder();
			mappingData = builder.parse(strAppDirectory);
			NodeList list;

			// Retrieve all the nodes in the nodedata tree
			list = XPathAPI.selectNodeList(mappingData,"//obtania/mappings/section[@name='" + 
                                         strSectionName + "']/nodedata", mappingData.getDocumentElement());

			// Returns null when the section has no nodedata, when the section name is neither
			// wells nor wellLogs, or when parsing fails.
			int nLength = list.getLength();
			if(nLength > 0){
				if (strSectionName.equalsIgnoreCase("wells"))
					htableWellElements = new Hashtable();
				else 
					if (strSectionName.equalsIgnoreCase("wellLogs"))
						htableLogElements = new Hashtable();

				for(int j = 0; j < nLength; j++){								
					Element elemNodeData=(Element) list.item(j);
					NodeList lasNodes=elemNodeData.getElementsByTagName("LAS");

					int nLength1 = lasNodes.getLength();
					
					for(int k = 0; k<nLength1; k++){
						
						Element lasNode=(Element) lasNodes.item(k);
						String strNodeName = lasNode.getAttributeNode("name").getValue();
						NodeList w_List=lasNode.getElementsByTagName("WITSML");
						int nWList = w_List.getLength();
						// A fresh list per LAS name holds every WITSML candidate name in document
						// order, e.g. LAS "X" with candidates a and b maps to [a, b].
						alElements=new ArrayList();
						for(int m=0; m<nWList; m++){
							Element el1=(Element) w_List.item(m);
							alElements.add(el1.getAttributeNode("elemname").getValue());
							
							// The put is repeated for each candidate but always stores the same
							// list object; a LAS name with no WITSML children gets no entry.
							if (strSectionName.equalsIgnoreCase("wells"))
								htableWellElements.put(strNodeName,alElements);
							else if (strSectionName.equalsIgnoreCase("wellLogs"))
								htableLogElements.put(strNodeName,alElements);	
						}
					}
				}
			}

			if (strSectionName.equalsIgnoreCase("wells"))
				return htableWellElements;
			else if (strSectionName.equalsIgnoreCase("wellLogs"))
				return htableLogElements;							
		}
		catch(Exception e){
			System.out.println("The error is " + e);
		}		
		
		return null;
	}

	/**
	 * Rewrites the mapping file in place: for every LAS name, the WITSML candidate whose name
	 * matches htElements (ignoring case) becomes default="Y" and all others become "N".
	 */
	public void UpdateWITSMLElements(String strFilePath, Hashtable htElements) throws Exception{
			
		Document document=null; 
		String strSectionName;

		try
		{
			DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
			domFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			domFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder builder = domFactory.newDocumentBuilder();
			Document doc = builder.parse(strFilePath);
			document = doc;
			NodeList list;
			
			// Both sections are updated from one table keyed by LAS name, wellLogs first, then
			// wells, so a LAS name used in both sections gets the same choice in each.
			for (int nSection = 0; nSection < 2; nSection++){
				
				if (nSection == 0)
					strSectionName= "wellLogs";
				else strSectionName= "wells";
		
				// Retrieve all the nodes in the nodedata tree
				list = XPathAPI.selectNodeList(doc,"//obtania/mappings/section[@name='" +
                                         strSectionName + "']/nodedata",doc.getDocumentElement());
	
				int nLength = list.getLength();
				if(nLength > 0){
					for(int j = 0; j < nLength; j++){								
						Element elemNodeData=(Element) list.item(j);
						NodeList lasNodes=elemNodeData.getElementsByTagName("LAS");
						int nLength1 = lasNodes.getLength();
						
						for(int k = 0; k<nLength1; k++){
							Element lasNode=(Element) lasNodes.item(k);
							String strNodeName = lasNode.getAttributeNode("name").getValue();
						
							NodeList w_List=lasNode.getElementsByTagName("WITSML");
							int nWList = w_List.getLength();
							for(int m=0; m<nWList; m++){
								Element witsmlElem=(Element) w_List.item(m);

								// Mark the selected WITSML element as default and move it to the front
								if (witsmlElem.getAttributeNode("elemname").getValue().equalsIgnoreCase((String) htElements.get(strNodeName))){
									
									witsmlElem.setAttribute("default", "Y");
									// With more than one candidate the chosen one is moved to the
									// first position; when the first child is already a WITSML
									// element, an empty text node is put in front of it first,
									// then the chosen element is moved before that.
									if (nWList > 1){
										if (lasNode.getFirstChild().getNodeName().equalsIgnoreCase("WITSML"))
											lasNode.insertBefore(document.createTextNode(""), lasNode.getFirstChild());										
										lasNode.insertBefore(witsmlElem, lasNode.getFirstChild());
									}
								}
								else 
									witsmlElem.setAttribute("default","N");
							}
						}
					}
				}
			}
	
			// The whole document, including the changed attributes and order, is serialised back
			// over the source file with an indent of five spaces.
			TransformerFactory transfac = TransformerFactory.newInstance();
		
			Transformer trans = transfac.newTransformer();
			trans.setOutputProperty(OutputKeys.INDENT, "yes");
			trans.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "5");
		  
			StreamResult result = new StreamResult(strFilePath);
			DOMSource source = new DOMSource(document);
			trans.transform(source, result);
		}
		catch(Exception e){
			// The exception is printed and rethrown so the caller still sees the failure.
			System.out.println("The error is " + e);
			// the caller tells the user that the mapping is not saved
			throw e;
		}
	}
	

	/**
	 * Replaces the stored table for wells or wellLogs; other section names are ignored.
	 */
	public void setMappings(Hashtable htElements, String strSectionName){
		if (strSectionName.equalsIgnoreCase("wells"))
			htWellNodeData = htElements;
		else if (strSectionName.equalsIgnoreCase("wellLogs"))
			htLogNodeData = htElements;
	}

	/**
	 * Returns the table filled by createDocument for that section, or null for other names or when
	 * it has not been filled yet.
	 */
	public Hashtable getMappings(String strSectionName){
		if (strSectionName.equalsIgnoreCase("wells"))
			return htWellNodeData;
		else if (strSectionName.equalsIgnoreCase("wellLogs"))
			return htLogNodeData;
		else return null;
	}

}
