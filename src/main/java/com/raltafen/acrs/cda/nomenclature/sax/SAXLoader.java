package com.raltafen.acrs.cda.nomenclature.sax;

import com.raltafen.acrs.cda.nomenclature.Code;
import com.raltafen.acrs.cda.nomenclature.Nomenclature;
import com.raltafen.acrs.cda.nomenclature.NomenclatureException;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Loads a nomenclature with the JDK's SAX parser from a document of the form
 * <pre>
 * &lt;nomenclature&gt;
 *   &lt;code code="2.16.840.1.113883.6.1" displayName="LOINC"/&gt;
 * &lt;/nomenclature&gt;
 * </pre>
 */
public class SAXLoader
{
  private static final String CODE_ELEMENT = "code";

  /**
   * @param is the document to read
   * @return the nomenclature with every code element of the document, in document order
   * @throws NomenclatureException if the stream is null, cannot be read or is not well-formed XML
   */
  public Nomenclature load(final InputStream is)
    throws NomenclatureException
  {
    // Codes are added during parsing, and a failed parse throws away this partly filled
    // nomenclature.
    final Nomenclature nomenclature = new Nomenclature();
    try
    {
      SAXParserFactory.newInstance().newSAXParser().parse(is, new DefaultHandler()
      {
        @Override
        public void startElement(final String uri, final String localName,
            final String qName, final Attributes attributes)
        {
          // Matches at any depth and under any root, since the root name is never checked. The
          // default factory is not namespace-aware, so a prefixed name such as x:code does not
          // match.
          if (CODE_ELEMENT.equals(qName))
          {
            // A missing attribute is passed on as null.
            nomenclature.addCode(new Code(attributes.getValue("code"),
              attributes.getValue("displayName")));
          }
        }
      });
    }
    catch (final ParserConfigurationException | SAXException | IOException
        | IllegalArgumentException e)
    {
      // SAXParser.parse throws IllegalArgumentException for a null stream.
      throw new NomenclatureException(e);
    }
    return nomenclature;
  }
}
