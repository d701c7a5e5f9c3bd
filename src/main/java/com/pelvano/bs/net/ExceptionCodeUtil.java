/*
 * Parses an XML file and prints, for each element two levels below the document, a Java
 * switch-case fragment that pairs its "id" attribute with its "chs_desc" attribute. Output goes to
 * standard out, and parse or I/O errors are printed as stack traces rather than thrown.
 */
package com.pelvano.bs.net;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class ExceptionCodeUtil {

    private Document document;

    public static void main(String[] args) {

        // The name is resolved against the process's working directory.
        ExceptionCodeUtil.parserXml("MyXml.xml");

    }

    public static void parserXml(String fileName) {
        // get the factory
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

        try {
            // keep external entities out of the parsed document
            dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
            dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

            DocumentBuilder db = dbf.newDocumentBuilder();
            // DocumentBuilder.parse(String) takes its argument as a URI, so a plain file name
            // works as a relative reference.
            Document document = db.parse(fileName);
            // A Document's children are its root element plus any top-level comments or processing
            // instructions, so the outer loop usually sees just the root.
            NodeList list = document.getChildNodes();
            for (int i = 0; i < list.getLength(); i++) {
                Node node = list.item(i);

                for (int j = 0; j < node.getChildNodes().getLength(); j++) {
                    Node info = node.getChildNodes().item(j);
                    if (info.getNodeName() != "#text") {
                        // Worked example: an element with id="5" and chs_desc="abc" prints three
                        // lines: case 5:, then msg = "abc";, then break;.
                        System.out.println("case " + info.getAttributes().getNamedItem("id").getNodeValue() + ":");
                        System.out.println("msg = \"" + info.getAttributes().getNamedItem("chs_desc").getNodeValue() + "\";");
                        System.out.println("break;");
                    }
                }

            }
        } catch (FileNotFoundException e) {
            // FileNotFoundException is caught before IOException because a subclass catch must
            // come before its superclass.
            e.printStackTrace();
        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
